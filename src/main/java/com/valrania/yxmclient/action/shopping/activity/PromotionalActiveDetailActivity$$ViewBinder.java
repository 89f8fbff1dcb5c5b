/*
 * Binds PromotionalActiveDetailActivity's views from the inflated layout and forwards clicks on
 * the title's right icon and left area to the activity's single onClick. bind() must run before
 * the activity touches dropDownMenu, ivTitleRight or tvTitle. unbind() only clears those three
 * fields.
 */
package com.valrania.yxmclient.action.shopping.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.DropDownMenu;

/**
 * ButterKnife's generated binder for PromotionalActiveDetailActivity: finds the @Bind views and
 * routes the @OnClick views to onClick.
 */
public class PromotionalActiveDetailActivity$$ViewBinder<T extends PromotionalActiveDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field or method name when the id is missing from
   * source, so a layout change shows up as an error naming the broken binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onClick'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
    // previous one has been handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // This view is only looked up for its click listener and is stored in no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listeners set in bind stay on their views, since only the fields are nulled.
   */
  @Override public void unbind(T target) {
    target.dropDownMenu = null;
    target.ivTitleRight = null;
    target.tvTitle = null;
  }
}
