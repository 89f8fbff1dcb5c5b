/*
 * Fills the seven view fields of a GoodsType.ViewHolder from the goods header view: five
 * TextViews, one SimpleRatingBar and one SaleProgressView. It clears them again on unbind.
 * ButterKnife reaches this class through the holder's class name, so names and fields must stay
 * matched.
 */
package com.valrania.yxmclient.action.freeActivity.freeActivityType;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.SaleProgressView;
import com.valrania.yxmclient.view.SimpleRatingBar;

public class GoodsType$ViewHolder$$ViewBinder<T extends GoodsType.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id and cast to its field's type. The custom rating and progress views
   * must be the actual classes in the layout, or castView throws. findRequiredView throws if an id
   * is missing, and the quoted text names the field in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_goodsname, "field 'txtGoodsname'");
    target.txtGoodsname = (TextView) finder.castView(view, R.id.txt_goodsname, "field 'txtGoodsname'");
    view = finder.findRequiredView(source, R.id.txt_goodsprice, "field 'txtGoodsprice'");
    target.txtGoodsprice = (TextView) finder.castView(view, R.id.txt_goodsprice, "field 'txtGoodsprice'");
    view = finder.findRequiredView(source, R.id.tv_project_old_money, "field 'tvProjectOldMoney'");
    target.tvProjectOldMoney = (TextView) finder.castView(view, R.id.tv_project_old_money, "field 'tvProjectOldMoney'");
    view = finder.findRequiredView(source, R.id.txt_hospitalname, "field 'txtHospitalname'");
    target.txtHospitalname = (TextView) finder.castView(view, R.id.txt_hospitalname, "field 'txtHospitalname'");
    view = finder.findRequiredView(source, R.id.hosp_star, "field 'hospStar'");
    target.hospStar = (SimpleRatingBar) finder.castView(view, R.id.hosp_star, "field 'hospStar'");
    view = finder.findRequiredView(source, R.id.txt_score, "field 'txtScore'");
    target.txtScore = (TextView) finder.castView(view, R.id.txt_score, "field 'txtScore'");
    view = finder.findRequiredView(source, R.id.buy_count, "field 'buyCount'");
    target.buyCount = (SaleProgressView) finder.castView(view, R.id.buy_count, "field 'buyCount'");
  }

  /**
   * Every field is set back to null, so the holder holds no view after unbinding.
   */
  @Override public void unbind(T target) {
    target.txtGoodsname = null;
    target.txtGoodsprice = null;
    target.tvProjectOldMoney = null;
    target.txtHospitalname = null;
    target.hospStar = null;
    target.txtScore = null;
    target.buyCount = null;
  }
}
