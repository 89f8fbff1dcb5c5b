/*
 * Shows a list of orders in a RecyclerView on top of BaseRecycleAdapter, which supplies the
 * context, the data list and the row layout id. createHolder wraps each inflated row in a
 * ViewHolder whose fields ButterKnife fills. bindHolder reads the OrderBean at that position and
 * writes its image, title and two prices into those fields.
 */
package com.valrania.yxmclient.action.piyouhui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.model.OrderResult;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.util.List;

public class MyOrderAdapter extends BaseRecycleAdapter<MyOrderAdapter.ViewHolder> {

    public MyOrderAdapter(Context mContext, List dataList, int itemResId) {
        super(mContext, dataList, itemResId);
    }

    @Override
    protected ViewHolder createHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // The data list is untyped, so every element must be an OrderResult.OrderBean or this cast
        // throws.
        OrderResult.OrderBean orderBean = (OrderResult.OrderBean) dataList.get(position);
        GlideUtils.showCommImage(mContext,orderBean.proImage,holder.ivOrderPic);
        // The product name sits in 【】 brackets, followed directly by its intro.
        holder.tvOrderName.setText("【"+orderBean.proName+"】"+orderBean.proIntro);
        // Shows the prepayment and the amount paid at the hospital on one line, separated by fixed
        // spaces.
        holder.tvOrderDoctor.setText("预付款:¥"+ orderBean.setPrice +"      到院付:¥"+orderBean.lastPayMoney);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_order_pic)
        ImageView ivOrderPic;
        @Bind(R.id.tv_order_name)
        TextView tvOrderName;
        @Bind(R.id.tv_order_doctor)
        TextView tvOrderDoctor;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
