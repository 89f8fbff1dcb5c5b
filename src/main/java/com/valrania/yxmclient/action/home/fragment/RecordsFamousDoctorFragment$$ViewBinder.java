/*
 * Connects a RecordsFamousDoctorFragment to its layout. bind finds the records list, the clear
 * text, the empty-state layout and the hint by id, casts each one to its field type and assigns it
 * to the target. unbind sets the same four fields back to null. No click handlers are attached
 * here, because the fragment sets the clear listener itself.
 */
package com.valrania.yxmclient.action.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class RecordsFamousDoctorFragment$$ViewBinder<T extends RecordsFamousDoctorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_records, "field 'lvRecords'");
    target.lvRecords = (ListView) finder.castView(view, R.id.lv_records, "field 'lvRecords'");
    // findRequiredView makes bind fail at once if the layout lacks one of these ids.
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'clear'");
    target.clear = (TextView) finder.castView(view, R.id.tv_clear, "field 'clear'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = (LinearLayout) finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'hint'");
    target.hint = (TextView) finder.castView(view, R.id.tv_hint, "field 'hint'");
  }

  @Override public void unbind(T target) {
    target.lvRecords = null;
    target.clear = null;
    target.noDataLayout = null;
    target.hint = null;
  }
}
