/*
 * Finds the row's tv_title TextView and puts it into the holder's libraryTitle field, throwing at
 * bind time if that id is missing from the layout. unbind resets the field to null.
 */
package com.valrania.yxmclient.action.shopping.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class FiltChildMbuyAdapter$ViewHolder$$ViewBinder<T extends FiltChildMbuyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'libraryTitle'");
    target.libraryTitle = finder.castView(view, R.id.tv_title, "field 'libraryTitle'");
  }

  @Override
  public void unbind(T target) {
    target.libraryTitle = null;
  }
}
