/*
 * Looks up the tv_city TextView in the row and assigns it to the holder's tvCity field, failing at
 * bind time if the layout lacks that id. unbind clears the field.
 */
package com.valrania.yxmclient.action.shopping.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class FilterContentAdapter$ViewHolder$$ViewBinder<T extends FilterContentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
  }

  @Override
  public void unbind(T target) {
    target.tvCity = null;
  }
}
