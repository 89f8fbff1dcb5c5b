/*
 * Drives the group screens and checks both what the views show and what the test server's store
 * records. Both tests first log in as the same user. The first test adds CommunityFragment to
 * HomeActivity by hand and follows a group. It then launches the intent a group row starts as
 * GroupDetailActivity, re-sorts and pages its posts, unfollows and refollows a post's author, and
 * checks the intent a card row starts. The second test opens CardDetailActivity on card 1 and
 * walks through comment, reply, like and share, reading counts back from both the screen and the
 * store.
 */
package com.valrania.yxmclient.action.piyouhui.fragment;

import static com.valrania.yxmclient.action.piyouhui.fragment.CirclesTest.list;
import static com.valrania.yxmclient.action.piyouhui.fragment.CirclesTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.HomeActivity;
import com.valrania.yxmclient.action.piyouhui.activity.CardDetailActivity;
import com.valrania.yxmclient.action.piyouhui.activity.GroupDetailActivity;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.view.HorizontalListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.CycleRoutes;
import server.Store;

/**
 * The groups: CommunityFragment (hosted by HomeActivity as its tabs are) lists all groups and
 * follows one; GroupDetailActivity sorts a group's posts three ways and pages; CardDetailActivity
 * comments, replies, likes and shares.
 */
public class GroupsTest extends AppTestBase {

    @Test
    public void followGroupAndSortItsPosts() {
        loginAs("13800138000", "123456");
        HomeActivity home = launch(HomeActivity.class, null);
        CommunityFragment community = CommunityFragment.newInstance();
        // The fragment is added hidden and then shown in a second commitNow, so it goes through a
        // hide-then-show change, and settle() runs before any list is read.
        home.getSupportFragmentManager().beginTransaction().add(R.id.content, community).hide(community).commitNow();
        home.getSupportFragmentManager().beginTransaction().show(community).commitNow();
        settle();
        ListView groups = (ListView) home.findViewById(R.id.lv_group);
        HorizontalListView followed = (HorizontalListView) home.findViewById(R.id.atten_group_list);
        // Four groups in all, two of them already followed before the click below.
        assertEquals(4, groups.getCount());
        assertEquals(2, followed.getAdapter().getCount());

        View row = row(groups, 2);
        assertEquals("玻尿酸圈", ((TextView) row.findViewById(R.id.group_name)).getText().toString());
        assertEquals("+ 关注", ((TextView) row.findViewById(R.id.attention_to_group)).getText().toString());
        row.findViewById(R.id.attention_to_group).performClick();
        settle();
        // Following adds the group to the followed strip (2 becomes 3) and flips the row's button
        // text; the store check confirms the follow was written for user 1, not only shown.
        assertEquals(3, followed.getAdapter().getCount());
        assertEquals("取消关注", ((TextView) row(groups, 2).findViewById(R.id.attention_to_group)).getText().toString());
        assertTrue(server.getStore().filter("attentions", "userId", "1").toString().contains("\"type\":\"4\",\"objectId\":\"3\""));

        // Clicking list position 1 records a start of GroupDetailActivity with groupId "2"; that
        // intent is then launched explicitly.
        groups.performItemClick(row(groups, 1), 1, 0);
        Intent next = nextStarted(home);
        assertEquals("2", next.getStringExtra("groupId"));
        GroupDetailActivity group = launch(GroupDetailActivity.class, next);
        assertEquals("皮肤管理圈", ((TextView) group.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("3个话题", ((TextView) group.findViewById(R.id.group_num)).getText().toString());
        // hot: most viewed first; cream: most liked first; news: newest first
        assertEquals(list("6", "4", "3"), cards(group));
        click(group, R.id.cream);
        assertEquals(list("4", "3", "6"), cards(group));
        click(group, R.id.news);
        assertEquals(list("3", "4", "6"), cards(group));
        // With all three posts already shown, loading more gives the no-more-data toast and leaves
        // the order unchanged.
        group.onLoadMore();
        settle();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(list("3", "4", "6"), cards(group));

        // 王丽华's post: unfollow her from the card, then follow her again
        ListView lvCards = (ListView) group.findViewById(R.id.lv_cards);
        TextView follow = (TextView) row(lvCards, 2).findViewById(R.id.card_atten);
        assertEquals("已关注", follow.getText().toString());
        // Two clicks on the same TextView: the first unfollows, the second follows again, and the
        // store check below confirms the final followed state.
        follow.performClick();
        settle();
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        follow.performClick();
        settle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(CycleRoutes.isFollowing(server.getStore(), "1", "0", "6"));

        // cards() reads from position 1, so list position 2 is the second id of [3, 4, 6] in the
        // news order, which is why the started intent carries cardId "4".
        lvCards.performItemClick(row(lvCards, 2), 2, 0);
        next = nextStarted(group);
        assertEquals(CardDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("cardId"));
    }

    @Test
    public void commentReplyLikeAndShareOnPost() {
        loginAs("13800138000", "123456");
        Intent intent = new Intent();
        intent.putExtra("cardId", "1");
        CardDetailActivity card = launch(CardDetailActivity.class, intent);
        ListView comments = (ListView) card.findViewById(R.id.lv_comment);
        EditText input = (EditText) card.findViewById(R.id.et_comment);
        // Row 1 is the first comment; its texts hold both the comment and a nested reply line.
        List<String> shown = texts(row(comments, 1));
        assertTrue(shown.contains("好自然呀！请问肿了多久才消的？"));
        assertTrue(shown.toString().contains("安静的猫 回复  桃子酱：大概两周就看不出来了"));

        // Submitting with an empty box only toasts; the text is set afterwards.
        click(card, R.id.tv_comment_submit);
        assertEquals("评论不能为空哦", ShadowToast.getTextOfLatestToast());
        input.setText("恢复得好快，羡慕！");
        click(card, R.id.tv_comment_submit);
        // The new comment raises commentNum in the store and the count on screen to 2, and it
        // becomes row 1, pushing the earlier comment to row 2.
        assertEquals("2", Store.str(server.getStore().find("moods", "1"), "commentNum"));
        assertEquals("2", ((TextView) card.findViewById(R.id.comment_count)).getText().toString());
        assertEquals("恢复得好快，羡慕！", ((TextView) row(comments, 1).findViewById(R.id.tv_comment_content)).getText().toString());

        // reply to 桃子酱's comment, now the second
        row(comments, 2).findViewById(R.id.tv_reply).performClick();
        // Tapping reply puts the reply target into the input hint; the next submit is stored under
        // commentId 1 as a reply rather than as a new comment.
        assertEquals("回复桃子酱", input.getHint().toString());
        input.setText("两周左右");
        click(card, R.id.tv_comment_submit);
        assertTrue(server.getStore().filter("moodWritebacks", "commentId", "1").toString().contains("回复 桃子酱：两周左右"));
        assertTrue(texts(row(comments, 2)).toString().contains("两周左右"));

        // Liking twice: the first raises the count to 37, the second is refused by toast, and the
        // store's praiseNum stays 37.
        click(card, R.id.praise_layout);
        assertEquals("点赞成功啦", ShadowToast.getTextOfLatestToast());
        assertEquals("37", ((TextView) card.findViewById(R.id.card_praise_count)).getText().toString());
        click(card, R.id.praise_layout);
        assertEquals("已经赞过啦", ShadowToast.getTextOfLatestToast());
        assertEquals("37", Store.str(server.getStore().find("moods", "1"), "praiseNum"));

        click(card, R.id.iv_title_right);
        assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the moodId of each card in list order, from position 1 to the end; position 0 is
     * skipped, so a list with nothing past it yields an empty list.
     */
    private static List<String> cards(GroupDetailActivity group) {
        List<String> ids = new ArrayList<>();
        ListView lvCards = (ListView) group.findViewById(R.id.lv_cards);
        for (int i = 1; i < lvCards.getCount(); i++) {
            ids.add(((com.valrania.yxmclient.action.piyouhui.model.CardBean) lvCards.getItemAtPosition(i)).moodId);
        }
        return ids;
    }

}
