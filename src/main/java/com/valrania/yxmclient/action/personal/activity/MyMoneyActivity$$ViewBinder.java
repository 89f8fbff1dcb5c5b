/*
 * Fills MyMoneyActivity's view fields from a layout source and clears them again. bind finds four
 * views by resource id and casts each into its field. It attaches no listeners, because the
 * activity sets its own click listener on the back view. unbind nulls the same four fields.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

public class MyMoneyActivity$$ViewBinder<T extends MyMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The description string names the field in the error raised when this id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.lay_title_left, "field 'back'");
    target.back = finder.castView(view, R.id.lay_title_left, "field 'back'");
    view = finder.findRequiredView(source, R.id.lv_money, "field 'lvMoney'");
    target.lvMoney = finder.castView(view, R.id.lv_money, "field 'lvMoney'");
    view = finder.findRequiredView(source, R.id.stl_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.stl_refresh, "field 'refresh'");
  }

  /**
   * Called from the activity's onDestroy and clears every field that bind set.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.back = null;
    target.lvMoney = null;
    target.refresh = null;
  }
}
