/*
 * Wires the draw-coupon screen's views into a DrawCouponActivity target and detaches them again.
 * bind looks up each required view by id, casts it to the field's type and stores it. It also
 * gives the get-code button, the draw button and the title-bar back area a debouncing click
 * listener, and each listener calls target.onClick, where the view id picks the action. unbind
 * clears only the view fields; the listeners stay on the views.
 */
package com.valrania.yxmclient.action.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class DrawCouponActivity$$ViewBinder<T extends com.valrania.yxmclient.action.home.activity.DrawCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.mobile_input, "field 'mobileInput'");
    target.mobileInput = finder.castView(view, R.id.mobile_input, "field 'mobileInput'");
    view = (View) finder.findRequiredView(source, R.id.mobile_code, "field 'mobileCode'");
    target.mobileCode = finder.castView(view, R.id.mobile_code, "field 'mobileCode'");
    // The get-code view is both stored and given a click listener, so one lookup serves both, and
    // the description names both uses for the error raised when the view is missing.
    view = (View) finder.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.psw_input, "field 'pswInput'");
    target.pswInput = finder.castView(view, R.id.psw_input, "field 'pswInput'");
    view = (View) finder.findRequiredView(source, R.id.get_red_packet, "field 'getRedPacket' and method 'onClick'");
    target.getRedPacket = finder.castView(view, R.id.get_red_packet, "field 'getRedPacket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.draw_success, "field 'drawSuccess'");
    target.drawSuccess = finder.castView(view, R.id.draw_success, "field 'drawSuccess'");
    // The left title area has no field; it is looked up only so it can get a click listener.
    view = (View) finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.mobileInput = null;
    target.mobileCode = null;
    target.getCode = null;
    target.pswInput = null;
    target.getRedPacket = null;
    target.drawSuccess = null;
  }
}
