/*
 * Shows diary entries in a list, one DiaryBean per row, on top of BaseListAdapter, which holds the
 * context and the data list. fillView copies the author, counts, text and tags into a holder made
 * by createViewHolder, loads the before and after photos and sets the praise icon. Either photo
 * opens an image browser over both pictures. The praise area asks CycleLogic to praise the diary;
 * on success it updates the bean, and the row too if it still shows that bean. The row root opens
 * DiaryDetailActivity, which also receives isFromMySelf, fixed at construction.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.model.DiaryBean;
import com.valrania.yxmclient.action.piyouhui.activity.DiaryDetailActivity;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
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

public class LvDiaryAdapter extends BaseListAdapter {
    private boolean isFromMySelf;

    public LvDiaryAdapter(Context mContext, List dataList,
            int layoutId, boolean isFromMySelf) {
        super(mContext, dataList, layoutId);
        this.isFromMySelf = isFromMySelf;
    }

    @Override
    protected BaseListAdapter.BaseViewHolder createViewHolder(
            View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void fillView(BaseListAdapter.BaseViewHolder holder,
            final int position, View convertView, ViewGroup parent) {
        final ViewHolder nowHolder = (ViewHolder) holder;
        // dataList must contain DiaryBean objects, or this cast fails.
        final DiaryBean diaryBean = (DiaryBean) dataList.get(position);
        GlideUtils.showIcon(mContext,diaryBean.headImage, nowHolder.diaryIcon);
        nowHolder.diaryName.setText(diaryBean.nickName);
        // The follow label is hidden on every row of this list.
        nowHolder.diaryAtten.setVisibility(View.GONE);
        // A null or empty count is shown as "0".
        nowHolder.diaryLookCount
                .setText(TextUtils.isEmpty(diaryBean.browserNum) ? "0" : diaryBean.browserNum);
        nowHolder.commentCount.setText(TextUtils.isEmpty(diaryBean.commentNum) ? "0" : diaryBean.commentNum);
        nowHolder.diaryPraiseCount.setText(TextUtils.isEmpty(diaryBean.praiseNum) ? "0" : diaryBean.praiseNum);
        // Ties the praise area to the bean now shown, so the praise callback can tell whether the
        // row has since been refilled with another bean.
        nowHolder.praiseLayout.setTag(diaryBean);

        // Only the exact string "0" shows the unpraised icon; null, empty or any other value shows
        // the praised one.
        if("0".equals(diaryBean.praise)){
            nowHolder.praise_status.setImageResource(R.drawable.iv_show_unpraise);
        }else {
            nowHolder.praise_status.setImageResource(R.drawable.iv_show_praise);
        }
        // preimage1 and postimage1 are the only two images this row shows and browses.
        GlideUtils.showCommImage(mContext,diaryBean.preimage1, nowHolder.ivBeforePhoto);
        GlideUtils.showCommImage(mContext,diaryBean.postimage1, nowHolder.ivAfterPhoto);

        // Both photo clicks build the same two-item list, before then after; this one opens at
        // index 0 and the after photo's at index 1.
        nowHolder.ivBeforePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageBrowser imageBrowser = new ImageBrowser(mContext);
                imageBrowser.setImageList(
                        Arrays.asList(diaryBean.preimage1,
                                diaryBean.postimage1), 0, nowHolder.ivBeforePhoto.getInfo());
                imageBrowser.show();
            }
        });
        nowHolder.ivAfterPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageBrowser imageBrowser = new ImageBrowser(mContext);
                imageBrowser.setImageList(
                        Arrays.asList(
                                diaryBean.preimage1,
                                diaryBean.postimage1), 1, nowHolder.ivAfterPhoto.getInfo());
                imageBrowser.show();
            }
        });
        nowHolder.diaryContent.setText(diaryBean.content);

        // Rows are reused, so tags from the previous bean are cleared before this bean's are
        // added; diaryBean.tag must not be null.
        nowHolder.flDiaryTag.removeAllViews();
        for (String strTag : diaryBean.tag) {
            TextView tagView = new TextView(mContext);
            tagView.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tagView.setText(strTag);
            nowHolder.flDiaryTag.addView(tagView);
        }

        nowHolder.praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null, empty or "0" counts as not yet praised and goes on to the request; any
                // other value stops here with a toast. No login check is made before the request.
                if(!TextUtils.isEmpty(diaryBean.praise) && !diaryBean.praise.equals("0")){
                    ToastUtil.show("已经赞过啦");
                    return;
                }
                ((BaseAppCompatActivity)mContext).showLoadingDialog();
                CycleLogic.getInstance().praiseDiary(new ApiCallBack() {
                    @Override
                    public void onApiCallBack(GoRequest req) {
                        ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                        if (req != null && req.isSuccess()) {
                            ToastUtil.show("点赞成功啦");
                            // The bean's count must be an integer or empty: "12" becomes "13" and
                            // empty counts as zero. The bean is updated so a rebound row keeps the
                            // praise; the row is updated only while it still shows this diary.
                            diaryBean.praise = "1";
                            diaryBean.praiseNum = (TextUtils.isEmpty(diaryBean.praiseNum) ? 0 : Integer.parseInt(diaryBean.praiseNum)) + 1 + "";
                            if (nowHolder.praiseLayout.getTag() == diaryBean) {
                                nowHolder.praise_status.setImageResource(R.drawable.iv_show_praise);
                                nowHolder.diaryPraiseCount.setText(diaryBean.praiseNum);
                            }
                        } else {
                            // A null or failed request shows the same message as a diary already
                            // praised and changes neither bean nor row.
                            ToastUtil.show("已经赞过啦");
                        }
                    }
                }, PDFConfig.getInstance().getUserId(),diaryBean.diaryId);
            }
        });
        // The row root opens the diary detail with the diary id under "diaryId" and this adapter's
        // isFromMySelf flag.
        nowHolder.diarys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DiaryDetailActivity.class);
                intent.putExtra("diaryId", diaryBean.diaryId);
                intent.putExtra("isFromMySelf", isFromMySelf);
                mContext.startActivity(intent);
            }
        });
    }

    public class ViewHolder extends BaseViewHolder {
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
        @Bind(R.id.rl_diary)
        RelativeLayout diarys;
        @Bind(R.id.praise_status)
        ImageView praise_status;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
