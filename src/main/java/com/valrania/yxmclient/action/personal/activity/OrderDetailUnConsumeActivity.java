/*
 * Shows one unpaid order and lets the user pay it, cancel it, or open its product page.
 * OnActCreate reads orderId from the intent and requests the order detail. When the
 * ORDER_DETAILSNEW response arrives, onResponsed stores the order and initView fills the layout.
 * Click handlers read that stored order, so each one checks for it before the response has landed.
 * Cancelling goes through a confirm dialog to an ORDER_CANCEL request, and the reply to that
 * request leads back to the order list.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.personal.model.DoctorBean;
import com.valrania.yxmclient.action.personal.model.OrderDetailResult;
import com.valrania.yxmclient.action.personal.model.OrderResult;
import com.valrania.yxmclient.action.shopping.activity.CosmeticDetailActivity;
import com.valrania.yxmclient.action.shopping.activity.GoodsDetailActivity;
import com.valrania.yxmclient.action.shopping.model.GoodsDetailResult;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.AlertView;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.ConfirmDialog;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.util.ArrayList;

public class OrderDetailUnConsumeActivity extends BaseAppCompatActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.order_totle_money)
    TextView orderTotleMoney;
    @Bind(R.id.order_pay_money)
    TextView orderPayMoney;
    @Bind(R.id.order_select)
    TextView orderSelect;
    @Bind(R.id.order_name)
    TextView orderName;
    @Bind(R.id.order_icon)
    ImageView orderIcon;
    @Bind(R.id.order_quan)
    TextView orderQuan;
    @Bind(R.id.true_pay)
    TextView truePay;
    @Bind(R.id.order_phone)
    TextView orderPhone;
    @Bind(R.id.pay_order)
    TextView pay_order;
    @Bind(R.id.order_balance)
    TextView orderBalance;
    @Bind(R.id.order_quanbar)
    View order_quanbar;
    @Bind(R.id.order_balancebar)
    View order_balancebar;

    /**
     * The order being shown. It stays null until the detail response arrives, which is why onClick
     * and the cancel confirmation check it first.
     */
    private OrderResult.OrderBean bean;

    private DoctorBean doctorBean;
    /**
     * Taken from the launching intent. It is used only for the detail request and the page
     * statistics; paying and cancelling take their ids from bean instead.
     */
    private String orderId;
    private AlertView photoView;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail_unconsume;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Binding has to come first, because initView writes to these fields once the response
        // arrives.
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        // The request is asynchronous; its result comes back through onResponsed, which then fills
        // the screen.
        PersonalLogic.getInstance().orderDetail(this, PDFConfig.getInstance().getUserId(), orderId);

    }

    /**
     * Called only from onResponsed, right after bean has been assigned, so it reads bean without a
     * null check.
     */
    private void initView() {
        tvTitle.setText("订单详情");
        tvTitleRight.setText("取消订单");
        GlideUtils.showCommImage(mContext, bean.proImage, orderIcon);
        orderName.setText("【" + bean.proName + "】" + bean.proIntro);
        orderSelect.setText("已选择：" + bean.childname);

        // An orderType of "1" marks goods, which are labelled as prepayment and keep the coupon
        // and balance rows. Any other value, including null, takes the project branch. For
        // example, singleSetPrice "100" with goodsNumber "2" shows "预付款：¥100    数量：x2".
        if ("1".equals(bean.orderType)) {
            //商品
            orderPayMoney.setText("预付款：¥" + bean.singleSetPrice + "    数量：x" + bean.goodsNumber);
            orderTotleMoney.setText("¥" + bean.setPrice);
            truePay.setText("¥" + bean.orderPrice);
            orderPhone.setText(bean.phoneNum);
            //支付金额模块
            orderQuan.setText("抵扣 ¥" + bean.orderCoupon);
            orderBalance.setText("抵扣 ¥" + bean.balance);
        } else {
            //项目
            orderPayMoney.setText("全款：¥" + bean.singleSetPrice + "    数量：x" + bean.goodsNumber);
            orderTotleMoney.setText("¥" + bean.setPrice);
            truePay.setText("¥" + bean.orderPrice);
            orderPhone.setText(bean.phoneNum);

            // Coupon and balance deductions are shown only for goods, so both rows are hidden for
            // projects.
            order_quanbar.setVisibility(View.GONE);
            order_balancebar.setVisibility(View.GONE);
        }

        // The button shows orderPrice, the same value that the pay case parses and passes on as
        // the amount to pay.
        pay_order.setText("支付¥" + bean.orderPrice);
    }

    @OnClick({R.id.lay_title_left, R.id.lay_title_right, R.id.goods_lay, R.id.pay_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;

            // The product page opened depends on orderType: goods open GoodsDetailActivity under
            // the key goodsId, and anything else opens CosmeticDetailActivity under cosId. Both
            // pass the same proId.
            case R.id.goods_lay:
                if (bean == null) {
                    break;
                }
                if ("1".equals(bean.orderType)) {
                    Intent intent1 = new Intent(mContext, GoodsDetailActivity.class);
                    intent1.putExtra("goodsId", bean.proId);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(mContext, CosmeticDetailActivity.class);
                    intent1.putExtra("cosId", bean.proId);
                    startActivity(intent1);
                }
                break;

            case R.id.lay_title_right:
                orderCancel();
                break;

            case R.id.pay_order:
                // Paying needs a price that can be parsed. If it is null or not numeric, the click
                // does nothing; "99.00", for example, becomes 99.0.
                if (bean == null || bean.orderPrice == null) {
                    break;
                }
                double orderAllPay;
                try {
                    orderAllPay = Double.parseDouble(bean.orderPrice);
                } catch (NumberFormatException e) {
                    break;
                }
                // The payment screen expects a list of products, so the order's name and intro are
                // wrapped in a one-item list.
                ArrayList<GoodsDetailResult.GoodsEntity> goodsList = new ArrayList<>();
                GoodsDetailResult.GoodsEntity goodsBean = new GoodsDetailResult.GoodsEntity();
                goodsList.add(goodsBean);
                goodsBean.proName = bean.proName;
                goodsBean.proIntro = bean.proIntro;

                Intent intent = new Intent(mContext, PayOrderActivity.class);
                intent.putExtra("orderAllPay", orderAllPay);
                intent.putExtra("selectProject", goodsList);
                // The order number is sent under the key orderId, and the order's own id under
                // orderTrueId.
                intent.putExtra("orderId", bean.orderNum);
                intent.putExtra("orderTrueId", bean.orderId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
        if (req.getApi() == ApiType.ORDER_DETAILSNEW) {
            OrderDetailResult orderDetail = (OrderDetailResult) req.getData();
            // If the response carries no data, bean stays null and the screen keeps its unfilled
            // layout.
            if (orderDetail != null) {
                bean = orderDetail.order;
                doctorBean = orderDetail.doctor;
                initView();
            }
        } else if (req.getApi() == ApiType.ORDER_CANCEL) {
            ToastUtil.show("订单取消成功");
            Intent intent1 = new Intent(this, OrderListActivity.class);
            // CLEAR_TOP finishes every activity above an existing OrderListActivity, this one
            // included, so the list comes back to the front instead of a second copy being
            // stacked.
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent1);
        }

    }

    /**
     * The cancel request is sent only after the user confirms in the dialog; dismissing the dialog
     * sends nothing.
     */
    private void orderCancel() {
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setClickListener("确定取消订单？", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                if (bean == null) {
                    return;
                }
                // The loading dialog is shown before the request, so it covers the wait until
                // onResponsed.
                showLoadingDialog();
                PersonalLogic.getInstance().orderCancel(OrderDetailUnConsumeActivity.this, PDFConfig.getInstance().getUserId(), bean.orderId);
            }
        });
        confirmDialog.show();
    }

    @Override
    protected void onPause() {

        // Records the end of the page with orderId and the fixed label "未支付" before the base class
        // pauses.
        BehaviorStatsUtil.onPageEnd(getClass().getSimpleName(), orderId, "未支付", true);
        super.onPause();
    }

}
