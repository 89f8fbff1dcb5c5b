/*
 * Connects FansAdapterNew.ViewHolder to its row layout through ButterKnife. bind finds the avatar,
 * name and follow-button views by id and casts them into the holder's fields, and unbind nulls
 * those three fields.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class FansAdapterNew$ViewHolder$$ViewBinder<T extends FansAdapterNew.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, naming the quoted field in its message.
    view = finder.findRequiredView(source, R.id.fans_icon, "field 'fansIcon'");
    target.fansIcon = finder.castView(view, R.id.fans_icon, "field 'fansIcon'");
    view = finder.findRequiredView(source, R.id.fans_name, "field 'fansName'");
    target.fansName = finder.castView(view, R.id.fans_name, "field 'fansName'");
    view = finder.findRequiredView(source, R.id.fans_attention, "field 'fansAttention'");
    target.fansAttention = finder.castView(view, R.id.fans_attention, "field 'fansAttention'");
  }

  @Override public void unbind(T target) {
    target.fansIcon = null;
    target.fansName = null;
    target.fansAttention = null;
  }
}
