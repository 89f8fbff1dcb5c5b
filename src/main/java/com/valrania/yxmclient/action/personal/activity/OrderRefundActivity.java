/*
 * Lets the user request a refund for an order. initView reads orderId, payMoney and orderNum from
 * the launching intent, shows the number and the amount, and preselects the first reason.
 * Submitting sends a refund request with orderId. The response then opens EnsureRefundActivity
 * with the amount and closes this screen.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.MyRadioGroup;

public class OrderRefundActivity extends BaseAppCompatActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.refund_order)
    TextView refundOrder;
    @Bind(R.id.refund_content)
    TextView refundContent;
    @Bind(R.id.refund_reason)
    MyRadioGroup refundReason;


    /**
     * Both come from the intent in initView. orderId is used for the request, and payMoney is
     * passed on once the response arrives.
     */
    private String orderId, payMoney;
    private RadioButton reason1;

    @Override
    protected int getLayout() {
        return R.layout.activity_refund;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        tvTitle.setText("申请退款");
        // Preselects the group's first child, so some reason is always checked. The cast requires
        // that child to be a RadioButton.
        reason1 = (RadioButton) refundReason.getChildAt(0);
        reason1.setChecked(true);
        orderId = getIntent().getStringExtra("orderId");
        payMoney = getIntent().getStringExtra("payMoney");
        String orderNum = getIntent().getStringExtra("orderNum");

        refundOrder.setText("订单号：" + orderNum);
        // If payMoney is "50", the text reads "现金：50元". A missing extra is joined in as "null".
        refundContent.setText("现金：" + payMoney + "元");

    }

    @OnClick({R.id.lay_title_left, R.id.submit_refund})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;

            case R.id.submit_refund:
                // Only the user id and orderId are sent with the request.
                PersonalLogic.getInstance().orderRefund(this, PDFConfig.getInstance().getUserId(), orderId);
                break;
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {

        ToastUtil.show("退款申请已提交,请等待审核");
        Intent intent = new Intent(this, EnsureRefundActivity.class);
        intent.putExtra("refundMoney", payMoney);
        startActivity(intent);
        // Finishing means Back from the confirmation screen skips this form.
        finish();
    }
}
