/*
 * Fills the six view fields of a DocAdapterNew.ViewHolder from its row view through ButterKnife's
 * ViewBinder contract. bind looks up each view by id and casts it to the field's type, and unbind
 * nulls the same six fields.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class DocAdapterNew$ViewHolder$$ViewBinder<T extends DocAdapterNew.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks the id, and the quoted string names the field
    // in that error. Each string must keep the field name exactly as spelled, as with docZhichneg.
    view = finder.findRequiredView(source, R.id.doc_icon, "field 'docIcon'");
    target.docIcon = finder.castView(view, R.id.doc_icon, "field 'docIcon'");
    view = finder.findRequiredView(source, R.id.doc_name, "field 'docName'");
    target.docName = finder.castView(view, R.id.doc_name, "field 'docName'");
    view = finder.findRequiredView(source, R.id.doc_zhicheng, "field 'docZhichneg'");
    target.docZhichneg = finder.castView(view, R.id.doc_zhicheng, "field 'docZhichneg'");
    view = finder.findRequiredView(source, R.id.doc_time, "field 'docTime'");
    target.docTime = finder.castView(view, R.id.doc_time, "field 'docTime'");
    view = finder.findRequiredView(source, R.id.hos_name, "field 'hosName'");
    target.hosName = finder.castView(view, R.id.hos_name, "field 'hosName'");
    view = finder.findRequiredView(source, R.id.doc_attention, "field 'docAttention'");
    target.docAttention = finder.castView(view, R.id.doc_attention, "field 'docAttention'");
  }

  /**
   * Drops the view references so the holder no longer keeps the row views reachable; it clears
   * exactly the fields bind set.
   */
  @Override public void unbind(T target) {
    target.docIcon = null;
    target.docName = null;
    target.docZhichneg = null;
    target.docTime = null;
    target.hosName = null;
    target.docAttention = null;
  }
}
