/*
 * Covers two activity pages. A tap on the home banner's first page starts ActiveDetailActivity,
 * whose web view loads the detail URL for that activity's id. NewActiveDetailActivity is launched
 * straight from a built intent: it enrolls a logged-in user once, takes a comment and refuses to
 * enroll anyone in an activity that has ended.
 */
package com.valrania.yxmclient.action.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Activity pages: the home banner's activity opens its page; the activity page with comments
 * and enrolling (NewActiveDetailActivity, which nothing in the app opens) enrolls once and takes
 * comments.
 */
public class ActiveDetailActivityTest extends AppTestBase {

    @Test
    public void bannerOpensTheActivityPage() {
        HomeActivity home = launch(HomeActivity.class, null);
        RecyclerView banner = home.findViewById(R.id.rv_home_banner);
        // The banner's first row wraps a ViewPager, and its first page is the one tapped.
        ViewGroup pages = (ViewPager) ((ViewGroup) row(banner, 0).findViewById(R.id.top_banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent intent = nextStarted(home);
        assertEquals("1", intent.getStringExtra("id"));
        ActiveDetailActivity page = launch(ActiveDetailActivity.class, intent);
        // The id from the intent is appended to the detail address.
        assertEquals("https://admin.shop.example/index.php?r=activitys/detail&&id=1",
                shadowOf((WebView) page.findViewById(R.id.wv_ad)).getLastLoadedUrl());
    }

    @Test
    public void enrollOnceAndComment() {
        loginAs("13800138000", "123456");
        Intent intent = new Intent();
        intent.putExtra("id", "1");
        intent.putExtra("clickUrl", "https://admin.shop.example/index.php?r=activitys/detail&&id=");
        intent.putExtra("appendType", "0");
        NewActiveDetailActivity page = launch(NewActiveDetailActivity.class, intent);
        // The shown count comes from the enrolments loaded for activity 1.
        assertEquals("报名人数已达1人", ((TextView) page.findViewById(R.id.enroll_count)).getText().toString());

        click(page, R.id.txt_apply);
        assertEquals("恭喜您报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals("报名人数已达2人", ((TextView) page.findViewById(R.id.enroll_count)).getText().toString());
        // Enrolling also updates applyNum on the activity's record in the store, which differs
        // from the count the page shows.
        assertEquals("129", server.getStore().find("activities", "1").get("applyNum").getAsString());
        // A second tap is refused with a toast and enrolls nothing more.
        click(page, R.id.txt_apply);
        assertEquals("您已报名成功啦~", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.comment_view).findViewById(R.id.et_comment)).setText("已报名，期待！");
        click(page, R.id.tv_comment_submit);
        ListView comments = page.findViewById(R.id.lv_comment);
        assertEquals("1", server.getStore().findBy("freeComments", "commentContent", "已报名，期待！").get("objectId").getAsString());
        // Footer views are left out so that only comment rows are counted: the one loaded and the
        // one just posted.
        assertEquals(2, comments.getAdapter().getCount() - comments.getFooterViewsCount());

        // an activity that is over takes no one
        Intent over = new Intent(intent);
        over.putExtra("id", "2");
        NewActiveDetailActivity ended = launch(NewActiveDetailActivity.class, over);
        click(ended, R.id.txt_apply);
        assertEquals("该活动已结束哦~", ShadowToast.getTextOfLatestToast());
    }
}
