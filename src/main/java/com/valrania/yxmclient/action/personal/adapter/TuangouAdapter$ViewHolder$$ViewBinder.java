/*
 * Finds each of TuangouAdapter.ViewHolder's views in the item layout by id when ButterKnife binds
 * the holder, and casts them to the field types. On unbind it sets all eight fields back to null,
 * so the holder keeps no view references.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class TuangouAdapter$ViewHolder$$ViewBinder<T extends TuangouAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup here is required: an id that is missing from the layout stops the bind with an
    // error naming the field. This means bindHolder can use any field without a null check.
    view = finder.findRequiredView(source, R.id.iv_project_pic, "field 'ivProjectPic'");
    target.ivProjectPic = finder.castView(view, R.id.iv_project_pic, "field 'ivProjectPic'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName'");
    target.tvProjectName = finder.castView(view, R.id.tv_project_name, "field 'tvProjectName'");
    view = finder.findRequiredView(source, R.id.tv_project_money, "field 'tvProjectMoney'");
    target.tvProjectMoney = finder.castView(view, R.id.tv_project_money, "field 'tvProjectMoney'");
    view = finder.findRequiredView(source, R.id.tv_project_old_money, "field 'tvProjectOldMoney'");
    target.tvProjectOldMoney = finder.castView(view, R.id.tv_project_old_money, "field 'tvProjectOldMoney'");
    view = finder.findRequiredView(source, R.id.tv_appointment_count, "field 'tvAppointmentCount'");
    target.tvAppointmentCount = finder.castView(view, R.id.tv_appointment_count, "field 'tvAppointmentCount'");
    view = finder.findRequiredView(source, R.id.tv_project_doctor, "field 'tv_project_doctor'");
    target.tv_project_doctor = finder.castView(view, R.id.tv_project_doctor, "field 'tv_project_doctor'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The line field is declared as a plain View, so the found view is assigned as it is, without
    // a cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.project_root, "field 'project_root'");
    target.project_root = finder.castView(view, R.id.project_root, "field 'project_root'");
  }

  /**
   * Clears exactly the fields assigned in bind, in the same order.
   */
  @Override public void unbind(T target) {
    target.ivProjectPic = null;
    target.tvProjectName = null;
    target.tvProjectMoney = null;
    target.tvProjectOldMoney = null;
    target.tvAppointmentCount = null;
    target.tv_project_doctor = null;
    target.line = null;
    target.project_root = null;
  }
}
