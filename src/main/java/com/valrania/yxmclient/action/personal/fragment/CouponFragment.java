/*
 * Shows the user's coupons of one type and, for type "2", a row for redeeming a code. createView
 * binds the views and initView starts the first list request; pull-to-refresh repeats it, while
 * load-more only stops the spinner with a toast. List and redeem requests both go through
 * PersonalLogic with this fragment, and the response hooks branch on API type. A list result
 * replaces couponBeans and refreshes the adapter, and a successful redeem clears the input and
 * reloads the list.
 */
package com.valrania.yxmclient.action.personal.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.adapter.DiscountCouponAdapterNew;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.shopping.model.CouponBean;
import com.valrania.yxmclient.action.shopping.model.CouponListResult;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;

public class CouponFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {


	@Bind(R.id.convert_lay)
	LinearLayout convertLay;
	@Bind(R.id.rv_coupon_list)
	RecyclerView rvCouponList;
	@Bind(R.id.stl_refresh)
	SwipeToLoadLayout stlRefresh;
	@Bind(R.id.et_coupon_code)
	EditText et_coupon_code;
	@Bind(R.id.convert_coupon)
	TextView convert_coupon;
	@Bind(R.id.data_fail_lay)
	View dataFailLay;
	@Bind(R.id.tv_msg)
	TextView tvMsg;
	private DiscountCouponAdapterNew discountCouponAdapter;
	/**
	 * Starts empty so the adapter gets a non-null list before the first response; each result
	 * replaces it rather than filling it.
	 */
	private ArrayList<CouponBean> couponBeans=new ArrayList<>();// 保存优惠券列表的数据模型。
	private String type;

	
	public static CouponFragment newInstance(String type) {
		Bundle bundle = new Bundle();
		bundle.putString("type", type);
		CouponFragment couponFragment=new CouponFragment();
		couponFragment.setArguments(bundle);
		return couponFragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle!=null){
			// Missing key gives "2"; with no arguments type stays null.
			type = bundle.getString("type","2");
		}
	}

	@Override
	protected View getLayout(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_discount_coupon, container,
				false);
	}

	@Override
	protected void createView() {
		// Views are bound as soon as the view exists, and initView requests right away with no
		// visibility gate.
		ButterKnife.bind(this, rootView);
		initView();

	}

	private void initView() {
		discountCouponAdapter = new DiscountCouponAdapterNew(mContext, couponBeans, R.layout.coupon_item);
		rvCouponList.setLayoutManager(new LinearLayoutManager(mContext));
		rvCouponList.setAdapter(discountCouponAdapter);
		stlRefresh.setOnLoadMoreListener(this);
		stlRefresh.setOnRefreshListener(this);
		// Only type "2" shows the redeem row.
		if ("2".equals(type)) {
			convertLay.setVisibility(View.VISIBLE);
		} else {
			convertLay.setVisibility(View.GONE);
		}
		getCouponList();
	}

	private void getCouponList() {
		showLoadingDialog();
		PersonalLogic.getInstance().getCouponByType(this, type, PDFConfig.getInstance().getUserId());
	}

	@OnClick(R.id.convert_coupon)
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.convert_coupon:
			String couponCode = et_coupon_code.getText().toString().trim();
			// The code is trimmed first, so whitespace-only input counts as empty and sends no
			// request.
			if (TextUtils.isEmpty(couponCode)){
				ToastUtil.show("兑换码不能为空");
				return;
			}
			CommonUtils.hideSoftInput(mContext, et_coupon_code);//隐藏键盘
			showLoadingDialog();
			//成功则刷新列表,失败则提示
			PersonalLogic.getInstance().convertCoupon(this, PDFConfig.getInstance().getUserId(),couponCode);
			break;
		}
	}

	private void refreshCompet(){
		// Both indicators stop for every outcome, whichever one is active.
		stlRefresh.setRefreshing(false);
		stlRefresh.setLoadingMore(false);
	}

	@Override
	protected void onResponsed(GoRequest req) {
		refreshCompet();
		if (req.getApi() == ApiType.COUPON_MYCOUPONBYTYPE) {
			CouponListResult listResult = (CouponListResult) req.getData();
			couponBeans = listResult.myCoupon;
			// The adapter also receives type along with the list.
			discountCouponAdapter.refreshData(couponBeans,type);
			if(couponBeans.size()==0){
				dataFailLay.setVisibility(View.VISIBLE);
				tvMsg.setText("您还没有优惠券哦！");
			}else{
				dataFailLay.setVisibility(View.GONE);
			}
		}else if (req.getApi()==ApiType.COUPON_GET){
			et_coupon_code.setText("");
			ToastUtil.show("兑换成功");
			// Reloading after a redeem makes the new coupon appear in the list.
			getCouponList();
		}
	}

	@Override
	protected void onResponsedError(GoRequest req) {
		// Any failure stops the indicators; only a failed redeem shows a toast, and a failed list
		// load leaves the previous list on screen.
		refreshCompet();
		//兑换失败
		if (req.getApi()==ApiType.COUPON_GET){
			ToastUtil.show("该兑换码无效或已被领取");
		}
	}
	
	@Override
	public void onLoadMore() {
		// There is no paging, so load-more only stops its spinner.
		refreshCompet();
		ToastUtil.show("没有更多优惠券了");
	}

	@Override
	public void onRefresh() {
		getCouponList();
	}

}
