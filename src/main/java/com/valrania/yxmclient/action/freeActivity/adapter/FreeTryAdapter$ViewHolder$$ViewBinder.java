/*
 * Fills the ten view fields of a FreeTryAdapter row holder from the row layout and clears them
 * again. bind looks up each id through the Finder as a required view and casts it to the field's
 * type. unbind nulls the same fields so the holder stops referencing the row's views.
 */
package com.valrania.yxmclient.action.freeActivity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.CountDownTime.CountdownView;

public class FreeTryAdapter$ViewHolder$$ViewBinder<T extends FreeTryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted strings name each target field and are handed to the Finder with the id, so a
   * missing view or a failed cast can be reported against the field it was meant for.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.active_img, "field 'activeImg'");
    target.activeImg = finder.castView(view, R.id.active_img, "field 'activeImg'");
    view = finder.findRequiredView(source, R.id.active_out_time, "field 'activeOutTime'");
    // activeOutTime is declared as a plain View, so the found view is stored without a cast.
    target.activeOutTime = view;
    view = finder.findRequiredView(source, R.id.active_status, "field 'activeStatus'");
    target.activeStatus = finder.castView(view, R.id.active_status, "field 'activeStatus'");
    view = finder.findRequiredView(source, R.id.active_name, "field 'activeName'");
    target.activeName = finder.castView(view, R.id.active_name, "field 'activeName'");
    view = finder.findRequiredView(source, R.id.active_num, "field 'activeNum'");
    target.activeNum = finder.castView(view, R.id.active_num, "field 'activeNum'");
    view = finder.findRequiredView(source, R.id.cv_countdownView, "field 'cvCountdownView'");
    target.cvCountdownView = finder.castView(view, R.id.cv_countdownView, "field 'cvCountdownView'");
    view = finder.findRequiredView(source, R.id.txt_day, "field 'txtDay'");
    target.txtDay = finder.castView(view, R.id.txt_day, "field 'txtDay'");
    view = finder.findRequiredView(source, R.id.txt_count, "field 'txtCount'");
    target.txtCount = finder.castView(view, R.id.txt_count, "field 'txtCount'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.lin_time, "field 'linTime'");
    target.linTime = finder.castView(view, R.id.lin_time, "field 'linTime'");
  }

  /**
   * Clears exactly the fields bind sets; a field added to one method and not the other would leave
   * a stale view reference behind.
   */
  @Override public void unbind(T target) {
    target.activeImg = null;
    target.activeOutTime = null;
    target.activeStatus = null;
    target.activeName = null;
    target.activeNum = null;
    target.cvCountdownView = null;
    target.txtDay = null;
    target.txtCount = null;
    target.txtTitle = null;
    target.linTime = null;
  }
}
