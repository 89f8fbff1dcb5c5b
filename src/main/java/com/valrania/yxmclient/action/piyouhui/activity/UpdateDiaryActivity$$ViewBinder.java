/*
 * Connects UpdateDiaryActivity to its layout when ButterKnife.bind(this) runs. Each required id is
 * found in source, cast to its field type and stored on the target. The back button and the
 * new-diary button both call the single target.onClick, which tells them apart by view id. unbind
 * nulls the five view fields, while the listeners stay on their views.
 */
package com.valrania.yxmclient.action.piyouhui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

public class UpdateDiaryActivity$$ViewBinder<T extends UpdateDiaryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_diary_list, "field 'rvDiaryList'");
    target.rvDiaryList = finder.castView(view, R.id.rv_diary_list, "field 'rvDiaryList'");
    view = finder.findRequiredView(source, R.id.stl_refresh, "field 'stlRefresh'");
    target.stlRefresh = finder.castView(view, R.id.stl_refresh, "field 'stlRefresh'");
    view = finder.findRequiredView(source, R.id.data_fail_lay, "field 'dataFailLay'");
    target.dataFailLay = view;
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    // The same local is reused for every lookup, so each listener is attached right after its own
    // findRequiredView call.
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // A missing write_new_diary id fails binding just as a missing field would, even though no
    // field holds this view.
    view = finder.findRequiredView(source, R.id.write_new_diary, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.rvDiaryList = null;
    target.stlRefresh = null;
    target.dataFailLay = null;
    target.tvMsg = null;
  }
}
