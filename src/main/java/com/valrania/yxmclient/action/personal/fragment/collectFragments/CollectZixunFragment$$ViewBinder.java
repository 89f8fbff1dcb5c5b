/*
 * Copies the list view and hint text view that CollectZixunFragment reads into its fields when
 * bind runs, failing through the finder if either id is absent from the source view. unbind nulls
 * both fields again so the fragment keeps no stale views.
 */
package com.valrania.yxmclient.action.personal.fragment.collectFragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class CollectZixunFragment$$ViewBinder<T extends CollectZixunFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_collect_list, "field 'zixunList'");
    target.zixunList = finder.castView(view, R.id.rv_collect_list, "field 'zixunList'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'hint'");
    target.hint = finder.castView(view, R.id.tv_hint, "field 'hint'");
  }

  @Override
  public void unbind(T target) {
    target.zixunList = null;
    target.hint = null;
  }
}
