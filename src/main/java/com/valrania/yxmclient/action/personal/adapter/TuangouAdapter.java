/*
 * Fills one list item per GoodsBean with an image, a bracketed name with intro, a doctor and
 * hospital line, the current price, a struck-through starting price and a count prefixed by 已抢购.
 * The base adapter holds the context and data list. createHolder builds a ViewHolder whose views
 * ButterKnife binds. bindHolder sets every view again on each bind, because reused holders still
 * show the previous item's values.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.model.GoodsBean;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.util.List;

public class TuangouAdapter extends BaseRecycleAdapter<TuangouAdapter.ViewHolder> {
    public TuangouAdapter(Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // This is reapplied on every bind, and adds strike-through to the paint's other flags,
        // which are kept.
        holder.tvProjectOldMoney.getPaint().setFlags(holder.tvProjectOldMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The divider is hidden only under the last item. It is set back to VISIBLE otherwise,
        // because a reused holder may last have been the final row. INVISIBLE still keeps its
        // space in the layout.
        if (position == dataList.size() - 1) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        GoodsBean goodsBean = (GoodsBean) dataList.get(position);
        GlideUtils.showCommImage(mContext, goodsBean.proImage, holder.ivProjectPic);
        // The name goes inside full-width brackets in front of the intro: proName A and proIntro B
        // show as 【A】B.
        holder.tvProjectName.setText("【"+goodsBean.proName+"】"+goodsBean.proIntro);
        // With no hospital the text is empty, even if a doctor is set. A hospital without a doctor
        // shows only the hospital. When both are set they show as doctor，hospital.
        holder.tv_project_doctor.setText(TextUtils.isEmpty(goodsBean.hospitalName)?"":
                TextUtils.isEmpty(goodsBean.docName)?goodsBean.hospitalName:goodsBean.docName+"，"+goodsBean.hospitalName);
        holder.tvProjectMoney.setText(goodsBean.mlowPrice);
        // Adds the yen sign before the price and 起 after it, so a lowPrice of 100 shows as ¥100起.
        holder.tvProjectOldMoney.setText("\u00a5"+goodsBean.lowPrice+"起");
        // reserveNum is joined to the string, so its value is shown as text after the prefix.
        holder.tvAppointmentCount.setText("已抢购" + (goodsBean.reserveNum));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_project_pic)
        ImageView ivProjectPic;
        @Bind(R.id.tv_project_name)
        TextView tvProjectName;
        @Bind(R.id.tv_project_money)
        TextView tvProjectMoney;
        @Bind(R.id.tv_project_old_money)
        TextView tvProjectOldMoney;
        @Bind(R.id.tv_appointment_count)
        TextView tvAppointmentCount;
        @Bind(R.id.tv_project_doctor)
        TextView tv_project_doctor;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.project_root)
        RelativeLayout project_root;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
