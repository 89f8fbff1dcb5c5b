/*
 * Renders the banner row of the home feed, an auto-turning image carousel above four menu entries,
 * as one view type of a multi-type list. onCreateViewHolder inflates the row, and onBindViewHolder
 * fills the carousel from a BannerItemModel and sends carousel and menu clicks back to this
 * object. onBannerItemClick picks a detail screen from the banner's type code and passes the
 * banner fields as extras, while onClick maps each menu id to a screen. Turning starts on attach
 * and stops on detach.
 */
package com.valrania.yxmclient.action.home.homeChannelType;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.freeActivity.activity.FreeTryActivity;
import com.valrania.yxmclient.action.home.activity.ActiveDetailActivity;
import com.valrania.yxmclient.action.home.activity.HomeActivity;
import com.valrania.yxmclient.action.home.activity.InformationDetailActivity;
import com.valrania.yxmclient.action.home.activity.MoreCelebrityActivity;
import com.valrania.yxmclient.action.home.activity.MoreDiaryActivity;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;
import com.valrania.yxmclient.action.home.model.BannerBean;
import com.valrania.yxmclient.action.home.model.BannerItemModel;
import com.valrania.yxmclient.action.piyouhui.activity.NewCircleActiveDetailActivity;
import com.valrania.yxmclient.action.shopping.activity.PromotionalActiveDetailActivity;
import com.valrania.yxmclient.view.banner.CBViewHolderCreator;
import com.valrania.yxmclient.view.banner.ConvenientBanner;
import com.valrania.yxmclient.view.banner.DefaultTransformer;
import com.valrania.yxmclient.view.banner.HolderView;
import com.valrania.yxmclient.view.banner.OnBannerItemClickListener;

import java.util.List;

public class BannerItemType extends MultiItemViewType<BannerItemType.ViewHolder> implements OnBannerItemClickListener,
        View.OnClickListener
{
    /**
     * Used to start every screen. The fourth menu casts it to HomeActivity, so for that click it
     * must be one.
     */
    private Context mContext;

    public BannerItemType(Context mContext)
    {
        this.mContext = mContext;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup)
    {
        View view = layoutInflater.inflate(R.layout.home_item_banner, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object object)
    {
        // These casts assume the list pairs this type with its own ViewHolder and a
        // BannerItemModel; any other pairing throws ClassCastException.
        ViewHolder itemHolder = (ViewHolder) holder;
        final BannerItemModel bannerItemModel = (BannerItemModel) object;
        // Each carousel page gets a fresh HolderView. The chained calls set the transformer, the
        // unfocused and focused indicator drawables in that order, right-aligned indicators, and
        // this object as click handler.
        itemHolder.topBanner.setPages(new CBViewHolderCreator<HolderView>()
                {
                    @Override
                    public HolderView createHolder()
                    {
                        return new HolderView();
                    }
                }, bannerItemModel.bannerData).setPageTransformer(new DefaultTransformer())
                .setPageIndicator(new int[]{ R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(this);
        // All four menus share this one listener, so binding again only sets the same handler
        // again.
        itemHolder.bannerMenu1.setOnClickListener(this);
        itemHolder.bannerMenu2.setOnClickListener(this);
        itemHolder.bannerMenu3.setOnClickListener(this);
        itemHolder.bannerMenu4.setOnClickListener(this);
    }

    @Override
    public void onBannerItemClick(int position, List child)
    {
        // "2" opens InformationDetailActivity, "1" opens NewCircleActiveDetailActivity and "3"
        // opens PromotionalActiveDetailActivity. Any other value, null included, opens
        // ActiveDetailActivity, because the equals checks are made on the constant strings.
        BannerBean bannerBean = (BannerBean) child.get(position);
        Intent intent = new Intent();
        if ("2".equals(bannerBean.type)) {
            intent.setClass(mContext, InformationDetailActivity.class);
        } else if ("1".equals(bannerBean.type)) {
            intent.setClass(mContext, NewCircleActiveDetailActivity.class);
        } else if ("3".equals(bannerBean.type)) {
            intent.setClass(mContext, PromotionalActiveDetailActivity.class);
        } else {
            intent.setClass(mContext, ActiveDetailActivity.class);
        }
        // Every destination gets the same extras, with appendType and needDetail always set to
        // "1".
        intent.putExtra("name", bannerBean.adName);
        intent.putExtra("desc", bannerBean.remarks);
        intent.putExtra("clickUrl", bannerBean.clickUrl);
        intent.putExtra("imgUrl", bannerBean.imgUrl);
        intent.putExtra("id", bannerBean.objectId);
        intent.putExtra("cycleId", bannerBean.cycleId);
        intent.putExtra("appendType", "1");
        intent.putExtra("needDetail", "1");
        mContext.startActivity(intent);
    }

    /**
     * Stops auto-turning while the row is off the window. It is paired with
     * onViewAttachedToWindow, which starts it again.
     */
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder)
    {
        ViewHolder itemHolder = (ViewHolder) holder;
        itemHolder.topBanner.stopTurning();
    }

    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
    {
        ViewHolder itemHolder = (ViewHolder) holder;
        // Restarts turning with 5000 as the interval each time the row is attached again.
        itemHolder.topBanner.startTurning(5000);
    }

    @Override
    public void onClick(View v)
    {
        // Ids not listed are ignored. The fourth menu starts no activity itself and asks the host
        // to switch instead.
        switch (v.getId()) {
            case R.id.banner_menu1:
                mContext.startActivity(new Intent(mContext, MoreDiaryActivity.class));
                break;
            case R.id.banner_menu2:
                mContext.startActivity(new Intent(mContext, FreeTryActivity.class));
                break;
            case R.id.banner_menu3:
                mContext.startActivity(new Intent(mContext, MoreCelebrityActivity.class));
                break;
            case R.id.banner_menu4:
                ((HomeActivity) mContext).switchToDoc();
                break;
        }
    }

    /**
     * Its fields are filled by ButterKnife in the constructor, through the generated binder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.top_banner)
        ConvenientBanner topBanner;
        @Bind(R.id.banner_menu1)
        LinearLayout bannerMenu1;
        @Bind(R.id.banner_menu2)
        LinearLayout bannerMenu2;
        @Bind(R.id.banner_menu3)
        LinearLayout bannerMenu3;
        @Bind(R.id.banner_menu4)
        LinearLayout bannerMenu4;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
