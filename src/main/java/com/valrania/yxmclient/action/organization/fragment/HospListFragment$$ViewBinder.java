/*
 * Binds the hospital list fragment's drop-down menu field to the view with id dropDownMenu when
 * the fragment binds, and sets the field back to null on unbind.
 */
package com.valrania.yxmclient.action.organization.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.DropDownMenu;

public class HospListFragment$$ViewBinder<T extends HospListFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is looked up as required, so binding fails at this point instead of leaving the
    // field null when the layout lacks it.
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
  }

  @Override
  public void unbind(T target) {
    target.dropDownMenu = null;
  }
}
