/*
 * Binds a HomeDoctorAdapter.ViewHolder to its doctor row. bind finds nine views by id in the
 * source view and assigns each one to the holder, cast to that field's type. unbind sets all nine
 * fields back to null. HomeDoctorAdapter's fillView and fillPreference read these fields directly,
 * so they have to be set before a row is filled.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.BGAFlowLayout;

public class HomeDoctorAdapter$ViewHolder$$ViewBinder<T extends HomeDoctorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the row layout must contain all nine ids. doc_goods_fl has to be
   * a BGAFlowLayout, and doc_preference_container and doc_tehui_container have to be
   * LinearLayouts. A missing id or mismatched type therefore fails during binding rather than
   * later in fillView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.doc_icon, "field 'docIcon'");
    target.docIcon = finder.castView(view, R.id.doc_icon, "field 'docIcon'");
    view = finder.findRequiredView(source, R.id.doc_name, "field 'docName'");
    target.docName = finder.castView(view, R.id.doc_name, "field 'docName'");
    view = finder.findRequiredView(source, R.id.doc_job_title, "field 'docJobTitle'");
    target.docJobTitle = finder.castView(view, R.id.doc_job_title, "field 'docJobTitle'");
    view = finder.findRequiredView(source, R.id.evaluate_count, "field 'evaluateCount'");
    target.evaluateCount = finder.castView(view, R.id.evaluate_count, "field 'evaluateCount'");
    view = finder.findRequiredView(source, R.id.doc_hosp, "field 'docHosp'");
    target.docHosp = finder.castView(view, R.id.doc_hosp, "field 'docHosp'");
    view = finder.findRequiredView(source, R.id.doc_goods_fl, "field 'docGoodsFl'");
    target.docGoodsFl = finder.castView(view, R.id.doc_goods_fl, "field 'docGoodsFl'");
    view = finder.findRequiredView(source, R.id.doc_preference_container, "field 'docPreferenceContainer'");
    target.docPreferenceContainer = finder.castView(view, R.id.doc_preference_container, "field 'docPreferenceContainer'");
    view = finder.findRequiredView(source, R.id.doc_preference_count, "field 'docPreferenceCount'");
    target.docPreferenceCount = finder.castView(view, R.id.doc_preference_count, "field 'docPreferenceCount'");
    view = finder.findRequiredView(source, R.id.doc_tehui_container, "field 'doc_tehui_container'");
    target.doc_tehui_container = finder.castView(view, R.id.doc_tehui_container, "field 'doc_tehui_container'");
  }

  /**
   * Clears the nine fields that bind set, in the same order, so the holder stops holding the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.docIcon = null;
    target.docName = null;
    target.docJobTitle = null;
    target.evaluateCount = null;
    target.docHosp = null;
    target.docGoodsFl = null;
    target.docPreferenceContainer = null;
    target.docPreferenceCount = null;
    target.doc_tehui_container = null;
  }
}
