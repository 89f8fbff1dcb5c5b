/*
 * Opens the message centre from the personal tab as a logged-in user and checks it page by page:
 * the unread badges, the comment page with a reply written from the comment detail screen, and the
 * notice page. The detail screen is launched by hand with the intent that the comment click
 * started. The stored reply and the read flag are then checked in the store. The page helper finds
 * each page's view by its fragment class.
 */
package com.valrania.yxmclient.action.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.chat.fragment.ConversationListFragment;
import com.valrania.yxmclient.action.home.fragment.NotifyMessageFragment1;
import com.valrania.yxmclient.action.personal.activity.ZhuyeWoActivity;
import com.valrania.yxmclient.action.personal.fragment.NoticeFragment;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;

/**
 * 我的消息 from the personal tab: unread counts, a comment on the user's diary answered from its
 * detail page, and a notice marked as read when opened.
 */
public class NotifyMessageActivityTest extends AppTestBase {

    @Test
    public void commentsRepliesAndNotices() {
        loginAs("13800138000", "123456");
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.rb_5);
        // Fragment 4 of the home screen is the personal tab selected by rb_5; its ll_notify row
        // opens the message centre.
        home.getSupportFragmentManager().getFragments().get(4).getView().findViewById(R.id.ll_notify).performClick();
        NotifyMessageActivity messages = launchNext(home, NotifyMessageActivity.class);
        assertEquals("1", text(messages, R.id.tv_count_comment));
        assertEquals("1", text(messages, R.id.tv_count_writeback));
        // The badges read 1 unread comment, 1 unread reply and 2 unread notices.
        assertEquals("2", text(messages, R.id.tv_count_notice));
        // The conversation page carries no title bar of its own.
        assertNull(page(messages, ConversationListFragment.class).findViewById(R.id.tv_title));

        RecyclerView comments = page(messages, NotifyMessageFragment1.class).findViewById(R.id.rv_collect_list);
        View comment = row(comments, 0);
        assertEquals("安静的猫评论了您：恢复得真好，请问做了几次呀？", ((TextView) comment.findViewById(R.id.notify_content)).getText().toString());
        comment.performClick();
        // Opening the comment hides its badge at once, before the detail screen exists.
        assertEquals(View.GONE, messages.findViewById(R.id.tv_count_comment).getVisibility());
        Intent intent = nextStarted(messages);
        // The started intent is replayed into a real launch so that the reply can be typed.
        NotifyMessageDetailActivity detail = launch(NotifyMessageDetailActivity.class, intent);
        assertEquals("评论详情", text(detail, R.id.tv_title));
        ((EditText) detail.findViewById(R.id.et_comment)).setText("做了一次，下个月再做第二次");
        click(detail, R.id.tv_comment_submit);
        // Submitting adds the reply to the detail screen's own list.
        assertEquals(1, ((ListView) detail.findViewById(R.id.wlv_message)).getCount());
        JsonObject reply = server.getStore().findBy("diaryWritebacks", "commentId", "1");
        // The stored reply is prefixed with 回复 and the commenter's name, and it goes to the
        // commenter, user 3.
        assertEquals("回复 安静的猫：做了一次，下个月再做第二次", reply.get("content").getAsString());
        assertEquals("3", reply.get("receiverId").getAsString());

        // opening the follow notice shows the follower and counts it as read
        ListView notices = page(messages, NoticeFragment.class).findViewById(R.id.notice_list);
        assertEquals(3, notices.getCount());
        // Position 1 of the three notices is the follow notice; settle() runs before the badge and
        // the store are checked.
        shadowOf(notices).performItemClick(1);
        settle();
        Intent follower = nextStarted(messages);
        assertEquals(ZhuyeWoActivity.class.getName(), follower.getComponent().getClassName());
        assertEquals("3", follower.getStringExtra("userId"));
        // The notice badge drops from 2 to 1, matching the readed flag on notification 1.
        assertEquals("1", text(messages, R.id.tv_count_notice));
        assertEquals("1", server.getStore().find("notifications", "1").get("readed").getAsString());
    }

    /**
     * Returns the view of the first fragment whose class is exactly type, so a subclass does not
     * match; a missing page fails with an AssertionError naming it.
     */
    private static View page(NotifyMessageActivity messages, Class<? extends Fragment> type) {
        for (Fragment fragment : messages.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == type) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
