/*
 * Copies the two views of a followed-group row into AttenGroupAdapter.ViewHolder and clears them
 * again on unbind.
 */
package com.valrania.yxmclient.action.piyouhui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class AttenGroupAdapter$ViewHolder$$ViewBinder<T extends AttenGroupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in source, failing with an error naming the field if the layout lacks it,
   * then cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_name, "field 'groupName'");
    target.groupName = finder.castView(view, R.id.group_name, "field 'groupName'");
    view = finder.findRequiredView(source, R.id.group_icon, "field 'group_icon'");
    target.group_icon = finder.castView(view, R.id.group_icon, "field 'group_icon'");
  }

  /**
   * Nulls both fields so the holder keeps no views.
   */
  @Override public void unbind(T target) {
    target.groupName = null;
    target.group_icon = null;
  }
}
