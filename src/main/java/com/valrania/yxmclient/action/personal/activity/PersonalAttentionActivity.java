/*
 * Shows a LazyViewPager with three pages: AttentionUserFragment, AttentionDoctorFragment and
 * AttentionHospitalFragment, in that order. Three tab labels switch between them. OnActCreate
 * binds the views, reads the userId extra (exposed through getAttentionUserId), attaches the
 * page-change listener that recolors the tabs, and then builds the fragment list and adapter. A
 * tab click moves the pager to its page, and the back area finishes the activity. onRefresh goes
 * to getAttentionList, while onLoadMore and onResponsed go to refreshCompet.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.fragment.attentionFragments.AttentionDoctorFragment;
import com.valrania.yxmclient.action.personal.fragment.attentionFragments.AttentionHospitalFragment;
import com.valrania.yxmclient.action.personal.fragment.attentionFragments.AttentionUserFragment;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.view.LazyViewPager;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;

import java.util.ArrayList;

/**
 * 我的关注页面
 */
public class PersonalAttentionActivity extends BaseAppCompatActivity implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Page order is fixed at 0 user, 1 doctor, 2 hospital, and it must match the indices used in
     * onClick and onPageSelected.
     */
    private ArrayList<Fragment> fragmentList;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lay_title_left)
    RelativeLayout lay_title_left;
    @Bind(R.id.content_viewpager)
    LazyViewPager myAttention;
    @Bind(R.id.tv_user)
    TextView tvUser;
    @Bind(R.id.tv_doc)
    TextView tvDoc;
    @Bind(R.id.tv_hos)
    TextView tvHos;
    /**
     * Comes from the launching intent's "userId" extra and is null when the extra is absent.
     */
    private String userId;

    public String getAttentionUserId() {
        return userId;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_attention_layout;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Binding must come first because initView and initData use myAttention and the tab
        // labels; before binding they are null.
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("userId");
        // The page-change listener is attached before initData sets the adapter.
        initView();
        initData();
    }


    private void initData() {
        fragmentList = new ArrayList<>();
        AttentionUserFragment userFragment = AttentionUserFragment.newInstance();
        AttentionDoctorFragment doctorFragment = AttentionDoctorFragment.newInstance();
        AttentionHospitalFragment hospitalFragment = AttentionHospitalFragment.newInstance();
        fragmentList.add(userFragment);
        fragmentList.add(doctorFragment);
        fragmentList.add(hospitalFragment);
        // The adapter returns the fragment instances built above rather than creating new ones,
        // and its count is the list size, 3.
        myAttention.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });

    }

    private void initView() {
        myAttention.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // All three tabs are reset to gray and then one is highlighted. For example, position
            // 1 leaves tvUser and tvHos gray and turns tvDoc pinke_bg. Any position other than 0
            // or 1 highlights tvHos.
            @Override
            public void onPageSelected(int position) {
                tvUser.setTextColor(Color.parseColor("#8c8c8c"));
                tvDoc.setTextColor(Color.parseColor("#8c8c8c"));
                tvHos.setTextColor(Color.parseColor("#8c8c8c"));
                if (position == 0) {
                    tvUser.setTextColor(getResources().getColor(R.color.pinke_bg));
                } else if (position == 1) {
                    tvDoc.setTextColor(getResources().getColor(R.color.pinke_bg));
                } else {
                    tvHos.setTextColor(getResources().getColor(R.color.pinke_bg));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void getAttentionList() {
        showLoadingDialog();
    }


    @Override
    protected void onResponsed(GoRequest req) {
        refreshCompet();
    }


    public void cancelAttention(String attId) {
        showLoadingDialog();
    }


    @Override
    public void onLoadMore() {
        refreshCompet();
    }

    private void refreshCompet() {
    }

    /**
     * Goes through getAttentionList, which shows the loading dialog.
     */
    @Override
    public void onRefresh() {
        getAttentionList();
    }

    /**
     * Tab colors are not set here; this only picks the page index 0, 1 or 2 to match the order of
     * fragmentList.
     */
    @OnClick({R.id.lay_title_left, R.id.tv_user, R.id.tv_doc, R.id.tv_hos})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.tv_user:
                myAttention.setCurrentItem(0);
                break;
            case R.id.tv_doc:
                myAttention.setCurrentItem(1);
                break;
            case R.id.tv_hos:
                myAttention.setCurrentItem(2);
                break;
            default:
                break;
        }
    }
}
