/*
 * Looks up the required rv_collect_list view in the source, casts it and stores it in the
 * fragment's diaryList field. Unbind sets that field back to null.
 */
package com.valrania.yxmclient.action.home.fragment.searchFragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class SearchDiaryFragment$$ViewBinder<T extends SearchDiaryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_collect_list, "field 'diaryList'");
    target.diaryList = finder.castView(view, R.id.rv_collect_list, "field 'diaryList'");
  }

  @Override public void unbind(T target) {
    // Clears the reference so the list is not held after the fragment's view is gone.
    target.diaryList = null;
  }
}
