/*
 * Fills the four TextView fields of a MyDiaryAdapter row from the item view and clears them on
 * unbind; MyDiaryAdapter.ViewHolder reaches it through ButterKnife.bind in its constructor.
 */
package com.valrania.yxmclient.action.piyouhui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valrania.yxmclient.R;

public class MyDiaryAdapter$ViewHolder$$ViewBinder<T extends MyDiaryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the lookup fail with the quoted field name in the error, so
    // tv_diary_year, tv_diary_month, update_diary and diary_tag must all be in the row layout.
    view = finder.findRequiredView(source, R.id.tv_diary_year, "field 'tvDiaryYear'");
    target.tvDiaryYear = finder.castView(view, R.id.tv_diary_year, "field 'tvDiaryYear'");
    view = finder.findRequiredView(source, R.id.tv_diary_month, "field 'tvDiaryMonth'");
    target.tvDiaryMonth = finder.castView(view, R.id.tv_diary_month, "field 'tvDiaryMonth'");
    view = finder.findRequiredView(source, R.id.update_diary, "field 'updateDiary'");
    target.updateDiary = finder.castView(view, R.id.update_diary, "field 'updateDiary'");
    view = finder.findRequiredView(source, R.id.diary_tag, "field 'diaryTag'");
    target.diaryTag = finder.castView(view, R.id.diary_tag, "field 'diaryTag'");
  }

  @Override
  public void unbind(T target) {
    target.tvDiaryYear = null;
    target.tvDiaryMonth = null;
    target.updateDiary = null;
    target.diaryTag = null;
  }
}
