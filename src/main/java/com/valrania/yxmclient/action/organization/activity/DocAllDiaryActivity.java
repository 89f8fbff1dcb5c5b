/*
 * Shows all of one doctor's information items, diary entries or posts in one RecyclerView, chosen
 * by the "itemType" intent extra: "1" for information, "2" for diaries and any other value for
 * posts. OnActCreate sets the title and sends the first request, then initData builds the adapter
 * that onResponsed uses. onResponsed dispatches on the request's ApiType, merges the page into
 * allDataList and refreshes the adapter. The page field is shared state: onRefresh resets it to 1,
 * onLoadMore raises it before sending, and an empty or failed later page steps it back. Each
 * loader calls the "my" request when the logged-in user id equals docId, and the "other" request
 * otherwise.
 */
package com.valrania.yxmclient.action.organization.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.MultiTypeAdapter;
import com.valrania.yxmclient.action.home.model.AllDiaryResult;
import com.valrania.yxmclient.action.home.model.DiaryBean;
import com.valrania.yxmclient.action.home.model.HomeInfoResultNew;
import com.valrania.yxmclient.action.organization.InfoAndDiaryType.CardItemType;
import com.valrania.yxmclient.action.organization.InfoAndDiaryType.DiaryItemType;
import com.valrania.yxmclient.action.organization.InfoAndDiaryType.InfoItemType;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.personal.model.InformationBeanResult;
import com.valrania.yxmclient.action.piyouhui.model.CardBean;
import com.valrania.yxmclient.action.piyouhui.model.CardListResult;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生全部的资讯、美颜记、帖子
 */

public class DocAllDiaryActivity extends BaseAppCompatActivity implements OnLoadMoreListener,OnRefreshListener {
    @Bind(R.id.rv_collect_list)
    RecyclerView diaryList;
    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout refresh;
    @Bind(R.id.tv_title)
    TextView      title;
    @Bind(R.id.lay_title_left)
    RelativeLayout back;
    @Bind(R.id.tv_hint)
    TextView hint;
    @Bind(R.id.no_data_layout)
    LinearLayout noDataLayout;
    /**
     * Renders allDataList and picks each row's view type from the class of the element, using the
     * classes registered in initData.
     */
    private MultiTypeAdapter multiTypeAdapter;
    private String docId;
    private String myUserId;
    /**
     * Decides both the title and which loader every refresh and load more calls.
     */
    private String itemType;
    /**
     * page is 1-based and is sent to the server as a decimal string, so page 2 becomes "2".
     */
    private int page = 1,type = 0;
    /**
     * A raw list that holds whichever bean type the current itemType loads; the adapter gets this
     * same instance in initData and again in each refreshData call.
     */
    private List allDataList = new ArrayList();

    @Override
    protected int getLayout() {
        return R.layout.activity_doc_all_diary;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Compared with docId in every loader to choose between the "my" and "other" requests.
        myUserId = PDFConfig.getInstance().getUserId();
        docId = getIntent().getStringExtra("docId");
        itemType = getIntent().getStringExtra("itemType");
        // For example, itemType "2" sets the diary title and calls getDiaryData; a missing extra
        // is null and falls through to posts.
        if ("1".equals(itemType)){
            title.setText("全部资讯");
            getInformationData();
        }else if ("2".equals(itemType)){
            title.setText("全部美颜记");
            getDiaryData();
        }else {
            title.setText("全部帖子");
            getMoodData();
        }
        // onResponsed calls multiTypeAdapter, which is created here.
        initData();
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Both indicators are stopped whatever gesture started the request, before the response is
        // parsed.
        refresh.setRefreshing(false);
        refresh.setLoadingMore(false);
        if (req.getApi() == ApiType.MY_INFORMATION || req.getApi() == ApiType.OTHER_INFORMATION
                ){
            InformationBeanResult infoResult = (InformationBeanResult) req.getData();
            // The placeholder is hidden first and shown again only when page 1 comes back empty.
            noDataLayout.setVisibility(View.GONE);
            if (infoResult.informations != null && infoResult.informations.size()>0){
                // Page 1 replaces the rows and later pages append. For example, a refresh after
                // page 3 resets page to 1, so the old rows are cleared before the new ones are
                // added.
                if (page == 1){
                    allDataList.clear();
                }
                allDataList.addAll(infoResult.informations);
                multiTypeAdapter.refreshData(allDataList);
            }else {
                // An empty first page clears the rows and shows the placeholder. An empty later
                // page shows a toast, leaves the current rows as they are and steps the page back.
                if (page == 1){
                    allDataList.clear();
                    multiTypeAdapter.refreshData(allDataList);
                    noDataLayout.setVisibility(View.VISIBLE);
                    hint.setText("暂时没有相关资讯");
                }else {
                    page -= 1;
                    ToastUtil.show("没有更多数据了");
                }
            }
        }else if (req.getApi() == ApiType.MY_DIARY_LIST || req.getApi() == ApiType.OTHER_DIARY_LIST){
            AllDiaryResult diaryResult = (AllDiaryResult) req.getData();
            noDataLayout.setVisibility(View.GONE);
            if (diaryResult.diary != null && diaryResult.diary.size()>0){
                if (page == 1){
                    allDataList.clear();
                }
                allDataList.addAll(diaryResult.diary);
                multiTypeAdapter.refreshData(allDataList);
            }else {
                if (page == 1){
                    allDataList.clear();
                    multiTypeAdapter.refreshData(allDataList);
                    noDataLayout.setVisibility(View.VISIBLE);
                    hint.setText("暂时没有相关美颜记");
                }else {
                    page -= 1;
                    ToastUtil.show("没有更多数据了");
                }
            }
        }else if (req.getApi() == ApiType.MY_TIEZI_LIST || req.getApi() == ApiType.OTHER_TIEZI_LIST){
            CardListResult listResult = (CardListResult) req.getData();
            noDataLayout.setVisibility(View.GONE);
            if (listResult.myMood != null && listResult.myMood.size()>0){
                if (page == 1){
                    allDataList.clear();
                }
                allDataList.addAll(listResult.myMood);
                multiTypeAdapter.refreshData(allDataList);
            }else {
                if (page == 1){
                    allDataList.clear();
                    multiTypeAdapter.refreshData(allDataList);
                    noDataLayout.setVisibility(View.VISIBLE);
                    hint.setText("暂时没有相关帖子");
                }else {
                    page -= 1;
                    ToastUtil.show("没有更多数据了");
                }
            }
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        // The base class handles the error first, then both indicators are stopped so the spinner
        // does not stay visible.
        super.onResponsedError(req);
        refresh.setRefreshing(false);
        refresh.setLoadingMore(false);
        // A failed load-more steps the page back so the same page is requested again.
        if (page > 1){
            page -= 1;
        }
    }

    public void getDoctorAllDiary(){
        showLoadingDialog();
    }
    /**
     * 获取医生资讯
     */
    public void getInformationData(){
        showLoadingDialog();
        // The page is sent as a string built from the current value, so the request always
        // reflects the latest refresh or load more.
        if (myUserId.equals(docId)){
            PersonalLogic.getInstance().getMyInformation(this,""+page);
        }else {
            PersonalLogic.getInstance().getOtherInformation(this,""+page,docId);
        }
    }
    /**
     * 获取医生美颜记
     */
    public void getDiaryData(){
        showLoadingDialog();
        if (myUserId.equals(docId)){
            // The last argument is 4 here and 5 in getMoodData; apart from that, the diary and
            // post loaders send the same calls.
            PersonalLogic.getInstance().getMyAttentionList(this,docId,""+page,4);
        }else {
            PersonalLogic.getInstance().getAttentionList(this,docId,""+page,myUserId,4);
        }
    }
    /**
     * 获取医生帖子
     */
    public void getMoodData(){
        showLoadingDialog();
        if (myUserId.equals(docId)){
            PersonalLogic.getInstance().getMyAttentionList(this,docId,""+page,5);
        }else {
            PersonalLogic.getInstance().getAttentionList(this,docId,""+page,myUserId,5);
        }
    }

    private void initData() {
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);

        // The adapter is given the same list instance that onResponsed later fills.
        multiTypeAdapter = new MultiTypeAdapter(allDataList);
        // Each registration maps an element class to the item type that draws it. A list element
        // whose class is not registered here has no row type.
        multiTypeAdapter.addType(HomeInfoResultNew.InfoBean.class,new InfoItemType(mContext));
        multiTypeAdapter.addType(DiaryBean.class,new DiaryItemType(mContext));
        multiTypeAdapter.addType(CardBean.class,new CardItemType(mContext));

        diaryList.setLayoutManager(new LinearLayoutManager(mContext));
        diaryList.setAdapter(multiTypeAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The views are unbound after the base teardown, which nulls the fields bound in
        // OnActCreate.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.lay_title_left})
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request. For example, at page 2 a load more asks for 3; if
        // page 3 is empty or fails, page returns to 2, and the next load more asks for 3 again.
        page+=1;
        if ("1".equals(itemType)){
            getInformationData();
        }else if ("2".equals(itemType)){
            getDiaryData();
        }else {
            getMoodData();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onResponsed clear allDataList before adding the fresh rows.
        page = 1;
        if ("1".equals(itemType)){
            getInformationData();
        }else if ("2".equals(itemType)){
            getDiaryData();
        }else {
            getMoodData();
        }
    }
}
