package com.valrania.yxmclient.action.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;

/**
 * The user agreement, opened from the register screen's 《用户协议》 link; the text is the
 * string resource agreement_content shipped with the app. The other static-text screens
 * (CouponInstructionsActivity, OrderQuesActivity, RefundNoticeActivity) are this screen with
 * their own title and text.
 */
public class AgreementActivity extends BaseAppCompatActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        tvTitle.setText(getTitleText());
        tvContent.setText(getContentId());
        findViewById(R.id.lay_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected String getTitleText() {
        return "用户协议";
    }

    protected int getContentId() {
        return R.string.agreement_content;
    }

    /**
     * This screen sends no requests.
     */
    @Override
    protected void onResponsed(GoRequest req) {

    }
}
