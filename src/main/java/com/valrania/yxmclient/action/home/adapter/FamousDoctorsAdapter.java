/*
 * Shows a ranked list of doctors in a RecyclerView and lets a logged-in user vote for one.
 * bindHolder fills the icon, name with title, vote count and rank from a
 * HomeDoctorBean.DoctorsBean, and styles the vote button from the bean's vote flag. A click on a
 * doctor not yet voted for sends doctorVote through HomeLogic. On success, the callback checks
 * that the holder still shows the same doctor before changing its views. It then raises the bean's
 * count and marks the bean voted, so later binds agree with the screen.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.HomeDoctorBean;
import com.valrania.yxmclient.action.home.model.VoteResultBean;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.util.List;

/**
 * 医师排行
 */

public class FamousDoctorsAdapter extends BaseRecycleAdapter<FamousDoctorsAdapter.ViewHolder> {
    /**
     * dataList must hold HomeDoctorBean.DoctorsBean items, since bindHolder casts each one.
     */
    public FamousDoctorsAdapter(Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(final ViewHolder itemHolder, int position) {
        final HomeDoctorBean.DoctorsBean doctor = (HomeDoctorBean.DoctorsBean) dataList.get(position);
        GlideUtils.showIcon(mContext, doctor.docIcon, itemHolder.doc_icon);
        // A null title becomes empty, so the text is the name plus a trailing space, e.g. "A "
        // rather than "A null".
        String name = "";
        if (doctor.title==null)
            name = "";
        else
            name = doctor.title;
        itemHolder.tv_name_title.setText(doctor.docName + " " + name);
        itemHolder.tv_vote_count.setText(doctor.voteNum + "票");
        itemHolder.tv_rank_pos.setText(doctor.rank);
        // Only "0" counts as not voted; any other value shows 已投票 on the vote_no_bg background.
        if (doctor.vote.equals("0")) {
            itemHolder.tv_vote.setText("投票");
            itemHolder.tv_vote.setBackgroundResource(R.drawable.vote_bg);
        } else {
            itemHolder.tv_vote.setText("已投票");
            itemHolder.tv_vote.setBackgroundResource(R.drawable.vote_no_bg);
        }
        itemHolder.tv_vote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // Clicks on a doctor already voted for do nothing.
                    if (doctor.vote.equals("0")) {
                        ((BaseAppCompatActivity) mContext).showLoadingDialog();
                        HomeLogic.getInstance().doctorVote(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                if (req.isSuccess()) {
                                    VoteResultBean data = (VoteResultBean) req.getData();
                                    ToastUtil.show("投票成功");
                                    // getAdapterPosition can return -1 once the holder is
                                    // detached. The range check and the identity check together
                                    // confirm the holder still shows this doctor before its views
                                    // change.
                                    int pos = itemHolder.getAdapterPosition();
                                    boolean shown = pos >= 0 && pos < dataList.size() && dataList.get(pos) == doctor;
                                    if (shown) {
                                        itemHolder.tv_vote.setBackgroundResource(R.drawable.vote_no_bg);
                                        itemHolder.tv_vote.setText("已投票");
                                    }
                                    if (shown) {
                                        // The displayed count is computed from the old voteNum
                                        // before the bean is updated: "7" shows "8票" and then
                                        // voteNum becomes "8". Moving this after the next line
                                        // would show 9.
                                        itemHolder.tv_vote_count.setText(Integer.parseInt(doctor.voteNum) + 1 + "票");
                                    }
                                    doctor.voteNum = (Integer.parseInt(doctor.voteNum) + 1) + "";
                                    // Marking the bean voted makes later clicks skip the request
                                    // and later binds show 已投票.
                                    doctor.vote = "1";
                                }

                            }
                        }, PDFConfig.getInstance().getUserId(), doctor.doctorId);

                    }
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.doc_icon)
        ImageView doc_icon;
        @Bind(R.id.tv_name_title)
        TextView tv_name_title;
        @Bind(R.id.tv_vote_count)
        TextView tv_vote_count;
        @Bind(R.id.tv_rank_pos)
        TextView tv_rank_pos;
        @Bind(R.id.tv_vote)
        TextView tv_vote;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through FamousDoctorsAdapter$ViewHolder$$ViewBinder.
            ButterKnife.bind(this, itemView);
        }
    }
}
