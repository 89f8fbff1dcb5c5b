package com.valrania.yxmclient.action.personal.activity;

import com.valrania.yxmclient.R;

/**
 * Refund rules, opened from the refund detail's "退款须知" title button; static text
 * (refund_notice_content) on AgreementActivity's screen.
 */
public class RefundNoticeActivity extends AgreementActivity {

    @Override
    protected String getTitleText() {
        return "退款须知";
    }

    @Override
    protected int getContentId() {
        return R.string.refund_notice_content;
    }
}
