/*
 * Connects the order list layout to OrderListActivity. bind stores the title texts, the tab strip
 * and the pager in the target's fields, and routes clicks on both title-bar containers to
 * target.onClick. unbind nulls those four fields again. Every lookup is required, so a layout
 * without one of these ids makes bind throw.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

/**
 * Typed on T so the binder can write directly into OrderListActivity's package-private fields.
 */
public class OrderListActivity$$ViewBinder<T extends com.valrania.yxmclient.action.personal.activity.OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.tab_order_type, "field 'tabOrderType'");
    target.tabOrderType = finder.castView(view, R.id.tab_order_type, "field 'tabOrderType'");
    view = finder.findRequiredView(source, R.id.id_viewpager, "field 'idViewpager'");
    target.idViewpager = finder.castView(view, R.id.id_viewpager, "field 'idViewpager'");
    // Both title-bar containers share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listeners are not removed here; only the view fields are released.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.tabOrderType = null;
    target.idViewpager = null;
  }
}
