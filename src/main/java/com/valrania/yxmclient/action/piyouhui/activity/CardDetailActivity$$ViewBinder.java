/*
 * Connects a CardDetailActivity to its layout. bind looks up six views by resource id, stores them
 * in the activity's fields, and sends clicks from four views to the activity's single onClick.
 * unbind clears those fields again. bind has to run before the activity reads any of these fields.
 * Because every lookup is required, a layout that lacks one of the ids makes bind fail, and the
 * quoted text names the field or method that needed it.
 */
package com.valrania.yxmclient.action.piyouhui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

public class CardDetailActivity$$ViewBinder<T extends CardDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // This view fills a field and also gets a click listener, so the description passed to the
    // lookup names both uses.
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onClick'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_right1, "field 'ivTitleRight1' and method 'onClick'");
    target.ivTitleRight1 = finder.castView(view, R.id.iv_title_right1, "field 'ivTitleRight1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_comment, "field 'lvComment'");
    target.lvComment = finder.castView(view, R.id.lv_comment, "field 'lvComment'");
    view = finder.findRequiredView(source, R.id.stl_refresh, "field 'stlRefresh'");
    target.stlRefresh = finder.castView(view, R.id.stl_refresh, "field 'stlRefresh'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    // lay_title_left and tv_comment_submit only get click listeners and have no field, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind clears only the six view fields. The click listeners set in bind stay attached to
    // their views.
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.ivTitleRight1 = null;
    target.lvComment = null;
    target.stlRefresh = null;
    target.etComment = null;
  }
}
