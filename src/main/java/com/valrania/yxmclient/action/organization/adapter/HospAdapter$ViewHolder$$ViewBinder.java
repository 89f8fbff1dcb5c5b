/*
 * Connects the fields of a HospAdapter.ViewHolder to the views inside one hospital list item, and
 * clears them again. bind looks up each view by its resource id in the source through the finder
 * and casts it to the field's type; unbind sets the same seventeen fields back to null. Each id
 * and field pair here must agree with the @Bind annotations on HospAdapter.ViewHolder, and after
 * unbind any use of those fields meets null.
 */
package com.valrania.yxmclient.action.organization.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.BGAFlowLayout;
import com.valrania.yxmclient.view.SimpleRatingBar;

public class HospAdapter$ViewHolder$$ViewBinder<T extends HospAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView fails when the id is absent from the source, and
   * castView fails when the view is not of the field's type. The quoted field name is the text
   * used in that failure message. One missing view stops the whole bind and leaves the later
   * fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local view is reused for each lookup; only the cast result is stored on the target.
    view = finder.findRequiredView(source, R.id.hosp_icon, "field 'hosIcon'");
    target.hosIcon = finder.castView(view, R.id.hosp_icon, "field 'hosIcon'");
    view = finder.findRequiredView(source, R.id.hosp_name, "field 'hosName'");
    target.hosName = finder.castView(view, R.id.hosp_name, "field 'hosName'");
    view = finder.findRequiredView(source, R.id.hosp_loca, "field 'hosLoca'");
    target.hosLoca = finder.castView(view, R.id.hosp_loca, "field 'hosLoca'");
    view = finder.findRequiredView(source, R.id.hosp_star, "field 'hospStar'");
    target.hospStar = finder.castView(view, R.id.hosp_star, "field 'hospStar'");
    view = finder.findRequiredView(source, R.id.hos_score, "field 'hosScore'");
    target.hosScore = finder.castView(view, R.id.hos_score, "field 'hosScore'");
    view = finder.findRequiredView(source, R.id.hosp_case_count, "field 'hosCaseCount'");
    target.hosCaseCount = finder.castView(view, R.id.hosp_case_count, "field 'hosCaseCount'");
    // Field names do not follow the id names here. The flow layout with id hosp_goods_fl fills
    // hosTags, and the next two ids feed goodsCount and goodsInformation, so renaming either side
    // needs the matching change on the other.
    view = finder.findRequiredView(source, R.id.hosp_goods_fl, "field 'hosTags'");
    target.hosTags = finder.castView(view, R.id.hosp_goods_fl, "field 'hosTags'");
    view = finder.findRequiredView(source, R.id.hosp_preference_count, "field 'goodsCount'");
    target.goodsCount = finder.castView(view, R.id.hosp_preference_count, "field 'goodsCount'");
    view = finder.findRequiredView(source, R.id.hosp_preference_container, "field 'goodsInformation'");
    target.goodsInformation = finder.castView(view, R.id.hosp_preference_container, "field 'goodsInformation'");
    view = finder.findRequiredView(source, R.id.goods_information2, "field 'goodsInformation2'");
    target.goodsInformation2 = finder.castView(view, R.id.goods_information2, "field 'goodsInformation2'");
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
    view = finder.findRequiredView(source, R.id.hosp_level, "field 'hospLevel'");
    target.hospLevel = finder.castView(view, R.id.hosp_level, "field 'hospLevel'");
  }

  /**
   * Clears the view references in the same field order as bind, so the holder no longer points at
   * the item's views.
   */
  @Override public void unbind(T target) {
    target.hosIcon = null;
    target.hosName = null;
    target.hosLoca = null;
    target.hospStar = null;
    target.hosScore = null;
    target.hosCaseCount = null;
    target.hosTags = null;
    target.goodsCount = null;
    target.goodsInformation = null;
    target.goodsInformation2 = null;
    target.goodName1 = null;
    target.goodName2 = null;
    target.goodInfo1 = null;
    target.goodInfo2 = null;
    target.goodPrice1 = null;
    target.goodPrice2 = null;
    target.hospLevel = null;
  }
}
