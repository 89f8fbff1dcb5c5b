/*
 * Fills the twelve view fields of PersonalOrderAdapter.ViewHolder from a row view using
 * ButterKnife, then clears them on request. In bind, each field is looked up by its id inside
 * source, cast to the type the field declares and assigned; unbind resets the same fields to null.
 * The holder's constructor call to ButterKnife.bind reaches this class through the holder's class
 * name, so the fields are set before the adapter reads them.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class PersonalOrderAdapter$ViewHolder$$ViewBinder<T extends PersonalOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the row, and castView throws when the view
   * has another type. Either one stops bind part way through, leaving the later fields null.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_root, "field 'order_root'");
    target.order_root = finder.castView(view, R.id.order_root, "field 'order_root'");
    view = finder.findRequiredView(source, R.id.order_container, "field 'order_container'");
    target.order_container = finder.castView(view, R.id.order_container, "field 'order_container'");
    view = finder.findRequiredView(source, R.id.order_all_pay, "field 'order_all_pay'");
    target.order_all_pay = finder.castView(view, R.id.order_all_pay, "field 'order_all_pay'");
    view = finder.findRequiredView(source, R.id.to_pay_order, "field 'to_pay_order'");
    target.to_pay_order = finder.castView(view, R.id.to_pay_order, "field 'to_pay_order'");
    view = finder.findRequiredView(source, R.id.order_no_pay_layout, "field 'order_no_pay_layout'");
    target.order_no_pay_layout = finder.castView(view, R.id.order_no_pay_layout, "field 'order_no_pay_layout'");
    view = finder.findRequiredView(source, R.id.order_icon, "field 'orderIcon'");
    target.orderIcon = finder.castView(view, R.id.order_icon, "field 'orderIcon'");
    view = finder.findRequiredView(source, R.id.order_name, "field 'orderName'");
    target.orderName = finder.castView(view, R.id.order_name, "field 'orderName'");
    view = finder.findRequiredView(source, R.id.order_select, "field 'orderSelect'");
    target.orderSelect = finder.castView(view, R.id.order_select, "field 'orderSelect'");
    view = finder.findRequiredView(source, R.id.order_pay_money, "field 'orderPayMoney'");
    target.orderPayMoney = finder.castView(view, R.id.order_pay_money, "field 'orderPayMoney'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'order_status'");
    target.order_status = finder.castView(view, R.id.order_status, "field 'order_status'");
    // These last two pairs are the only ones whose field names differ from their ids,
    // pingjia_order and finish_pingjia_order.
    view = finder.findRequiredView(source, R.id.pingjia_order, "field 'orderPingjia'");
    target.orderPingjia = finder.castView(view, R.id.pingjia_order, "field 'orderPingjia'");
    view = finder.findRequiredView(source, R.id.finish_pingjia_order, "field 'orderPingjiaFinish'");
    target.orderPingjiaFinish = finder.castView(view, R.id.finish_pingjia_order, "field 'orderPingjiaFinish'");
  }

  /**
   * Releases the views that bind attached; the holder must be bound again before any of these
   * fields is used.
   */
  @Override public void unbind(T target) {
    target.order_root = null;
    target.order_container = null;
    target.order_all_pay = null;
    target.to_pay_order = null;
    target.order_no_pay_layout = null;
    target.orderIcon = null;
    target.orderName = null;
    target.orderSelect = null;
    target.orderPayMoney = null;
    target.order_status = null;
    target.orderPingjia = null;
    target.orderPingjiaFinish = null;
  }
}
