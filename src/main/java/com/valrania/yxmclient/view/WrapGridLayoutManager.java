package com.valrania.yxmclient.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * GridLayoutManager for a wrap_content RecyclerView inside a ScrollView: the RecyclerView is
 * measured to all its rows (RecyclerView's auto-measure lays out every item when the height is
 * unbounded) and never scrolls by itself, so vertical drags go to the ScrollView.
 */
public class WrapGridLayoutManager extends GridLayoutManager {

    public WrapGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
