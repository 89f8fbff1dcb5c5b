/*
 * ButterKnife binder for CircleFragmentNew. bind looks up each of the five required views by id in
 * source, casts it to the field's type and assigns it to the target's field. A missing id or a
 * wrong view type fails during bind. unbind sets the same five fields back to null.
 */
package com.valrania.yxmclient.action.piyouhui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

public class CircleFragmentNew$$ViewBinder<T extends CircleFragmentNew> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // circleDiv is declared as a plain View, so it is assigned without a castView step.
    view = finder.findRequiredView(source, R.id.circle_div, "field 'circleDiv'");
    target.circleDiv = view;
    view = finder.findRequiredView(source, R.id.lay_title_left, "field 'layTitleLeft'");
    target.layTitleLeft = (RelativeLayout) finder.castView(view, R.id.lay_title_left, "field 'layTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_circle_list, "field 'rvCircleList'");
    target.rvCircleList = (RecyclerView) finder.castView(view, R.id.rv_circle_list, "field 'rvCircleList'");
    view = finder.findRequiredView(source, R.id.stl_refresh, "field 'stlRefresh'");
    target.stlRefresh = (SwipeToLoadLayout) finder.castView(view, R.id.stl_refresh, "field 'stlRefresh'");
  }

  /**
   * This is reached from ButterKnife.unbind in the fragment's onDestroyView, so the fragment stops
   * holding views from a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.circleDiv = null;
    target.layTitleLeft = null;
    target.tvTitle = null;
    target.rvCircleList = null;
    target.stlRefresh = null;
  }
}
