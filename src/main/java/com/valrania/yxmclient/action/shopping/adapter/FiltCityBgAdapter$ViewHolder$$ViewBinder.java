/*
 * Binds the tv_library_title TextView and the check_true marker view into the holder, failing at
 * bind time if either id is missing from the row layout. Both fields are set to null on unbind.
 */
package com.valrania.yxmclient.action.shopping.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class FiltCityBgAdapter$ViewHolder$$ViewBinder<T extends FiltCityBgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_library_title, "field 'libraryTitle'");
    target.libraryTitle = finder.castView(view, R.id.tv_library_title, "field 'libraryTitle'");
    view = finder.findRequiredView(source, R.id.check_true, "field 'check_true'");
    // check_true is declared as a plain View, so it is stored without a cast.
    target.check_true = view;
  }

  @Override
  public void unbind(T target) {
    target.libraryTitle = null;
    target.check_true = null;
  }
}
