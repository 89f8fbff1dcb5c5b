/*
 * Subclasses make the holder from the inflated layoutId view and bind it by position; the base
 * inflates every row from the same layout and counts rows from dataList. A click listener, when
 * one is set, is attached in onBindViewHolder, so it is tied to binding rather than creation.
 */
package com.valrania.yxmclient.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over dataList, each row inflated from layoutId. A click on a row goes to
 * the OnItemClickListener with the row's position.
 */
public abstract class BaseRecycleAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    protected List dataList;
    protected int layoutId;
    protected OnItemClickListener onItemClickListener;

    public BaseRecycleAdapter(Context mContext, List dataList, int layoutId) {
        this.mContext = mContext;
        // setData turns a null list into an empty one so getItemCount never meets null.
        setData(dataList);
        this.layoutId = layoutId;
    }

    protected abstract VH createHolder(View view);

    protected abstract void bindHolder(VH holder, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // The listener is read at bind time, so one set after rows are bound reaches those rows
        // only once they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the position follows moves and
                    // removals since binding; for a row being removed it is
                    // RecyclerView.NO_POSITION (-1).
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    protected void setData(List dataList) {
        this.dataList = dataList == null ? new ArrayList() : dataList;
    }

    public void refreshData(List dataList) {
        // The list is replaced by reference and every row is rebound.
        setData(dataList);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
