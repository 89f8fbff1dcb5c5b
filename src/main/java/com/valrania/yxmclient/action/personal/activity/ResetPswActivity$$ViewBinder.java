/*
 * Wires ResetPswActivity's views and clicks. bind looks up each id in the source and stores six
 * views into the target's fields. It also attaches click listeners that all forward to the
 * target's single onClick, which switches on the view id. unbind is meant to follow bind and
 * clears only the fields bind assigned.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class ResetPswActivity$$ViewBinder<T extends com.valrania.yxmclient.action.personal.activity.ResetPswActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string if the id is absent from
    // source, so every id bound here must exist in the layout. castView then casts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.mobile_input, "field 'mobileInput'");
    target.mobileInput = finder.castView(view, R.id.mobile_input, "field 'mobileInput'");
    view = finder.findRequiredView(source, R.id.code_input, "field 'codeInput'");
    target.codeInput = finder.castView(view, R.id.code_input, "field 'codeInput'");
    view = finder.findRequiredView(source, R.id.password_input, "field 'passwordInput'");
    target.passwordInput = finder.castView(view, R.id.password_input, "field 'passwordInput'");
    view = finder.findRequiredView(source, R.id.queren_password_input, "field 'querenPasswordInput'");
    target.querenPasswordInput = finder.castView(view, R.id.queren_password_input, "field 'querenPasswordInput'");
    // The get-code view is both stored and clickable, so one lookup serves the field and the
    // listener. The remaining ids below are click targets only and are not kept in fields.
    view = finder.findRequiredView(source, R.id.getcode, "field 'getcodeBtn' and method 'onClick'");
    target.getcodeBtn = finder.castView(view, R.id.getcode, "field 'getcodeBtn'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reset_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_username, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_psw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_queren_psw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field bind assigned, so the activity stops holding those views. The five
   * click-only ids have no field and need nothing here, and their listeners stay attached to the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.mobileInput = null;
    target.codeInput = null;
    target.passwordInput = null;
    target.querenPasswordInput = null;
    target.getcodeBtn = null;
  }
}
