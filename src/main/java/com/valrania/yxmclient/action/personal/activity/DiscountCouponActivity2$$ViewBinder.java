/*
 * Binds the tabbed coupon screen's four views into the matching fields of a
 * DiscountCouponActivity2 and forwards clicks on the title bar's left and right areas to its
 * onClick through debounced listeners. Each lookup is required, so a layout missing any of the six
 * ids makes bind fail; unbind clears only the four fields.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class DiscountCouponActivity2$$ViewBinder<T extends com.valrania.yxmclient.action.personal.activity.DiscountCouponActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.tab_coupon_type, "field 'tabCouponType'");
    // The tab strip and pager are cast to their support-library types, so the layout must declare
    // those same classes.
    target.tabCouponType = finder.castView(view, R.id.tab_coupon_type, "field 'tabCouponType'");
    view = finder.findRequiredView(source, R.id.id_viewpager, "field 'idViewpager'");
    target.idViewpager = finder.castView(view, R.id.id_viewpager, "field 'idViewpager'");
    // The two title bar areas are looked up only for listeners and have no fields to clear later.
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
    target.tabCouponType = null;
    target.idViewpager = null;
  }
}
