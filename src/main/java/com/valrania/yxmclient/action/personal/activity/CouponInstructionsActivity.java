package com.valrania.yxmclient.action.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;

/**
 * Coupon usage instructions, opened from the coupon screens' "使用说明" title button; static
 * text (coupon_instructions_content).
 */
public class CouponInstructionsActivity extends BaseAppCompatActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_coupon_instructions;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        tvTitle.setText("使用说明");
        tvContent.setText(R.string.coupon_instructions_content);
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
