/*
 * Shows plain strings in a RecyclerView and marks at most one checked row with pink text. Checked
 * state is held per position in mBooleanArray, with mLastCheckedPosition as the current one (-1
 * for none). setItemChecked moves the mark to a new row and removeLastItem clears it. Both trigger
 * a rebind, in which bindHolder picks each row's colour.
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
import com.valrania.yxmclient.base.BaseRecycleAdapter;

import java.util.List;

public class FilterContentAdapter extends BaseRecycleAdapter<FilterContentAdapter.ViewHolder> {
    private SparseBooleanArray mBooleanArray;
    private int mLastCheckedPosition = -1;
    public FilterContentAdapter(Context context,List<String> data, int layoutId) {
        super(context, data, layoutId);
        // The size passed here is only an initial capacity, and positions beyond it still work.
        mBooleanArray = new SparseBooleanArray(data.size());
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        if (mBooleanArray.get(position)) {
            holder.tvCity.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
        } else {
            holder.tvCity.setTextColor(mContext.getResources().getColor(R.color.library_title));
        }
        // The cast relies on every element being a String, matching the constructor's
        // List<String>.
        String s = (String) dataList.get(position);
        holder.tvCity.setText(s);

    }
    public void setItemChecked(int position) {
        // Re-checking the checked row does nothing. Otherwise the new position is set true, the
        // old one is set false and rebound, and the new position becomes the last checked row.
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

    public void removeLastItem(int position){
        // With nothing checked this does nothing. Otherwise the checked row is cleared and
        // rebound, and the next setItemChecked starts without a previous row to clear.
        if(mLastCheckedPosition > -1){
            mBooleanArray.put(mLastCheckedPosition, false);
            notifyItemChanged(mLastCheckedPosition);
            mLastCheckedPosition = -1;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_city)
        TextView tvCity;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
