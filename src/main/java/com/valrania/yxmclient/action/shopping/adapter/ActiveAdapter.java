/*
 * Feeds a list widget with activity entries, where each row shows a banner image loaded by Glide,
 * a name, a participant count and a status label. The entries are held in actList and replaced as
 * a whole by refreshData. getView either inflates a row or reuses one, keeping a ViewHolder in the
 * row's tag, and ButterKnife fills the holder's fields. Image sizing is worked out again from the
 * display width every time a row is bound.
 */
package com.valrania.yxmclient.action.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.shopping.model.ActiveBean;
import com.valrania.yxmclient.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ActiveAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<ActiveBean> actList;

    public ActiveAdapter(Context context, List<ActiveBean> list) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
        setData(list);
    }

    private void setData(List<ActiveBean> list) {
        // A null list becomes an empty one, so getCount and getView never see null. A non-null
        // list is kept by reference, so later changes to it show up after the next
        // notifyDataSetChanged.
        actList = list == null ? new ArrayList<ActiveBean>() : list;
    }

    public void refreshData(List<ActiveBean> list) {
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
        // A reused row already carries its holder in the tag set below, so inflation and view
        // lookup happen only once per row view.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.active_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ActiveBean activeBean = actList.get(position);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.activeImg.getLayoutParams();
        // The image spans the screen width minus 20dp, and the height is 9/16 of the full screen
        // width; for example, a 1080 px wide screen gives 9720 / 16 = 607 px after integer
        // division.
        layoutParams.width = CommonUtils.getDisplayMetrics().widthPixels - CommonUtils.dip2px(mContext, 20);
        layoutParams.height = CommonUtils.getDisplayMetrics().widthPixels * 9 / 16;
        holder.activeImg.setLayoutParams(layoutParams);
        // The overlay view is given the same params object, so it covers exactly the image's area.
        holder.activeOutTime.setLayoutParams(layoutParams);
        Glide.with(mContext).load(activeBean.image)
                .crossFade()
                .dontAnimate()
                .placeholder(R.drawable.iv_defult_banner)
                .into(holder.activeImg);
        holder.activeName.setText(CommonUtils.getNoEmptyText(activeBean.name));
        holder.activeNum.setText("已参与：" + CommonUtils.getNoEmptyText(activeBean.applyNum));
        // Calling equals on the literal keeps a null status from throwing. Any status other than
        // "进行中" (in progress) shows the overlay and unselects the label.
        if ("进行中".equals(activeBean.activityStatus)) {
            holder.activeOutTime.setVisibility(View.INVISIBLE);
            holder.activeStatus.setSelected(true);
        } else {
            holder.activeOutTime.setVisibility(View.VISIBLE);
            holder.activeStatus.setSelected(false);
        }
        holder.activeStatus.setText(activeBean.activityStatus);
        return convertView;
    }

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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
