/*
 * Fills the eight view fields of DiscountCouponAdapterNew.ViewHolder from a coupon item layout in
 * bind and sets them to null in unbind. Each lookup is required, so a layout without one of these
 * ids fails during binding with a message naming the field. castView turns each found view into
 * the type its field declares.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class DiscountCouponAdapterNew$ViewHolder$$ViewBinder<T extends DiscountCouponAdapterNew.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_money, "field 'couponMoney'");
    target.couponMoney = finder.castView(view, R.id.coupon_money, "field 'couponMoney'");
    view = finder.findRequiredView(source, R.id.coupon_desc, "field 'couponDesc'");
    target.couponDesc = finder.castView(view, R.id.coupon_desc, "field 'couponDesc'");
    view = finder.findRequiredView(source, R.id.coupon_time_limit, "field 'couponTimeLimit'");
    target.couponTimeLimit = finder.castView(view, R.id.coupon_time_limit, "field 'couponTimeLimit'");
    view = finder.findRequiredView(source, R.id.coupon_use_limit, "field 'couponUseLimit'");
    target.couponUseLimit = finder.castView(view, R.id.coupon_use_limit, "field 'couponUseLimit'");
    view = finder.findRequiredView(source, R.id.coupon_title, "field 'couponTitle'");
    target.couponTitle = finder.castView(view, R.id.coupon_title, "field 'couponTitle'");
    view = finder.findRequiredView(source, R.id.coupon_status, "field 'couponStatus'");
    target.couponStatus = finder.castView(view, R.id.coupon_status, "field 'couponStatus'");
    // The two status containers have different types. The layout must use a RelativeLayout for
    // status_lay1 and a LinearLayout for status_lay2, otherwise binding fails at the assignment.
    view = finder.findRequiredView(source, R.id.status_lay1, "field 'statusLay1'");
    target.statusLay1 = finder.castView(view, R.id.status_lay1, "field 'statusLay1'");
    view = finder.findRequiredView(source, R.id.status_lay2, "field 'statusLay2'");
    target.statusLay2 = finder.castView(view, R.id.status_lay2, "field 'statusLay2'");
  }

  /**
   * This must clear the same fields that bind assigns, and both lists have to change together.
   */
  @Override
  public void unbind(T target) {
    target.couponMoney = null;
    target.couponDesc = null;
    target.couponTimeLimit = null;
    target.couponUseLimit = null;
    target.couponTitle = null;
    target.couponStatus = null;
    target.statusLay1 = null;
    target.statusLay2 = null;
  }
}
