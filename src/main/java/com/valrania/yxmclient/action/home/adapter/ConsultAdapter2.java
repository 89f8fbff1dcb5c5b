/*
 * RecyclerView adapter for information posts. Each row shows the author's icon and name, a follow
 * button, a picture, the post name, one tag label, a time or follower count, and view, comment and
 * praise counts. bindHolder stores the InfoBean in the row's tag and wires listeners for praise
 * and follow requests, the author's page and the detail screen. Request callbacks write results
 * back into the bean and touch the row only while its tag is still that bean. The context must be
 * a BaseAppCompatActivity, since the listeners cast it.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.InformationDetailActivity;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.HomeInfoResultNew;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.TimeUtil;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.BGAFlowLayout;
import com.valrania.yxmclient.view.likeButton.LikeButton;

import java.util.List;

public class ConsultAdapter2 extends BaseRecycleAdapter<ConsultAdapter2.ViewHolder> {

    public ConsultAdapter2(Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(final ViewHolder holder, int position) {
        // dataList is raw, so its elements must be InfoBean. The bean is final because every
        // listener below reads it and the callbacks update it.
        final HomeInfoResultNew.InfoBean infoBean = (HomeInfoResultNew.InfoBean) dataList.get(position);
        GlideUtils.showIcon(mContext, infoBean.headImage, holder.messageIcon);
        holder.messageName.setText(infoBean.nickName);
        // The tag marks which bean the row shows now. Callbacks compare it by identity before
        // changing views, because a recycled row may by then show another item.
        holder.itemView.setTag(infoBean);
        // The follow button is hidden when the post's userId equals the stored user id.
        if(infoBean.userId.equals(PDFConfig.getInstance().getUserId())){
            holder.messgaeAtten.setVisibility(View.GONE);
        }else {
            holder.messgaeAtten.setVisibility(View.VISIBLE);
            // An empty attention, "0" or "未关注" means not followed, and any other value shows as followed.
            if(TextUtils.isEmpty(infoBean.attention) || infoBean.attention.equals("0") || "未关注".equals(infoBean.attention)){
                holder.messgaeAtten.setText("+ 关注");
            }else {
                holder.messgaeAtten.setText("已关注");
            }
        }
        GlideUtils.showCommImage(mContext, infoBean.bigImage, holder.messageImg);
        holder.messageContent.setText(infoBean.name);
        // Without a creation time the line shows the follower count, for example "已关注人数 25".
        // Otherwise the formatted time replaces it.
        if(TextUtils.isEmpty(infoBean.createtime)) {
            holder.messageAttenNum.setText("已关注人数 " + infoBean.attentionNum);
        }else {
            holder.messageAttenNum.setText(TimeUtil.dateStringFormat(infoBean.createtime));
        }
        holder.lookCount.setText(infoBean.browser);
        holder.commentCount.setText(infoBean.commentNum);
        holder.praiseCount.setText(infoBean.praiseNum);
        // Old labels are removed first because a recycled row still holds the previous item's
        // label. Adding without clearing would stack them.
        holder.flMessageTag.removeAllViews();
        holder.flMessageTag.addView(CommonUtils.getLabel(mContext, infoBean.mName));
        // A one-element array lets the click listener both read and change the flag, which a
        // captured plain local could not do. Each bind makes a new array, so the flag belongs to
        // this bind only.
        final boolean[] isPraise = new boolean[1];
        // An empty praise or "0" means not yet praised. Any other value counts as praised.
        if(TextUtils.isEmpty(infoBean.praise) || infoBean.praise.equals("0")){
            isPraise[0] = false;
        }else {
            isPraise[0] = true;
        }
        holder.likeButton.setChecked(isPraise[0]);
        holder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login, the tap only opens the login screen and sends nothing.
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // Once praised, whether in this bind or according to the bean, a tap only shows
                // the toast and sends no request.
                if (!isPraise[0]) {
                    ((BaseAppCompatActivity) mContext).showLoadingDialog();
                    // The loading dialog shown just before is dismissed first in the callback,
                    // whatever the outcome. The request carries the stored user id and the post
                    // id.
                    HomeLogic.getInstance().informationPraise(new ApiCallBack() {
                        @Override
                        public void onApiCallBack(GoRequest req) {
                            ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                            // On success the count goes up by one, for example "12" to "13".
                            // praise and praiseNum are written back to the bean so a later rebind
                            // shows the same state; the row changes only while it still shows this
                            // item. A null or failed request shows the "already praised" toast.
                            if (req != null && req.isSuccess()) {
                                ToastUtil.show("点赞成功啦");
                                isPraise[0] = true;
                                infoBean.praise = "1";
                                infoBean.praiseNum = "" + (Integer.parseInt(infoBean.praiseNum) + 1);
                                if (holder.itemView.getTag() == infoBean) {
                                    holder.likeButton.setChecked(true);
                                    holder.praiseCount.setText(infoBean.praiseNum);
                                }
                            }else {
                                ToastUtil.show("已经赞过啦");
                            }
                        }
                    }, PDFConfig.getInstance().getUserId(), infoBean.informationId);
                } else {
                    ToastUtil.show("已经赞过啦");
                }

            }
        });
        // Tapping the icon opens the author's page, passing the author's type and id.
        holder.messageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseAppCompatActivity)mContext).goToUserDetailAct(infoBean.userType, infoBean.userId);
            }
        });
        holder.messgaeAtten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                ((BaseAppCompatActivity) mContext).showLoadingDialog();
                // The direction is chosen at tap time from the bean, which the callbacks update,
                // so a second tap after a success sends the opposite request. The follow request
                // passes "0" and the unfollow request passes "1" as its second argument.
                if (TextUtils.isEmpty(infoBean.attention) || infoBean.attention.equals("0") || "未关注".equals(infoBean.attention)) {
                    CycleLogic.getInstance().attenModify(new ApiCallBack() {
                        @Override
                        public void onApiCallBack(GoRequest req) {
                            ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                            // On failure or a null reply the dialog closes, but nothing is shown
                            // and the bean keeps its state.
                            if (req != null && req.isSuccess()) {
                                ToastUtil.show("关注成功");
                                if (holder.itemView.getTag() == infoBean)
                                    holder.messgaeAtten.setText("已关注");
                                // The bean is written even when the row now shows another item, so
                                // a later rebind of this post shows the new state.
                                infoBean.attention = "1";
                            }
                        }
                    }, PDFConfig.getInstance().getUserId(), "0", "0", infoBean.userId);

                } else {
                    CycleLogic.getInstance().attenModify(new ApiCallBack() {
                        @Override
                        public void onApiCallBack(GoRequest req) {
                            ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                            if (req != null && req.isSuccess()) {
                                ToastUtil.show("取消关注成功");
                                if (holder.itemView.getTag() == infoBean)
                                    holder.messgaeAtten.setText("+ 关注");
                                infoBean.attention = "0";
                            }
                        }
                    }, PDFConfig.getInstance().getUserId(), "1", "0", infoBean.userId);
                }
            }
        });
        // A row tap opens the detail screen with the post name (sent as both name and desc), a
        // fixed detail address, the big image, the post id and an appendType of "0".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, InformationDetailActivity.class);
                intent.putExtra("name", infoBean.name);
                intent.putExtra("desc", infoBean.name);
                intent.putExtra("clickUrl", "https://admin.app.example/index.php?r=detail/detail&id=");
                intent.putExtra("imgUrl", infoBean.bigImage);
                intent.putExtra("id", infoBean.informationId);
                intent.putExtra("appendType", "0");
                mContext.startActivity(intent);
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.message_icon)
        ImageView messageIcon;
        @Bind(R.id.message_name)
        TextView messageName;
        @Bind(R.id.messgae_atten)
        TextView messgaeAtten;
        @Bind(R.id.message_img)
        ImageView messageImg;
        @Bind(R.id.message_content)
        TextView messageContent;
        @Bind(R.id.fl_message_tag)
        BGAFlowLayout flMessageTag;
        @Bind(R.id.message_atten_num)
        TextView messageAttenNum;
        @Bind(R.id.look_count)
        TextView lookCount;
        @Bind(R.id.comment_count)
        TextView commentCount;
        @Bind(R.id.like_button)
        LikeButton likeButton;
        @Bind(R.id.praise_count)
        TextView praiseCount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once when the holder is created; bindHolder only sets their
            // contents and listeners.
            ButterKnife.bind(this, itemView);
        }
    }
}
