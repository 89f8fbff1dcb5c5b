/*
 * Shows search results for a keyword in four tab pages of a ViewPager and keeps the tab labels,
 * the pager and the saved search history in step. OnActCreate binds views, fills the search box
 * from the keyWord extra and opens the history helper, then sets the page listener and the
 * adapter. Selecting a page recolours the labels and asks that page's fragment to reload through
 * getSearchData. The search button saves a new keyword to history and reloads only the current
 * page, while tab clicks move the pager and log a behaviour event.
 */
package com.valrania.yxmclient.action.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.CommendProjectAdapter;
import com.valrania.yxmclient.action.home.fragment.searchFragments.SearchDiaryFragment;
import com.valrania.yxmclient.action.home.fragment.searchFragments.SearchTieziFragment;
import com.valrania.yxmclient.action.home.fragment.searchFragments.SearchTuanFragment;
import com.valrania.yxmclient.action.home.fragment.searchFragments.SearchZixunFragment;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.RecordSQLiteOpenHelper;
import com.valrania.yxmclient.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 搜索页面
 */

public class HomeSearchActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Page order is fixed in initData: 0 zixun, 1 tuan, 2 tiezi, 3 diary. onPageSelected and
     * onClick both rely on these indexes.
     */
    private ArrayList<Fragment> fragmentList;
    /**
     * Holds the text last read from the search box. It is null if the activity was started without
     * a keyWord extra, until onClick or submitBehavior reads the box again.
     */
    private String keyWords = "";
    @Bind(R.id.lay_title_left)
    RelativeLayout back;
    @Bind(R.id.vp_collect)
    ViewPager myCollect;
    @Bind(R.id.tv_diary)
    TextView tvDiary;
    @Bind(R.id.tv_tiezi)
    TextView tvTiezi;
    @Bind(R.id.tv_tuangou)
    TextView tvTuangou;
    @Bind(R.id.tv_zixun)
    TextView tvZixun;
    @Bind(R.id.lay_title_right)
    RelativeLayout search;
    @Bind(R.id.search_title)
    EditText etKeyWords;
    private int removePosition;
    private CommendProjectAdapter projectAdapter;
    private SearchZixunFragment zixunFragment;
    private SearchTuanFragment tuanFragment;
    private SearchTieziFragment tieziFragment;
    private SearchDiaryFragment diaryFragment;
    private RecordSQLiteOpenHelper helper;


    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Binding must come first, because every later step touches a bound view and would
        // otherwise find its field null.
        ButterKnife.bind(this);
        keyWords = getIntent().getStringExtra("keyWord");
        etKeyWords.setText(keyWords);
        // helper is used only when the search button stores a keyword in history.
        helper = new RecordSQLiteOpenHelper(this);
        initView();
        initData();

    }

    private void initData() {
        fragmentList = new ArrayList<Fragment>();
        diaryFragment = SearchDiaryFragment.newInstance();
        tieziFragment = SearchTieziFragment.newInstance();
        tuanFragment = SearchTuanFragment.newInstance();
        zixunFragment = SearchZixunFragment.newInstance();
        fragmentList.add(zixunFragment);
        fragmentList.add(tuanFragment);
        fragmentList.add(tieziFragment);
        fragmentList.add(diaryFragment);
        // getCount comes from the list. A new page therefore also needs its own branch in
        // onPageSelected and its own tab case in onClick.
        myCollect.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public android.support.v4.app.Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });

    }


    private void initView() {
        myCollect.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // All four labels are reset to grey first so that exactly one is highlighted after
                // the branch. For example, moving from page 1 to page 3 greys tvTuangou and
                // colours tvDiary.
                tvDiary.setTextColor(Color.parseColor("#8f8f8f"));
                tvTiezi.setTextColor(Color.parseColor("#8f8f8f"));
                tvTuangou.setTextColor(Color.parseColor("#8f8f8f"));
                tvZixun.setTextColor(Color.parseColor("#8f8f8f"));
                if (position == 3) {
                    tvDiary.setTextColor(getResources().getColor(R.color.pinke_bg));
                } else if (position == 2) {
                    tvTiezi.setTextColor(getResources().getColor(R.color.pinke_bg));
                } else if (position == 1) {
                    tvTuangou.setTextColor(getResources().getColor(R.color.pinke_bg));
                } else {
                    tvZixun.setTextColor(getResources().getColor(R.color.pinke_bg));
                }
                ((BaseFragment) fragmentList.get(position)).getSearchData();

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @OnClick({R.id.lay_title_left, R.id.tv_zixun, R.id.tv_tuangou, R.id.tv_tiezi, R.id.tv_diary, R.id.lay_title_right})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.tv_zixun:
                // Tab clicks only move the pager, and the reload happens in onPageSelected. The
                // string passed to submitBehavior is the tab number 1 to 4, one above the page
                // index.
                myCollect.setCurrentItem(0);
                submitBehavior("1");
                break;
            case R.id.tv_tuangou:
                myCollect.setCurrentItem(1);
                submitBehavior("2");
                break;
            case R.id.tv_tiezi:
                myCollect.setCurrentItem(2);
                submitBehavior("3");
                break;
            case R.id.tv_diary:
                myCollect.setCurrentItem(3);
                submitBehavior("4");
                break;
            case R.id.lay_title_right:
                // Only an exactly empty string is rejected. Text made of spaces is accepted and
                // saved as it is.
                keyWords = etKeyWords.getText().toString();
                if ("".equals(keyWords)) {
                    ToastUtil.show("请输入搜索关键字");
                    break;
                }
                int position = myCollect.getCurrentItem();
                // Checking first keeps a repeated search from adding a second history entry.
                if (!helper.hasHomeRecordData(keyWords)) {
                    helper.insertHomeRecordData(keyWords);
                }
                ((BaseFragment) fragmentList.get(position)).getSearchData();
                CommonUtils.hideSoftInput(this, etKeyWords);
                // The empty type marks a search-button event, while tab clicks pass 1 to 4.
                BehaviorStatsUtil.onPageEnd(getClass().getSimpleName(), "", keyWords, false);
                break;
        }
    }

    private void submitBehavior(String type) {
        // Reads the box afresh because keyWords may be stale or null. Nothing is logged for empty
        // text.
        keyWords = etKeyWords.getText().toString();
        if(!TextUtils.isEmpty(keyWords)) {
            BehaviorStatsUtil.onPageEnd(getClass().getSimpleName(), type, keyWords, false);
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
