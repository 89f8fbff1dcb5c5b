/*
 * Renders one home-feed row for an item that is either a diary or an information entry, and wires
 * its praise, follow, avatar, image and row click actions. A holder binds 23 views once at
 * creation. Each bind then resets the tag flow layouts and shows one of three content blocks,
 * chosen by the item type and by which image fields are filled. Click handlers call remote
 * requests, and their callbacks update both the shared item bean and the holder's views. A
 * per-holder boundItem reference makes sure a callback only changes views that still show the item
 * it was started for.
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

/**
 * Used by a multi-type adapter. Items passed to onBindViewHolder must be
 * NewHomeInfoRresult.InformationBean, and the holder must be the ViewHolder built by
 * onCreateViewHolder, otherwise the casts fail.
 */
public class HotItemType extends MultiItemViewType<HotItemType.ViewHolder> {

    /**
     * Used for inflating tag views, loading images, starting activities and showing dialogs.
     * Several handlers cast it to BaseAppCompatActivity, so it must be that activity type.
     */
    private Context mContext;

    public HotItemType(Context mContext) {
        this.mContext=mContext;
    }

    @Override
    protected HotItemType.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.new_recom_item,parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // Holders are recycled, so every visibility, image and listener below is set on every bind
        // to overwrite state left by the previous item.
        final ViewHolder itemHolder = (ViewHolder) holder;

        NewHomeInfoRresult.InformationBean infoBean = (NewHomeInfoRresult.InformationBean) item;
        // Recorded before any asynchronous work starts. Callbacks compare against it to detect
        // that the holder has since been rebound to a different item.
        itemHolder.boundItem = infoBean;
        //头像
        GlideUtils.showIcon(mContext,infoBean.headImage,itemHolder.diaryIcon);
        //昵称
        itemHolder.diaryName.setText(infoBean.nickName);
        //关注
        if (infoBean.userId.equals(PDFConfig.getInstance().getUserId())){
            // The follow button is hidden when the item's author id equals the logged-in user's
            // id, so users cannot follow themselves.
            itemHolder.imgGuanzhu.setVisibility(View.GONE);
        }else{
            itemHolder.imgGuanzhu.setVisibility(View.VISIBLE);
            // An empty value, "0" or the literal text label all count as not followed. Any other
            // value shows the followed icon. The follow click handler uses the same test.
            if( TextUtils.isEmpty(infoBean.attention)||infoBean.attention.equals("0")||"未关注".equals(infoBean.attention)){
                itemHolder.imgGuanzhu.setImageResource(R.drawable.icon_guanzhu);
            }else{
                itemHolder.imgGuanzhu.setImageResource(R.drawable.icon_yiguanzhu);
            }
        }

        // A recycled holder still holds tag views from its last item. Without clearing, tags would
        // pile up across binds.
        if (itemHolder.flDiaryTag.getChildCount()>0){
            itemHolder.flDiaryTag.removeAllViews();
        }
        if (itemHolder.flDiaryTag2.getChildCount()>0){
            itemHolder.flDiaryTag2.removeAllViews();
        }
        if (itemHolder.flDiaryTag3.getChildCount()>0){
            itemHolder.flDiaryTag3.removeAllViews();
        }
        // Collects only the non-empty tags in order. For example, with tag1 "a", tag2 empty and
        // tag3 "c", the list is ["a","c"]. The list is added to whichever single flow layout is
        // visible.
        List<String> tag=new ArrayList<>();
        if(!TextUtils.isEmpty(infoBean.tag1)){
            tag.add(infoBean.tag1);
       }
        if(!TextUtils.isEmpty(infoBean.tag2)){
            tag.add(infoBean.tag2);
        }
        if (!TextUtils.isEmpty(infoBean.tag3)){
            tag.add(infoBean.tag3);
        }

        // Diary items always use the first block, showing two photos side by side. The before
        // photo comes from bigImage and the after photo from the name field.
        if (infoBean.type.equals("diary")){
            itemHolder.rlContent1.setVisibility(View.VISIBLE);
            itemHolder.rlContent2.setVisibility(View.GONE);
            itemHolder.rlContent3.setVisibility(View.GONE);
            GlideUtils.showCommImage(mContext,infoBean.bigImage,itemHolder.ivBeforePhoto);
            GlideUtils.showCommImage(mContext,infoBean.name,itemHolder.ivAfterPhoto);
            itemHolder.diaryContent.setText(infoBean.content);
            // For diaries the icon follows diarypraise. Any value other than "0" shows the praised
            // icon.
            if (infoBean.diarypraise.equals("0")){
                itemHolder.praiseStatus.setImageResource(R.drawable.iv_show_unpraise);
            }else{
                itemHolder.praiseStatus.setImageResource(R.drawable.iv_show_praise);
            }

            if( tag.size()>0){
                for (String tagStr:tag){
                    TextView tag1 = new TextView(mContext);
                    tag1.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
                    tag1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tag1.setText(tagStr);
                    ((ViewHolder) holder).flDiaryTag.addView(tag1);
                }
            }
            // Both photos open the same two-image browser. Only the start index differs: 0 starts
            // on bigImage, 1 starts on the second image.
            itemHolder.ivBeforePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageBrowser imageBrowser = new ImageBrowser(mContext);
                    imageBrowser.setImageList(Arrays.asList(new String[]{infoBean.bigImage,infoBean.name}), 0, null);
                    imageBrowser.show();
                }
            });
            itemHolder.ivAfterPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageBrowser imageBrowser = new ImageBrowser(mContext);
                    imageBrowser.setImageList(Arrays.asList(new String[]{infoBean.bigImage,infoBean.name}), 1, null);
                    imageBrowser.show();
                }
            });

        }else{
            // Non-diary items take the icon from inforpraise instead.
            if (infoBean.inforpraise.equals("0")){
                itemHolder.praiseStatus.setImageResource(R.drawable.iv_show_unpraise);
            }else{
                itemHolder.praiseStatus.setImageResource(R.drawable.iv_show_praise);
            }
            // The third block is used if any of the three images is empty. For example, bigImage
            // "a.jpg" with image2 empty shows only a.jpg. Only when all three are set does the
            // second block show three photos.
            if(TextUtils.isEmpty(infoBean.bigImage)||TextUtils.isEmpty(infoBean.image2)||TextUtils.isEmpty(infoBean.image3)){
                itemHolder.rlContent1.setVisibility(View.GONE);
                itemHolder.rlContent2.setVisibility(View.GONE);
                itemHolder.rlContent3.setVisibility(View.VISIBLE);
                GlideUtils.showCommImage(mContext,infoBean.bigImage,itemHolder.ivBeforePhoto3);
                // This block uses the item's name as its text, while the three-photo block below
                // uses content.
                itemHolder.diaryContent3.setText(infoBean.name);

                if(tag.size()>0){
                    for (String tagStr:tag){
                        TextView tag1 = new TextView(mContext);
                        tag1.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
                        tag1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        tag1.setText(tagStr);
                        ((ViewHolder) holder).flDiaryTag3.addView(tag1);
                    }
                }

            }else{
                itemHolder.rlContent1.setVisibility(View.GONE);
                itemHolder.rlContent2.setVisibility(View.VISIBLE);
                itemHolder.rlContent3.setVisibility(View.GONE);
                GlideUtils.showCommImage(mContext,infoBean.bigImage,itemHolder.ivPhoto1);
                GlideUtils.showCommImage(mContext,infoBean.image2,itemHolder.ivBeforePhoto2);
                GlideUtils.showCommImage(mContext,infoBean.image3,itemHolder.ivAfterPhoto2);
                itemHolder.diaryContent2.setText(infoBean.content);

                if(tag.size()>0){
                    for (String tagStr:tag){
                        TextView tag1 = new TextView(mContext);
                        tag1.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
                        tag1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        tag1.setText(tagStr);
                        ((ViewHolder) holder).flDiaryTag2.addView(tag1);
                    }
                }
            }


        }

        //浏览
        itemHolder.diaryLookCount.setText("浏览・"+(infoBean.browseNum==null?0:infoBean.browseNum));
        //评论
        itemHolder.commentCount.setText("评论・"+(infoBean.commentNum==null?0:infoBean.commentNum));
        //点赞
        itemHolder.diaryPraiseCount.setText("赞・"+(infoBean.praiseNum==null?0:infoBean.praiseNum));

        // A one-element-per-type array lets the anonymous callbacks change the flag, which a plain
        // local boolean cannot do. Index 0 tracks the information praise and index 1 the diary
        // praise. Both are true only when the value is non-empty and not "0".
        final boolean[] isPraise = new boolean[2];
        if( !TextUtils.isEmpty(infoBean.inforpraise)&&!infoBean.inforpraise.equals("0")){
            isPraise[0] = true;
        }else{
            isPraise[0] = false;
        }
        if( !TextUtils.isEmpty(infoBean.diarypraise)&&!infoBean.diarypraise.equals("0")){
            isPraise[1] = true;
        }else{
            isPraise[1] = false;
        }
        //点赞
        itemHolder.praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to the login screen, and no request or
                // dialog is started.
                if( !PDFConfig.getInstance().isLogin()){
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }else{
                    boolean ispraise;
                    // Only type "infor" uses the information flag and request. Every other type
                    // uses the diary flag and the diary praise request.
                    if (infoBean.type.equals("infor")){
                        ispraise=isPraise[0];
                    }else {
                        ispraise=isPraise[1];
                    }
                    // When already praised, no request is sent and only the toast is shown.
                    if( !ispraise){
                        ((BaseAppCompatActivity)mContext).showLoadingDialog();
                        if (infoBean.type.equals("infor")){
                            HomeLogic.getInstance().informationPraise(new ApiCallBack() {
                                @Override
                                public void onApiCallBack(GoRequest req) {
                                    ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                                    // On a null or failed response, the flag and bean stay
                                    // unchanged, so the user can tap again. The dialog is
                                    // dismissed before this check in both cases.
                                    if (req != null &&req.isSuccess()) {
                                        ToastUtil.show("点赞成功啦");
                                        isPraise[0] = true;
                                        infoBean.inforpraise = "1";
                                        // praiseNum is kept as a string. Null counts as 0, so null
                                        // becomes "1" and "12" becomes "13". Updating the bean and
                                        // the flag keeps the state correct when the row is bound
                                        // again or clicked again. The views change only while the
                                        // holder still shows this item.
                                        infoBean.praiseNum = (Integer.parseInt(infoBean.praiseNum ==null?"0":infoBean.praiseNum)+1)+"";
                                        if (itemHolder.boundItem == infoBean) {
                                            itemHolder.praiseStatus.setImageResource(R.drawable.iv_show_praise);
                                            itemHolder.diaryPraiseCount.setText("赞・"+ (Integer.parseInt(infoBean.praiseNum ==null?"0":infoBean.praiseNum)+""));
                                        }
                                    } else {
                                        ToastUtil.show("已经赞过啦");
                                    }
                                }
                            }, PDFConfig.getInstance().getUserId(),infoBean.objectId);
                        }else{
                            // Mirrors the information branch but goes through the diary request
                            // and updates index 1 and diarypraise.
                            CycleLogic.getInstance().praiseDiary(new ApiCallBack() {
                                @Override
                                public void onApiCallBack(GoRequest json) {
                                    ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                                    if (json != null &&json.isSuccess()) {
                                        ToastUtil.show("点赞成功啦");
                                        isPraise[1] = true;
                                        infoBean.diarypraise = "1";
                                        infoBean.praiseNum = (Integer.parseInt(infoBean.praiseNum ==null?"0":infoBean.praiseNum)+1)+"";
                                        // The bean and flag above were already updated whether or
                                        // not this holder still shows the item. Only the icon and
                                        // count are guarded.
                                        if (itemHolder.boundItem == infoBean) {
                                            itemHolder.praiseStatus.setImageResource(R.drawable.iv_show_praise);
                                            itemHolder.diaryPraiseCount.setText("赞・"+ (Integer.parseInt(infoBean.praiseNum ==null?"0":infoBean.praiseNum)+""));
                                        }

                                    } else {
                                        ToastUtil.show("已经赞过啦");
                                    }
                                }
                            }, PDFConfig.getInstance().getUserId(), infoBean.objectId);


                        }
                    }else{
                        ToastUtil.show("已经赞过啦");
                    }
                }
            }
        });

        //关注
        itemHolder.imgGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow click uses the same login gate as praise.
                if( !PDFConfig.getInstance().isLogin()){
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }else{
                    ((BaseAppCompatActivity)mContext).showLoadingDialog();
                    // Re-reads the bean at click time. After a successful follow it holds "1", so
                    // the next tap takes the unfollow branch.
                    if( TextUtils.isEmpty(infoBean.attention)||infoBean.attention.equals("0")||"未关注".equals(infoBean.attention)){
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest json) {

                                ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                                if(json != null &&json.isSuccess()){
                                    ToastUtil.show("关注成功");
                                    // Only updates the view if the holder was not rebound to
                                    // another item while the request ran. A failed response leaves
                                    // the icon and bean unchanged and shows no message.
                                    if (itemHolder.boundItem == infoBean)
                                        itemHolder.imgGuanzhu.setImageResource(R.drawable.icon_yiguanzhu);
                                    infoBean.attention="1";
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(),"0","0",infoBean.userId);
                    }else{
                        // The unfollow request differs from the follow request only in its second
                        // argument, "1" instead of "0".
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest json) {

                                ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                                if(json != null &&json.isSuccess()){
                                    ToastUtil.show("取消关注成功");
                                    if (itemHolder.boundItem == infoBean)
                                        itemHolder.imgGuanzhu.setImageResource(R.drawable.icon_guanzhu);
                                    // Resetting the bean to "0" makes a later rebind and the next
                                    // click both treat the author as not followed.
                                    infoBean.attention ="0";
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(),"1","0",infoBean.userId);
                    }
                }
            }
        });
        itemHolder.diaryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the author's profile needs no login check. It passes the author's user
                // type and id to the activity.
                BaseAppCompatActivity baseActivity = (BaseAppCompatActivity) mContext;
                baseActivity.goToUserDetailAct(infoBean.userType, infoBean.userId);
            }
        });

        //item 跳转
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // Information items open the detail screen with the name sent both as the title
                // and as the description. All other types open the diary detail screen keyed by
                // objectId.
                if(infoBean.type.equals("infor")){
                    intent.setClass(mContext, InformationDetailActivity.class);
                    intent.putExtra("name",infoBean.name);
                    intent.putExtra("desc",infoBean.name);
                    intent.putExtra("clickUrl","https://admin.app.example/index.php?r=detail/detail&id=");
                    intent.putExtra("imgUrl",infoBean.bigImage);
                    intent.putExtra("id",infoBean.objectId);
                    intent.putExtra("appendType","0");
                }else{  //点击心得item跳转到心得详情
                    intent.setClass(mContext, DiaryDetailActivity.class);
                    intent.putExtra("diaryId",infoBean.objectId);
                }
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * An inner class, so each holder keeps a reference to its HotItemType. Its fields are
     * package-visible so the generated binder can assign them.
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
         * Set on every bind and compared by reference in request callbacks. It is not a bound
         * view, so unbind leaves it alone.
         */
        Object boundItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @Bind field from itemView once per holder. Later binds reuse these
            // references.
            ButterKnife.bind(this, itemView);
        }
    }
}
