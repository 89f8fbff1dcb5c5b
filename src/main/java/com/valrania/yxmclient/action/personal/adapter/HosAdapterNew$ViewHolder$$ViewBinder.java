/*
 * Fills the four view fields of HosAdapterNew.ViewHolder through ButterKnife. bind finds the
 * image, name, address and follow-button views by id and casts each to its field's type, and
 * unbind sets the same four fields back to null.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class HosAdapterNew$ViewHolder$$ViewBinder<T extends HosAdapterNew.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hos_icon, "field 'hosIcon'");
    target.hosIcon = finder.castView(view, R.id.hos_icon, "field 'hosIcon'");
    view = finder.findRequiredView(source, R.id.hos_name, "field 'hosName'");
    target.hosName = finder.castView(view, R.id.hos_name, "field 'hosName'");
    // The message string carries the field name as written, hosAddres, for the error
    // findRequiredView raises when hos_address is absent.
    view = finder.findRequiredView(source, R.id.hos_address, "field 'hosAddres'");
    target.hosAddres = finder.castView(view, R.id.hos_address, "field 'hosAddres'");
    view = finder.findRequiredView(source, R.id.hos_attention, "field 'hosAttention'");
    target.hosAttention = finder.castView(view, R.id.hos_attention, "field 'hosAttention'");
  }

  @Override public void unbind(T target) {
    target.hosIcon = null;
    target.hosName = null;
    target.hosAddres = null;
    target.hosAttention = null;
  }
}
