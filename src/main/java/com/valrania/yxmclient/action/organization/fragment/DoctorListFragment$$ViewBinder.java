/*
 * Binds the fragment's dropDownMenu field. bind finds R.id.dropDownMenu in the source, and
 * findRequiredView fails if the view is absent, then casts it. unbind sets the field back to null.
 */
package com.valrania.yxmclient.action.organization.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.DropDownMenu;

public class DoctorListFragment$$ViewBinder<T extends com.valrania.yxmclient.action.organization.fragment.DoctorListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
  }

  @Override
  public void unbind(T target) {
    target.dropDownMenu = null;
  }
}
