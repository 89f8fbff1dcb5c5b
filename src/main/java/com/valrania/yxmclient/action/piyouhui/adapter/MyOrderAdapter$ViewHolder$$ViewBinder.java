/*
 * Binds the three order-row views of MyOrderAdapter.ViewHolder with ButterKnife. bind finds each
 * view by its id in the source through the finder, which requires the view to exist, and casts it
 * into the matching holder field. unbind sets the same three fields back to null so the holder
 * stops holding the views.
 */
package com.valrania.yxmclient.action.piyouhui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class MyOrderAdapter$ViewHolder$$ViewBinder<T extends MyOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_order_pic, "field 'ivOrderPic'");
    target.ivOrderPic = finder.castView(view, R.id.iv_order_pic, "field 'ivOrderPic'");
    view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'");
    target.tvOrderName = finder.castView(view, R.id.tv_order_name, "field 'tvOrderName'");
    view = finder.findRequiredView(source, R.id.tv_order_doctor, "field 'tvOrderDoctor'");
    target.tvOrderDoctor = finder.castView(view, R.id.tv_order_doctor, "field 'tvOrderDoctor'");
  }

  @Override
  public void unbind(T target) {
    target.ivOrderPic = null;
    target.tvOrderName = null;
    target.tvOrderDoctor = null;
  }
}
