/*
 * Finds the required rv_collect_list view in the source, casts it and assigns it to the fragment's
 * tieziList field. Unbind resets the field to null.
 */
package com.valrania.yxmclient.action.home.fragment.searchFragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class SearchTieziFragment$$ViewBinder<T extends SearchTieziFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_collect_list, "field 'tieziList'");
    target.tieziList = finder.castView(view, R.id.rv_collect_list, "field 'tieziList'");
  }

  @Override public void unbind(T target) {
    // Lets the destroyed list view go by dropping the fragment's reference to it.
    target.tieziList = null;
  }
}
