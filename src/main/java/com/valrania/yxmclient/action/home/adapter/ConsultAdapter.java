/*
 * RecyclerView adapter that shows consult articles. It gives the base adapter a holder built over
 * each row view and fills that holder from the ConsultBean at the position. The data list, context
 * and row layout id go straight to BaseRecycleAdapter, and bindHolder reads the inherited dataList
 * and mContext.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.model.AllConsultResult;
import com.valrania.yxmclient.base.BaseRecycleAdapter;

import java.util.List;

public class ConsultAdapter extends BaseRecycleAdapter<ConsultAdapter.ViewHolder> {

    public ConsultAdapter(Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // dataList is a raw List, so each element must be an AllConsultResult.ConsultBean or this
        // cast throws.
        AllConsultResult.ConsultBean consultBean = (AllConsultResult.ConsultBean) dataList.get(position);
        // The banner placeholder shows until the icon loads. dontAnimate skips the fade when a
        // recycled row gets a new image.
        Glide.with(mContext).load(consultBean.icon).dontAnimate().placeholder(R.drawable.iv_defult_banner).into(holder.consultIcon);
        holder.consultBigTitle.setText(consultBean.title);
        holder.consultSmallTitle.setText(consultBean.smallTitle);
        holder.consultLookCount.setText(consultBean.browseNum);
        holder.commentCount.setText(consultBean.commentNum);
        holder.consultPraiseCount.setText(consultBean.praiseNum);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.consult_icon)
        ImageView consultIcon;
        @Bind(R.id.consult_big_title)
        TextView consultBigTitle;
        @Bind(R.id.consult_small_title)
        TextView consultSmallTitle;
        @Bind(R.id.consult_look_count)
        TextView consultLookCount;
        @Bind(R.id.comment_count)
        TextView commentCount;
        @Bind(R.id.consult_praise_count)
        TextView consultPraiseCount;
        @Bind(R.id.praise_lay)
        LinearLayout praiseLay;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means each holder looks up its views once, not on every
            // bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
