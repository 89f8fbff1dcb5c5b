/*
 * Connects TieziAdapter.ViewHolder's photo row to its view, found by id, when ButterKnife binds
 * the holder, and clears that reference on unbind.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class TieziAdapter$ViewHolder$$ViewBinder<T extends TieziAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The lookup is required, so an item layout without show_photo_layout fails the bind with a
    // message that names the field.
    view = finder.findRequiredView(source, R.id.show_photo_layout, "field 'showPhotoLayout'");
    target.showPhotoLayout = finder.castView(view, R.id.show_photo_layout, "field 'showPhotoLayout'");
  }

  @Override public void unbind(T target) {
    target.showPhotoLayout = null;
  }
}
