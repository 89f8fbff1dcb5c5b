/*
 * Binds one post per row: author avatar and name, text, time, tags, view, comment and praise
 * counts, and an image grid. Follow and praise buttons call CycleLogic and update both the row and
 * the CardBean. fillView stores the bean as the tag of cardAtten and cardPraiseCount so that
 * asynchronous callbacks can tell whether the row still shows that bean. The bean fields
 * attention, praise and praiseNum are the shared state: callbacks write them so a later rebind
 * shows the result. mContext must be a BaseAppCompatActivity, since the handlers cast it to one.
 */
package com.valrania.yxmclient.action.piyouhui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.piyouhui.model.CardBean;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseListAdapter;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.TimeUtil;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.BGAFlowLayout;
import com.valrania.yxmclient.view.SquareImageView;
import com.valrania.yxmclient.view.WrapGridView;
import com.valrania.yxmclient.view.photoView.ImageBrowser;

import java.util.List;

public class CardAdapter extends BaseListAdapter {


    public CardAdapter(Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {

        return new ViewHolder(convertView);
    }

    @Override
    public void fillView(final BaseViewHolder holder, final int position, View convertView, ViewGroup parent) {
        // Items in dataList must be CardBean; every listener below captures this bean and reads or
        // mutates it, not whatever bean the row shows later.
        final CardBean cardBean = (CardBean) dataList.get(position);
        GlideUtils.showIcon(mContext, cardBean.headImage, ((ViewHolder) holder).cardIcon);
        ((ViewHolder) holder).cardName.setText(cardBean.nickName);
        ((ViewHolder) holder).cardContent.setText(cardBean.moodContent);
        ((ViewHolder) holder).card_time.setText(TimeUtil.dateStringFormat(cardBean.createTime));
        ((ViewHolder) holder).cardAtten.setTag(cardBean);
        ((ViewHolder) holder).cardPraiseCount.setTag(cardBean);

        //触发用户详情界面
        ((ViewHolder) holder).cardIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be a BaseAppCompatActivity, otherwise this cast throws on click.
                BaseAppCompatActivity activity = (BaseAppCompatActivity) mContext;
                activity.goToUserDetailAct(cardBean.userType, cardBean.userId);
            }
        });

        //关注按钮
        if (cardBean.userId.equals(PDFConfig.getInstance().getUserId())) {
            //如果是自己发的帖子，不显示关注按钮
            ((ViewHolder) holder).cardAtten.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).cardAtten.setVisibility(View.VISIBLE);
            // An empty value or the literal "未关注" both mean not followed; any other value,
            // including the "1" stored after a successful follow, shows the followed label.
            if (TextUtils.isEmpty(cardBean.attention) || cardBean.attention.equals("未关注")) {
                ((ViewHolder) holder).cardAtten.setText("+ 关注");
            } else {
                ((ViewHolder) holder).cardAtten.setText("已关注");
            }
        }
        //点赞按钮
        if (TextUtils.isEmpty(cardBean.praise) || cardBean.praise.equals("0")) {
            ((ViewHolder) holder).ivPraise.setImageResource(R.drawable.iv_show_unpraise);
        } else {
            ((ViewHolder) holder).ivPraise.setImageResource(R.drawable.iv_show_praise);
        }


        ((ViewHolder) holder).cardAtten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login no request is sent and no loading dialog is shown; the login
                // screen opens instead.
                if (!PDFConfig.getInstance().isLogin()) {//未登录
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    ((BaseAppCompatActivity) mContext).showLoadingDialog();
                    // The branch follows the bean's current attention, so taps alternate: after a
                    // follow the bean holds "1" and the next tap unfollows.
                    if (TextUtils.isEmpty(cardBean.attention) || cardBean.attention.equals("未关注")) {
                        //去关注
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("关注成功");
                                    if (((ViewHolder) holder).cardAtten.getTag() == cardBean) {
                                        ((ViewHolder) holder).cardAtten.setText("已关注");
                                    }
                                    // The bean is updated even if the row was recycled, so the
                                    // next fillView for this position renders the followed state.
                                    cardBean.attention = "1";
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), "0", "0", cardBean.userId);
                    } else {
                        //去取消关注
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("取消关注成功");
                                    if (((ViewHolder) holder).cardAtten.getTag() == cardBean) {
                                        ((ViewHolder) holder).cardAtten.setText("+ 关注");
                                    }
                                    // Storing the same marker the checks test for makes the next
                                    // tap follow again and makes rebinds show the follow label.
                                    cardBean.attention = "未关注";
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), "1", "0", cardBean.userId);
                    }
                }
            }
        });
        ((ViewHolder) holder).cardPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PDFConfig.getInstance().isLogin()) {//未登录
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // A post already marked praised is not sent again; this handler has no path
                    // that removes a praise.
                    if (!TextUtils.isEmpty(cardBean.praise) && !cardBean.praise.equals("0")) {
                        ToastUtil.show("已经赞过啦");
                    } else {
                        ((BaseAppCompatActivity) mContext).showLoadingDialog();
                        // praiseCard receives the current user id and the post's moodId.
                        CycleLogic.getInstance().praiseCard(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("点赞成功啦");
                                    //更新UI
                                    cardBean.praise = "1";
                                    // praiseNum is incremented in the bean so a rebind
                                    // shows the new count, for example "12" becomes "13".
                                    cardBean.praiseNum = "" + (Integer.parseInt(TextUtils.isEmpty(cardBean.praiseNum) ? "0" : cardBean.praiseNum) + 1);
                                    // Only the visible views are guarded by the tag check; the
                                    // bean fields above are updated in every successful case.
                                    if (((ViewHolder) holder).cardPraiseCount.getTag() == cardBean) {
                                        ((ViewHolder) holder).ivPraise.setImageResource(R.drawable.iv_show_praise);
                                        ((ViewHolder) holder).cardPraiseCount.setText(cardBean.praiseNum);
                                    }
                                } else {
                                    // A null or unsuccessful response leaves the bean unchanged
                                    // and shows the same toast as the already-praised check.
                                    ToastUtil.show("已经赞过啦");
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), cardBean.moodId);
                    }
                }
            }
        });
        ((ViewHolder) holder).flCardTag.removeAllViews();
        // Tag views are rebuilt after removeAllViews on each bind, so a recycled row never keeps
        // tags from a previous post; each one is a 12sp TextView in pinke_bg.
        for (String strTag : cardBean.tags) {
            TextView tagView = new TextView(mContext);
            tagView.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tagView.setText(strTag);
            ((ViewHolder) holder).flCardTag.addView(tagView);
        }
        ((ViewHolder) holder).cardLookCount.setText(TextUtils.isEmpty(cardBean.viewsNum) ? "0" : cardBean.viewsNum);
        ((ViewHolder) holder).commentCount.setText(TextUtils.isEmpty(cardBean.commentNum) ? "0" : cardBean.commentNum);
        ((ViewHolder) holder).cardPraiseCount.setText(TextUtils.isEmpty(cardBean.praiseNum) ? "0" : cardBean.praiseNum);
        //填充宫格内容图片
        fillCardImgs(holder, cardBean);


    }

    /**
     * Gives the grid as many columns as there are images, up to three. For example, one image
     * gives one column, two give two, and five give three columns over two rows. The adapter then
     * reads cardBean.image directly for its count and cells.
     */
    private void fillCardImgs(BaseViewHolder holder, final CardBean cardBean) {
        ((ViewHolder) holder).gvCardPhotoLay.setNumColumns(cardBean.image.size() > 2 ? 3 : cardBean.image.size());
        ((ViewHolder) holder).gvCardPhotoLay.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return cardBean.image.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Each cell is a new SquareImageView sized to fill its grid cell and
                // center-cropped, loading the image URL at this position.
                final SquareImageView img = new SquareImageView(mContext);
                img.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.showCommImage(mContext, cardBean.image.get(position), img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap opens an ImageBrowser over the whole image list, starting at the
                        // tapped position and passing along the cell's getInfo result.
                        ImageBrowser imageBrowser = new ImageBrowser(mContext);
                        imageBrowser.setImageList(cardBean.image, position, img.getInfo());
                        imageBrowser.show();
                    }
                });
                return img;
            }
        });

    }

    /**
     * Field names and types must match what CardAdapter$ViewHolder$$ViewBinder assigns to them.
     */
    public class ViewHolder extends BaseViewHolder {
        @Bind(R.id.gv_card_photo_lay)
        WrapGridView gvCardPhotoLay;
        @Bind(R.id.card_icon)
        ImageView cardIcon;
        @Bind(R.id.card_name)
        TextView cardName;
        @Bind(R.id.card_atten)
        TextView cardAtten;
        @Bind(R.id.card_content)
        TextView cardContent;
        @Bind(R.id.fl_card_tag)
        BGAFlowLayout flCardTag;
        @Bind(R.id.card_look_count)
        TextView cardLookCount;
        @Bind(R.id.comment_count)
        TextView commentCount;
        @Bind(R.id.card_comment)
        LinearLayout cardComment;
        @Bind(R.id.iv_praise)
        ImageView ivPraise;
        @Bind(R.id.card_praise_count)
        TextView cardPraiseCount;
        @Bind(R.id.card_praise)
        LinearLayout cardPraise;
        @Bind(R.id.card_time)
        TextView card_time;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
