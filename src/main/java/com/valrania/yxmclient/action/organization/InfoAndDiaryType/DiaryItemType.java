/*
 * Shows one diary entry as a row in a multi-type RecyclerView list and wires up its actions.
 * onCreateViewHolder inflates the row, and the ViewHolder binds its views. onBindViewHolder fills
 * them from a DiaryBean and attaches listeners for the avatar, the before and after photos,
 * liking, following and opening the diary. Like and follow requests go through CycleLogic. Their
 * ApiCallBack results update the bean, and they update the views only if the holder still shows
 * that bean.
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
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;
import com.valrania.yxmclient.action.home.model.DiaryBean;
import com.valrania.yxmclient.action.piyouhui.activity.DiaryDetailActivity;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.BGAFlowLayout;
import com.valrania.yxmclient.view.RoundImageView.ScaleRounedImageView;
import com.valrania.yxmclient.view.photoView.ImageBrowser;

import java.util.Arrays;

/**
 * 类的作用 //日记
 */

public class DiaryItemType extends MultiItemViewType<DiaryItemType.ViewHolder> {

        /**
         * Shared by every holder this type binds. Several listeners cast it to
         * BaseAppCompatActivity for the loading dialog and profile navigation, so the constructor
         * must be given an activity of that type.
         */
        private final Context mContext;

        public DiaryItemType(Context context) {
            mContext=context;
        }

        /**
         * The fields are package-visible because the ViewBinder in the same package assigns them
         * directly.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.diary_icon)
            ImageView diaryIcon;
            @Bind(R.id.diary_name)
            TextView diaryName;
            @Bind(R.id.img_guanzhu)
            ImageView imgGuanzhu;
            @Bind(R.id.iv_before_photo)
            ScaleRounedImageView ivBeforePhoto;
            @Bind(R.id.iv_after_photo)
            ScaleRounedImageView ivAfterPhoto;
            @Bind(R.id.diary_content)
            TextView diaryContent;
            @Bind(R.id.fl_diary_tag)
            BGAFlowLayout flDiaryTag;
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
             * Set to the bean on every bind. The network callbacks compare it by identity with the
             * bean they captured, so a holder recycled for another diary is not painted with the
             * earlier diary's result.
             */
            Object boundItem;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the @Bind fields from itemView through the matching ViewBinder. It must
                // run before onBindViewHolder reads any of them.
                ButterKnife.bind(this,itemView);

            }
        }

        /**
         * attachToRoot is false because the RecyclerView adds the row itself. parent is still
         * passed so the root's layout params are resolved against it.
         */
        @Override
        protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            View convertView = inflater.inflate(R.layout.diary_item_layout, parent, false);

            return new ViewHolder(convertView);
        }

        /**
         * Runs whenever a holder is shown for a diary, and that holder may be a recycled one that
         * showed another diary. For that reason every view and listener is set again here. object
         * must be a DiaryBean, or the cast fails.
         */
        @Override
        protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object object) {
            final ViewHolder itemHolder = (ViewHolder) holder;
            final DiaryBean diaryBean = (DiaryBean) object;
            itemHolder.boundItem = diaryBean;
            GlideUtils.showIcon(mContext, diaryBean.headImage, itemHolder.diaryIcon);
            itemHolder.diaryName.setText(diaryBean.nickName);//昵称

            //自己的日记不显示关注
            if (diaryBean.userId.equals(PDFConfig.getInstance().getUserId())) {
                itemHolder.imgGuanzhu.setVisibility(View.GONE);
            } else {
                itemHolder.imgGuanzhu.setVisibility(View.VISIBLE);
                // Empty, "0" or "未关注" shows the not-followed icon. Every other value shows the
                // followed one.
                if (TextUtils.isEmpty(diaryBean.attention) || diaryBean.attention.equals("0") || diaryBean.attention.equals("未关注")) {
                    itemHolder.imgGuanzhu.setImageResource(R.drawable.icon_guanzhu);
                } else {
                    itemHolder.imgGuanzhu.setImageResource(R.drawable.icon_yiguanzhu);
                }
            }

            // Holders are reused, so the previous diary's tags are removed first. Without this, a
            // row reused from a diary tagged A, B for one tagged C would show A, B, C.
            if (itemHolder.flDiaryTag.getChildCount()>0){
                itemHolder.flDiaryTag.removeAllViews();
            }
            //美图
            GlideUtils.showCommImage(mContext, diaryBean.preimage1, itemHolder.ivBeforePhoto);
            GlideUtils.showCommImage(mContext, diaryBean.postimage1, itemHolder.ivAfterPhoto);

            itemHolder.diaryContent.setText(diaryBean.content);
            //日记标签
            if (diaryBean.tag.size()>0){
                // Each tag becomes a plain TextView added in order to the flow layout, which does
                // the wrapping.
                for (String tag:diaryBean.tag){
                    TextView mTextView=new TextView(mContext);
                    mTextView.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
                    // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the tags are 12sp text.
                    mTextView.setTextSize(2,12);
                    mTextView.setText(tag);
                    itemHolder.flDiaryTag.addView(mTextView);
                }
            }

            // Opens the author's profile through the hosting activity, passing the bean's user
            // type and user id.
            itemHolder.diaryIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseAppCompatActivity mActivity=(BaseAppCompatActivity)mContext;
                    mActivity.goToUserDetailAct(diaryBean.userType,diaryBean.userId);
                }
            });

            // Both photo listeners open a browser over the same two-item list, before then after,
            // so the user can swipe between them. Only the start index differs: 0 here and 1 for
            // the after photo.
            itemHolder.ivBeforePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageBrowser imageBrowser=new ImageBrowser(mContext);
                    imageBrowser.setImageList(Arrays.asList(diaryBean.preimage1,diaryBean.postimage1),0,null);
                    imageBrowser.show();
                }
            });

            itemHolder.ivAfterPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageBrowser imageBrowser=new ImageBrowser(mContext);
                    imageBrowser.setImageList(Arrays.asList(diaryBean.preimage1,diaryBean.postimage1),1,null);
                    imageBrowser.show();
                }
            });
            // A one-element array is used because the listener and the callback below are
            // anonymous classes. They may only capture final locals, yet the callback must change
            // this flag. Each bind makes a new array, so the flag never carries over between
            // diaries.
            final boolean[] isPraise = new boolean[1];
            // Empty or "0" means not liked. Any other value, such as "1", counts as liked.
            if (TextUtils.isEmpty(diaryBean.praise) || diaryBean.praise.equals("0")) {
                //未点赞
                isPraise[0] = false;
            } else {
                isPraise[0] = true;
            }

            // A null count shows as 0, so a null browserNum gives "浏览・0".
            itemHolder.diaryLookCount.setText("浏览・"+(diaryBean.browserNum==null?0:diaryBean.browserNum));
            itemHolder.commentCount.setText("评论・"+(diaryBean.commentNum==null?0:diaryBean.commentNum));
            itemHolder.diaryPraiseCount.setText("赞・"+(diaryBean.praiseNum==null?0:diaryBean.praiseNum));

            if (!isPraise[0]) {
                itemHolder.praiseStatus.setImageResource(R.drawable.iv_show_unpraise);
            } else {
                itemHolder.praiseStatus.setImageResource(R.drawable.iv_show_praise);
            }

            // A user who is not logged in is sent to LoginActivity. A like is sent only while
            // isPraise is false. After a success the flag stays true, so further taps just show a
            // toast, and there is no path that removes a like.
            itemHolder.praiseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!PDFConfig.getInstance().isLogin()) {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        if (!isPraise[0]) {
                            ((BaseAppCompatActivity) mContext).showLoadingDialog();
                            // The loading dialog is shown before the request and dismissed first
                            // in the callback, whatever the result. Any failure, including a null
                            // request, shows the already-liked toast and leaves the flag and bean
                            // unchanged.
                            CycleLogic.getInstance().praiseDiary(new ApiCallBack() {
                                @Override
                                public void onApiCallBack(GoRequest req) {
                                    ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                    if (req != null && req.isSuccess()) {
                                        ToastUtil.show("点赞成功啦");
                                        // Both the flag and the bean change: the flag stops repeat
                                        // taps on this binding, and the bean keeps the liked state
                                        // for later binds.
                                        isPraise[0] = true;
                                        diaryBean.praise="1";
                                        // praiseNum is kept as a decimal string: "5" becomes "6",
                                        // and null counts as 0, giving "1". The bean is updated
                                        // along with the view so a later rebind shows the new
                                        // count. The views change only while the holder still
                                        // shows this diary.
                                        diaryBean.praiseNum = (Integer.parseInt(diaryBean.praiseNum == null ? "0" :diaryBean.praiseNum) + 1) + "";
                                        if (itemHolder.boundItem == diaryBean) {
                                            itemHolder.praiseStatus.setImageResource(R.drawable.iv_show_praise);
                                            itemHolder.diaryPraiseCount.setText("赞・" + Integer.parseInt(diaryBean.praiseNum == null ? "0" :diaryBean.praiseNum));
                                        }

                                    } else {
                                        ToastUtil.show("已经赞过啦");
                                    }
                                }
                            }, PDFConfig.getInstance().getUserId(), diaryBean.diaryId);
                        } else {
                            ToastUtil.show("已经赞过啦");
                        }
                    }
                }
            });

            // A user who is not logged in is sent to LoginActivity. The follow state is read from
            // the bean at tap time with the same test used in binding, so after one toggle the
            // next tap sends the opposite request. The two attenModify calls differ only in the
            // second argument, "0" in the follow branch and "1" in the unfollow branch, and in the
            // state they record.
            itemHolder.imgGuanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!PDFConfig.getInstance().isLogin()) {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        ((BaseAppCompatActivity) mContext).showLoadingDialog();
                        if (TextUtils.isEmpty(diaryBean.attention) || diaryBean.attention.equals("0") || "未关注".equals(diaryBean.attention) ) {
                            CycleLogic.getInstance().attenModify(new ApiCallBack() {
                                @Override
                                public void onApiCallBack(GoRequest req) {
                                    ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                    // On failure only the dialog is dismissed, and the icon and
                                    // bean keep their old state.
                                    if (req != null && req.isSuccess()) {
                                        ToastUtil.show("关注成功");
                                        if (itemHolder.boundItem == diaryBean)
                                            itemHolder.imgGuanzhu.setImageResource(R.drawable.icon_yiguanzhu);
                                        // Recorded even when the holder has moved on to another
                                        // diary, so a later rebind shows this diary as followed.
                                        diaryBean.attention="1";
                                    }
                                }
                            }, PDFConfig.getInstance().getUserId(), "0", "0", diaryBean.userId);
                        } else {
                            CycleLogic.getInstance().attenModify(new ApiCallBack() {
                                @Override
                                public void onApiCallBack(GoRequest req) {
                                    ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                    if (req != null && req.isSuccess()) {
                                        ToastUtil.show("取消关注成功");
                                        if (itemHolder.boundItem == diaryBean)
                                            itemHolder.imgGuanzhu.setImageResource(R.drawable.icon_guanzhu);
                                        // As in the follow branch, the bean changes even if the
                                        // view check failed, so a rebind shows the unfollowed
                                        // icon.
                                        diaryBean.attention="0";
                                    }
                                }
                            }, PDFConfig.getInstance().getUserId(), "1", "0", diaryBean.userId);
                        }
                    }
                }
            });

            // A tap on the row outside the views that have their own listeners opens
            // DiaryDetailActivity. Only the diary id is passed, under the key "diaryId".
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, DiaryDetailActivity.class);
                    intent.putExtra("diaryId", diaryBean.diaryId);
                    mContext.startActivity(intent);
                }
            });
        }
    }
