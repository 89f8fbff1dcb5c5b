/*
 * Connects the refund request layout to OrderRefundActivity. bind fills four fields: the title,
 * the order number, the amount text and the reason group. It also sends clicks on the back
 * container and on the submit button to the target's lower-case onclick method. unbind nulls those
 * four fields again. A missing id makes findRequiredView throw.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.MyRadioGroup;

/**
 * Typed on T so the binder can write directly to OrderRefundActivity's package-private fields.
 */
public class OrderRefundActivity$$ViewBinder<T extends com.valrania.yxmclient.action.personal.activity.OrderRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.refund_order, "field 'refundOrder'");
    target.refundOrder = finder.castView(view, R.id.refund_order, "field 'refundOrder'");
    view = finder.findRequiredView(source, R.id.refund_content, "field 'refundContent'");
    target.refundContent = finder.castView(view, R.id.refund_content, "field 'refundContent'");
    // The reason group is cast to the app's own MyRadioGroup type, so the layout must declare that
    // exact view class for this id.
    view = finder.findRequiredView(source, R.id.refund_reason, "field 'refundReason'");
    target.refundReason = finder.castView(view, R.id.refund_reason, "field 'refundReason'");
    // The handler is named onclick in lower case, so these listeners call that method rather than
    // an onClick.
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_refund, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; the listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.refundOrder = null;
    target.refundContent = null;
    target.refundReason = null;
  }
}
