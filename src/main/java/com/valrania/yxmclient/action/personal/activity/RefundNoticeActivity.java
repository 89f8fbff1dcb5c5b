package com.valrania.yxmclient.action.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;

/**
 * Refund rules, opened from the refund detail's "退款须知" title button; static text
 * (refund_notice_content).
 */
public class RefundNoticeActivity extends BaseAppCompatActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_refund_notice;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        tvTitle.setText("退款须知");
        tvContent.setText(R.string.refund_notice_content);
        findViewById(R.id.lay_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * This screen sends no requests.
     */
    @Override
    protected void onResponsed(GoRequest req) {

    }
}
