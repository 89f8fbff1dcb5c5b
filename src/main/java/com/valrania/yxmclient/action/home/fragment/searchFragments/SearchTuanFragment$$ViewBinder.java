/*
 * Fetches the required rv_collect_list view from the source, casts it and keeps it in the
 * fragment's tuanGouList field. Unbind nulls the field again.
 */
package com.valrania.yxmclient.action.home.fragment.searchFragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class SearchTuanFragment$$ViewBinder<T extends SearchTuanFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_collect_list, "field 'tuanGouList'");
    target.tuanGouList = finder.castView(view, R.id.rv_collect_list, "field 'tuanGouList'");
  }

  @Override public void unbind(T target) {
    // Dropping the field keeps the fragment from holding a destroyed list view.
    target.tuanGouList = null;
  }
}
