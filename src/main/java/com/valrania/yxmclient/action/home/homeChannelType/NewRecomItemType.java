/*
 * Renders one row of the recommended home feed for a BeautifulsBean, which is either an "infor"
 * entry or a diary-like entry. It also wires the row's like, follow, avatar and open-detail taps.
 * onCreateViewHolder inflates the row layout and the ViewHolder binds its views. onBindViewHolder
 * then fills them and picks one of three content blocks from the bean's type and image count. The
 * holder records the bean in boundItem, and the asynchronous like and follow callbacks compare
 * against it. Views therefore change only while the row still shows that bean, while the bean
 * itself is always updated. A per-bind boolean array carries the like state into the listeners.
 */
package com.valrania.yxmclient.action.home.homeChannelType;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.InformationDetailActivity;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.NewHomeInfoRresult;
import com.valrania.yxmclient.action.piyouhui.activity.DiaryDetailActivity;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.BGAFlowLayout;
import com.valrania.yxmclient.view.RoundImageView.ScaleRounedImageView;
import com.valrania.yxmclient.view.photoView.ImageBrowser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewRecomItemType extends MultiItemViewType<NewRecomItemType.ViewHolder> {
    /**
     * Used for image loading, creating tag TextViews and starting activities. The click handlers
     * cast it to BaseAppCompatActivity, so those taps require that activity type.
     */
    private Context mContext;

    public NewRecomItemType(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View convertView = inflater.inflate(R.layout.new_recom_item,parent,false);
        return new ViewHolder(convertView);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object info) {
        final ViewHolder itemHolder=(ViewHolder)holder;
        // The info object must be a BeautifulsBean, or this cast throws.
        final NewHomeInfoRresult.BeautifulsBean infoBean=(NewHomeInfoRresult.BeautifulsBean)info;
        // Recorded on every bind so a callback started for an earlier bean in this recycled holder
        // can tell that the row has moved on.
        itemHolder.boundItem = infoBean;
        GlideUtils.showIcon(mContext,infoBean.headImage,itemHolder.diaryIcon);
        itemHolder.diaryName.setText(infoBean.nickName);
        // The follow button is hidden on the user's own entries. infoBean.userId must be non-null
        // here.
        if (infoBean.userId.equals(PDFConfig.getInstance().getUserId())){
            itemHolder.imgGuanzhu.setVisibility(View.GONE);
        }else {
            itemHolder.imgGuanzhu.setVisibility(View.VISIBLE);
            // An empty attention value, "0" or "未关注" means not followed. Any other value shows
            // the followed icon.
            if (!TextUtils.isEmpty(infoBean.attention)&&!infoBean.attention.equals("0")
                    &&!"未关注".equals(infoBean.attention)){
                itemHolder.imgGuanzhu.setImageResource(R.drawable.icon_yiguanzhu);
            }else {
                itemHolder.imgGuanzhu.setImageResource(R.drawable.icon_guanzhu);
            }
        }
        // Holders are recycled and tags are added on each bind, so all three flow layouts are
        // emptied first. Without this, a reused row would keep the previous bean's tags and add
        // the new ones after them.
        if (itemHolder.flDiaryTag.getChildCount()>0){
            itemHolder.flDiaryTag.removeAllViews();
        }
        if (itemHolder.flDiaryTag2.getChildCount()>0){
            itemHolder.flDiaryTag2.removeAllViews();
        }
        if (itemHolder.flDiaryTag3.getChildCount()>0){
            itemHolder.flDiaryTag3.removeAllViews();
        }
        // Collects only the non-empty tags, in order. For example, tag1 "A", tag2 "" and tag3 "C"
        // give [A, C], and all three empty give an empty list, so no tag views are added.
        List<String> tag = new ArrayList<>();
        if (!TextUtils.isEmpty(infoBean.tag1)){
            tag.add(infoBean.tag1);
        }
        if (!TextUtils.isEmpty(infoBean.tag2)){
            tag.add(infoBean.tag2);
        }
        if (!TextUtils.isEmpty(infoBean.tag3)){
            tag.add(infoBean.tag3);
        }
        // Type "diary" uses block 1, which has a before photo, an after photo and diaryContent.
        // Every other type uses block 2 or block 3. type must be non-null.
        if (infoBean.type.equals("diary")){
            itemHolder.rlContent1.setVisibility(View.VISIBLE);
            itemHolder.rlContent2.setVisibility(View.GONE);
            itemHolder.rlContent3.setVisibility(View.GONE);
            GlideUtils.showCommImage(mContext,infoBean.preImageOrImage1,itemHolder.ivBeforePhoto);
            GlideUtils.showCommImage(mContext,infoBean.postImageOrImage2,itemHolder.ivAfterPhoto);
            itemHolder.diaryContent.setText(infoBean.diaryContent);


            // Each tag becomes a 12sp TextView in the pinke_bg colour appended to this block's
            // flow layout. The same construction is repeated for blocks 2 and 3.
            if (tag.size()>0){
                for (String perBean:tag){
                    TextView mName=new TextView(mContext);
                    mName.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
                    mName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    mName.setText(perBean);
                    ((ViewHolder) holder).flDiaryTag.addView(mName);
                }
            }
            // Both photos open the same two-image browser. The before photo starts it at index 0
            // and the after photo at index 1.
            itemHolder.ivBeforePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageBrowser browser = new ImageBrowser(mContext);
                    browser.setImageList(Arrays.asList(infoBean.preImageOrImage1, infoBean.postImageOrImage2),
                            0, null);
                    browser.show();
                }
            });
            itemHolder.ivAfterPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageBrowser browser = new ImageBrowser(mContext);
                    browser.setImageList(Arrays.asList(infoBean.preImageOrImage1, infoBean.postImageOrImage2),
                            1, null);
                    browser.show();
                }
            });
        }else {
            // Block 2 is used only when all three images are non-empty. If any one is empty, block
            // 3 shows just the first image. For example, with image3 empty, block 3 is shown and
            // image2 is not displayed.
            if (!TextUtils.isEmpty(infoBean.preImageOrImage1)&&!TextUtils.isEmpty(infoBean.postImageOrImage2)&&!TextUtils.isEmpty(infoBean.image3)){
                itemHolder.rlContent1.setVisibility(View.GONE);
                itemHolder.rlContent2.setVisibility(View.VISIBLE);
                itemHolder.rlContent3.setVisibility(View.GONE);
                GlideUtils.showCommImage(mContext,infoBean.preImageOrImage1,itemHolder.ivPhoto1);
                GlideUtils.showCommImage(mContext,infoBean.postImageOrImage2,itemHolder.ivBeforePhoto2);
                GlideUtils.showCommImage(mContext,infoBean.image3,itemHolder.ivAfterPhoto2);
                // Non-diary blocks show inforName as their text, not diaryContent.
                itemHolder.diaryContent2.setText(infoBean.inforName);
                if (tag.size()>0){
                    for (String perBean:tag){
                        TextView mName=new TextView(mContext);
                        mName.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
                        mName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        mName.setText(perBean);
                        ((ViewHolder) holder).flDiaryTag2.addView(mName);
                    }
                }
            }else {
                itemHolder.rlContent1.setVisibility(View.GONE);
                itemHolder.rlContent2.setVisibility(View.GONE);
                itemHolder.rlContent3.setVisibility(View.VISIBLE);
                GlideUtils.showCommImage(mContext,infoBean.preImageOrImage1,itemHolder.ivBeforePhoto3);
                itemHolder.diaryContent3.setText(infoBean.inforName);
                if (tag.size()>0){
                    for (String perBean:tag){
                        TextView mName=new TextView(mContext);
                        mName.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
                        mName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        mName.setText(perBean);
                        ((ViewHolder) holder).flDiaryTag3.addView(mName);
                    }
                }
            }
           }
        // Index 0 holds the "infor" like flag and index 1 the diary like flag. Both are computed
        // whatever the type. An array is used so the anonymous listeners below can read and update
        // the flag after bind returns.
        final boolean[] isPraise=new boolean[2];
        // An entry counts as liked when the field is non-empty and not "0".
        if (!TextUtils.isEmpty(infoBean.inforpraise)&&!infoBean.inforpraise.equals("0")){
            isPraise[0]=true;
        }else {
            isPraise[0]=false;
        }
        if (!TextUtils.isEmpty(infoBean.diarypraise)&&!infoBean.diarypraise.equals("0")){
            isPraise[1]=true;
        }else {
            isPraise[1]=false;
        }
        // Only "infor" uses the infor counters. Any other type, including one shown in block 2 or
        // 3, uses the diary counters. A null count is shown as 0.
        if (infoBean.type.equals("infor")){
            itemHolder.diaryLookCount.setText("浏览・"+(infoBean.inforbrowseNum==null?0:infoBean.inforbrowseNum));
            itemHolder.commentCount.setText("评论・"+(infoBean.inforcommentNum==null?0:infoBean.inforcommentNum));
            itemHolder.diaryPraiseCount.setText("赞・"+(infoBean.inforpraiseNum==null?0:infoBean.inforpraiseNum));
            if (!isPraise[0]){
                itemHolder.praiseStatus.setImageResource(R.drawable.iv_show_unpraise);
            }else {
                itemHolder.praiseStatus.setImageResource(R.drawable.iv_show_praise);
            }
        }else {
            itemHolder.diaryLookCount.setText("浏览・"+(infoBean.diaryBrowserNum==null?0:infoBean.diaryBrowserNum));
            itemHolder.commentCount.setText("评论・"+(infoBean.diaryCommentNum==null?0:infoBean.diaryCommentNum));
            itemHolder.diaryPraiseCount.setText("赞・"+(infoBean.diaryPraiseNum==null?0:infoBean.diaryPraiseNum));
            if (!isPraise[1]){
                itemHolder.praiseStatus.setImageResource(R.drawable.iv_show_unpraise);
            }else {
                itemHolder.praiseStatus.setImageResource(R.drawable.iv_show_praise);
            }
        }
        // A user who is not logged in goes to the login screen and no request is made. Otherwise
        // the like flag matching the bean's type decides whether a request is sent at all.
        itemHolder.praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PDFConfig.getInstance().isLogin()){
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }else {
                    boolean ispraise;
                    if (infoBean.type.equals("infor")){
                        ispraise=isPraise[0];
                    }else {
                        ispraise=isPraise[1];
                    }
                            if (!ispraise){
                                ((BaseAppCompatActivity)mContext).showLoadingDialog();
                                if (infoBean.type.equals("infor")){
                                    HomeLogic.getInstance().informationPraise(new ApiCallBack() {
                                        @Override
                                        public void onApiCallBack(GoRequest req) {
                                            ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                            // On success the flag, the bean and the counter are
                                            // all updated. This keeps a rebind of the same bean
                                            // showing the liked state. The views change only while
                                            // the holder still shows this item.
                                            if (req!=null&&req.isSuccess()){
                                                ToastUtil.show("点赞成功啦");
                                                isPraise[0] =true;
                                                infoBean.inforpraise="1";
                                                // The stored count is parsed, incremented and stored
                                                // back as a string, for example "7" becomes "8" and
                                                // null becomes "1". The value must be numeric for
                                                // parseInt to succeed.
                                                infoBean.inforpraiseNum=(Integer.parseInt((infoBean.inforpraiseNum==null?"0":infoBean.inforpraiseNum))+1)+"";
                                                if (itemHolder.boundItem == infoBean) {
                                                    itemHolder.praiseStatus.setImageResource(R.drawable.iv_show_praise);
                                                    itemHolder.diaryPraiseCount.setText("赞・"+Integer.parseInt((infoBean.inforpraiseNum==null?"0":infoBean.inforpraiseNum)));
                                                }
                                            }else {
                                                // A failed request shows the same message as the
                                                // already-liked check at the end of this handler.
                                                ToastUtil.show("已经赞过啦");
                                            }
                                        }
                                    }, PDFConfig.getInstance().getUserId(),
                                            infoBean.objectId);
                                }else {
                                    // Mirrors the "infor" path with the diary fields: isPraise[1],
                                    // diarypraise and diaryPraiseNum.
                                    CycleLogic.getInstance().praiseDiary(new ApiCallBack() {
                                        @Override
                                        public void onApiCallBack(GoRequest req) {
                                            ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                            if (req!=null&&req.isSuccess()){
                                                ToastUtil.show("点赞成功啦");
                                                isPraise[1] =true;
                                                infoBean.diarypraise="1";
                                                infoBean.diaryPraiseNum=(Integer.parseInt((infoBean.diaryPraiseNum==null?"0":infoBean.diaryPraiseNum))+1)+"";
                                                if (itemHolder.boundItem == infoBean) {
                                                    itemHolder.praiseStatus.setImageResource(R.drawable.iv_show_praise);
                                                    itemHolder.diaryPraiseCount.setText("赞・"+Integer.parseInt((infoBean.diaryPraiseNum==null?"0":infoBean.diaryPraiseNum)));
                                                }
                                            }else {
                                                ToastUtil.show("已经赞过啦");
                                            }
                                        }
                                    }, PDFConfig.getInstance().getUserId(),
                                            infoBean.objectId);
                                }


                            }else {
                                // No request is sent when the flag already shows a like.
                                ToastUtil.show("已经赞过啦");
                            }
                }
            }
        });
        // Whether to unfollow or follow is decided by the same attention test used in bind. It is
        // evaluated at click time, so a value changed by an earlier callback is seen.
        itemHolder.imgGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PDFConfig.getInstance().isLogin()){
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }else {
                    ((BaseAppCompatActivity)mContext).showLoadingDialog();
                    if (!TextUtils.isEmpty(infoBean.attention)&&!infoBean.attention.equals("0")
                            &&!"未关注".equals(infoBean.attention)){//已经关注了
                        // The followed branch passes "1" as the second argument, and the
                        // not-followed branch below passes "0". Both pass "0" as the third
                        // argument and the entry author's userId as the target. A failed request
                        // only dismisses the dialog and leaves the icon and attention unchanged.
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                                if (req!=null&&req.isSuccess()){
                                    ToastUtil.show("取消关注成功");
                                    // The icon changes only if this holder still shows the bean.
                                    // The bean's attention is updated regardless, so a later bind
                                    // and the next click both see the new state.
                                    if (itemHolder.boundItem == infoBean)
                                        itemHolder.imgGuanzhu.setImageResource(R.drawable.icon_guanzhu);
                                    infoBean.attention="0";
                                }
                            }
                        },PDFConfig.getInstance().getUserId(),"1","0",infoBean.userId);
                    }else {
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                                if (req!=null&&req.isSuccess()){
                                    ToastUtil.show("关注成功");
                                    if (itemHolder.boundItem == infoBean)
                                        itemHolder.imgGuanzhu.setImageResource(R.drawable.icon_yiguanzhu);
                                    // Setting "1" makes the attention test true, so the next tap
                                    // takes the unfollow branch.
                                    infoBean.attention="1";
                                }
                            }
                        },PDFConfig.getInstance().getUserId(),"0","0",infoBean.userId);
                    }
                }
            }
        });
        itemHolder.diaryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseAppCompatActivity activity = (BaseAppCompatActivity) mContext;
                // Passes userType and userId to the activity's user-detail navigation.
                activity.goToUserDetailAct(infoBean.userType, infoBean.userId);
            }
        });
        // Tapping the row outside the handled child views opens a detail screen. "infor" opens the
        // information screen with name, desc, image and id extras, where name and desc both carry
        // inforName. Every other type opens the diary screen with objectId as diaryId.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent();
                if (infoBean.type.equals("infor")){
                    intent.setClass(mContext, InformationDetailActivity.class);
                    intent.putExtra("name", infoBean.inforName);
                    intent.putExtra("desc", infoBean.inforName);
                    intent.putExtra("clickUrl", "https://admin.app.example/index.php?r=detail/detail&id=");
                    intent.putExtra("imgUrl", infoBean.preImageOrImage1);
                    intent.putExtra("id", infoBean.objectId);
                    intent.putExtra("appendType", "0");
                    mContext.startActivity(intent);
                }else {
                    intent.setClass(mContext, DiaryDetailActivity.class);
                    intent.putExtra("diaryId",infoBean.objectId);
                    mContext.startActivity(intent);
                }

            }
        });
    }

    /**
     * Holds the row's views, bound in the constructor, and the bean most recently bound to it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.diary_icon)
        ImageView diaryIcon;
        @Bind(R.id.diary_name)
        TextView diaryName;
        @Bind(R.id.img_guanzhu)
        ImageView imgGuanzhu;
        @Bind(R.id.iv_before_photo)
        ScaleRounedImageView ivBeforePhoto;
        @Bind(R.id.iv_after_photo)
        ScaleRounedImageView ivAfterPhoto;
        @Bind(R.id.diary_content)
        TextView diaryContent;
        @Bind(R.id.fl_diary_tag)
        BGAFlowLayout flDiaryTag;
        @Bind(R.id.rl_content1)
        RelativeLayout rlContent1;
        @Bind(R.id.diary_content2)
        TextView diaryContent2;
        @Bind(R.id.iv_photo1)
        ScaleRounedImageView ivPhoto1;
        @Bind(R.id.iv_before_photo2)
        ScaleRounedImageView ivBeforePhoto2;
        @Bind(R.id.iv_after_photo2)
        ScaleRounedImageView ivAfterPhoto2;
        @Bind(R.id.fl_diary_tag2)
        BGAFlowLayout flDiaryTag2;
        @Bind(R.id.rl_content2)
        RelativeLayout rlContent2;
        @Bind(R.id.iv_before_photo3)
        ScaleRounedImageView ivBeforePhoto3;
        @Bind(R.id.diary_content3)
        TextView diaryContent3;
        @Bind(R.id.fl_diary_tag3)
        BGAFlowLayout flDiaryTag3;
        @Bind(R.id.rl_content3)
        RelativeLayout rlContent3;
        @Bind(R.id.diary_look_count)
        TextView diaryLookCount;
        @Bind(R.id.comment_count)
        TextView commentCount;
        @Bind(R.id.praise_status)
        ImageView praiseStatus;
        @Bind(R.id.diary_praise_count)
        TextView diaryPraiseCount;
        @Bind(R.id.praise_layout)
        LinearLayout praiseLayout;
        /**
         * Compared by identity (==) in the like and follow callbacks, not with equals.
         */
        Object boundItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor, so every field is set before onBindViewHolder first
            // reads it.
            ButterKnife.bind(this, itemView);
        }
    }

}
