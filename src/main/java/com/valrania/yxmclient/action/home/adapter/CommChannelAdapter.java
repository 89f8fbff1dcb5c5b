/*
 * Draws channels as grid cells, each showing the channel name and, in management mode, a tag mark.
 * Moving a channel in or out is split into steps so an animation can play: a cell can be drawn
 * empty while the list still holds its channel, and the data change is finished later. isBlank
 * combines the pending-removal position and the hidden last cell to decide which cells are drawn
 * empty.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrania.greendao.ChannelItemBean;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.base.BaseListAdapter;

import java.util.List;

/**
 * 选择兴趣页的备选频道格子。管理模式（showChangeTag）下每格带“+”；频道移入/移出时，
 * 新加在末尾的一格先不显示（setVisible(false)），移走的一格先留空（setRemove），动画结束后再 remove()。
 */
public class CommChannelAdapter extends BaseListAdapter {

    /**
     * 管理模式
     */
    protected boolean isChange;
    /**
     * 为 false 时最后一格留空，等飞入动画落位
     */
    private boolean isVisible = true;
    /**
     * 正在移走的位置，-1 为没有
     */
    private int removePosition = -1;

    public CommChannelAdapter(Context mContext, List<ChannelItemBean> dataList) {
        super(mContext, dataList, R.layout.channel_grid_item);
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void fillView(BaseViewHolder tempHolder, int position, View convertView, ViewGroup parent) {
        ViewHolder holder = (ViewHolder) tempHolder;
        ChannelItemBean item = getItem(position);
        // A blank cell keeps its place in the grid, so its neighbours don't shift before the
        // animation ends. Only its text and tag are cleared.
        if (isBlank(position)) {
            holder.name.setText("");
            holder.tag.setVisibility(View.GONE);
        } else {
            holder.name.setText(item.getName());
            holder.tag.setText(getTagText());
            holder.tag.setVisibility(isChange ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 这一格是否留空
     */
    protected boolean isBlank(int position) {
        // For example, with five channels and isVisible false, position 4 is blank. If
        // removePosition is also 2, position 2 is blank as well, since both conditions can hold at
        // once.
        return position == removePosition || (!isVisible && position == dataList.size() - 1);
    }

    /**
     * 管理模式下格子上的标记
     */
    protected String getTagText() {
        return "+";
    }

    @Override
    public ChannelItemBean getItem(int position) {
        // The cast is needed because the base adapter's list is untyped. An entry that is not a
        // ChannelItemBean would throw ClassCastException here.
        return (ChannelItemBean) dataList.get(position);
    }

    /**
     * 进入管理模式
     */
    public void showChangeTag() {
        isChange = true;
        notifyDataSetChanged();
    }

    public void setVisible(boolean visible) {
        // This does not redraw. The new value takes effect on the next refresh, such as the one
        // addItem triggers, so call it before addItem to hide the added cell.
        isVisible = visible;
    }

    /**
     * 加到最后一格
     */
    public void addItem(ChannelItemBean channel) {
        dataList.add(channel);
        notifyDataSetChanged();
    }

    /**
     * 标记要移走的一格（先留空）
     */
    public void setRemove(int position) {
        removePosition = position;
        notifyDataSetChanged();
    }

    /**
     * 移走 setRemove 标记的一格
     */
    public void remove() {
        // The bounds check turns a call with no pending mark (-1), or one made after the list has
        // shrunk, into a no-op on the data. The mark is cleared in every case.
        if (removePosition >= 0 && removePosition < dataList.size()) {
            dataList.remove(removePosition);
        }
        removePosition = -1;
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {
        TextView name;
        TextView tag;

        ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_channel_name);
            tag = (TextView) view.findViewById(R.id.tv_channel_tag);
        }
    }
}
