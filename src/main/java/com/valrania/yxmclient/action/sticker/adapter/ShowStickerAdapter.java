/*
 * Adapter for the horizontal strip of image paths. Each row loads its local image through
 * GlideUtils, or an add placeholder when the path is empty, and shows the delete overlay only on
 * the checked row. Checking is single-choice: it is kept in a SparseBooleanArray plus the last
 * checked index, and each change calls notifyDataSetChanged.
 */
package com.valrania.yxmclient.action.sticker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.base.BaseListAdapter;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.util.List;

public class ShowStickerAdapter extends BaseListAdapter {

    /**
     * Checked flag per position; positions that were never put read as false.
     */
    private SparseBooleanArray mBooleanArray;
    /**
     * -1 means nothing has been checked yet.
     */
    private int mLastCheckedPosition = -1;

    public ShowStickerAdapter(Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);
        mBooleanArray = new SparseBooleanArray(dataList.size());
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * position is ignored, and data is always appended at the end.
     */
    public void addItem(String data, int position) {
        dataList.add(data);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        dataList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public void fillView(BaseViewHolder holder, int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder= (ViewHolder) holder;
        // The delete overlay marks the row that setItemChecked selected.
        if (mBooleanArray.get(position)) {
            viewHolder.deleteLay.setVisibility(View.VISIBLE);
        } else {
            viewHolder.deleteLay.setVisibility(View.GONE);
        }
        // Non-empty paths load from local storage and drop any click listener left on a recycled
        // row; empty or out-of-range entries show the add placeholder instead.
        if(position<dataList.size()&&!TextUtils.isEmpty((String) dataList.get(position))){
            GlideUtils.showLocaImage(mContext,(String) dataList.get(position),viewHolder.ivPicAdd);
            viewHolder.ivPicAdd.setOnClickListener(null);
        }else{
            GlideUtils.showLocaImage(mContext,R.drawable.addimage,viewHolder.ivPicAdd);
            viewHolder.ivPicAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        viewHolder.ivPicDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    public class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @Bind(R.id.iv_pic_add)
        ImageView ivPicAdd;
        @Bind(R.id.iv_pic_delete)
        ImageView ivPicDelete;
        @Bind(R.id.delete_lay)
        FrameLayout deleteLay;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Marks position and unmarks the previous one; calling it again for the checked position does
     * nothing. For example, with 0 checked, setItemChecked(2) sets 2 to true and 0 to false, then
     * records 2.
     */
    public void setItemChecked(int position) {
        if (!mBooleanArray.get(position)) {
            mBooleanArray.put(position, true);

            if (mLastCheckedPosition > -1) {
                mBooleanArray.put(mLastCheckedPosition, false);
            }
            notifyDataSetChanged();
            mLastCheckedPosition = position;
        }
    }

}
