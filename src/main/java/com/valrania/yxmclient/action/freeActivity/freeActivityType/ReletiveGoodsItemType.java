/*
 * Binds one related-goods row of a multi-type RecyclerView list from a
 * FreeGoodsDetailResult.ReletivegoodsBean. onCreateViewHolder inflates item_goodsproject.
 * onBindViewHolder strikes through the old-price text and hands the product image to GlideUtils.
 * It then fills the name, the doctor and hospital line, both prices and the reservation count.
 * Tapping anywhere on the row starts GoodsDetailActivity for that product, using the Context given
 * to the constructor.
 */
package com.valrania.yxmclient.action.freeActivity.freeActivityType;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.freeActivity.bean.FreeGoodsDetailResult;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;
import com.valrania.yxmclient.action.shopping.activity.GoodsDetailActivity;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.RoundImageView.RoundedImageView;

/**
 * 相关商品类型
 */
public class ReletiveGoodsItemType extends MultiItemViewType<ReletiveGoodsItemType.ViewHolder> {

    private Context mContext;

    public ReletiveGoodsItemType(Context context){
        mContext=context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_goodsproject, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        ViewHolder itemHolder = (ViewHolder) holder;
        final FreeGoodsDetailResult.ReletivegoodsBean Model = (FreeGoodsDetailResult.ReletivegoodsBean) item;

        // The struck-through style is set on every bind. The paint's other flags are kept.
        itemHolder.tvProjectOldMoney.setPaintFlags(itemHolder.tvProjectOldMoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The image address and the target view are passed to GlideUtils.showCommImage together
        // with the stored Context.
        GlideUtils.showCommImage(mContext,Model.proImage,itemHolder.ivProjectPic);

        itemHolder.tvProjectName.setText("【"+Model.proName+"】"+Model.proIntro);
        // An empty hospitalName gives empty text even when docName is set. With a hospital but no
        // doctor only the hospital shows. With both, the text is docName, a full-width comma, then
        // hospitalName: "D" and "H" give "D，H".
        itemHolder.tvProjectDoctor.setText(TextUtils.isEmpty(Model.hospitalName)?""
                : TextUtils.isEmpty(Model.docName)? Model.hospitalName :(Model.docName+"，"+Model.hospitalName));
        // The current price shows mlowPrice as given, with no sign added. The struck-through old
        // price is lowPrice with a ¥ sign.
        itemHolder.tvProjectMoney.setText(Model.mlowPrice);
        itemHolder.tvProjectOldMoney.setText("¥"+Model.lowPrice);
        // The count is appended after the 已抢购 prefix, so a reserveNum of 12 gives "已抢购12".
        itemHolder.tvAppointmentCount.setText("已抢购"+Model.reserveNum);

        // The listener goes on the whole row and is replaced on each bind. It captures this call's
        // Model, so a recycled row opens the product it now shows, passing proId under the
        // "goodsId" key.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goodsId",Model.proId);
                mContext.startActivity(intent);
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_project_pic)
        RoundedImageView ivProjectPic;
        @Bind(R.id.tv_project_name)
        TextView tvProjectName;
        @Bind(R.id.tv_project_doctor)
        TextView tvProjectDoctor;
        @Bind(R.id.iv_money)
        TextView ivMoney;
        @Bind(R.id.tv_project_money)
        TextView tvProjectMoney;
        @Bind(R.id.tv_project_old_money)
        TextView tvProjectOldMoney;
        @Bind(R.id.tv_appointment_count)
        TextView tvAppointmentCount;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.project_root)
        RelativeLayout projectRoot;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
