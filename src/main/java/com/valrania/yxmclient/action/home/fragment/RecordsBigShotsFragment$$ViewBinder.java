/*
 * Connects a RecordsBigShotsFragment to its inflated layout. bind finds the tag flow layout, the
 * empty-state layout and the hint text by id, casts each one to its field type and stores it on
 * the target, then sends taps on the delete icon to the target's onClick. unbind sets the three
 * view fields back to null.
 */
package com.valrania.yxmclient.action.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.TagFlowLayout.TagFlowLayout;

public class RecordsBigShotsFragment$$ViewBinder<T extends RecordsBigShotsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tfl_records, "field 'mFlowLayout'");
    target.mFlowLayout = (TagFlowLayout) finder.castView(view, R.id.tfl_records, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = (LinearLayout) finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'hint'");
    target.hint = (TextView) finder.castView(view, R.id.tv_hint, "field 'hint'");
    // The delete icon is looked up only to attach a listener, so no field holds it;
    // findRequiredView makes a layout that lacks this id fail at bind time.
    view = finder.findRequiredView(source, R.id.iv_record_delete, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches onClick
        // once.
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Called through ButterKnife.unbind from the fragment's onDestroyView; the click listener stays
   * on the icon view itself.
   */
  @Override public void unbind(T target) {
    target.mFlowLayout = null;
    target.noDataLayout = null;
    target.hint = null;
  }
}
