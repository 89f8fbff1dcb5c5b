/*
 * Fills a NotifyMessageAdapter.ViewHolder with its four row views and clears them again. bind
 * looks up each id under source, casts the view to the field's type and assigns it. unbind sets
 * every field back to null.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class NotifyMessageAdapter$ViewHolder$$ViewBinder<T extends NotifyMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the row
    // layout, so all four ids must exist.
    view = finder.findRequiredView(source, R.id.notify_icon, "field 'notifyIcon'");
    target.notifyIcon = finder.castView(view, R.id.notify_icon, "field 'notifyIcon'");
    view = finder.findRequiredView(source, R.id.notify_content, "field 'notifyContent'");
    target.notifyContent = finder.castView(view, R.id.notify_content, "field 'notifyContent'");
    view = finder.findRequiredView(source, R.id.notify_time, "field 'notifyTime'");
    target.notifyTime = finder.castView(view, R.id.notify_time, "field 'notifyTime'");
    view = finder.findRequiredView(source, R.id.read_tag, "field 'readTag'");
    target.readTag = finder.castView(view, R.id.read_tag, "field 'readTag'");
  }

  @Override public void unbind(T target) {
    target.notifyIcon = null;
    target.notifyContent = null;
    target.notifyTime = null;
    target.readTag = null;
  }
}
