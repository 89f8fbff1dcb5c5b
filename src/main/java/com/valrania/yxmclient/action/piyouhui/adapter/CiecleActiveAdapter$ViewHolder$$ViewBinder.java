/*
 * Fills a CiecleActiveAdapter.ViewHolder's five view fields from views found by id in the given
 * source, and clears them on unbind. ButterKnife.bind in the holder's constructor reaches this
 * binder.
 */
package com.valrania.yxmclient.action.piyouhui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class CiecleActiveAdapter$ViewHolder$$ViewBinder<T extends CiecleActiveAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids fails during binding rather than
   * leaving a null field. The quoted field name only labels that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.active_img, "field 'activeImg'");
    target.activeImg = finder.castView(view, R.id.active_img, "field 'activeImg'");
    view = finder.findRequiredView(source, R.id.active_out_time, "field 'activeOutTime'");
    // No castView here, because activeOutTime is declared as a plain View.
    target.activeOutTime = view;
    view = finder.findRequiredView(source, R.id.active_status, "field 'activeStatus'");
    target.activeStatus = finder.castView(view, R.id.active_status, "field 'activeStatus'");
    view = finder.findRequiredView(source, R.id.active_name, "field 'activeName'");
    target.activeName = finder.castView(view, R.id.active_name, "field 'activeName'");
    view = finder.findRequiredView(source, R.id.active_num, "field 'activeNum'");
    target.activeNum = finder.castView(view, R.id.active_num, "field 'activeNum'");
  }

  /**
   * Nulls each field set in bind, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.activeImg = null;
    target.activeOutTime = null;
    target.activeStatus = null;
    target.activeName = null;
    target.activeNum = null;
  }
}
