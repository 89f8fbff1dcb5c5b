/*
 * Shows a locally stored history of big-shot accounts as tappable tags and opens the matching
 * detail screen on tap. On view creation it makes sure the sbigshot table exists, reads the rows
 * returned by RecordSQLiteOpenHelper.querySBigShot into listData, and gives that list to a
 * TagAdapter on the flow layout. Tag clicks look records up in the same listData by position, so
 * the list and the shown tags must stay in step. ResultsBigShotFragment in this document writes
 * these rows when a search result is tapped, and the delete icon clears both the tags and the
 * stored rows.
 */
package com.valrania.yxmclient.action.home.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.organization.activity.DoctorDetailActivity;
import com.valrania.yxmclient.action.organization.activity.HospitalDetailActivity;
import com.valrania.yxmclient.action.organization.model.RecordBean;
import com.valrania.yxmclient.action.personal.activity.ZhuyeWoActivity;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.RecordSQLiteOpenHelper;
import com.valrania.yxmclient.view.TagFlowLayout.FlowLayout;
import com.valrania.yxmclient.view.TagFlowLayout.TagAdapter;
import com.valrania.yxmclient.view.TagFlowLayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class RecordsBigShotsFragment extends BaseFragment {

    @Bind(R.id.tfl_records)
    TagFlowLayout mFlowLayout;
    @Bind(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @Bind(R.id.tv_hint)
    TextView hint;
    /**
     * Raw list of RecordBean items; the tag click handler casts each element back to RecordBean by
     * position.
     */
    private List listData = new ArrayList<>();
    /**
     * Created in initViews and kept so the delete action can reach the same database.
     */
    RecordSQLiteOpenHelper helper;

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_records_shots_layout, container, false);
    }

    @Override
    protected void createView() {
        // Views must be bound before initViews runs, because it uses mFlowLayout, noDataLayout and
        // hint.
        ButterKnife.bind(this, rootView);
        initViews();
    }

    private void initViews() {
        helper = new RecordSQLiteOpenHelper(getActivity());
        SQLiteDatabase db = helper.getWritableDatabase();
        // The table is created on demand with columns id, url, name, recordid and usertype in that
        // order; initRecordData reads them by index in that order.
        boolean exist = helper.tableIsExist("sbigshot", db);
        if (!exist) {
            db.execSQL("create table sbigshot(id integer primary key autoincrement,url varchar(200),name varchar(200),recordid varchar(200)" +
                    ",usertype varchar(200))");
        }
        // The cursor is fully copied into listData before it is closed, so the adapter never
        // touches it.
        Cursor cursor = helper.querySBigShot("");
        initRecordData(cursor);
        cursor.close();

        // The adapter is built over listData, so tag positions match the indexes used by the click
        // listener below.
        mFlowLayout.setAdapter(new TagAdapter<RecordBean>(listData) {
            @Override
            public View getView(FlowLayout parent, int position, RecordBean record) {
                // Inflated against the flow layout for its layout params but not attached, because
                // the flow layout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.record_shot_item, mFlowLayout, false);
                tv.setText(record.queryName);
                return tv;
            }
        });
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String recordId = ((RecordBean) listData.get(position)).getRecordId();
                String userType = ((RecordBean) listData.get(position)).getUserType();
                goToUserDetailAct(userType, recordId);
                // Returning true marks the tap as handled.
                return true;
            }
        });
    }

    /**
     * 跳转到各个账号的信息界面
     *
     * @param userType
     * @param userId
     */
    @Override
    public void goToUserDetailAct(String userType, String userId) {
        // An empty type or id does nothing. For example, type "2" with id "15" opens
        // HospitalDetailActivity with recordId "15" and comeType "user". Any type other than "2"
        // or "3", such as "1", opens ZhuyeWoActivity with the id under the key userId.
        if (!TextUtils.isEmpty(userType) && !TextUtils.isEmpty(userId)) {
            Intent intent = new Intent();
            switch (userType) {
                case "2"://医院
                    intent.setClass(mContext, HospitalDetailActivity.class);
                    intent.putExtra("recordId", userId);
                    intent.putExtra("comeType", "user");
                    break;
                case "3"://医生
                    intent.setClass(mContext, DoctorDetailActivity.class);
                    intent.putExtra("recordId", userId);
                    intent.putExtra("comeType", "user");
                    break;
                default://个人
                    intent.setClass(mContext, ZhuyeWoActivity.class);
                    intent.putExtra("userId", userId);
                    break;
            }
            startActivity(intent);
        }
    }

    /**
     * Columns are read by position: 1 url, 2 name, 3 record id, 4 user type; column 0, the
     * autoincrement id, is skipped. On an empty cursor, moveToFirst leaves isAfterLast true, so
     * the loop body never runs.
     */
    private void initRecordData(Cursor cursor) {
        listData.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String url = cursor.getString(1);
            String queryName = cursor.getString(2);
            String recordId = cursor.getString(3);
            String userType = cursor.getString(4);
            // The fourth RecordBean argument is always an empty string here.
            RecordBean record = new RecordBean(url, queryName, recordId, "", userType);
            listData.add(record);
            cursor.moveToNext();
        }
        // Only an empty list changes the empty view; with data, the view keeps the visibility the
        // layout gives it.
        if (listData.isEmpty()) {
            noDataLayout.setVisibility(View.VISIBLE);
            hint.setText("暂时没有搜索记录");
        }
    }

    /**
     * Reached through the debounced listener set in the ViewBinder; the switch acts only on the
     * delete icon's id.
     */
    @OnClick(R.id.iv_record_delete)
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_record_delete:
                // Both the shown tags and the stored rows are cleared, so the history is also gone
                // on the next visit.
                mFlowLayout.removeAllViews();
                helper.deleteSBigShotsData();
                break;
        }
    }

    /**
     * Nothing is done with network responses in this fragment.
     */
    @Override
    protected void onResponsed(GoRequest req) {

    }

    /**
     * Takes no arguments; all shown data is loaded from the database when the view is created.
     */
    public static RecordsBigShotsFragment newInstance() {
        RecordsBigShotsFragment recordsFragment = new RecordsBigShotsFragment();
        return recordsFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields set by the ViewBinder so the fragment does not hold them after
        // its view is destroyed.
        ButterKnife.unbind(this);
    }
}
