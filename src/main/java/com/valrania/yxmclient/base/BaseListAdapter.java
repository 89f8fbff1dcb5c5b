/*
 * Subclasses give the row holder and the binding; getView inflates a row view only when the
 * ListView has none to recycle, keeps its holder in the view's tag, and then always calls
 * fillView, so createViewHolder runs once per row view while fillView runs for every position
 * shown. refreshData swaps the whole list and redraws.
 */
package com.valrania.yxmclient.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * ListView adapter over dataList, each row inflated from layoutId and held by a BaseViewHolder
 * that binds the row's views.
 */
public abstract class BaseListAdapter extends BaseAdapter {
    protected Context mContext;
    protected List dataList;
    protected int layoutId;
    protected LayoutInflater layoutInflater;

    public BaseListAdapter(Context mContext, List dataList, int layoutId) {
        this.mContext = mContext;
        this.layoutInflater = LayoutInflater.from(mContext);
        // A null list becomes an empty one so getCount and getItem never meet null; refreshData
        // keeps the same rule.
        this.dataList = dataList == null ? new ArrayList() : dataList;
        this.layoutId = layoutId;
    }

    protected abstract BaseViewHolder createViewHolder(View convertView);

    public abstract void fillView(BaseViewHolder holder, int position, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the row itself; the parent is still
            // passed so the layout's own size params apply.
            convertView = layoutInflater.inflate(layoutId, parent, false);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row always carries the holder set above, so the cast holds as long as
            // rows come only from this adapter.
            holder = (BaseViewHolder) convertView.getTag();
        }
        fillView(holder, position, convertView, parent);
        return convertView;
    }

    public void refreshData(List dataList) {
        // The caller's list is kept by reference, so later changes to it show on the next notify.
        this.dataList = dataList == null ? new ArrayList() : dataList;
        notifyDataSetChanged();
    }

    /**
     * Binds the @Bind fields of the subclass to the row's views.
     */
    public static class BaseViewHolder {
        public BaseViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
