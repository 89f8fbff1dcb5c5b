/*
 * Shows a diary's entries as list rows and handles praising them. fillView reads the
 * DiaryaddEntity at the position and writes the day count measured against operateTime, the text,
 * time, counts, tag line and praise icon. It then installs a praise click handler and a photo grid
 * whose own adapter opens an ImageBrowser on tap. A praise goes through CycleLogic.praiseAddDiary,
 * and on success the new count is reported back to DiaryDetailActivity. mContext must be a
 * BaseAppCompatActivity for the loading dialog, and setOperateTime must be called before rows are
 * filled.
 */
package com.valrania.yxmclient.action.piyouhui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.piyouhui.activity.DiaryDetailActivity;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.piyouhui.model.DiaryDetailResult;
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
import com.valrania.yxmclient.view.SquareImageView;
import com.valrania.yxmclient.view.WrapGridView;
import com.valrania.yxmclient.view.photoView.ImageBrowser;

import java.util.List;

public class LittleDiaryAdapter extends BaseListAdapter {
    /**
     * Reference time string that every row's day count is measured from; it stays null until
     * setOperateTime is called.
     */
    private String operateTime;

    public LittleDiaryAdapter(Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    @Override
    public void fillView(final BaseViewHolder holder, final int position, View convertView, ViewGroup parent) {
        final DiaryDetailResult.DiaryaddEntity diaryaddEntity = ((DiaryDetailResult.DiaryaddEntity) dataList.get(position));
        String compData;
        // A difference of 0 days shows "当天", and any other result is shown as its number, so a
        // result of 5 becomes "5". The comparison is computed a second time in the else branch.
        if (TimeUtil.compareTimeDays(TimeUtil.dateToStamp(operateTime), TimeUtil.dateToStamp(diaryaddEntity.moodTime)) == 0) {
            compData = "当天";
        } else {
            compData = TimeUtil.compareTimeDays(TimeUtil.dateToStamp(operateTime), TimeUtil.dateToStamp(diaryaddEntity.moodTime)) + "";
        }
        ((ViewHolder) holder).boundEntity = diaryaddEntity;
        ((ViewHolder) holder).tvDiaryDays.setText(compData);
        ((ViewHolder) holder).diaryContent.setText(diaryaddEntity.content);
        ((ViewHolder) holder).diaryTime.setText(diaryaddEntity.moodTime);
        ((ViewHolder) holder).cardLookCount.setText(CommonUtils.getCountText(diaryaddEntity.browserNum));
        ((ViewHolder) holder).commentCount.setText(CommonUtils.getCountText(diaryaddEntity.commentNum));
        ((ViewHolder) holder).cardPraiseCount.setText(CommonUtils.getCountText(diaryaddEntity.praiseNum));
        // A null, empty or "0" praise field means not yet praised; any other value shows the
        // praised icon and blocks a second praise on click.
        if (TextUtils.isEmpty(diaryaddEntity.praise)||diaryaddEntity.praise.equals("0")) {
            ((ViewHolder) holder).praise_status.setImageResource(R.drawable.iv_show_unpraise);
        } else {
            ((ViewHolder) holder).praise_status.setImageResource(R.drawable.iv_show_praise);
        }
        ((ViewHolder) holder).praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: no login opens LoginActivity, an existing praise only
                // shows a toast, and only the remaining case shows the loading dialog and sends a
                // request.
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else if (!TextUtils.isEmpty(diaryaddEntity.praise) && !diaryaddEntity.praise.equals("0")) {
                    ToastUtil.show("已经赞过啦");
                } else {
                    ((BaseAppCompatActivity) mContext).showLoadingDialog();
                    CycleLogic.getInstance().praiseAddDiary(new ApiCallBack() {
                        @Override
                        public void onApiCallBack(GoRequest req) {
                            ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                            // Success touches this holder's views only while it still shows this
                            // entry. The icon changes and the count goes up by one, "12" to "13".
                            // The new count and position then go to DiaryDetailActivity, so
                            // mContext must be that activity.
                            if (req != null && req.isSuccess()) {
                                ToastUtil.show("点赞成功啦");
                                int praiseCount = Integer.parseInt(CommonUtils.getCountText(diaryaddEntity.praiseNum)) + 1;
                                if (((ViewHolder) holder).boundEntity == diaryaddEntity) {
                                    ((ViewHolder) holder).praise_status.setImageResource(R.drawable.iv_show_praise);
                                    ((ViewHolder) holder).cardPraiseCount.setText(praiseCount+"");
                                }
                                ((DiaryDetailActivity) mContext).remindPraise(position,praiseCount);
                            } else {
                                // A failed or null reply shows the same toast as an existing
                                // praise, and the row is left unchanged.
                                ToastUtil.show("已经赞过啦");
                            }
                        }
                    }, PDFConfig.getInstance().getUserId(), diaryaddEntity.diaryaddId);
                }
            }
        });

        // Each tag is followed by two spaces and nothing is trimmed, so ["a","b"] shows as "a  b
        // ".
        StringBuffer stringBuffer = new StringBuffer();
        for (String tag : diaryaddEntity.tags){
            stringBuffer.append(tag+"  ");
        }
        ((ViewHolder) holder).fl_diary_tag.setText(stringBuffer);

        ((ViewHolder) holder).gvDiaryPhotoLay.setNumColumns(diaryaddEntity.images.size() < 3 ? diaryaddEntity.images.size() : 3);
        ((ViewHolder) holder).gvDiaryPhotoLay.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return diaryaddEntity.images.size();
            }

            @Override
            public Object getItem(int position) {
                // getView reads items straight from diaryaddEntity.images, so getItem and
                // getItemId return fixed values.
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // convertView is ignored, and each call builds a new square image view.
                final SquareImageView img = new SquareImageView(mContext);
                // Children of the grid take AbsListView layout parameters, and MATCH_PARENT fills
                // the cell.
                img.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.showCommImage(mContext, diaryaddEntity.images.get(position), img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageBrowser imageBrowser = new ImageBrowser(mContext);
                        // The browser opens at the tapped index over the full image list, with the
                        // tapped view's getInfo passed along.
                        imageBrowser.setImageList(diaryaddEntity.images, position, img.getInfo());
                        imageBrowser.show();
                    }
                });
                return img;
            }
        });
    }

    public class ViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_diary_days)
        TextView tvDiaryDays;
        @Bind(R.id.diary_content)
        TextView diaryContent;
        @Bind(R.id.gv_diary_photo_lay)
        WrapGridView gvDiaryPhotoLay;
        @Bind(R.id.diary_time)
        TextView diaryTime;
        @Bind(R.id.card_look_count)
        TextView cardLookCount;
        @Bind(R.id.comment_count)
        TextView commentCount;
        @Bind(R.id.card_praise_count)
        TextView cardPraiseCount;
        @Bind(R.id.praise_to_diary)
        LinearLayout praiseLayout;
        @Bind(R.id.fl_diary_tag)
        TextView fl_diary_tag;
        @Bind(R.id.praise_status)
        ImageView praise_status;
        DiaryDetailResult.DiaryaddEntity boundEntity;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
