/*
 * Lists ChildMbuy entries by their mName in a RecyclerView and colours at most one checked row
 * pink. The position-keyed mBooleanArray holds the checked flags, and mLastCheckedPosition holds
 * the single checked position, or -1 when none is checked. setItemChecked moves the check to a new
 * row and removeLastItem clears it, and each change triggers a rebind in which bindHolder picks
 * the colour.
 */
package com.valrania.yxmclient.action.shopping.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.shopping.model.PromotionalActiveResult;
import com.valrania.yxmclient.base.BaseRecycleAdapter;

import java.util.List;

/**
 * @describe: (二级Adapter)
 */
public class FiltChildMbuyAdapter extends BaseRecycleAdapter<FiltChildMbuyAdapter.ViewHolder> {
    /**
     * Checked flag per position; positions that were never set read as false.
     */
    private SparseBooleanArray mBooleanArray;
    /**
     * -1 stands for no checked row.
     */
    private int mLastCheckedPosition = -1;

    public FiltChildMbuyAdapter(Context context, List<PromotionalActiveResult.MbuyEntity.ChildMbuy> data, int layoutId) {
        super(context, data, layoutId);
        mBooleanArray = new SparseBooleanArray(data.size());
    }

    @Override
    protected FiltChildMbuyAdapter.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(FiltChildMbuyAdapter.ViewHolder holder, int position) {
        if (mBooleanArray.get(position)) {
            holder.libraryTitle.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
        } else {
            holder.libraryTitle.setTextColor(mContext.getResources().getColor(R.color.library_title));
        }
        // The cast requires dataList to contain ChildMbuy elements, matching the constructor's
        // typed list.
        PromotionalActiveResult.MbuyEntity.ChildMbuy childType = (PromotionalActiveResult.MbuyEntity.ChildMbuy) dataList.get(position);
        holder.libraryTitle.setText(childType.mName);
    }

    public void setItemChecked(int position) {
        // A second check of the same row is ignored. Otherwise the new row is flagged, the
        // previous one is unflagged and rebound, and the new position is stored, e.g. moving from
        // 0 to 3 leaves only 3 true.
        if (!mBooleanArray.get(position)) {
            mBooleanArray.put(position, true);
            if (mLastCheckedPosition > -1) {
                mBooleanArray.put(mLastCheckedPosition, false);
                notifyItemChanged(mLastCheckedPosition);
            }
            notifyDataSetChanged();
            mLastCheckedPosition = position;
        }
    }

    public void removeLastItem(int position) {
        // With nothing checked this returns without change. Otherwise the checked row is cleared
        // and rebound, so the next setItemChecked has no previous row to clear.
        if (mLastCheckedPosition > -1) {
            mBooleanArray.put(mLastCheckedPosition, false);
            notifyItemChanged(mLastCheckedPosition);
            mLastCheckedPosition = -1;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView libraryTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
