/*
 * Renders one row of a mixed home feed, where each row is either an information article or a
 * beauty diary, and handles the row's clicks. onCreateViewHolder inflates the row layout.
 * onBindViewHolder casts the item to a diary bean, records it in the holder and then picks which
 * views to show from the bean's type string. Like and follow clicks send requests through
 * singleton logic classes. When a request succeeds, the callback updates the bean first and
 * changes the views only if the holder still shows that same bean. This keeps a recycled holder
 * from being updated for a stale item.
 */
package com.valrania.yxmclient.action.home.homeChannelType;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.valrania.yxmclient.action.home.model.HomeInfoResultMixNew;
import com.valrania.yxmclient.action.personal.activity.ZhuyeWoActivity;
import com.valrania.yxmclient.action.piyouhui.activity.DiaryDetailActivity;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.TimeUtil;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.BGAFlowLayout;
import com.valrania.yxmclient.view.likeButton.LikeButton;
import com.valrania.yxmclient.view.photoView.ImageBrowser;

import java.util.Arrays;

/**
 * Is one view type of a multi-type RecyclerView adapter. It holds no per-row state itself; all row
 * state lives in the holder and the bound bean.
 */
public class RecomAndDraryItemType extends MultiItemViewType<RecomAndDraryItemType.ViewHolder> {
    /**
     * Used to load images, start activities and show dialogs. Every click handler that shows the
     * loading dialog casts it to BaseAppCompatActivity, so it must be such an activity for like
     * and follow clicks to work.
     */
    private Context mContext;

    public RecomAndDraryItemType(Context context) {
        this.mContext = context;
    }

    @Override
    protected RecomAndDraryItemType.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The parent is passed only for layout parameters, and attachToRoot is false because the
        // RecyclerView adds the row view itself.
        View root = inflater.inflate(R.layout.recomm_and_diary_item, parent, false);
        return new ViewHolder(root);
    }


    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        final ViewHolder itemHolder = (ViewHolder) holder;
        final HomeInfoResultMixNew.InfoMixDiaryBean infoBean = (HomeInfoResultMixNew.InfoMixDiaryBean) item;
        // Records which bean this holder currently shows. Callbacks compare it by identity before
        // touching views, because the holder may be reused for another item before a network reply
        // arrives.
        itemHolder.boundItem = infoBean;

        GlideUtils.showIcon(mContext, infoBean.headImage, itemHolder.messageIcon);
        itemHolder.messageName.setText(infoBean.nickName);
        // The follow label is hidden on the current user's own posts. This call requires
        // infoBean.userId to be non-null.
        if (infoBean.userId.equals(PDFConfig.getInstance().getUserId())) {
            itemHolder.messgaeAtten.setVisibility(View.GONE);
        } else {
            itemHolder.messgaeAtten.setVisibility(View.VISIBLE);
            // An empty attention value, "0" or "未关注" means not followed. Any other value shows the
            // followed label.
            if (TextUtils.isEmpty(infoBean.attention) || infoBean.attention.equals("0") || "未关注".equals(infoBean.attention)) {
                itemHolder.messgaeAtten.setText("+ 关注");
            } else {
                itemHolder.messgaeAtten.setText("已关注");
            }
        }
        // Only the types "infor" and "diary" are handled. For any other type, neither branch runs,
        // so the image, diary layout and like listener keep whatever an earlier bind of this
        // holder left.
        if ("infor".equals(infoBean.type)) {
            itemHolder.messageImg.setVisibility(View.VISIBLE);
            itemHolder.diaryLay.setVisibility(View.GONE);
            GlideUtils.showCommImage(mContext, infoBean.bigImage, itemHolder.messageImg);
            itemHolder.messageContent.setText(infoBean.name);
            itemHolder.messageAttenNum.setTextColor(Color.parseColor("#8c8c8c"));
            itemHolder.messageAttenNum.setText(TimeUtil.dateStringFormat(infoBean.createtime));
            // A one-element array is used so the anonymous click listener can both read and change
            // the flag. Without it, a second click on the same binding could not tell that the
            // like had already gone through.
            final boolean[] isPraise = new boolean[1];
            if (TextUtils.isEmpty(infoBean.inforpraise) || infoBean.inforpraise.equals("0")) {
                isPraise[0] = false;
            } else {
                isPraise[0] = true;
            }
            itemHolder.likeButton.setChecked(isPraise[0]);
            itemHolder.likeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点赞

                    if (!PDFConfig.getInstance().isLogin()) {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));

                    } else {
                        // A second click after a successful like only shows the toast and sends no
                        // request.
                        if (!isPraise[0]) {
                            ((BaseAppCompatActivity) mContext).showLoadingDialog();
                            HomeLogic.getInstance().informationPraise(new ApiCallBack() {
                                @Override
                                public void onApiCallBack(GoRequest req) {
                                    ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                    if (req != null && req.isSuccess()) {
                                        ToastUtil.show("点赞成功啦");
                                        // The new count is computed from the bean and stored
                                        // back. For example, praiseNum "12" becomes "13", so a
                                        // later rebind keeps the liked state and count. The views
                                        // change only while the holder still shows this item.
                                        isPraise[0] = true;
                                        infoBean.inforpraise="1";
                                        infoBean.praiseNum = (Integer.parseInt(infoBean.praiseNum) + 1) + "";
                                        if (itemHolder.boundItem == infoBean) {
                                            itemHolder.likeButton.setChecked(true);
                                            itemHolder.praiseCount.setText(infoBean.praiseNum);
                                        }
                                    } else {
                                        ToastUtil.show("已经赞过啦");
                                    }
                                }
                            }, PDFConfig.getInstance().getUserId(), infoBean.objectId);
                        } else {
                            ToastUtil.show("已经赞过啦");

                        }
                    }
                }
            });
        } else if ("diary".equals(infoBean.type)) {
            itemHolder.messageImg.setVisibility(View.GONE);
            itemHolder.diaryLay.setVisibility(View.VISIBLE);
            itemHolder.messageContent.setText(infoBean.content);
            // Diary rows reuse the same text view for a fixed label in the pink color instead of a
            // date.
            itemHolder.messageAttenNum.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
            itemHolder.messageAttenNum.setText("美颜记");
            final boolean[] isPraise = new boolean[1];
            // The same rule as for information rows: an empty value or "0" in diarypraise means
            // not liked yet, and any other value means liked.
            if (TextUtils.isEmpty(infoBean.diarypraise) || infoBean.diarypraise.equals("0")) {
                isPraise[0] = false;
            } else {
                isPraise[0] = true;
            }
            itemHolder.likeButton.setChecked(isPraise[0]);
            itemHolder.likeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点赞
                    if (!PDFConfig.getInstance().isLogin()) {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        if (!isPraise[0]) {
                            ((BaseAppCompatActivity) mContext).showLoadingDialog();
                            CycleLogic.getInstance().praiseDiary(new ApiCallBack() {
                                @Override
                                public void onApiCallBack(GoRequest req) {
                                    ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                    if (req != null && req.isSuccess()) {
                                        ToastUtil.show("点赞成功啦");
                                        // Mirrors the information branch. The flag, the bean and
                                        // the count are updated together, so the liked state
                                        // survives a rebind. The views change only while the
                                        // holder still shows this bean.
                                        isPraise[0] = true;
                                        infoBean.diarypraise="1";
                                        infoBean.praiseNum = (Integer.parseInt(infoBean.praiseNum) + 1) + "";
                                        if (itemHolder.boundItem == infoBean) {
                                            itemHolder.likeButton.setChecked(true);
                                            itemHolder.praiseCount.setText(infoBean.praiseNum);
                                        }
                                    } else {
                                        ToastUtil.show("已经赞过啦");
                                    }
                                }
                            }, PDFConfig.getInstance().getUserId(), infoBean.objectId);
                        } else {
                            ToastUtil.show("已经赞过啦");
                        }
                    }
                }
            });

            // The before photo is loaded from bigImage and the after photo from the name field.
            // The click handlers below use the same two fields in the same order.
            GlideUtils.showCommImage(mContext, infoBean.bigImage, itemHolder.ivBefPhoto);
            GlideUtils.showCommImage(mContext, infoBean.name, itemHolder.ivAftPhoto);


            itemHolder.ivBefPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageBrowser browser = new ImageBrowser(mContext);
                    // Both photos open one browser over the same two-item list. Clicking the
                    // before photo starts at index 0, and clicking the after photo starts at index
                    // 1, so the user can swipe between the two.
                    browser.setImageList(Arrays.asList(new String[]{infoBean.bigImage, infoBean.name}), 0, null);
                    browser.show();
                }
            });

            itemHolder.ivAftPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageBrowser browser = new ImageBrowser(mContext);
                    browser.setImageList(Arrays.asList(new String[]{infoBean.bigImage, infoBean.name}), 1, null);

                    browser.show();
                }
            });

        }
        // The counts are set for every type after the branch. On information rows, this overwrites
        // any count left over from a previous item.
        itemHolder.lookCount.setText(infoBean.browseNum);
        itemHolder.commentCount.setText(infoBean.commentNum);
        itemHolder.praiseCount.setText(infoBean.praiseNum);
        // The holder is reused, so the old tag labels are removed first. Without this, labels from
        // earlier items would pile up in the flow layout.
        itemHolder.flMessageTag.removeAllViews();
        String[] data = new String[2];
        data[0] = infoBean.tag1;
        data[1] = infoBean.tag2;
        // Only tag1 and tag2 are shown, and empty ones are skipped. For example, tag1 "A" and tag2
        // "" give a single label.
        for (String tag : data) {
            if (!TextUtils.isEmpty(tag)) {
                itemHolder.flMessageTag.addView(CommonUtils.getLabel(mContext, tag));
            }
        }
        // Tapping the avatar opens that author's profile, passing the author's userId as the
        // "userId" extra.
        itemHolder.messageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ZhuyeWoActivity.class);
                intent.putExtra("userId", infoBean.userId);
                mContext.startActivity(intent);
            }
        });
        itemHolder.messgaeAtten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog is shown before the request and closed only inside the
                // callback, so both branches must always reach onApiCallBack.
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));

                } else {
                    ((BaseAppCompatActivity) mContext).showLoadingDialog();
                    // This check also accepts the text "未关注" as not followed, as the bind step
                    // above does.
                    if (TextUtils.isEmpty(infoBean.attention) || infoBean.attention.equals("0") || "未关注".equals(infoBean.attention)) {
                        // On failure, nothing is shown and the bean is left unchanged, so the
                        // label still matches the stored state. The follow branch passes "0" as
                        // the second argument, where the unfollow branch passes "1".
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("关注成功");
                                    if (itemHolder.boundItem == infoBean)
                                        itemHolder.messgaeAtten.setText("已关注");
                                   // Writing "1" makes the next click on this bean take the
                                   // unfollow branch, and a later rebind shows the followed label.
                                   infoBean.attention="1";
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
                                    if (itemHolder.boundItem == infoBean)
                                        itemHolder.messgaeAtten.setText("+ 关注");
                                    // Writing "0" sends the next click back to the follow branch
                                    // and restores the "+ 关注" label on rebind.
                                    infoBean.attention="0";

                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), "1", "0", infoBean.userId);
                    }


                }
            }
        });
        // Tapping the row opens a detail screen picked by the same type string. Information rows
        // pass the name, image URL and objectId. Diary rows pass only the objectId as "diaryId".
        // Other types do nothing.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ("infor".equals(infoBean.type)) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, InformationDetailActivity.class);
                    intent.putExtra("name", infoBean.name);
                    intent.putExtra("desc", infoBean.name);
                    intent.putExtra("clickUrl", "https://admin.beauty-app.example/index.php?r=detail/detail&id=");
                    intent.putExtra("imgUrl", infoBean.bigImage);
                    intent.putExtra("id", infoBean.objectId);
                    intent.putExtra("appendType", "0");
                    mContext.startActivity(intent);
                } else if ("diary".equals(infoBean.type)) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, DiaryDetailActivity.class);
                    intent.putExtra("diaryId", infoBean.objectId);
                    mContext.startActivity(intent);
                }

            }
        });
    }

    /**
     * Is an inner, non-static class, so each holder keeps a reference to its item type. Its fields
     * are filled by the binder when the holder is built.
     */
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
        @Bind(R.id.diary_lay)
        LinearLayout diaryLay;
        @Bind(R.id.iv_before_photo)
        ImageView ivBefPhoto;
        @Bind(R.id.iv_after_photo)
        ImageView ivAftPhoto;
        /**
         * The bean most recently bound into this holder. It is set only in onBindViewHolder and is
         * compared by identity in the network callbacks.
         */
        Object boundItem;

        public ViewHolder(View root) {
            super(root);
            // Fills all @Bind fields from the root view when the holder is built. It fails if any
            // required id is missing from the row layout.
            ButterKnife.bind(this, root);
        }
    }
}
