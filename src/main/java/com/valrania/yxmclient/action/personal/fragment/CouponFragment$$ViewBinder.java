/*
 * Binds the seven views of the coupon screen from a source onto a CouponFragment and nulls them
 * again in unbind. Each lookup uses findRequiredView, so a missing id fails the bind at once. The
 * redeem button also gets a click listener that forwards to the target's onClick, which therefore
 * must exist with a View parameter.
 */
package com.valrania.yxmclient.action.personal.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

public class CouponFragment$$ViewBinder<T extends CouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.convert_lay, "field 'convertLay'");
    target.convertLay = finder.castView(view, R.id.convert_lay, "field 'convertLay'");
    view = finder.findRequiredView(source, R.id.rv_coupon_list, "field 'rvCouponList'");
    target.rvCouponList = finder.castView(view, R.id.rv_coupon_list, "field 'rvCouponList'");
    view = finder.findRequiredView(source, R.id.stl_refresh, "field 'stlRefresh'");
    target.stlRefresh = finder.castView(view, R.id.stl_refresh, "field 'stlRefresh'");
    view = finder.findRequiredView(source, R.id.et_coupon_code, "field 'et_coupon_code'");
    target.et_coupon_code = finder.castView(view, R.id.et_coupon_code, "field 'et_coupon_code'");
    // The description names both the field and the method, so a failed lookup points at both uses
    // of this id.
    view = finder.findRequiredView(source, R.id.convert_coupon, "field 'convert_coupon' and method 'onClick'");
    target.convert_coupon = finder.castView(view, R.id.convert_coupon, "field 'convert_coupon'");
    // DebouncingOnClickListener ignores further clicks that follow a handled one in quick
    // succession, so one tap sends one redeem request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.data_fail_lay, "field 'dataFailLay'");
    // The field is declared as a plain View, so no cast is needed.
    target.dataFailLay = view;
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
  }

  /**
   * Nulls every field set in bind, including the redeem button.
   */
  @Override public void unbind(T target) {
    target.convertLay = null;
    target.rvCouponList = null;
    target.stlRefresh = null;
    target.et_coupon_code = null;
    target.convert_coupon = null;
    target.dataFailLay = null;
    target.tvMsg = null;
  }
}
