/*
 * Lets the user pick up to three project items from a two-level catalogue and returns the picks to
 * the caller. On create it reads the current selection and a mode string from the intent, shows
 * the selection as removable tags and asks HomeLogic for the catalogue, which arrives later in
 * onResponsed. That response fills a category list and an item list. Tapping a category swaps the
 * item list, tapping an item appends it to selectGoodsType, and tapping a tag removes it. "Done"
 * returns the list with result code 201.
 */
package com.valrania.yxmclient.action.piyouhui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.GoodsChildType;
import com.valrania.yxmclient.action.home.model.GoodsItemAllResult;
import com.valrania.yxmclient.action.home.model.GoodsType;
import com.valrania.yxmclient.action.organization.adapter.FiltProjectAdapter;
import com.valrania.yxmclient.action.shopping.adapter.FilterTitleAdapter;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.TagFlowLayout.FlowLayout;
import com.valrania.yxmclient.view.TagFlowLayout.TagAdapter;
import com.valrania.yxmclient.view.TagFlowLayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChoiceProjectActivity extends BaseAppCompatActivity {
    @Bind(R.id.project_tag)
    TagFlowLayout projectTag;
    @Bind(R.id.rv_title_list)
    RecyclerView rvTitleList;
    @Bind(R.id.rv_content_list)
    RecyclerView rvContentList;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    private TagAdapter<GoodsChildType> mAdapter;

    private List<GoodsType> goodsTypes;
    /**
     * Items of the currently chosen category; item clicks index into this list, so it must always
     * match what choiceItemAdapter is showing.
     */
    private List<GoodsChildType> goodsChildTypes;
    /**
     * Replaced in OnActCreate by the intent's list; the tag adapter and both click handlers share
     * this one list object.
     */
    private List<GoodsChildType> selectGoodsType = new ArrayList<>();
    private FilterTitleAdapter filterTitleAdapter;
    private FiltProjectAdapter choiceItemAdapter;
    private String type;

    @Override
    protected int getLayout() {
        return R.layout.activity_choice_project;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        tvTitle.setText("所选项目");
        tvTitleRight.setText("完成");
        // Must be read before initTagLay, because the tag adapter is built over this exact list
        // object.
        selectGoodsType = (List<GoodsChildType>) getIntent().getSerializableExtra("selectGoodsType");
        type = getIntent().getStringExtra("type");
        // The catalogue request is asynchronous, so the tags are set up right away while the two
        // lists wait for onResponsed.
        getGoodsType();
        initTagLay();
    }

    private void initTagLay() {
        // The adapter keeps a reference to selectGoodsType, so adds and removes made elsewhere
        // show once notifyDataChanged is called.
        mAdapter = new TagAdapter<GoodsChildType>(selectGoodsType) {
            @Override
            public View getView(FlowLayout parent, int position,
                                GoodsChildType item) {
                TextView tv = (TextView) View.inflate(ChoiceProjectActivity.this.mContext, R.layout.goods_item_tag, null);
                tv.setText(item.mName);
                return tv;
            }
        };
        projectTag.setAdapter(mAdapter);

        projectTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tag positions equal list indices because the adapter renders this same list;
                // returning true marks the tap as handled.
                selectGoodsType.remove(position);
                mAdapter.notifyDataChanged();
                return true;
            }
        });
    }

    private void getGoodsType() {
        showLoadingDialog();
        // "write_diary" loads a different item catalogue
        if (TextUtils.isEmpty(type) || !type.equals("write_diary")) {
            HomeLogic.getInstance().getGoodItems2(this);
        } else {
            HomeLogic.getInstance().getGoodItems(this);
        }


    }

    private void initGoodItem() {
        // Runs on each non-empty catalogue response and builds fresh adapters each time.
        filterTitleAdapter = new FilterTitleAdapter(mContext, goodsTypes, R.layout.city_title_item);
        choiceItemAdapter = new FiltProjectAdapter(mContext, goodsChildTypes, R.layout.filter_content_item);
        rvTitleList.setLayoutManager(new LinearLayoutManager(mContext));
        rvContentList.setLayoutManager(new LinearLayoutManager(mContext));
        rvTitleList.setAdapter(filterTitleAdapter);
        rvContentList.setAdapter(choiceItemAdapter);

        filterTitleAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                filterTitleAdapter.setItemChecked(position);
                // For example, tapping the third category sets goodsChildTypes to
                // goodsTypes.get(2).data, and later item clicks index into that list.
                goodsChildTypes = goodsTypes.get(position).data;
                choiceItemAdapter.refreshData(goodsChildTypes);
            }
        });

        choiceItemAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The "全部分类" entry can never be added. The limit is checked first, so with three
                // items already selected any tap shows the toast, even a tap on one of them.
                if (!"全部分类".equals(goodsChildTypes.get(position).mName)) {
                    if (selectGoodsType.size() == 3) {
                        ToastUtil.show("最多可添加3个项目");
                        return;
                    } else {
                        // skip items that are already selected
                        for (GoodsChildType item : selectGoodsType) {
                            // Duplicates are found by mName, not by object identity.
                            if (item.mName.equals(goodsChildTypes.get(position).mName)) {
                                return;
                            }
                        }
                    }

                    selectGoodsType.add(goodsChildTypes.get(position));
                    choiceItemAdapter.setItemChecked(position);
                    mAdapter.notifyDataChanged();
                }
            }
        });
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Every response this screen receives is read as the catalogue result.
        GoodsItemAllResult allResult = (GoodsItemAllResult) req.getData();
        if (allResult.items != null && allResult.items.size() > 0) {
            goodsTypes = allResult.items;
            // The first category's items are shown at first, matching the initial state of the
            // category list.
            goodsChildTypes = allResult.items.get(0).data;
            initGoodItem();
        }
    }

    @OnClick({R.id.lay_title_left, R.id.lay_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.lay_title_right:
                // Returns only when at least one item is picked, under the same extra key the
                // selection was read from; 201 is the result code the caller receives.
                if (selectGoodsType != null && selectGoodsType.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("selectGoodsType", (Serializable) selectGoodsType);
                    setResult(201, intent);
                    finish();
                } else {
                    ToastUtil.show("请至少选择一个项目");
                }
                break;
        }
    }
}
