/*
 * Shows coupons split across three tabs, each page a CouponFragment, under a title bar that closes
 * the screen or opens the usage instructions. Views are bound in OnActCreate, then initView builds
 * the pager and links the tab strip to it. The screen sends no requests of its own, so onResponsed
 * is empty.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.fragment.CouponFragment;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;

/**
 * 优惠券
 */
public class DiscountCouponActivity2 extends BaseAppCompatActivity{


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.tab_coupon_type)
    TabLayout tabCouponType;
    @Bind(R.id.id_viewpager)
    ViewPager idViewpager;

    /**
     * Tab titles in page order; their count sets the number of pages.
     */
    private String[] mTabTitles = {"未使用", "已使用", "已过期"};

    @Override
    protected int getLayout() {
        return R.layout.activity_discount_coupon2;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResponsed(GoRequest req) {


    }


    private void initView() {
        tvTitle.setText("优惠券");
        tvTitleRight.setText("使用说明");
        tvTitleRight.setTextColor(getResources().getColor(R.color.pinke_bg));
        // A limit of 3 with three pages keeps every page's fragment alive while switching tabs.
        idViewpager.setOffscreenPageLimit(3);
        idViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()){
            @Override
            public Fragment getItem(int i) {
                // Maps page position to the argument each fragment gets: page 0 gets 2, page 1
                // gets 1, page 2 gets 3.
                return  CouponFragment.newInstance(i == 0 ? "2" : i == 1 ? "1" : "3");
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
        tabCouponType.setTabMode(TabLayout.MODE_FIXED);
        // Runs after the adapter is set, so the tabs are built from its page titles.
        tabCouponType.setupWithViewPager(idViewpager);
    }


    @OnClick({R.id.lay_title_left, R.id.lay_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.lay_title_right:
                startAct(CouponInstructionsActivity.class);
                break;
        }
    }


}
