/*
 * Fills list rows with record entries. Each row shows a round-cornered image loaded by Glide from
 * the record's url, the query name and the hospital name. createViewHolder supplies the holder
 * that fillView later casts back and fills for each position. dataList must hold RecordBean items,
 * because fillView casts them.
 */
package com.valrania.yxmclient.action.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.organization.model.RecordBean;
import com.valrania.yxmclient.base.BaseListAdapter;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.util.List;

public class GoodRecordsAdapter extends BaseListAdapter {


    public GoodRecordsAdapter(Context mContext, List dataList, int resource) {
        super(mContext, dataList, resource);
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void fillView(BaseViewHolder tempHolder, int position, View convertView, ViewGroup parent) {
        RecordBean item = (RecordBean) dataList.get(position);
        ViewHolder holder = (ViewHolder) tempHolder;
        GlideUtils.showRoundCornerImage(mContext,item.url,holder.searchIcon);
        holder.searchName.setText(item.getQueryName());
        holder.hosName.setText(item.getHosName());
        // The divider is hidden only under the last row. It is set visible in every other case
        // because a recycled row may still carry the hidden state. With five items, only position
        // 4 hides it.
        if (position == dataList.size()-1){
            holder.line.setVisibility(View.INVISIBLE);
        }else {
            holder.line.setVisibility(View.VISIBLE);
        }

    }


    /**
     * The annotated fields are filled by the generated ViewBinder for this holder.
     */
    public class ViewHolder extends BaseViewHolder{
        ViewHolder(View view) {
            super(view);
        }
        @Bind(R.id.iv_search_icon)
        ImageView searchIcon;
        @Bind(R.id.tv_search_name)
        TextView searchName;
        @Bind(R.id.tv_hos_name)
        TextView hosName;
        @Bind(R.id.line)
        View line;

    }
}
