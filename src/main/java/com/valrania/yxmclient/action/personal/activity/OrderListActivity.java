/*
 * Shows the user's orders as five tabs over a ViewPager, with one AllOrderFragment page per tab.
 * OnActCreate binds the views, sets up the title bar, and then attaches the pager adapter and the
 * tabs. The title bar's left button closes the screen, and its right button opens the FAQ screen.
 * This screen sends no requests of its own, so onResponsed is empty.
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
import com.valrania.yxmclient.action.personal.fragment.AllOrderFragment;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;

public class OrderListActivity extends BaseAppCompatActivity {


    @Bind(R.id.tab_order_type)
    TabLayout tabOrderType;
    @Bind(R.id.id_viewpager)
    ViewPager idViewpager;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;


    /**
     * The order of these titles decides each page index, and that index is the type passed to each
     * fragment. The array's length also fixes the page count.
     */
    private String[] mTabTitles = {"全部", "未付款", "未消费", "已消费", "退款单"};

    @Override
    protected int getLayout() {
        return R.layout.activity_orders_layout;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setHasFragment(true);
        initView();
        initData();
    }

    private void initData() {
        // Each page's fragment is built from its position turned into a string. For example,
        // position 2 gives "2", which is the "未消费" tab.
        idViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return AllOrderFragment.getInstance(i + "");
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
        // Fixed mode gives the five tabs equal shares of the strip's width, with no scrolling.
        tabOrderType.setTabMode(TabLayout.MODE_FIXED);
        // The tabs are built from the adapter's page titles, so this call has to come after
        // setAdapter.
        tabOrderType.setupWithViewPager(idViewpager);

    }

    private void initView() {
        tvTitle.setText("我的订单");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setTextColor(getResources().getColor(R.color.pinke_bg));
        tvTitleRight.setText("常见问题");
    }

    @Override
    protected void onResponsed(GoRequest req) {

    }

    @OnClick({R.id.lay_title_left, R.id.lay_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;

            case R.id.lay_title_right:
                startAct(OrderQuesActivity.class);
                break;
        }
    }
}
