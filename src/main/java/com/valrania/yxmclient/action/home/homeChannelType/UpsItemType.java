/*
 * Shows one "Bigshots" user entry with avatar, name, a line of post and follower counts, and a
 * follow toggle. onBindViewHolder casts the value, fills the views and wires two listeners: a row
 * tap opens the user's page, and a tap on the follow frame sends a follow or unfollow request.
 * There is no boundItem field. Instead the bean is stored as the follow label's tag, and each
 * callback compares that tag before it changes the label, since the holder may have been recycled.
 */
package com.valrania.yxmclient.action.home.homeChannelType;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;
import com.valrania.yxmclient.action.home.model.HomeInfoResultMixNew;
import com.valrania.yxmclient.action.personal.activity.ZhuyeWoActivity;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;

public class UpsItemType extends MultiItemViewType<UpsItemType.ViewHolder> {

    /**
     * Cast to BaseAppCompatActivity in the follow tap for the loading dialog, so it must be that
     * activity type.
     */
    private Context mContext;

    public UpsItemType(Context context) {
        this.mContext = context;

    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        final View contentView =  inflater.inflate(R.layout.higher_ups_little_item, parent, false) ;
        return new ViewHolder(contentView);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object value) {
        final ViewHolder itemHolder = (ViewHolder)holder;
        // value must be a Bigshots, or the cast throws ClassCastException.
        final HomeInfoResultMixNew.Bigshots bigshots = (HomeInfoResultMixNew.Bigshots)value;
        GlideUtils.showIcon(mContext, bigshots.headImage, itemHolder.highterIcon);
        itemHolder.higherName.setText(bigshots.nickName);
        // The tag is replaced on every bind, so it always names the bean the holder shows now.
        // Callbacks compare it by identity.
        itemHolder.higherAtten.setTag(bigshots);
        // For example, informationNum "5" and attentionNum "20" give "累计发布 5 篇资讯  关注人数 20". A null
        // value prints as "null".
        itemHolder.higherDesc.setText(String.format("累计发布 %s 篇资讯  关注人数 %s",new Object[] { bigshots.informationNum, bigshots.attentionNum }));
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View paramView)
            {
                Intent intent = new Intent(mContext, ZhuyeWoActivity.class);
                intent.putExtra("userId", bigshots.userId);
                mContext.startActivity(intent);

            }
        });


        // userId must not be null. On the user's own entry the follow label is hidden.
        if(bigshots.userId.equals(PDFConfig.getInstance().getUserId())){
            itemHolder.higherAtten.setVisibility(View.GONE);
        }else{
            itemHolder.higherAtten.setVisibility(View.VISIBLE);
            // An empty attention value, "0" or "未关注" shows the unfollowed label, the same rule the
            // tap handler uses.
            if(!TextUtils.isEmpty(bigshots.attention) && !bigshots.attention.equals("0") &&
                    !"未关注".equals(bigshots.attention)){
                itemHolder.higherAtten.setText("已关注");
            }else {
                itemHolder.higherAtten.setText("+ 关注");
            }
        }


        // The listener sits on the frame around the label, so the whole frame takes the tap. The
        // frame stays clickable even when the label is hidden.
        itemHolder.higherAttenLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When not logged in, the tap opens the login screen and sends no request.
                if (!PDFConfig.getInstance().isLogin()){
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }else {
                    ((BaseAppCompatActivity)mContext).showLoadingDialog();
                    if(!TextUtils.isEmpty(bigshots.attention) && !bigshots.attention.equals("0") &&
                            !"未关注".equals(bigshots.attention)){
                        // Unfollow sends "1" as the second argument, and the follow branch sends
                        // "0". A null or failed response only dismisses the dialog.
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("取消关注成功");
                                    // The label changes only if this holder still shows the same
                                    // bean. The bean's attention is updated either way, so a later
                                    // bind shows the new state.
                                    if (itemHolder.higherAtten.getTag() == bigshots)
                                        itemHolder.higherAtten.setText("+ 关注");
                                    bigshots.attention = "0";
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), "1", "0",
                                bigshots.userId);
                    }else{
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("关注成功");
                                    if (itemHolder.higherAtten.getTag() == bigshots)
                                        itemHolder.higherAtten.setText("已关注");
                                    bigshots.attention = "1";
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), "0", "0",
                                bigshots.userId);
                    }
                }
            }
        });
    }

    /**
     * Inner holder whose annotated fields are set by the matching ViewBinder. Its follow label
     * also carries the bound bean as its tag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.highter_icon)
        ImageView highterIcon;
        @Bind(R.id.higher_name)
        TextView higherName;
        @Bind(R.id.higher_desc)
        TextView higherDesc;
        @Bind(R.id.higher_atten)
        TextView higherAtten;
        @Bind(R.id.higher_atten_lay)
        FrameLayout higherAttenLay;
        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the fields in the constructor, so they are set before onBindViewHolder runs.
            ButterKnife.bind(this, itemView) ;
        }
    }
}
