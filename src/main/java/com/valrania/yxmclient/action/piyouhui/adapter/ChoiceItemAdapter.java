/*
 * Lists goods child types as titles in a RecyclerView. A title is colored pinke_bg when its item's
 * isSelect flag is set and library_title otherwise. The base adapter creates holders through
 * createHolder and fills them through bindHolder. setItemChecked sets a flag in the data and then
 * redraws the list.
 */
package com.valrania.yxmclient.action.piyouhui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.model.GoodsChildType;
import com.valrania.yxmclient.base.BaseRecycleAdapter;

import java.util.List;

public class ChoiceItemAdapter extends BaseRecycleAdapter<ChoiceItemAdapter.ViewHolder> {


    private List<GoodsChildType> selectGoodsType;

    public ChoiceItemAdapter(Context mContext, List<GoodsChildType> dataList, int layoutId) {
        super(mContext, dataList, layoutId);

    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // Items must be GoodsChildType. The color is set on both branches, so a recycled holder
        // never keeps the previous item's color.
        GoodsChildType goodsChildType = (GoodsChildType) dataList.get(position);
        if (goodsChildType.isSelect) {
            holder.libraryTitle.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
        } else {
            holder.libraryTitle.setTextColor(mContext.getResources().getColor(R.color.library_title));
        }
        holder.libraryTitle.setText(goodsChildType.mName);
    }

    /**
     * Only sets isSelect to true for this position and does not clear other items' flags.
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void setItemChecked(int position) {
        ((GoodsChildType) dataList.get(position)).isSelect = true;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView libraryTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here fills libraryTitle from the item view, so the holder is ready before
            // bindHolder uses it.
            ButterKnife.bind(this, itemView);
        }
    }
}
