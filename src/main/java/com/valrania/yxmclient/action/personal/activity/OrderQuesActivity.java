package com.valrania.yxmclient.action.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;

/**
 * Order questions and answers, opened from the order list's "常见问题" title button; static
 * text (order_ques_content).
 */
public class OrderQuesActivity extends BaseAppCompatActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_order_ques;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        tvTitle.setText("常见问题");
        tvContent.setText(R.string.order_ques_content);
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
