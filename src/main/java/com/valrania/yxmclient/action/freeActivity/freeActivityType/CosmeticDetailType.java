/*
 * Renders the header row of a goods detail list from a CosmeticModel's goods bean. It shows the
 * product intro and name, a fixed price of "0.00", the original price struck through with a "¥"
 * prefix, and a sale progress bar built from the buy limit and the reserve count. The hospital
 * block in the shared header layout is hidden on every bind.
 */
package com.valrania.yxmclient.action.freeActivity.freeActivityType;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.freeActivity.bean.FreeGoodsDetailResult;
import com.valrania.yxmclient.action.freeActivity.model.CosmeticModel;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;
import com.valrania.yxmclient.view.SaleProgressView;
import com.valrania.yxmclient.view.SimpleRatingBar;

public class CosmeticDetailType extends MultiItemViewType<CosmeticDetailType.ViewHolder> {

    private long endDatelong;
    private Context mContext;
    /**
     * Reassigned on every bind, so this holds the goods of the last bound item.
     */
    private FreeGoodsDetailResult.GoodsBean goods;

    public CosmeticDetailType(Context context) {
        mContext = context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.activity_special_detailhead, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object object) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        CosmeticModel goodsModel = (CosmeticModel) object;
        // The item must be a CosmeticModel whose goodsbean is set.
        goods = goodsModel.goodsbean;

        // Visibility is set on every bind so that a reused header always shows the intro and hides
        // the hospital block.
        viewHolder.txtProIntrduce.setVisibility(View.VISIBLE);
        viewHolder.linHospital.setVisibility(View.GONE);

        //项目信息
        viewHolder.txtProIntrduce.setText(goods.proIntro);
        viewHolder.txtGoodsname.setText(goods.proName);
        // The displayed price is always "0.00", whatever the goods bean holds.
        viewHolder.txtGoodsprice.setText("0.00");
        viewHolder.tvProjectOldMoney.setText("¥" + goods.highPrice);
        Paint paint = viewHolder.tvProjectOldMoney.getPaint();
        // The strike-through flag is ORed in so the paint keeps the flags it already has.
        paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // buyLimit becomes the total and reserveNum the current count. Both must be integer text:
        // "100" and "37" give a total of 100 and a current count of 37, and non-numeric text
        // throws NumberFormatException.
        viewHolder.buyCount.setTotalAndCurrentCount(Integer.parseInt(goods.buyLimit), Integer.parseInt(goods.reserveNum));
    }

    /**
     * The header holder's views are bound by ButterKnife in the constructor.
     */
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

        @Bind(R.id.lin_hospital)
        LinearLayout linHospital;

        @Bind(R.id.txt_prointrduce)
        TextView txtProIntrduce;

        @Bind(R.id.buy_count)
        SaleProgressView buyCount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
