/*
 * Shows a list of posts (CardBean) in a RecyclerView through BaseRecycleAdapter, which calls
 * createHolder and bindHolder. bindHolder fills the holder's views from the bean, rebuilds the tag
 * row and the image grid, and wires praise and follow click handlers. Each handler shows a loading
 * dialog on the activity and sends a request through CycleLogic. On success the bean is updated,
 * and the views are updated only when the holder still shows that bean. The bean stored as the
 * item view's tag is the shared state that lets these late callbacks tell whether the holder has
 * since been reused.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.piyouhui.model.CardBean;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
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

public class CollectCardAdapter extends BaseRecycleAdapter<CollectCardAdapter.ViewHolder> {

    /**
     * The list is untyped, but every element must be a CardBean because bindHolder casts each one.
     */
    public CollectCardAdapter(Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);
    }


    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(final ViewHolder holder, int position) {
        // Any element that is not a CardBean throws ClassCastException here.
        final CardBean cardBean = (CardBean) dataList.get(position);
        GlideUtils.showIcon(mContext, cardBean.headImage, holder.cardIcon);
        holder.cardName.setText(cardBean.nickName);
        // The tag is set before the click handlers are wired, so their callbacks can compare the
        // holder's current tag with the bean they captured.
        holder.itemView.setTag(cardBean);
        holder.cardContent.setText(cardBean.moodContent);
        holder.cardLookCount.setText(cardBean.viewsNum);
        holder.commentCount.setText(cardBean.commentNum);
        holder.cardPraiseCount.setText(cardBean.praiseNum);
        // An empty praise string means the user has not praised the post. Any other value shows
        // the praised icon.
        if ("".equals(cardBean.praise)) {
            holder.ivPraise.setImageResource(R.drawable.iv_show_unpraise);
        } else {
            holder.ivPraise.setImageResource(R.drawable.iv_show_praise);
        }
        holder.cardPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to LoginActivity, and no request is made.
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // When the bean is already marked as praised, no request is sent and only the
                // already-praised toast appears.
                if ("".equals(cardBean.praise)) {
                    ((BaseAppCompatActivity) mContext).showLoadingDialog();
                    CycleLogic.getInstance().praiseCard(new ApiCallBack() {
                                                            @Override
                                                            public void onApiCallBack(GoRequest req) {
                                                                ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                                                if (req != null && req.isSuccess()) {
                                                                    ToastUtil.show("点赞成功啦");
                                                                    cardBean.praise = "1";
                                                                    // The count is held as a string. For example, "7"
                                                                    // becomes "8", and an empty count becomes "1".
                                                                    cardBean.praiseNum = (TextUtils.isEmpty(cardBean.praiseNum) ? 0 : Integer.parseInt(cardBean.praiseNum)) + 1 + "";
                                                                    // After scrolling, this holder may show a different
                                                                    // post. The identity check keeps the new icon and
                                                                    // count off that row, and the bean itself is still
                                                                    // updated so a later bind shows the praise.
                                                                    if (holder.itemView.getTag() == cardBean) {
                                                                        holder.ivPraise.setImageResource(R.drawable.iv_show_praise);
                                                                        holder.cardPraiseCount.setText(cardBean.praiseNum);
                                                                    }
                                                                } else {
                                                                    // Any failure, including a null request, shows the
                                                                    // same already-praised message.
                                                                    ToastUtil.show("已经赞过啦");
                                                                }
                                                            }
                                                        }, PDFConfig.getInstance().getUserId(),
                            cardBean.moodId);
                } else {
                    ToastUtil.show("已经赞过啦");
                }

            }
        });

        // Only the exact not-followed label shows the follow button. Any other value, including
        // null, shows the followed label.
        if ("未关注".equals(cardBean.attention)) {
            holder.cardAtten.setText("+ 关注");
        } else {
            holder.cardAtten.setText("已关注");
        }
        holder.cardAtten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    ((BaseAppCompatActivity) mContext).showLoadingDialog();
                    if ("未关注".equals(cardBean.attention)) {
                        // The follow call passes "0" as its second argument and the unfollow call
                        // below passes "1". The third argument is "0" in both calls.
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("关注成功");
                                    // The text changes only when the holder still shows this bean.
                                    // The bean's attention value changes on every success, so a
                                    // rebind shows the new state.
                                    if (holder.itemView.getTag() == cardBean)
                                        holder.cardAtten.setText("已关注");
                                    cardBean.attention = "已关注";
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), "0", "0", cardBean.userId);
                    } else {
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("取消关注成功");
                                    if (holder.itemView.getTag() == cardBean)
                                        holder.cardAtten.setText("+ 关注");
                                    // A failed unfollow leaves the bean and the label unchanged
                                    // and shows no message, just as a failed follow does.
                                    cardBean.attention = "未关注";
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), "1", "0", cardBean.userId);
                    }
                }
            }
        });
        holder.card_time.setText(TimeUtil.dateStringFormat(cardBean.createTime));
        // Holders are reused, so the previous post's tags must be removed first. Without this
        // step, tags from earlier posts would pile up in the row.
        holder.flCardTag.removeAllViews();
        // Each tag becomes a new 12sp TextView in the pink colour, added in list order.
        for (String strTag : cardBean.tags) {
            TextView textView = new TextView(mContext);
            textView.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setText(strTag);
            holder.flCardTag.addView(textView);
        }
        fillCardImgs(holder, cardBean);
    }

    /**
     * 帖子图片区域
     */
    private void fillCardImgs(ViewHolder holder, final CardBean cardBean) {
        // The grid shows at most three columns. For example, 1 image gives 1 column, 2 images give
        // 2 columns, and 5 images give 3 columns. An empty list gives 0 columns and an adapter
        // with no items.
        final List<String> data = cardBean.image;
        final int columnCount = data.size() > 2 ? 3 : data.size();
        holder.gvCardPhotoLay.setNumColumns(columnCount);
        // A new adapter is built on each bind and captures this bean's image list, so the grid
        // never shows a previous post's images.
        holder.gvCardPhotoLay.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public Object getItem(int position) {
                // Nothing here needs item lookup, because getView reads the image URL straight
                // from the list by position.
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // A new image view is created on every call, and convertView is never reused.
                final SquareImageView img = new SquareImageView(mContext);
                img.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.showCommImage(mContext, data.get(position), img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击图片查看
                        ImageBrowser imageBrowser = new ImageBrowser(mContext);
                        // The browser opens on the whole image list, starting at the tapped
                        // position, and receives the info taken from the clicked view.
                        imageBrowser.setImageList(cardBean.image, position, img.getInfo());
                        imageBrowser.show();
                    }
                });
                return img;
            }
        });
    }

    /**
     * The fields are package-private so the binder class in the same package can assign them. They
     * are filled by ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
