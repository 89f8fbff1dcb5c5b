/*
 * Looks up the three views the order list fragment needs in a given source and stores them on the
 * target's fields, then clears those fields again in unbind. findRequiredView fails the whole bind
 * when an id is missing, and castView converts each view to its field's type.
 */
package com.valrania.yxmclient.action.personal.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class AllOrderFragment$$ViewBinder<T extends AllOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_order_list, "field 'rvOrderList'");
    target.rvOrderList = finder.castView(view, R.id.rv_order_list, "field 'rvOrderList'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'hint'");
    target.hint = finder.castView(view, R.id.tv_hint, "field 'hint'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
  }

  /**
   * Nulls exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.rvOrderList = null;
    target.hint = null;
    target.noDataLayout = null;
  }
}
