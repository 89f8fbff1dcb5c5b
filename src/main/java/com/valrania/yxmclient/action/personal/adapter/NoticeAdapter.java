/*
 * Shows notifications in a list. fillView casts each entry to NotifyContentResult.Content and
 * writes its text, its time formatted by TimeUtil and an unread marker into the row's ViewHolder.
 * Follow notifications (type "1") are shown as the sender's nickname plus a fixed phrase instead
 * of their content.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.model.NotifyContentResult;
import com.valrania.yxmclient.base.BaseListAdapter;
import com.valrania.yxmclient.utils.TimeUtil;

import java.util.List;

/**
 * 通知信息
 */
public class NoticeAdapter extends BaseListAdapter {

    /**
     * @param mContext   上下文
     * @param dataList   数据源
     * @param layoutId   item的布局
     */
    public NoticeAdapter(Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void fillView(final BaseViewHolder holder, int position, View convertView, ViewGroup parent) {
        // Every element of dataList must be a NotifyContentResult.Content, or this cast throws.
        NotifyContentResult.Content content = (NotifyContentResult.Content) dataList.get(position);

        // 1.关注
        if ("1".equals(content.type)) {
            ((ViewHolder) holder).notice_content.setText(content.nickName + " 关注了我");
        } else {
            ((ViewHolder) holder).notice_content.setText(content.content);
        }

        ((ViewHolder) holder).notice_time.setText(TimeUtil.dateStringFormat(content.ntime));

        // The marker shows only for unread items (readed "0") of type "1" or "5"; for example,
        // readed "0" with type "3" stays INVISIBLE. Every branch sets the visibility because rows
        // are reused, and INVISIBLE keeps the marker's space so the layout does not shift.
        if ("0".equals(content.readed)) {
            if ("1".equals(content.type) || "5".equals(content.type)) {
                ((ViewHolder) holder).unread.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).unread.setVisibility(View.INVISIBLE);
            }
        } else {
            ((ViewHolder) holder).unread.setVisibility(View.INVISIBLE);
        }
    }

    public class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @Bind(R.id.msg_unread)
        ImageView unread;
        @Bind(R.id.tv_notice_content)
        TextView notice_content;
        @Bind(R.id.tv_notice_time)
        TextView notice_time;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
