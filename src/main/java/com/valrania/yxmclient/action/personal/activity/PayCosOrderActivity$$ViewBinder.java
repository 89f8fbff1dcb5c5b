/*
 * Connects PayCosOrderActivity's view fields and click handling to its inflated layout. bind looks
 * up each required id in source, casts the view into the matching field of target, and sets click
 * listeners on the title's back area and the pay button. unbind sets those fields back to null.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.MyRadioGroup;

public class PayCosOrderActivity$$ViewBinder<T extends PayCosOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is missing, so every id here
    // must exist in activity_pay_cosorder.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.order_price, "field 'orderPrice'");
    target.orderPrice = finder.castView(view, R.id.order_price, "field 'orderPrice'");
    view = finder.findRequiredView(source, R.id.rb_pay_wx, "field 'rbPayWx'");
    target.rbPayWx = finder.castView(view, R.id.rb_pay_wx, "field 'rbPayWx'");
    view = finder.findRequiredView(source, R.id.rb_pay_zfb, "field 'rbPayZfb'");
    target.rbPayZfb = finder.castView(view, R.id.rb_pay_zfb, "field 'rbPayZfb'");
    view = finder.findRequiredView(source, R.id.rg_pay, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.rg_pay, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    // Both lay_title_left and pay_order call the single target.onClick, which tells them apart by
    // view id; the debouncing listener ignores a repeat click that arrives before the first one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.orderPrice = null;
    target.rbPayWx = null;
    target.rbPayZfb = null;
    target.radioGroup = null;
  }
}
