/*
 * Fills RecyclerView rows from diary entries, showing the avatar, name, follow label, before and
 * after photos, text, tag chips, and view, comment and praise counts. bindHolder reads the
 * DiaryBean at the row's position and attaches click handlers that open a user's details, open a
 * photo browser, or send follow and praise requests through CycleLogic. Follow and praise first
 * check the login state in PDFConfig and send users who are not logged in to LoginActivity.
 * Request callbacks update the bean but change the row only if its tag is still that bean, because
 * a recycled row may be showing another diary by then. The handlers cast mContext to
 * BaseAppCompatActivity, so the context must be such an activity.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.model.DiaryBean;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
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

public class DiaryAdapter extends BaseRecycleAdapter<DiaryAdapter.ViewHolder> {


    /**
     * The list is raw, but every item must be a DiaryBean because bindHolder casts each one.
     */
    public DiaryAdapter(Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(final ViewHolder holder, int position) {
        final DiaryBean diaryBean = (DiaryBean) dataList.get(position);
        GlideUtils.showIcon(mContext, diaryBean.headImage, holder.diaryIcon);
        holder.diaryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseAppCompatActivity) mContext).goToUserDetailAct(diaryBean.userType,diaryBean.userId);
            }
        });
        holder.diaryName.setText(diaryBean.nickName);
        holder.itemView.setTag(diaryBean);
        // Your own diary shows no follow label. userId must not be null here, since equals is
        // called on it.
        if (diaryBean.userId.equals(PDFConfig.getInstance().getUserId())) {
            holder.diaryAtten.setVisibility(View.GONE);
        }else{
            holder.diaryAtten.setVisibility(View.VISIBLE);
            // An empty value, "0" or the not-followed literal counts as not followed, and any
            // other value, for example "1", shows the followed label.
            if (TextUtils.isEmpty(diaryBean.attention)||diaryBean.attention.equals("0") || "未关注".equals(diaryBean.attention)){
                holder.diaryAtten.setText("+ 关注");
            }else {
                holder.diaryAtten.setText("已关注");
            }
        }

        // The same empty-or-"0" rule decides the praise icon here and whether a praise request is
        // sent when the row is clicked.
        if (TextUtils.isEmpty(diaryBean.praise)||diaryBean.praise.equals("0")){
            holder.praise_status.setImageResource(R.drawable.iv_show_unpraise);
        }else {
            holder.praise_status.setImageResource(R.drawable.iv_show_praise);
        }

        // Empty counts show as "0".
        holder.diaryLookCount.setText(TextUtils.isEmpty(diaryBean.browserNum)?"0":diaryBean.browserNum);
        holder.commentCount.setText(TextUtils.isEmpty(diaryBean.commentNum)?"0":diaryBean.commentNum);
        holder.diaryPraiseCount.setText(TextUtils.isEmpty(diaryBean.praiseNum)?"0":diaryBean.praiseNum);

        holder.diaryAtten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PDFConfig.getInstance().isLogin()){
                    mContext.startActivity(new Intent(mContext,LoginActivity.class));
                }else {
                    ((BaseAppCompatActivity)mContext).showLoadingDialog();
                    // The click path also treats the literal "未关注" as not followed, as the
                    // display check above does.
                    if (TextUtils.isEmpty(diaryBean.attention)||diaryBean.attention.equals("0") || "未关注".equals(diaryBean.attention)){
                        // The second argument is "0" when following here and "1" when unfollowing
                        // below, while the other arguments stay the same in both calls.
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                                if (req!=null&&req.isSuccess()){
                                    ToastUtil.show("关注成功");
                                    // The row is checked against its tag so that a recycled row
                                    // showing another diary keeps its own label.
                                    if (holder.itemView.getTag() == diaryBean)
                                        holder.diaryAtten.setText("已关注");
                                    // The bean is updated even when the row has moved on, so the
                                    // next bind shows the new state. A failed request leaves both
                                    // the bean and the label as they were.
                                    diaryBean.attention ="1";
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(),"0","0",diaryBean.userId);
                    }else {
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                                if (req!=null&&req.isSuccess()){
                                    ToastUtil.show("取消关注成功");
                                    if (holder.itemView.getTag() == diaryBean)
                                        holder.diaryAtten.setText("+ 关注");
                                    diaryBean.attention = "0";
                                }
                            }
                        },PDFConfig.getInstance().getUserId(),"1","0",diaryBean.userId);
                    }
                }

            }
        });
        GlideUtils.showCommImage(mContext, diaryBean.preimage1, holder.ivBeforePhoto);
        GlideUtils.showCommImage(mContext, diaryBean.postimage1, holder.ivAfterPhoto);
        holder.ivBeforePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageBrowser imageBrowser = new ImageBrowser(mContext);
                // Both browsers get the same two-image list, before then after, so index 0 opens
                // the before photo and index 1 opens the after photo.
                String[] imgs = {diaryBean.preimage1, diaryBean.postimage1};
                imageBrowser.setImageList(Arrays.asList(imgs), 0, holder.ivBeforePhoto.getInfo());
                imageBrowser.show();
            }
        });
        holder.ivAfterPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageBrowser imageBrowser = new ImageBrowser(mContext);
                String[] imgs = {diaryBean.preimage1, diaryBean.postimage1};
                imageBrowser.setImageList(Arrays.asList(imgs), 1, holder.ivAfterPhoto.getInfo());
                imageBrowser.show();
            }
        });
        holder.diaryContent.setText(diaryBean.content);
        // A recycled row still holds the previous diary's tag views, and without clearing them the
        // tags would pile up. diaryBean.tag must not be null for the loop below.
        holder.flDiaryTag.removeAllViews();
        for (String strTag : diaryBean.tag) {
            TextView tagView = new TextView(mContext);
            tagView.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tagView.setText(strTag);
            holder.flDiaryTag.addView(tagView);
        }
        holder.praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PDFConfig.getInstance().isLogin()){
                    mContext.startActivity(new Intent(mContext,LoginActivity.class));
                }else {
                    // A diary that is already praised gets only a toast and no request, because
                    // there is no path here that removes a praise.
                    if (TextUtils.isEmpty(diaryBean.praise) || diaryBean.praise.equals("0")) {
                        ((BaseAppCompatActivity)mContext).showLoadingDialog();
                        // Sends the current user's id and the diary's id, and the count and icon
                        // change only after a successful reply.
                        CycleLogic.getInstance().praiseDiary(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("点赞成功啦");
                                    diaryBean.praise = "1";
                                    // The bean's count is bumped, for example "12" becomes "13",
                                    // an empty one counts as "0", and a rebind shows the new value.
                                    // The row changes only while it still shows this diary.
                                    diaryBean.praiseNum = (Integer.parseInt(TextUtils.isEmpty(diaryBean.praiseNum) ? "0" : diaryBean.praiseNum) + 1) + "";
                                    if (holder.itemView.getTag() == diaryBean) {
                                        holder.praise_status.setImageResource(R.drawable.iv_show_praise);
                                        holder.diaryPraiseCount.setText(diaryBean.praiseNum);
                                    }
                                }else {
                                    // A null or failed response shows the same already-praised
                                    // toast, and the bean is left unchanged.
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
    }


    /**
     * The view fields have no access modifier so that the binder in this package can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from itemView, which must happen before bindHolder reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }

}
