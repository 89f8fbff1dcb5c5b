/*
 * Assigns the three view fields of NoticeAdapter.ViewHolder from views found by id in a source,
 * throwing through findRequiredView if an id is absent; unbind sets the same three fields back to
 * null.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class NoticeAdapter$ViewHolder$$ViewBinder<T extends NoticeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string in each call names the field and appears in the error when the view is
   * missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_unread, "field 'unread'");
    target.unread = finder.castView(view, R.id.msg_unread, "field 'unread'");
    view = finder.findRequiredView(source, R.id.tv_notice_content, "field 'notice_content'");
    target.notice_content = finder.castView(view, R.id.tv_notice_content, "field 'notice_content'");
    view = finder.findRequiredView(source, R.id.tv_notice_time, "field 'notice_time'");
    target.notice_time = finder.castView(view, R.id.tv_notice_time, "field 'notice_time'");
  }

  @Override public void unbind(T target) {
    target.unread = null;
    target.notice_content = null;
    target.notice_time = null;
  }
}
