/*
 * Attaches the activity's thirteen view fields to the views found in the given source, and sends
 * clicks on five of them to the activity's one onClick method. bind fills the fields and registers
 * the listeners, and unbind sets the same fields back to null. Because the activity's methods read
 * these fields directly, bind has to run before any of them is used.
 */
package com.valrania.yxmclient.action.freeActivity.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

/**
 * Works for SpecialDetailActivity or any subclass of it, so the subclass's inherited fields get
 * bound the same way.
 */
public class SpecialDetailActivity$$ViewBinder<T extends SpecialDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step looks up one layout id, casts the view to the field's declared type and stores it.
   * The description string becomes part of the error message if the view is missing or has the
   * wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every lookup. A listener is attached right after the lookup
    // that needs it, before the next lookup overwrites view.
    View view;
    // findRequiredView throws instead of returning null, so a layout without this id stops binding
    // here and leaves every later field unset.
    view = finder.findRequiredView(source, R.id.lay_title_left, "field 'layTitleLeft' and method 'onClick'");
    target.layTitleLeft = finder.castView(view, R.id.lay_title_left, "field 'layTitleLeft'");
    // A DebouncingOnClickListener drops further clicks that come in before the current one has
    // been handled. This keeps a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    view = finder.findRequiredView(source, R.id.rv_home_list, "field 'rvHomeList'");
    target.rvHomeList = finder.castView(view, R.id.rv_home_list, "field 'rvHomeList'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.tv_comment_submit, "field 'tvCommentSubmit' and method 'onClick'");
    target.tvCommentSubmit = finder.castView(view, R.id.tv_comment_submit, "field 'tvCommentSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment_layout_input, "field 'llCommentLayoutInput'");
    target.llCommentLayoutInput = finder.castView(view, R.id.ll_comment_layout_input, "field 'llCommentLayoutInput'");
    view = finder.findRequiredView(source, R.id.stl_refresh, "field 'stlRefresh'");
    target.stlRefresh = finder.castView(view, R.id.stl_refresh, "field 'stlRefresh'");
    view = finder.findRequiredView(source, R.id.txt_pl, "field 'txtPl' and method 'onClick'");
    target.txtPl = finder.castView(view, R.id.txt_pl, "field 'txtPl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_applysucces, "field 'txtApplysucces' and method 'onClick'");
    target.txtApplysucces = finder.castView(view, R.id.txt_applysucces, "field 'txtApplysucces'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_bottom_inputlay1, "field 'linBottomInputlay1'");
    target.linBottomInputlay1 = finder.castView(view, R.id.lin_bottom_inputlay1, "field 'linBottomInputlay1'");
    view = finder.findRequiredView(source, R.id.lin_bottom_inputlay2, "field 'linBottomInputlay2'");
    target.linBottomInputlay2 = finder.castView(view, R.id.lin_bottom_inputlay2, "field 'linBottomInputlay2'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls only the field references. The listeners stay on the views themselves, and
   * target.onClick still reads the activity's fields, which are null from this point on.
   */
  @Override
  public void unbind(T target) {
    target.layTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.rvHomeList = null;
    target.etComment = null;
    target.tvCommentSubmit = null;
    target.llCommentLayoutInput = null;
    target.stlRefresh = null;
    target.txtPl = null;
    target.txtApplysucces = null;
    target.linBottomInputlay1 = null;
    target.linBottomInputlay2 = null;
    target.imgBack = null;
  }
}
