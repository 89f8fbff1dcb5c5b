/*
 * Shows a list of hospitals with image, name and address, plus a button to follow or unfollow each
 * one. bindHolder copies one HospitalsBean into the row, tags the button with that bean and labels
 * it from the bean's attention string. A click sends the matching change through
 * CycleLogic.attenModify with 3 as the third argument. On success the bean's attention is flipped,
 * and the label too if the button's tag still refers to the same bean. The flipped bean value is
 * what the next bind and the next click read.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.organization.model.HospitalsBean;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.util.List;

public class HosAdapterNew extends BaseRecycleAdapter<HosAdapterNew.ViewHolder> {

    public HosAdapterNew(Context mContext, List list, int layoutId) {
        super(mContext, list, layoutId);
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(final ViewHolder holder, int position) {
        // Every list element must be a HospitalsBean, or this cast throws.
        final HospitalsBean hospital = (HospitalsBean) dataList.get(position);
        holder.hosAddres.setText(hospital.address);
        holder.hosName.setText(hospital.hospitalName);
        GlideUtils.showIcon(mContext, hospital.image1, holder.hosIcon);
        // The tag lets a reply that arrives later confirm that this button still shows this
        // hospital.
        holder.hosAttention.setTag(hospital);
        // Only the exact string 未关注 shows +关注; null or any other value shows 已关注.
        if ("未关注".equals(hospital.attention)) {
            holder.hosAttention.setText("+关注");
        } else {
            holder.hosAttention.setText("已关注");
        }
        holder.hosAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen from the bean when clicked, not when bound, so after a
                // successful follow a second click unfollows.
                if ("未关注".equals(hospital.attention)) {
                    CycleLogic.getInstance().attenModify(new ApiCallBack() {
                        @Override
                        public void onApiCallBack(GoRequest req) {
                            if (req == null || !req.isSuccess())
                                return;
                            ToastUtil.show("关注成功");
                            // The reference comparison with the tag skips the label when the row
                            // has been rebound to another hospital before the reply arrives; the
                            // bean is updated either way.
                            if (holder.hosAttention.getTag() == hospital)
                                holder.hosAttention.setText("已关注");
                            hospital.attention = "已关注";
                        }
                    }, PDFConfig.getInstance().getUserId(), "0", "3", hospital.hospitalId);
                } else {
                    // 1 requests the unfollow, again with 3 and the hospital id.
                    CycleLogic.getInstance().attenModify(new ApiCallBack() {
                        @Override
                        public void onApiCallBack(GoRequest req) {
                            // A null or failed reply changes nothing, so the row keeps showing
                            // 已关注.
                            if (req == null || !req.isSuccess())
                                return;
                            ToastUtil.show("取消关注成功");
                            if (holder.hosAttention.getTag() == hospital)
                                holder.hosAttention.setText("+ 关注");
                            hospital.attention = "未关注";
                        }
                    }, PDFConfig.getInstance().getUserId(), "1", "3", hospital.hospitalId);
                }
            }
        });
    }

    /**
     * Holds the image, name, address and follow-button views, which ButterKnife fills in the
     * constructor, so the layout must contain these four ids.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.hos_icon)
        ImageView hosIcon;
        @Bind(R.id.hos_name)
        TextView hosName;
        @Bind(R.id.hos_address)
        TextView hosAddres;
        @Bind(R.id.hos_attention)
        TextView hosAttention;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
