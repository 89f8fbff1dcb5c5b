/*
 * Fills all seventeen view fields of a doctor list row holder, from the icon and name to two goods
 * rows and a good-at line. Each field is found by id in the source and then cast to the field's
 * type. No click listeners are set here. unbind nulls the same seventeen fields, so the holder
 * holds no views after release.
 */
package com.valrania.yxmclient.action.organization.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.BGAFlowLayout;

public class DoctorAdapter$ViewHolder$$ViewBinder<T extends com.valrania.yxmclient.action.organization.adapter.DoctorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id stops binding with this description, so every row layout used with
    // DoctorAdapter must contain all seventeen ids.
    view = finder.findRequiredView(source, R.id.doc_icon, "field 'docIcon'");
    // castView fails with the description when the found view is not of the field's type, such as
    // a non-ImageView under doc_icon.
    target.docIcon = finder.castView(view, R.id.doc_icon, "field 'docIcon'");
    view = finder.findRequiredView(source, R.id.doc_name, "field 'docName'");
    target.docName = finder.castView(view, R.id.doc_name, "field 'docName'");
    // Field names do not always follow the ids: doc_job_title fills docTitle and doc_job_time
    // fills docJobTime.
    view = finder.findRequiredView(source, R.id.doc_job_title, "field 'docTitle'");
    target.docTitle = finder.castView(view, R.id.doc_job_title, "field 'docTitle'");
    view = finder.findRequiredView(source, R.id.doc_job_time, "field 'docJobTime'");
    target.docJobTime = finder.castView(view, R.id.doc_job_time, "field 'docJobTime'");
    view = finder.findRequiredView(source, R.id.doc_score, "field 'docScore'");
    target.docScore = finder.castView(view, R.id.doc_score, "field 'docScore'");
    // The hospital name view uses the id doc_hosp and the field docHos.
    view = finder.findRequiredView(source, R.id.doc_hosp, "field 'docHos'");
    target.docHos = finder.castView(view, R.id.doc_hosp, "field 'docHos'");
    view = finder.findRequiredView(source, R.id.doc_goods_fl, "field 'docGoodsFl'");
    target.docGoodsFl = finder.castView(view, R.id.doc_goods_fl, "field 'docGoodsFl'");
    // doc_preference_count fills goodsCount, the text that DoctorAdapter sets from the bean's
    // goods number.
    view = finder.findRequiredView(source, R.id.doc_preference_count, "field 'goodsCount'");
    target.goodsCount = finder.castView(view, R.id.doc_preference_count, "field 'goodsCount'");
    // The first goods row comes from doc_tehui_container, while the second uses
    // goods_information2. DoctorAdapter toggles the visibility of these two containers.
    view = finder.findRequiredView(source, R.id.doc_tehui_container, "field 'goodsInformation'");
    target.goodsInformation = finder.castView(view, R.id.doc_tehui_container, "field 'goodsInformation'");
    view = finder.findRequiredView(source, R.id.goods_information2, "field 'goodsInformation2'");
    target.goodsInformation2 = finder.castView(view, R.id.goods_information2, "field 'goodsInformation2'");
    // Names, intros and prices are bound in pairs, each suffix 1 belonging to the first goods row
    // and suffix 2 to the second.
    view = finder.findRequiredView(source, R.id.good_name1, "field 'goodName1'");
    target.goodName1 = finder.castView(view, R.id.good_name1, "field 'goodName1'");
    view = finder.findRequiredView(source, R.id.good_name2, "field 'goodName2'");
    target.goodName2 = finder.castView(view, R.id.good_name2, "field 'goodName2'");
    view = finder.findRequiredView(source, R.id.good_info1, "field 'goodInfo1'");
    target.goodInfo1 = finder.castView(view, R.id.good_info1, "field 'goodInfo1'");
    view = finder.findRequiredView(source, R.id.good_info2, "field 'goodInfo2'");
    target.goodInfo2 = finder.castView(view, R.id.good_info2, "field 'goodInfo2'");
    view = finder.findRequiredView(source, R.id.good_price1, "field 'goodPrice1'");
    target.goodPrice1 = finder.castView(view, R.id.good_price1, "field 'goodPrice1'");
    view = finder.findRequiredView(source, R.id.good_price2, "field 'goodPrice2'");
    target.goodPrice2 = finder.castView(view, R.id.good_price2, "field 'goodPrice2'");
    view = finder.findRequiredView(source, R.id.doc_good_at, "field 'tvGoodAt'");
    target.tvGoodAt = finder.castView(view, R.id.doc_good_at, "field 'tvGoodAt'");
  }

  /**
   * Clears all seventeen fields in the order they were bound.
   */
  @Override public void unbind(T target) {
    target.docIcon = null;
    target.docName = null;
    target.docTitle = null;
    target.docJobTime = null;
    target.docScore = null;
    target.docHos = null;
    target.docGoodsFl = null;
    target.goodsCount = null;
    target.goodsInformation = null;
    target.goodsInformation2 = null;
    target.goodName1 = null;
    target.goodName2 = null;
    target.goodInfo1 = null;
    target.goodInfo2 = null;
    target.goodPrice1 = null;
    target.goodPrice2 = null;
    target.tvGoodAt = null;
  }
}
