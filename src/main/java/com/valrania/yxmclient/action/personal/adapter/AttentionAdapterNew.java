/*
 * Lists the users the current user follows, one FansListResult.Fans per RecyclerView row.
 * bindHolder shows the nickname and the avatar loaded through GlideUtils. It labels the button
 * with a fixed cancel-follow text. A click on the button calls cancelAttention with that user's id
 * on the hosting PersonalAttentionActivity.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.activity.PersonalAttentionActivity;
import com.valrania.yxmclient.action.personal.model.FansListResult;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.util.ArrayList;

/**
 * 我关注的人
 */
public class AttentionAdapterNew extends BaseRecycleAdapter<AttentionAdapterNew.ViewHolder> {


    /**
     * The context must be a PersonalAttentionActivity, because the button's click handler casts it
     * to one.
     */
    public AttentionAdapterNew(Context mContext, ArrayList<FansListResult.Fans> list, int layoutId) {
        super(mContext, list, layoutId);
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {

        final FansListResult.Fans fans = (FansListResult.Fans) dataList.get(position);

        holder.fansName.setText(fans.nickName);
        GlideUtils.showIcon(mContext,fans.headImage,holder.fansIcon);
        holder.fansAttention.setText("取消关注");

        // The listener captures the Fans of this bind. A recycled holder gets a new listener on
        // each rebind, so a click uses the user last bound to that row.
        holder.fansAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PersonalAttentionActivity) mContext).cancelAttention(fans.id);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.fans_icon)
        ImageView fansIcon;
        @Bind(R.id.fans_name)
        TextView fansName;
        @Bind(R.id.fans_attention)
        TextView fansAttention;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
