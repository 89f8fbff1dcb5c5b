/*
 * Shows collected card posts in a list, one CardBean per row, on top of BaseListAdapter, which
 * holds the context and the data list. createViewHolder wraps a row view in the bound ViewHolder,
 * and fillView fills it for a position with the author, text, counts, time, tags, a photo grid and
 * the praise icon. The praise area asks CycleLogic to praise the card; on success the callback
 * updates the bean and, if the row still shows it, the row. Rows are reused, so each bean is
 * stored as the praise area's tag to match late callbacks to rows.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.piyouhui.activity.CardDetailActivity;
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

public class LvCollectCardAdapter extends
        BaseListAdapter {
    /**
     * Passes the context, the list of CardBean items and the row layout id straight to the base
     * class.
     */
    public LvCollectCardAdapter(Context mContext, List dataList,
            int layoutId) {
        super(mContext, dataList, layoutId);
    }

    @Override
    protected BaseListAdapter.BaseViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void fillView(BaseListAdapter.BaseViewHolder holder,
            int position, View convertView, ViewGroup parent) {
        // The cast holds only for holders made by createViewHolder above, and the next cast needs
        // dataList to contain CardBean objects.
        final ViewHolder nowHolder = (ViewHolder) holder;
        final CardBean cardBean = (CardBean) dataList.get(position);
        GlideUtils.showIcon(mContext, cardBean.headImage, nowHolder.cardIcon);
        nowHolder.cardName.setText(cardBean.nickName);
        nowHolder.cardContent.setText(cardBean.moodContent);
        nowHolder.cardLookCount.setText(cardBean.viewsNum);
        nowHolder.commentCount.setText(cardBean.commentNum);
        nowHolder.cardPraiseCount.setText(cardBean.praiseNum);
        // Ties the praise area to the bean now shown, so the praise callback can check whether the
        // row has since been refilled with another bean.
        nowHolder.cardPraise.setTag(cardBean);
        nowHolder.cardTime.setText(TimeUtil.dateStringFormat(cardBean.createTime));
        // The follow label is hidden on every row of this list.
        nowHolder.cardAtten.setVisibility(View.GONE);

        // Only an empty praise string means not yet praised; null or any other value shows the
        // praised icon. The click handler below uses the same empty-string test.
        if("".equals(cardBean.praise)){
            nowHolder.ivPraise.setImageResource(R.drawable.iv_show_unpraise);
        }else {
            nowHolder.ivPraise.setImageResource(R.drawable.iv_show_praise);
        }
        nowHolder.cardPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login the click only opens LoginActivity; no request is sent and the
                // bean stays unchanged.
                if (!PDFConfig.getInstance().isLogin()){
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }else if("".equals(cardBean.praise)){
                    ((BaseAppCompatActivity)mContext).showLoadingDialog();
                    CycleLogic.getInstance().praiseCard(new ApiCallBack() {
                        @Override
                        public void onApiCallBack(GoRequest req) {
                            ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                            if (req != null && req.isSuccess()) {
                                ToastUtil.show("点赞成功啦");
                                // The bean's count must be a plain integer or empty: "12" becomes
                                // "13" and empty counts as zero. The bean is updated so a rebound
                                // row keeps the praise; the row is updated only while it still
                                // shows this card.
                                cardBean.praise = "1";
                                cardBean.praiseNum = (cardBean.praiseNum == null || cardBean.praiseNum.isEmpty() ? 0 : Integer.parseInt(cardBean.praiseNum)) + 1 + "";
                                if (nowHolder.cardPraise.getTag() == cardBean) {
                                    nowHolder.ivPraise.setImageResource(R.drawable.iv_show_praise);
                                    nowHolder.cardPraiseCount.setText(cardBean.praiseNum);
                                }
                            } else {
                                // A null or failed request shows the same message as a card
                                // already praised, and leaves bean and row unchanged.
                                ToastUtil.show("已经赞过啦");
                            }
                        }
                    },PDFConfig.getInstance().getUserId(),cardBean.moodId);
                }else {
                    ToastUtil.show("已经赞过啦");
                }
            }
        });
        // A click anywhere on the card root opens the detail screen, passing the card's moodId
        // under the key "cardId".
        nowHolder.cards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CardDetailActivity.class);
                intent.putExtra("cardId", cardBean.moodId);
                mContext.startActivity(intent);

            }
        });
        // Rows are reused, so tags left from the previous bean are removed before this bean's tags
        // are added; cardBean.tags must not be null.
        nowHolder.flCardTag.removeAllViews();
        for (String strTag : cardBean.tags) {
            TextView tagView = new TextView(mContext);
            tagView.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tagView.setText(strTag);
            nowHolder.flCardTag.addView(tagView);
        }

        fillCardImgs(nowHolder,cardBean);
    }

    /**
     * Gives the photo grid a fresh adapter over cardBean.image each time the row is filled; that
     * list must not be null.
     */
    private void fillCardImgs(ViewHolder holder, final CardBean cardBean) {
        // The column count is the image count capped at three: 1 image gives 1 column, 2 give 2,
        // and 5 give 3 columns over 2 rows. An empty list sets 0 columns.
        holder.gvCardPhotoLay.setNumColumns(cardBean.image.size() > 2 ? 3 : cardBean.image.size());
        // The anonymous adapter captures this bean, so the grid shows its images until the next
        // fill replaces the adapter.
        holder.gvCardPhotoLay.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return cardBean.image.size();
            }

            @Override
            public Object getItem(int position) {
                // Item and id carry no data, null and 0 for every position; the images come only
                // through getView.
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // convertView is not reused; every call builds a new square image view that fills
                // its cell and crops the picture to fit.
                final SquareImageView img = new SquareImageView(mContext);
                img.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.showCommImage(mContext,cardBean.image.get(position),img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageBrowser imageBrowser = new ImageBrowser(mContext);
                        // The browser gets the bean's whole image list and opens at the tapped
                        // position.
                        imageBrowser.setImageList(cardBean.image, position, img.getInfo());
                        imageBrowser.show();


                    }
                });

                return img;
            }

        });
    }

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
        TextView cardTime;
        @Bind(R.id.rl_card)
        RelativeLayout cards;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
