/*
 * Binds AddStickerActivity's three view fields and its click handling. bind looks up each view by
 * id in the source, casts it into the matching field on the target, and routes clicks on the back,
 * next and add-sticker views to the target's single onClick, which tells them apart by view id.
 * unbind clears the three fields again.
 */
package com.valrania.yxmclient.action.sticker.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class AddStickerActivity$$ViewBinder<T extends com.valrania.yxmclient.action.sticker.activity.AddStickerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if the bound layout lacks this id, so
    // every id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.sticker_list, "field 'stickerList'");
    target.stickerList = finder.castView(view, R.id.sticker_list, "field 'stickerList'");
    view = finder.findRequiredView(source, R.id.add_sticker_layout, "field 'stickerLayout'");
    target.stickerLayout = finder.castView(view, R.id.add_sticker_layout, "field 'stickerLayout'");
    view = finder.findRequiredView(source, R.id.sticker_view, "field 'mStickerView'");
    target.mStickerView = finder.castView(view, R.id.sticker_view, "field 'mStickerView'");
    view = finder.findRequiredView(source, R.id.go_back, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on a button
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_sticker, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are dropped; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.stickerList = null;
    target.stickerLayout = null;
    target.mStickerView = null;
  }
}
