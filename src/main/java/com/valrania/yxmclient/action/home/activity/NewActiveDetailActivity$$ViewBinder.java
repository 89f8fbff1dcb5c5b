/*
 * Fills NewActiveDetailActivity's view fields from its layout and later clears them. bind looks up
 * each id through the finder with findRequiredView, so every one of these views must exist in the
 * layout. It casts each view into the matching field. For the three clickable title views it also
 * installs a listener that forwards the click to target.onClick, which then branches on the view
 * id. unbind nulls the same twelve fields, so the activity drops its view references once it is
 * torn down.
 */
package com.valrania.yxmclient.action.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.CommentView;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

public class NewActiveDetailActivity$$ViewBinder<T extends com.valrania.yxmclient.action.home.activity.NewActiveDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.iv_title_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitleLeft = finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
    // The description string names both the field and the onClick method, so a lookup or cast
    // failure for this id reports both uses.
    view = finder.findRequiredView(source, R.id.lay_title_left, "field 'layTitleLeft' and method 'onClick'");
    target.layTitleLeft = finder.castView(view, R.id.lay_title_left, "field 'layTitleLeft'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = finder.castView(view, R.id.tv_title_close, "field 'tvClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The share button is the third and last view wired to onClick; the other views only get field
    // assignments.
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onClick'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_right1, "field 'ivTitleRight1'");
    target.ivTitleRight1 = finder.castView(view, R.id.iv_title_right1, "field 'ivTitleRight1'");
    view = finder.findRequiredView(source, R.id.lay_title_right, "field 'layTitleRight'");
    target.layTitleRight = finder.castView(view, R.id.lay_title_right, "field 'layTitleRight'");
    view = finder.findRequiredView(source, R.id.lv_comment, "field 'lvComment'");
    target.lvComment = finder.castView(view, R.id.lv_comment, "field 'lvComment'");
    view = finder.findRequiredView(source, R.id.stl_refresh, "field 'stlRefresh'");
    target.stlRefresh = finder.castView(view, R.id.stl_refresh, "field 'stlRefresh'");
    view = finder.findRequiredView(source, R.id.comment_view, "field 'commentView'");
    target.commentView = finder.castView(view, R.id.comment_view, "field 'commentView'");
  }

  @Override
  public void unbind(T target) {
    target.tvLeft = null;
    target.tvTitleLeft = null;
    target.layTitleLeft = null;
    target.tvClose = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.ivTitleRight1 = null;
    target.layTitleRight = null;
    target.lvComment = null;
    target.stlRefresh = null;
    target.commentView = null;
  }
}
