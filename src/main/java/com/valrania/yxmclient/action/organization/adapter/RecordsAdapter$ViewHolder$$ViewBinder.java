/*
 * Connects the icon, name and divider fields of RecordsAdapter.ViewHolder to their views by id.
 * Binding fails when a view is absent or of the wrong type, and unbind clears all three fields.
 */
package com.valrania.yxmclient.action.organization.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class RecordsAdapter$ViewHolder$$ViewBinder<T extends RecordsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_search_icon, "field 'searchIcon'");
    target.searchIcon = finder.castView(view, R.id.iv_search_icon, "field 'searchIcon'");
    view = finder.findRequiredView(source, R.id.tv_search_name, "field 'searchName'");
    target.searchName = finder.castView(view, R.id.tv_search_name, "field 'searchName'");
    // The divider field is a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  @Override public void unbind(T target) {
    target.searchIcon = null;
    target.searchName = null;
    target.line = null;
  }
}
