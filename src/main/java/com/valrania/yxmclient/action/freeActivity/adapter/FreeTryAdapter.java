/*
 * Backs a list of free-trial activities, turning each FreeActivetyBean.DataBean into a row with an
 * image, counts, a status badge and a countdown. getView parses the bean's shelf times and uses
 * the status text to choose between counting down to the start and counting down to the end. It
 * then styles the row as running, not started or anything else. Countdown listeners move the
 * bean's status forward when time runs out, and the title opens SpecialDetailActivity once a bean
 * is ended. dealWithLifeCycle ties each row's timer to window attachment so detached rows stop
 * ticking.
 */
package com.valrania.yxmclient.action.freeActivity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.freeActivity.activity.SpecialDetailActivity;
import com.valrania.yxmclient.action.freeActivity.bean.FreeActivetyBean;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.view.CountDownTime.CountdownView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FreeTryAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<FreeActivetyBean.DataBean> actList;
    /**
     * One formatter shared by all rows, reading shelf times in the form "yyyy-MM-dd HH:mm:ss"; it
     * is only used from getView.
     */
    private final SimpleDateFormat sdate;
    /**
     * Scratch values for the row being bound: each getView call overwrites them and reads them
     * later in the same call. A value of 0 means the times could not be parsed.
     */
    private long endDatelong;
    private long starDatelong;
    private long day;

    public FreeTryAdapter(Context context, List<FreeActivetyBean.DataBean> list) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(mContext);
        sdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        setData(list);
    }

    /**
     * A null list becomes an empty one, so getCount and getView never see null. A non-null list is
     * kept as the same object, so changes made to it later show up after the next
     * notifyDataSetChanged.
     */
    private void setData(List<FreeActivetyBean.DataBean> list) {
        this.actList = list == null ? new ArrayList<>() : list;
    }

    public void refreshData(List<FreeActivetyBean.DataBean> list) {
        setData(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return actList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the holder stored in its tag, so every view state set below must
        // be set on every call or it carries over from the earlier bean.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.active_freetry_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FreeActivetyBean.DataBean activeBean = actList.get(position);
        // Parsed times are kept in fields and read further down; a ParseException is logged and
        // both times are reset to zero.
        try {
            Date endDate = sdate.parse(activeBean.offshelfTime);
            Date starDate = sdate.parse(activeBean.onshelfTime);
            endDatelong = endDate.getTime();
            starDatelong = starDate.getTime();
        } catch (ParseException e) {
            endDatelong = 0;
            starDatelong = 0;
            e.printStackTrace();
        }
        Glide.with(mContext).load(activeBean.proImage)
                .crossFade().dontAnimate()
                .placeholder(R.drawable.iv_defult_banner).into(holder.activeImg);
        holder.activeName.setText(CommonUtils.getNoEmptyText(activeBean.title));
        holder.activeNum.setText("人气：" + CommonUtils.getNoEmptyText(activeBean.browseNum));
        holder.txtCount.setText("数量：" + CommonUtils.getNoEmptyText(activeBean.buyLimit));
        holder.txtCount.setVisibility(View.VISIBLE);
        // Not-started rows count down to the start time, all others to the end time. For example,
        // with onshelfTime one hour ahead the countdown starts at 3,600,000 ms. After a failed
        // parse the target is 0, the difference is negative, and the timer shows zeros.
        if ("未开始".equals(activeBean.status)) {
            holder.refreshTime(starDatelong - System.currentTimeMillis());
            dealWithLifeCycle(holder, position, starDatelong);
        } else {
            holder.refreshTime(endDatelong - System.currentTimeMillis());
            dealWithLifeCycle(holder, position, endDatelong);
        }

        // The default badge background is set on every bind because the not-started branch swaps
        // it, and a recycled row would otherwise keep that drawable.
        holder.activeStatus.setBackgroundResource(R.drawable.active_status_bg);
        if ("进行中".equals(activeBean.status)) {
            holder.activeOutTime.setVisibility(View.INVISIBLE);
            holder.activeStatus.setSelected(true);
            holder.txtTitle.setVisibility(View.VISIBLE);
            holder.txtTitle.setText("距离结束还剩");
            holder.linTime.setVisibility(View.VISIBLE);
        } else if ("未开始".equals(activeBean.status)) {
            holder.activeOutTime.setVisibility(View.INVISIBLE);
            holder.activeStatus.setBackgroundResource(R.drawable.free_act_nobegin_bg);
            holder.activeStatus.setSelected(false);
            holder.txtTitle.setVisibility(View.VISIBLE);
            holder.txtTitle.setText("距离开始还剩");
            holder.linTime.setVisibility(View.VISIBLE);
        } else {
            // Any status other than the two above, such as "已结束", shows the activeOutTime view and
            // removes the timer block from the layout with GONE.
            holder.activeOutTime.setVisibility(View.VISIBLE);
            holder.activeStatus.setSelected(false);
            holder.txtTitle.setVisibility(View.VISIBLE);
            holder.txtTitle.setText("获奖公示");
            holder.linTime.setVisibility(View.GONE);
        }
        holder.activeStatus.setText(activeBean.status);

        // Anonymous listeners need a final reference; each one captures this holder and this bean.
        final ViewHolder listenerHolder =holder;
        holder.cvCountdownView.setOnHoursChangedListener(new CountdownView.OnHoursChangedListener() {
            @Override
            public void onChange(CountdownView view) {
                listenerHolder.txtDay.setText(view.getDay() +"");
            }
        });
        // When a not-started row reaches its start time, it is switched to "进行中" and rebound.
        // Otherwise, when the countdown ends, the row hides its count and timer and marks the
        // bean "已结束". That enables the title click below.
        holder.cvCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                if ("未开始".equals(activeBean.status)) {
                    activeBean.status = "进行中";
                    notifyDataSetChanged();
                    return;
                }
                listenerHolder.activeStatus.setSelected(false);
                listenerHolder.txtCount.setVisibility(View.GONE);
                listenerHolder.linTime.setVisibility(View.GONE);
                activeBean.status = "已结束";
            }
        });
        holder.txtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an ended activity opens the detail page; on running or not-started rows the
                // click does nothing.
                if(activeBean.status.equals("已结束")) {
                    Intent intent =new Intent(mContext, SpecialDetailActivity.class);
                    intent.putExtra("proId" ,activeBean.objectId);
                    // proType is 2 for "goods" items and 1 for any other type.
                    if(activeBean.type.equals("goods"))
                        intent.putExtra("proType", 2);
                    else
                        intent.putExtra("proType", 1);
                    intent.putExtra("toPosition",true);
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;

    }

    /**
     * Holds one row's views, bound by ButterKnife in the constructor, plus the attach listener the
     * adapter last put on its countdown view.
     */
    public class ViewHolder {

        @Bind(R.id.active_img)
        ImageView activeImg;
        @Bind(R.id.active_out_time)
        View activeOutTime;
        @Bind(R.id.active_status)
        TextView activeStatus;
        @Bind(R.id.active_name)
        TextView activeName;
        @Bind(R.id.active_num)
        TextView activeNum;
        @Bind(R.id.cv_countdownView)
        CountdownView cvCountdownView;
        @Bind(R.id.txt_day)
        TextView txtDay;
        @Bind(R.id.txt_count)
        TextView txtCount;
        @Bind(R.id.txt_title)
        TextView txtTitle;
        @Bind(R.id.lin_time)
        LinearLayout linTime;
        View.OnAttachStateChangeListener attachListener;
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }

        /**
         * 刷新时间
         * @param leftTime
         */
        public void refreshTime(long leftTime) {
            // The remainder is in milliseconds. A positive value starts the countdown; zero or
            // less stops it and shows all zeros, so a past or unparsed time never runs.
            if (leftTime > 0) {
                cvCountdownView.start(leftTime);
            } else {
                cvCountdownView.stop();
                cvCountdownView.allShowZero();
            }
        }

    }
    /**
     * Removes the holder's previous attach listener before adding a new one, so a recycled
     * countdown view carries a single listener with the current row's target time. On reattach the
     * remaining time is recomputed from the clock rather than resumed, and on detach the timer is
     * stopped.
     */
    private void dealWithLifeCycle(final ViewHolder holder, final int position, final long time) {
        if (holder.attachListener != null) {
            holder.cvCountdownView.removeOnAttachStateChangeListener(holder.attachListener);
        }
        holder.cvCountdownView.addOnAttachStateChangeListener(holder.attachListener =
                new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View view) {
                        holder.refreshTime(time - System.currentTimeMillis());
                    }

                    @Override
                    public void onViewDetachedFromWindow(View view) {
                        holder.cvCountdownView.stop();
                    }
                });
    }

}
