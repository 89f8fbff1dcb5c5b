/*
 * Connects a HomeSearchRecordActivity to its layout. bind finds five required views by id and
 * stores them in the activity's fields. It then looks up the delete, search and back views only to
 * give each a debounced click listener that calls target.onClick. unbind clears just the five
 * stored fields; the three click-only views are never kept on the target, so there is nothing of
 * theirs to clear.
 */
package com.valrania.yxmclient.action.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class HomeSearchRecordActivity$$ViewBinder<T extends com.valrania.yxmclient.action.home.activity.HomeSearchRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_title, "field 'editName'");
    target.editName = finder.castView(view, R.id.search_title, "field 'editName'");
    // The two flow layouts come from different ids: tfl_records holds the history and hot_records
    // the popular terms.
    view = finder.findRequiredView(source, R.id.tfl_records, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.tfl_records, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'hint'");
    target.hint = finder.castView(view, R.id.tv_hint, "field 'hint'");
    view = finder.findRequiredView(source, R.id.hot_records, "field 'hFlowLayout'");
    target.hFlowLayout = finder.castView(view, R.id.hot_records, "field 'hFlowLayout'");
    // The lookup still fails if the view is missing, even though the view is not stored.
    view = finder.findRequiredView(source, R.id.iv_record_delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.editName = null;
    target.mFlowLayout = null;
    target.noDataLayout = null;
    target.hint = null;
    target.hFlowLayout = null;
  }
}
