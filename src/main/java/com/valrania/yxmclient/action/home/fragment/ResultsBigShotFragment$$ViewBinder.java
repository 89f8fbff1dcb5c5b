/*
 * Binds ResultsBigShotFragment's RecyclerView field to the rv_collect_list view on bind and sets
 * it back to null on unbind. The fragment finds its other views by hand.
 */
package com.valrania.yxmclient.action.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class ResultsBigShotFragment$$ViewBinder<T extends ResultsBigShotFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_collect_list, "field 'bigShotsList'");
    target.bigShotsList = (RecyclerView) finder.castView(view, R.id.rv_collect_list, "field 'bigShotsList'");
  }

  @Override public void unbind(T target) {
    target.bigShotsList = null;
  }
}
