/*
 * Search screen with a keyword field, a back area and a search area over one container. On
 * creation it binds the views, then adds a records fragment and a results fragment to that
 * container with only records shown. A search click with a non-blank keyword switches the
 * container to the results fragment and reports the keyword through BehaviorStatsUtil. The back
 * area finishes the activity.
 */
package com.valrania.yxmclient.action.organization.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.organization.fragment.RecordsFragment;
import com.valrania.yxmclient.action.organization.fragment.ResultsFragment;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.ToastUtil;

/**
 * 搜索医生页面
 */
public class SearchDoctorActivity extends BaseAppCompatActivity{

    @Bind(R.id.lay_title_left)
    RelativeLayout back;
    @Bind(R.id.fl_record_content)
    FrameLayout recordOrContent;
    @Bind(R.id.lay_title_right)
    RelativeLayout search;
    @Bind(R.id.search_title)
    EditText editName;
    /**
     * Read and written only through its accessors here; nothing in this class copies the edit
     * field into it.
     */
    private String searchName;
    private RecordsFragment recordsFragment;
    private ResultsFragment resultsFragment;

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_doctor;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Binding fills editName, which onClick reads; without it a search click would hit a null
        // field.
        ButterKnife.bind(this);
        initFragment();

    }
    private void  initFragment(){
        FragmentManager feagmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = feagmentManager.beginTransaction();
        recordsFragment = RecordsFragment.newInstance();
        resultsFragment = ResultsFragment.newInstance();
        // Both fragments go into the same container, so only their shown or hidden state decides
        // which one is visible.
        transaction.add(R.id.fl_record_content, recordsFragment, "records");
        transaction.add(R.id.fl_record_content, resultsFragment, "results");
        transaction.hide(resultsFragment).show(recordsFragment);
        transaction.commit();
    }
    @Override
    protected void onResponsed(GoRequest req) {

    }

    @OnClick({R.id.lay_title_left, R.id.lay_title_right})
    protected void onClick(View view) {
        switch (view.getId()){
            case R.id.lay_title_left://返回
                finish();
                break;
            case R.id.lay_title_right://搜索
                // The keyword is trimmed, so input made only of spaces counts as empty: the toast
                // prompt appears and the fragments stay as they are.
                String keyWords = editName.getText().toString().trim();
                if(TextUtils.isEmpty(keyWords)){
                    ToastUtil.show("请输入关键字查询");
                    break;
                }
                // On the first search records is visible, so it is hidden and the results fragment
                // is shown in its place.
                if(recordsFragment.isVisible()){
                    this.getSupportFragmentManager().beginTransaction().hide(recordsFragment).show(resultsFragment).commit();
                }else {
                    this.getSupportFragmentManager().beginTransaction().hide(resultsFragment).show(resultsFragment).commit();
                }
                // Reached only with a non-empty keyword; passes the activity's simple class name
                // and the trimmed keyword.
                BehaviorStatsUtil.onPageEnd(this.getClass().getSimpleName(), "1", keyWords, false);
                break;
        }
    }
}
