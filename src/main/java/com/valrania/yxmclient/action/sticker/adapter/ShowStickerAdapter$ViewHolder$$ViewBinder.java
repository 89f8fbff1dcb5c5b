/*
 * Binds ShowStickerAdapter's row holder. bind finds the add image, the delete image and the delete
 * overlay in the row view and stores them in the holder's fields, throwing if any id is missing.
 * unbind clears the three fields again.
 */
package com.valrania.yxmclient.action.sticker.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class ShowStickerAdapter$ViewHolder$$ViewBinder<T extends com.valrania.yxmclient.action.sticker.adapter.ShowStickerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic_add, "field 'ivPicAdd'");
    target.ivPicAdd = finder.castView(view, R.id.iv_pic_add, "field 'ivPicAdd'");
    view = finder.findRequiredView(source, R.id.iv_pic_delete, "field 'ivPicDelete'");
    target.ivPicDelete = finder.castView(view, R.id.iv_pic_delete, "field 'ivPicDelete'");
    view = finder.findRequiredView(source, R.id.delete_lay, "field 'deleteLay'");
    target.deleteLay = finder.castView(view, R.id.delete_lay, "field 'deleteLay'");
  }

  @Override
  public void unbind(T target) {
    // Only the references are dropped; the views themselves are left as they are.
    target.ivPicAdd = null;
    target.ivPicDelete = null;
    target.deleteLay = null;
  }
}
