/*
 * Connects MyOrderListActivity to its layout when ButterKnife.bind(this) runs. bind finds each
 * required id in source, casts the view to its field type and stores it on the target. It then
 * sends clicks on the back button to target.onClick. unbind clears the same five fields so the
 * activity stops holding its views, but the click listener stays on the view.
 */
package com.valrania.yxmclient.action.piyouhui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

public class MyOrderListActivity$$ViewBinder<T extends MyOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming field tvTitle if the layout lacks this id, so a
    // renamed id breaks binding as soon as the screen is created.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_order_list, "field 'rvOrderList'");
    target.rvOrderList = finder.castView(view, R.id.rv_order_list, "field 'rvOrderList'");
    view = finder.findRequiredView(source, R.id.stl_refresh, "field 'stlRefresh'");
    target.stlRefresh = finder.castView(view, R.id.stl_refresh, "field 'stlRefresh'");
    view = finder.findRequiredView(source, R.id.data_fail_lay, "field 'dataFailLay'");
    // dataFailLay is declared as a plain View, so it is stored without a cast.
    target.dataFailLay = view;
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.rvOrderList = null;
    target.stlRefresh = null;
    target.dataFailLay = null;
    target.tvMsg = null;
  }
}
