/*
 * Binds the six view fields of the doctor's diary list screen from their layout ids and wires the
 * header's back button. bind looks up each required view, casts it to the field's type and assigns
 * it. For the back view it also attaches a click listener that forwards to target.onClick. unbind
 * sets the same six fields to null, so the activity keeps no view references after unbinding.
 */
package com.valrania.yxmclient.action.organization.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class DocAllDiaryActivity$$ViewBinder<T extends com.valrania.yxmclient.action.organization.activity.DocAllDiaryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_collect_list, "field 'diaryList'");
    target.diaryList = finder.castView(view, R.id.rv_collect_list, "field 'diaryList'");
    view = finder.findRequiredView(source, R.id.stl_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.stl_refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    // The description names both the field and the click method, so an error for a missing view
    // mentions both uses of it.
    view = finder.findRequiredView(source, R.id.lay_title_left, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.lay_title_left, "field 'back'");
    // ButterKnife's DebouncingOnClickListener drops clicks that come in quick succession, so one
    // tap calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'hint'");
    target.hint = finder.castView(view, R.id.tv_hint, "field 'hint'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, in the same order.
    target.diaryList = null;
    target.refresh = null;
    target.title = null;
    target.back = null;
    target.hint = null;
    target.noDataLayout = null;
  }
}
