/*
 * Builds a winner row in a multi-type list: avatar, nickname and a follow toggle for one
 * WinnersBean. Tapping the row opens that user's detail page. Tapping the follow area sends a
 * follow or unfollow request through CycleLogic. The bean's attention field is the shared state:
 * bind reads it to set the label, the click reads it to pick the request, and a successful
 * callback rewrites it. A tag on the label lets the callback check whether the recycled row still
 * shows the same winner.
 */
package com.valrania.yxmclient.action.freeActivity.freeActivityType;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.freeActivity.bean.FreeGoodsDetailResult;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;

/**
 * 获奖人item
 */
public class WinnerItemType extends MultiItemViewType<WinnerItemType.ViewHolder> {

    /**
     * Must be a BaseAppCompatActivity, because the click handlers and callbacks cast it to one to
     * open user details and show or dismiss the loading dialog.
     */
    private Context mContext;

    public WinnerItemType(Context context) {
        mContext = context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View v = layoutInflater.inflate(R.layout.winner_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object object) {
        final ViewHolder itemHolder = (ViewHolder) holder;
        // Items routed to this type must be WinnersBean; any other object fails this cast.
        final FreeGoodsDetailResult.WinnersBean weinners = (FreeGoodsDetailResult.WinnersBean)object;
        GlideUtils.showIcon(mContext,weinners.headImage,itemHolder.highterIcon);
        itemHolder.higherName.setText(weinners.nickName);
        // The tag records which winner this row shows now. Rows are recycled, so a late network
        // callback compares against it before changing the label.
        itemHolder.higherAtten.setTag(weinners);
        // Each bind replaces the previous listener, so a recycled row always opens the winner it
        // currently shows.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseAppCompatActivity) mContext).goToUserDetailAct(weinners.userType, weinners.id);
            }
        });

        // id must be non-null here. When the winner is the logged-in user, the follow label is
        // hidden.
        if (weinners.id.equals(PDFConfig.getInstance().getUserId())){
            itemHolder.higherAtten.setVisibility(View.GONE);
        } else {
            itemHolder.higherAtten.setVisibility(View.VISIBLE);
            // Any non-empty attention value other than "0" and "未关注" is shown as followed.
            if (!TextUtils.isEmpty(weinners.attention) && !weinners.attention.equals("0") && !"未关注".equals(weinners.attention)){ //已关注
                itemHolder.higherAtten.setText("已关注");
            } else { //+ 关注
                itemHolder.higherAtten.setText("+ 关注");
            }
        }
        itemHolder.higherAttenLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to LoginActivity, and the method returns before the
                // loading dialog appears, so nothing is left to dismiss.
                if(!PDFConfig.getInstance().isLogin()){
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                ((BaseAppCompatActivity)mContext).showLoadingDialog();
                // Same test as the label at bind time, so a row showing "followed" sends an
                // unfollow request and any other row sends a follow request.
                if (!TextUtils.isEmpty(weinners.attention) && !weinners.attention.equals("0") && !"未关注".equals(weinners.attention)){
                    CycleLogic.getInstance().attenModify(new ApiCallBack() {
                        @Override
                        public void onApiCallBack(GoRequest request) {
                            ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                            // A null or failed request leaves both the label and the bean
                            // unchanged; the dialog was already dismissed above either way.
                            if (request != null && request.isSuccess()){
                                ToastUtil.show("取消关注成功");
                                // Reference check: if the row was rebound to another winner during
                                // the request, its label is left alone.
                                if (itemHolder.higherAtten.getTag() == weinners) {
                                    itemHolder.higherAtten.setText("+ 关注");
                                }
                                // The bean is updated even when the row has moved on, so the next
                                // bind and the next tap treat this winner as not followed.
                                weinners.attention = "0";
                            }
                        }
                    }, PDFConfig.getInstance().getUserId(),"1","0",weinners.id);
                } else {
                    // Follow request; it differs from the unfollow call only in passing "0"
                    // instead of "1" as the second argument.
                    CycleLogic.getInstance().attenModify(new ApiCallBack() {
                        @Override
                        public void onApiCallBack(GoRequest request) {
                            ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                            if (request != null && request.isSuccess()){
                                ToastUtil.show("关注成功");
                                if (itemHolder.higherAtten.getTag() == weinners) {
                                    itemHolder.higherAtten.setText("已关注");
                                }
                                // "1" passes the followed test, so later binds show the followed
                                // label and the next tap sends an unfollow request.
                                weinners.attention = "1";
                            }
                        }
                    }, PDFConfig.getInstance().getUserId(),"0","0",weinners.id);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.highter_icon) ImageView highterIcon;
        @Bind(R.id.higher_name) TextView higherName;
        @Bind(R.id.higher_atten) TextView higherAtten;
        @Bind(R.id.higher_atten_lay) FrameLayout higherAttenLay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
