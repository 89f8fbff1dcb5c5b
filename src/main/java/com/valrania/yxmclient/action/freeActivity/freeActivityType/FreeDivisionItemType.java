/*
 * Binds one row kind of a multi-type RecyclerView list through the two hooks it overrides from
 * MultiItemViewType. onCreateViewHolder inflates free_act_division_item and wraps it in a
 * ViewHolder, whose constructor has ButterKnife fill the view fields. onBindViewHolder then reads
 * the DivisionItemModel's type id and sets the visibility of the title image, divider, bottom line
 * and text labels, and picks the title icon. The Context passed in is kept in a field.
 */
package com.valrania.yxmclient.action.freeActivity.freeActivityType;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;
import com.valrania.yxmclient.action.home.model.DivisionItemModel;

public class FreeDivisionItemType extends MultiItemViewType<FreeDivisionItemType.ViewHolder> {

    private Context mContext;

    public FreeDivisionItemType(Context context){
        mContext=context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.free_act_division_item,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        ViewHolder itemHolder = (ViewHolder) holder;
        final DivisionItemModel Model = (DivisionItemModel) item;
        int drawableResId = R.drawable.recom_title_bg;
        // Every view is first put back to one default look, with the divider and title image shown
        // and the rest hidden. A recycled holder keeps the state of the row it showed before.
        // Without this reset, a row bound after a "findmorewinner" row would keep a hidden title
        // image and a visible more-winners label.
        itemHolder.divLine.setVisibility(View.VISIBLE);
        itemHolder.itemMoreData.setVisibility(View.GONE);
        itemHolder.linLin.setVisibility(View.GONE);
        itemHolder.bottomLine.setVisibility(View.GONE);
        itemHolder.itemTitleImg.setVisibility(View.VISIBLE);
        itemHolder.linLin.setVisibility(View.GONE);
        itemHolder.txtMoreWinner.setVisibility(View.GONE);
        // This drops any listener left by an earlier bind, so only a "findmorewinner" row has one.
        itemHolder.txtMoreWinner.setOnClickListener(null);
        itemHolder.txtHotComment.setVisibility(View.GONE);
        // A switch on a String throws NullPointerException if getTypeId returns null. A type id
        // that matches no case keeps the defaults above and the recom_title_bg icon; the match is
        // case-sensitive.
        switch (Model.getTypeId()){
            case "winners":
                drawableResId = R.drawable.icon_winner;
                break;
            // For example, "reletivegoods" keeps the title image from the reset, shows the bottom
            // line and sets the alike-goods icon.
            case "reletivegoods":
                drawableResId = R.drawable.icon_alikegoods;
                itemHolder.bottomLine.setVisibility(View.VISIBLE);
                itemHolder.itemMoreData.setVisibility(View.GONE);
                break;
            // This case hides the divider and title image and shows linLin, the bottom line and
            // txtMoreWinner. drawableResId stays recom_title_bg.
            case "findmorewinner":
                itemHolder.divLine.setVisibility(View.GONE);
                itemHolder.itemTitleImg.setVisibility(View.GONE);
                itemHolder.linLin.setVisibility(View.VISIBLE);
                itemHolder.bottomLine.setVisibility(View.VISIBLE);
                itemHolder.txtMoreWinner.setVisibility(View.VISIBLE);
                itemHolder.txtMoreWinner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            // For this case the hot-comment label takes the title image's place.
            case "hotcomment":
                itemHolder.itemTitleImg.setVisibility(View.GONE);
                itemHolder.txtHotComment.setVisibility(View.VISIBLE);
                itemHolder.bottomLine.setVisibility(View.VISIBLE);
                break;
        }

        // The icon is set even when the title image is hidden, so the view already holds the right
        // icon if a later bind shows it again.
        itemHolder.itemTitleImg.setImageResource(drawableResId);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_title_img)
        ImageView itemTitleImg;
        @Bind(R.id.item_more_data)
        TextView itemMoreData;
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
            // Binding once per created holder means onBindViewHolder only reads fields that are
            // already filled.
            ButterKnife.bind(this,itemView);
        }
    }
}
