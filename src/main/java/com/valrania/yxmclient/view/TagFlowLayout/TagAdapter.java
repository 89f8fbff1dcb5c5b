package com.valrania.yxmclient.view.TagFlowLayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the tags of a TagFlowLayout: one view per entry of the list it is given. After the
 * list changes, notifyDataChanged() rebuilds the tags.
 */
public abstract class TagAdapter<T> {
    private List<T> mTagDatas;
    /**
     * The layout this adapter is set on, rebuilt by notifyDataChanged.
     */
    TagFlowLayout mFlowLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mFlowLayout != null) {
            mFlowLayout.changeAdapter();
        }
    }

    /**
     * The view that shows the tag at position; it is added to parent by the layout itself.
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}
