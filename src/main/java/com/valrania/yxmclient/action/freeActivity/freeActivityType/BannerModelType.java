/*
 * Shows the carousel-and-countdown row of the detail screen. Binding parses the goods' on-shelf
 * and off-shelf times, fills the image carousel, then counts down to the start time when the
 * status is "未开始" and to the end time otherwise. An attach listener on the countdown view restarts
 * it from the current clock on reattach and stops it on detach, while the attach and detach hooks
 * below start and stop carousel auto-turning. When the countdown ends, the context is cast to
 * SpecialDetailActivity, so this type must be built with that activity.
 */
package com.valrania.yxmclient.action.freeActivity.freeActivityType;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.freeActivity.activity.SpecialDetailActivity;
import com.valrania.yxmclient.action.freeActivity.bean.FreeGoodsDetailResult;
import com.valrania.yxmclient.action.freeActivity.model.BannerModel;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;
import com.valrania.yxmclient.view.CountDownTime.CountdownView;
import com.valrania.yxmclient.view.banner.CBViewHolderCreator;
import com.valrania.yxmclient.view.banner.ConvenientBanner;
import com.valrania.yxmclient.view.banner.DefaultTransformer;
import com.valrania.yxmclient.view.banner.GoodsHolderView;
import com.valrania.yxmclient.view.banner.OnBannerItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BannerModelType extends MultiItemViewType<BannerModelType.ViewHolder> implements OnBannerItemClickListener {

    private Context mContext;

    public BannerModelType(Context context) {
        super();
        mContext = context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.activity_special_banner, parent, false);
        return new ViewHolder(rootView);
    }

    /**
     * Shared across binds. If a parse fails, these keep the values from the last successful bind,
     * or 0 before any.
     */
    private FreeGoodsDetailResult.GoodsBean goods;
    private long endDatelong;
    private long starDatelong;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object model) {
        final ViewHolder itemHolder = (ViewHolder) holder;
        BannerModel bannerModel = (BannerModel) model;
        goods = bannerModel.goodsbean;
        SimpleDateFormat sdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The end time is parsed first, so a bad offshelfTime skips parsing onshelfTime as
            // well.
            Date endDate = sdate.parse(goods.offshelfTime);
            Date starDate = sdate.parse(goods.onshelfTime);
            endDatelong = endDate.getTime();
            starDatelong = starDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }


        //设置banner列表和点击事件
        itemHolder.topBanner.setPages(new CBViewHolderCreator<GoodsHolderView>() {
            @Override
            public GoodsHolderView createHolder() {
                return new GoodsHolderView();
            }
        }, goods.image).setPageTransformer(new DefaultTransformer())
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this);
        // Example: if the start is 90,000 ms away, refreshTime(90000) runs a one-and-a-half-minute
        // countdown. If that moment has already passed, the difference is not positive and the
        // view shows zeros.
        if ("未开始".equals(goods.status)) {
            itemHolder.refreshTime((starDatelong - System.currentTimeMillis()));
            // Every bind replaces the holder's previous attach listener on the countdown view.
            dealWithLifeCycle(itemHolder, starDatelong);
            itemHolder.titleStatus.setText("距离开始还剩");
        } else {
            itemHolder.refreshTime((endDatelong - System.currentTimeMillis()));
            dealWithLifeCycle(itemHolder, endDatelong);
            itemHolder.titleStatus.setText("距离结束还剩");
        }
        // The day count is shown in a separate label, refreshed from the countdown view whenever
        // its hours roll over.
        itemHolder.cvCountdownView.setOnHoursChangedListener(new CountdownView.OnHoursChangedListener() {
            @Override
            public void onChange(CountdownView cv) {
                itemHolder.txtDay.setText("" + cv.getDay());
            }
        });
        itemHolder.cvCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                ((SpecialDetailActivity)mContext).setSuccessFalse("活动已结束");
            }
        });
    }

    /**
     * Holders are reused for other positions. Removing the old listener first keeps a stale one
     * from restarting the countdown toward an earlier bind's time.
     */
    private void dealWithLifeCycle(final ViewHolder holder, final long time) {
        if (holder.attachListener != null) {
            holder.cvCountdownView.removeOnAttachStateChangeListener(holder.attachListener);
        }
        holder.attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The countdown was stopped on detach, so the remaining time is recomputed from
                // the clock rather than resumed.
                holder.refreshTime((time - System.currentTimeMillis()));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                holder.cvCountdownView.stop();
            }
        };
        holder.cvCountdownView.addOnAttachStateChangeListener(holder.attachListener);
    }

    /**
     * These are not overrides here. Auto-turning only stops, or starts with a 5000 ms interval,
     * when something calls them with a holder of this type.
     */
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ViewHolder itemHolder =(ViewHolder) holder;
        itemHolder.topBanner.stopTurning();
    }

    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder){
        ViewHolder itemHolder =(ViewHolder) holder;
        itemHolder.topBanner.startTurning(5000);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.txt_day)
        TextView txtDay;
        @Bind(R.id.cv_countdownView)
        CountdownView cvCountdownView;
        @Bind(R.id.top_banner)
        ConvenientBanner topBanner;
        @Bind(R.id.title_status)
        TextView titleStatus;
        /**
         * Keeps the listener currently registered on cvCountdownView so the next bind can remove
         * it.
         */
        View.OnAttachStateChangeListener attachListener;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * 刷新时间
         */

        public void refreshTime(long leftTime) {
            // A positive leftTime restarts the countdown for that many milliseconds; zero or a
            // negative value stops it and shows all zeros.
            if (leftTime > 0) {
                cvCountdownView.start(leftTime);
            } else {
                cvCountdownView.stop();
                cvCountdownView.allShowZero();
            }
        }

    }

    /**
     * Carousel item clicks arrive here but have no effect.
     */
    @Override
    public void onBannerItemClick(int position, List child) {
    }
}
