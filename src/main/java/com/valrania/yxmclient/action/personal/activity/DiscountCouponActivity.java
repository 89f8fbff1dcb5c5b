/*
 * Lists the user's coupons, redeems a code typed into a field, and in choice mode returns a tapped
 * coupon to the caller. OnActCreate binds views, sets the titles, reads the intent extras and
 * fetches the list; later fetches also go through getCouponList. Every reply lands in onResponsed
 * or onResponsedError, and both stop the refresh indicators first. Pull-to-refresh reloads the
 * whole list, while load-more never pages.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.adapter.DiscountCouponAdapterNew;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.shopping.logic.ShoppingLogic;
import com.valrania.yxmclient.action.shopping.model.CouponBean;
import com.valrania.yxmclient.action.shopping.model.CouponListResult;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 优惠券
 */
public class DiscountCouponActivity extends BaseAppCompatActivity implements OnLoadMoreListener, OnRefreshListener {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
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

    private ArrayList<CouponBean> couponBeans = new ArrayList<>();
    /**
     * Taken from the isChoice extra and false when it is absent; it picks which list request is
     * sent and whether a tap returns a result.
     */
    private boolean isChoice;
    private String originalprice;

    @Override
    protected int getLayout() {
        return R.layout.activity_discount_coupon;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onResponsed(GoRequest req) {
        refreshCompet();
        // A COUPON_GET response is treated as a successful redemption: the code field is cleared
        // and the list is fetched again so the new coupon appears.
        if (req.getApi() == ApiType.COUPON_GET) {
            ToastUtil.show("兑换成功");
            et_coupon_code.setText("");
            getCouponList();
        } else {
            // Any other response is read as a coupon list, so every other request this screen
            // sends must return a CouponListResult.
            CouponListResult couponList = (CouponListResult) req.getData();
            if (couponList != null) {
                // Reassigned, not copied into, so the tap listener, which indexes couponBeans by
                // position, reads the list just handed to the adapter.
                couponBeans = couponList.myCoupon;
                discountCouponAdapter.refreshData(couponBeans);
                // An empty list shows the empty-state layout with its message; a non-empty one
                // hides it.
                if (couponBeans.size() == 0) {
                    dataFailLay.setVisibility(View.VISIBLE);
                    tvMsg.setText("您还没有优惠券哦！");
                } else {
                    dataFailLay.setVisibility(View.GONE);

                }
            }
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        refreshCompet();
        // Only a failed redemption gets a message; a failed list load just stops the indicators.
        if (req.getApi() == ApiType.COUPON_GET) {
            ToastUtil.show("该兑换码无效或已被领取");
        }
    }

    private void initData() {
        if (getIntent() != null) {
            originalprice = getIntent().getStringExtra("originalPrice");
            isChoice = getIntent().getBooleanExtra("isChoice", false);
        }

        discountCouponAdapter = new DiscountCouponAdapterNew(mContext, couponBeans, R.layout.coupon_item);
        discountCouponAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Outside choice mode a tap does nothing. In choice mode the tapped coupon goes
                // back under choiceYHQ with result code 10, so the caller must check for 10 rather
                // than RESULT_OK.
                if (isChoice) {
                    Intent intent = new Intent();
                    intent.putExtra("choiceYHQ", (Serializable) couponBeans.get(position));
                    DiscountCouponActivity.this.setResult(10,intent);
                    finish();
                }
            }
        });
        rvCouponList.setLayoutManager(new LinearLayoutManager(mContext));
        rvCouponList.setAdapter(discountCouponAdapter);
        stlRefresh.setOnLoadMoreListener(this);
        stlRefresh.setOnRefreshListener(this);
        getCouponList();
    }

    private void refreshCompet() {
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
    }


    private void initView() {
        tvTitle.setText("优惠券");
        tvTitleRight.setText("使用说明");
        tvTitleRight.setTextColor(getResources().getColor(R.color.pinke_bg));
    }


    @OnClick({R.id.lay_title_left, R.id.lay_title_right, R.id.convert_coupon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.convert_coupon:
                // Whitespace is trimmed first, so a code of only spaces is rejected as empty and
                // no request is sent.
                String couponCode = et_coupon_code.getText().toString().trim();
                if (TextUtils.isEmpty(couponCode)) {
                    ToastUtil.show("兑换码不能为空");
                } else {
                    // Hides the keyboard and shows the loading dialog before the request; the
                    // reply comes back through onResponsed or onResponsedError.
                    CommonUtils.hideSoftInput(this, et_coupon_code);
                    showLoadingDialog();
                    PersonalLogic.getInstance().convertCoupon(this, PDFConfig.getInstance().getUserId(), couponCode);
                }
                break;
            case R.id.lay_title_right:
                startAct(CouponInstructionsActivity.class);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The list arrives in one request, so load-more only reports that nothing is left and
        // stops the indicator.
        ToastUtil.show("没有更多数据了");
        refreshCompet();
    }

    @Override
    public void onRefresh() {
        getCouponList();
    }

    /**
     * 优惠券列表
     */
    private void getCouponList() {
        showLoadingDialog();
        // Choice mode asks ShoppingLogic for coupons usable at originalprice, which is null if the
        // caller sent no originalPrice extra; otherwise PersonalLogic is asked for the user's
        // coupons. Both use the stored user id.
        if (isChoice) {
            ShoppingLogic.getInstance().getUsefulCoupon(this, PDFConfig.getInstance().getUserId(), originalprice);
        } else {
            PersonalLogic.getInstance().getCoupon(this, PDFConfig.getInstance().getUserId());
        }
    }

}
