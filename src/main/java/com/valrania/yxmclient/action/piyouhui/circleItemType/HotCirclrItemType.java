/*
 * Shows recommended circles as a grid inside one list row. onCreateViewHolder inflates
 * circle_hot_item_lay. onBindViewHolder gives the row's WrapGridView a fresh BaseAdapter over the
 * HotCircleBeanList's circle list, plus an item click listener. Each grid cell shows one
 * GroupBean's icon and name. A tap opens that circle's screen, using the same id rule as the
 * followed-circle rows.
 */
package com.valrania.yxmclient.action.piyouhui.circleItemType;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;
import com.valrania.yxmclient.action.piyouhui.activity.CircleActiveActivity;
import com.valrania.yxmclient.action.piyouhui.activity.GroupDetailActivity;
import com.valrania.yxmclient.action.piyouhui.model.GroupBean;
import com.valrania.yxmclient.action.piyouhui.model.HotCircleBeanList;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.WrapGridView;

/**
 * 推荐圈子
 */

public class HotCirclrItemType extends MultiItemViewType<HotCirclrItemType.ViewHolder>{

    private Context mContext;

    public HotCirclrItemType(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.circle_hot_item_lay, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object model) {
        ViewHolder itemHolder = (ViewHolder) holder;
        // The model must be a HotCircleBeanList, and its circle list must be non-null, since
        // getCount reads its size.
        final HotCircleBeanList hotCircleBeanList = (HotCircleBeanList) model;
        // A new adapter is built on every bind, so a recycled row always shows the list of the
        // model it is now bound to.
        itemHolder.rvHotCircle.setAdapter(new BaseAdapter(){
            @Override
            public int getCount() {
                // The grid has one cell per entry of circle; an empty list gives an empty grid.
                return hotCircleBeanList.circle.size();
            }

            @Override
            public Object getItem(int position) {
                // getItem and getItemId carry no data. The click listener reads the bean from
                // circle by position instead.
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is not reused. Each call inflates a fresh atten_circle_item cell
                // with no parent, then fills its icon and name from the bean at this position.
                View view = View.inflate(mContext, R.layout.atten_circle_item, null);
                ImageView groupIcon = (ImageView) view.findViewById(R.id.group_icon);
                TextView groupName = (TextView) view.findViewById(R.id.group_name);
                //更改属性
                GroupBean groupBean = hotCircleBeanList.circle.get(position);

                GlideUtils.showIcon(mContext, groupBean.image, groupIcon);
                groupName.setText(groupBean.cname);
                return view;
            }
        });

        itemHolder.rvHotCircle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到圈子详情
                Intent intent = new Intent();
                // Circle id "58" opens CircleActiveActivity with icon and attention extras. Other
                // ids open GroupDetailActivity, and both get groupId.
                if("58".equals(hotCircleBeanList.circle.get(position).cycleId)){
                    intent.setClass(mContext, CircleActiveActivity.class);
                    intent.putExtra("groupIcon", hotCircleBeanList.circle.get(position).image);
                    intent.putExtra("attention", hotCircleBeanList.circle.get(position).attention);
                }else
                    intent.setClass(mContext, GroupDetailActivity.class);
                intent.putExtra("groupId", hotCircleBeanList.circle.get(position).cycleId);
                mContext.startActivity(intent);

            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rv_hot_circle)
        WrapGridView rvHotCircle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
