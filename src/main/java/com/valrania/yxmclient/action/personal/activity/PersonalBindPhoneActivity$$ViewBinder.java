/*
 * Connects the phone-binding screen's views to a PersonalBindPhoneActivity. bind finds each
 * required view by id in source. It stores the title, the phone, code and password inputs, the
 * get-code label and the right title label on target. It sets debouncing click listeners that
 * forward to target.onClick on the get-code label, the back area, the confirm button and the two
 * clear buttons. unbind nulls the six stored fields.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class PersonalBindPhoneActivity$$ViewBinder<T extends com.valrania.yxmclient.action.personal.activity.PersonalBindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = (EditText) finder.castView(view, R.id.et_code, "field 'etCode'");
    // getcode is both stored and clickable, because the activity later passes this label to
    // PersonalLogic.waitCodeAsyn.
    view = finder.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onClick'");
    target.getcode = (TextView) finder.castView(view, R.id.getcode, "field 'getcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right title label is stored under the name tvSkip, and no click listener is set on it.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvSkip'");
    target.tvSkip = (TextView) finder.castView(view, R.id.tv_title_right, "field 'tvSkip'");
    view = finder.findRequiredView(source, R.id.et_paw, "field 'etPaw'");
    target.etPaw = (EditText) finder.castView(view, R.id.et_paw, "field 'etPaw'");
    // lay_title_left, bt_sure, delete_username and delete_psw are looked up only to attach
    // listeners. They have no fields, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_sure, "method 'onClick'");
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
  }

  /**
   * The listeners stay on the views; only the activity's field references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.getcode = null;
    target.tvSkip = null;
    target.etPaw = null;
  }
}
