/*
 * Renders one header row of a RecyclerView list: the top three entries of a doctor ranking, each
 * with name and title, avatar, vote count and a vote button, plus three fixed shortcut views.
 * onCreateViewHolder inflates the layout, and the ViewHolder binds its views through ButterKnife.
 * onBindViewHolder fills the slots from a DoctorRankBeanList and attaches listeners. Avatar clicks
 * open a profile page, vote clicks check login and call HomeLogic.doctorVote, then update the row
 * in the callback. This class's own onClick handles the shortcut views by id. The Context passed
 * to the constructor serves every listener and must be a BaseAppCompatActivity for the vote path,
 * which casts it to show a loading dialog.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.chat.activity.ChatActivity;
import com.valrania.yxmclient.action.home.activity.ActiveDetailActivity;
import com.valrania.yxmclient.action.home.activity.SearchFamousDoctorActivity;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.DoctorRankBeanList;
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

import java.util.List;

/**
 * 明星达人
 */
public class DoctorHeaderType extends MultiItemViewType<DoctorHeaderType.ViewHolder> implements View.OnClickListener {

    /**
     * Used to start activities and load avatars. Cast to BaseAppCompatActivity, it also shows and
     * hides the loading dialog around each vote request.
     */
    private Context mContext;

    public DoctorHeaderType(Context context){
        mContext = context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passing the parent with false gives the view the RecyclerView's layout params without
        // attaching it, because the RecyclerView attaches item views itself.
        View rootView = inflater.inflate(R.layout.famous_doctor_header_layout,parent,false);
        return new ViewHolder(rootView);
    }

    /**
     * Runs on every bind of the header row. It fills up to three ranking slots, then sets
     * listeners on the shortcut and vote views again. A view holds one click listener, so these
     * replace the ones set by earlier binds.
     */
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        // holder must come from onCreateViewHolder and data must be a DoctorRankBeanList. Either
        // cast throws ClassCastException otherwise.
        final ViewHolder itemHolder = (ViewHolder) holder;
        DoctorRankBeanList doctorRank = (DoctorRankBeanList) data;
        // The listeners below capture this list and read vote, userId and doctorId from it when
        // clicked, not when bound. A successful vote changes the views and sets the list's vote
        // flag to "1".
        final List<HomeDoctorBean.DoctorsBean> doctorlist = doctorRank.rank;

        // A null rank list leaves all three slots unfilled. The shortcut and vote listeners below
        // are still attached.
        if (doctorlist != null){
        // Slots are filled by index: entry 0 goes to the first row, entry 1 to the second and
        // entry 2 to the third. Entries past index 2 are never shown.
        if (doctorlist.size() > 0){
            itemHolder.tv_first_name.setText(doctorlist.get(0).docName + " " + doctorlist.get(0).title);
            // voteNum is joined as text, so "12" is shown as "12票".
            itemHolder.tv_first_vote_count.setText(doctorlist.get(0).voteNum + "票");
            // A null or empty docIcon skips the image load, so the avatar view keeps whatever it
            // already shows.
            if (!TextUtils.isEmpty(doctorlist.get(0).docIcon)){
                GlideUtils.showIcon(mContext,doctorlist.get(0).docIcon,itemHolder.iv_first_head);
            }
            // "0" means not yet voted and gives the active background with 投票. Any other value
            // gives the voted background with 已投票. vote must not be null, or equals throws.
            if (doctorlist.get(0).vote.equals("0")){
                itemHolder.tv_first_vote.setBackgroundResource(R.drawable.vote_bg);
                itemHolder.tv_first_vote.setText("投票");
            }else {
                itemHolder.tv_first_vote.setBackgroundResource(R.drawable.vote_no_bg);
                itemHolder.tv_first_vote.setText("已投票");
            }

            // Opens ZhuyeWoActivity with this entry's userId under the "userId" extra. Slots two
            // and three repeat this with indexes 1 and 2.
            itemHolder.iv_first_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext,ZhuyeWoActivity.class);
                    i.putExtra("userId",doctorlist.get(0).userId);
                    mContext.startActivity(i);
                }
            });
        }

        // Same steps as the first slot, using entry 1 and the second row's views.
        if (doctorlist.size() > 1){
            itemHolder.tv_second_name.setText(doctorlist.get(1).docName + " " + doctorlist.get(1).title);
            itemHolder.tv_second_vote_count.setText(doctorlist.get(1).voteNum + "票");
            if (!TextUtils.isEmpty(doctorlist.get(1).docIcon)){
                GlideUtils.showIcon(mContext,doctorlist.get(1).docIcon,itemHolder.iv_second_head);
            }
            if (doctorlist.get(1).vote.equals("0")){
                itemHolder.tv_second_vote.setBackgroundResource(R.drawable.vote_bg);
                itemHolder.tv_second_vote.setText("投票");
            }else {
                itemHolder.tv_second_vote.setBackgroundResource(R.drawable.vote_no_bg);
                itemHolder.tv_second_vote.setText("已投票");
            }

            itemHolder.iv_second_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext,ZhuyeWoActivity.class);
                    i.putExtra("userId",doctorlist.get(1).userId);
                    mContext.startActivity(i);
                }
            });
        }
        // Same steps again, using entry 2 and the third row's views.
        if (doctorlist.size() > 2){
            itemHolder.tv_third_name.setText(doctorlist.get(2).docName + " " + doctorlist.get(2).title);
            itemHolder.tv_third_vote_count.setText(doctorlist.get(2).voteNum + "票");
            if (!TextUtils.isEmpty(doctorlist.get(2).docIcon)){
                GlideUtils.showIcon(mContext,doctorlist.get(2).docIcon,itemHolder.iv_third_head);
            }
            if (doctorlist.get(2).vote.equals("0")){
                itemHolder.tv_third_vote.setBackgroundResource(R.drawable.vote_bg);
                itemHolder.tv_third_vote.setText("投票");
            }else {
                itemHolder.tv_third_vote.setBackgroundResource(R.drawable.vote_no_bg);
                itemHolder.tv_third_vote.setText("已投票");
            }

            itemHolder.iv_third_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext,ZhuyeWoActivity.class);
                    i.putExtra("userId",doctorlist.get(2).userId);
                    mContext.startActivity(i);
                }
            });
        }
        }


        // These three views share this class's onClick, which tells them apart by view id.
        itemHolder.iv_activity_detail.setOnClickListener(this);
        itemHolder.iv_application_registration.setOnClickListener(this);
        itemHolder.iv_search_doc.setOnClickListener(this);

        //第三排票
        itemHolder.tv_third_vote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to LoginActivity and no vote request is made. Nothing
                // is retried after login, so the user has to tap again.
                if (!PDFConfig.getInstance().isLogin()){
                    mContext.startActivity(new Intent(mContext,LoginActivity.class));
                }else {
                    // The request goes out only while the bound flag is "0". The click then
                    // re-reads index 2, and does nothing when the list has fewer than three entries.
                    if (doctorlist != null && doctorlist.size() > 2 && doctorlist.get(2).vote.equals("0")){
                        ((BaseAppCompatActivity)mContext).showLoadingDialog();
                        // doctorVote takes the callback first, then the logged-in user's id and
                        // the entry's doctorId. The callback dismisses the loading dialog as its
                        // first step, whether or not the request succeeded.
                        HomeLogic.getInstance().doctorVote(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                                // On failure the views and the vote flag stay as they were, so the
                                // button still accepts another tap.
                                if (req.isSuccess()){
                                    VoteResultBean voteResultBean = (VoteResultBean) req.getData();
                                    ToastUtil.show("投票成功");
                                    itemHolder.tv_third_vote.setBackgroundResource(R.drawable.vote_no_bg);
                                    // The int sum is evaluated before the text join. voteNum "12"
                                    // gives 12 + 1 = 13, then "13票". voteNum must parse as an int,
                                    // or parseInt throws inside the callback.
                                    itemHolder.tv_third_vote_count.setText(Integer.parseInt(doctorlist.get(2).voteNum) + 1 + "票");
                                    itemHolder.tv_third_vote.setText("已投票");
                                    // Setting the flag stops this button from sending a second
                                    // request, and makes later binds show the voted style.
                                    doctorlist.get(2).vote = "1";
                                }
                            }
                        },PDFConfig.getInstance().getUserId(),doctorlist.get(2).doctorId);
                    }
                }
            }
        });
//第二排票
        itemHolder.tv_second_vote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PDFConfig.getInstance().isLogin()){
                    mContext.startActivity(new Intent(mContext,LoginActivity.class));
                }else {
                    // Same flow as the third-row button, using index 1 and the second row's views.
                    if (doctorlist != null && doctorlist.size() > 1 && doctorlist.get(1).vote.equals("0")){
                        ((BaseAppCompatActivity)mContext).showLoadingDialog();
                        HomeLogic.getInstance().doctorVote(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                                if (req.isSuccess()){
                                    VoteResultBean voteResultBean = (VoteResultBean) req.getData();
                                    ToastUtil.show("投票成功");
                                    itemHolder.tv_second_vote.setBackgroundResource(R.drawable.vote_no_bg);
                                    itemHolder.tv_second_vote_count.setText(Integer.parseInt(doctorlist.get(1).voteNum) + 1 + "票");
                                    itemHolder.tv_second_vote.setText("已投票");
                                    doctorlist.get(1).vote = "1";
                                }
                            }
                        },PDFConfig.getInstance().getUserId(),doctorlist.get(1).doctorId);
                    }
                }
            }
        });

        //第一排票
        itemHolder.tv_first_vote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PDFConfig.getInstance().isLogin()){
                    mContext.startActivity(new Intent(mContext,LoginActivity.class));
                }else {

                    // Same flow for index 0 and the first row's views.
                    if (doctorlist != null && doctorlist.size() > 0 && doctorlist.get(0).vote.equals("0")){
                        ((BaseAppCompatActivity)mContext).showLoadingDialog();
                        HomeLogic.getInstance().doctorVote(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                                if (req.isSuccess()){
                                    ToastUtil.show("投票成功");
                                    itemHolder.tv_first_vote.setBackgroundResource(R.drawable.vote_no_bg);
                                    itemHolder.tv_first_vote_count.setText(Integer.parseInt(doctorlist.get(0).voteNum) + 1 + "票");
                                    itemHolder.tv_first_vote.setText("已投票");
                                    doctorlist.get(0).vote = "1";
                                }
                            }
                        },PDFConfig.getInstance().getUserId(),doctorlist.get(0).doctorId);
                    }
                }
            }
        });
    }

    /**
     * Handles the three shortcut views registered in onBindViewHolder, chosen by view id. Any
     * other id matches no case and does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.iv_application_registration:
                // Only the chat shortcut requires login. A logged-out user goes to LoginActivity
                // instead.
                if (!PDFConfig.getInstance().isLogin()){
                    mContext.startActivity(new Intent(mContext,LoginActivity.class));
                }else {
                    // One fixed id is used three times: as the EaseUser id, as the key for
                    // setOtherInfo and as the "userId" extra. The contact's avatar and nickname
                    // are stored before ChatActivity starts.
                    Intent i = new Intent(mContext,ChatActivity.class);
                    EaseUser user = new EaseUser("100066");
                    user.setAvatar("http://app.shop.example/uploads/usericon/00/00/00/10/00/1479786772.png");
                    user.setNick("小助手_运营");
                    PDFConfig.getInstance().setOtherInfo("100066", user);
                    i.putExtra("userId", "100066");
                    i.putExtra("chatType", EMMessage.ChatType.Chat);
                    mContext.startActivity(i);
                }
                break;
            case R.id.iv_activity_detail:
                // Opens ActiveDetailActivity with fixed values for the id, appendType and clickUrl
                // extras. No login check is made.
                Intent activiti = new Intent(mContext,ActiveDetailActivity.class);
                activiti.putExtra("id","no_id");
                activiti.putExtra("appendType","1");
                activiti.putExtra("clickUrl","http://admin.shop.example/index.php?r=doctorintro/index");
                mContext.startActivity(activiti);
                break;
            case R.id.iv_search_doc:
                // Opens the search screen with no extras and no login check.
                mContext.startActivity(new Intent(mContext,SearchFamousDoctorActivity.class));
                break;

        }
    }

    /**
     * Holds the fifteen views of one header row. The fields are package-private so the ViewHolder
     * binder in this package can assign them. As an inner class, each holder also keeps a
     * reference to its DoctorHeaderType.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_third_vote)
        TextView tv_third_vote;
        @Bind(R.id.tv_second_vote)
        TextView tv_second_vote;
        @Bind(R.id.tv_first_vote)
        TextView tv_first_vote;
        @Bind(R.id.tv_third_vote_count)
        TextView tv_third_vote_count;
        @Bind(R.id.tv_second_vote_count)
        TextView tv_second_vote_count;
        @Bind(R.id.tv_first_vote_count)
        TextView tv_first_vote_count;
        @Bind(R.id.tv_third_name)
        TextView tv_third_name;
        @Bind(R.id.tv_first_name)
        TextView tv_first_name;
        @Bind(R.id.tv_second_name)
        TextView tv_second_name;
        @Bind(R.id.iv_third_head)
        ImageView iv_third_head;
        @Bind(R.id.iv_first_head)
        ImageView iv_first_head;
        @Bind(R.id.iv_second_head)
        ImageView iv_second_head;
        /**
         * This field is a TextView despite the iv prefix, so the layout view with this id must be
         * a TextView too.
         */
        @Bind(R.id.iv_search_doc)
        TextView iv_search_doc;
        @Bind(R.id.iv_application_registration)
        ImageView iv_application_registration;
        @Bind(R.id.iv_activity_detail)
        ImageView iv_activity_detail;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding happens once, when the holder is created. Every later onBindViewHolder call
            // reuses the same field references.
            ButterKnife.bind(this,itemView);
        }
    }

}
