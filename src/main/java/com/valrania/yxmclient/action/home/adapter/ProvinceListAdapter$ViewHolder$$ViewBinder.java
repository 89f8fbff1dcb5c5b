/*
 * Binds the province row's title TextView and its check mark into a
 * ProvinceListAdapter.ViewHolder, and unbind clears both references.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class ProvinceListAdapter$ViewHolder$$ViewBinder<T extends ProvinceListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_library_title, "field 'libraryTitle'");
    target.libraryTitle = finder.castView(view, R.id.tv_library_title, "field 'libraryTitle'");
    view = finder.findRequiredView(source, R.id.check_true, "field 'check_true'");
    // The check mark field is a plain View, so it is assigned without a cast.
    target.check_true = view;
  }

  @Override public void unbind(T target) {
    target.libraryTitle = null;
    target.check_true = null;
  }
}
