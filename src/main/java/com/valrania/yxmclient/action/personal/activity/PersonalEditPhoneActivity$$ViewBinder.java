/*
 * Attaches the phone-binding screen's views and click handlers to its activity. bind looks up each
 * view by id and stores four of them in the activity's fields. Clicks on the code button, the
 * title-bar back area and the confirm button all go to the activity's one onClick, which tells
 * them apart by view id. unbind clears the four fields.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class PersonalEditPhoneActivity$$ViewBinder<T extends com.valrania.yxmclient.action.personal.activity.PersonalEditPhoneActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView fails with an error naming the quoted field when the id is absent, so a
    // layout missing any of these views stops binding here.
    View view = (View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = ((TextView)finder.castView(view, R.id.tv_title, "field 'tvTitle'"));
    view = (View)finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = ((EditText)finder.castView(view, R.id.et_phone, "field 'etPhone'"));
    view = (View)finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = ((EditText)finder.castView(view, R.id.et_code, "field 'etCode'"));
    view = (View)finder.findRequiredView(source, R.id.bt_getcode, "field 'getCode' and method 'onClick'");
    target.getCode = ((Button)finder.castView(view, R.id.bt_getcode, "field 'getCode'"));
    // The debouncing listener drops repeat clicks that arrive in quick succession, which limits
    // duplicate code requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    ((View)finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    ((View)finder.findRequiredView(source, R.id.bt_sure, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  public void unbind(T target)
  {
    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.getCode = null;
  }
}
