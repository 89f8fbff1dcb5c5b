/*
 * Reuses the parent screen's fragment swapping and keyword check, changing only the layout and the
 * two fragments it shows. getSearchObjectId is not overridden, so statistics carry the parent's
 * object id under this class's name.
 */
package com.valrania.yxmclient.action.home.activity;

import android.support.v4.app.Fragment;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.fragment.RecordsFamousDoctorFragment;
import com.valrania.yxmclient.action.home.fragment.ResultsFamousDoctorFragment;

/**
 * 名医评选-搜索：先显示搜索记录（RecordsFamousDoctorFragment），点搜索后显示结果
 * （ResultsFamousDoctorFragment，它在显示出来时读取 search_title 的关键字去搜索）。
 */
public class SearchFamousDoctorActivity extends SearchBigShotsActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_search_famous_doctor;
    }

    @Override
    protected Fragment newRecordsFragment() {
        return RecordsFamousDoctorFragment.newInstance();
    }

    @Override
    protected Fragment newResultsFragment() {
        return ResultsFamousDoctorFragment.newInstance();
    }
}
