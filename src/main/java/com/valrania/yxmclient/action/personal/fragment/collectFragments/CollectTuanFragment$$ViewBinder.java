/*
 * Wires the goods fragment's list and hint views into tuanGouList and hint: bind finds each one by
 * id as a required view and casts it, and unbind sets both back to null.
 */
package com.valrania.yxmclient.action.personal.fragment.collectFragments;

import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class CollectTuanFragment$$ViewBinder<T extends CollectTuanFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_collect_list, "field 'tuanGouList'");
    target.tuanGouList = finder.castView(view, R.id.rv_collect_list, "field 'tuanGouList'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'hint'");
    target.hint = finder.castView(view, R.id.tv_hint, "field 'hint'");
  }

  @Override public void unbind(T target) {
    target.tuanGouList = null;
    target.hint = null;
  }
}
