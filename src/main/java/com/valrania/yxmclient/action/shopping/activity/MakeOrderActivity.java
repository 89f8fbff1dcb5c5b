/*
 * Order confirmation screen. It reads the chosen goods, SKU and quantity from the Intent, draws
 * one row per goods entry and works out the original total, the prepayment (SKU setPrice times
 * quantity) and the remainder. It then asks the server for the usable coupon count and the user's
 * balance. A coupon picked in DiscountCouponActivity and the balance switch both lower the payable
 * prepayment. disCountMoney, lastBalance and lastSetMoney are shared state, recomputed in that
 * order. Submitting sends the order. On success it opens the order list when nothing is left to
 * pay, or PayOrderActivity otherwise.
 */
package com.valrania.yxmclient.action.shopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.activity.DiscountCouponActivity;
import com.valrania.yxmclient.action.personal.activity.OrderListActivity;
import com.valrania.yxmclient.action.personal.activity.PayOrderActivity;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.personal.model.MyMoneyResult;
import com.valrania.yxmclient.action.shopping.logic.ShoppingLogic;
import com.valrania.yxmclient.action.shopping.model.CouponBean;
import com.valrania.yxmclient.action.shopping.model.CouponListResult;
import com.valrania.yxmclient.action.shopping.model.GoodsChildBean;
import com.valrania.yxmclient.action.shopping.model.GoodsDetailResult;
import com.valrania.yxmclient.action.shopping.model.MakeOrderResult;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.AlertView;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.util.ArrayList;

public class MakeOrderActivity extends BaseAppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.order_totle_money)
    TextView orderTotleMoney;
    @Bind(R.id.order_quan)
    TextView orderQuan;
    @Bind(R.id.order_phone)
    EditText orderPhone;
    @Bind(R.id.project_container)
    LinearLayout project_container;
    @Bind(R.id.submit_order)
    TextView submit_order;
    @Bind(R.id.goods_setmoney)
    TextView goodsSetmoney;
    @Bind(R.id.goods_lastmoney)
    TextView goodsLastmoney;
    @Bind(R.id.balance_view)
    TextView balanceView;
    @Bind(R.id.switch_balance)
    SwitchCompat switchBalance;
    @Bind(R.id.balance_ded)
    TextView balanceDed;
    private ArrayList<GoodsDetailResult.GoodsEntity> selectProject;
    private GoodsChildBean chelectChildBean;
    private CouponBean couponBean;
    /**
     * disCountMoney is the chosen coupon's value, lastBalance the balance applied, and
     * lastSetMoney the prepayment still payable after both.
     */
    private double disCountMoney = 0.00, lastSetMoney, lastBalance = 0.00;
    /**
     * totalBalance stays 0 until the balance response parses a non-empty, non-"0" value.
     */
    private double projectTotalMoney, totalBalance, lastPayMoney;
    private int goodsCount;//数量

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Views must be bound before initView writes to them.
        ButterKnife.bind(this);
        initView();
        // getCouponCount sends originalprice, which initView has just set. Calling it earlier
        // would send 0.0.
        getCouponCount();
        getBalance();
    }

    private void initView() {
        tvTitle.setText("提交订单");
        selectProject = (ArrayList<GoodsDetailResult.GoodsEntity>) getIntent().getSerializableExtra("selectProject");
        // chelectChildBean is dereferenced below even when selectProject is empty, so the
        // "selectChild" extra must be present.
        chelectChildBean = (GoodsChildBean) getIntent().getSerializableExtra("selectChild");
        goodsCount = getIntent().getIntExtra("goodsCount", 1);
        // Every row shows the same SKU price, SKU name and quantity. Only the name, intro and
        // image come from the goods entry.
        if (selectProject != null && selectProject.size() > 0) {
            for (GoodsDetailResult.GoodsEntity goodsBean : selectProject) {
                View view = View.inflate(mContext, R.layout.project_item, null);
                ((TextView) view.findViewById(R.id.order_name)).setText("【" + goodsBean.proName + "】" + goodsBean.proIntro);
                ((TextView) view.findViewById(R.id.order_pay_money)).setText("预付款：¥" + chelectChildBean.setPrice + "    " + "数量：x" + goodsCount);
                ((TextView) view.findViewById(R.id.order_select)).setText("已选择：" + chelectChildBean.skuName);
                GlideUtils.showCommImage(this, goodsBean.proImage, (ImageView) view.findViewById(R.id.order_icon));
                project_container.addView(view);
            }
        }

        // Amounts go through CommonUtils.decimalFormat and back to double. Example: setPrice "20",
        // price "100", goodsCount 2 gives projectTotalMoney 40, originalprice 200 and lastPayMoney
        // 160.
        projectTotalMoney = Double.parseDouble(CommonUtils.decimalFormat(Double.parseDouble(chelectChildBean.setPrice) * goodsCount));
        lastSetMoney = projectTotalMoney;
        originalprice = Double.parseDouble(CommonUtils.decimalFormat(Double.parseDouble(chelectChildBean.price) * goodsCount));
        lastPayMoney = originalprice - projectTotalMoney;
        orderTotleMoney.setText(CommonUtils.subDecimal("¥" + CommonUtils.decimalFormat(originalprice)));
        goodsSetmoney.setText(CommonUtils.subDecimal("¥" + CommonUtils.decimalFormat(projectTotalMoney)));
        goodsLastmoney.setText(CommonUtils.subDecimal("¥" + CommonUtils.decimalFormat(lastPayMoney)));
        // The stored phone number is prefilled only if CommonUtils.isPhoneNum accepts it.
        // Otherwise the field is left empty.
        orderPhone.setText(CommonUtils.isPhoneNum(PDFConfig.getInstance().getUserInfo().phoneNum) ? PDFConfig.getInstance().getUserInfo().phoneNum : "");
        // The listener is attached last. If the switch is turned on before the balance response
        // arrives, totalBalance is still 0, so nothing is deducted.
        switchBalance.setOnCheckedChangeListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.submit_order_layout;
    }

    @OnClick({R.id.lay_title_left, R.id.choice_yhq, R.id.submit_order, R.id.iv_notify})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.choice_yhq:
                Intent intent = new Intent(mContext, DiscountCouponActivity.class);
                intent.putExtra("isChoice", true);
                // The coupon picker receives the unit price string, not the total for goodsCount.
                // Its result comes back under request code 3024.
                intent.putExtra("originalPrice", chelectChildBean.price);
                startActivityForResult(intent, 3024);
                break;
            case R.id.submit_order:
                String s = orderPhone.getText().toString().trim();
                // The phone is checked before showLoadingDialog, so invalid input shows a toast
                // and no spinner.
                if (!CommonUtils.isPhoneNum(s)) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                showLoadingDialog();
                // Amounts are sent as double-to-string text, e.g. 40.0 becomes "40.0". The coupon
                // id is an empty string when no coupon was chosen.
                ShoppingLogic.getInstance().submitOrder(this, PDFConfig.getInstance().getUserId(), lastSetMoney + "", s,
                        couponBean == null ? "" : couponBean.id, chelectChildBean.id, originalprice + "", projectTotalMoney + "", lastBalance + "", goodsCount + "");
                break;
            case R.id.iv_notify:
                // Shows an explanatory dialog that closes through its own confirm button.
                final View view = View.inflate(mContext, R.layout.balance_ques_layout, null);
                final AlertView alertView = new AlertView(mContext, Gravity.CENTER, view);
                alertView.show();
                view.findViewById(R.id.tv_make_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertView.dismiss();
                    }
                });
                break;
        }

    }

    @Override
    protected void onResponsed(GoRequest req) {
        if (req.getApi() == ApiType.ORDER_NEWORDER) {
            MakeOrderResult makeOrderResult = (MakeOrderResult) req.getData();
            // If data is null, nothing happens and the user stays on this screen.
            if (makeOrderResult.data != null) {
                ToastUtil.show("订单创建成功");
                Intent intent = new Intent();
                // Exactly 0 happens only through the clamp in recompLastSetMoney, i.e. when the
                // coupon and balance cover the whole prepayment. The order list is then opened
                // with FLAG_ACTIVITY_CLEAR_TOP.
                if (lastSetMoney == 0.00) {
                    intent.setClass(mContext, OrderListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    intent.setClass(mContext, PayOrderActivity.class);
                    intent.putExtra("orderAllPay", lastSetMoney);
                    intent.putExtra("selectProject", selectProject);
                    intent.putExtra("lastBalance", lastBalance);
                    intent.putExtra("orderId", makeOrderResult.data.orderNo);
                    intent.putExtra("orderTrueId", makeOrderResult.data.id);
                }
                startActivity(intent);
                // Finishing keeps Back from returning to an already submitted form.
                finish();

            }
        } else if (req.getApi() == ApiType.COUPON_USEFUL) {
            CouponListResult couponList = (CouponListResult) req.getData();
            // A null result or null list is shown as 0 usable coupons.
            if (couponList != null && couponList.myCoupon != null) {
                orderQuan.setText(couponList.myCoupon.size() + "张可用");
            } else {
                orderQuan.setText("0张可用");
            }
        } else if (req.getApi() == ApiType.MONEY_LEFT) {
            MyMoneyResult myMoney = (MyMoneyResult) req.getData();
            // Only an empty string or exactly "0" disables the switch. Returning early leaves
            // totalBalance at 0.
            if (TextUtils.isEmpty(myMoney.balance) || "0".equals(myMoney.balance)) {
                balanceView.setText("可用0美币");
                switchBalance.setEnabled(false);
                return;
            } else {
                // The same number fills both placeholders, so one coin is shown as worth one yuan.
                balanceView.setText(String.format("可用%s美币抵扣%s元", myMoney.balance, myMoney.balance));
            }
            totalBalance = Double.parseDouble(myMoney.balance);
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        super.onResponsedError(req);
        if (req.getApi() == ApiType.ORDER_NEWORDER) {
            // Only this exact server message is shown as is. Any other error for this request gets
            // a generic toast.
            if ("您已经购买过一次，或者未取消订单".equals(req.getData().getMessage())) {
                ToastUtil.show("您已经购买过一次，或者未取消订单");
            } else {
                ToastUtil.show("该订单暂时无法提交");
            }
        }
    }

    /**
     * originalprice is the SKU price times goodsCount, set in initView.
     */
    private double originalprice;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 10 from the coupon request counts as a choice. Other results leave the
        // current coupon unchanged.
        if (requestCode == 3024 && resultCode == 10) {
            couponBean = (CouponBean) data.getSerializableExtra("choiceYHQ");
            disCountMoney = Double.parseDouble(couponBean.couponPrice);
            orderQuan.setText(CommonUtils.subDecimal("优惠¥" + disCountMoney));
            // The balance is recomputed before the payable amount, because recompLastSetMoney
            // subtracts lastBalance, which depends on the new disCountMoney.
            if (isUseBalance) {//当开关开启的时候 计算美币 和优惠劵
                recompByBalanceAndCoupon();
            }
            recompLastSetMoney();
        }
    }

    public void getCouponCount() {
        showLoadingDialog();
        ShoppingLogic.getInstance().getUsefulCoupon(this, PDFConfig.getInstance().getUserId(), originalprice + "");
    }

    private void getBalance() {
        showLoadingDialog();
        PersonalLogic.getInstance().getLeftMoney(this, PDFConfig.getInstance().getUserId());
    }

    /**
     * isUseBalance mirrors the switch so a later coupon choice knows whether to recompute the
     * balance deduction.
     */
    private boolean isUseBalance;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // lastBalance must be updated before recompLastSetMoney subtracts it.
            recompByBalanceAndCoupon();
            recompLastSetMoney();
            isUseBalance = true;
        } else {
            // Turning the switch off restores the prepayment minus the coupon only.
            lastBalance = 0;
            balanceDed.setText("");
            recompLastSetMoney();
            isUseBalance = false;
        }
    }

    //如果打开开关 则根据美币和优惠劵重新计算
    private void recompByBalanceAndCoupon() {
        // The balance covers at most what remains after the coupon. Example: totalBalance 50,
        // projectTotalMoney 40, discount 10 gives 50 − 30 > 0, so lastBalance = 30. With
        // totalBalance 20 it becomes 20. When they are equal, the else branch gives the same
        // value.
        if (totalBalance - (projectTotalMoney - disCountMoney) > 0) {
            lastBalance = Double.parseDouble(CommonUtils.decimalFormat(projectTotalMoney - disCountMoney));
        } else {
            lastBalance = totalBalance;
        }
        // A coupon worth more than the prepayment makes the difference negative, so it is clamped
        // to 0.
        if (lastBalance <= 0) {
            lastBalance = 0;
        }
        balanceDed.setText(String.format(" (已抵扣¥%s)", CommonUtils.subDecimal(lastBalance + "")));
    }

    private void recompLastSetMoney() {
        // Example: 40 − 10 − 20 = 10. If the coupon and balance exceed the prepayment, the result
        // is clamped to 0, which makes the success handler go to the order list.
        lastSetMoney = Double.parseDouble(CommonUtils.decimalFormat(projectTotalMoney - disCountMoney - lastBalance));
        if (lastSetMoney <= 0) {
            lastSetMoney = 0;
        }
        // The display uses the raw double text (e.g. "¥10.0") passed through
        // CommonUtils.subDecimal, not decimalFormat.
        goodsSetmoney.setText(CommonUtils.subDecimal("¥" + lastSetMoney));
    }


}
