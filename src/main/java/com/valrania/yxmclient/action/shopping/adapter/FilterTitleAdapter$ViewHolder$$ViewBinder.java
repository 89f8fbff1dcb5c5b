/*
 * Looks up the two views of a filter title row in the given source and stores them in the
 * ViewHolder fields. findRequiredView fails when an id is absent, and castView converts the title
 * to a TextView. unbind clears both fields so the holder drops its view references.
 */
package com.valrania.yxmclient.action.shopping.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class FilterTitleAdapter$ViewHolder$$ViewBinder<T extends FilterTitleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_library_title, "field 'libraryTitle'");
    target.libraryTitle = finder.castView(view, R.id.tv_library_title, "field 'libraryTitle'");
    view = finder.findRequiredView(source, R.id.check_true, "field 'check_true'");
    target.check_true = view;
  }

  @Override
  public void unbind(T target) {
    target.libraryTitle = null;
    target.check_true = null;
  }
}
