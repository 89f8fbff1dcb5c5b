/*
 * Renders goods type names as a single-choice list in a RecyclerView. The chosen row gets a
 * highlight text color, a white background and a visible check mark. Selection state is held in a
 * position-to-boolean map plus the last checked position. setItemChecked updates both and triggers
 * a redraw, and bindHolder reads the map every time a row is bound. The data list must hold
 * GoodsType items, because bindHolder casts each one.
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
import com.valrania.yxmclient.action.home.model.GoodsType;
import com.valrania.yxmclient.base.BaseRecycleAdapter;

import java.util.List;

public class FilterTitleAdapter extends BaseRecycleAdapter<FilterTitleAdapter.ViewHolder> {

    /**
     * Positions missing from the map read as false, so every row starts unchecked.
     */
    private SparseBooleanArray mBooleanArray;
    /**
     * -1 means no row has been checked yet, so there is nothing to clear on the first check.
     */
    private int mLastCheckedPosition = -1;

    public FilterTitleAdapter(Context mContext, List<GoodsType> dataList, int resource) {
        super(mContext, dataList, resource);
        mBooleanArray = new SparseBooleanArray(dataList.size());
    }

    @Override
    protected ViewHolder createHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // Both branches set the color, background and check mark, so a recycled holder never keeps
        // the styling of its previous row.
        if (mBooleanArray.get(position)){

            holder.libraryTitle.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
            holder.libraryTitle.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.check_true.setVisibility(View.VISIBLE);
        }else {
            holder.libraryTitle.setTextColor(mContext.getResources().getColor(R.color.library_title));
            holder.libraryTitle.setBackgroundColor(mContext.getResources().getColor(R.color.province_bg));
            holder.check_true.setVisibility(View.INVISIBLE);
        }
        GoodsType bean = (GoodsType) dataList.get(position);
        holder.libraryTitle.setText(bean.pName);

    }

    /**
     * Checking an already checked position does nothing, so a row cannot be unchecked this way.
     * Example: checking 2 and then 5 sets 5 to true, sets 2 to false, and records 5 as the last
     * checked position.
     */
    public void setItemChecked(int position){
        if (!mBooleanArray.get(position)){
            mBooleanArray.put(position,true);
            if (mLastCheckedPosition >-1){
                mBooleanArray.put(mLastCheckedPosition,false);
                notifyItemChanged(mLastCheckedPosition);
            }
            // This full refresh follows the single-item notify, so every visible row is rebound
            // from the map.
            notifyDataSetChanged();

            mLastCheckedPosition =position;
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_library_title)
        TextView libraryTitle;
        @Bind(R.id.check_true)
        View check_true;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }



    }
}
