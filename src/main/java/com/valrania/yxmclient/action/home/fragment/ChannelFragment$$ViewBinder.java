/*
 * Wires ChannelFragment's lvProject field to the view with id lv_project, failing when that view
 * is absent, and sets the field back to null on unbind so the fragment stops holding the view.
 */
package com.valrania.yxmclient.action.home.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class ChannelFragment$$ViewBinder<T extends ChannelFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_project, "field 'lvProject'");
    target.lvProject = finder.castView(view, R.id.lv_project, "field 'lvProject'");
  }

  @Override
  public void unbind(T target) {
    target.lvProject = null;
  }
}
