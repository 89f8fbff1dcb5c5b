/*
 * Shows one order's details: it reads the order id from the launching intent and asks
 * PersonalLogic for the order detail. When the response arrives in onResponsed, it stores the
 * order and doctor beans and fills the bound views from them in initView. The order type picks
 * between deposit and full-payment labels, and the order status picks which refund, remark and
 * payment sections stay visible. onClick needs the order bean to have arrived, and a cancel-refund
 * request also answers through onResponsed, which sends the user back to the order list.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;

public class OrderDetailCommonActivity extends BaseAppCompatActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    //订单信息
    @Bind(R.id.order_icon)
    ImageView orderIcon;//商品图标
    @Bind(R.id.order_name)
    TextView orderName;//商品简称
    @Bind(R.id.order_select)
    TextView orderSelect;//已选择
    @Bind(R.id.order_pay_money)
    TextView orderPayMoney;//付款
    @Bind(R.id.order_number)
    TextView orderNumber;//订单编号
    @Bind(R.id.order_quan)
    TextView orderQuan;// 退款 / 取消退款按钮
    @Bind(R.id.true_pay)
    TextView truePay;  //实际支付

    //医生信息
    @Bind(R.id.iv_doc_icon)
    ImageView ivDocIcon;
    @Bind(R.id.tv_doc_name)
    TextView tvDocName;
    @Bind(R.id.tv_doc_profess)
    TextView tvDocProfess;
    @Bind(R.id.tv_doc_hosptial)
    TextView tvDocHosptial;
    //订单详情信息
    @Bind(R.id.order_content)
    TextView orderContent;
    @Bind(R.id.order_phone)
    TextView orderPhone;
    @Bind(R.id.order_time)
    TextView orderTime;// 付款时间
    @Bind(R.id.order_money_hosp)
    TextView orderMoneyHosp;//到院支付
    @Bind(R.id.order_money_prepay)
    TextView orderMoneyPrepay;//实际预付款
    @Bind(R.id.order_status)
    TextView order_status;//订单状态

    @Bind(R.id.order_refund_layout)
    LinearLayout order_refund_layout;

    @Bind(R.id.order_pay_layout)
    LinearLayout order_pay_layout;

    @Bind(R.id.doctor_detail_layout)
    RelativeLayout doctor_detail_layout;

    @Bind(R.id.rv_buy_good)
    RelativeLayout buyPro;//购买的商品
    @Bind(R.id.remake_lay)
    LinearLayout remakeLay;
    @Bind(R.id.remake_tv)
    TextView remakeTv;
    @Bind(R.id.limit_time)
    TextView limitTime;

    @Bind(R.id.remark_lay)
    LinearLayout remarkLay;//备注
    @Bind(R.id.setprice)
    TextView setPrice;//合计
    @Bind(R.id.goods_num)
    TextView goodsNum;//数量
    @Bind(R.id.coupon_use)
    TextView couponUse;//优惠券抵扣
    @Bind(R.id.balance_use)
    TextView balanceUse;//美币抵扣
    /**
     * Doctor part of the last detail response; it may be null, in which case initView hides the
     * doctor block.
     */
    private DoctorBean doctorBean;
    /**
     * Null until the detail response arrives; onClick checks it before any action except back.
     */
    private OrderResult.OrderBean bean;
    /**
     * Order id from the intent extra "orderId"; it is also reported in onPause, so it is null
     * there if the extra was missing.
     */
    private String orderId;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail_common;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Views must be bound before inData, since the response handled in onResponsed writes
        // straight into them.
        ButterKnife.bind(this);
        inData();
    }

    private void inData() {
        orderId = getIntent().getStringExtra("orderId");
        // Starts the detail request with the stored user id; the result is handled in onResponsed,
        // not returned here.
        PersonalLogic.getInstance().orderDetail(this, PDFConfig.getInstance().getUserId(), orderId);
    }

    /**
     * Reads the doctor from the doctorBean field rather than a parameter, so onResponsed must set
     * doctorBean before calling this.
     */
    private void initView(OrderResult.OrderBean bean) {
        tvTitle.setText("订单详情");
        GlideUtils.showCommImage(mContext, bean.proImage, orderIcon);
        orderName.setText("【" + bean.proName + "】" + bean.proIntro);
        orderSelect.setText("已选择：" + bean.childname);
        // orderType "1" selects the deposit wording here and in the money section below; every
        // other value, including null, takes the full-payment wording.
        if ("1".equals(bean.orderType)) {
            orderPayMoney.setText("预付款：¥" + bean.setPrice);
        } else {
            orderPayMoney.setText("全款：¥" + bean.setPrice);
        }
        orderNumber.setText(bean.orderNum);
        //医生信息可能为null
        if (doctorBean != null) {
            GlideUtils.showIcon(mContext, doctorBean.docIcon, ivDocIcon);
            tvDocName.setText(doctorBean.docName);
            tvDocProfess.setText(CommonUtils.getNoEmptyText(doctorBean.title));
            tvDocHosptial.setText(doctorBean.hospitalName);
        } else {
            doctor_detail_layout.setVisibility(View.GONE);
        }

        orderContent.setText("订单包含：" + bean.childname);
        orderPhone.setText("购买手机号：" + bean.phoneNum);
        orderTime.setText("付款时间：" + bean.payTime);
        if ("1".equals(bean.orderType)) {
            orderMoneyHosp.setText("到院支付：¥" + bean.lastPayMoney);
            orderMoneyPrepay.setText("实际预付款：¥" + bean.orderPrice);
            couponUse.setText("优惠券抵扣：¥" + bean.orderCoupon);
            balanceUse.setText("美币抵扣 ：¥" + bean.balance);
            // The total is unit price times quantity: a setPrice of "99.5" and goodsNumber 2 give
            // 199.0, which is then passed through CommonUtils.decimalFormat and subDecimal;
            // setPrice must parse as a double or parseDouble throws NumberFormatException.
            setPrice.setText("预付款合计：¥" + CommonUtils.subDecimal(CommonUtils.decimalFormat(Double.parseDouble(bean.setPrice) * bean.goodsNumber)));
        } else {
            // For any type other than "1" the at-hospital, coupon and coin rows are hidden, and
            // only the actual payment and the total are filled.
            orderMoneyHosp.setVisibility(View.GONE);
            orderMoneyPrepay.setText("实际付款：¥" + bean.orderPrice);
            couponUse.setVisibility(View.GONE);
            balanceUse.setVisibility(View.GONE);
            setPrice.setText("全款合计：¥" + CommonUtils.subDecimal(CommonUtils.decimalFormat(Double.parseDouble(bean.setPrice) * bean.goodsNumber)));
        }
        //数量
        goodsNum.setText("数量：x" + bean.goodsNumber);
        // orderStatus must be a numeric string or parseInt throws; only 2, 3 and 4 change the
        // layout, and any other status leaves the views as the layout defines them apart from the
        // fields set above.
        switch (Integer.parseInt(bean.orderStatus)) {
            case 2:
                order_status.setText("订单状态：已付款");
                truePay.setText("¥" + bean.orderPrice);
                //设置显示退款按钮
                orderQuan.setVisibility(View.VISIBLE);
                order_refund_layout.setVisibility(View.GONE);
                remakeLay.setVisibility(View.VISIBLE);
                // An empty or "0" validateTime is shown as long-term valid; any other value is
                // inserted into the deadline sentence as it stands.
                if (!TextUtils.isEmpty(bean.validateTime) && !"0".equals(bean.validateTime)) {
                    limitTime.setText(String.format("活动在 %s 截止，请您尽快去做手术。", bean.validateTime));
                } else {
                    limitTime.setText("长期有效");
                }
                // The remark block is only made visible when there is remark text; without remarks
                // it keeps the visibility the layout gives it.
                if (!TextUtils.isEmpty(bean.remarks)) {
                    remarkLay.setVisibility(View.VISIBLE);
                    remakeTv.setText(bean.remarks);
                }
                break;
            case 3:
                order_status.setText("订单状态：已消费");
                order_refund_layout.setVisibility(View.GONE);
                truePay.setText("¥" + bean.orderPrice);
                break;
            case 4:
                // setStatus refines a refund order: "1" means refunding, "2" done, "3" refused;
                // any other value, including null, is shown as under review and turns the button
                // into a cancel-refund action.
                if ("1".equals(bean.setStatus)) {
                    order_status.setText("订单状态：审核通过 退款中");
                } else if ("2".equals(bean.setStatus)) {
                    order_status.setText("订单状态：退款完成");
                    orderQuan.setVisibility(View.GONE);

                } else if ("3".equals(bean.setStatus)) {
                    order_status.setText("订单状态：拒绝退款");
                    order_refund_layout.setVisibility(View.GONE);
                } else {
                    order_status.setText("订单状态：退款审核中");
                    orderQuan.setVisibility(View.VISIBLE);
                    orderQuan.setText("取消退款");
                }
                order_pay_layout.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.lay_title_left,R.id.order_quan,R.id.order_refund_layout,R.id.rv_buy_good})
        public void onClick(View view) {
        // The back button works even before the detail response arrives; every other click needs
        // bean and is ignored while it is null.
        if (bean == null && view.getId() != R.id.lay_title_left) {
            return;
        }
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.order_quan:
                // Cancelling is sent only for status "4" with setStatus exactly "0"; a paid order
                // (status "2") instead opens OrderRefundActivity with its number, id and paid
                // amount, and other combinations do nothing.
                if ("4".equals(bean.orderStatus) && "0".equals(bean.setStatus)) {
                    showLoadingDialog();
                    PersonalLogic.getInstance().orderCancelRefund(this, PDFConfig.getInstance().getUserId(),
                            bean.orderId);
                } else if ("2".equals(bean.orderStatus)) {
                    Intent intent = new Intent(this, OrderRefundActivity.class);
                    intent.putExtra("orderNum", bean.orderNum);
                    intent.putExtra("orderId", bean.orderId);
                    intent.putExtra("payMoney", bean.orderPrice);
                    startActivity(intent);
                }
                break;
            case R.id.order_refund_layout:
                Intent intent = new Intent(mContext, RefundDetailActivity.class);
                intent.putExtra("refundMoney", bean.orderPrice);
                intent.putExtra("bank", bean.bank);
                startActivity(intent);
                break;
            case R.id.rv_buy_good:
                // orderType "1" products open GoodsDetailActivity under the extra "goodsId", and
                // all others open CosmeticDetailActivity under "cosId", both with the same proId.
                if ("1".equals(bean.orderType))
                {
                    Intent intent1 = new Intent(mContext, GoodsDetailActivity.class);
                    intent1.putExtra("goodsId",bean.proId);
                    startActivity(intent1);
                }else
                {
                    Intent intent1 = new Intent(mContext, CosmeticDetailActivity.class);
                    intent1.putExtra("cosId",bean.proId);
                    startActivity(intent1);
                }
                break;
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // After a successful cancel request the order list is reopened with
        // FLAG_ACTIVITY_CLEAR_TOP, so if it is already in the task, the activities above it, this
        // one included, are closed.
        if (req.getApi() == ApiType.ORDER_CANCELREFUND) {
            ToastUtil.show("取消申请退款成功");
            Intent intent = new Intent(this, OrderListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            // Every other response is treated as the order detail; a null result leaves bean null,
            // so the screen stays unfilled and onClick ignores all but back.
            OrderDetailResult orderDetailResult = (OrderDetailResult) req.getData();
            if (orderDetailResult != null) {
                bean = orderDetailResult.order;
                doctorBean = orderDetailResult.doctor;
                initView(bean);
            }
        }
    }



    @Override
    protected void onPause() {
        // Reports the end of this page view with the class name and order id before the superclass
        // pause runs.
        BehaviorStatsUtil.onPageEnd(getClass().getSimpleName(), orderId, "已支付", true);
        super.onPause();
    }
}
