/*
 * Connects a CommunityFragment to its inflated layout: bind looks up six views by id and stores
 * them in the fragment's fields, then attaches click listeners to three more views that all lead
 * to target.onClick. unbind clears those fields again. The fragment calls bind from createView and
 * unbind from onDestroyView, so the fields hold views only between those two calls.
 */
package com.valrania.yxmclient.action.piyouhui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.HorizontalListView;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

public class CommunityFragment$$ViewBinder<T extends CommunityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when source lacks the id, so a
    // layout missing any of these ids stops binding instead of leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.lv_group, "field 'lvGroup'");
    target.lvGroup = (ListView) finder.castView(view, R.id.lv_group, "field 'lvGroup'");
    view = (View) finder.findRequiredView(source, R.id.stl_refresh, "field 'stlRefresh'");
    target.stlRefresh = (SwipeToLoadLayout) finder.castView(view, R.id.stl_refresh, "field 'stlRefresh'");
    view = (View) finder.findRequiredView(source, R.id.atten_group_list, "field 'attenGroup'");
    target.attenGroup = (HorizontalListView) finder.castView(view, R.id.atten_group_list, "field 'attenGroup'");
    view = (View) finder.findRequiredView(source, R.id.atten_group_lay, "field 'atten_group_lay'");
    target.atten_group_lay = (LinearLayout) finder.castView(view, R.id.atten_group_lay, "field 'atten_group_lay'");
    view = (View) finder.findRequiredView(source, R.id.circle_div, "field 'circleDiv'");
    // No cast is needed because circleDiv is declared as a plain View.
    target.circleDiv = view;
    view = (View) finder.findRequiredView(source, R.id.lay_title_right, "method 'onClick'");
    // All three clickable views share one onClick, which tells them apart by view id; the
    // debouncing wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.beauty_lay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.active_jump_lay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six fields are cleared; the listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.lvGroup = null;
    target.stlRefresh = null;
    target.attenGroup = null;
    target.atten_group_lay = null;
    target.circleDiv = null;
  }
}
