/*
 * Looks up every view the order-detail screen needs in a source view tree, casts each to the type
 * of the matching field on OrderDetailCommonActivity and stores it there, then hooks four of those
 * views to the activity's single onClick handler. bind must run before the activity touches any of
 * these fields, and unbind clears them again afterwards. The finder, target and source come from
 * ButterKnife, and the description strings only label the field or method in error messages.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

/**
 * Typed on T so the same binder serves OrderDetailCommonActivity and any subclass; it holds no
 * state of its own, and all work happens on the target passed in.
 */
public class OrderDetailCommonActivity$$ViewBinder<T extends OrderDetailCommonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; it only has to live until the field is assigned or a
    // listener attached, so reassigning it never loses a binding.
    View view;
    // findRequiredView throws when the id is absent from the source tree and names the field from
    // the description string, so a layout missing any of these ids fails at bind time rather than
    // leaving a null field; castView likewise fails if the view is not of the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.order_icon, "field 'orderIcon'");
    target.orderIcon = finder.castView(view, R.id.order_icon, "field 'orderIcon'");
    view = finder.findRequiredView(source, R.id.order_name, "field 'orderName'");
    target.orderName = finder.castView(view, R.id.order_name, "field 'orderName'");
    view = finder.findRequiredView(source, R.id.order_select, "field 'orderSelect'");
    target.orderSelect = finder.castView(view, R.id.order_select, "field 'orderSelect'");
    view = finder.findRequiredView(source, R.id.order_pay_money, "field 'orderPayMoney'");
    target.orderPayMoney = finder.castView(view, R.id.order_pay_money, "field 'orderPayMoney'");
    view = finder.findRequiredView(source, R.id.order_number, "field 'orderNumber'");
    target.orderNumber = finder.castView(view, R.id.order_number, "field 'orderNumber'");
    // This view both fills a field and receives a click listener, so the description names the
    // field and the method; the listener is attached to the same view object just cast.
    view = finder.findRequiredView(source, R.id.order_quan, "field 'orderQuan' and method 'onClick'");
    target.orderQuan = finder.castView(view, R.id.order_quan, "field 'orderQuan'");
    // DebouncingOnClickListener drops taps that arrive before its previous click has been released
    // on the main thread, then forwards to doClick; every clickable view here goes to the one
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.true_pay, "field 'truePay'");
    target.truePay = finder.castView(view, R.id.true_pay, "field 'truePay'");
    view = finder.findRequiredView(source, R.id.iv_doc_icon, "field 'ivDocIcon'");
    target.ivDocIcon = finder.castView(view, R.id.iv_doc_icon, "field 'ivDocIcon'");
    view = finder.findRequiredView(source, R.id.tv_doc_name, "field 'tvDocName'");
    target.tvDocName = finder.castView(view, R.id.tv_doc_name, "field 'tvDocName'");
    view = finder.findRequiredView(source, R.id.tv_doc_profess, "field 'tvDocProfess'");
    target.tvDocProfess = finder.castView(view, R.id.tv_doc_profess, "field 'tvDocProfess'");
    view = finder.findRequiredView(source, R.id.tv_doc_hosptial, "field 'tvDocHosptial'");
    target.tvDocHosptial = finder.castView(view, R.id.tv_doc_hosptial, "field 'tvDocHosptial'");
    view = finder.findRequiredView(source, R.id.order_content, "field 'orderContent'");
    target.orderContent = finder.castView(view, R.id.order_content, "field 'orderContent'");
    view = finder.findRequiredView(source, R.id.order_phone, "field 'orderPhone'");
    target.orderPhone = finder.castView(view, R.id.order_phone, "field 'orderPhone'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'orderTime'");
    target.orderTime = finder.castView(view, R.id.order_time, "field 'orderTime'");
    view = finder.findRequiredView(source, R.id.order_money_hosp, "field 'orderMoneyHosp'");
    target.orderMoneyHosp = finder.castView(view, R.id.order_money_hosp, "field 'orderMoneyHosp'");
    view = finder.findRequiredView(source, R.id.order_money_prepay, "field 'orderMoneyPrepay'");
    target.orderMoneyPrepay = finder.castView(view, R.id.order_money_prepay, "field 'orderMoneyPrepay'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'order_status'");
    target.order_status = finder.castView(view, R.id.order_status, "field 'order_status'");
    // Tapping the refund layout ends in target.onClick with this view, where its id selects the
    // refund-detail branch.
    view = finder.findRequiredView(source, R.id.order_refund_layout, "field 'order_refund_layout' and method 'onClick'");
    target.order_refund_layout = finder.castView(view, R.id.order_refund_layout, "field 'order_refund_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_pay_layout, "field 'order_pay_layout'");
    target.order_pay_layout = finder.castView(view, R.id.order_pay_layout, "field 'order_pay_layout'");
    view = finder.findRequiredView(source, R.id.doctor_detail_layout, "field 'doctor_detail_layout'");
    target.doctor_detail_layout = finder.castView(view, R.id.doctor_detail_layout, "field 'doctor_detail_layout'");
    // The view with id rv_buy_good is stored as buyPro; the field name and the id differ, so the
    // lookup and the cast use the id while the description uses the field name.
    view = finder.findRequiredView(source, R.id.rv_buy_good, "field 'buyPro' and method 'onClick'");
    target.buyPro = finder.castView(view, R.id.rv_buy_good, "field 'buyPro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remake_lay, "field 'remakeLay'");
    target.remakeLay = finder.castView(view, R.id.remake_lay, "field 'remakeLay'");
    view = finder.findRequiredView(source, R.id.remake_tv, "field 'remakeTv'");
    target.remakeTv = finder.castView(view, R.id.remake_tv, "field 'remakeTv'");
    view = finder.findRequiredView(source, R.id.limit_time, "field 'limitTime'");
    target.limitTime = finder.castView(view, R.id.limit_time, "field 'limitTime'");
    view = finder.findRequiredView(source, R.id.remark_lay, "field 'remarkLay'");
    target.remarkLay = finder.castView(view, R.id.remark_lay, "field 'remarkLay'");
    view = finder.findRequiredView(source, R.id.setprice, "field 'setPrice'");
    target.setPrice = finder.castView(view, R.id.setprice, "field 'setPrice'");
    view = finder.findRequiredView(source, R.id.goods_num, "field 'goodsNum'");
    target.goodsNum = finder.castView(view, R.id.goods_num, "field 'goodsNum'");
    view = finder.findRequiredView(source, R.id.coupon_use, "field 'couponUse'");
    target.couponUse = finder.castView(view, R.id.coupon_use, "field 'couponUse'");
    view = finder.findRequiredView(source, R.id.balance_use, "field 'balanceUse'");
    target.balanceUse = finder.castView(view, R.id.balance_use, "field 'balanceUse'");
    // The back area in the title bar has no field of its own, only a listener, so nothing for it
    // is cleared in unbind.
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Releases each view reference bound above so the activity no longer holds them; the click
    // listeners set in bind stay on the views themselves.
    target.tvTitle = null;
    target.orderIcon = null;
    target.orderName = null;
    target.orderSelect = null;
    target.orderPayMoney = null;
    target.orderNumber = null;
    target.orderQuan = null;
    target.truePay = null;
    target.ivDocIcon = null;
    target.tvDocName = null;
    target.tvDocProfess = null;
    target.tvDocHosptial = null;
    target.orderContent = null;
    target.orderPhone = null;
    target.orderTime = null;
    target.orderMoneyHosp = null;
    target.orderMoneyPrepay = null;
    target.order_status = null;
    target.order_refund_layout = null;
    target.order_pay_layout = null;
    target.doctor_detail_layout = null;
    target.buyPro = null;
    target.remakeLay = null;
    target.remakeTv = null;
    target.limitTime = null;
    target.remarkLay = null;
    target.setPrice = null;
    target.goodsNum = null;
    target.couponUse = null;
    target.balanceUse = null;
  }
}
