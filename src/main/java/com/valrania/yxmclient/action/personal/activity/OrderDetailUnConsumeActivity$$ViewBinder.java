/*
 * Connects the unpaid-order detail layout to OrderDetailUnConsumeActivity. bind looks up each view
 * by id under source, casts it into the matching target field, and attaches click listeners to
 * four views that all forward to target.onClick. unbind clears the same fourteen fields. bind has
 * to run once the layout is in place, because findRequiredView throws, quoting the given
 * description, when an id is missing from the layout.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

/**
 * Typed on T so that one binder serves OrderDetailUnConsumeActivity and any subclass of it, and
 * can write to its package-private fields directly.
 */
public class OrderDetailUnConsumeActivity$$ViewBinder<T extends com.valrania.yxmclient.action.personal.activity.OrderDetailUnConsumeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each castView or setOnClickListener call acts on
    // the view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.order_icon, "field 'orderIcon'");
    target.orderIcon = finder.castView(view, R.id.order_icon, "field 'orderIcon'");
    view = finder.findRequiredView(source, R.id.order_name, "field 'orderName'");
    target.orderName = finder.castView(view, R.id.order_name, "field 'orderName'");
    view = finder.findRequiredView(source, R.id.order_select, "field 'orderSelect'");
    target.orderSelect = finder.castView(view, R.id.order_select, "field 'orderSelect'");
    view = finder.findRequiredView(source, R.id.order_pay_money, "field 'orderPayMoney'");
    target.orderPayMoney = finder.castView(view, R.id.order_pay_money, "field 'orderPayMoney'");
    view = finder.findRequiredView(source, R.id.order_totle_money, "field 'orderTotleMoney'");
    target.orderTotleMoney = finder.castView(view, R.id.order_totle_money, "field 'orderTotleMoney'");
    view = finder.findRequiredView(source, R.id.order_quan, "field 'orderQuan'");
    target.orderQuan = finder.castView(view, R.id.order_quan, "field 'orderQuan'");
    view = finder.findRequiredView(source, R.id.true_pay, "field 'truePay'");
    target.truePay = finder.castView(view, R.id.true_pay, "field 'truePay'");
    view = finder.findRequiredView(source, R.id.order_phone, "field 'orderPhone'");
    target.orderPhone = finder.castView(view, R.id.order_phone, "field 'orderPhone'");
    // pay_order is both a field and a click target, so its description names both. The listener is
    // attached to the same view that was stored in the field.
    view = finder.findRequiredView(source, R.id.pay_order, "field 'pay_order' and method 'onClick'");
    target.pay_order = finder.castView(view, R.id.pay_order, "field 'pay_order'");
    // DebouncingOnClickListener drops a second tap that arrives while an earlier click is still
    // pending. A quick double tap on pay therefore opens the payment screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_balance, "field 'orderBalance'");
    target.orderBalance = finder.castView(view, R.id.order_balance, "field 'orderBalance'");
    // The two bar containers are declared as plain View, so the found view is assigned as is, with
    // no castView step.
    view = finder.findRequiredView(source, R.id.order_quanbar, "field 'order_quanbar'");
    target.order_quanbar = view;
    view = finder.findRequiredView(source, R.id.order_balancebar, "field 'order_balancebar'");
    target.order_balancebar = view;
    // The title-bar containers and goods_lay only need clicks, so nothing is stored for them in a
    // field.
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_lay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The listeners stay on their views and still hold target until the
   * views themselves are released.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.orderIcon = null;
    target.orderName = null;
    target.orderSelect = null;
    target.orderPayMoney = null;
    target.orderTotleMoney = null;
    target.orderQuan = null;
    target.truePay = null;
    target.orderPhone = null;
    target.pay_order = null;
    target.orderBalance = null;
    target.order_quanbar = null;
    target.order_balancebar = null;
  }
}
