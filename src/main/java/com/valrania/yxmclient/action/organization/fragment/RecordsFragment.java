/*
 * Shows the stored search history as a list, filters it live from the activity's search box, and
 * opens a doctor or hospital detail screen for a tapped entry. Every load goes through
 * initRecordData, which refills listData from a RecordSQLiteOpenHelper cursor, leaves some entries
 * out and toggles the no-data views. The adapter shares that list and is told to redraw after each
 * refill. Entries whose id starts with "-" are treated as doctors and all others as hospitals.
 */
package com.valrania.yxmclient.action.organization.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.organization.activity.DoctorDetailActivity;
import com.valrania.yxmclient.action.organization.activity.HospitalDetailActivity;
import com.valrania.yxmclient.action.organization.adapter.RecordsAdapter;
import com.valrania.yxmclient.action.organization.model.RecordBean;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.RecordSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * ===============================
 * 描    述：记录查询界面
 * ===============================
 */
public class RecordsFragment extends BaseFragment {


    @Bind(R.id.lv_records)
    ListView lvRecords;
    @Bind(R.id.tv_clear)
    TextView clear;
    @Bind(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @Bind(R.id.tv_hint)
    TextView hint;


    /**
     * Opened in initViews; the initial load, the clear action and the search filter all query
     * through it.
     */
    RecordSQLiteOpenHelper helper;
    private RecordsAdapter recordsAdapter;
    /**
     * Original text of the clear button, kept so it can be restored after initRecordData blanks it
     * for an empty list.
     */
    private CharSequence clearLabel;

    /**
     * @Describe 存放查询记录
     */
    private List<RecordBean> listData = new ArrayList<>();


    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_records_layout, container, false);
    }

    @Override
    protected void createView() {
        ButterKnife.bind(this, rootView);
        initViews();
        initData();
    }

    private void initData() {

    }

    private void initViews() {
        helper = new RecordSQLiteOpenHelper(getActivity());
        // Read before the first initRecordData call, because that call may already set the button
        // text to empty.
        clearLabel = clear.getText();
        Cursor cursor = helper.queryData("");
        initRecordData(cursor);
        // The adapter receives listData itself, so the in-place refills in initRecordData reach it
        // once notifyDataSetChanged is called.
        recordsAdapter = new RecordsAdapter(getActivity(), listData, R.layout.search_record_item);
        lvRecords.setAdapter(recordsAdapter);

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除数据变更后重新查询数据
                helper.deleteData();
                Cursor cursor = helper.queryData("");
                initRecordData(cursor);
                recordsAdapter.notifyDataSetChanged();
            }
        });

        // The search box belongs to the hosting activity's layout, so this fragment needs an
        // activity that contains search_title.
        final EditText etSearch = (EditText) getActivity().findViewById(R.id.search_title);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Single quotes are stripped from the typed text before querying, so O'Neil is
                // searched as ONeil. The list is queried again on every edit.
                String tempName = etSearch.getText().toString().replaceAll("'","");
                Cursor cursor = helper.queryData(tempName);
                initRecordData(cursor);
                recordsAdapter.notifyDataSetChanged();
            }
        });

        lvRecords.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String recordId = listData.get(position).getRecordId();
                String newId = recordId.substring(0, 1);
                Intent intent = new Intent();
                // A leading "-" marks a doctor record, so "-123" opens DoctorDetailActivity with
                // recordId "123". Any other id, such as "456", goes to HospitalDetailActivity
                // unchanged.
                if ("-".equals(newId) && !"$".equals(newId)){
                    String nowId = recordId.substring(1);
                    intent.putExtra("recordId", nowId);
                    intent.setClass(getActivity(), DoctorDetailActivity.class);
                } else {
                    intent.putExtra("recordId", recordId);
                    intent.setClass(getActivity(), HospitalDetailActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    private void initRecordData(Cursor cursor) {
        // Clearing first keeps the list in step with the cursor instead of appending to earlier
        // results.
        listData.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String url = cursor.getString(1);
            String queryName = cursor.getString(2);
            String recordId = cursor.getString(3);
            // Ids starting with "+" or "D" stay in the database but are left out of this list.
            if (!recordId.startsWith("+") && !recordId.startsWith("D")){
                listData.add( new RecordBean(url, queryName, recordId));
            }
            cursor.moveToNext();
        }
        // The cursor is closed here, so callers must not use it afterwards.
        cursor.close();
        // The no-data views are shown when no records are left to show, and hidden otherwise.
        if (listData.isEmpty()){
            noDataLayout.setVisibility(View.VISIBLE);
            hint.setText("暂时没有搜索记录");
            clear.setText("");
        } else {
            noDataLayout.setVisibility(View.GONE);
            clear.setText(clearLabel);
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
    }
    public static RecordsFragment newInstance() {
        RecordsFragment recordsFragment = new RecordsFragment();
        return recordsFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
