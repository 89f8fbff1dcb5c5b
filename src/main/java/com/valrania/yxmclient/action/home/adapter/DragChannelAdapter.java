/*
 * Adds drag reordering to the channel grid adapter for the selected-channel grid, and exposes the
 * list so the caller can read the chosen channels in on-screen order. DragGridView calls exchange
 * as a drag crosses cells, and the change is made directly on the adapter's list.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.content.Context;

import com.valrania.greendao.ChannelItemBean;
import com.valrania.yxmclient.view.DragGridView;

import java.util.List;

/**
 * 选择兴趣页的已选频道格子（放在 DragGridView 里）。除 CommChannelAdapter 的移入/移出外，
 * 长按拖动时 DragGridView 调 exchange 把频道挪到新位置；管理模式下每格带“×”。
 */
public class DragChannelAdapter extends CommChannelAdapter implements DragGridView.DragAdapter {

    public DragChannelAdapter(Context mContext, List<ChannelItemBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected String getTagText() {
        return "×";
    }

    /**
     * 已选频道数
     */
    public int getChannelCount() {
        return dataList.size();
    }

    /**
     * 当前已选频道（按显示顺序）
     */
    @SuppressWarnings("unchecked")
    public List<ChannelItemBean> getChannnelLst() {
        // This returns the adapter's own list object, not a copy, so later drags and removals show
        // through in it.
        return dataList;
    }

    /**
     * 拖动排序：把 dragPosition 的频道挪到 dropPosition，其余依次顺移
     */
    @Override
    @SuppressWarnings("unchecked")
    public void exchange(int dragPosition, int dropPosition) {
        // Equal or out-of-range positions are ignored. For example, with A,B,C,D, drag 0 and drop
        // 2 removes A to give B,C,D, then inserts it at 2 to give B,C,A,D.
        if (dragPosition == dropPosition || dragPosition < 0 || dropPosition < 0
                || dragPosition >= dataList.size() || dropPosition >= dataList.size()) {
            return;
        }
        Object channel = dataList.remove(dragPosition);
        dataList.add(dropPosition, channel);
        notifyDataSetChanged();
    }
}
