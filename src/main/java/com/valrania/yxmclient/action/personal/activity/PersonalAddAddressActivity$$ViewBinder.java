/*
 * Connects the address form's layout to the fields and click handler of
 * PersonalAddAddressActivity. bind looks up each required view by resource id in the source, casts
 * it into the matching target field, and routes clicks on the submit button, the title-bar back
 * area and the location selector to the target's single onClick, which branches on the view id.
 * unbind clears the same six fields; the click listeners stay on the views.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class PersonalAddAddressActivity$$ViewBinder<T extends PersonalAddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.address_name, "field 'addressName'");
    target.addressName = finder.castView(view, R.id.address_name, "field 'addressName'");
    view = finder.findRequiredView(source, R.id.address_phone, "field 'addressPhone'");
    target.addressPhone = finder.castView(view, R.id.address_phone, "field 'addressPhone'");
    view = finder.findRequiredView(source, R.id.address_desc, "field 'addressDesc'");
    target.addressDesc = finder.castView(view, R.id.address_desc, "field 'addressDesc'");
    view = finder.findRequiredView(source, R.id.address_detail, "field 'addressDetail'");
    target.addressDetail = finder.castView(view, R.id.address_detail, "field 'addressDetail'");
    // The submit view is both stored in a field and given a listener, so its description names
    // both uses in the error that findRequiredView raises when the view is missing.
    view = finder.findRequiredView(source, R.id.add_new_address, "field 'addAddress' and method 'onClick'");
    target.addAddress = finder.castView(view, R.id.add_new_address, "field 'addAddress'");
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a fast double tap on submit does not send two save requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // These two views are bound for clicks only, so they get no field and unbind does not touch
    // them.
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.select_location, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.addressName = null;
    target.addressPhone = null;
    target.addressDesc = null;
    target.addressDetail = null;
    target.addAddress = null;
  }
}
