/*
 * Binds the fragment's rvHomeList field to the rv_home_list view when the layout is bound, and
 * sets the field back to null on unbind.
 */
package com.valrania.yxmclient.action.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class HomeChannelFragment$$ViewBinder<T extends HomeChannelFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used, so a layout without rv_home_list fails here rather than leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.rv_home_list, "field 'rvHomeList'");
    target.rvHomeList = finder.castView(view, R.id.rv_home_list, "field 'rvHomeList'");
  }

  @Override
  public void unbind(T target) {
    target.rvHomeList = null;
  }
}
