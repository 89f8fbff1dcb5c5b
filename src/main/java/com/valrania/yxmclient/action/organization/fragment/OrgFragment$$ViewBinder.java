/*
 * Wires OrgFragment to its layout. It fills four view fields and routes clicks on the two
 * title-bar areas to the fragment's onClick. Unbinding clears the fields only.
 */
package com.valrania.yxmclient.action.organization.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class OrgFragment$$ViewBinder<T extends OrgFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitleLeft = finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
    view = finder.findRequiredView(source, R.id.tab_org_type, "field 'tabOrgType'");
    target.tabOrgType = finder.castView(view, R.id.tab_org_type, "field 'tabOrgType'");
    view = finder.findRequiredView(source, R.id.id_viewpager, "field 'idViewpager'");
    target.idViewpager = finder.castView(view, R.id.id_viewpager, "field 'idViewpager'");
    view = finder.findRequiredView(source, R.id.org_div, "field 'orgDiv'");
    // orgDiv is kept as a plain View, so no cast is needed; OrgFragment only changes its height.
    target.orgDiv = view;
    // Both title areas share one handler that tells them apart by view id. The debouncing listener
    // drops repeated taps that arrive within a short interval.
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lay_title_right, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. The click listeners set in bind stay on their views.
    target.tvTitleLeft = null;
    target.tabOrgType = null;
    target.idViewpager = null;
    target.orgDiv = null;
  }
}
