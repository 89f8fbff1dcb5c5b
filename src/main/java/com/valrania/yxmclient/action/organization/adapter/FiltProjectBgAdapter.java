/*
 * Lists GoodsType names, with one selected row shown as pinke_bg text on white with its check_true
 * mark visible. Other rows show library_title text on the line color with the mark hidden.
 * mBooleanArray holds the mark by position and mLastCheckedPosition the row last marked.
 * setItemChecked moves the mark and asks for rebinding, so bindHolder repaints every row.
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
import com.valrania.yxmclient.action.home.model.GoodsType;
import com.valrania.yxmclient.base.BaseRecycleAdapter;

import java.util.List;

/**
 * ProjectAdapter
 */
public class FiltProjectBgAdapter extends BaseRecycleAdapter<FiltProjectBgAdapter.ViewHolder> {
    private SparseBooleanArray mBooleanArray;
    private int mLastCheckedPosition = -1;

    /**
     * dataList is untyped; bindHolder casts each element to GoodsType, so other element types fail
     * at bind time.
     */
    public FiltProjectBgAdapter(Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);
        mBooleanArray = new SparseBooleanArray(dataList.size());
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    protected void bindHolder(ViewHolder holder, int position) {
       // Colors and the mark are set in both branches, because recycled holders keep the previous
       // row's look.
       if (mBooleanArray.get(position)) {
           holder.libraryTitle.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
           holder.libraryTitle.setBackgroundColor(mContext.getResources().getColor(R.color.white));
           holder.check_true.setVisibility(View.VISIBLE);
       } else {
           holder.libraryTitle.setTextColor(mContext.getResources().getColor(R.color.library_title));
           holder.libraryTitle.setBackgroundColor(mContext.getResources().getColor(R.color.line));
           // INVISIBLE keeps the mark's layout space, so titles do not shift between marked and
           // unmarked rows.
           holder.check_true.setVisibility(View.INVISIBLE);
       }
        GoodsType childType = (GoodsType) dataList.get(position);
        holder.libraryTitle.setText(childType.pName);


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
    public void setItemChecked(int position) {
        // The guard also makes the last marked row differ from position here, since that row's
        // flag is still true. Example: with 3 marked, calling with 3 is skipped.
        if (!mBooleanArray.get(position)) {
            mBooleanArray.put(position, true);
            if (mLastCheckedPosition > -1) {
                mBooleanArray.put(mLastCheckedPosition, false);
                notifyItemChanged(mLastCheckedPosition);
            }
            // Rebinds every row, which also redraws the newly marked one before it is stored as
            // last.
            notifyDataSetChanged();
            mLastCheckedPosition = position;
        }
    }

}
