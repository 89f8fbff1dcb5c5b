/*
 * Binds MakeOrderActivity's views and clicks with ButterKnife. bind looks up each required view in
 * source by id, casts it into the matching field of target, and gives four views a debounced click
 * listener that forwards to target.onClick. bind has to run before the activity touches any of
 * these fields. unbind only clears the fields again.
 */
package com.valrania.yxmclient.action.shopping.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class MakeOrderActivity$$ViewBinder<T extends com.valrania.yxmclient.action.shopping.activity.MakeOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is stored in its field, or given its
    // listener, before the next lookup replaces it.
    View view;
    // findRequiredView fails at bind time if the id is missing from the layout. The description
    // string ("field 'tvTitle'") is what that failure reports.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.order_totle_money, "field 'orderTotleMoney'");
    target.orderTotleMoney = finder.castView(view, R.id.order_totle_money, "field 'orderTotleMoney'");
    view = finder.findRequiredView(source, R.id.order_quan, "field 'orderQuan'");
    target.orderQuan = finder.castView(view, R.id.order_quan, "field 'orderQuan'");
    view = finder.findRequiredView(source, R.id.order_phone, "field 'orderPhone'");
    target.orderPhone = finder.castView(view, R.id.order_phone, "field 'orderPhone'");
    view = finder.findRequiredView(source, R.id.project_container, "field 'project_container'");
    target.project_container = finder.castView(view, R.id.project_container, "field 'project_container'");
    // submit_order is both a field and a click source, so its description names both for the error
    // message.
    view = finder.findRequiredView(source, R.id.submit_order, "field 'submit_order' and method 'onClick'");
    target.submit_order = finder.castView(view, R.id.submit_order, "field 'submit_order'");
    // DebouncingOnClickListener drops rapid repeated clicks. A quick double tap on submit_order
    // therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_setmoney, "field 'goodsSetmoney'");
    target.goodsSetmoney = finder.castView(view, R.id.goods_setmoney, "field 'goodsSetmoney'");
    view = finder.findRequiredView(source, R.id.goods_lastmoney, "field 'goodsLastmoney'");
    target.goodsLastmoney = finder.castView(view, R.id.goods_lastmoney, "field 'goodsLastmoney'");
    view = finder.findRequiredView(source, R.id.balance_view, "field 'balanceView'");
    target.balanceView = finder.castView(view, R.id.balance_view, "field 'balanceView'");
    view = finder.findRequiredView(source, R.id.switch_balance, "field 'switchBalance'");
    target.switchBalance = finder.castView(view, R.id.switch_balance, "field 'switchBalance'");
    view = finder.findRequiredView(source, R.id.balance_ded, "field 'balanceDed'");
    target.balanceDed = finder.castView(view, R.id.balance_ded, "field 'balanceDed'");
    // lay_title_left, choice_yhq and iv_notify only get listeners and no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choice_yhq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_notify, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the eleven fields set in bind. The click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.orderTotleMoney = null;
    target.orderQuan = null;
    target.orderPhone = null;
    target.project_container = null;
    target.submit_order = null;
    target.goodsSetmoney = null;
    target.goodsLastmoney = null;
    target.balanceView = null;
    target.switchBalance = null;
    target.balanceDed = null;
  }
}
