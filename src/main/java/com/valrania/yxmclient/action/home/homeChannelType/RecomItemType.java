/*
 * Shows one information item in a multi-type home list and wires its taps. onCreateViewHolder
 * inflates the row, and ViewHolder fills its view fields through ButterKnife. onBindViewHolder
 * casts the value to an InfoBean, fills the views, and attaches listeners for liking, following
 * the author, opening the author's page and opening the detail screen. Like and follow requests
 * return in callbacks that write the new state into the bean. Those callbacks change the views
 * only when the holder's boundItem is still that bean, because RecyclerView may have reused the
 * holder for another row by then.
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

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.InformationDetailActivity;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.HomeInfoResultMixNew;
import com.valrania.yxmclient.action.personal.activity.ZhuyeWoActivity;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.TimeUtil;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.BGAFlowLayout;
import com.valrania.yxmclient.view.likeButton.LikeButton;

/**
 * Item type used by the multi-type adapter. It holds no per-row state, and each bind sets up the
 * listeners afresh for the current bean.
 */
public class RecomItemType extends MultiItemViewType<RecomItemType.ViewHolder> {

    /**
     * Used to load images and start activities. The like and follow taps cast it to
     * BaseAppCompatActivity for the loading dialog, so any other Context type throws
     * ClassCastException on those taps.
     */
    private Context mContext;

    public RecomItemType(Context context) {
        this.mContext = context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout params are read.
        final View contentView =  inflater.inflate(R.layout.new_message_item, parent, false) ;
        return new ViewHolder(contentView);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, final Object value) {
        // value must be an InfoBean, or the cast throws ClassCastException. The adapter must send
        // only that type to this item type.
        final ViewHolder itemHolder = (ViewHolder)holder;
        final HomeInfoResultMixNew.InfoBean infoBean = (HomeInfoResultMixNew.InfoBean)value;
        // Records which bean this holder shows now. The async callbacks below compare against it
        // before they touch the views.
        itemHolder.boundItem = infoBean;
        GlideUtils.showIcon(mContext,infoBean.headImage,itemHolder.messageIcon);
        itemHolder.messageName.setText(infoBean.nickName);
        // userId must not be null, or equals throws. On the user's own posts the follow label is
        // hidden.
        if(infoBean.userId.equals(PDFConfig.getInstance().getUserId())){
            itemHolder.messgaeAtten.setVisibility(View.GONE);
        }else{
            itemHolder.messgaeAtten.setVisibility(View.VISIBLE);
            // An empty attention value, "0" or "未关注" means not followed. Any other value shows
            // the followed label here.
            if(!TextUtils.isEmpty(infoBean.attention) && !infoBean.attention.equals("0") &&
                    !"未关注".equals(infoBean.attention)){
                itemHolder.messgaeAtten.setText("已关注");
            }else {
                itemHolder.messgaeAtten.setText("+ 关注");
            }
        }

        GlideUtils.showCommImage(mContext, infoBean.bigImage, itemHolder.messageImg);
        itemHolder.messageContent.setText(infoBean.name);

        // The same text view shows the follower count when createtime is empty, and the formatted
        // creation time otherwise.
        if(TextUtils.isEmpty(infoBean.createtime)){
            itemHolder.messageAttenNum.setText("已关注人数 "+infoBean.attentionNum);
        }else{
            itemHolder.messageAttenNum.setText(TimeUtil.dateStringFormat(infoBean.createtime));
        }
        itemHolder.lookCount.setText(infoBean.browser);
        itemHolder.commentCount.setText(infoBean.commentNum);
        itemHolder.praiseCount.setText(infoBean.praiseNum);

        // A recycled holder still holds the label of its previous item, so clearing it first keeps
        // exactly one label per row.
        itemHolder.flMessageTag.removeAllViews();
        itemHolder.flMessageTag.addView(CommonUtils.getLabel(mContext, infoBean.mName));


        // A one-element array lets the anonymous listener and callback change the flag, because
        // captured locals must be effectively final. The flag is rebuilt from the bean on each
        // bind.
        final boolean[] isPraise = new boolean[1];
        // An empty praise value or "0" means not liked. Any other value shows the button checked.
        if(!TextUtils.isEmpty(infoBean.praise) && !infoBean.praise.equals("0"))isPraise[0] = true;
        else isPraise[0] = false;
        itemHolder.likeButton.setChecked(isPraise[0]);

        itemHolder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点赞
                if (!PDFConfig.getInstance().isLogin()){
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }else {
                    // Liking only goes one way. A tap on an already liked item shows a toast and
                    // sends nothing, and there is no unlike request.
                    if(isPraise[0] != true){
                        ((BaseAppCompatActivity)mContext).showLoadingDialog();
                        // The loading dialog is shown before the request and dismissed in the
                        // callback on both success and failure. The user id and the information id
                        // are sent along with it.
                        HomeLogic.getInstance().informationPraise(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("点赞成功啦");
                                    isPraise[0] = true;
                                    // The new state is written back into the bean so that
                                    // rebinding a recycled row shows the like and the new count.
                                    // praiseNum must parse as an integer, or parseInt throws. For
                                    // example, "12" becomes "13". The views change only while the
                                    // holder still shows this item.
                                    infoBean.praise = "1";
                                    infoBean.praiseNum = ""+(Integer.parseInt(infoBean.praiseNum) + 1);
                                    if (itemHolder.boundItem == infoBean) {
                                        itemHolder.likeButton.setChecked(true);
                                        itemHolder.praiseCount.setText(infoBean.praiseNum);
                                    }
                                }else {
                                    // A null or failed response shows the same toast as a tap on
                                    // an already liked item.
                                    ToastUtil.show("已经赞过啦");
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), infoBean.informationId);
                    }else{
                        ToastUtil.show("已经赞过啦");
                    }
                }
            }
        });

        // An avatar tap opens the author's page and passes the author's id as the "userId" extra.
        itemHolder.messageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ZhuyeWoActivity.class);
                intent.putExtra("userId", infoBean.userId);
                mContext.startActivity(intent);
            }
        });

        // The branch is chosen from the bean's attention value when tapped, not when bound. After
        // a successful toggle, the next tap therefore sends the opposite request.
        itemHolder.messgaeAtten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PDFConfig.getInstance().isLogin()){
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }else {
                    ((BaseAppCompatActivity)mContext).showLoadingDialog();
                    // As in the label logic in bind, "未关注" counts as not followed here, so a tap
                    // on that value sends a follow.
                    if(!TextUtils.isEmpty(infoBean.attention) && !infoBean.attention.equals("0") &&
                            !"未关注".equals(infoBean.attention)){
                        // The unfollow branch sends "1" as the second argument, and the follow
                        // branch sends "0". The dialog is dismissed in every callback, and a
                        // failure leaves both the bean and the label unchanged.
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("取消关注成功");
                                    if (itemHolder.boundItem == infoBean)
                                        itemHolder.messgaeAtten.setText("+ 关注");
                                    // The bean is updated even when the holder now shows another
                                    // item, so that a later rebind of this bean shows "+ 关注".
                                    infoBean.attention = "0";
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), "1", "0",
                                infoBean.userId);
                    }else{
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("关注成功");
                                    if (itemHolder.boundItem == infoBean)
                                        itemHolder.messgaeAtten.setText("已关注");
                                    // This sets the followed value, so bind and the tap logic both
                                    // treat the author as followed from now on.
                                    infoBean.attention = "1";
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), "0", "0",
                                infoBean.userId);
                    }
                }
            }
        });

        // A row tap opens the detail screen. The title goes in both "name" and "desc", a fixed
        // base address ending in "id=" goes in "clickUrl", and the item id is sent separately as
        // "id".
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(mContext, InformationDetailActivity.class);
                intent.putExtra("name", infoBean.name);
                intent.putExtra("desc", infoBean.name);
                intent.putExtra("clickUrl", "https://admin.shop.example/index.php?r=detail/detail&id=");
                intent.putExtra("imgUrl", infoBean.bigImage);
                intent.putExtra("id", infoBean.informationId);
                intent.putExtra("appendType", "0");
                mContext.startActivity(intent);


            }
        });
    }

    /**
     * Inner class, so each holder keeps a reference to its RecomItemType. Its annotated fields are
     * set by the matching ViewBinder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.message_icon)
        ImageView messageIcon;
        @Bind(R.id.message_name)
        TextView messageName;
        @Bind(R.id.messgae_atten)
        TextView messgaeAtten;
        @Bind(R.id.message_img)
        ImageView messageImg;
        @Bind(R.id.message_content)
        TextView messageContent;
        @Bind(R.id.fl_message_tag)
        BGAFlowLayout flMessageTag;
        @Bind(R.id.message_atten_num)
        TextView messageAttenNum;
        @Bind(R.id.look_count)
        TextView lookCount;
        @Bind(R.id.comment_count)
        TextView commentCount;
        @Bind(R.id.like_button)
        LikeButton likeButton;
        @Bind(R.id.praise_count)
        TextView praiseCount;
        /**
         * Not bound by ButterKnife. It is set in onBindViewHolder and read only by identity in the
         * callbacks.
         */
        Object boundItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means all view fields are set before the first
            // onBindViewHolder call.
            ButterKnife.bind(this, itemView) ;
        }
    }
}
