/*
 * Attaches the settings screen's views and click handlers to its activity. bind stores the title,
 * notification checkbox, version label and cache-size label in the activity's fields, then points
 * eight clickable views at the activity's single onClick, which dispatches by view id. unbind
 * clears only those four fields.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class PersonalSettingActivity$$ViewBinder<T extends com.valrania.yxmclient.action.personal.activity.PersonalSettingActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView fails with an error naming the quoted field or method when the id is
    // missing from the layout, so every one of these views must exist for binding to finish.
    View view = (View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = ((TextView)finder.castView(view, R.id.tv_title, "field 'tvTitle'"));
    view = (View)finder.findRequiredView(source, R.id.tb_notify, "field 'tbNotify'");
    target.tbNotify = ((CheckBox)finder.castView(view, R.id.tb_notify, "field 'tbNotify'"));
    view = (View)finder.findRequiredView(source, R.id.tv_show_version, "field 'tvShowVersion'");
    target.tvShowVersion = ((TextView)finder.castView(view, R.id.tv_show_version, "field 'tvShowVersion'"));
    view = (View)finder.findRequiredView(source, R.id.tv_cache_size, "field 'tvCacheSize'");
    target.tvCacheSize = ((TextView)finder.castView(view, R.id.tv_cache_size, "field 'tvCacheSize'"));
    ((View)finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    ((View)finder.findRequiredView(source, R.id.tv_reset_psw, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    ((View)finder.findRequiredView(source, R.id.tv_edit_info, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    ((View)finder.findRequiredView(source, R.id.tv_address, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    ((View)finder.findRequiredView(source, R.id.tv_share_to, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    ((View)finder.findRequiredView(source, R.id.tv_logout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    ((View)finder.findRequiredView(source, R.id.tv_check_version, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    ((View)finder.findRequiredView(source, R.id.tv_cache, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }

  /**
   * The click listeners attached in bind are left on their views; only the field references are
   * released.
   */
  public void unbind(T target)
  {
    target.tvTitle = null;
    target.tbNotify = null;
    target.tvShowVersion = null;
    target.tvCacheSize = null;
  }
}
