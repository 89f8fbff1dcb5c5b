/*
 * Contract for one item kind in MultiTypeAdapter: create a holder for that kind, then fill a
 * holder with an item of the registered class.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class MultiItemViewType<T extends RecyclerView.ViewHolder>{

    protected abstract T onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent);

    protected abstract void onBindViewHolder(RecyclerView.ViewHolder holder, Object item);
}
