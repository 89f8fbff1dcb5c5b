/*
 * Connects MoreCelebrityActivity's view fields and its click handler to the inflated layout. bind
 * looks up each required view by id in source and casts it into the matching field on target. For
 * the clickable ids it also attaches a listener that forwards the tapped view to target.onClick.
 * unbind nulls the same fields. bind must run before any field is read, which is why the activity
 * calls ButterKnife.bind first in OnActCreate and ButterKnife.unbind in onDestroy.
 */
package com.valrania.yxmclient.action.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class MoreCelebrityActivity$$ViewBinder<T extends com.valrania.yxmclient.action.home.activity.MoreCelebrityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener works only from the view passed to
    // doClick, so reassigning this local later does not affect listeners already set.
    View view;
    // findRequiredView fails with an error when the id is absent from source. The description
    // string names the field or method in that error, so a layout missing any of these ids breaks
    // binding at creation rather than later.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'search' and method 'onClick'");
    target.search = finder.castView(view, R.id.iv_title_right, "field 'search'");
    // The debouncing listener suppresses rapid repeat clicks. Because of it, a double tap on the
    // search icon does not start SearchBigShotsActivity twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_doc_list, "field 'celebrityList'");
    target.celebrityList = finder.castView(view, R.id.rv_doc_list, "field 'celebrityList'");
    view = finder.findRequiredView(source, R.id.stl_refresh, "field 'stlRefresh'");
    target.stlRefresh = finder.castView(view, R.id.stl_refresh, "field 'stlRefresh'");
    view = finder.findRequiredView(source, R.id.filt_project, "field 'filtProject'");
    target.filtProject = finder.castView(view, R.id.filt_project, "field 'filtProject'");
    view = finder.findRequiredView(source, R.id.filt_new, "field 'filtNew' and method 'onClick'");
    target.filtNew = finder.castView(view, R.id.filt_new, "field 'filtNew'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filt_hot, "field 'filtHot'");
    target.filtHot = finder.castView(view, R.id.filt_hot, "field 'filtHot'");
    view = finder.findRequiredView(source, R.id.mask_lay, "field 'maskLay' and method 'onClick'");
    // maskLay is declared as a plain View, so the found view is stored without a cast.
    target.maskLay = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filter_content_lay, "field 'filterContentLay'");
    target.filterContentLay = finder.castView(view, R.id.filter_content_lay, "field 'filterContentLay'");
    view = finder.findRequiredView(source, R.id.project_img, "field 'projectImg'");
    target.projectImg = finder.castView(view, R.id.project_img, "field 'projectImg'");
    view = finder.findRequiredView(source, R.id.rv_content_list, "field 'projectContent'");
    target.projectContent = finder.castView(view, R.id.rv_content_list, "field 'projectContent'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'hint'");
    target.hint = finder.castView(view, R.id.tv_hint, "field 'hint'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout' and method 'onClick'");
    target.noDataLayout = finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hot_img, "field 'hotImg'");
    target.hotImg = finder.castView(view, R.id.hot_img, "field 'hotImg'");
    // These ids are click targets only: no field holds them, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.filt_project_lay, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filt_hot_lay, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners attached in bind are not removed by
    // this method.
    target.title = null;
    target.search = null;
    target.celebrityList = null;
    target.stlRefresh = null;
    target.filtProject = null;
    target.filtNew = null;
    target.filtHot = null;
    target.maskLay = null;
    target.filterContentLay = null;
    target.projectImg = null;
    target.projectContent = null;
    target.hint = null;
    target.noDataLayout = null;
    target.hotImg = null;
  }
}
