/*
 * Hosts the chat screen by placing a ChatFragment2 into the layout's container view and giving it
 * the launching intent's extras as its arguments. The activity itself handles no request
 * responses.
 */
package com.valrania.yxmclient.action.chat.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.hyphenate.EMMessageListener;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.chat.fragment.ChatFragment2;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;

/**
 * 聊天主界面
 */
public class ChatActivity extends BaseAppCompatActivity{

    private String mChatId;
    private ChatFragment2 chatFragment2;

    /**
     * 监听新消息
     */
    protected EMMessageListener messageListener = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_chat;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        chatFragment2=new ChatFragment2();
        // The fragment receives exactly what the caller put in the intent, so callers must pass
        // the chat's extras there. setArguments runs before the fragment is added.
        chatFragment2.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, chatFragment2)
                .commit();
        initView();
    }

    private void initView(){

    }

    @Override
    protected void onResponsed(GoRequest req) {

    }


}
