/*
 * Fills the eight view fields of a CommendProjectAdapter row holder from an inflated row, then
 * clears them again. bind looks up each view by resource id in the source, casts it to the field's
 * declared type and stores it on the target. unbind sets every one of those fields back to null,
 * so the holder stops referring to the row's views.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class CommendProjectAdapter$ViewHolder$$ViewBinder<T extends CommendProjectAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the given field description when the id is
    // not in the source. A layout missing any of these ids therefore cannot be bound.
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
    // The divider is stored without a cast because its field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.project_root, "field 'project_root'");
    target.project_root = finder.castView(view, R.id.project_root, "field 'project_root'");
  }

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
