/*
 * Binds GroupDetailActivity's title, list and refresh-layout views to their fields and wires the
 * back and write-new-card buttons. Both buttons get debounced listeners that forward to
 * target.onClick. unbind clears the three fields.
 */
package com.valrania.yxmclient.action.piyouhui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

public class GroupDetailActivity$$ViewBinder<T extends com.valrania.yxmclient.action.piyouhui.activity.GroupDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_cards, "field 'lvCards'");
    target.lvCards = (ListView) finder.castView(view, R.id.lv_cards, "field 'lvCards'");
    view = finder.findRequiredView(source, R.id.stl_refresh, "field 'stlRefresh'");
    target.stlRefresh = (SwipeToLoadLayout) finder.castView(view, R.id.stl_refresh, "field 'stlRefresh'");
    // Both listeners call the activity's shared onClick, which also handles the header tabs, so it
    // switches on view id.
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.write_new_card, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the field references; the listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.lvCards = null;
    target.stlRefresh = null;
  }
}
