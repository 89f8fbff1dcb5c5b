/*
 * Fills each row of a diary list from a DiaryBean and wires the row's buttons to server calls.
 * fillView reads the bean at the position and sets the author icon and name, the follow label, the
 * praise icon, the counts, the before and after photos, the text and the tag chips, then attaches
 * listeners. Follow and praise clicks send a request through CycleLogic. When a request succeeds,
 * the callback updates the bean's fields so a later rebind shows the new state. Because holders
 * are reused, each callback first compares the tag on diaryAtten with its bean and only changes
 * the views while the row still shows that bean.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.model.DiaryBean;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseListAdapter;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.BGAFlowLayout;
import com.valrania.yxmclient.view.SquareImageView;
import com.valrania.yxmclient.view.photoView.ImageBrowser;

import java.util.Arrays;
import java.util.List;

public class DiaryListAdapter extends BaseListAdapter {
    /**
     * dataList must hold DiaryBean items, since fillView casts each one.
     */
    public DiaryListAdapter(Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void fillView(final BaseViewHolder holder, int position, View convertView, ViewGroup parent) {
        // The listeners below capture diaryBean and holder as finals, so each click or callback
        // acts on the bean bound at this moment, not on whatever the row shows later.
        final DiaryBean diaryBean = (DiaryBean) dataList.get(position);
        GlideUtils.showIcon(mContext, diaryBean.headImage, ((ViewHolder) holder).diaryIcon);
        ((ViewHolder) holder).diaryName.setText(diaryBean.nickName);
        ((ViewHolder) holder).diaryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes the adapter was built with a BaseAppCompatActivity context, and
                // every listener below relies on the same assumption.
                BaseAppCompatActivity activity = (BaseAppCompatActivity) mContext;
                activity.goToUserDetailAct(diaryBean.userType, diaryBean.userId);
            }
        });

        // The author's own diaries hide the follow button, and the label is set only for other
        // users. For example, attention null, empty or "0" shows "+ 关注", and any other value shows
        // "已关注".
        if (diaryBean.userId.equals(PDFConfig.getInstance().getUserId())) {
            ((ViewHolder) holder).diaryAtten.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(diaryBean.attention) && !diaryBean.attention.equals("0")) {
                ((ViewHolder) holder).diaryAtten.setText("已关注");
            } else {
                ((ViewHolder) holder).diaryAtten.setText("+ 关注");
            }
        }

        // Visibility is set again for both cases because a reused row may have been hidden by an
        // earlier bean of the current user; without the VISIBLE branch, other users' rows would
        // stay hidden.
        if (diaryBean.userId.equals(PDFConfig.getInstance().getUserId())) {
            ((ViewHolder) holder).diaryAtten.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).diaryAtten.setVisibility(View.VISIBLE);
        }

        // Same rule as attention: praise null, empty or "0" shows the unpraised icon, and any
        // other value shows the praised one.
        if(!TextUtils.isEmpty(diaryBean.praise) && !diaryBean.praise.equals("0")){
            ((ViewHolder) holder).praise_status.setImageResource(R.drawable.iv_show_praise);
        }else{
            ((ViewHolder) holder).praise_status.setImageResource(R.drawable.iv_show_unpraise);
        }

        ((ViewHolder) holder).diaryAtten.setTag(diaryBean);
        ((ViewHolder) holder).diaryAtten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When not logged in, the click opens LoginActivity and sends nothing, so the bean
                // and the label stay as they are.
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    ((BaseAppCompatActivity) mContext).showLoadingDialog();
                    // The current attention value picks the request: a followed author gets this
                    // call, otherwise the one below. The two calls differ only in the string
                    // passed right after the current user id.
                    if (!TextUtils.isEmpty(diaryBean.attention) && !diaryBean.attention.equals("0")) {
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                // The dialog is dismissed before the result is checked, so it
                                // closes on failure too. A null or failed request leaves the label
                                // and the bean unchanged.
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("取消关注成功");
                                    // Comparing with the tag set on diaryAtten during fillView
                                    // skips the label change when the row has since been rebound
                                    // to another bean.
                                    if (((ViewHolder) holder).diaryAtten.getTag() == diaryBean)
                                        ((ViewHolder) holder).diaryAtten.setText("+ 关注");
                                    // The bean is updated even when the row has moved on, so the
                                    // next bind and the next click see the unfollowed state.
                                    diaryBean.attention = "0";
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), "1", "0", diaryBean.userId);
                    } else {
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("关注成功");
                                    if (((ViewHolder) holder).diaryAtten.getTag() == diaryBean)
                                        ((ViewHolder) holder).diaryAtten.setText("已关注");
                                    // Setting "1" makes the next click on this bean take the
                                    // unfollow branch.
                                    diaryBean.attention = "1";
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), "0", "0", diaryBean.userId);
                    }
                }
            }
        });
        ((ViewHolder) holder).diaryLookCount.setText(TextUtils.isEmpty(diaryBean.browserNum) ? "0" : diaryBean.browserNum);
        ((ViewHolder) holder).commentCount.setText(TextUtils.isEmpty(diaryBean.commentNum) ? "0" : diaryBean.commentNum);
        ((ViewHolder) holder).diaryPraiseCount.setText(TextUtils.isEmpty(diaryBean.praiseNum) ? "0" : diaryBean.praiseNum);
        // Both photos load into square views, and the click handlers below open them together in
        // one image browser.
        GlideUtils.showCommImage(mContext, diaryBean.preimage1, ((ViewHolder) holder).ivBeforePhoto);
        GlideUtils.showCommImage(mContext, diaryBean.postimage1, ((ViewHolder) holder).ivAfterPhoto);
        ((ViewHolder) holder).ivBeforePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageBrowser imageBrowser = new ImageBrowser(mContext);
                // Both listeners pass the same two-item list, before photo then after photo, and
                // differ only in the start index: 0 here, 1 for the after photo.
                imageBrowser.setImageList(Arrays.asList(new String[]{diaryBean.preimage1, diaryBean.postimage1}),
                        0, ((ViewHolder) holder).ivBeforePhoto.getInfo());
                imageBrowser.show();
            }
        });
        ((ViewHolder) holder).ivAfterPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageBrowser imageBrowser = new ImageBrowser(mContext);
                imageBrowser.setImageList(Arrays.asList(new String[]{diaryBean.preimage1, diaryBean.postimage1}),
                        1, ((ViewHolder) holder).ivAfterPhoto.getInfo());
                imageBrowser.show();
            }
        });
        ((ViewHolder) holder).diaryContent.setText(diaryBean.content);
        ((ViewHolder) holder).flDiaryTag.removeAllViews();
        // The removeAllViews just above clears chips left by the previous bean on a reused row;
        // without it, tags would pile up. Each tag becomes a 12sp TextView in the pinke_bg color.
        for (String strTag : diaryBean.tag) {
            TextView tagView = new TextView(mContext);
            tagView.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tagView.setText(strTag);
            ((ViewHolder) holder).flDiaryTag.addView(tagView);
        }

        ((ViewHolder) holder).praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Praising needs a login, as following does; without one the click only opens
                // LoginActivity.
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // An already praised bean only shows a toast, so this list never withdraws a
                    // praise.
                    if (!TextUtils.isEmpty(diaryBean.praise) && !diaryBean.praise.equals("0")) {
                        ToastUtil.show("已经赞过啦");
                    } else {
                        ((BaseAppCompatActivity) mContext).showLoadingDialog();
                        CycleLogic.getInstance().praiseDiary(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                // The new count is the bean's count plus one, e.g. "12" becomes
                                // "13"; the row changes only while it still shows this diary.
                                if (req != null && req.isSuccess()){
                                    ToastUtil.show("点赞成功啦");
                                    diaryBean.praise = "1";
                                    diaryBean.praiseNum = (Integer.parseInt(TextUtils.isEmpty(diaryBean.praiseNum) ? "0" : diaryBean.praiseNum) + 1) + "";
                                    // The praise views have no tag of their own, so the diaryAtten
                                    // tag serves as the check that the row still shows this bean.
                                    if (((ViewHolder) holder).diaryAtten.getTag() == diaryBean) {
                                        ((ViewHolder) holder).praise_status.setImageResource(R.drawable.iv_show_praise);
                                        ((ViewHolder) holder).diaryPraiseCount.setText(diaryBean.praiseNum);
                                    }
                                }else{
                                    // A null or failed response shows the same text as the
                                    // already-praised case.
                                    ToastUtil.show("已经赞过啦");
                                }

                            }
                        }, PDFConfig.getInstance().getUserId(), diaryBean.diaryId);
                    }
                }
            }
        });
    }

    /**
     * Its fields are filled by DiaryListAdapter$ViewHolder$$ViewBinder.bind and cleared by its
     * unbind. The constructor here only hands the view to the base holder.
     */
    public class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @Bind(R.id.diary_icon)
        ImageView diaryIcon;
        @Bind(R.id.diary_name)
        TextView diaryName;
        @Bind(R.id.diary_atten)
        TextView diaryAtten;
        @Bind(R.id.iv_before_photo)
        SquareImageView ivBeforePhoto;
        @Bind(R.id.iv_after_photo)
        SquareImageView ivAfterPhoto;
        @Bind(R.id.diary_content)
        TextView diaryContent;
        @Bind(R.id.fl_diary_tag)
        BGAFlowLayout flDiaryTag;
        @Bind(R.id.diary_look_count)
        TextView diaryLookCount;
        @Bind(R.id.comment_count)
        TextView commentCount;
        @Bind(R.id.diary_praise_count)
        TextView diaryPraiseCount;
        @Bind(R.id.praise_layout)
        LinearLayout praiseLayout;
        @Bind(R.id.praise_status)
        ImageView praise_status;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
