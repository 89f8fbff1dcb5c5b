/*
 * Fills a RecyclerView row for each hospital with its logo, name, score, star rating, case count,
 * address, tag labels, level, goods count and up to two featured goods. The base adapter keeps the
 * context, data list and layout id, gets holders from createHolder, and asks bindHolder to fill
 * one for a given position. Holders are reused across positions, so bindHolder first resets the
 * goods panels and the tag container before writing new values.
 */
package com.valrania.yxmclient.action.organization.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.organization.model.HospitalsBean;
import com.valrania.yxmclient.action.organization.model.TuanGoodsBean;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.BGAFlowLayout;
import com.valrania.yxmclient.view.SimpleRatingBar;

import java.util.List;

/**
 * 医院列表Adapter
 */
public class HospAdapter extends BaseRecycleAdapter<HospAdapter.ViewHolder> {

    /**
     * dataList is untyped; every element is expected to be a HospitalsBean, since bindHolder casts
     * it without checking.
     */
    public HospAdapter(Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(final ViewHolder holder, final int position) {
        // Both goods panels start hidden, so a reused holder that showed goods for an earlier
        // hospital does not keep them for one with fewer goods.
        holder.goodsInformation.setVisibility(View.GONE);
        holder.goodsInformation2.setVisibility(View.GONE);
        HospitalsBean hospitalsBean = (HospitalsBean) dataList.get(position);
        GlideUtils.showHosLogo(mContext, hospitalsBean.image1, holder.hosIcon);
        holder.hosName.setText(hospitalsBean.hospitalName);
        holder.hosScore.setText(hospitalsBean.score+"分");
        holder.hosCaseCount.setText(hospitalsBean.diaryNum + "案例");
        holder.hosLoca.setText(hospitalsBean.address);
        float fSroce = CommonUtils.parseFloat(hospitalsBean.score);
        // The score is rounded to a whole number and then halved, so the bar moves in half steps:
        // a score of 8.6 rounds to 9 and gives a rating of 4.5.
        holder.hospStar.setRating(Math.round(fSroce)/2f);
        List<String> tags = hospitalsBean.tags;
        // Clearing first stops tags from a previous binding from piling up alongside this
        // hospital's labels.
        holder.hosTags.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            holder.hosTags.addView(CommonUtils.getLabel(mContext, tags.get(i)), new
                    ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        }
        List<TuanGoodsBean> goods = hospitalsBean.goods;
        // Only the first two goods are shown and any further entries are ignored. A null or empty
        // list leaves both panels hidden.
        if (goods != null && goods.size()>0){
            holder.goodsInformation.setVisibility(View.VISIBLE);
            TuanGoodsBean good1 = goods.get(0);
            holder.goodName1.setText("【"+ good1.goodsName);
            holder.goodPrice1.setText("¥"+ good1.goodsPrice);
            holder.goodInfo1.setText(good1.goodsIntro);
            if (goods.size() > 1){
                holder.goodsInformation2 .setVisibility(View.VISIBLE);
                TuanGoodsBean good2 = goods.get(1);
                holder.goodName2.setText("【"+ good2.goodsName);
                holder.goodPrice2.setText("¥"+good2.goodsPrice);
                holder.goodInfo2.setText(good2.goodsIntro);
            }
        }

        // Concatenating with an empty string hands setText text rather than a number.
        holder.goodsCount.setText(hospitalsBean.goodsNum+"");
        holder.hospLevel.setText(hospitalsBean.qualification);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.hosp_icon)
        ImageView hosIcon;
        @Bind(R.id.hosp_name)
        TextView hosName;
        @Bind(R.id.hosp_loca)
        TextView hosLoca;
        @Bind(R.id.hosp_star)
        SimpleRatingBar hospStar;
        @Bind(R.id.hos_score)
        TextView hosScore;
        @Bind(R.id.hosp_case_count)
        TextView hosCaseCount;
        @Bind(R.id.hosp_goods_fl)
        BGAFlowLayout hosTags;
        @Bind(R.id.hosp_preference_count)
        TextView goodsCount;
        @Bind(R.id.hosp_preference_container)
        LinearLayout goodsInformation;
        @Bind(R.id.goods_information2)
        LinearLayout goodsInformation2;
        @Bind(R.id.good_name1)
        TextView goodName1;
        @Bind(R.id.good_name2)
        TextView goodName2;
        @Bind(R.id.good_info1)
        TextView goodInfo1;
        @Bind(R.id.good_info2)
        TextView goodInfo2;
        @Bind(R.id.good_price1)
        TextView goodPrice1;
        @Bind(R.id.good_price2)
        TextView goodPrice2;
        @Bind(R.id.hosp_level)
        TextView hospLevel;

        /**
         * ButterKnife.bind fills the annotated fields for this item view, so they are set before
         * bindHolder uses them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
