/*
 * Shows the user's saved search history and a fixed list of popular keywords as rows of tags, and
 * hands whichever keyword is chosen to HomeSearchActivity. On create it reads all history rows
 * through RecordSQLiteOpenHelper into listData, fills both TagFlowLayouts and registers their tag
 * listeners. Typing a keyword and pressing search, or tapping a popular tag, also stores that
 * keyword in history when it is new. Each path that starts a search finishes this screen, so
 * pressing back on the results page does not return here.
 */
package com.valrania.yxmclient.action.home.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.RecordSQLiteOpenHelper;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.TagFlowLayout.FlowLayout;
import com.valrania.yxmclient.view.TagFlowLayout.TagAdapter;
import com.valrania.yxmclient.view.TagFlowLayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索记录界面
 */

public class HomeSearchRecordActivity extends BaseAppCompatActivity {
    @Bind(R.id.search_title)
    EditText editName;
    @Bind(R.id.tfl_records)
    TagFlowLayout mFlowLayout;
    @Bind(R.id.hot_records)
    TagFlowLayout hFlowLayout;
    @Bind(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @Bind(R.id.tv_hint)
    TextView hint;
    /**
     * Filled once from the database in initRecordData. The history adapter and its click listener
     * both index into it by tag position.
     */
    private List listData = new ArrayList<>();
    private List<String> hotlist;
    private RecordSQLiteOpenHelper helper;
    /**
     * Kept as a field but used only during initView, which closes it right after reading.
     */
    private Cursor cursor;
    private String[] hotKeywords = new String[]{"开眼角", "双眼皮", "玻尿酸", "自体脂肪填充", "瘦脸", "美白针", "假体隆胸", "鼻综合", "吸脂"};

    @Override
    protected int getLayout() {
        return R.layout.acctivity_searchrecord_home;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        editName.setHint("可根据关键字/标签/昵称搜索");
        initView();
    }


    private void initView() {
        helper = new RecordSQLiteOpenHelper(this);
        // An empty filter string is passed to fetch the history. The cursor is closed as soon as
        // its rows are copied, so nothing later reads it.
        cursor = helper.queryHomeRecordsData("");
        initRecordData(cursor);
        cursor.close();
        // 将最热搜索的内容显示
        hotlist = Arrays.asList(hotKeywords);
        // 搜索记录显示适配器
        mFlowLayout.setAdapter(new TagAdapter<String>(listData) {
            @Override
            public View getView(FlowLayout parent, int position, String txtTagStr) {

                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.record_shot_item,
                        mFlowLayout, false);
                tv.setText(txtTagStr);
                return tv;
            }
        });

        // 最热搜索显示适配器
        hFlowLayout.setAdapter(new TagAdapter<String>(hotlist) {
            @Override
            public View getView(FlowLayout parent, int position, String txtTagStr) {

                // Inflated with mFlowLayout as parent but not attached (false), so only its layout
                // params are taken from it.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.record_shot_item,
                        mFlowLayout, false);
                tv.setText(txtTagStr);
                return tv;
            }
        });

        // 点击搜索记录跳转到搜索结果页面
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Position follows listData order, which is the cursor's row order. The keyword is
                // already in history, so it is not saved again.
                String keyword = (String) listData.get(position);
                Intent intent = new Intent(mContext, HomeSearchActivity.class);
                intent.putExtra("keyWord", keyword);
                startActivity(intent);
                finish();
                return true;
            }
        });

        // 点击最热搜索跳转到搜索结果页面，并保存到搜索记录
        hFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String keyword = hotlist.get(position);
                Intent intent = new Intent(mContext, HomeSearchActivity.class);
                intent.putExtra("keyWord", keyword);
                startActivity(intent);
                // Saving happens after the result screen is started. A popular term that is
                // already in history is skipped, so no duplicate entry is made.
                if (!helper.hasHomeRecordData(keyword)) {
                    helper.insertHomeRecordData(keyword);
                }
                finish();
                return true;
            }
        });


    }

    //    初始化搜索记录数据
    private void initRecordData(Cursor cursor) {
        listData.clear();
        // On an empty cursor moveToFirst leaves it past the last row. The loop body then never
        // runs and the hint is set.
        cursor.moveToFirst(); // 游标移动到第一条
        while (!cursor.isAfterLast()) {
            // Column 1 holds the keyword text; column 0 is not read.
            String queryName = cursor.getString(1);
            listData.add(queryName);
            cursor.moveToNext();
        }
        if (listData.isEmpty()) {
            hint.setText("暂时没有搜索记录");
        }
    }

    @OnClick({R.id.iv_record_delete, R.id.lay_title_right, R.id.lay_title_left})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_record_delete:
                // Clears both the history tags on screen and the stored rows.
                mFlowLayout.removeAllViews();
                helper.deleteHomeRecordData();
                break;
            case R.id.lay_title_right:
                // Trimmed before the check, so a box of only spaces counts as empty. For example,
                // "  瘦脸 " is sent and saved as "瘦脸".
                String keyWord = editName.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtil.show("请输入关键字查询");
                    break;
                }
                Intent intent = new Intent(mContext, HomeSearchActivity.class);
                intent.putExtra("keyWord", keyWord);
                startActivity(intent);
                if (!helper.hasHomeRecordData(keyWord)) {
                    helper.insertHomeRecordData(keyWord);
                }
                finish();
                break;
            case R.id.lay_title_left:
                finish();
                break;
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {

    }
}
