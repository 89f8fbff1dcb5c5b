/*
 * Binds the search activity's four views to its fields and routes two clicks to its handler. bind
 * looks up each id in the source and casts the view into the matching field. The title's left and
 * right areas also get debouncing listeners, and both forward the clicked view to onClick. unbind
 * clears the same four fields after the views are released.
 */
package com.valrania.yxmclient.action.organization.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class SearchDoctorActivity$$ViewBinder<T extends com.valrania.yxmclient.action.organization.activity.SearchDoctorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.lay_title_left, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.lay_title_left, "field 'back'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_record_content, "field 'recordOrContent'");
    target.recordOrContent = finder.castView(view, R.id.fl_record_content, "field 'recordOrContent'");
    view = finder.findRequiredView(source, R.id.lay_title_right, "field 'search' and method 'onClick'");
    target.search = finder.castView(view, R.id.lay_title_right, "field 'search'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_title, "field 'editName'");
    target.editName = finder.castView(view, R.id.search_title, "field 'editName'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.recordOrContent = null;
    target.search = null;
    target.editName = null;
  }
}
