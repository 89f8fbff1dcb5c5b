/*
 * Fills the project row holder's one title field from tv_title, failing if the id is missing or
 * not a TextView. unbind clears the field again.
 */
package com.valrania.yxmclient.action.organization.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class FiltProjectAdapter$ViewHolder$$ViewBinder<T extends com.valrania.yxmclient.action.organization.adapter.FiltProjectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'libraryTitle'");
    target.libraryTitle = finder.castView(view, R.id.tv_title, "field 'libraryTitle'");
  }

  @Override public void unbind(T target) {
    target.libraryTitle = null;
  }
}
