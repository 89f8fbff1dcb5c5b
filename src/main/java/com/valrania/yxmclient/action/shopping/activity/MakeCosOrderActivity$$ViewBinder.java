/*
 * Connects MakeCosOrderActivity's layout to its fields and click handler. bind looks up each view
 * by id, casts it to the field's type and stores it on the activity, and unbind clears those
 * fields. Both the submit button and the title-bar back area forward their clicks to the
 * activity's single onClick, which switches on the view id. bind must run before the activity
 * touches its views; the activity calls ButterKnife.bind at the start of OnActCreate.
 */
package com.valrania.yxmclient.action.shopping.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class MakeCosOrderActivity$$ViewBinder<T extends MakeCosOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error naming the field when the id is missing from the layout, so
    // every id used here must stay in the layout.
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.order_totle_money, "field 'orderTotleMoney'");
    target.orderTotleMoney = (TextView) finder.castView(view, R.id.order_totle_money, "field 'orderTotleMoney'");
    view = (View) finder.findRequiredView(source, R.id.order_phone, "field 'orderPhone'");
    target.orderPhone = (EditText) finder.castView(view, R.id.order_phone, "field 'orderPhone'");
    view = (View) finder.findRequiredView(source, R.id.project_container, "field 'project_container'");
    target.project_container = (LinearLayout) finder.castView(view, R.id.project_container, "field 'project_container'");
    view = (View) finder.findRequiredView(source, R.id.submit_order, "field 'submit_order' and method 'onClick'");
    target.submit_order = (TextView) finder.castView(view, R.id.submit_order, "field 'submit_order'");
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a quick double tap on submit triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.goods_setmoney, "field 'goodsSetmoney'");
    target.goodsSetmoney = (TextView) finder.castView(view, R.id.goods_setmoney, "field 'goodsSetmoney'");
    view = (View) finder.findRequiredView(source, R.id.balance_ded, "field 'balanceDed'");
    target.balanceDed = (TextView) finder.castView(view, R.id.balance_ded, "field 'balanceDed'");
    // The back area is not stored in a field, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.orderTotleMoney = null;
    target.orderPhone = null;
    target.project_container = null;
    target.submit_order = null;
    target.goodsSetmoney = null;
    target.balanceDed = null;
  }
}
