/*
 * Copies the four views a GroupAdapter row needs into its ViewHolder fields and clears them again:
 * bind looks up each id in the source view and casts it to the field's type, and unbind sets the
 * same fields back to null.
 */
package com.valrania.yxmclient.action.piyouhui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valrania.yxmclient.R;

public class GroupAdapter$ViewHolder$$ViewBinder<T extends GroupAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row layout and puts the quoted field
    // name into that error, so the layout must contain group_name, attention_to_group, group_icon
    // and group_desc.
    view = finder.findRequiredView(source, R.id.group_name, "field 'groupName'");
    target.groupName = finder.castView(view, R.id.group_name, "field 'groupName'");
    view = finder.findRequiredView(source, R.id.attention_to_group, "field 'attentionGroup'");
    target.attentionGroup = finder.castView(view, R.id.attention_to_group, "field 'attentionGroup'");
    view = finder.findRequiredView(source, R.id.group_icon, "field 'group_icon'");
    target.group_icon = finder.castView(view, R.id.group_icon, "field 'group_icon'");
    view = finder.findRequiredView(source, R.id.group_desc, "field 'group_desc'");
    target.group_desc = finder.castView(view, R.id.group_desc, "field 'group_desc'");
  }

  @Override
  public void unbind(T target) {
    target.groupName = null;
    target.attentionGroup = null;
    target.group_icon = null;
    target.group_desc = null;
  }
}
