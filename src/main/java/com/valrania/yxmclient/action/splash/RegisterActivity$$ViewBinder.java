/*
 * Connects RegisterActivity's layout views and click handling to an activity instance. bind looks
 * up each required view by id in the source, casts it into the matching field of the target, and
 * gives six views a debouncing click listener that forwards to target.onClick. unbind clears the
 * seven view fields that bind assigned.
 */
package com.valrania.yxmclient.action.splash;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument names the field in the exception message thrown when the id is missing
    // from the layout, so a missing view fails here at bind time instead of surfacing later as a
    // null field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.mobile_input, "field 'mobileInput'");
    target.mobileInput = finder.castView(view, R.id.mobile_input, "field 'mobileInput'");
    view = finder.findRequiredView(source, R.id.code_input, "field 'codeInput'");
    target.codeInput = finder.castView(view, R.id.code_input, "field 'codeInput'");
    view = finder.findRequiredView(source, R.id.password_input, "field 'passwordInput'");
    target.passwordInput = finder.castView(view, R.id.password_input, "field 'passwordInput'");
    view = finder.findRequiredView(source, R.id.cb_xieyi, "field 'cb_xieyi'");
    target.cb_xieyi = finder.castView(view, R.id.cb_xieyi, "field 'cb_xieyi'");
    // The getcode view is both kept in getCodeBtn and wired to onClick, which is why its
    // description names both uses.
    view = finder.findRequiredView(source, R.id.getcode, "field 'getCodeBtn' and method 'onClick'");
    target.getCodeBtn = finder.castView(view, R.id.getcode, "field 'getCodeBtn'");
    // DebouncingOnClickListener ignores a click that arrives before the re-enable posted after the
    // previous click has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onClick'");
    target.xieyi = finder.castView(view, R.id.xieyi, "field 'xieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views only get listeners and no field, because the activity never reads them
    // outside onClick.
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_username, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_psw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the listeners installed in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.mobileInput = null;
    target.codeInput = null;
    target.passwordInput = null;
    target.cb_xieyi = null;
    target.getCodeBtn = null;
    target.xieyi = null;
  }
}
