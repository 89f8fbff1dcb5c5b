/*
 * Binds the views of a ShoppingFragment layout onto the fragment's fields and routes taps on the
 * two title-bar containers to its onClick method. bind looks up each id as a required view, casts
 * it to the field's declared type and assigns it. unbind sets the same five fields back to null.
 * Click listeners stay on the views, because unbind only clears fields.
 */
package com.valrania.yxmclient.action.shopping.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class ShoppingFragment$$ViewBinder<T extends com.valrania.yxmclient.action.shopping.fragment.ShoppingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_shopping_type, "field 'tabShoppingType'");
    target.tabShoppingType = finder.castView(view, R.id.tab_shopping_type, "field 'tabShoppingType'");
    view = finder.findRequiredView(source, R.id.id_viewpager, "field 'idViewpager'");
    target.idViewpager = finder.castView(view, R.id.id_viewpager, "field 'idViewpager'");
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitleLeft = finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_title_right, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.shopping_div, "field 'shoppingDiv'");
    // shoppingDiv is declared as a plain View, so the found view is assigned without a cast.
    target.shoppingDiv = view;
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap starts only one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target. onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target. onClick(view);
      }
    });
  }

  /**
   * Nulling the fields lets the fragment drop its references to a destroyed view hierarchy.
   */
  @Override public void unbind(T target) {
    target.tabShoppingType = null;
    target.idViewpager = null;
    target.tvTitleLeft = null;
    target.ivSearch = null;
    target.shoppingDiv = null;
  }
}
