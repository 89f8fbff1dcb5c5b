/*
 * Shows a checkout screen for a goods order and starts payment through the channel chosen with two
 * radio buttons. initView takes the price, ids and selected goods from Intent extras and displays
 * the price. The pay button passes the order to ShoppingLogic; the rbPayZfb path also passes
 * mHandler, which receives the outcome as an SDK_PAY_FLAG message. A success or pending status, or
 * an APPUSER_BALANCEPAY response, opens OrderListActivity and finishes this screen. A
 * NOTIFY_PAY_RESULT event finishes it too, and leaving needs confirmation in a dialog.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.personal.model.MyMoneyResult;
import com.valrania.yxmclient.action.shopping.logic.ShoppingLogic;
import com.valrania.yxmclient.action.shopping.model.GoodsDetailResult;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.pay.alipay.PayResult;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.ConfirmDialog;
import com.valrania.yxmclient.utils.EventType;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.MyRadioGroup;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayOrderActivity extends BaseAppCompatActivity {
    /*****************************************************************/
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.order_price)
    TextView orderPrice;
    @Bind(R.id.rb_pay_wx)
    RadioButton rbPayWx;
    @Bind(R.id.rb_pay_zfb)
    RadioButton rbPayZfb;
    @Bind(R.id.rg_pay)
    MyRadioGroup radioGroup;

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Read from the "selectProject" extra. Only element 0 is used, for the payment description, so
     * paying requires a non-null, non-empty list.
     */
    private ArrayList<GoodsDetailResult.GoodsEntity> selectProject;
    /**
     * Defaults to 0.0 when the extra is missing. It is passed on as a string, for example "" +
     * 59.9 gives "59.9".
     */
    private double orderAllPay;
    /**
     * orderId is used by the rbPayWx payment and by page statistics; orderTrueId is used by the
     * rbPayZfb payment.
     */
    private String orderId;
    private String orderTrueId;
    /**
     * Holds the balance string from the most recent MONEY_LEFT response.
     */
    private String leftMoney;

    /*****************************************************************/

    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Only what == SDK_PAY_FLAG is handled. obj must be the raw result String, which
            // PayResult parses into a status.
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // Closes the loading dialog shown in onClick before any outcome is reported.
                    dismissLoadingDialog();
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.show("支付成功");
                        goOrder();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // A pending result is handled like a success and also opens the order
                        // list.
                        ToastUtil.show("支付结果确认中");
                        goOrder();
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        ToastUtil.show("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void goOrder() {
        Intent intent = new Intent(PayOrderActivity.this, OrderListActivity.class);
        // Brings an existing OrderListActivity in the task to the front by closing the activities
        // above it. finish() removes this screen either way.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_order;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Binding has to happen before initView uses the view fields. This registration is undone
        // in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    private void getBanlence() {
        showLoadingDialog();
        // The result comes back asynchronously in onResponsed with api ApiType.MONEY_LEFT.
        PersonalLogic.getInstance().getLeftMoney(this, PDFConfig.getInstance().getUserId());
    }

    private void initView() {
        tvTitle.setText("支付订单");

        setRadioIcon(rbPayWx, R.drawable.pay_wx);
        setRadioIcon(rbPayZfb, R.drawable.pay_zfb);

        selectProject = (ArrayList<GoodsDetailResult.GoodsEntity>) getIntent().getSerializableExtra("selectProject");
        orderAllPay = getIntent().getDoubleExtra("orderAllPay", 0.0);
        orderId = getIntent().getStringExtra("orderId");
        orderTrueId = getIntent().getStringExtra("orderTrueId");
        // The currency sign is prepended before subDecimal formats the text, so 59.9 becomes
        // "¥59.9" at that point.
        orderPrice.setText(CommonUtils.subDecimal("¥" + orderAllPay));
    }

    // 设置RadioButton图标
    private void setRadioIcon(RadioButton radioButton, int id) {
        // Sizes the channel icon to 45dp and the selector to 25dp in pixels. setCompoundDrawables
        // draws with the bounds already set, which is why setBounds is called first.
        int widthLeft = CommonUtils.dip2px(mContext, 45);
        int widthRight = CommonUtils.dip2px(mContext, 25);
        Drawable drawable_left = mContext.getResources().getDrawable(id);
        Drawable drawable_right = mContext.getResources().getDrawable(R.drawable.selector_pay_type);
        drawable_left.setBounds(0, 0, widthLeft, widthLeft);
        drawable_right.setBounds(0, 0, widthRight, widthRight);
        radioButton.setCompoundDrawables(drawable_left, null, drawable_right, null);
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // The balance check fails when the result is null, the balance is empty, or the balance is
        // below the total. For example, "20" against 35.0 calls getBanlenceError.
        if (req.getApi() == ApiType.MONEY_LEFT) {
            MyMoneyResult myMoneyResult = (MyMoneyResult) req.getData();
            if (myMoneyResult != null && !TextUtils.isEmpty(myMoneyResult.balance)) {
                leftMoney = myMoneyResult.balance;
                if (Double.parseDouble(leftMoney) < orderAllPay) {
                    getBanlenceError();
                    return;
                }
            } else {
                getBanlenceError();
                return;
            }
        }else if (req.getApi() == ApiType.APPUSER_BALANCEPAY) {
            // A completed APPUSER_BALANCEPAY request is reported as a success and the user is sent
            // to the order list.
            ToastUtil.show("支付成功！");
            goOrder();
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {

    }

    private void getBanlenceError() {

    }

    @OnClick({R.id.lay_title_left, R.id.pay_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                goBack();
                break;

            case R.id.pay_order:
                // 现金支付
                if (rbPayWx.isChecked()) {
                    // This path passes no handler, and this screen dismisses the loading dialog in
                    // onEventMainThread. The description is "【proName】proIntro" from the first
                    // goods item. With neither button checked, the click does nothing.
                    showLoadingDialog();
                    ShoppingLogic.getInstance().payByWX(this, orderId, "" + orderAllPay, "【" + selectProject.get(0).proName + "】" + selectProject.get(0).proIntro);
                } else if (rbPayZfb.isChecked()) {
                    showLoadingDialog();
                    // Uses orderTrueId instead of orderId and payByZFB, handing over mHandler so
                    // the SDK_PAY_FLAG case can report the outcome.
                    ShoppingLogic.getInstance().payByZFB(this, orderTrueId, "" + orderAllPay, "【" + selectProject.get(0).proName + "】" + selectProject.get(0).proIntro, mHandler);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key follows the same confirmation path as the title's back button.
        goBack();
    }

    private void goBack() {
        // The dialog is final so the confirm listener can dismiss it after finishing. Only
        // confirming closes the screen.
        final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setClickListener("确定放弃这次变美的机会？", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    @Subscribe
    public void onEventMainThread(EventType eventType) {
        // Every posted EventType closes the loading dialog, but only NOTIFY_PAY_RESULT also
        // finishes the activity.
        dismissLoadingDialog();
        switch (eventType) {
            case NOTIFY_PAY_RESULT:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views and unregisters from EventBus so this destroyed instance
        // receives no more events.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        // Logs the end of the page visit with orderId before the superclass pause runs.
        BehaviorStatsUtil.onPageEnd(getClass().getSimpleName(), orderId, "", true);
        super.onPause();
    }
}
