/*
 * Runs a combined hospital and doctor search each time the fragment is shown and hands the result
 * to two child list pages. onHiddenChanged takes the keyword from the activity's search box and
 * calls searchHosAndDoc, which shows a loading dialog and sends the request through
 * OrganizationLogic with this fragment as the receiver. onResponsed then serializes the
 * SearchResult to JSON and posts it as a local broadcast on action "ABC" for the pages held in the
 * ViewPager.
 */
package com.valrania.yxmclient.action.organization.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.organization.logic.OrganizationLogic;
import com.valrania.yxmclient.action.organization.model.DoctorsBean;
import com.valrania.yxmclient.action.organization.model.HospitalsBean;
import com.valrania.yxmclient.action.organization.model.SearchResult;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * ===============================
 * 描    述：搜索结果展示界面
 * ===============================
 */
public class ResultsFragment extends BaseFragment {

    @Bind(R.id.tab_org_type)
    TabLayout tabOrgType;
    @Bind(R.id.id_viewpager)
    ViewPager idViewpager;


    /**
     * The order matters: index 0 is the hospital page and index 1 the doctor page, matching
     * getItem and the setCurrentItem(1) jump in onResponsed.
     */
    private String[] mTabTitles = new String[]{"医院", "医生"};

    /**
     * @Describe 页码
     */
    private int page = 1;

    private String keyWords;

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_results_layout, container, false);
    }

    /**
     * @Describe 搜索医院与医生数据
     */
    public void searchHosAndDoc() {
        showLoadingDialog();
        // The page number is sent as text, so page 1 becomes "1".
        OrganizationLogic.getInstance().searchHosAndDoc(this, page + "", keyWords);
    }

    @Override
    protected void createView() {
        ButterKnife.bind(this, rootView);
        initViews();
        // Must follow initViews, because setupWithViewPager fills the tab strip; before that, the
        // strip would have no children to resize.
        initIndicator();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * @Description 通过反射设置TabLayout各标签的宽度与左右间距
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initIndicator() {
        Class c = tabOrgType.getClass();
        try {
            Class<?> tablayout = c;
            // mTabStrip is a private TabLayout field holding the tab views. If it cannot be found
            // or read, the exception is printed and the tabs keep their default layout.
            Field tabStrip = tablayout.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout ll_tab = (LinearLayout) tabStrip.get(tabOrgType);
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 splits the strip equally between the tabs, and start and
                // end margins of 40dp, converted to pixels, space them apart. setMarginStart and
                // setMarginEnd need API 17, hence the TargetApi annotation.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.setMarginStart(CommonUtils.dip2px(getActivity(), 40));
                params.setMarginEnd(CommonUtils.dip2px(getActivity(), 40));
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    private void initViews() {
        // 设置ViewPager的适配器
        idViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Pages come from the child fragment manager, and any index other than 0 yields
                // the doctor list.
                return i == 0 ? SearchHospListFragment.newInstance() : SearchDoctorListFragment.newInstance();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabTitles[position];
            }

            @Override
            public int getCount() {
                return mTabTitles.length;
            }
        });
        // 设置TabLayout标签的显示方式
        tabOrgType.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabOrgType.setupWithViewPager(idViewpager);
    }

    @Override
    public void onResponsed(GoRequest req) {
        if (req.getApi() == ApiType.SEARCH_HOSPITAL) {
            SearchResult searchResult = (SearchResult) req.getData();
            List<DoctorsBean> doctors = searchResult.doctors;
            List<HospitalsBean> hospitals = searchResult.hospital;

            // With no hospitals, the pager switches to the doctor tab so the user lands on the
            // page that has results.
            if (hospitals.isEmpty()) {
                idViewpager.setCurrentItem(1);
            }
            Intent intent = new Intent();
            intent.setAction("ABC");
            // The whole result is sent as a JSON string, so each receiver parses it again with
            // Gson.
            intent.putExtra("result", new Gson().toJson(searchResult));
            // SearchHospListFragment and SearchDoctorListFragment receive it locally on the action
            // "ABC".
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
    }

    /**
     * @Describe 显示时取输入框内容作为关键字进行搜索
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            EditText viewById = (EditText) getActivity().findViewById(R.id.search_title);
            // The keyword is read before the box is cleared; reversing these two steps would
            // search for empty text. Clearing also fires any TextWatcher on search_title, such as
            // the one RecordsFragment adds.
            keyWords = viewById.getText().toString();
            viewById.setText("");
            CommonUtils.hideSoftInput(getActivity(), viewById);
            searchHosAndDoc();
        }
    }

    public static ResultsFragment newInstance() {
        ResultsFragment resultsFragment = new ResultsFragment();
        return resultsFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
