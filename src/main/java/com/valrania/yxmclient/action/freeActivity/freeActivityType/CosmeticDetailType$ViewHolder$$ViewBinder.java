/*
 * Fills the nine view fields of the goods-detail header holder by finding each id in the source
 * view and casting it to the field's type, and sets them back to null on unbind. A missing id
 * makes the required lookup fail with an error naming the field, so the header layout must contain
 * every bound id.
 */
package com.valrania.yxmclient.action.freeActivity.freeActivityType;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.SaleProgressView;
import com.valrania.yxmclient.view.SimpleRatingBar;

/**
 * The binder works for CosmeticDetailType.ViewHolder and any of its subclasses.
 */
public class CosmeticDetailType$ViewHolder$$ViewBinder<T extends CosmeticDetailType.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field goes through a required lookup followed by a cast, so both the presence of the id
   * and the view's class must match the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_goodsname, "field 'txtGoodsname'");
    target.txtGoodsname = finder.castView(view, R.id.txt_goodsname, "field 'txtGoodsname'");
    view = finder.findRequiredView(source, R.id.txt_goodsprice, "field 'txtGoodsprice'");
    target.txtGoodsprice = finder.castView(view, R.id.txt_goodsprice, "field 'txtGoodsprice'");
    view = finder.findRequiredView(source, R.id.tv_project_old_money, "field 'tvProjectOldMoney'");
    target.tvProjectOldMoney = finder.castView(view, R.id.tv_project_old_money, "field 'tvProjectOldMoney'");
    view = finder.findRequiredView(source, R.id.txt_hospitalname, "field 'txtHospitalname'");
    target.txtHospitalname = finder.castView(view, R.id.txt_hospitalname, "field 'txtHospitalname'");
    // The rating bar id must resolve to a SimpleRatingBar, or the cast fails.
    view = finder.findRequiredView(source, R.id.hosp_star, "field 'hospStar'");
    target.hospStar = finder.castView(view, R.id.hosp_star, "field 'hospStar'");
    view = finder.findRequiredView(source, R.id.txt_score, "field 'txtScore'");
    target.txtScore = finder.castView(view, R.id.txt_score, "field 'txtScore'");
    view = finder.findRequiredView(source, R.id.lin_hospital, "field 'linHospital'");
    target.linHospital = finder.castView(view, R.id.lin_hospital, "field 'linHospital'");
    view = finder.findRequiredView(source, R.id.txt_prointrduce, "field 'txtProIntrduce'");
    target.txtProIntrduce = finder.castView(view, R.id.txt_prointrduce, "field 'txtProIntrduce'");
    // The buy count view must be a SaleProgressView, because bind later calls
    // setTotalAndCurrentCount on it.
    view = finder.findRequiredView(source, R.id.buy_count, "field 'buyCount'");
    target.buyCount = finder.castView(view, R.id.buy_count, "field 'buyCount'");
  }

  /**
   * After unbind every field is null, so no holder method should touch them until bind runs again.
   */
  @Override public void unbind(T target) {
    target.txtGoodsname = null;
    target.txtGoodsprice = null;
    target.tvProjectOldMoney = null;
    target.txtHospitalname = null;
    target.hospStar = null;
    target.txtScore = null;
    target.linHospital = null;
    target.txtProIntrduce = null;
    target.buyCount = null;
  }
}
