/*
 * Lists users with a follow control. bindHolder fills the icon, name and a counts line, and hides
 * the control on the signed-in user's own row. It shows the follow state read from the bean's
 * attention. A tap sends CycleLogic.attenModify, or opens login when signed out. On success it
 * changes both the label and the bean's attention, so later binds of the row keep the new state.
 * The adapter's context must be a BaseAppCompatActivity, because the loading dialog is shown and
 * dismissed through it.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.model.AllBigShotsResult;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.util.List;

public class BigShotsAdapter extends BaseRecycleAdapter<BigShotsAdapter.ViewHolder> {

    public BigShotsAdapter(Context mContext, List dataList, int itemLayoutId) {
        super(mContext, dataList, itemLayoutId);
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(final ViewHolder itemHolder, int position) {
        // dataList is a raw List, so each element must be an AllBigShotsResult.BigShotBean.
        final AllBigShotsResult.BigShotBean bigshots = (AllBigShotsResult.BigShotBean) dataList.get(position);
        GlideUtils.showIcon(mContext, bigshots.headImage, itemHolder.highterIcon);
        itemHolder.higherName.setText(bigshots.nickName);
        // informationNum "12" and attentionNum "300" give "累计发布 12 篇资讯  关注人数 300".
        itemHolder.higherDesc.setText(String.format("累计发布 %s 篇资讯  关注人数 %s", bigshots.informationNum, bigshots.attentionNum));
        // bigshots.userId is dereferenced, so every bean needs a userId. A match with the
        // signed-in id hides the follow control.
        if (bigshots.userId.equals(PDFConfig.getInstance().getUserId())) {
            itemHolder.higherAttenLay.setVisibility(View.GONE);
        } else {
            itemHolder.higherAttenLay.setVisibility(View.VISIBLE);
            // Null, empty, "0" or "未关注" shows as not followed. Any other value shows as followed.
            if (!TextUtils.isEmpty(bigshots.attention) && !bigshots.attention.equals("0") && !"未关注".equals(bigshots.attention)) {
                itemHolder.higherAtten.setText("已关注");
            } else {
                itemHolder.higherAtten.setText("+ 关注");
            }
        }
        // Each bind replaces the listener, so it always holds the bean and holder of the item now
        // shown in this row.
        itemHolder.higherAttenLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When signed out, the tap only opens login and returns without a dialog or
                // request.
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                ((BaseAppCompatActivity) mContext).showLoadingDialog();
                // This is the same test used for the label, so the action always matches what the
                // user sees. The unfollow call passes "1" as its first flag where the follow call
                // passes "0", and the other arguments are the same.
                if (!TextUtils.isEmpty(bigshots.attention) && !bigshots.attention.equals("0") && !"未关注".equals(bigshots.attention)) {
                    //取消关注
                    CycleLogic.getInstance().attenModify(new ApiCallBack() {
                        @Override
                        public void onApiCallBack(GoRequest req) {
                            ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                            // The dialog closes on every callback, including a failure. Label and
                            // state change only when req is non-null and successful.
                            if (req != null && req.isSuccess()) {
                                ToastUtil.show("取消关注成功");
                                itemHolder.higherAtten.setText("+ 关注");
                                // Storing "0" makes the next tap and the next bind treat this user
                                // as not followed.
                                bigshots.attention = "0";
                            }
                        }
                    }, PDFConfig.getInstance().getUserId(), "1", "0", bigshots.userId);

                } else {
                    //关注
                    CycleLogic.getInstance().attenModify(new ApiCallBack() {
                        @Override
                        public void onApiCallBack(GoRequest req) {
                            ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                            if (req != null && req.isSuccess()) {
                                ToastUtil.show("关注成功");
                                itemHolder.higherAtten.setText("已关注");
                                // "1" passes the followed test, so a rebind shows "已关注".
                                bigshots.attention = "1";
                            }
                        }
                    }, PDFConfig.getInstance().getUserId(), "0", "0", bigshots.userId);

                }
            }
        });


    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.highter_icon)
        ImageView highterIcon;
        @Bind(R.id.higher_name)
        TextView higherName;
        @Bind(R.id.higher_desc)
        TextView higherDesc;
        @Bind(R.id.higher_atten)
        TextView higherAtten;
        @Bind(R.id.higher_atten_lay)
        FrameLayout higherAttenLay;

        public ViewHolder(View itemView) {
            super(itemView);
            // This fills the five fields through the matching ViewBinder.
            ButterKnife.bind(this, itemView);
        }

    }

}
