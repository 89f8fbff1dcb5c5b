/*
 * Shows the user's saved items as four swipeable fragment pages, with a row of four text labels
 * above them. OnActCreate binds the views, wires the page listener, builds a swipe-menu creator
 * and then fills the pager. The page index is the shared contract: fragmentList order, the
 * highlight branches in onPageSelected and the setCurrentItem targets in onClick all use 0 =
 * zixun, 1 = diary, 2 = tiezi and 3 = tuangou. Tapping a label moves the pager, and the pager's
 * selection recolours the labels.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.CommendProjectAdapter;
import com.valrania.yxmclient.action.personal.fragment.collectFragments.CollectDiaryFragment;
import com.valrania.yxmclient.action.personal.fragment.collectFragments.CollectTieziFragment;
import com.valrania.yxmclient.action.personal.fragment.collectFragments.CollectTuanFragment;
import com.valrania.yxmclient.action.personal.fragment.collectFragments.CollectZixunFragment;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.view.LazyViewPager;
import com.valrania.yxmclient.view.slideListView.SwipeMenu;
import com.valrania.yxmclient.view.slideListView.SwipeMenuCreator;
import com.valrania.yxmclient.view.slideListView.SwipeMenuItem;
import com.valrania.yxmclient.view.slideListView.SwipeMenuListView;

import java.util.ArrayList;

/**
 * 类 描 述：我的收藏
 */
public class PersonalCollectActivity extends BaseAppCompatActivity implements SwipeMenuListView.OnMenuItemClickListener, AdapterView.OnItemClickListener {
    
    /**
     * ButterKnife.bind in OnActCreate fills these fields. They are null before that call and again
     * after the binder's unbind.
     */
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.lay_title_left) RelativeLayout lay_title_left;
    @Bind(R.id.vp_collect) LazyViewPager myCollect;
    
    @Bind(R.id.tv_diary) TextView tvDiary;
    @Bind(R.id.tv_tiezi) TextView tvTiezi;
    @Bind(R.id.tv_tuangou) TextView tvTuangou;
    @Bind(R.id.tv_zixun) TextView tvZixun;
    /**
     * Pages in display order. initData builds the list once, and the pager adapter reads it by
     * index.
     */
    private ArrayList<Fragment> fragmentList;
    private CommendProjectAdapter projectAdapter;
    /**
     * List position recorded by onMenuItemClick when a swipe-menu item is pressed.
     */
    private int removePosition;
    
    @Override
    protected int getLayout() {
        return R.layout.activity_collect_layout;
    }
    
    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Binding has to come first because initView and initData dereference the bound views.
        ButterKnife.bind(this);
        //初始化view
        initView();
        initListView();
        // The adapter is set only after initView has attached the page listener.
        initData();
    }
    
    private void initData() {
        fragmentList = new ArrayList<>();
        CollectDiaryFragment diaryFragment = CollectDiaryFragment.newInstance();
        CollectTieziFragment tieziFragment = CollectTieziFragment.newInstance();
        CollectTuanFragment tuanFragment = CollectTuanFragment.newInstance();
        CollectZixunFragment zixunFragment = CollectZixunFragment.newInstance();
        
        // The pages are added in a different order from the one they were created in. This order
        // fixes the page indices, so position 0 is the zixun page, matching onPageSelected and
        // onClick.
        fragmentList.add(zixunFragment);
        fragmentList.add(diaryFragment);
        fragmentList.add(tieziFragment);
        fragmentList.add(tuanFragment);
        
        // The adapter hands back the prebuilt instances, and the FragmentManager calls getItem
        // only for pages it does not already hold. getCount follows the list size, so adding a
        // page means adding it to the list and extending both index mappings.
        myCollect.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
    
    @Override
    protected void onResponsed(GoRequest req) {
    }
    
    private void initView() {
        tvTitle.setText("我的收藏");
        myCollect.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                
            }
            
            // Resets all four labels to #8f8f8f, then paints the label for position with pinke_bg.
            // For example, selecting position 2 leaves only tvTiezi in pinke_bg. Any position
            // above 2 falls to the else branch and highlights tvTuangou.
            @Override
            public void onPageSelected(int position) {
                tvDiary.setTextColor(Color.parseColor("#8f8f8f"));
                tvTiezi.setTextColor(Color.parseColor("#8f8f8f"));
                tvTuangou.setTextColor(Color.parseColor("#8f8f8f"));
                tvZixun.setTextColor(Color.parseColor("#8f8f8f"));
                if (position == 0) {
                    tvZixun.setTextColor(getResources().getColor(R.color.pinke_bg));
                } else if (position == 1) {
                    tvDiary.setTextColor(getResources().getColor(R.color.pinke_bg));
                } else if (position == 2) {
                    tvTiezi.setTextColor(getResources().getColor(R.color.pinke_bg));
                } else {
                    tvTuangou.setTextColor(getResources().getColor(R.color.pinke_bg));
                }
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
            
            }
        });
    }
    
    /**
     * Builds a SwipeMenuCreator whose create adds a single 删除 item. The item has a pinke_bg
     * background, a width from CommonUtils.dip2px(mContext, 90), and a white title at size 18.
     */
    private void initListView() {
        
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(
                        mContext);
                openItem.setBackground(R.color.pinke_bg);
                openItem.setWidth(CommonUtils.dip2px(mContext, 90));
                openItem.setTitle("删除");
                openItem.setTitleSize(18);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);
            }
        };
    }
    
    /**
     * Stores the pressed row position and shows the loading dialog. The menu-item index is not
     * checked, so every item in the menu takes this same path.
     */
    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        removePosition = position;
        showLoadingDialog();
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
    }
    
    
    /**
     * One handler serves five views. The back area closes the screen, and each label moves the
     * pager to its page index. Label colours are left to the page listener set in initView.
     */
    @OnClick({R.id.lay_title_left,R.id.tv_diary,R.id.tv_tiezi,R.id.tv_tuangou,R.id.tv_zixun})
    protected void onClick(View view) {
        switch (view.getId()) {
            
            case R.id.lay_title_left://返回
                finish();
                break;
            case R.id.tv_diary:
                myCollect.setCurrentItem(1);
                break;
            case R.id.tv_tiezi:
                myCollect.setCurrentItem(2);
                break;
            case R.id.tv_tuangou:
                myCollect.setCurrentItem(3);
                break;
            case R.id.tv_zixun:
                myCollect.setCurrentItem(0);
                break;
            default:
                break;
        }
    }
}
