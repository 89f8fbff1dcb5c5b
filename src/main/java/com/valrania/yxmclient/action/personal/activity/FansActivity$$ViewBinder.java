/*
 * Fills FansActivity's view fields from a layout source and clears them again. bind looks up six
 * views by resource id and casts each into its field. It also gives the title-left layout a
 * debounced click listener that forwards to target.onClick. unbind nulls the same six fields, so
 * bind must run before any of them is read.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

public class FansActivity$$ViewBinder<T extends FansActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_fans_list, "field 'rvFansList'");
    target.rvFansList = finder.castView(view, R.id.rv_fans_list, "field 'rvFansList'");
    view = finder.findRequiredView(source, R.id.stl_refresh, "field 'stlRefresh'");
    target.stlRefresh = finder.castView(view, R.id.stl_refresh, "field 'stlRefresh'");
    // The description names both the field and the click method because this one view serves both.
    view = finder.findRequiredView(source, R.id.lay_title_left, "field 'lay_title_left' and method 'onClick'");
    target.lay_title_left = finder.castView(view, R.id.lay_title_left, "field 'lay_title_left'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'hint'");
    target.hint = finder.castView(view, R.id.tv_hint, "field 'hint'");
  }

  /**
   * Nulls every field that bind set, so the target stops referencing the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rvFansList = null;
    target.stlRefresh = null;
    target.lay_title_left = null;
    target.noDataLayout = null;
    target.hint = null;
  }
}
