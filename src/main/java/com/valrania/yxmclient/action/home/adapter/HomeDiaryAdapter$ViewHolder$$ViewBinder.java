/*
 * Connects a HomeDiaryAdapter.ViewHolder to its row layout. bind finds four views by id in the
 * source view and stores each one in the holder, cast to the field's declared type. unbind clears
 * those fields again.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.WrapListView;

public class HomeDiaryAdapter$ViewHolder$$ViewBinder<T extends HomeDiaryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of the four ids fails here instead of leaving
   * a null field. The quoted field name labels that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_case_title, "field 'tvCaseTitle'");
    target.tvCaseTitle = finder.castView(view, R.id.tv_case_title, "field 'tvCaseTitle'");
    view = finder.findRequiredView(source, R.id.tv_more_case, "field 'tvMoreCase'");
    target.tvMoreCase = finder.castView(view, R.id.tv_more_case, "field 'tvMoreCase'");
    view = finder.findRequiredView(source, R.id.diary_big_icon, "field 'diaryBigIcon'");
    target.diaryBigIcon = finder.castView(view, R.id.diary_big_icon, "field 'diaryBigIcon'");
    view = finder.findRequiredView(source, R.id.lv_case_container, "field 'lvCaseContainer'");
    target.lvCaseContainer = finder.castView(view, R.id.lv_case_container, "field 'lvCaseContainer'");
  }

  /**
   * Nulls the same four references so the holder no longer holds the row's views.
   */
  @Override public void unbind(T target) {
    target.tvCaseTitle = null;
    target.tvMoreCase = null;
    target.diaryBigIcon = null;
    target.lvCaseContainer = null;
  }
}
