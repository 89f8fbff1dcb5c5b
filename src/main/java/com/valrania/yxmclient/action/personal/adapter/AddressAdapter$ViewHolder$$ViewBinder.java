/*
 * Fills the eight view fields of an AddressAdapter row holder from a row layout and clears them
 * again. bind looks up each id through the finder as a required view, then casts it to the field's
 * widget type. unbind sets the same eight fields back to null, so the holder no longer refers to
 * the row's views.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

/**
 * The bound on T lets bind and unbind reach the holder's package-private fields directly.
 */
public class AddressAdapter$ViewHolder$$ViewBinder<T extends AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_name, "field 'addressName'");
    target.addressName = (TextView) finder.castView(view, R.id.address_name, "field 'addressName'");
    view = finder.findRequiredView(source, R.id.address_phone, "field 'addressPhone'");
    target.addressPhone = (TextView) finder.castView(view, R.id.address_phone, "field 'addressPhone'");
    view = finder.findRequiredView(source, R.id.address_desc, "field 'addressDesc'");
    target.addressDesc = (TextView) finder.castView(view, R.id.address_desc, "field 'addressDesc'");
    // The label string passed with each id names the target field, and the finder uses it to
    // describe that field when a lookup or cast fails.
    view = finder.findRequiredView(source, R.id.is_defult, "field 'isDefult'");
    target.isDefult = (CheckBox) finder.castView(view, R.id.is_defult, "field 'isDefult'");
    view = finder.findRequiredView(source, R.id.address_modify, "field 'addressModify'");
    target.addressModify = (ImageView) finder.castView(view, R.id.address_modify, "field 'addressModify'");
    view = finder.findRequiredView(source, R.id.address_delete, "field 'addressDelete'");
    target.addressDelete = (ImageView) finder.castView(view, R.id.address_delete, "field 'addressDelete'");
    view = finder.findRequiredView(source, R.id.info_address, "field 'infoAddress'");
    target.infoAddress = (LinearLayout) finder.castView(view, R.id.info_address, "field 'infoAddress'");
    view = finder.findRequiredView(source, R.id.show_defult, "field 'showDefult'");
    target.showDefult = (TextView) finder.castView(view, R.id.show_defult, "field 'showDefult'");
  }

  /**
   * Must clear exactly the fields that bind set; a field added to bind but left out here keeps its
   * view after unbinding.
   */
  @Override public void unbind(T target) {
    target.addressName = null;
    target.addressPhone = null;
    target.addressDesc = null;
    target.isDefult = null;
    target.addressModify = null;
    target.addressDelete = null;
    target.infoAddress = null;
    target.showDefult = null;
  }
}
