/*
 * Wires the diary fragment's list and hint views into its fields: bind finds each one by id as a
 * required view and casts it to the field's type, and unbind sets both fields back to null.
 */
package com.valrania.yxmclient.action.personal.fragment.collectFragments;

import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class CollectDiaryFragment$$ViewBinder<T extends CollectDiaryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_collect_list, "field 'diaryList'");
    target.diaryList = finder.castView(view, R.id.rv_collect_list, "field 'diaryList'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'hint'");
    target.hint = finder.castView(view, R.id.tv_hint, "field 'hint'");
  }

  @Override public void unbind(T target) {
    target.diaryList = null;
    target.hint = null;
  }
}
