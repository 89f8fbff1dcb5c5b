/*
 * Connects an AddDiaryActivity instance to its layout. bind looks up six views by id and casts
 * them into the activity's fields, then routes clicks from four title and picker controls to the
 * activity's onClick. unbind clears those six fields again. The quoted string passed with each
 * lookup names the target field or method and appears in the error if the view is absent.
 */
package com.valrania.yxmclient.action.piyouhui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class AddDiaryActivity$$ViewBinder<T extends com.valrania.yxmclient.action.piyouhui.activity.AddDiaryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is missing from source, so
    // all six fields are non-null once bind returns; castView converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.diary_tag, "field 'diaryTag'");
    target.diaryTag = finder.castView(view, R.id.diary_tag, "field 'diaryTag'");
    view = finder.findRequiredView(source, R.id.release_time, "field 'releaseTimeText'");
    target.releaseTimeText = finder.castView(view, R.id.release_time, "field 'releaseTimeText'");
    view = finder.findRequiredView(source, R.id.diary_content, "field 'diaryContent'");
    target.diaryContent = finder.castView(view, R.id.diary_content, "field 'diaryContent'");
    view = finder.findRequiredView(source, R.id.rv_pic_list, "field 'rvPicList'");
    target.rvPicList = finder.castView(view, R.id.rv_pic_list, "field 'rvPicList'");
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending,
    // which helps a fast double tap on publish fire only once. All four listeners pass the tapped
    // view so onClick can switch on its id.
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
    view = finder.findRequiredView(source, R.id.choice_project, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choice_release_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six view fields are cleared; the four click listeners stay attached to their views
    // and still reference target.
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.diaryTag = null;
    target.releaseTimeText = null;
    target.diaryContent = null;
    target.rvPicList = null;
  }
}
