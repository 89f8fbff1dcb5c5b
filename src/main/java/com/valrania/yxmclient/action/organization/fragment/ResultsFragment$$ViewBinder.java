/*
 * Binds ResultsFragment's tab strip and pager fields to the views with ids tab_org_type and
 * id_viewpager under the given source, failing if either is missing. unbind sets both back to
 * null, so the fragment keeps no views once its view is gone.
 */
package com.valrania.yxmclient.action.organization.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class ResultsFragment$$ViewBinder<T extends ResultsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_org_type, "field 'tabOrgType'");
    target.tabOrgType = finder.castView(view, R.id.tab_org_type, "field 'tabOrgType'");
    view = finder.findRequiredView(source, R.id.id_viewpager, "field 'idViewpager'");
    target.idViewpager = finder.castView(view, R.id.id_viewpager, "field 'idViewpager'");
  }

  @Override public void unbind(T target) {
    target.tabOrgType = null;
    target.idViewpager = null;
  }
}
