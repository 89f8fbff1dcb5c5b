/*
 * Binds only tieziList, finding the list view by id as a required view and casting it, and unbind
 * sets it to null; the fragment looks up its hint view itself.
 */
package com.valrania.yxmclient.action.personal.fragment.collectFragments;

import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class CollectTieziFragment$$ViewBinder<T extends CollectTieziFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_collect_list, "field 'tieziList'");
    target.tieziList = finder.castView(view, R.id.rv_collect_list, "field 'tieziList'");
  }

  @Override public void unbind(T target) {
    target.tieziList = null;
  }
}
