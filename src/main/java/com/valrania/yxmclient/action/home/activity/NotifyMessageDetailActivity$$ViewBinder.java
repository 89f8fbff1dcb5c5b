/*
 * Connects the detail screen's views to its fields and its click handler. For each id it looks up
 * a view that must exist, casts it into the matching field on the target, and gives the three
 * clickable views debounced listeners that all call the target's single onClick. bind must run
 * before the activity touches these fields, and unbind clears the six fields again.
 */
package com.valrania.yxmclient.action.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.WrapListView;

public class NotifyMessageDetailActivity$$ViewBinder<T extends NotifyMessageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports an error naming the quoted field if source lacks this id, so a
    // layout without the view fails at bind time and not later with a null field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.message_icon, "field 'messageIcon'");
    target.messageIcon = finder.castView(view, R.id.message_icon, "field 'messageIcon'");
    view = finder.findRequiredView(source, R.id.first_content, "field 'firstContent'");
    target.firstContent = finder.castView(view, R.id.first_content, "field 'firstContent'");
    view = finder.findRequiredView(source, R.id.wlv_message, "field 'wlvMessage'");
    target.wlvMessage = finder.castView(view, R.id.wlv_message, "field 'wlvMessage'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.tv_comment_submit, "field 'commentSubmit' and method 'onClick'");
    target.commentSubmit = finder.castView(view, R.id.tv_comment_submit, "field 'commentSubmit'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on submit posts one
    // reply and not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and go-to-detail views get only a listener and are not stored in a field, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_to_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls only the field references and leaves the listeners on the views.
    target.tvTitle = null;
    target.messageIcon = null;
    target.firstContent = null;
    target.wlvMessage = null;
    target.etComment = null;
    target.commentSubmit = null;
  }
}
