/*
 * Binds ChoiceProjectActivity's views and click handlers to the layout. bind looks up each
 * required view by id in source, casts it to the field's type and stores it on target. It then
 * gives the two title-bar layouts debounced click listeners that both forward to target.onClick.
 * unbind clears the five view fields again.
 */
package com.valrania.yxmclient.action.piyouhui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.TagFlowLayout.TagFlowLayout;

public class ChoiceProjectActivity$$ViewBinder<T extends com.valrania.yxmclient.action.piyouhui.activity.ChoiceProjectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field or method if the id is
   * missing from source, so every listed id must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = (TextView) finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.project_tag, "field 'projectTag'");
    target.projectTag = (TagFlowLayout) finder.castView(view, R.id.project_tag, "field 'projectTag'");
    view = finder.findRequiredView(source, R.id.rv_title_list, "field 'rvTitleList'");
    target.rvTitleList = (RecyclerView) finder.castView(view, R.id.rv_title_list, "field 'rvTitleList'");
    view = finder.findRequiredView(source, R.id.rv_content_list, "field 'rvContentList'");
    target.rvContentList = (RecyclerView) finder.castView(view, R.id.rv_content_list, "field 'rvContentList'");
    // Both listeners call the same onClick, so the activity tells the two buttons apart by view
    // id; the debouncing wrapper drops rapid repeat clicks before they reach it.
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.projectTag = null;
    target.rvTitleList = null;
    target.rvContentList = null;
  }
}
