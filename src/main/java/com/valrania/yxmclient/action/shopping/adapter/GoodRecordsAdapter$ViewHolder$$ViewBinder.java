/*
 * Finds the icon, search name, hospital name and divider views of a record row in the source and
 * stores them in the matching ViewHolder fields. findRequiredView fails when an id is missing, and
 * castView converts each view to its field's type. unbind nulls all four fields.
 */
package com.valrania.yxmclient.action.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class GoodRecordsAdapter$ViewHolder$$ViewBinder<T extends GoodRecordsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_search_icon, "field 'searchIcon'");
    target.searchIcon = finder.castView(view, R.id.iv_search_icon, "field 'searchIcon'");
    view = finder.findRequiredView(source, R.id.tv_search_name, "field 'searchName'");
    target.searchName = finder.castView(view, R.id.tv_search_name, "field 'searchName'");
    view = finder.findRequiredView(source, R.id.tv_hos_name, "field 'hosName'");
    target.hosName = finder.castView(view, R.id.tv_hos_name, "field 'hosName'");
    // The divider is kept as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  @Override
  public void unbind(T target) {
    target.searchIcon = null;
    target.searchName = null;
    target.hosName = null;
    target.line = null;
  }
}
