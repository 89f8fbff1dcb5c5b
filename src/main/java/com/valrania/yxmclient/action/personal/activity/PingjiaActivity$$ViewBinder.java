/*
 * Binds the order-rating screen's widgets to a PingjiaActivity instance and unbinds them. bind
 * looks up each required view by resource id in the source, casts it to the field's type and
 * stores it on the target. The submit button and the back area also get a debounced click listener
 * that calls target.onClick. unbind sets the same eighteen fields back to null. bind must run
 * before the activity reads any of these fields.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.SimpleRatingBar;

public class PingjiaActivity$$ViewBinder<T extends PingjiaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a pair of calls: findRequiredView fails with an error naming the quoted field
   * if the id is absent, and castView fails if the view is not the field's type. So adding a field
   * means adding both calls plus a matching null-out in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.star_anquan, "field 'starAnquan'");
    target.starAnquan = (SimpleRatingBar) finder.castView(view, R.id.star_anquan, "field 'starAnquan'");
    view = (View) finder.findRequiredView(source, R.id.star_pingjia, "field 'starPingjia'");
    target.starPingjia = (SimpleRatingBar) finder.castView(view, R.id.star_pingjia, "field 'starPingjia'");
    view = (View) finder.findRequiredView(source, R.id.star_jichu, "field 'starJichu'");
    target.starJichu = (SimpleRatingBar) finder.castView(view, R.id.star_jichu, "field 'starJichu'");
    // This id feeds a field and a click method, so the view is both stored and given a listener
    // before the next lookup reuses the local variable.
    view = (View) finder.findRequiredView(source, R.id.tv_create_pingjia, "field 'pingJia' and method 'onClick'");
    target.pingJia = (TextView) finder.castView(view, R.id.tv_create_pingjia, "field 'pingJia'");
    // The debouncing listener filters rapid repeat taps before doClick, so one tap on submit
    // produces one onClick and one rating request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back area shares the same onClick as the submit button; the activity tells them apart by
    // view id.
    view = (View) finder.findRequiredView(source, R.id.lay_title_left, "field 'back' and method 'onClick'");
    target.back = (RelativeLayout) finder.castView(view, R.id.lay_title_left, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.order_icon, "field 'orderIcon'");
    target.orderIcon = (ImageView) finder.castView(view, R.id.order_icon, "field 'orderIcon'");
    view = (View) finder.findRequiredView(source, R.id.order_name, "field 'orderName'");
    target.orderName = (TextView) finder.castView(view, R.id.order_name, "field 'orderName'");
    view = (View) finder.findRequiredView(source, R.id.order_select, "field 'orderSelect'");
    target.orderSelect = (TextView) finder.castView(view, R.id.order_select, "field 'orderSelect'");
    view = (View) finder.findRequiredView(source, R.id.order_pay_money, "field 'orderPayMoney'");
    target.orderPayMoney = (TextView) finder.castView(view, R.id.order_pay_money, "field 'orderPayMoney'");
    // The layout id order_id is stored in the field orderNum, so renaming either side means
    // changing this lookup.
    view = (View) finder.findRequiredView(source, R.id.order_id, "field 'orderNum'");
    target.orderNum = (TextView) finder.castView(view, R.id.order_id, "field 'orderNum'");
    view = (View) finder.findRequiredView(source, R.id.order_status, "field 'orderStatus'");
    target.orderStatus = (TextView) finder.castView(view, R.id.order_status, "field 'orderStatus'");
    view = (View) finder.findRequiredView(source, R.id.order_pay_all, "field 'orderPayAll'");
    target.orderPayAll = (TextView) finder.castView(view, R.id.order_pay_all, "field 'orderPayAll'");
    view = (View) finder.findRequiredView(source, R.id.order_title, "field 'orderTitle'");
    target.orderTitle = (TextView) finder.castView(view, R.id.order_title, "field 'orderTitle'");
    view = (View) finder.findRequiredView(source, R.id.order_phone, "field 'orderPhone'");
    target.orderPhone = (TextView) finder.castView(view, R.id.order_phone, "field 'orderPhone'");
    view = (View) finder.findRequiredView(source, R.id.order_date, "field 'orderDate'");
    target.orderDate = (TextView) finder.castView(view, R.id.order_date, "field 'orderDate'");
    view = (View) finder.findRequiredView(source, R.id.order_pre_price, "field 'orderPrePrice'");
    target.orderPrePrice = (TextView) finder.castView(view, R.id.order_pre_price, "field 'orderPrePrice'");
    view = (View) finder.findRequiredView(source, R.id.order_hos_pay, "field 'orderHosPay'");
    target.orderHosPay = (TextView) finder.castView(view, R.id.order_hos_pay, "field 'orderHosPay'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Clears every field set in bind so the destroyed activity stops referencing its views. The
   * click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.starAnquan = null;
    target.starPingjia = null;
    target.starJichu = null;
    target.pingJia = null;
    target.back = null;
    target.orderIcon = null;
    target.orderName = null;
    target.orderSelect = null;
    target.orderPayMoney = null;
    target.orderNum = null;
    target.orderStatus = null;
    target.orderPayAll = null;
    target.orderTitle = null;
    target.orderPhone = null;
    target.orderDate = null;
    target.orderPrePrice = null;
    target.orderHosPay = null;
    target.tvTitle = null;
  }
}
