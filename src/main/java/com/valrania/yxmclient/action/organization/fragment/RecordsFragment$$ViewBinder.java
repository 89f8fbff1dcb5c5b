/*
 * Binds RecordsFragment's four view fields to the views with matching ids under the given source,
 * and clears them again. bind must run before the fragment touches lvRecords, clear, noDataLayout
 * or hint. unbind nulls all four, so the fragment holds no views after its view is destroyed.
 */
package com.valrania.yxmclient.action.organization.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class RecordsFragment$$ViewBinder<T extends RecordsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that failure. castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.lv_records, "field 'lvRecords'");
    target.lvRecords = finder.castView(view, R.id.lv_records, "field 'lvRecords'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'clear'");
    target.clear = finder.castView(view, R.id.tv_clear, "field 'clear'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'hint'");
    target.hint = finder.castView(view, R.id.tv_hint, "field 'hint'");
  }

  @Override public void unbind(T target) {
    target.lvRecords = null;
    target.clear = null;
    target.noDataLayout = null;
    target.hint = null;
  }
}
