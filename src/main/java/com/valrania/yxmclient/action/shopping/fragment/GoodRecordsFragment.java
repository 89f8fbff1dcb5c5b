/*
 * Lists the goods search history kept by RecordSQLiteOpenHelper, filters it as the user types in
 * the activity's search box, deletes it all from the clear button, and opens goods detail for a
 * tapped record. Rows are written by GoodResultsFragment when a search result is opened. Every
 * change, whether load, filter or clear, runs the same cycle: query a cursor, rebuild listData
 * through initRecordData, then notify the adapter that shares listData.
 */
package com.valrania.yxmclient.action.shopping.fragment;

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
import com.valrania.yxmclient.action.organization.model.RecordBean;
import com.valrania.yxmclient.action.shopping.activity.GoodsDetailActivity;
import com.valrania.yxmclient.action.shopping.adapter.GoodRecordsAdapter;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.RecordSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class GoodRecordsFragment extends BaseFragment {
    @Bind(R.id.lv_records)
    ListView lvRecords;
    @Bind(R.id.tv_clear)
    TextView clear;
    @Bind(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @Bind(R.id.tv_hint)
    TextView hint;
    RecordSQLiteOpenHelper helper;
    private GoodRecordsAdapter recordsAdapter;
    private List<RecordBean>listData=new ArrayList<RecordBean>();
    /**
     * Original text of the clear button, kept so it can be put back after being blanked for an
     * empty history.
     */
    private CharSequence clearLabel;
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
        helper =new RecordSQLiteOpenHelper(getActivity());
        clearLabel=clear.getText();
        // The first query runs before the adapter exists, so initRecordData has already filled
        // listData when the adapter receives it.
        final Cursor cursor=helper.queryGoodData("");
        initRecordData(cursor);
        recordsAdapter=new GoodRecordsAdapter(getActivity(), listData, R.layout.search_good_record_item);
        lvRecords.setAdapter(recordsAdapter);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.deleteGoodsData();
                Cursor refreshedCursor=helper.queryGoodData("");
                initRecordData(refreshedCursor);
                recordsAdapter.notifyDataSetChanged();
            }
        });
        // The search box belongs to the hosting activity, so its layout must contain search_title
        // by the time createView runs.
        final EditText etSearch= (EditText) getActivity().findViewById(R.id.search_title);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Single quotes are removed from the typed text before it reaches queryGoodData,
                // so for example it's becomes its.
                String tempName=etSearch.getText().toString().replaceAll("'","");
                Cursor refreshedCursor=helper.queryGoodData(tempName);
                initRecordData(refreshedCursor);
                recordsAdapter.notifyDataSetChanged();
            }
        });
       lvRecords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // The list has no header, so position indexes listData directly, and the stored
               // record id is sent as goodsId.
               String recordId=listData.get(position).getRecordId();
               Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
               intent.putExtra("goodsId",recordId);
               startActivity(intent);

           }
       });
    }

    /**
     * Rebuilds listData in place from the cursor and then closes it, so callers must not read the
     * cursor afterward.
     */
    private void initRecordData(Cursor cursor) {
        listData.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Columns 1 to 4 are read in order into the RecordBean constructor; column 0 is
            // skipped.
            String url=cursor.getString(1);
            String queryName=cursor.getString(2);
            String recordId=cursor.getString(3);
            String hosName=cursor.getString(4);
            listData.add(new RecordBean(url,queryName,recordId,hosName));
            cursor.moveToNext();
        }
        cursor.close();
        // With no rows, the empty-state layout shows and the clear button's text is blanked. With
        // rows, the saved label comes back.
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

    public static GoodRecordsFragment newInstance() {
        GoodRecordsFragment recordsFragment = new GoodRecordsFragment();
        return recordsFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }

}
