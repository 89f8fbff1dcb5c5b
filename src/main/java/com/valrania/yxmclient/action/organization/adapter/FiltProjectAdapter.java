/*
 * Lists GoodsChildType names, with at most one row marked as selected and shown with pinke_bg
 * text. Unmarked rows show library_title text. The mark is kept in mBooleanArray by position, and
 * mLastCheckedPosition remembers the row last marked. setItemChecked moves the mark and
 * removeLastItem clears it; both ask the RecyclerView to rebind rows, so bindHolder redraws their
 * colors.
 */
package com.valrania.yxmclient.action.organization.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.model.GoodsChildType;
import com.valrania.yxmclient.base.BaseRecycleAdapter;

import java.util.List;

/**
 * ProjectAdapter
 */
public class FiltProjectAdapter extends BaseRecycleAdapter<FiltProjectAdapter.ViewHolder> {
    /**
     * Keyed by adapter position; missing keys read as false, so every row starts unmarked.
     */
    private SparseBooleanArray mBooleanArray;
    /**
     * -1 means no row has been marked yet.
     */
    private int mLastCheckedPosition = -1;

    public FiltProjectAdapter(Context mContext, List<GoodsChildType> dataList, int layoutId) {
        super(mContext, dataList, layoutId);
        mBooleanArray = new SparseBooleanArray(dataList.size());
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    protected void bindHolder(ViewHolder holder, int position) {
       // The color is set in both branches because a recycled holder keeps the previous row's
       // color.
       if (mBooleanArray.get(position)) {
           holder.libraryTitle.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
       } else {
           holder.libraryTitle.setTextColor(mContext.getResources().getColor(R.color.library_title));
       }
        GoodsChildType childType = (GoodsChildType) dataList.get(position);
        holder.libraryTitle.setText(childType.mName);


    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView libraryTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public void setItemChecked(int position) {
        // A row that is already marked is ignored. Example: with 2 marked, calling with 5 marks 5,
        // clears and rebinds 2, refreshes all rows, and stores 5 as last.
        if (!mBooleanArray.get(position)) {
            mBooleanArray.put(position, true);
            if (mLastCheckedPosition > -1 && mLastCheckedPosition != position) {
                mBooleanArray.put(mLastCheckedPosition, false);
                notifyItemChanged(mLastCheckedPosition);
            }
            notifyDataSetChanged();
            mLastCheckedPosition = position;
        }
    }
    /**
     * mLastCheckedPosition keeps its value, so a later setItemChecked on that same row marks it
     * again, since its flag is now false.
     */
    public void removeLastItem(int position) {
        if (mLastCheckedPosition > -1) {
            mBooleanArray.put(mLastCheckedPosition, false);
            notifyItemChanged(mLastCheckedPosition);
        }
    }
}
