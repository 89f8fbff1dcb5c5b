/*
 * Assigns the reply row's content, time and delete TextViews to a WBDetailAdapter.ViewHolder, each
 * found by id under source and cast to the field's type. unbind sets all three back to null.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class WBDetailAdapter$ViewHolder$$ViewBinder<T extends WBDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with the quoted field description in its error when the id is missing
    // from the row layout.
    view = finder.findRequiredView(source, R.id.write_back_content, "field 'writeBackContent'");
    target.writeBackContent = finder.castView(view, R.id.write_back_content, "field 'writeBackContent'");
    view = finder.findRequiredView(source, R.id.write_back_time, "field 'writeBackTime'");
    target.writeBackTime = finder.castView(view, R.id.write_back_time, "field 'writeBackTime'");
    view = finder.findRequiredView(source, R.id.write_back_delete, "field 'writeBackDelete'");
    target.writeBackDelete = finder.castView(view, R.id.write_back_delete, "field 'writeBackDelete'");
  }

  @Override public void unbind(T target) {
    target.writeBackContent = null;
    target.writeBackTime = null;
    target.writeBackDelete = null;
  }
}
