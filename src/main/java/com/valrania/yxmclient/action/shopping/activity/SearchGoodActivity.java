package com.valrania.yxmclient.action.shopping.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.shopping.fragment.GoodRecordsFragment;
import com.valrania.yxmclient.action.shopping.fragment.GoodResultsFragment;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.ToastUtil;

/**
 * 美购搜索：先显示本地搜索记录（GoodRecordsFragment），点搜索后换成按关键字的团购结果
 * （GoodResultsFragment）。两个页面都从本页的 search_title 输入框取字。
 */
public class SearchGoodActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private EditText editName;
    private GoodRecordsFragment recordsFragment;
    private GoodResultsFragment resultsFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_good;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        editName = (EditText) findViewById(R.id.search_title);
        findViewById(R.id.lay_title_left).setOnClickListener(this);
        findViewById(R.id.lay_title_right).setOnClickListener(this);
        initFragment();
    }

    /**
     * 两个页面只加一次，之后只切换显示；结果页每次显示时按输入框的字搜索。
     */
    private void initFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        recordsFragment = GoodRecordsFragment.newInstance();
        resultsFragment = GoodResultsFragment.newInstance();
        transaction.add(R.id.fl_record_content, recordsFragment, "records");
        transaction.add(R.id.fl_record_content, resultsFragment, "results");
        transaction.hide(resultsFragment).show(recordsFragment);
        transaction.commit();
    }

    @Override
    protected void onResponsed(GoRequest req) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.lay_title_right:
                String keyWords = editName.getText().toString().trim();
                if (TextUtils.isEmpty(keyWords)) {
                    ToastUtil.show("请输入关键字查询");
                    break;
                }
                // 结果页已在显示时先隐藏再显示，让它按新关键字重新搜索。
                if (recordsFragment.isVisible()) {
                    getSupportFragmentManager().beginTransaction().hide(recordsFragment).show(resultsFragment).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().hide(resultsFragment).show(resultsFragment).commit();
                }
                BehaviorStatsUtil.onPageEnd(getClass().getSimpleName(), "1", keyWords, false);
                break;
        }
    }
}
