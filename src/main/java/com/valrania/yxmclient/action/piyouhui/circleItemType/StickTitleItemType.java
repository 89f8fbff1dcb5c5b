/*
 * Renders a title row for the circle list from a DivisionItemModel. onCreateViewHolder inflates
 * circle_stick_title_lay, and onBindViewHolder writes the model's getTypeId value into the
 * stick_title text.
 */
package com.valrania.yxmclient.action.piyouhui.circleItemType;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;
import com.valrania.yxmclient.action.home.model.DivisionItemModel;

/**
 * 吸顶标签
 */

public class StickTitleItemType extends MultiItemViewType<StickTitleItemType.ViewHolder> {

    private Context mContext;

    public StickTitleItemType(Context context) {
        this.mContext = context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.circle_stick_title_lay, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object model) {
        ViewHolder itemHolder = (ViewHolder) holder;
        // The model must be a DivisionItemModel; any other object makes this cast throw
        // ClassCastException.
        DivisionItemModel divisionItemModel =
                (DivisionItemModel) model;

        // The title shows only getTypeId's value; nothing else from the model is displayed.
        itemHolder.stickTitle.setText(divisionItemModel.getTypeId());
    }

    /**
     * ButterKnife.bind in the constructor sets stickTitle before any onBindViewHolder runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.stick_title)
        TextView stickTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
