/*
 * Fills a RecyclerView row for each celebrity entry with avatar, nickname, follower count and
 * article count, plus a follow button that calls the server. createHolder and bindHolder are the
 * hooks this class overrides from BaseRecycleAdapter, and bindHolder reads an
 * AllBigShotsResult.BigShotBean from dataList for each position. The bean's attention field is the
 * state shared between binding and the click handler: binding picks the icon from it, and a
 * successful follow or unfollow call flips it between "0" and "1". mContext is cast to
 * BaseAppCompatActivity to show and hide the loading dialog, so the adapter must be built with
 * such an activity.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.model.AllBigShotsResult;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.util.List;

public class CelebrityAdapter extends BaseRecycleAdapter<CelebrityAdapter.ViewHolder> {


    /**
     * Every element of dataList must be an AllBigShotsResult.BigShotBean, because bindHolder casts
     * each one without checking.
     */
    public CelebrityAdapter(Context mContext, List dataList, @LayoutRes int layoutId) {
        super(mContext,dataList,layoutId);
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Treats the last newSize entries as newly appended unless they make up the whole list.
     * Example: after setData the list holds 30 items and newSize is 10, so the insert is reported
     * at position 20 with count 10; if the list holds exactly 10, the whole list is redrawn
     * instead.
     */
    public void refreshData(List dataList,int newSize) {
        super.setData(dataList);
        if(this.dataList.size()==newSize){
            notifyDataSetChanged();
        }else{
            notifyItemRangeInserted(this.dataList.size()-newSize,newSize);
        }
    }
    @Override
    protected void bindHolder(final ViewHolder holder, int position) {

        final AllBigShotsResult.BigShotBean bigShotBean = (AllBigShotsResult.BigShotBean) dataList.get(position);
        GlideUtils.showCommImage(mContext,bigShotBean.headImage,holder.iv_celebrity_icon);
        holder.tv_nike.setText(bigShotBean.nickName);
        // %s prints the value's string form whatever its type, so a null count shows as "null".
        holder.tv_aten_count.setText(String.format("已关注人数 %s",bigShotBean.attentionNum));
        holder.tv_info_count.setText(String.format("累计发布 %s 篇资讯",bigShotBean.informationNum));

        // The logged-in user's own row hides the follow button. bigShotBean.userId must not be
        // null, since equals is called on it.
        if(bigShotBean.userId.equals(PDFConfig.getInstance().getUserId())){
            holder.iv_atten.setVisibility(View.GONE);
        }else{
            holder.iv_atten.setVisibility(View.VISIBLE);
            // Only the exact string "0" counts as not followed; any other value, null included,
            // shows the followed icon.
            if("0".equals(bigShotBean.attention)){
                holder.iv_atten.setImageResource(R.drawable.iv_not_atten);
            }else{
                holder.iv_atten.setImageResource(R.drawable.iv_atten);
            }
        }
        // The listener is set again on every bind because holders are reused; each new listener
        // captures this position's bean and holder.
        holder.iv_atten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseAppCompatActivity)mContext).showLoadingDialog();
                // The bean is read at click time, so after a successful call the next click takes
                // the opposite branch.
                if("0".equals(bigShotBean.attention)){
                    // The second argument to attenModify is "0" when following and "1" when
                    // unfollowing; the other arguments are the same in both branches.
                    CycleLogic.getInstance().attenModify(new ApiCallBack(){

                        @Override
                        public void onApiCallBack(GoRequest req) {
                            ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                            // The dialog is dismissed whatever the outcome, but the icon and bean
                            // only change on success; a null request counts as failure and leaves
                            // the row as it was.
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
     * The fields stay package-private so the binder class can assign them. ButterKnife.bind in the
     * constructor fills them once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_nike)
        TextView tv_nike;
        @Bind(R.id.iv_atten)
        ImageView iv_atten;
        @Bind(R.id.tv_aten_count)
        TextView tv_aten_count;
        @Bind(R.id.tv_info_count)
        TextView tv_info_count;
        @Bind(R.id.iv_celebrity_icon)
        ImageView iv_celebrity_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
