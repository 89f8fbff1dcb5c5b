/*
 * Binds FreeTryActivity's four view fields by id and undoes this on unbind. bind finds each
 * required view, casts it into its target field, and gives the title bar's left area a debounced
 * listener that calls target.onClick. unbind nulls all four fields.
 */
package com.valrania.yxmclient.action.freeActivity.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

public class FreeTryActivity$$ViewBinder<T extends FreeTryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stl_refresh, "field 'stlRefresh'");
    target.stlRefresh = finder.castView(view, R.id.stl_refresh, "field 'stlRefresh'");
    // findRequiredView and castView report the quoted field description when the ListView id is
    // missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.lv_active, "field 'lv_active'");
    target.lv_active = finder.castView(view, R.id.lv_active, "field 'lv_active'");
    view = finder.findRequiredView(source, R.id.lay_title_left, "field 'layTitleLeft' and method 'onClick'");
    target.layTitleLeft = finder.castView(view, R.id.lay_title_left, "field 'layTitleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Reached through ButterKnife.unbind in the activity's onDestroy, so the views are no longer
   * referenced after destroy.
   */
  @Override public void unbind(T target) {
    target.stlRefresh = null;
    target.lv_active = null;
    target.layTitleLeft = null;
    target.tvTitle = null;
  }
}
