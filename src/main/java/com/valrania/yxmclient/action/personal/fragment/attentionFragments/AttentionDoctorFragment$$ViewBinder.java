/*
 * Looks up the views with ids rv_collect_list and tv_hint in the given source and stores them in
 * AttentionDoctorFragment's doctorList and hint fields; unbind clears both fields again.
 */
package com.valrania.yxmclient.action.personal.fragment.attentionFragments;

import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class AttentionDoctorFragment$$ViewBinder<T extends AttentionDoctorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, and the quoted field name
    // appears in the error message.
    view = finder.findRequiredView(source, R.id.rv_collect_list, "field 'doctorList'");
    target.doctorList = finder.castView(view, R.id.rv_collect_list, "field 'doctorList'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'hint'");
    target.hint = finder.castView(view, R.id.tv_hint, "field 'hint'");
  }

  @Override public void unbind(T target) {
    // The fragment's onDestroyView reaches this through ButterKnife.unbind, so the fragment stops
    // holding views from a destroyed hierarchy.
    target.doctorList = null;
    target.hint = null;
  }
}
