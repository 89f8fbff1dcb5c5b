package com.valrania.yxmclient.view.slideListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu a SwipeMenuListView row shows when swiped left: its items, from left to right.
 */
public class SwipeMenu {

    private List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
