/*
 * Connects the address list screen's layout to PersonalAddressActivity. bind finds each required
 * view by id and casts it into the matching target field, including the list, the refresh layout
 * and the empty-state views. Clicks on the add button and the title-bar back area go to the
 * target's onClick, which branches on the view id. unbind sets the same six fields to null; the
 * listeners stay on the views.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class PersonalAddressActivity$$ViewBinder<T extends PersonalAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The add button is stored as a field and also wired for clicks, which is why its description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.add_address, "field 'addAddress' and method 'onClick'");
    target.addAddress = finder.castView(view, R.id.add_address, "field 'addAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_address_list, "field 'rvAddressList'");
    target.rvAddressList = finder.castView(view, R.id.rv_address_list, "field 'rvAddressList'");
    view = finder.findRequiredView(source, R.id.stl_refresh, "field 'stlRefresh'");
    target.stlRefresh = finder.castView(view, R.id.stl_refresh, "field 'stlRefresh'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'hint'");
    target.hint = finder.castView(view, R.id.tv_hint, "field 'hint'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
    // The back area is bound for clicks only, so unbind has no field to clear for it.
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
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.addAddress = null;
    target.rvAddressList = null;
    target.stlRefresh = null;
    target.hint = null;
    target.noDataLayout = null;
  }
}
