/*
 * Binds and clears the single city-name TextView of a CityListAdapter.ViewHolder; a missing id
 * fails in findRequiredView.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class CityListAdapter$ViewHolder$$ViewBinder<T extends CityListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
  }

  @Override
  public void unbind(T target) {
    target.tv_city = null;
  }
}
