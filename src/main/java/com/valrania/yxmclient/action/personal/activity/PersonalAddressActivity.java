/*
 * Lists the user's delivery addresses in one of two modes, chosen by the "selectAddress" intent
 * extra. In management mode, tapping a non-default address offers to make it the default. In
 * selection mode, tapping an address returns it to the caller with result 200. getAddress starts a
 * list request, and its reply reaches onResponsed, which refills addressList and switches the
 * empty view. That request runs on create, on pull-to-refresh, after a default change succeeds,
 * and when the add screen returns 200. A confirmed delete removes one row locally without
 * reloading the list.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.adapter.AddressAdapter;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.personal.model.AddressListResult;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.ConfirmDialog;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class PersonalAddressActivity extends BaseAppCompatActivity implements OnRefreshListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_address_list)
    RecyclerView rvAddressList;
    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout stlRefresh;
    @Bind(R.id.tv_hint)
    TextView hint;
    @Bind(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @Bind(R.id.add_address)
    TextView addAddress;
    private AddressAdapter addressAdapter;
    /**
     * The adapter gets this same list at construction and through refreshData. onResponsed clears
     * and refills it in place instead of replacing it.
     */
    private List<AddressListResult.AddressBean> addressList =new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * True when the caller wants an address picked and returned, false for plain management.
     */
    private boolean selectAddress;
    private String selectedId;


    @Override
    protected int getLayout() {
        return R.layout.activity_personal_address;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        selectAddress = getIntent().getBooleanExtra("selectAddress", false);
        selectedId = getIntent().getStringExtra("selectedId");
        // Defaults to an empty string, so the adapter never gets a null id.
        if (selectedId == null) {
            selectedId = "";
        }
        // initView creates the adapter and sets up the refresh layout that onResponsed uses, so it
        // has to run before the first request.
        initView();
        getAddress();
    }

    private void initView() {
        if (selectAddress) {
            tvTitle.setText("选择收货地址");
        } else {
            tvTitle.setText("管理收货地址");
        }
        stlRefresh.setOnRefreshListener(this);
        // Only pull-down refresh is enabled, because each request reloads the whole list and there
        // is no paging.
        stlRefresh.setLoadMoreEnabled(false);
        layoutManager = new LinearLayoutManager(mContext);
        rvAddressList.setLayoutManager(layoutManager);
        addressAdapter = new AddressAdapter(mContext, addressList, R.layout.address_item, selectedId);
        rvAddressList.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final AddressListResult.AddressBean addressBean = addressList.get(position);
                if (addressBean != null) {
                    // In management mode with defaults other than "1", the user is asked to
                    // confirm a new default. In selection mode, the tapped address is returned. In
                    // management mode, tapping the address that is already default does nothing.
                    if (!selectAddress && !"1".equals(addressBean.defaults)) {
                        final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                        confirmDialog.setClickListener("是否设为默认地址？", new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                confirmDialog.dismiss();
                                showLoadingDialog();
                                // Sends the bean's existing fields unchanged with the default flag
                                // "1". It uses its own callback instead of this activity, and
                                // reloads the list on success so every row shows its updated flag.
                                PersonalLogic.getInstance().modifyAddress(new ApiCallBack() {
                                    @Override
                                    public void onApiCallBack(GoRequest req) {
                                        dismissLoadingDialog();
                                        if (req.isSuccess()) {
                                            getAddress();
                                        }
                                    }
                                }, addressBean.id, addressBean.consignee, addressBean.phone, addressBean.address,"1");
                            }
                        });
                        confirmDialog.show();
                    }else{
                        if (selectAddress) {
                            Intent intent=new Intent();
                            // Returned under the same "addressBean" key that the add-address
                            // screen reads for edit mode.
                            intent.putExtra("addressBean",addressBean);
                            setResult(200,intent);
                            finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * Asks for confirmation, deletes the address by id on the server, and on success removes the
     * matching row locally instead of reloading.
     */
    public void deleteAddress(final int position, final String addressId) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setClickListener("确定删除该地址？", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                showLoadingDialog();
                PersonalLogic.getInstance().deleteAddress(new ApiCallBack() {
                    @Override
                    public void onApiCallBack(GoRequest req) {
                        dismissLoadingDialog();
                        if (req.isSuccess()) {
                            // The row is found by its id, because a refresh or another delete may
                            // have moved it since the tap.
                            for (int i = 0; i < addressList.size(); i++) {
                                if (addressId.equals(addressList.get(i).id)) {
                                    addressList.remove(i);
                                    addressAdapter.notifyItemRemoved(i);
                                    // Rebinds the row that has moved into the freed position so it
                                    // is drawn from its new data.
                                    addressAdapter.notifyItemRangeChanged(i, 1);
                                    break;
                                }
                            }
                            // Deleting the last address shows the empty-state view. Only
                            // onResponsed hides it again.
                            if (addressList.size() == 0) {
                                noDataLayout.setVisibility(View.VISIBLE);
                                hint.setText("暂无收货地址哦~");
                            }
                        }
                    }
                }, addressId);
            }
        });
        confirmDialog.show();
    }

    public void getAddress() {
        showLoadingDialog();
        PersonalLogic.getInstance().addressList(this);
    }

    @OnClick({R.id.lay_title_left, R.id.add_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.add_address:
                Intent intent = new Intent(mContext, PersonalAddAddressActivity.class);
                // onActivityResult ignores the request code and acts on the result code alone.
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only 200, which the add screen sets after a successful save, triggers a reload. Backing
        // out leaves the list as it is.
        if (resultCode == 200) {
            getAddress();
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Stops the refresh indicator for every reply, whether or not a pull started the request.
        stlRefresh.setRefreshing(false);
        // Only replies to the list request change the data. Other APIs routed here are ignored.
        if (req.getApi() == ApiType.ADDRESS_CGET) {
            AddressListResult addressListResult = (AddressListResult) req.getData();
            addressList.clear();
            addressList.addAll(addressListResult.data);
            addressAdapter.refreshData(addressList);
            // Shows the empty-state hint when the server returns no addresses, and hides it when
            // at least one address is returned.
            if (addressList.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
                hint.setText("暂无收货地址哦~");
            } else {
                noDataLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        // Stops the refresh indicator on failure too, after the base class has handled the error.
        super.onResponsedError(req);
        stlRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        getAddress();
    }
}
