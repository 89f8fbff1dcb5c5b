/*
 * Fills the fragment's famousDoctorList field when ButterKnife binds, looking the list up by
 * R.id.rv_collect_list and failing with the field description if the view is missing.
 */
package com.valrania.yxmclient.action.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class ResultsFamousDoctorFragment$$ViewBinder<T extends ResultsFamousDoctorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_collect_list, "field 'famousDoctorList'");
    target.famousDoctorList = finder.castView(view, R.id.rv_collect_list, "field 'famousDoctorList'");
  }

  @Override public void unbind(T target) {
    // Clearing the field keeps the fragment from holding the view after teardown.
    target.famousDoctorList = null;
  }
}
