package com.valrania.yxmclient.action.personal.activity;

import com.valrania.yxmclient.R;

/**
 * Coupon usage instructions, opened from the coupon screens' "使用说明" title button; static
 * text (coupon_instructions_content) on AgreementActivity's screen.
 */
public class CouponInstructionsActivity extends AgreementActivity {

    @Override
    protected String getTitleText() {
        return "使用说明";
    }

    @Override
    protected int getContentId() {
        return R.string.coupon_instructions_content;
    }
}
