package com.valrania.yxmclient.action.personal.activity;

import com.valrania.yxmclient.R;

/**
 * Order questions and answers, opened from the order list's "常见问题" title button; static
 * text (order_ques_content) on AgreementActivity's screen.
 */
public class OrderQuesActivity extends AgreementActivity {

    @Override
    protected String getTitleText() {
        return "常见问题";
    }

    @Override
    protected int getContentId() {
        return R.string.order_ques_content;
    }
}
