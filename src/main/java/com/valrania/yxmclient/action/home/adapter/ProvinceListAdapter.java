/*
 * Shows provinces as a single-choice RecyclerView list. setItemChecked records the chosen position
 * in mBooleanArray and clears the previous one, which is kept in mLastCheckedPosition. bindHolder
 * reads that array to draw the chosen row highlighted with a visible check mark, and every other
 * row in the plain colors.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.model.ProvinceModel;
import com.valrania.yxmclient.base.BaseRecycleAdapter;

import java.util.List;

/**
 * 省份列表适配器
 */

public class ProvinceListAdapter extends BaseRecycleAdapter<ProvinceListAdapter.ViewHolder> {

    /**
     * Maps position to a checked flag. Positions never put read as false, so all rows start
     * unchecked.
     */
    private SparseBooleanArray mBooleanArray;
    /**
     * -1 means nothing has been checked yet.
     */
    private int mLastCheckedPosition = -1;

    public ProvinceListAdapter(Context mContext, List<ProvinceModel> dataList, int layoutId) {
        super(mContext, dataList, layoutId);
        mBooleanArray = new SparseBooleanArray(dataList.size());
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // The checked row gets pinke_bg text on white. Other rows get library_title text on
        // province_bg, and their check mark is INVISIBLE, which keeps its space.
        if (mBooleanArray.get(position)) {
            holder.libraryTitle.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
            holder.libraryTitle.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.check_true.setVisibility(View.VISIBLE);
        } else {
            holder.libraryTitle.setTextColor(mContext.getResources().getColor(R.color.library_title));
            holder.libraryTitle.setBackgroundColor(mContext.getResources().getColor(R.color.province_bg));
            holder.check_true.setVisibility(View.INVISIBLE);
        }

        ProvinceModel provinceModel = (ProvinceModel) dataList.get(position);

        holder.libraryTitle.setText(provinceModel.getName());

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

    /**
     * Checking a row that is already checked does nothing. Example: check 2, then 5: position 5 is
     * set true, 2 is reset to false and mLastCheckedPosition becomes 5, so at most one position is
     * true.
     */
    public void setItemChecked(int position) {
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


}
