/*
 * Attaches GoodRecordsFragment's record list, clear button, empty-state container and hint text to
 * the views with ids lv_records, tv_clear, no_data_layout and tv_hint, and clears all four fields
 * on unbind. Each lookup is required, so the layout must contain all four ids or binding fails.
 */
package com.valrania.yxmclient.action.shopping.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class GoodRecordsFragment$$ViewBinder<T extends com.valrania.yxmclient.action.shopping.fragment.GoodRecordsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_records, "field 'lvRecords'");
    target.lvRecords = (ListView) finder.castView(view, R.id.lv_records, "field 'lvRecords'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'clear'");
    target.clear = (TextView) finder.castView(view, R.id.tv_clear, "field 'clear'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = (LinearLayout) finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'hint'");
    target.hint = (TextView) finder.castView(view, R.id.tv_hint, "field 'hint'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView; after it the fields stay null until the
   * next bind.
   */
  @Override public void unbind(T target) {
    target.lvRecords = null;
    target.clear = null;
    target.noDataLayout = null;
    target.hint = null;
  }
}
