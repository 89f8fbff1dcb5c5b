/*
 * Attaches GoodResultsFragment's RecyclerView field tuanGouList to the required view
 * rv_collect_list and nulls it on unbind. The fragment finds its other views by id instead.
 */
package com.valrania.yxmclient.action.shopping.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class GoodResultsFragment$$ViewBinder<T extends com.valrania.yxmclient.action.shopping.fragment.GoodResultsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_collect_list, "field 'tuanGouList'");
    target.tuanGouList = (RecyclerView) finder.castView(view, R.id.rv_collect_list, "field 'tuanGouList'");
  }

  @Override public void unbind(T target) {
    target.tuanGouList = null;
  }
}
