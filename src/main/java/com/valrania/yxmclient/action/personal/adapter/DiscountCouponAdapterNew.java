/*
 * Renders coupons into a RecyclerView through BaseRecycleAdapter. Each CouponBean supplies an
 * amount, a name, an expiry line, a usage note and a minimum-spend title, and fixed fallback text
 * is shown when a field is empty. One type string for the whole list, set through refreshData,
 * chooses the status backgrounds, the colour and the vertical status label, and every row gets the
 * same choice.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.shopping.model.CouponBean;
import com.valrania.yxmclient.base.BaseRecycleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */
public class DiscountCouponAdapterNew extends BaseRecycleAdapter<DiscountCouponAdapterNew.ViewHolder> {

    /**
     * Stays null until refreshData(List, String) is called. A null type falls into the unused
     * branch in bindHolder.
     */
    private String type;


    /**
     * The constructor leaves type unset.
     */
    public DiscountCouponAdapterNew(Context mContext, ArrayList dataList, int layoutId) {
        super(mContext, dataList, layoutId);
    }

    public void refreshData(List dataList, String type) {
        // The type is stored before the base class receives the new list, so it is already in
        // place for the rows bound from that list.
        this.type = type;
        super.refreshData(dataList);
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CouponBean couponBean = (CouponBean) dataList.get(position);
        holder.couponMoney.setText(couponBean.couponPrice);
        holder.couponDesc.setText(couponBean.couponName);
        if (TextUtils.isEmpty(couponBean.endTime)) {
            holder.couponTimeLimit.setText("长期有效");
        } else {
            // Only the text before the last space is kept. For example, "d t" shows "d", and a
            // value with no space is shown whole.
            int spaceIndex = couponBean.endTime.lastIndexOf(" ");
            holder.couponTimeLimit.setText("有效期至 " + (spaceIndex < 0 ? couponBean.endTime : couponBean.endTime.substring(0, spaceIndex)));
        }
        if (TextUtils.isEmpty(couponBean.remarks)) {
            holder.couponUseLimit.setText("全场美购均可使用");
        } else {
            holder.couponUseLimit.setText(couponBean.remarks);
        }
        if (TextUtils.isEmpty(couponBean.couponLimit)) {
            holder.couponTitle.setText("预约金满10可用");
        } else {
            // The last character of couponLimit is dropped, so "30X" shows the amount 30. An empty
            // value falls back to the fixed amount of 10 on the line above.
            holder.couponTitle.setText("预约金满" + couponBean.couponLimit.subSequence(0, couponBean.couponLimit.length() -1) + "可用");
        }
        int statusId1;
        int statusId2;
        String statusStr;

        // "3" gives the expired label and "1" gives the used label. Both use the same grey colour
        // and backgrounds. Any other value, including null, gives the orange unused style.
        if ("3".equals(type)) {
            statusId1 = R.drawable.iv_coupon_out_time1;
            statusId2 = R.drawable.iv_coupon_out_time2;
            statusStr = "已\n过\n期";
            // Every branch sets the colour because holders are reused. If it were set in only one
            // branch, a reused row would keep the previous row's colour.
            holder.couponStatus.setTextColor(Color.parseColor("#b5b5b5"));
        } else if ("1".equals(type)) {
            statusId1 = R.drawable.iv_coupon_out_time1;
            statusId2 = R.drawable.iv_coupon_out_time2;
            statusStr = "已\n使\n用";
            holder.couponStatus.setTextColor(Color.parseColor("#b5b5b5"));
        } else {
            statusId1 = R.drawable.iv_coupon_unused1;
            statusId2 = R.drawable.iv_coupon_unused2;
            statusStr = "未\n使\n用";
            holder.couponStatus.setTextColor(Color.parseColor("#ffa842"));
        }
        // Both backgrounds are set on every bind, for the same reason of reuse.
        holder.statusLay1.setBackgroundResource(statusId1);
        holder.statusLay2.setBackgroundResource(statusId2);
        holder.couponStatus.setText(statusStr);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.coupon_money)
        TextView couponMoney;
        @Bind(R.id.coupon_desc)
        TextView couponDesc;
        @Bind(R.id.coupon_time_limit)
        TextView couponTimeLimit;
        @Bind(R.id.coupon_use_limit)
        TextView couponUseLimit;
        @Bind(R.id.coupon_title)
        TextView couponTitle;
        @Bind(R.id.coupon_status)
        TextView couponStatus;
        @Bind(R.id.status_lay1)
        RelativeLayout statusLay1;
        @Bind(R.id.status_lay2)
        LinearLayout statusLay2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
