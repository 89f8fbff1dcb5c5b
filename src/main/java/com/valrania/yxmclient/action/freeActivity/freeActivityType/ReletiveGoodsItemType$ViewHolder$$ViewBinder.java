/*
 * Fills the nine view fields of a ReletiveGoodsItemType.ViewHolder from an item_goodsproject row,
 * and clears them again. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's class name, so the class name and the field names must match that holder.
 */
package com.valrania.yxmclient.action.freeActivity.freeActivityType;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.RoundImageView.RoundedImageView;

public class ReletiveGoodsItemType$ViewHolder$$ViewBinder<T extends ReletiveGoodsItemType.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The ids are resolved one after another through a single local. The picture must be a
   * RoundedImageView and the root must be a RelativeLayout. findRequiredView throws for a missing
   * id and castView throws for a wrong type; the quoted field text labels that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_project_pic, "field 'ivProjectPic'");
    target.ivProjectPic = (RoundedImageView) finder.castView(view, R.id.iv_project_pic, "field 'ivProjectPic'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
    target.tvProjectName = (TextView) finder.castView(view, R.id.tv_project_name, "field 'tvProjectName'");
    view = finder.findRequiredView(source, R.id.tv_project_doctor, "field 'tvProjectDoctor'");
    target.tvProjectDoctor = (TextView) finder.castView(view, R.id.tv_project_doctor, "field 'tvProjectDoctor'");
    view = finder.findRequiredView(source, R.id.iv_money, "field 'ivMoney'");
    target.ivMoney = (TextView) finder.castView(view, R.id.iv_money, "field 'ivMoney'");
    view = finder.findRequiredView(source, R.id.tv_project_money, "field 'tvProjectMoney'");
    target.tvProjectMoney = (TextView) finder.castView(view, R.id.tv_project_money, "field 'tvProjectMoney'");
    view = finder.findRequiredView(source, R.id.tv_project_old_money, "field 'tvProjectOldMoney'");
    target.tvProjectOldMoney = (TextView) finder.castView(view, R.id.tv_project_old_money, "field 'tvProjectOldMoney'");
    view = finder.findRequiredView(source, R.id.tv_appointment_count, "field 'tvAppointmentCount'");
    target.tvAppointmentCount = (TextView) finder.castView(view, R.id.tv_appointment_count, "field 'tvAppointmentCount'");
    // line is a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.project_root, "field 'projectRoot'");
    target.projectRoot = (RelativeLayout) finder.castView(view, R.id.project_root, "field 'projectRoot'");
  }

  /**
   * Every field is nulled so the holder keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivProjectPic = null;
    target.tvProjectName = null;
    target.tvProjectDoctor = null;
    target.ivMoney = null;
    target.tvProjectMoney = null;
    target.tvProjectOldMoney = null;
    target.tvAppointmentCount = null;
    target.line = null;
    target.projectRoot = null;
  }
}
