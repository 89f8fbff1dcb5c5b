/*
 * Looks up the five views of an activity list row by id and stores them in the holder's fields,
 * and clears them again on unbind. bind must run before any holder field is read. Each lookup uses
 * findRequiredView, so a row layout that lacks one of these ids fails at bind time, and the quoted
 * field name appears in the message.
 */
package com.valrania.yxmclient.action.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class ActiveAdapter$ViewHolder$$ViewBinder<T extends ActiveAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.active_img, "field 'activeImg'");
    target.activeImg = finder.castView(view, R.id.active_img, "field 'activeImg'");
    view = finder.findRequiredView(source, R.id.active_out_time, "field 'activeOutTime'");
    // activeOutTime is declared as a plain View in the holder, so it is stored without a cast.
    target.activeOutTime = view;
    view = finder.findRequiredView(source, R.id.active_status, "field 'activeStatus'");
    target.activeStatus = finder.castView(view, R.id.active_status, "field 'activeStatus'");
    view = finder.findRequiredView(source, R.id.active_name, "field 'activeName'");
    target.activeName = finder.castView(view, R.id.active_name, "field 'activeName'");
    view = finder.findRequiredView(source, R.id.active_num, "field 'activeNum'");
    target.activeNum = finder.castView(view, R.id.active_num, "field 'activeNum'");
  }

  @Override
  public void unbind(T target) {
    target.activeImg = null;
    target.activeOutTime = null;
    target.activeStatus = null;
    target.activeName = null;
    target.activeNum = null;
  }
}
