/*
 * Fills the avatar, name and follow-button fields of an AttentionAdapterNew row holder from the
 * row layout, and clears them on unbind. Each view is looked up through the finder as a required
 * view and cast to its field's type.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class AttentionAdapterNew$ViewHolder$$ViewBinder<T extends AttentionAdapterNew.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fans_icon, "field 'fansIcon'");
    target.fansIcon = (ImageView) finder.castView(view, R.id.fans_icon, "field 'fansIcon'");
    view = finder.findRequiredView(source, R.id.fans_name, "field 'fansName'");
    target.fansName = (TextView) finder.castView(view, R.id.fans_name, "field 'fansName'");
    view = finder.findRequiredView(source, R.id.fans_attention, "field 'fansAttention'");
    target.fansAttention = (TextView) finder.castView(view, R.id.fans_attention, "field 'fansAttention'");
  }

  /**
   * Nulls the same three fields that bind set, which drops the holder's references to the row
   * views.
   */
  @Override public void unbind(T target) {
    target.fansIcon = null;
    target.fansName = null;
    target.fansAttention = null;
  }
}
