package com.valrania.yxmclient.action.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;

/**
 * Shown after OrderRefundActivity has sent the refund request: confirms that the request was
 * submitted and shows the amount from the "refundMoney" extra. "完成" goes back to a fresh order
 * list, the way OrderDetailCommonActivity does after cancelling a refund.
 */
public class EnsureRefundActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Override
    protected int getLayout() {
        return R.layout.activity_ensure_refund;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView refundMoney = (TextView) findViewById(R.id.refund_money);
        tvTitle.setText("申请退款");
        refundMoney.setText("¥" + getIntent().getStringExtra("refundMoney"));
        findViewById(R.id.lay_title_left).setOnClickListener(this);
        findViewById(R.id.tv_refund_notice).setOnClickListener(this);
        findViewById(R.id.tv_finish).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.tv_refund_notice:
                startAct(RefundNoticeActivity.class);
                break;
            case R.id.tv_finish:
                // CLEAR_TOP closes the order detail still showing the old status, and the list is
                // loaded again with the order under 退款单.
                Intent intent = new Intent(this, OrderListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * The refund itself was sent by OrderRefundActivity; this screen sends no requests.
     */
    @Override
    protected void onResponsed(GoRequest req) {

    }
}
