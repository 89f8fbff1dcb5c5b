/*
 * Runs a search screen whose two fragments share one container: initFragment adds a records
 * fragment and a results fragment once, and the title-bar search button then swaps which one is
 * visible. The keyword is read from the search_title field, and a blank entry only shows a toast.
 * Subclasses change the screen by overriding getLayout, the two fragment factories and
 * getSearchObjectId, while onClick and initFragment stay shared.
 */
package com.valrania.yxmclient.action.home.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.fragment.RecordsBigShotsFragment;
import com.valrania.yxmclient.action.home.fragment.ResultsBigShotFragment;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.ToastUtil;

/**
 * 大咖-搜索：先显示搜索过的大咖（RecordsBigShotsFragment），点搜索后显示结果
 * （ResultsBigShotFragment，它在显示出来时读取 search_title 的关键字去搜索）。
 * 名医评选和美购的搜索页（SearchFamousDoctorActivity、SearchGoodActivity）是同样的页面，
 * 只换了布局和两个页面。
 */
public class SearchBigShotsActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private EditText editName;
    /**
     * Both fields are set by initFragment, either from the fragment manager or freshly created, so
     * onClick can hide and show them later.
     */
    private Fragment recordsFragment;
    private Fragment resultsFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_big_shots;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        editName = (EditText) findViewById(R.id.search_title);
        findViewById(R.id.lay_title_left).setOnClickListener(this);
        findViewById(R.id.lay_title_right).setOnClickListener(this);
        initFragment();
    }

    /**
     * 两个页面都加到同一个容器里，之后只切换显示/隐藏
     */
    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a configuration change or restore, the fragment manager can already hold both
        // fragments under these tags. Reusing them keeps a second pair from being stacked into the
        // same container.
        recordsFragment = fragmentManager.findFragmentByTag("records");
        resultsFragment = fragmentManager.findFragmentByTag("results");
        if (recordsFragment != null && resultsFragment != null) {
            return;
        }
        recordsFragment = newRecordsFragment();
        resultsFragment = newResultsFragment();
        // Results start hidden, so the records list is what first appears. commit() is
        // asynchronous, so the fragments are attached after this method returns, not during it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_record_content, recordsFragment, "records")
                .add(R.id.fl_record_content, resultsFragment, "results")
                .hide(resultsFragment).show(recordsFragment)
                .commit();
    }

    protected Fragment newRecordsFragment() {
        return RecordsBigShotsFragment.newInstance();
    }

    protected Fragment newResultsFragment() {
        return ResultsBigShotFragment.newInstance();
    }

    /**
     * 搜索时随关键字记下的 objectId。
     */
    protected String getSearchObjectId() {
        // This is a hook for subclasses. The base screen returns a constant, and the value is
        // passed into the statistics call on every search.
        return "";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left://返回
                finish();
                break;
            case R.id.lay_title_right://搜索
                // The keyword is trimmed first, so a keyword of only spaces counts as empty and is
                // rejected below.
                String keyWords = editName.getText().toString().trim();
                if (TextUtils.isEmpty(keyWords)) {
                    ToastUtil.show("请输入关键字查询");
                    break;
                }
                FragmentManager fragmentManager = getSupportFragmentManager();
                // 结果页已在显示时先把它隐藏，再显示时它才会用新的关键字重新搜索
                if (resultsFragment.isVisible()) {
                    // commitNow applies the hide at once, so the hide has taken effect before the
                    // following show is queued as a separate transaction.
                    fragmentManager.beginTransaction().hide(resultsFragment).commitNow();
                }
                fragmentManager.beginTransaction().hide(recordsFragment).show(resultsFragment).commit();
                // getClass() makes each subclass report under its own simple name rather than this
                // class's name.
                BehaviorStatsUtil.onPageEnd(getClass().getSimpleName(), getSearchObjectId(), keyWords, false);
                break;
        }
    }

    /**
     * There is nothing to handle here, because the activity itself sends no requests.
     */
    @Override
    protected void onResponsed(GoRequest req) {

    }
}
