/*
 * Supplies SearchBigShotsActivity with this screen's layout, the two fragments and a fixed
 * search-object id, and leaves all search flow to that base class.
 */
package com.valrania.yxmclient.action.shopping.activity;

import android.support.v4.app.Fragment;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.SearchBigShotsActivity;
import com.valrania.yxmclient.action.shopping.fragment.GoodRecordsFragment;
import com.valrania.yxmclient.action.shopping.fragment.GoodResultsFragment;

/**
 * 美购搜索：先显示本地搜索记录（GoodRecordsFragment），点搜索后换成按关键字的团购结果
 * （GoodResultsFragment）。两个页面都从本页的 search_title 输入框取字。
 */
public class SearchGoodActivity extends SearchBigShotsActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_search_good;
    }

    @Override
    protected Fragment newRecordsFragment() {
        // A new fragment on each call, so state survives no replacement of the fragment.
        return GoodRecordsFragment.newInstance();
    }

    @Override
    protected Fragment newResultsFragment() {
        return GoodResultsFragment.newInstance();
    }

    @Override
    protected String getSearchObjectId() {
        // A literal, so every search started here carries the same id, whatever the keyword.
        return "1";
    }
}
