/*
 * Feeds a RecyclerView of bulletin items through BaseRecycleAdapter. The base class builds holders
 * through createHolder and fills rows through bindHolder. For each row bindHolder loads the item's
 * icon and sets a click that opens ActiveDetailActivity for that bulletin.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.ActiveDetailActivity;
import com.valrania.yxmclient.action.home.model.BBSResult;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.ScaleImageView;

import java.util.List;

public class BBSAdapter extends BaseRecycleAdapter<BBSAdapter.ViewHolder> {
    /**
     * Kept here for image loading and for starting the detail activity from the row click.
     */
    private Context mContext;

    public BBSAdapter(Context mContext, List dataList, int itemLayoutId) {
        super(mContext, dataList, itemLayoutId);
        this.mContext = mContext;
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // dataList is a raw List, so each element must be a BBSResult.BBSBean or this cast fails.
        final BBSResult.BBSBean bbsBean = (BBSResult.BBSBean) dataList.get(position);
        GlideUtils.showCommImage(mContext,bbsBean.icon, holder.bbsImg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ActiveDetailActivity.class);
                // "no_id" is sent as id, and the real item id travels at the end of clickUrl. For
                // example, item 42 gives a URL ending in "&id=42".
                intent.putExtra("id", "no_id");
                intent.putExtra("bbsTitle",bbsBean.title);
                intent.putExtra("clickUrl", "https://admin.app.example/index.php?r=bulletindesc/index&id=" +bbsBean.id);
                mContext.startActivity(intent);
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.bbs_img)
        ScaleImageView bbsImg;

        public ViewHolder(View itemView) {
            super(itemView);
            // This fills bbsImg through the matching ViewBinder.
            ButterKnife.bind(this, itemView);
        }
    }
}
