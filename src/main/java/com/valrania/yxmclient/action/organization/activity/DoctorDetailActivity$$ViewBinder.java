/*
 * Connects DoctorDetailActivity to its inflated layout. bind looks up each view by resource id and
 * casts it into the matching field. For the tappable views it also installs a debouncing listener
 * that forwards the tap to the activity's single onClick, where a switch on the view id decides
 * what happens. unbind only nulls the fields again, so the activity no longer holds its views; the
 * listeners stay on the views.
 */
package com.valrania.yxmclient.action.organization.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

/**
 * The type parameter lets the same binder serve subclasses of DoctorDetailActivity, since every
 * field and the onClick it touches are reached only through target.
 */
public class DoctorDetailActivity$$ViewBinder<T extends DoctorDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from source, and castView throws if the view is not
   * of the field's type. The quoted description only feeds that error message, so a layout missing
   * any of these ids fails the whole bind rather than leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onClick'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled, so a quick double tap reaches onClick once. target is final so the
    // anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The single view variable is reused for every lookup, so each listener has to be attached
    // before view is reassigned; that is why every tappable view goes lookup, cast, listener in
    // that order.
    view = finder.findRequiredView(source, R.id.lay_title_left, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.lay_title_left, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_call_phone, "field 'callPhone' and method 'onClick'");
    target.callPhone = finder.castView(view, R.id.ll_call_phone, "field 'callPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These display-only views get a field but no listener; the activity fills them later from the
    // doctor detail response.
    view = finder.findRequiredView(source, R.id.bgafl_shanchang, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.bgafl_shanchang, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.iv_doctor_icon, "field 'ivDoctorIcon'");
    target.ivDoctorIcon = finder.castView(view, R.id.iv_doctor_icon, "field 'ivDoctorIcon'");
    view = finder.findRequiredView(source, R.id.tv_jianjie, "field 'tvJianjie'");
    target.tvJianjie = finder.castView(view, R.id.tv_jianjie, "field 'tvJianjie'");
    view = finder.findRequiredView(source, R.id.rl_jigou, "field 'rlJigou' and method 'onClick'");
    target.rlJigou = finder.castView(view, R.id.rl_jigou, "field 'rlJigou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tuangou_container, "field 'tuanGouContainer'");
    target.tuanGouContainer = finder.castView(view, R.id.tuangou_container, "field 'tuanGouContainer'");
    view = finder.findRequiredView(source, R.id.doctor_name, "field 'doctorName'");
    target.doctorName = finder.castView(view, R.id.doctor_name, "field 'doctorName'");
    view = finder.findRequiredView(source, R.id.doctor_title, "field 'doctorTitle'");
    target.doctorTitle = finder.castView(view, R.id.doctor_title, "field 'doctorTitle'");
    view = finder.findRequiredView(source, R.id.ll_doc_goods, "field 'moreGoods' and method 'onClick'");
    target.moreGoods = finder.castView(view, R.id.ll_doc_goods, "field 'moreGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_chat, "field 'chat' and method 'onClick'");
    target.chat = finder.castView(view, R.id.ll_chat, "field 'chat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.atten_num, "field 'attenNum' and method 'onClick'");
    target.attenNum = finder.castView(view, R.id.atten_num, "field 'attenNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fun_num, "field 'funNum' and method 'onClick'");
    target.funNum = finder.castView(view, R.id.fun_num, "field 'funNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_atten, "field 'addAtten' and method 'onClick'");
    target.addAtten = finder.castView(view, R.id.add_atten, "field 'addAtten'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.num1, "field 'num1'");
    target.num1 = finder.castView(view, R.id.num1, "field 'num1'");
    view = finder.findRequiredView(source, R.id.num2, "field 'num2'");
    target.num2 = finder.castView(view, R.id.num2, "field 'num2'");
    view = finder.findRequiredView(source, R.id.num3, "field 'num3'");
    target.num3 = finder.castView(view, R.id.num3, "field 'num3'");
    // menu1 to menu3 have no field on the activity: they are looked up only to attach the click
    // listener, and onClick tells them apart by their ids.
    view = finder.findRequiredView(source, R.id.menu1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Runs when the activity's onDestroy calls ButterKnife.unbind. It clears every field so the
   * activity stops referencing its views. It does not remove the click listeners installed in
   * bind, and menu1 to menu3 need no clearing because they were never stored.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.back = null;
    target.callPhone = null;
    target.mFlowLayout = null;
    target.ivDoctorIcon = null;
    target.tvJianjie = null;
    target.rlJigou = null;
    target.tuanGouContainer = null;
    target.doctorName = null;
    target.doctorTitle = null;
    target.moreGoods = null;
    target.chat = null;
    target.attenNum = null;
    target.funNum = null;
    target.addAtten = null;
    target.num1 = null;
    target.num2 = null;
    target.num3 = null;
  }
}
