/*
 * Drives a chat across screens: after logging in, it opens a doctor's detail screen by record id,
 * taps chat and checks that the started intent targets the chat screen with user "yxm4". It then
 * builds that chat screen and checks the empty-message toast, a sent message and a message
 * received through EMClient. After the chat screen is destroyed, a further received message must
 * appear in the conversation list as the latest text with an unread count, and tapping that row
 * must open the chat for the same user.
 */
package com.valrania.yxmclient.action.chat.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.organization.activity.DoctorDetailActivity;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ChatTest extends AppTestBase {

    /**
     * Builds a fresh row from the adapter instead of reading on-screen children, so it works
     * whether or not the row is laid out; an id missing from that row's layout makes getText
     * throw.
     */
    private static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void chatsWithTheDoctorsHospitalAndListsTheConversation() {
        loginAs("13800138000", "123456");
        Intent intent = new Intent();
        intent.putExtra("recordId", "1");
        DoctorDetailActivity doctor = launch(DoctorDetailActivity.class, intent);
        click(doctor, R.id.ll_chat);
        Intent chatIntent = nextStarted(doctor);
        assertEquals(ChatActivity.class.getName(), chatIntent.getComponent().getClassName());
        // The chat goes to this id, while the title checked below is a hospital's name, not the
        // doctor's.
        assertEquals("yxm4", chatIntent.getStringExtra("userId"));

        // setup() runs create, start and resume, so the screen is live when messages arrive.
        ActivityController<ChatActivity> chatController = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup();
        ChatActivity chat = chatController.get();
        assertEquals("广州丽颜医疗美容医院", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        // An empty send must only raise the toast: after the real send the list holds exactly one
        // message.
        click(chat, R.id.tv_send);
        assertEquals("消息不能为空哦", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.et_message)).setText("请问光子嫩肤多少钱？");
        click(chat, R.id.tv_send);
        ListView messages = (ListView) chat.findViewById(R.id.lv_message);
        assertEquals(1, messages.getAdapter().getCount());
        assertEquals("请问光子嫩肤多少钱？", rowText(messages, 0, R.id.tv_right_content));
        // A successful send also clears the field.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_message)).getText().toString());

        // the hospital answers while the chat is open: shown at once and read
        EMClient.getInstance().chatManager().receiveTxtMessage("yxm4", "您好，本月体验价680元");
        // Lets the delivered message reach the open screen before the count is read.
        settle();
        assertEquals(2, messages.getAdapter().getCount());
        assertEquals("您好，本月体验价680元", rowText(messages, 1, R.id.tv_left_content));
        // With the chat screen destroyed, the next message arrives while no chat is open.
        chatController.pause().stop().destroy();

        // a second answer after the chat was left stays unread in the list
        EMClient.getInstance().chatManager().receiveTxtMessage("yxm4", "可以先来面诊");
        settle();
        ConversationListActivity list = launch(ConversationListActivity.class, null);
        assertEquals("消息", text(list, R.id.tv_title));
        ListView conversations = (ListView) list.findViewById(R.id.lv_conversation);
        assertEquals("广州丽颜医疗美容医院", rowText(conversations, 0, R.id.tv_name));
        assertEquals("可以先来面诊", rowText(conversations, 0, R.id.tv_message));
        // Only the message received after leaving is counted; the one received while the chat was
        // open is not.
        assertEquals("1", rowText(conversations, 0, R.id.tv_unread));
        // A null view is enough, since performItemClick hands position 0 to the list's item click
        // listener, which starts the chat.
        conversations.performItemClick(null, 0, 0);
        Intent opened = nextStarted(list);
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("yxm4", opened.getStringExtra("userId"));
    }
}
