/*
 * Follows one article from the home feed through its detail screen as logged-in user 1. Opening it
 * raises its browse count, a like is taken once, an empty comment is refused, and a comment and a
 * collect are written to the store. A new HomeActivity then starts its feed with the most read
 * article from the channel that was read.
 */
package com.valrania.yxmclient.action.home.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

/**
 * An article opened from the home feed: its author and counts, its comments, liking,
 * commenting and collecting it as a logged-in user, and its channel recommended on the next start.
 */
public class InformationDetailActivityTest extends AppTestBase {

    @Test
    public void readLikeCommentAndCollect() {
        loginAs("13800138000", "123456");
        HomeActivity home = launch(HomeActivity.class, null);
        // The home tab is the activity's first fragment, and its first child fragment holds the
        // feed list.
        Fragment homeTab = home.getSupportFragmentManager().getFragments().get(0);
        RecyclerView feed = homeTab.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_home_list);
        // Row 1 of the feed is article 1.
        row(feed, 1).performClick();
        Intent intent = nextStarted(home);
        assertEquals("1", intent.getStringExtra("id"));
        InformationDetailActivity detail = launch(InformationDetailActivity.class, intent);
        assertEquals("王丽华", text(detail, R.id.info_name));
        // Opening the article raises its browse count in the store.
        assertEquals("1521", server.getStore().find("informations", "1").get("browseNum").getAsString());
        ListView comments = detail.findViewById(R.id.lv_comment);
        assertEquals(2, comments.getCount());

        click(detail, R.id.praise_layout);
        assertEquals("点赞成功啦", ShadowToast.getTextOfLatestToast());
        // A like raises the article's praiseNum, and a second like is refused.
        assertEquals("87", server.getStore().find("informations", "1").get("praiseNum").getAsString());
        click(detail, R.id.praise_layout);
        assertEquals("已经赞过啦", ShadowToast.getTextOfLatestToast());

        click(detail, R.id.tv_comment_submit);
        assertEquals("评论不能为空哦", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_comment)).setText("讲得很清楚，收藏了");
        click(detail, R.id.tv_comment_submit);
        // The new comment adds a row to the list, while the comment_count view reads 2.
        assertEquals(3, comments.getCount());
        JsonObject comment = server.getStore().findBy("informationComments", "commentContent", "讲得很清楚，收藏了");
        assertEquals("1", comment.get("userId").getAsString());
        assertEquals("2", text(detail, R.id.comment_count));

        click(detail, R.id.iv_title_right1);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Exactly one collect by user 1, of type 2, for object 1.
        assertEquals(1, server.getStore().filter("collects", new Predicate<JsonObject>() {
            @Override
            public boolean test(JsonObject collect) {
                return "1".equals(collect.get("userId").getAsString()) && "2".equals(collect.get("type").getAsString())
                        && "1".equals(collect.get("objectId").getAsString());
            }
        }).size());

        // what was read is remembered: the next start puts its channel's most read article first
        HomeActivity again = launch(HomeActivity.class, null);
        Fragment tab = again.getSupportFragmentManager().getFragments().get(0);
        RecyclerView recommended = tab.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_home_list);
        // The next start shows seven feed items, led by the article chosen from the read article's
        // channel.
        assertEquals(7, recommended.getAdapter().getItemCount());
        assertEquals("光子嫩肤前后要注意什么？医生一次讲清楚", ((TextView) row(recommended, 0).findViewById(R.id.diary_content3)).getText().toString());
    }
}
