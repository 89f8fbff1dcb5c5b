/*
 * Connects ActiveFragment's swipe layout and list view fields to the views with ids stl_refresh
 * and lv_active in the inflated root, and nulls both on unbind. findRequiredView fails when an id
 * is absent, so the layout must contain both views before createView runs.
 */
package com.valrania.yxmclient.action.shopping.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

public class ActiveFragment$$ViewBinder<T extends com.valrania.yxmclient.action.shopping.fragment.ActiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stl_refresh, "field 'stlRefresh'");
    target.stlRefresh = (SwipeToLoadLayout) finder.castView(view, R.id.stl_refresh, "field 'stlRefresh'");
    view = finder.findRequiredView(source, R.id.lv_active, "field 'lv_active'");
    target.lv_active = (ListView) finder.castView(view, R.id.lv_active, "field 'lv_active'");
  }

  @Override public void unbind(T target) {
    target.stlRefresh = null;
    target.lv_active = null;
  }
}
