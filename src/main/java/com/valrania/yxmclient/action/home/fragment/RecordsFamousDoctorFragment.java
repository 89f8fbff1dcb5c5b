/*
 * Lists stored search records whose record id starts with "D", filters them live as the user types
 * in the host activity's search box, and opens a user page when one is tapped. Every reload,
 * whether at start, after clearing or on each text change, queries
 * RecordSQLiteOpenHelper.queryfamousData. The result goes through initRecordData, which refills
 * listData in place and toggles the empty view, and then notifyDataSetChanged runs on the adapter
 * built over listData. The text watcher sits on a view owned by the activity, so onDestroyView
 * removes it again.
 */
package com.valrania.yxmclient.action.home.fragment;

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
import com.valrania.yxmclient.action.organization.adapter.RecordsAdapter;
import com.valrania.yxmclient.action.organization.model.RecordBean;
import com.valrania.yxmclient.action.personal.activity.ZhuyeWoActivity;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.RecordSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class RecordsFamousDoctorFragment extends BaseFragment {

    @Bind(R.id.lv_records)
    ListView lvRecords;
    @Bind(R.id.tv_clear)
    TextView clear;
    @Bind(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @Bind(R.id.tv_hint)
    TextView hint;
    private List<RecordBean> listData = new ArrayList<>();
    private RecordsAdapter recordsAdapter;
    /**
     * Original label of the clear control, saved so it can be restored after initRecordData blanks
     * it for an empty list.
     */
    private CharSequence clearText;
    /**
     * Kept together with searchWatcher so onDestroyView can remove this exact watcher from the
     * activity's view.
     */
    private EditText searchBox;
    private TextWatcher searchWatcher;

    RecordSQLiteOpenHelper helper;

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_records_layout, container, false);
    }

    @Override
    protected void createView() {
        ButterKnife.bind(this, rootView);
        initViews();
    }

    private void initViews() {
        helper = new RecordSQLiteOpenHelper(getActivity());
        // Read before the first initRecordData, which may blank the label.
        clearText = clear.getText();
        Cursor cursor = helper.queryfamousData("");
        initRecordData(cursor);

        // Each later reload refills listData and then calls notifyDataSetChanged on this adapter
        // to redraw the list.
        recordsAdapter = new RecordsAdapter(getActivity(), listData, R.layout.search_record_item);
        lvRecords.setAdapter(recordsAdapter);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the delete, the query runs again so the empty view and the clear label
                // update through the same path as any other load.
                helper.deletefamousData();
                Cursor newCursor = helper.queryfamousData("");
                initRecordData(newCursor);
                recordsAdapter.notifyDataSetChanged();
            }
        });
        // The search field belongs to the host activity's layout, not to this fragment's root
        // view.
        final EditText etSearch = (EditText) getActivity().findViewById(R.id.search_title);
        searchBox = etSearch;
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Single quotes are removed before the text is used as the query filter; for
                // example, "a'b" becomes "ab".
                String tempName = etSearch.getText().toString().replaceAll("'", "");
                // Every text change runs a fresh query and rebuilds listData; initRecordData
                // closes the cursor.
                Cursor newCursor = helper.queryfamousData(tempName);
                initRecordData(newCursor);
                recordsAdapter.notifyDataSetChanged();
            }
        };
        searchBox.addTextChangedListener(searchWatcher);
        lvRecords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes listData, which holds only the "D" records the adapter
                // shows.
                String recordId = listData.get(position).getRecordId();
                String newId = recordId.substring(0, 1);
                Intent intent = new Intent();
                if ("D".equals(newId) && !"$".equals(newId)) {
                    // The leading "D" is dropped; for example, record id "D42" opens
                    // ZhuyeWoActivity with userId "42".
                    String nowId = recordId.substring(1);
                    intent.putExtra("userId", nowId);
                    intent.setClass(getActivity(), ZhuyeWoActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Keeps only rows whose record id in column 3 starts with "D"; for example, rows with ids "D7"
     * and "H3" give one item. Column 1 is the url and column 2 the name.
     */
    private void initRecordData(Cursor cursor) {
        listData.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String url = cursor.getString(1);
            String queryName = cursor.getString(2);
            String recordId = cursor.getString(3);

            if (recordId.startsWith("D")) {
                RecordBean record = new RecordBean(url, queryName, recordId);
                listData.add(record);
            }
            cursor.moveToNext();
        }
        // The cursor is closed here, so callers must not use it afterwards.
        cursor.close();
        // An empty list shows the empty view with the hint and blanks the clear label. Otherwise
        // the empty view is hidden and the label saved in initViews is restored.
        if (listData.isEmpty()) {
            noDataLayout.setVisibility(View.VISIBLE);
            hint.setText("暂时没有搜索记录");
            clear.setText("");
        } else {
            noDataLayout.setVisibility(View.GONE);
            clear.setText(clearText);
        }
    }


    @Override
    protected void onResponsed(GoRequest req) {

    }

    public static RecordsFamousDoctorFragment newInstance() {
        RecordsFamousDoctorFragment recordsFragment = new RecordsFamousDoctorFragment();
        return recordsFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // searchBox is set only in initViews. Removing the watcher stops later typing in the
        // activity from querying the database and updating this fragment's unbound views.
        if (searchBox != null) {
            searchBox.removeTextChangedListener(searchWatcher);
        }
        ButterKnife.unbind(this);
    }
}
