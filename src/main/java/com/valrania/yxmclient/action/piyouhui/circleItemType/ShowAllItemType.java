/*
 * Renders the row that switches how many followed circles the list shows. The ShowAllModel's type
 * picks the label and also the flag that CircleFragmentNew.showAllAttenCircle receives when the
 * row is tapped. This type keeps no list state of its own; it only forwards the tap.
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
import com.valrania.yxmclient.action.piyouhui.fragment.CircleFragmentNew;
import com.valrania.yxmclient.action.piyouhui.model.ShowAllModel;

/**
 * 展开全部/收起
 */

public class ShowAllItemType extends MultiItemViewType<ShowAllItemType.ViewHolder> {

    private Context mContext;
    /**
     * This fragment owns the list; only it acts on the expand or collapse request.
     */
    private CircleFragmentNew circleFragmentNew;

    public ShowAllItemType(CircleFragmentNew circleFragmentNew, Context mContext) {
        this.mContext = mContext;
        this.circleFragmentNew = circleFragmentNew;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.circlr_show_all_lay, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object model) {
        ViewHolder itemHolder = (ViewHolder) holder;
        // The model must be a ShowAllModel; any other object makes this cast throw
        // ClassCastException.
        final ShowAllModel showAllModel = (ShowAllModel) model;
        // Type 1 means expand: the label is "展开全部" and the tap sends true. Any other value, such
        // as 0 or 2, gives "收起" and sends false.
        if(showAllModel.type == 1) {
            itemHolder.showAll.setText("展开全部");
            // The listener is replaced on every bind, so a recycled holder never keeps the action
            // of its previous model.
            itemHolder.showAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    circleFragmentNew.showAllAttenCircle(true);
                }
            });
        }else{
            itemHolder.showAll.setText("收起");
            itemHolder.showAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    circleFragmentNew.showAllAttenCircle(false);
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.show_all)
        TextView showAll;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
