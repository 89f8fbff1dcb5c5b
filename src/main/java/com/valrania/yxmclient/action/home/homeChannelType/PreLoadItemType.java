/*
 * Placeholder row for the home list: it inflates pre_load_item and binds nothing, so every bean is
 * ignored.
 */
package com.valrania.yxmclient.action.home.homeChannelType;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;

/**
 * Extends the raw MultiItemViewType, so onCreateViewHolder is declared to return a plain
 * RecyclerView.ViewHolder.
 */
public class PreLoadItemType extends MultiItemViewType {

    public PreLoadItemType(Context context){

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.pre_load_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object bean) {

    }
}
