/*
 * Shows celebrity entries as cards whose avatar area is a square sized from the screen width. Each
 * card loads the same head image twice: once blurred as the background and once cropped to a
 * circle as the foreground. The follow button works as in CelebrityAdapter: the bean's attention
 * value picks the icon at bind time, and a successful server call flips it between "0" and "1".
 * mContext must be a BaseAppCompatActivity, because it is cast to one to show and hide the loading
 * dialog.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.model.AllBigShotsResult;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.BlurTransformation;
import com.valrania.yxmclient.utils.glide.CropCircleTransformation;

import java.util.List;

public class CelebrityAdapter2 extends BaseRecycleAdapter<CelebrityAdapter2.ViewHolder> {
    /**
     * The screen width is read once, when the adapter is created, so later changes in display size
     * are not picked up by rows bound afterwards.
     */
    private int width = CommonUtils.getDisplayMetrics().widthPixels;

    public CelebrityAdapter2(Context mContext, List dataList, @LayoutRes int layoutId) {
        super(mContext,dataList,layoutId);
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(final ViewHolder holder, int position) {

        final AllBigShotsResult.BigShotBean bigShotBean = (AllBigShotsResult.BigShotBean) dataList.get(position);
        // The square's side is half of the screen width minus 60dp. Example: a 1080px-wide screen
        // at density 3 gives 60dp = 180px, so nwidth is 900 and the square is 450 by 450.
        int length = CommonUtils.dip2px(mContext,60);
        int nwidth = width-length;
        // New LayoutParams replace whatever the XML set, so any margins or alignment rules on
        // rl_icon_bg are dropped on every bind.
        holder.rl_icon_bg.setLayoutParams(new RelativeLayout.LayoutParams(nwidth / 2, nwidth / 2));
        // The blurred copy shows a placeholder and skips animation, while the circular copy
        // cross-fades in. The value 30 is passed to BlurTransformation.
        Glide.with(mContext).load(bigShotBean.headImage).placeholder(R.drawable.big_shot_icon).dontAnimate().bitmapTransform(new BlurTransformation(mContext, 30)).into(holder.iv_celebrity);
        Glide.with(mContext).load(bigShotBean.headImage).crossFade().bitmapTransform(new CropCircleTransformation(mContext)).into(holder.iv_celebrity_icon);

        holder.tv_nike.setText(bigShotBean.nickName);
        holder.tv_aten_count.setText(String.format("已关注人数 %s",bigShotBean.attentionNum));
        holder.tv_info_count.setText(String.format("累计发布 %s 篇资讯",bigShotBean.informationNum));

        // The logged-in user's own card hides the follow button. userId must not be null, since
        // equals is called on it.
        if(bigShotBean.userId.equals(PDFConfig.getInstance().getUserId())){
            holder.iv_atten.setVisibility(View.GONE);
        }else{
            holder.iv_atten.setVisibility(View.VISIBLE);
            // Only the string "0" counts as not followed; any other value, including null, shows
            // the followed icon.
            if("0".equals(bigShotBean.attention)){
                holder.iv_atten.setImageResource(R.drawable.iv_not_atten);
            }else{
                holder.iv_atten.setImageResource(R.drawable.iv_atten);
            }
        }
        // The listener is replaced on each bind because holders are reused; it captures this
        // position's bean and holder.
        holder.iv_atten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseAppCompatActivity)mContext).showLoadingDialog();
                // The branch is chosen from the bean at click time, so each successful call makes
                // the next click do the opposite.
                if("0".equals(bigShotBean.attention)){
                    CycleLogic.getInstance().attenModify(new ApiCallBack(){

                        @Override
                        public void onApiCallBack(GoRequest req) {
                            ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                            // The dialog closes whatever the outcome, but the icon and the bean's
                            // attention only change when the request is non-null and successful.
                            if(req!=null&&req.isSuccess()){
                                ToastUtil.show("关注成功");
                                holder.iv_atten.setImageResource(R.drawable.iv_atten);
                                bigShotBean.attention ="1";
                            }
                        }
                    }, PDFConfig.getInstance().getUserId(),"0","0", bigShotBean.userId);
                }else{
                    CycleLogic.getInstance().attenModify(new ApiCallBack(){

                        @Override
                        public void onApiCallBack(GoRequest req) {
                            ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                            if(req!=null&&req.isSuccess()){
                                ToastUtil.show("取消关注成功");
                                holder.iv_atten.setImageResource(R.drawable.iv_not_atten);
                                bigShotBean.attention ="0";
                            }
                        }
                    }, PDFConfig.getInstance().getUserId(),"1","0", bigShotBean.userId);
                }
            }
        });

    }

    /**
     * The fields are package-private so the binder can set them in the constructor's
     * ButterKnife.bind call.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_celebrity)
        ImageView iv_celebrity;
        @Bind(R.id.tv_nike)
        TextView tv_nike;
        @Bind(R.id.iv_atten)
        ImageView iv_atten;
        @Bind(R.id.tv_aten_count)
        TextView tv_aten_count;
        @Bind(R.id.tv_info_count)
        TextView tv_info_count;
        @Bind(R.id.rl_icon_bg)
        RelativeLayout rl_icon_bg;
        @Bind(R.id.iv_celebrity_icon)
        ImageView iv_celebrity_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
