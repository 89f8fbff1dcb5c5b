/*
 * Renders one information row in a multi-type RecyclerView list and wires the row's taps.
 * onCreateViewHolder inflates the row layout, and the holder's constructor binds its views.
 * onBindViewHolder fills those views from an InfoBean and attaches listeners for praising,
 * following the author, opening the author's profile and opening the detail screen. Praise and
 * follow requests go through the HomeLogic and CycleLogic singletons. Their callbacks update the
 * bean, and update the views only while the holder still shows that bean. The stored Context is
 * cast to BaseAppCompatActivity for loading dialogs and profile navigation, so it must be such an
 * activity.
 */
package com.valrania.yxmclient.action.organization.InfoAndDiaryType;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.InformationDetailActivity;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.HomeInfoResultNew;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.BGAFlowLayout;
import com.valrania.yxmclient.view.RoundImageView.ScaleRounedImageView;

public class InfoItemType extends MultiItemViewType<InfoItemType.ViewHolder> {
    /**
     * Used for image loading and starting activities, and cast to BaseAppCompatActivity inside the
     * listeners.
     */
    private Context mContext;

    public InfoItemType(Context context) {
        mContext = context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the returned item view itself.
        View root = inflater.inflate(R.layout.info_item_layout, parent, false);
        return new ViewHolder(root);
    }


    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // The item must be an HomeInfoResultNew.InfoBean, otherwise the cast throws
        // ClassCastException.
        final ViewHolder itemHolder = (ViewHolder) holder;
        final HomeInfoResultNew.InfoBean infoBean = (HomeInfoResultNew.InfoBean) item;
        // Records which bean this holder shows now. A recycled holder may be rebound to another
        // item before a request returns, so the callbacks compare against this field before
        // touching views.
        itemHolder.boundItem = infoBean;
        //点赞
        final boolean[] isPraise = new boolean[2];

        GlideUtils.showIcon(mContext, infoBean.headImage, itemHolder.diaryIcon);
        itemHolder.diaryName.setText(infoBean.nickName);

        // Rows whose author is the logged-in user get no follow button.
        if (infoBean.userId.equals(PDFConfig.getInstance().getUserId())){
            itemHolder.imgGuanzhu.setVisibility(View.GONE);
        }else {
            itemHolder.imgGuanzhu.setVisibility(View.VISIBLE);
            // An empty value, "0" or "未关注" means not followed; anything else shows the followed icon.
            if (TextUtils.isEmpty(infoBean.attention) || infoBean.attention.equals("0") || "未关注".equals(infoBean.attention)) {
                itemHolder.imgGuanzhu.setImageResource(R.drawable.icon_guanzhu);
            } else {
                itemHolder.imgGuanzhu.setImageResource(R.drawable.icon_yiguanzhu);
            }
        }
        // Holders are recycled, so the flow layout may still hold the previous item's label;
        // clearing it first keeps exactly one label.
        if (itemHolder.flDiaryTag3.getChildCount() > 0) {
            itemHolder.flDiaryTag3.removeAllViews();
        }
        // The single tag label is built from the bean's mName.
        itemHolder.flDiaryTag3.addView(CommonUtils.getLabel(mContext, infoBean.mName));

        GlideUtils.showCommImage(mContext, infoBean.bigImage, itemHolder.ivBeforePhoto3);
        itemHolder.diaryContent3.setText(infoBean.name);

        // isPraise[0] is the praised flag that the praise listener reads and sets; the array lets
        // the anonymous listener change it although the local is final. An empty value or "0"
        // means not praised.
        if (TextUtils.isEmpty(infoBean.praise) || infoBean.praise.equals("0")) {
            isPraise[0] = false;
        } else {
            isPraise[0] = true;
        }

        // A null count displays as 0, so a null browser value shows "浏览・0".
        itemHolder.diaryLookCount.setText("浏览・" + (infoBean.browser == null ? 0 : infoBean.browser));
        itemHolder.commentCount.setText("评论・" + (infoBean.commentNum == null ? 0 : infoBean.commentNum));
        itemHolder.diaryPraiseCount.setText("赞・" + (infoBean.praiseNum == null ? 0 : infoBean.praiseNum));

        // Uses the same praised rule as isPraise[0], so the icon and the flag start in agreement.
        if (TextUtils.isEmpty(infoBean.praise) || infoBean.praise.equals("0")) {
            itemHolder.praiseStatus.setImageResource(R.drawable.iv_show_unpraise);
        } else {
            itemHolder.praiseStatus.setImageResource(R.drawable.iv_show_praise);
        }

        // A logged-out tap opens the login screen and sends nothing. A logged-in tap on an
        // unpraised item sends one praise request. A tap on a praised item only shows a toast.
        itemHolder.praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    if (!isPraise[0]) {
                        ((BaseAppCompatActivity) mContext).showLoadingDialog();
                        // The request carries the current user's id and the item's informationId,
                        // passed after the callback.
                        HomeLogic.getInstance().informationPraise(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                // A null or unsuccessful response is reported with the same
                                // "already praised" toast, and the flag and bean stay unchanged so
                                // the user can tap again.
                                if (req == null || !req.isSuccess()) {
                                    ToastUtil.show("已经赞过啦");
                                } else {
                                    ToastUtil.show("点赞成功啦");
                                    isPraise[0] = true;
                                    infoBean.praise = "1";
                                    // A null count counts as "0", so "5" becomes "6" and null
                                    // becomes "1". A non-numeric count throws
                                    // NumberFormatException. The views change only while the
                                    // holder still shows this item.
                                    infoBean.praiseNum = (Integer.parseInt(infoBean.praiseNum == null ? "0" : infoBean.praiseNum) + 1) + "";
                                    if (itemHolder.boundItem == infoBean) {
                                        itemHolder.praiseStatus.setImageResource(R.drawable.iv_show_praise);
                                        itemHolder.diaryPraiseCount.setText("赞・" + (Integer.parseInt(infoBean.praiseNum == null ? "0" : infoBean.praiseNum)));
                                    }
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), infoBean.informationId);
                    } else {
                        ToastUtil.show("已经赞过啦");
                    }
                }
            }
        });

        // The tap toggles following: a followed author is unfollowed and vice versa, with the
        // loading dialog shown until the callback dismisses it.
        itemHolder.imgGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }else {
                    ((BaseAppCompatActivity) mContext).showLoadingDialog();
                    // This is the exact negation of the icon rule above, so the action matches the
                    // icon the user tapped.
                    if (!TextUtils.isEmpty(infoBean.attention) && !infoBean.attention.equals("0") && !"未关注".equals(infoBean.attention)) {
                        // The unfollow call differs from the follow call below only in its second
                        // argument; the last argument is the author's userId.
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                // On failure the dialog closes with no toast, and the bean and
                                // icon stay as they were.
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("取消关注成功");
                                    if (itemHolder.boundItem == infoBean)
                                        itemHolder.imgGuanzhu.setImageResource(R.drawable.icon_guanzhu);
                                    // The bean is updated even when the holder now shows another
                                    // item, so a later rebind draws the right icon.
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
                                    if (itemHolder.boundItem == infoBean)
                                        itemHolder.imgGuanzhu.setImageResource(R.drawable.icon_yiguanzhu);
                                    infoBean.attention = "1";
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), "0", "0", infoBean.userId);
                    }
                }
            }
        });

        // Tapping the avatar opens the author's profile through the activity, using the bean's
        // userType and userId.
        itemHolder.diaryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseAppCompatActivity mActivity;
                mActivity = (BaseAppCompatActivity) mContext;
                mActivity.goToUserDetailAct(infoBean.userType, infoBean.userId);
            }
        });

        // Tapping anywhere else on the row opens InformationDetailActivity for this item.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, InformationDetailActivity.class);
                // The item's name is sent as both the name and the desc extra.
                intent.putExtra("name", infoBean.name);
                intent.putExtra("desc", infoBean.name);
                // The URL prefix ends with an empty id parameter; the item's id travels separately
                // in the "id" extra.
                intent.putExtra("clickUrl", "https://admin.app.example/index.php?r=detail/detail&id=");
                intent.putExtra("imgUrl", infoBean.bigImage);
                intent.putExtra("id", infoBean.informationId);
                intent.putExtra("appendType", "0");
                mContext.startActivity(intent);
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.diary_icon)
        ImageView diaryIcon;
        @Bind(R.id.diary_name)
        TextView diaryName;
        @Bind(R.id.img_guanzhu)
        ImageView imgGuanzhu;
        @Bind(R.id.iv_before_photo3)
        ScaleRounedImageView ivBeforePhoto3;
        @Bind(R.id.diary_content3)
        TextView diaryContent3;
        @Bind(R.id.fl_diary_tag3)
        BGAFlowLayout flDiaryTag3;
        @Bind(R.id.diary_look_count)
        TextView diaryLookCount;
        @Bind(R.id.comment_count)
        TextView commentCount;
        @Bind(R.id.praise_status)
        ImageView praiseStatus;
        @Bind(R.id.diary_praise_count)
        TextView diaryPraiseCount;
        @Bind(R.id.praise_layout)
        LinearLayout praiseLayout;
        /**
         * Not bound from the layout: onBindViewHolder sets it, and the async callbacks read it.
         */
        Object boundItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView; this must happen before onBindViewHolder uses
            // any of them.
            ButterKnife.bind(this, itemView);
        }
    }
}
