/*
 * Binds the views of MoreConsultActivity's layout to the activity's fields and sends clicks on six
 * views to its single onClick handler. bind looks up each required view by id in source, casts it
 * into the matching target field, and attaches a debouncing click listener where a click handler
 * is declared. unbind later nulls the ten bound fields; it leaves the listeners on the views.
 * ButterKnife's findRequiredView throws when an id is absent, and the description string names the
 * field or method in that error.
 */
package com.valrania.yxmclient.action.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

/**
 * Generic over any subclass of MoreConsultActivity, so subclasses bind through the same code; it
 * writes the package-visible fields directly because it shares their package.
 */
public class MoreConsultActivity$$ViewBinder<T extends MoreConsultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each listener below attaches to the view found
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    view = finder.findRequiredView(source, R.id.rv_consult_list, "field 'rvConsultList'");
    target.rvConsultList = finder.castView(view, R.id.rv_consult_list, "field 'rvConsultList'");
    view = finder.findRequiredView(source, R.id.stl_refresh, "field 'stlRefresh'");
    target.stlRefresh = finder.castView(view, R.id.stl_refresh, "field 'stlRefresh'");
    // filt_project both fills a field and gets a listener, so its description names both for the
    // error message.
    view = finder.findRequiredView(source, R.id.filt_project, "field 'filtProject' and method 'onClick'");
    target.filtProject = finder.castView(view, R.id.filt_project, "field 'filtProject'");
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach target.onClick;
    // every listener here forwards the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.project_img, "field 'projectImg'");
    target.projectImg = finder.castView(view, R.id.project_img, "field 'projectImg'");
    view = finder.findRequiredView(source, R.id.mask_lay, "field 'maskLay' and method 'onClick'");
    // maskLay is declared as a plain View, so the found view is assigned without a cast.
    target.maskLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filter_content_lay, "field 'filterContentLay'");
    target.filterContentLay = finder.castView(view, R.id.filter_content_lay, "field 'filterContentLay'");
    // The field name projectTitle differs from the id rv_title_list, and the description uses the
    // field name.
    view = finder.findRequiredView(source, R.id.rv_title_list, "field 'projectTitle'");
    target.projectTitle = finder.castView(view, R.id.rv_title_list, "field 'projectTitle'");
    view = finder.findRequiredView(source, R.id.rv_content_list, "field 'projectContent'");
    target.projectContent = finder.castView(view, R.id.rv_content_list, "field 'projectContent'");
    // filt_new, filt_hot and both title-bar areas have no field; they are looked up only to
    // receive click listeners.
    view = finder.findRequiredView(source, R.id.filt_new, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filt_hot, "method 'onClick'");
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
    // Only fields are cleared here; any list or filter view with a target field must also be
    // nulled in this method.
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.rvConsultList = null;
    target.stlRefresh = null;
    target.filtProject = null;
    target.projectImg = null;
    target.maskLay = null;
    target.filterContentLay = null;
    target.projectTitle = null;
    target.projectContent = null;
  }
}
