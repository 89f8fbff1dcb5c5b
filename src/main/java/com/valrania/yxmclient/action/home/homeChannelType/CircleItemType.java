/*
 * Renders the circles row of the home feed. For each circle in a CircleBeanList, it inflates a
 * small icon-and-name tile into one container, and a tap on a tile opens the group detail screen
 * for that circle. onCreateViewHolder inflates the row once, and onBindViewHolder rebuilds all the
 * tiles on every bind.
 */
package com.valrania.yxmclient.action.home.homeChannelType;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;
import com.valrania.yxmclient.action.home.model.CircleBeanList;
import com.valrania.yxmclient.action.home.model.HomeInfoResultMixNew;
import com.valrania.yxmclient.action.piyouhui.activity.GroupDetailActivity;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.glide.GlideUtils;

public class CircleItemType extends MultiItemViewType<CircleItemType.ViewHolder> {
    private Context mContext;

    public CircleItemType(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.home_circle_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object object) {
        ViewHolder itemHolder = (ViewHolder) holder;
        // Recycled holders still hold the tiles of the item they showed before, so the container
        // is emptied before new tiles are added.
        itemHolder.circleContainer.removeAllViews();
        CircleBeanList circleBeanList = (CircleBeanList) object;
        // Each tile is a quarter of the screen width and 90dp high, so a screen 1080 pixels wide
        // gives tiles 270 pixels wide. One params object is shared by every tile.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(CommonUtils.getDisplayMetrics().widthPixels / 4, CommonUtils.dip2px(mContext, 90));
        // An empty circle list leaves the container empty. A null list throws from the for-each
        // loop.
        for (final HomeInfoResultMixNew.CyclesBean circleBean : circleBeanList.circle) {
            LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.home_circle_little_item, null);
            ImageView circleIcon = (ImageView) view.findViewById(R.id.circle_icon);
            TextView circleName = (TextView) view.findViewById(R.id.circle_name);
            view.setLayoutParams(layoutParams);
            GlideUtils.showIcon(mContext, circleBean.image, circleIcon);
            circleName.setText(circleBean.name);
            itemHolder.circleContainer.addView(view);
            // The click listener captures the final loop variable, so each tile opens its own
            // cycleId.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GroupDetailActivity.class);
                    intent.putExtra("groupId", circleBean.cycleId);
                    mContext.startActivity(intent);
                }
            });
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.circle_container)
        LinearLayout circleContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
