/*
 * Binds PicListAdapter.ViewHolder with ButterKnife. bind finds the picture, delete-button and hint
 * views by id in the source, requiring each one to exist, and casts them into the holder's fields.
 * unbind clears those three fields to null.
 */
package com.valrania.yxmclient.action.piyouhui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class PicListAdapter$ViewHolder$$ViewBinder<T extends PicListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic_add, "field 'ivPicAdd'");
    target.ivPicAdd = finder.castView(view, R.id.iv_pic_add, "field 'ivPicAdd'");
    view = finder.findRequiredView(source, R.id.iv_pic_delete, "field 'ivPicDelete'");
    target.ivPicDelete = finder.castView(view, R.id.iv_pic_delete, "field 'ivPicDelete'");
    view = finder.findRequiredView(source, R.id.pic_notify, "field 'pic_notify'");
    target.pic_notify = finder.castView(view, R.id.pic_notify, "field 'pic_notify'");
  }

  @Override
  public void unbind(T target) {
    target.ivPicAdd = null;
    target.ivPicDelete = null;
    target.pic_notify = null;
  }
}
