/*
 * Renders the section header rows of the home feed. It picks a title image from the model's type
 * id and, for two of the sections, shows a "more" link to a listing screen. onBindViewHolder first
 * resets the row to its default state and then applies the case for the type id.
 */
package com.valrania.yxmclient.action.home.homeChannelType;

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
import com.valrania.yxmclient.action.home.activity.MoreCelebrityActivity;
import com.valrania.yxmclient.action.home.activity.MoreConsultActivity2;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;
import com.valrania.yxmclient.action.home.model.DivisionItemModel;

public class DivisionItemType extends MultiItemViewType<DivisionItemType.ViewHolder> {
    private Context mContext;

    public DivisionItemType(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.home_division_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object object) {
        ViewHolder itemHolder = (ViewHolder) holder;
        DivisionItemModel divisionItemModel = (DivisionItemModel) object;
        // Unknown type ids keep this default image.
        int imgSource = R.drawable.recom_title_bg;
        // Visibility is reset on every bind because holders are recycled. Without this, a "more"
        // link shown for "hots" would stay visible on a recycled "cycles" header.
        itemHolder.divLine.setVisibility(View.VISIBLE);
        itemHolder.itemMoreData.setVisibility(View.GONE);
        // A switch on a String throws on a null type id. Only "hots" and "bigshots" show the
        // "more" link; those open MoreConsultActivity2 and MoreCelebrityActivity.
        switch (divisionItemModel.getTypeId()) {
            case "hots":
                imgSource = R.drawable.recom_title_bg;
                itemHolder.itemMoreData.setVisibility(View.VISIBLE);
                itemHolder.itemMoreData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MoreConsultActivity2.class);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case "cycles":
                imgSource = R.drawable.circle_title_bg;
                break;
            case "selecteds":
                imgSource = R.drawable.see_title_bg;
                break;
            case "bigshots":
                imgSource = R.drawable.header_uper_title_bg;
                itemHolder.itemMoreData.setVisibility(View.VISIBLE);
                itemHolder.itemMoreData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MoreCelebrityActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case "beautifuls":
                imgSource = R.drawable.beauty_title_bg;
                break;
        }
        // The image is set after the switch, so every branch only chooses imgSource.
        itemHolder.itemTitleImg.setImageResource(imgSource);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_title_img)
        ImageView itemTitleImg;
        @Bind(R.id.item_more_data)
        TextView itemMoreData;
        @Bind(R.id.div_line)
        View divLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
