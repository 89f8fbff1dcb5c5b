/*
 * Drives the follow, fan and personal-page screens under Robolectric against the stub server that
 * AppTestBase shares, logging in first and then checking both the rendered rows and the server
 * store's records. page clicks a tab header and then fetches that pager page's list by the tag the
 * fragment pager adapter gives it. forUser builds the launch intent that carries userId. follows
 * scans the store's attentions to tell whether one user follows another. Each test changes the
 * store through UI clicks and then reads the store directly, so store checks come after settle()
 * or a click has run the request.
 */
package com.valrania.yxmclient.action.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.chat.activity.ChatActivity;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Store;

public class FollowsTest extends AppTestBase {

    /**
     * The tag is the FragmentPagerAdapter form, pager view id plus position. The tab is clicked
     * first so that page is current and its fragment exists; otherwise findFragmentByTag can
     * return null and getView would throw.
     */
    private static RecyclerView page(PersonalAttentionActivity follows, int tab, int position) {
        click(follows, tab);
        return (RecyclerView) follows.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.content_viewpager + ":" + position)
                .getView().findViewById(R.id.rv_collect_list);
    }

    private static Intent forUser(String userId) {
        Intent intent = new Intent();
        intent.putExtra("userId", userId);
        return intent;
    }

    /**
     * Returns true on the first attention record of userId whose type is "0" and whose objectId
     * matches. Records of any other type with the same objectId are ignored, and a user with no
     * records gives false.
     */
    private static boolean follows(String userId, String objectId) {
        for (JsonObject attention : server.getStore().filter("attentions", "userId", userId)) {
            if ("0".equals(Store.str(attention, "type")) && objectId.equals(Store.str(attention, "objectId"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void listsFollowedUsersDoctorsAndHospitalsAndUnfollows() {
        // The logged-in account has userId "1", the same id passed in forUser below, so the screen
        // treats the list as the user's own: the title is 我的关注 and user rows show 已关注.
        loginAs("13800138000", "123456");
        PersonalAttentionActivity mine = launch(PersonalAttentionActivity.class, forUser("1"));
        assertEquals("我的关注", text(mine.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView users = page(mine, R.id.tv_user, 0);
        assertEquals(1, users.getAdapter().getItemCount());
        View user = row(users, 0);
        assertEquals("安静的猫", text(user, R.id.fans_name));
        assertEquals("已关注", text(user, R.id.fans_attention));
        RecyclerView doctors = page(mine, R.id.tv_doc, 1);
        assertEquals("王丽华", text(row(doctors, 0), R.id.doc_name));
        RecyclerView hospitals = page(mine, R.id.tv_hos, 2);
        assertEquals("广州丽颜医疗美容医院", text(row(hospitals, 0), R.id.hos_name));

        // For the user's own list, the doctor row's button unfollows. The test expects objectId
        // "6" to be that doctor, so the type "0" record for it must be gone afterwards.
        row(doctors, 0).findViewById(R.id.doc_attention).performClick();
        settle();
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertFalse(follows("1", "6"));

        // another user's follows, as user 1 sees them
        PersonalAttentionActivity theirs = launch(PersonalAttentionActivity.class, forUser("3"));
        // Viewing user 3's follows changes the title. User rows hide the follow button (GONE), and
        // a doctor user 1 does not follow shows +关注 instead of 已关注.
        assertEquals("关注", text(theirs.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView theirUsers = page(theirs, R.id.tv_user, 0);
        assertEquals(1, theirUsers.getAdapter().getItemCount());
        assertEquals(View.GONE, row(theirUsers, 0).findViewById(R.id.fans_attention).getVisibility());
        View theirDoctor = row(page(theirs, R.id.tv_doc, 1), 0);
        assertEquals("陈志明", text(theirDoctor, R.id.doc_name));
        assertEquals("+关注", text(theirDoctor, R.id.doc_attention));
    }

    @Test
    public void fansLeadToAUsersPageToFollowAndChat() {
        loginAs("13800138000", "123456");
        FansActivity fans = launch(FansActivity.class, forUser("1"));
        assertEquals("我的粉丝", text(fans.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView list = (RecyclerView) fans.findViewById(R.id.rv_fans_list);
        // Two fans. The second is not followed back, so its button reads +关注, and clicking its row
        // opens that fan's personal page.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("安静的猫", text(row(list, 0), R.id.fans_name));
        assertEquals("桃子酱", text(row(list, 1), R.id.fans_name));
        assertEquals("+关注", text(row(list, 1), R.id.fans_attention));
        row(list, 1).performClick();

        ZhuyeWoActivity page = launchNext(fans, ZhuyeWoActivity.class);
        assertEquals("桃子酱", text(page.getWindow().getDecorView(), R.id.tv_username));
        assertEquals("+关注", text(page.getWindow().getDecorView(), R.id.tv_attention_status));
        assertEquals("粉丝  0", text(page.getWindow().getDecorView(), R.id.tv_fans));
        click(page, R.id.tv_diary);
        ListView entries = (ListView) page.findViewById(R.id.lv_diary_card);
        // The diary list holds one leading row plus one row per store diary of user 2. Counting
        // from the store keeps the check correct if the fixture diaries change.
        assertEquals(1 + server.getStore().filter("diaries", "userId", "2").size(), entries.getAdapter().getCount());
        // Following from the page flips the label to 已关注 and must add a type "0" attention from
        // user 1 to user 2.
        click(page, R.id.tv_attention_status);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", text(page.getWindow().getDecorView(), R.id.tv_attention_status));
        assertTrue(follows("1", "2"));

        // The chat screen has to be started with the viewed user's id, "2", not the logged-in
        // user's id.
        click(page, R.id.tv_chat);
        Intent chat = nextStarted(page);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra("userId"));
    }

    @Test
    public void ownPageShowsOwnArticlesDiariesAndPosts() {
        loginAs("13800138000", "123456");
        Intent intent = forUser("1");
        // With isFromMySelf set, the follow-and-chat bar is hidden. The 暂时没有资讯 toast is expected
        // straight after launch, because user 1 has no articles on the first tab.
        intent.putExtra("isFromMySelf", true);
        ZhuyeWoActivity page = launch(ZhuyeWoActivity.class, intent);
        assertEquals(View.GONE, page.findViewById(R.id.ll_att_chat).getVisibility());
        assertEquals("暂时没有资讯", ShadowToast.getTextOfLatestToast());
        ListView entries = (ListView) page.findViewById(R.id.lv_diary_card);
        click(page, R.id.tv_diary);
        assertEquals(1 + server.getStore().filter("diaries", "userId", "1").size(), entries.getAdapter().getCount());
        // tv_tiezi reuses the same ListView for posts, which are counted from the store's "moods"
        // collection plus the leading row.
        click(page, R.id.tv_tiezi);
        assertEquals(1 + server.getStore().filter("moods", "userId", "1").size(), entries.getAdapter().getCount());
    }
}
