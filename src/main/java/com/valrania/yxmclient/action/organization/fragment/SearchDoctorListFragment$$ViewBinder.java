/*
 * Binds SearchDoctorListFragment's refresh layout, doctor RecyclerView, no-data layout and hint
 * text to views found by id under the given source, and unbind nulls all four. Each lookup is
 * required, so a layout missing any of these ids makes bind fail, with the quoted field name
 * identifying which one.
 */
package com.valrania.yxmclient.action.organization.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

public class SearchDoctorListFragment$$ViewBinder<T extends SearchDoctorListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stl_refresh, "field 'stlRefresh'");
    target.stlRefresh = finder.castView(view, R.id.stl_refresh, "field 'stlRefresh'");
    view = finder.findRequiredView(source, R.id.rv_doc_list, "field 'rvDocList'");
    target.rvDocList = finder.castView(view, R.id.rv_doc_list, "field 'rvDocList'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'hint'");
    target.hint = finder.castView(view, R.id.tv_hint, "field 'hint'");
  }

  /**
   * Called from the fragment's onDestroyView, so the fragment holds no references to destroyed
   * views.
   */
  @Override public void unbind(T target) {
    target.stlRefresh = null;
    target.rvDocList = null;
    target.noDataLayout = null;
    target.hint = null;
  }
}
