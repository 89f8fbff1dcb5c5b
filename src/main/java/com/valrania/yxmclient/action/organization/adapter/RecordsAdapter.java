/*
 * Builds list rows for records, each showing an icon and a query name, with a divider below every
 * row except the last. The base list adapter supplies the context and data list, and it calls
 * fillView for each row with a holder made by createViewHolder.
 */
package com.valrania.yxmclient.action.organization.adapter;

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

public class RecordsAdapter extends BaseListAdapter {


    public RecordsAdapter(Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void fillView(BaseViewHolder holder, int position, View convertView, ViewGroup parent) {
        RecordBean recordBean = (RecordBean) dataList.get(position);
        ViewHolder nowHolder = (ViewHolder) holder;
        // The first character of the record id picks the image loader. Ids starting with "-" load
        // through showIcon, and all others load through showHosLogo.
        String newId = recordBean.getRecordId().substring(0,1);
        if ("-".equals(newId)){
            GlideUtils.showIcon(mContext,recordBean.url,nowHolder.searchIcon);
        }else{
            GlideUtils.showHosLogo(mContext,recordBean.url,nowHolder.searchIcon);
        }
        nowHolder.searchName.setText(recordBean.getQueryName());

        //最后一个下划线隐藏
        if (position == dataList.size()-1){
            // INVISIBLE rather than GONE keeps the last row the same height as the others.
            nowHolder.line.setVisibility(View.INVISIBLE);
        }else{
            // The divider is set visible explicitly because a reused row that was last before may
            // still have it hidden.
            nowHolder.line.setVisibility(View.VISIBLE);
        }
    }

    public class ViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_search_icon)
        ImageView searchIcon;
        @Bind(R.id.tv_search_name)
        TextView searchName;
        @Bind(R.id.line)
        View line;

        ViewHolder(View view) {
            super(view);
        }
    }
}
