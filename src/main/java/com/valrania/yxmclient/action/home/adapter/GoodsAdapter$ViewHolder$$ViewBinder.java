/*
 * Binds and clears the single image view of a GoodsAdapter row holder: bind finds goo_img as a
 * required view and casts it to ImageView, and unbind sets it back to null.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class GoodsAdapter$ViewHolder$$ViewBinder<T extends GoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goo_img, "field 'goo_img'");
    target.goo_img = finder.castView(view, R.id.goo_img, "field 'goo_img'");
  }

  @Override public void unbind(T target) {
    target.goo_img = null;
  }
}
