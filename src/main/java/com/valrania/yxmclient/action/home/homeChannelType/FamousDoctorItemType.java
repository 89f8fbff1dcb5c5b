/*
 * Shows one doctor in a ranking list and lets a logged-in user vote for that doctor.
 * onCreateViewHolder inflates the row. onBindViewHolder fills the name, vote count, avatar, rank
 * and vote button from a HomeDoctorBean.DoctorsBean and attaches click listeners. Tapping the row
 * or its inner layout opens ZhuyeWoActivity with the doctor's userId. Tapping the vote button
 * either opens LoginActivity or calls HomeLogic.doctorVote. On success the vote updates the bean,
 * and it updates the row only if the row still shows that doctor.
 */
package com.valrania.yxmclient.action.home.homeChannelType;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.HomeDoctorBean;
import com.valrania.yxmclient.action.home.model.VoteResultBean;
import com.valrania.yxmclient.action.personal.activity.ZhuyeWoActivity;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;

public class FamousDoctorItemType extends MultiItemViewType<FamousDoctorItemType.ViewHolder> {
    /**
     * Used to start activities. In the vote handler it is cast to BaseAppCompatActivity for the
     * loading dialog, so it must be that kind of activity when a vote is sent.
     */
    private Context mContext;

    public FamousDoctorItemType(Context mContext) {
        this.mContext = mContext;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.doc_icon)
        ImageView doc_icon;//头像
        @Bind(R.id.tv_name_title)
        TextView tv_name_title;//名称和职称
        @Bind(R.id.tv_vote_count)
        TextView tv_vote_count;//投票数
        @Bind(R.id.tv_rank_pos)
        TextView tv_rank_pos;//排行数字
        @Bind(R.id.tv_vote)
        TextView tv_vote;//投票按钮
        @Bind(R.id.rl_lin)
        RelativeLayout rl_lin;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.famous_doctor_rank_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final RecyclerView.ViewHolder holder, Object bean) {
        final ViewHolder itemHolder = (ViewHolder) holder;
        final HomeDoctorBean.DoctorsBean doctor = (HomeDoctorBean.DoctorsBean) bean;
        // The doctor is stored as the vote button's tag. This lets the asynchronous vote reply
        // check whether this holder has since been rebound to another doctor.
        itemHolder.tv_vote.setTag(doctor);
        if (doctor != null) {
            String name;
            // A null title is shown as empty text instead of the word null. The row then reads the
            // name followed by a trailing space.
            if (doctor.title == null) {
                name = "";
            } else {
                name = doctor.title;
            }

            itemHolder.tv_name_title.setText(doctor.docName + " " + name);
            itemHolder.tv_vote_count.setText(doctor.voteNum + "票");
            if (!TextUtils.isEmpty(doctor.docIcon)) {
                GlideUtils.showIcon(mContext, doctor.docIcon, itemHolder.doc_icon);
            } else {
                itemHolder.doc_icon.setImageDrawable(null);
            }
            itemHolder.tv_rank_pos.setText(doctor.rank);
            // A vote of "0" means the current user has not voted: the button gets the active
            // background and "投票". Any other value gets the disabled style and "已投票".
            if(doctor.vote.equals("0")){
                itemHolder.tv_vote.setBackgroundResource(R.drawable.vote_bg);
                itemHolder.tv_vote.setText("投票");
            }else{
                itemHolder.tv_vote.setBackgroundResource(R.drawable.vote_no_bg);
                itemHolder.tv_vote.setText("已投票");
            }
        }
        // The row and rl_lin both open the doctor's page. The listeners are replaced on every
        // bind, so each click uses the most recently bound doctor.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ZhuyeWoActivity.class);
                intent.putExtra("userId", doctor.userId);
                mContext.startActivity(intent);
            }
        });
        itemHolder.rl_lin.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ZhuyeWoActivity.class);
                intent.putExtra("userId", doctor.userId);
                mContext.startActivity(intent);
            }
        });
        itemHolder.tv_vote.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // If the user is not logged in, the tap only opens the login screen. No vote is
                // sent, so the user must tap again after logging in.
                if(!PDFConfig.getInstance().isLogin()){
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }else{
                    // A tap on a doctor already marked as voted does nothing. The callback
                    // dismisses the loading dialog first, whatever the result.
                    if(doctor.vote.equals("0")){//该用户没有投票过
                        ((BaseAppCompatActivity)mContext).showLoadingDialog();
                        HomeLogic.getInstance().doctorVote(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                                // On failure nothing else changes, so the button still reads "投票"
                                // and can be tapped again.
                                if(req.isSuccess()){
                                    VoteResultBean data = (VoteResultBean) req.getData();
                                    ToastUtil.show("投票成功");
                                    // Holders are recycled. If the tag is no longer this doctor,
                                    // the row now shows someone else, so only the bean is updated
                                    // below and the next bind will display it.
                                    if(itemHolder.tv_vote.getTag() == doctor){
                                    itemHolder.tv_vote.setBackgroundResource(R.drawable.vote_no_bg);
                                    itemHolder.tv_vote.setText("已投票");
                                    // The shown count is computed from the old voteNum, before the
                                    // voteNum line below stores it. For example, "12" shows "13票" and is
                                    // then stored as "13". Swapping these two lines would add two.
                                    // voteNum must hold a decimal integer.
                                    itemHolder.tv_vote_count.setText(Integer.parseInt(doctor.voteNum)+1+"票");
                                    }
                                    // The bean is updated even when the view was not, so a rebind
                                    // shows the new count and the voted state. Setting vote to "1"
                                    // makes later taps do nothing.
                                    doctor.voteNum = Integer.parseInt(doctor.voteNum)+1+"";
                                    doctor.vote = "1";
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), doctor.doctorId);
                    }
                }
            }
        });
    }
}
