/*
 * Shows a list of groups, each row an icon loaded through GlideUtils and a name. The base adapter
 * asks createViewHolder for a holder per row view and then calls fillView per position. fillView
 * casts the holder back to this class's ViewHolder, whose fields are filled through the matching
 * ViewBinder.
 */
package com.valrania.yxmclient.action.piyouhui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.piyouhui.model.GroupBean;
import com.valrania.yxmclient.base.BaseListAdapter;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.util.List;

public class AttenGroupAdapter extends BaseListAdapter {

    public AttenGroupAdapter(Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {

        return new ViewHolder(convertView);
    }

    @Override
    public void fillView(BaseViewHolder holder, int position, View convertView, ViewGroup parent) {
        // Every item in dataList must be a GroupBean, or this cast throws.
        GroupBean groupBean = (GroupBean) dataList.get(position);
        GlideUtils.showIcon(mContext,groupBean.image,((ViewHolder) holder).group_icon);
        ((ViewHolder) holder).groupName.setText(groupBean.cname);
    }

    /**
     * Field names must match the ones the ViewBinder writes, so renaming one means renaming both.
     */
    public class ViewHolder extends BaseViewHolder {
        @Bind(R.id.group_icon)
        ImageView group_icon;
        @Bind(R.id.group_name)
        TextView groupName;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
