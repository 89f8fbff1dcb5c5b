/*
 * Builds the institution screen: a title bar showing the current city, a search entry, and a
 * doctor/hospital tab pager. The category list is fetched only when the fragment becomes unhidden
 * and has not loaded yet. The pager is built in onResponsed after that list arrives, and both tab
 * fragments receive the same list. City-change events update the title, and SWITCH_TO_DOCTOR moves
 * both the tabs and the pager back to the doctor page.
 */
package com.valrania.yxmclient.action.organization.fragment;

import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.ChoiceCityActivity;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.GoodsItemAllResult;
import com.valrania.yxmclient.action.home.model.GoodsType;
import com.valrania.yxmclient.action.organization.activity.SearchDoctorActivity;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.EventType;
import com.valrania.yxmclient.utils.PDFConfig;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * name   : 机构
 */

public class OrgFragment extends BaseFragment {

    @Bind(R.id.tv_title_left)
    TextView tvTitleLeft;
    @Bind(R.id.tab_org_type)
    TabLayout tabOrgType;
    @Bind(R.id.id_viewpager)
    ViewPager idViewpager;
    @Bind(R.id.org_div)
    View orgDiv;
    private String[] mTabTitles = new String[]{"医生", "医院"};
    /**
     * Set on the first response. After that, showing the fragment again does not fetch the
     * categories again.
     */
    private boolean isAllReallyLoad;
    private List<GoodsType> types;

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_org_layout, container, false);
    }

    public static OrgFragment newInstance() {
        OrgFragment orgFragment = new OrgFragment();
        return orgFragment;
    }

    @Override
    protected void createView() {
        ButterKnife.bind(this, rootView);
        // The spacer takes the status-bar height on KitKat and later, and zero height below that.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) orgDiv.getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            params.height = CommonUtils.getStatusBarHeight();
        } else {
            params.height = 0;
        }
        orgDiv.setLayoutParams(params);
        EventBus.getDefault().register(this);
        // Index 0 of the stored location is shown as the title. HospListFragment uses index 1 of
        // the same array as its area id.
        tvTitleLeft.setText(PDFConfig.getInstance().getLastLoca()[0]);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Loading starts only from onHiddenChanged, not from createView, so the pager stays
            // empty until the fragment has been unhidden at least once.
            if (!isAllReallyLoad) {
                showLoadingDialog();
                HomeLogic.getInstance().getGoodItems(this);
            }
        }
    }

    /**
     * 初始化tablayout
     */
    private void initView() {

        //1.设置content
        idViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            // Position 0 builds the doctor list and 1 the hospital list, both from the same types
            // list. getCount limits positions to these two.
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                switch (position) {
                    case 0:
                        fragment = DoctorListFragment.newInstance(types);
                        break;
                    case 1:
                        fragment = HospListFragment.newInstance(types);
                        break;
                }
                return fragment;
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
        tabOrgType.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabOrgType.setupWithViewPager(idViewpager);
    }

    @OnClick({R.id.lay_title_left, R.id.lay_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                startAct(ChoiceCityActivity.class);
                break;
            case R.id.lay_title_right:
                startAct(SearchDoctorActivity.class);
                break;
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Every response here is treated as the category result, with no check of the API type.
        // The flag is set before initView builds the pager from the new types.
        isAllReallyLoad = true;
        GoodsItemAllResult typeList = (GoodsItemAllResult) req.getData();
        types = typeList.items;
        initView();
    }

    @Subscribe
    public void onEventMainThread(EventType eventType) {
        switch (eventType) {
            case CHANGE_CITY:
                tvTitleLeft.setText(PDFConfig.getInstance().getLastLoca()[0]);
                break;
            case SWITCH_TO_DOCTOR:
                // The view fields are null before bind and after unbind, as the ViewBinder's
                // unbind sets them. Events arriving then skip the switch.
                if (tabOrgType != null && idViewpager != null) {
                    // The tab indicator is moved as well as the pager, so both show the doctor
                    // page.
                    tabOrgType.setScrollPosition(0, 0f, true);
                    idViewpager.setCurrentItem(0);
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the bind and EventBus registration done in createView.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
