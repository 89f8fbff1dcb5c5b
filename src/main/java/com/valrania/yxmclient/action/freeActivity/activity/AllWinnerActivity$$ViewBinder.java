/*
 * Binds AllWinnerActivity's annotated view fields to views looked up by id, and clears them again
 * on unbind. bind finds each required view, casts it into the matching target field, and gives the
 * title bar's left area a debounced listener that calls target.onClick. unbind nulls all six
 * fields so the activity no longer holds the views.
 */
package com.valrania.yxmclient.action.freeActivity.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

public class AllWinnerActivity$$ViewBinder<T extends AllWinnerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source
    // layout, so every id listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    // castView uses the same description in its error if the found view's type does not match the
    // field.
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitleLeft = finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
    view = finder.findRequiredView(source, R.id.lay_title_left, "field 'layTitleLeft' and method 'onClick'");
    target.layTitleLeft = finder.castView(view, R.id.lay_title_left, "field 'layTitleLeft'");
    // DebouncingOnClickListener drops rapid repeat taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_home_list, "field 'rvHomeList'");
    target.rvHomeList = finder.castView(view, R.id.rv_home_list, "field 'rvHomeList'");
    view = finder.findRequiredView(source, R.id.stl_refresh, "field 'stlRefresh'");
    target.stlRefresh = finder.castView(view, R.id.stl_refresh, "field 'stlRefresh'");
  }

  @Override public void unbind(T target) {
    target.ivTitleLeft = null;
    target.tvTitleLeft = null;
    target.layTitleLeft = null;
    target.tvTitle = null;
    target.rvHomeList = null;
    target.stlRefresh = null;
  }
}
