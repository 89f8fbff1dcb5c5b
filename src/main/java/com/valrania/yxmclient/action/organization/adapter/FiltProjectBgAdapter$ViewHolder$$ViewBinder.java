/*
 * Fills the category row holder's title from tv_library_title and its check_true field from
 * check_true. unbind clears both fields again.
 */
package com.valrania.yxmclient.action.organization.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class FiltProjectBgAdapter$ViewHolder$$ViewBinder<T extends com.valrania.yxmclient.action.organization.adapter.FiltProjectBgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_library_title, "field 'libraryTitle'");
    target.libraryTitle = finder.castView(view, R.id.tv_library_title, "field 'libraryTitle'");
    // No cast is needed because check_true is declared as a plain View.
    view = finder.findRequiredView(source, R.id.check_true, "field 'check_true'");
    target.check_true = view;
  }

  @Override public void unbind(T target) {
    target.libraryTitle = null;
    target.check_true = null;
  }
}
