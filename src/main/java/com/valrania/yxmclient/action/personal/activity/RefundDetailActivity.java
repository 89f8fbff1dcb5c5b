/*
 * Shows a refund's amount and channel, taken from the "refundMoney" and "bank" intent extras. Its
 * title bar offers back and a link to the refund notice screen. It makes no network requests, so
 * its response handler is empty.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;

public class RefundDetailActivity extends BaseAppCompatActivity {
    @Bind({R.id.tv_title})
    TextView tvTitle;
    @Bind({R.id.tv_title_right})
    TextView tvTitleRight;
    @Bind({R.id.refund_money})
    TextView refundMoney;
    @Bind({R.id.refund_channel})
    TextView refundChannel;

    @Override
    protected int getLayout() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Must run before the title and refund texts are set below, because those fields are
        // filled here.
        ButterKnife.bind(this);

        tvTitle.setText("退款详情");
        tvTitleRight.setText("退款须知");
        tvTitleRight.setTextColor(getResources().getColor(R.color.pinke_bg));

        // The caller must supply both extras. The amount is shown with a "¥" prefix, so "120"
        // appears as "¥120".
        String money = getIntent().getStringExtra("refundMoney");
        String bank = getIntent().getStringExtra("bank");

        refundMoney.setText("¥" + money);
        refundChannel.setText(bank);

    }

    /**
     * The left area closes this screen. The right area opens the notice screen and leaves this one
     * on the back stack.
     */
    @OnClick({R.id.lay_title_left, R.id.lay_title_right})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.lay_title_right:
                startAct(RefundNoticeActivity.class);
                break;
        }
    }

    /**
     * Nothing to handle, because this screen sends no requests.
     */
    @Override
    protected void onResponsed(GoRequest req) {

    }
}
