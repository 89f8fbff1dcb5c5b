/*
 * Binds the refund-detail screen's two title texts and two refund fields, and wires the back and
 * notice areas to the activity's onClick. The two clickable areas get a debounced listener but no
 * field. unbind sets the four fields back to null.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class RefundDetailActivity$$ViewBinder<T extends RefundDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if an id is missing from the layout.
    // castView fails if the view is of another type.
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = (TextView) finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = (View) finder.findRequiredView(source, R.id.refund_money, "field 'refundMoney'");
    target.refundMoney = (TextView) finder.castView(view, R.id.refund_money, "field 'refundMoney'");
    view = (View) finder.findRequiredView(source, R.id.refund_channel, "field 'refundChannel'");
    target.refundChannel = (TextView) finder.castView(view, R.id.refund_channel, "field 'refundChannel'");
    // This area is bound only to onClick, so no field is set. The local variable is reused for the
    // next lookup.
    view = (View) finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lay_title_right, "method 'onClick'");
    // Both listeners forward to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four fields are cleared. The click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.refundMoney = null;
    target.refundChannel = null;
  }
}
