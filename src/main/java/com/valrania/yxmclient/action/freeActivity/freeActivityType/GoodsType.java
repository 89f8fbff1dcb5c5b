/*
 * Fills the product header row of a multi-type RecyclerView list from a
 * FreeGoodsDetailResult.GoodsBean. onCreateViewHolder inflates activity_special_detailhead.
 * onBindViewHolder writes the bracketed name with intro, a fixed price, the struck-through high
 * price and the hospital name. It also sets a star rating derived from the score text, the score
 * itself, and the limit and reservation counts on the purchase progress view. No click listeners
 * are attached.
 */
package com.valrania.yxmclient.action.freeActivity.freeActivityType;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.freeActivity.bean.FreeGoodsDetailResult;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.view.SaleProgressView;
import com.valrania.yxmclient.view.SimpleRatingBar;

/**
 * 变美商品类型
 */
public class GoodsType extends MultiItemViewType<GoodsType.ViewHolder> {

    private long endDatelong;
    private Context mContext;

    public GoodsType(Context context){
        mContext=context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.activity_special_detailhead, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        ViewHolder itemHolder = (ViewHolder) holder;
        FreeGoodsDetailResult.GoodsBean Model = (FreeGoodsDetailResult.GoodsBean) item;

        // The name goes inside 【 】 brackets before the intro. A proName of "A" and a proIntro of
        // "B" give "【A】B", and a null field shows as the text "null".
        itemHolder.txtGoodsname.setText("【"+Model.proName+"】"+Model.proIntro);
        // The current price is always the text "0.00", whatever the bean holds.
        itemHolder.txtGoodsprice.setText("0.00");
        itemHolder.tvProjectOldMoney.setText("¥"+Model.highPrice);
        // The strike-through flag is added to the paint's other flags, which are kept.
        itemHolder.tvProjectOldMoney.getPaint().setFlags(itemHolder.tvProjectOldMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        itemHolder.txtHospitalname.setText(Model.hospitalName);
        // The rating is half the rounded score. A parsed score of 8.6 rounds to 9 and gives 4.5
        // stars, and 7.2 rounds to 7 and gives 3.5, so scores from 0 to 10 map to 0 to 5 in half
        // steps. Math.round of a float returns an int, and dividing by 2.0f keeps the half.
        itemHolder.hospStar.setRating(Math.round(CommonUtils.parseFloat(Model.score))/2.0f);
        // The label shows the score string as received, not the rounded value, followed by 分.
        itemHolder.txtScore.setText(Model.score+"分");


        // buyLimit and reserveNum must both be decimal integer strings, because Integer.parseInt
        // throws NumberFormatException for null, empty or other text and this bind then stops. The
        // limit is passed as the total and the reservation count as the current value.
        itemHolder.buyCount.setTotalAndCurrentCount(Integer.parseInt(Model.buyLimit), Integer.parseInt(Model.reserveNum));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.txt_goodsname)
        TextView txtGoodsname;
        @Bind(R.id.txt_goodsprice)
        TextView txtGoodsprice;
        @Bind(R.id.tv_project_old_money)
        TextView tvProjectOldMoney;
        @Bind(R.id.txt_hospitalname)
        TextView txtHospitalname;
        @Bind(R.id.hosp_star)
        SimpleRatingBar hospStar;
        @Bind(R.id.txt_score)
        TextView txtScore;
        @Bind(R.id.buy_count)
        SaleProgressView buyCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
