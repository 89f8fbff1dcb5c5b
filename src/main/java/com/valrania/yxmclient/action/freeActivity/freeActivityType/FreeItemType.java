/*
 * Binds a fixed "more winners" row of a multi-type RecyclerView list. onCreateViewHolder inflates
 * free_division_item. onBindViewHolder always sets the same state: the title image and divider are
 * hidden, and linLin, the bottom line and txtMoreWinner are shown. Tapping txtMoreWinner starts
 * AllWinnerActivity for the bound FreeItemModel, passing its type and product id. The Context
 * given to the constructor is the one used to start that activity.
 */
package com.valrania.yxmclient.action.freeActivity.freeActivityType;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.freeActivity.activity.AllWinnerActivity;
import com.valrania.yxmclient.action.freeActivity.model.FreeItemModel;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;

public class FreeItemType extends MultiItemViewType<FreeItemType.ViewHolder> {

    private Context mContext;

    public FreeItemType(Context context){
        mContext=context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.free_division_item,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        ViewHolder itemHolder = (ViewHolder) holder;
        final FreeItemModel Model = (FreeItemModel) item;
        // The same visibilities are applied on every bind, so every recycled holder looks the
        // same. txtHotComment is not changed here.
        itemHolder.divLine.setVisibility(View.GONE);
        itemHolder.itemTitleImg.setVisibility(View.GONE);
        itemHolder.linLin.setVisibility(View.VISIBLE);
        itemHolder.bottomLine.setVisibility(View.VISIBLE);
        itemHolder.txtMoreWinner.setVisibility(View.VISIBLE);
        // Each bind replaces the previous listener with one that captures this call's Model. A
        // recycled holder therefore opens the winners of the item it now shows.
        itemHolder.txtMoreWinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent=new Intent(mContext, AllWinnerActivity.class);
               // The extras are keyed "WinnerType" and "ProId", so the receiving activity must
               // read the same keys.
               intent.putExtra("WinnerType",Model.getType());
               intent.putExtra("ProId",Model.getProId());
               mContext.startActivity(intent);
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_title_img)
        ImageView itemTitleImg;
        @Bind(R.id.div_line)
        View divLine;
        @Bind(R.id.txt_morewinner)
        TextView txtMoreWinner;
        @Bind(R.id.lin_lin)
        View linLin;
        @Bind(R.id.bottom_line)
        View bottomLine;
        @Bind(R.id.txt_hotcomment)
        TextView txtHotComment;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
