/*
 * Lists the user's orders for the orderType held in the fragment arguments, under a host that
 * reports visibility through setUserVisibleHint. Three flags gate lazyLoad: the view must exist,
 * the page must be visible, and the first load must not have run yet. Whichever of createView or
 * setUserVisibleHint arrives last triggers binding, initView and the first getOrders. Requests go
 * through PersonalLogic with this fragment, and onResponsed matches the API type, swaps in the new
 * order list and refreshes the adapter. onDestroyView resets the flags so a recreated view loads
 * again.
 */
package com.valrania.yxmclient.action.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.activity.OrderDetailCommonActivity;
import com.valrania.yxmclient.action.personal.activity.OrderDetailUnConsumeActivity;
import com.valrania.yxmclient.action.personal.activity.PingjiaActivity;
import com.valrania.yxmclient.action.personal.adapter.PersonalOrderAdapter;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.personal.model.OrderResult;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.OnRecyclerItemClickListener;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.List;

/**
 * Shows the orders for one orderType. Binding, view setup and the first request run once for each
 * view the pager makes, and only after that view exists and the page is visible.
 */
public class AllOrderFragment extends BaseFragment implements OnRefreshListener {

	@Bind(R.id.rv_order_list)
	RecyclerView rvOrderList;
	private PersonalOrderAdapter personalOrderAdapter;
	private SwipeToLoadLayout stlRefresh;
	@Bind(R.id.tv_hint)
	TextView hint;
	private String orderType;
	private TextView tvMsg;
	private View dataFailLay;
	protected boolean isViewPrepare;
	protected boolean isVisible;
	protected boolean isAlrealyLoad;
	@Bind(R.id.no_data_layout)
	LinearLayout noDataLayout;
	private TextView pinjiaTag;
	private List<OrderResult.OrderBean> orderBeans;//返回的订单数据集合


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if(arguments != null){
			// Missing key gives "0"; with no arguments at all orderType stays null, which the
			// "3".equals checks below tolerate.
			orderType = arguments.getString("orderType", "0");
		}
	}

	@Override
	protected View getLayout(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.all_order_fragment, container, false);
	}

	@Override
	protected void createView() {
   		isViewPrepare = true;
   		lazyLoad();
	}
	
	/**
	 * Arguments carry orderType so onCreate can read it back after the framework recreates the
	 * fragment.
	 */
	public static AllOrderFragment getInstance(String orderType){
		Bundle bundle = new Bundle();
		bundle.putString("orderType", orderType);
		AllOrderFragment allOrderFragment = new AllOrderFragment();
		allOrderFragment.setArguments(bundle);
		return allOrderFragment;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// This can run before the view exists; lazyLoad then returns early and createView retries
		// once the view is ready.
		if (isVisibleToUser) {
			isVisible = true;

			lazyLoad();
		} else {
			isVisible = false;
		}
	}

	private void lazyLoad() {
		// Example: visible true but view not prepared returns here; createView later sets
		// isViewPrepare and the load runs. Once isAlrealyLoad is true, showing the page again does
		// not reload.
		if (!isVisible || !isViewPrepare || isAlrealyLoad) {
			return;
		}
		// The @Bind fields stay null until the first visible load reaches this line.
		ButterKnife.bind(this, rootView);
		initView();
		isAlrealyLoad = true;
		getOrders(orderType);
	}
	
	//获取订单列表数据
	public void getOrders(String status){
		showLoadingDialog();   
		PersonalLogic.getInstance().getOrders(this, PDFConfig.getInstance().getUserId(), status);
	}
	
	private void initView() {
		dataFailLay = rootView.findViewById(R.id.data_fail_lay);
		tvMsg = (TextView) rootView.findViewById(R.id.tv_msg);
		pinjiaTag = (TextView) rootView.findViewById(R.id.show_pinjia_tag);
		// Tab "3" is the to-be-evaluated list, the only one that shows the evaluation tag.
		if("3".equals(orderType))pinjiaTag.setVisibility(View.VISIBLE);
		else pinjiaTag.setVisibility(View.GONE);
		stlRefresh = (SwipeToLoadLayout) rootView.findViewById(R.id.stl_refresh);
		stlRefresh.setOnRefreshListener(this);
		// Only pull-to-refresh is enabled; the list is not paged.
		stlRefresh.setLoadMoreEnabled(false);
		//adapter
		personalOrderAdapter = new PersonalOrderAdapter(getActivity(), orderBeans, new OnRecyclerItemClickListener() {
			@Override
			public void OnItemClick(View view, int position) {
				Intent intent = new Intent();
				//未消费
				if("1".equals(orderBeans.get(position).orderStatus)){
					intent.setClass(getActivity(), OrderDetailUnConsumeActivity.class);
				//待评价
				}else if("3".equals(orderBeans.get(position).orderStatus)&&"1".equals(orderBeans.get(position).orderType)
						&& "未评价".equals(orderBeans.get(position).evaluate)){
					intent.setClass(getActivity(), PingjiaActivity.class);
				}else {
					intent.setClass(getActivity(), OrderDetailCommonActivity.class);
				}
				// Every destination receives the same orderId extra.
				intent.putExtra("orderId", orderBeans.get(position).orderId);//传递参数
				startActivity(intent);
			}

		});
		rvOrderList.setLayoutManager(new LinearLayoutManager(getActivity()));
		rvOrderList.setItemAnimator(new DefaultItemAnimator());
		rvOrderList.setAdapter(personalOrderAdapter);
	}

	@Override
	protected void onResponsed(GoRequest req) {
		// The refresh indicator stops for any response, before the API type is checked.
		stlRefresh.setRefreshing(false);
		if (req.getApi() == ApiType.ORDER_MYORDERSNEW) {
			if (noDataLayout !=null)
				noDataLayout.setVisibility(View.GONE);
			//返回数据进行解析
			OrderResult orderResult = (OrderResult) req.getData();
			//如果是待评价，显示的是消费结束后的订单
			if("3".equals(orderType)) orderBeans = orderResult.orders3;
			else orderBeans = orderResult.data;
			//直接刷新就行
			personalOrderAdapter.refreshData(orderBeans);
			//本页显示的订单集合为空时显示空提示
			if(orderBeans.size() == 0){
				// An empty list shows data_fail_lay with a message, while noDataLayout stays
				// hidden from above.
				dataFailLay.setVisibility(View.VISIBLE);
				tvMsg.setText("暂无订单哦~~");
			}else{
				dataFailLay.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onResponsedError(GoRequest req) {
		super.onResponsedError(req);
		// stlRefresh is null until initView has run.
		if(stlRefresh!=null)
		stlRefresh.setRefreshing(false);
	}
	
	@Override
	public void onRefresh() {
		// Pull-to-refresh repeats the request for the same orderType.
		getOrders(orderType);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
		// Clearing both flags makes the next createView plus visible page rebind and reload;
		// isVisible is left as it is.
		isViewPrepare = isAlrealyLoad = false;
	}

}
