/*
 * Lists city names and highlights one checked row. setItemChecked records the choice as a flag per
 * position, and bindHolder colours each row from those flags.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.model.CityModel;
import com.valrania.yxmclient.base.BaseRecycleAdapter;

import java.util.List;

public class CityListAdapter extends  BaseRecycleAdapter<CityListAdapter.ViewHolder> {

    /**
     * -1 means nothing has been checked yet.
     */
    private int mLastCheckedPosition=-1;
    /**
     * Flags are keyed by position, not by city, so they stay on the index if dataList changes;
     * positions never put read as false.
     */
    private SparseBooleanArray mBooleanArray;

    public CityListAdapter(Context mContext, List<CityModel> dataList, @LayoutRes int layoutId) {
        super(mContext,dataList,layoutId);
        mBooleanArray = new SparseBooleanArray(dataList.size());
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(final ViewHolder holder, int position) {
        if(mBooleanArray.get(position)){
            holder.tv_city.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
        }else{
            holder.tv_city.setTextColor(mContext.getResources().getColor(R.color.library_title));
        }
        CityModel cityModel = (CityModel) dataList.get(position);
        holder.tv_city.setText(cityModel.getName());

    }

    /**
     * Checking the row that is already checked does nothing. Otherwise the new flag is set and the
     * previous one cleared. Example: check 2, then 5, and flag 2 becomes false, flag 5 true, and
     * mLastCheckedPosition becomes 5.
     */
    public void setItemChecked(int position) {
        if(!mBooleanArray.get(position)){
            mBooleanArray.put(position,true);
            if(mLastCheckedPosition>-1){
                mBooleanArray.put(mLastCheckedPosition,false);
                notifyItemChanged(mLastCheckedPosition);
            }
            // notifyDataSetChanged redraws every row, so both the old and the new row pick up
            // their colours.
            notifyDataSetChanged();
            mLastCheckedPosition = position;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_city)
        TextView tv_city;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
