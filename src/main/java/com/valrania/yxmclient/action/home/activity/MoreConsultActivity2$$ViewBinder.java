/*
 * Connects the view fields and click handling of MoreConsultActivity2 to its inflated layout
 * through Butter Knife's Finder. bind looks up each required view by resource id in the source,
 * casts it to the field's declared type and stores it on the target. Views that take clicks get a
 * DebouncingOnClickListener that forwards to the target's single onClick(View) method, which tells
 * them apart by id. unbind clears every field that bind stored and does not touch the listeners.
 */
package com.valrania.yxmclient.action.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

/**
 * T is bounded to the activity so bind can write its package-private fields and call its onClick
 * directly.
 */
public class MoreConsultActivity2$$ViewBinder<T extends com.valrania.yxmclient.action.home.activity.MoreConsultActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is cast and stored right after it is found.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source; the
    // last argument is the text that names the field in that failure.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView casts to the type of the field being assigned, here TextView.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    view = finder.findRequiredView(source, R.id.rv_consult_list, "field 'rvConsultList'");
    target.rvConsultList = finder.castView(view, R.id.rv_consult_list, "field 'rvConsultList'");
    view = finder.findRequiredView(source, R.id.stl_refresh, "field 'stlRefresh'");
    target.stlRefresh = finder.castView(view, R.id.stl_refresh, "field 'stlRefresh'");
    view = finder.findRequiredView(source, R.id.filt_project, "field 'filtProject'");
    target.filtProject = finder.castView(view, R.id.filt_project, "field 'filtProject'");
    view = finder.findRequiredView(source, R.id.project_img, "field 'projectImg'");
    target.projectImg = finder.castView(view, R.id.project_img, "field 'projectImg'");
    // The description names both the field and the method because this one view is stored and also
    // made clickable.
    view = finder.findRequiredView(source, R.id.mask_lay, "field 'maskLay' and method 'onClick'");
    // maskLay is declared as a plain View, so it is stored without a cast.
    target.maskLay = view;
    // The debouncing listener ignores a second click until the first has been dispatched, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filter_content_lay, "field 'filterContentLay'");
    target.filterContentLay = finder.castView(view, R.id.filter_content_lay, "field 'filterContentLay'");
    view = finder.findRequiredView(source, R.id.rv_title_list, "field 'projectTitle'");
    target.projectTitle = finder.castView(view, R.id.rv_title_list, "field 'projectTitle'");
    view = finder.findRequiredView(source, R.id.rv_content_list, "field 'projectContent'");
    target.projectContent = finder.castView(view, R.id.rv_content_list, "field 'projectContent'");
    view = finder.findRequiredView(source, R.id.filt_hot, "field 'filtHot'");
    target.filtHot = finder.castView(view, R.id.filt_hot, "field 'filtHot'");
    view = finder.findRequiredView(source, R.id.project_fenlei, "field 'projectFenlei'");
    target.projectFenlei = finder.castView(view, R.id.project_fenlei, "field 'projectFenlei'");
    view = finder.findRequiredView(source, R.id.hot_img, "field 'hotImg'");
    target.hotImg = finder.castView(view, R.id.hot_img, "field 'hotImg'");
    // Only a click listener is attached here; the activity keeps no field for this container.
    view = finder.findRequiredView(source, R.id.filt_project_lay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filt_new, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filt_hot_lay, "method 'onClick'");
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
    target.filtHot = null;
    target.projectFenlei = null;
    target.hotImg = null;
  }
}
