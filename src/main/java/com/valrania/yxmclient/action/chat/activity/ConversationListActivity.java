/*
 * Shows the conversation list screen. It wires the title bar's left area to close the activity and
 * adds a ConversationListFragment into the container view, giving it the intent's extras as
 * arguments. No request responses are handled here.
 */
package com.valrania.yxmclient.action.chat.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.chat.fragment.ConversationListFragment;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;

/**
 * 聊天列表界面
 */
public class ConversationListActivity extends BaseAppCompatActivity {

    private ConversationListFragment conversationFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_conversation_list;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The title bar's left area acts as a back button that only finishes the activity.
        findViewById(R.id.lay_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        conversationFragment=new ConversationListFragment();
        // Forwards the caller's extras unchanged, so the fragment sees the same launch data.
        conversationFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container,conversationFragment)
                .commit();
    }

    @Override
    protected void onResponsed(GoRequest req) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
