/*
 * Binds the coupon list screen's views into the matching fields of a DiscountCouponActivity and
 * routes clicks on three controls to its single onClick through ButterKnife's debounced listener,
 * which drops clicks arriving in quick succession. Every lookup is required, so the layout must
 * contain all ten ids or bind fails at the first missing one. unbind clears only the eight stored
 * fields; the listeners stay on their views.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

public class DiscountCouponActivity$$ViewBinder<T extends com.valrania.yxmclient.action.personal.activity.DiscountCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.rv_coupon_list, "field 'rvCouponList'");
    target.rvCouponList = finder.castView(view, R.id.rv_coupon_list, "field 'rvCouponList'");
    view = finder.findRequiredView(source, R.id.stl_refresh, "field 'stlRefresh'");
    target.stlRefresh = finder.castView(view, R.id.stl_refresh, "field 'stlRefresh'");
    view = finder.findRequiredView(source, R.id.et_coupon_code, "field 'et_coupon_code'");
    target.et_coupon_code = finder.castView(view, R.id.et_coupon_code, "field 'et_coupon_code'");
    // The redeem button is needed both as a field and as a click source, so one lookup gives it a
    // cast and a listener.
    view = finder.findRequiredView(source, R.id.convert_coupon, "field 'convert_coupon' and method 'onClick'");
    target.convert_coupon = finder.castView(view, R.id.convert_coupon, "field 'convert_coupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.data_fail_lay, "field 'dataFailLay'");
    // dataFailLay is declared as a plain View, so no cast is needed.
    target.dataFailLay = view;
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    // The title bar's left and right areas have no fields; they are looked up only to attach
    // listeners, so unbind skips them.
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.rvCouponList = null;
    target.stlRefresh = null;
    target.et_coupon_code = null;
    target.convert_coupon = null;
    target.dataFailLay = null;
    target.tvMsg = null;
  }
}
