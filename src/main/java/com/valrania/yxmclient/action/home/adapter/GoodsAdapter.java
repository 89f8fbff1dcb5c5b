/*
 * Shows a list of goods images in a RecyclerView, one image per row. Each item in dataList is a
 * String handed to GlideUtils.showCommImage for the row's ImageView. The holder's fields are bound
 * by ButterKnife in the holder's constructor.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.util.List;

public class GoodsAdapter extends BaseRecycleAdapter<GoodsAdapter.ViewHolder> {

    /**
     * Holds the context given to the constructor, and bindHolder loads images with this field.
     */
    private Context mContext;

    public GoodsAdapter(Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);
        this.mContext = mContext;
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // Items must be Strings, since each one is cast and passed to the image loader.
        String goodsimage = (String) dataList.get(position);
        GlideUtils.showCommImage(mContext, goodsimage, holder.goo_img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.goo_img)
        ImageView goo_img;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills goo_img through GoodsAdapter$ViewHolder$$ViewBinder.
            ButterKnife.bind(this, itemView);
        }
    }

}
