/*
 * Connects the fast-login fragment's layout to its fields and its click handler. bind looks up the
 * phone field, the code button and the code input by id and casts them into the target's fields.
 * It sends clicks on the code button, the login button and the clear button to the target's one
 * onClick, which switches on the view id. unbind nulls the three field references, and the click
 * listeners stay on the views.
 */
package com.valrania.yxmclient.action.splash;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class FastLoginFragment$$ViewBinder<T extends FastLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument names the field or method in the error raised when the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onClick'");
    target.getcode = finder.castView(view, R.id.getcode, "field 'getcode'");
    // A debouncing listener ignores repeat clicks that arrive before the main thread re-enables
    // clicking, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.code_input, "field 'codeInput'");
    target.codeInput = finder.castView(view, R.id.code_input, "field 'codeInput'");
    // login_btn and delete_username are bound only for clicks, so they get no field and unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_username, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.phone = null;
    target.getcode = null;
    target.codeInput = null;
  }
}
