/*
 * Binds the notice list view to the fragment's rvNoticeList field on bind, failing when the layout
 * lacks the view or it is the wrong type, and clears the field on unbind.
 */
package com.valrania.yxmclient.action.personal.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.slideListView.SwipeMenuListView;

public class NoticeFragment$$ViewBinder<T extends com.valrania.yxmclient.action.personal.fragment.NoticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field in any error raised for a missing or mistyped view.
    view = finder.findRequiredView(source, R.id.notice_list, "field 'rvNoticeList'");
    target.rvNoticeList = (SwipeMenuListView) finder.castView(view, R.id.notice_list, "field 'rvNoticeList'");
  }

  @Override
  public void unbind(T target) {
    target.rvNoticeList = null;
  }
}
