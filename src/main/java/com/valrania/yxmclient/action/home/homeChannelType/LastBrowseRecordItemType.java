/*
 * Shows a fixed "last browse record" row in the home list and passes its clicks to a listener.
 * onBindViewHolder binds no data. It only attaches a click handler that calls the
 * BrowseRecordItemClick set through setOnBrowseRecordItemClick. That setter returns this, so it
 * can be chained after the constructor.
 */
package com.valrania.yxmclient.action.home.homeChannelType;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;

public class LastBrowseRecordItemType extends MultiItemViewType<LastBrowseRecordItemType.ViewHolder> {

    public interface BrowseRecordItemClick{
        void onBrowseItemClick();
    }

    public LastBrowseRecordItemType(Context context){

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.last_browse_record_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object bean) {

        // A click before any listener has been set does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看浏览记录
                if (click != null)
                    click.onBrowseItemClick();
            }
        });

    }

    /**
     * Null until set. The handler reads it at click time, so a listener set or replaced after
     * binding still takes effect.
     */
    private BrowseRecordItemClick click;

    public LastBrowseRecordItemType setOnBrowseRecordItemClick(BrowseRecordItemClick click){
        this.click = click;
        return this;
    }
}
