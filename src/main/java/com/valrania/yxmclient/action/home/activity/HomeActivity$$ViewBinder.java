/*
 * Binds the tabs radio group and the first tab button into a HomeActivity target and fails if
 * either view is missing; unbind clears both fields.
 */
package com.valrania.yxmclient.action.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class HomeActivity$$ViewBinder<T extends com.valrania.yxmclient.action.home.activity.HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rb_1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb_1, "field 'rb1'");
    view = (View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
  }

  @Override
  public void unbind(T target) {
    target.rb1 = null;
    target.tabs = null;
  }
}
