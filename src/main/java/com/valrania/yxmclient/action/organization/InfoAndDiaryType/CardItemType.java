/*
 * Renders one card entry of a multi-type RecyclerView list: author, text, counters, tags, an image
 * grid and a praise button. onCreateViewHolder inflates card_item, and the ViewHolder constructor
 * binds its views through ButterKnife. onBindViewHolder then fills those views from a CardBean and
 * installs the click handlers. Praising goes through CycleLogic asynchronously; the holder's
 * boundItem, set on every bind, lets the callback tell whether the row still shows the same card.
 * fillCardImgs lays out the images and gives the grid a fresh adapter on each bind.
 */
package com.valrania.yxmclient.action.organization.InfoAndDiaryType;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;
import com.valrania.yxmclient.action.piyouhui.activity.CardDetailActivity;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.piyouhui.model.CardBean;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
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

public class CardItemType extends MultiItemViewType<CardItemType.ViewHolder>{
    /**
     * Used for Glide loads and for starting activities. On a praise click it is cast to
     * BaseAppCompatActivity, so this context must be such an activity.
     */
    private Context mContext;
    public CardItemType(Context context) {
        this.mContext = context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.card_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // The caller must pass a holder made by onCreateViewHolder and a CardBean item; otherwise
        // these casts throw ClassCastException.
        final ViewHolder itemHolder = (ViewHolder) holder;
        final CardBean cardBean = (CardBean) item;
        // Set before the views are filled, so the praise callback can later compare against it
        // after the holder has been recycled for another item.
        itemHolder.boundItem = cardBean;
        GlideUtils.showIcon(mContext, cardBean.headImage, itemHolder.cardIcon);
        itemHolder.cardName.setText(cardBean.nickName);
        itemHolder.cardContent.setText(cardBean.moodContent);
        itemHolder.cardLookCount.setText(cardBean.viewsNum);
        itemHolder.commentCount.setText(cardBean.commentNum);
        itemHolder.cardPraiseCount.setText(cardBean.praiseNum);
        itemHolder.cardTime.setText(TimeUtil.dateStringFormat(cardBean.createTime));
        itemHolder.cardAtten.setVisibility(View.GONE);

        // An empty praise string means not praised. Any other value, including null, shows the
        // praised icon, because "".equals(null) is false.
        if ("".equals(cardBean.praise)) itemHolder.ivPraise.setImageResource(R.drawable.iv_show_unpraise);
        else itemHolder.ivPraise.setImageResource(R.drawable.iv_show_praise);

        //点赞
        itemHolder.cardPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a login the click only opens LoginActivity, and no request is sent.
                if (!PDFConfig.getInstance().isLogin()) mContext.startActivity(new Intent(mContext, LoginActivity.class));
                else{
                    // The request is sent only while the bound bean reads as not praised. On
                    // success the views change and the bean is marked praised with the new count.
                    if ("".equals(cardBean.praise)){
                        ((BaseAppCompatActivity)mContext).showLoadingDialog();
                        // The callback first dismisses the loading dialog shown just before the
                        // request, whatever the outcome, including a null req.
                        CycleLogic.getInstance().praiseCard(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity)mContext).dismissLoadingDialog();

                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("点赞成功啦");
                                    // The new count is parsed from the bean, so it must be a plain
                                    // integer: "12" becomes "13". Any other text throws
                                    // NumberFormatException. The views change only while the
                                    // holder still shows this card.
                                    cardBean.praiseNum = (Integer.parseInt(cardBean.praiseNum)+1)+"";
                                    // Once the bean is marked praised, a later tap or a rebind of
                                    // this bean takes the already-praised path.
                                    cardBean.praise = "1";
                                    if (itemHolder.boundItem == cardBean) {
                                        itemHolder.ivPraise.setImageResource(R.drawable.iv_show_praise);
                                        itemHolder.cardPraiseCount.setText(cardBean.praiseNum);
                                    }
                                } else {
                                    // A failed or null response shows the same message as tapping
                                    // an already-praised card.
                                    ToastUtil.show("已经赞过啦");
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), cardBean.moodId);
                    }else ToastUtil.show("已经赞过啦");
                }
            }
        });

        // setOnClickListener replaces the previous listener on each bind, so the handlers capture
        // the card currently bound to this holder.
        itemHolder.cards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CardDetailActivity.class);
                // The detail screen receives the card's moodId under the extra key cardId.
                intent.putExtra("cardId", cardBean.moodId);
                mContext.startActivity(intent);
            }
        });
        //填充标签
        itemHolder.flCardTag.removeAllViews();
        // The tags from the previous bind were removed just above, so a recycled holder does not
        // pile up tags. tags must be non-null, or this loop throws NullPointerException.
        for (String strTag : cardBean.tags) {
            TextView tagView = new TextView(mContext);
            tagView.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            tagView.setText(strTag);
            itemHolder.flCardTag.addView(tagView);
        }

        //填充图片
        fillCardImgs(itemHolder, cardBean);
    }
    /**
     * The column count follows the image count up to three: 1 image gives 1 column, 2 images give
     * 2, and 5 images give 3 columns over two rows. image must be non-null.
     */
    private void fillCardImgs(final ViewHolder holder, final CardBean cardBean) {
        if (cardBean.image.size() >2) holder.gvCardPhotoLay.setNumColumns(3);
        else holder.gvCardPhotoLay.setNumColumns(cardBean.image.size());
        // A new adapter is set on every bind, so the grid reflects this bean's image list and not
        // the list of the card the holder showed before.
        holder.gvCardPhotoLay.setAdapter(new BaseAdapter() {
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

                // Every call builds a new square view and ignores convertView. The image at this
                // position is loaded with center crop.
                final SquareImageView img = new SquareImageView(mContext);
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
                img.setLayoutParams(lp);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.showCommImage(mContext, cardBean.image.get(position), img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the whole image list together with the tapped index captured from
                        // getView.
                        ImageBrowser imageBrowser = new ImageBrowser(mContext);
                        //view参数是为了获取图片的绝对位置
                        imageBrowser.setImageList(cardBean.image, position, img.getInfo());
                        imageBrowser.show();
                    }
                });

                return img;
            }
        });
    }
    /**
     * Fields are not private so the generated binder can assign them. boundItem is not bound by
     * ButterKnife and is set only in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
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
        @Bind(R.id.gv_card_photo_lay)
        WrapGridView gvCardPhotoLay;
        @Bind(R.id.rl_card)
        RelativeLayout cards;
        Object boundItem;
        public ViewHolder(View itemView) {
            super(itemView);
            // Runs CardItemType$ViewHolder$$ViewBinder.bind on this holder, so card_item must
            // contain every id annotated above.
            ButterKnife.bind(this, itemView);
        }
    }
}
