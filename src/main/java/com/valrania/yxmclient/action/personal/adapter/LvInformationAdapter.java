/*
 * Fills list rows with information items and handles taps on them. fillView casts each data entry
 * to HomeInfoResultNew.InfoBean and writes its author, image, text, counts and category label into
 * the reused ViewHolder. It then attaches click listeners for liking, opening the author's page,
 * following and opening the detail screen. The like and follow listeners call HomeLogic or
 * CycleLogic asynchronously and, on success, change the bean itself, so the next fillView of that
 * position shows the new state. Several listeners cast the context to BaseAppCompatActivity, so
 * the adapter must be created with such an activity.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.valrania.yxmclient.base.BaseListAdapter;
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

public class LvInformationAdapter extends BaseListAdapter {

    /**
     * @param mContext   上下文
     * @param dataList   数据源
     * @param layoutId   item的布局
     */
    public LvInformationAdapter(Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);

    }

    /**
     * BaseListAdapter calls this to make the holder for a new row; the ViewHolder constructor
     * binds its view fields.
     */
    @Override
    protected BaseViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void fillView(BaseViewHolder holder, int position, View convertView, ViewGroup parent) {
        final ViewHolder itemHolder = (ViewHolder) holder;
        // Every element of dataList must be an InfoBean, otherwise this cast throws.
        final HomeInfoResultNew.InfoBean infoBean = (HomeInfoResultNew.InfoBean) dataList.get(position);

        GlideUtils.showIcon(mContext, infoBean.headImage, itemHolder.messageIcon);
        itemHolder.messageName.setText(infoBean.nickName);

        // The follow button is hidden for every row, though a click listener is still set on it
        // below.
        itemHolder.messgaeAtten.setVisibility(View.GONE);

        GlideUtils.showCommImage(mContext, infoBean.bigImage, itemHolder.messageImg);

        itemHolder.messageContent.setText(infoBean.name);

        // When createtime is empty, the row shows the follower count, e.g. attentionNum "12" gives
        // "已关注人数 12"; otherwise it shows the creation time formatted by TimeUtil.
        itemHolder.messageAttenNum.setText(TextUtils.isEmpty(infoBean.createtime) ?
                "已关注人数 " + infoBean.attentionNum : TimeUtil.dateStringFormat(infoBean.createtime));

        itemHolder.lookCount.setText(infoBean.browser);
        itemHolder.commentCount.setText(infoBean.commentNum);
        itemHolder.praiseCount.setText(infoBean.praiseNum);

        // Rows are reused, so the previous item's label is removed before this item's single label
        // is added; without this step, labels would pile up in the flow layout.
        itemHolder.flMessageTag.removeAllViews();
        itemHolder.flMessageTag.addView(CommonUtils.getLabel(mContext, infoBean.mName));

        // A one-element array lets the anonymous click listener read and change the flag, since
        // captured locals must be effectively final. The array lives only as long as this binding,
        // so the lasting state is kept in the bean.
        final boolean[] isPraise = {false};

        // The item counts as liked when praise is non-empty and not "0": "1" checks the button,
        // while null, "" or "0" leaves it unchecked.
        if (!TextUtils.isEmpty(infoBean.praise) && !infoBean.praise.equals("0")) {
            isPraise[0] = true;
        } else {
            isPraise[0] = false;
        }

        itemHolder.likeButton.setChecked(isPraise[0]);
        // Records which bean this row now shows, so the asynchronous like callback can tell
        // whether the row was reused for another item before the request answered.
        itemHolder.likeButton.setTag(R.id.like_button, infoBean);

        itemHolder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login, the tap only opens LoginActivity and returns, sending no
                // request.
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }

                if (!isPraise[0]) {
                    ((BaseAppCompatActivity) mContext).showLoadingDialog();
                    // The loading dialog is shown before the request and dismissed first in the
                    // callback, whatever the outcome. A null or failed request leaves the bean and
                    // the button unchanged and only shows a toast.
                    HomeLogic.getInstance().informationPraise(new ApiCallBack() {
                        @Override
                        public void onApiCallBack(GoRequest req) {
                            ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                            if (req != null && req.isSuccess()) {
                                ToastUtil.show("点赞成功啦");
                                // The count is derived from the bean's string, e.g. "7" becomes
                                // "8". The bean is updated so a later rebind of this item
                                // shows the new count and checked state; the row is updated
                                // only while it still shows this item.
                                isPraise[0] = true;
                                infoBean.praise = "1";
                                infoBean.praiseNum = (Integer.parseInt(infoBean.praiseNum) + 1) + "";
                                if (itemHolder.likeButton.getTag(R.id.like_button) == infoBean) {
                                    itemHolder.likeButton.setChecked(true);
                                    itemHolder.praiseCount.setText(infoBean.praiseNum);
                                }
                            } else {
                                ToastUtil.show("已经赞过啦");
                            }
                        }
                    }, PDFConfig.getInstance().getUserId(), infoBean.informationId);
                } else {
                    // Once the flag is set, further taps send no request.
                    ToastUtil.show("已经赞过啦");
                }
            }
        });

        itemHolder.messageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseAppCompatActivity activity = (BaseAppCompatActivity) mContext;
                // A null userType is passed on as an empty string.
                if (infoBean.userType == null) {
                    activity.goToUserDetailAct("", infoBean.userId);
                } else {
                    activity.goToUserDetailAct(infoBean.userType, infoBean.userId);
                }
            }
        });

        itemHolder.messgaeAtten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    ((BaseAppCompatActivity) mContext).showLoadingDialog();
                    // The author counts as followed when attention is non-empty, not "0" and not
                    // "未关注". In that case the tap sends an unfollow request; otherwise it sends a
                    // follow request.
                    if (!TextUtils.isEmpty(infoBean.attention) && !infoBean.attention.equals("0") && !"未关注".equals(infoBean.attention)) {
                        // The two requests differ only in their second argument, "1" here and "0"
                        // in the follow branch. On success, the button text and the bean's
                        // attention flag are switched together, so a later rebind agrees with the
                        // text.
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("取消关注成功");
                                    itemHolder.messgaeAtten.setText("+ 关注");
                                    infoBean.attention = "0";
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), "1", "0", infoBean.userId);
                    } else {
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("关注成功");
                                    itemHolder.messgaeAtten.setText("已关注");
                                    infoBean.attention = "1";
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), "0", "0", infoBean.userId);
                    }
                }
            }
        });

        // Tapping anywhere on the row opens InformationDetailActivity. The item name is sent both
        // as "name" and as "desc", and the item id goes separately in "id".
        itemHolder.informationTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, InformationDetailActivity.class);
                intent.putExtra("name", infoBean.name);
                intent.putExtra("desc", infoBean.name);
                intent.putExtra("clickUrl", "https://admin.example/index.php?r=detail/detail&id=");
                intent.putExtra("imgUrl", infoBean.bigImage);
                intent.putExtra("id", infoBean.informationId);
                intent.putExtra("appendType", "0");
                mContext.startActivity(intent);

            }
        });
    }

    /**
     * Holds the row's views; the fields are package-private so the ViewBinder class in this
     * package can assign them.
     */
    public class ViewHolder extends BaseListAdapter.BaseViewHolder {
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
        @Bind(R.id.rl_information_total)
        RelativeLayout informationTotal;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the fields through this holder's ViewBinder, which throws if any bound id is
            // missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
