/*
 * Lists MbuyEntity names as one column of a filter. The checked row gets pink text, a white
 * background and a visible check mark, and the other rows get the default text colour, a
 * line-coloured background and an invisible mark. mBooleanArray records the checked flag per
 * position, and setItemChecked transfers it from mLastCheckedPosition to the chosen row, so at
 * most one row is flagged at a time.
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

public class FiltMbuyBgAdapter extends BaseRecycleAdapter<FiltMbuyBgAdapter.ViewHolder> {
    private SparseBooleanArray mBooleanArray;
    private int mLastCheckedPosition = -1;

    /**
     * Elements are cast to MbuyEntity only in bindHolder, so an element of any other type fails
     * when its row is bound.
     */
    public FiltMbuyBgAdapter(Context context,List data, int layoutId) {
        super(context, data, layoutId);
        mBooleanArray = new SparseBooleanArray(data.size());
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        if (mBooleanArray.get(position)) {
            holder.libraryTitle.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
            holder.libraryTitle.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.check_true.setVisibility(View.VISIBLE);
        } else {
            holder.libraryTitle.setTextColor(mContext.getResources().getColor(R.color.library_title));
            holder.libraryTitle.setBackgroundColor(mContext.getResources().getColor(R.color.line));
            // INVISIBLE keeps the mark's space in the layout, so titles stay aligned whichever row
            // is checked.
            holder.check_true.setVisibility(View.INVISIBLE);
        }
        holder.libraryTitle.setText(((PromotionalActiveResult.MbuyEntity)dataList.get(position)).name);
    }

    public void setItemChecked(int position) {
        // A repeated check of the current row does nothing. Otherwise, e.g. with row 1 checked and
        // 4 passed, row 4 is flagged, row 1 is unflagged, and the full redraw updates both rows.
        if(!mBooleanArray.get(position)){
            mBooleanArray.put(position, true);
            if (mLastCheckedPosition > -1) {
                mBooleanArray.put(mLastCheckedPosition, false);
                notifyItemChanged(mLastCheckedPosition);
            }
            notifyDataSetChanged();
            mLastCheckedPosition = position;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_library_title)
        TextView libraryTitle;
        @Bind(R.id.check_true)
        View check_true;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
