/*
 * Drives the free-trial screens end to end against the stub server's store, logging in first where
 * an action needs a user. Each test starts at the trial list, taps a row to reach the detail
 * screen and then checks both what the screens show and what was written to the store. The first
 * two tests reply to the same comment, and the second removes what it added. The last test
 * shortens one trial's end time in the store just long enough for the list to load it. It then
 * advances the main looper past that time.
 */
package com.valrania.yxmclient.action.freeActivity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.activity.OrderListActivity;
import com.valrania.yxmclient.action.personal.activity.PersonalAddressActivity;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 免费试用: the list with its count-downs -> a trial's detail (comment, winners, related goods,
 * share then apply) -> the winners list; a cosmetics trial applies for a chosen address.
 */
public class FreeTrialTest extends AppTestBase {

    @Test
    public void listDetailCommentApplyAndWinners() throws Exception {
        // Commenting, liking and applying below are done as user 1, which the store checks confirm
        // through the userId fields.
        loginAs("13800138000", "123456");
        FreeTryActivity list = launch(FreeTryActivity.class, null);
        ListView trials = list.findViewById(R.id.lv_active);
        // The list has a header row at adapter position 0, so four trials give five adapter items.
        assertEquals(4, trials.getAdapter().getCount() - 1);
        View running = listRow(trials, 1);
        assertEquals("免费体验：小气泡深层清洁", text(running, R.id.active_name));
        assertEquals("距离结束还剩", text(running, R.id.txt_title));
        // Whole days left until the trial ends, worked out from the real clock so the expectation
        // stays right on any day before the end. The division truncates: 3 days and 23 hours left
        // gives 3.
        long days = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2030-06-20 10:00:00").getTime()
                - System.currentTimeMillis()) / 86400000L;
        assertEquals(String.valueOf(days), text(running, R.id.txt_day));
        // Adapter position 3 is a trial that has not started yet, so its title counts down to the
        // start rather than the end.
        assertEquals("距离开始还剩", text(trials.getAdapter().getView(3, null, trials), R.id.txt_title));

        // Position 1 is the first trial, because position 0 is the header.
        shadowOf(trials).performItemClick(1);
        SpecialDetailActivity detail = launchNext(list, SpecialDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.rv_home_list);
        assertEquals("【小气泡 深层清洁】清理毛孔污垢与黑头，温和不刺激", text(item(rows, 1), R.id.txt_goodsname));
        assertEquals("安静的猫", text(item(rows, 4), R.id.higher_name));
        assertEquals("【光子嫩肤 全面部】改善肤色暗沉，淡化细纹和红血丝", text(item(rows, 7), R.id.tv_project_name));
        item(rows, 7).performClick();
        // Tapping the related project row starts a screen for goods 1.
        assertEquals("1", nextStarted(detail).getStringExtra("goodsId"));
        assertEquals("鼻翼黑头好多，求中奖！", text(item(rows, 11), R.id.tv_comment_content));

        // txt_pl opens the comment box. Submitting it empty only shows a toast.
        click(detail, R.id.txt_pl);
        click(detail, R.id.tv_comment_submit);
        assertEquals("评论不能为空哦", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_comment)).setText("想试试，求中！");
        click(detail, R.id.tv_comment_submit);
        // The new comment is stored under id 3, with the logged-in user as its author.
        JsonObject comment = server.getStore().find("freeComments", "3");
        assertEquals("想试试，求中！", comment.get("commentContent").getAsString());
        assertEquals("1", comment.get("userId").getAsString());
        // The new comment is added as the last row of the detail list.
        int mine = rows.getAdapter().getItemCount() - 1;
        assertEquals("想试试，求中！", text(item(rows, mine), R.id.tv_comment_content));

        // like another's comment once, reply to it, delete one's own
        item(rows, 11).findViewById(R.id.support_comment).performClick();
        // settle lets the like request finish before the toast is read.
        settle();
        assertEquals("评论赞成功~~", ShadowToast.getTextOfLatestToast());
        // A second like on the same comment is refused, not counted again.
        item(rows, 11).findViewById(R.id.support_comment).performClick();
        settle();
        assertEquals("您已经赞过该评论啦~", ShadowToast.getTextOfLatestToast());
        // Replying targets this comment's author, so the stored reply text is prefixed with "回复
        // 桃子酱：".
        item(rows, 11).findViewById(R.id.tv_reply).performClick();
        ((EditText) detail.findViewById(R.id.et_comment)).setText("小气泡清黑头很有效");
        click(detail, R.id.tv_comment_submit);
        assertEquals("回复 桃子酱：小气泡清黑头很有效", server.getStore().find("freeWritebacks", "1").get("content").getAsString());
        item(rows, mine).findViewById(R.id.comment_delete).performClick();
        confirmDialog();
        assertEquals("评论删除成功~~", ShadowToast.getTextOfLatestToast());
        // Deleting after the dialog is confirmed removes the comment from the store, so find
        // returns null.
        assertEquals(null, server.getStore().find("freeComments", "3"));

        // Row 5 holds the link to all winners.
        item(rows, 5).findViewById(R.id.txt_morewinner).performClick();
        AllWinnerActivity winners = launchNext(detail, AllWinnerActivity.class);
        RecyclerView winnerList = winners.findViewById(R.id.rv_home_list);
        assertEquals(1, winnerList.getAdapter().getItemCount());
        assertEquals("安静的猫", text(item(winnerList, 0), R.id.higher_name));

        // the first tap shares, the second applies and opens the order list, a third finds it applied
        click(detail, R.id.txt_applysucces);
        assertEquals("分享成功~", ShadowToast.getTextOfLatestToast());
        assertEquals("申请成功请点击", text(detail, R.id.txt_applysucces));
        click(detail, R.id.txt_applysucces);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // Two orders for trial 1 after applying. The same count after the third tap at the end
        // shows that tap adds none and only opens the order list.
        assertEquals(2, server.getStore().filter("orders", "freeActivityId", "1").size());
        OrderListActivity orders = launchNext(detail, OrderListActivity.class);
        // Row 0 of the order list is the newest order, here the one for this trial.
        View newest = row((RecyclerView) orders.findViewById(R.id.rv_order_list), 0);
        assertEquals("【小气泡 深层清洁】清理毛孔污垢与黑头，温和不刺激", text(newest, R.id.order_name));
        click(detail, R.id.txt_applysucces);
        launchNext(detail, OrderListActivity.class);
        assertEquals(2, server.getStore().filter("orders", "freeActivityId", "1").size());
    }

    @Test
    public void commentAfterAReplyIsPostedAsAComment() {
        loginAs("13800138000", "123456");
        Store store = server.getStore();
        // The count of replies on comment 2, the comment shown at row 11, taken before this run
        // adds one.
        int replies = store.filter("freeWritebacks", "commentId", "2").size();
        FreeTryActivity list = launch(FreeTryActivity.class, null);
        shadowOf((ListView) list.findViewById(R.id.lv_active)).performItemClick(1);
        SpecialDetailActivity detail = launchNext(list, SpecialDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.rv_home_list);
        item(rows, 11).findViewById(R.id.tv_reply).performClick();
        ((EditText) detail.findViewById(R.id.et_comment)).setText("清完黑头记得补水");
        click(detail, R.id.tv_comment_submit);
        // Backing out of the reply and reopening the box through txt_pl must drop the reply
        // target. The second text has to be stored as a comment, and the reply count rises by
        // exactly one.
        click(detail, R.id.img_back);
        click(detail, R.id.txt_pl);
        ((EditText) detail.findViewById(R.id.et_comment)).setText("也想体验一次");
        click(detail, R.id.tv_comment_submit);
        assertEquals(replies + 1, store.filter("freeWritebacks", "commentId", "2").size());
        JsonObject comment = store.findBy("freeComments", "commentContent", "也想体验一次");
        assertEquals("1", Store.str(comment, "userId"));
        // Removes the comment and the reply this test added, leaving the store's comment tables as
        // they were.
        store.delete("freeComments", Store.str(comment, "id"));
        store.delete("freeWritebacks", Store.str(store.findBy("freeWritebacks", "content", "回复 桃子酱：清完黑头记得补水"), "id"));
    }

    @Test
    public void cosmeticTrialSharesThenAppliesForTheChosenAddress() {
        loginAs("13800138000", "123456");
        FreeTryActivity list = launch(FreeTryActivity.class, null);
        // Position 4 is the cosmetics trial, which asks for an address when applying.
        shadowOf((ListView) list.findViewById(R.id.lv_active)).performItemClick(4);
        SpecialDetailActivity detail = launchNext(list, SpecialDetailActivity.class);
        click(detail, R.id.txt_applysucces);
        assertEquals("分享成功~", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.txt_applysucces);
        // The second tap starts the address picker, which is launched with the same intent.
        Intent pick = nextStarted(detail);
        PersonalAddressActivity addresses = launch(PersonalAddressActivity.class, pick);
        row((RecyclerView) addresses.findViewById(R.id.rv_address_list), 1).performClick();
        // Hands the picker's result back to the detail screen, as if the picker had finished. The
        // screen then applies using that address.
        shadowOf(detail).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        settle();
        assertEquals("免费美妆申请成功啦~", ShadowToast.getTextOfLatestToast());
        assertEquals("申请成功", text(detail, R.id.txt_applysucces));
        JsonObject order = server.getStore().filter("orders", "freeActivityId", "4").get(0);
        assertEquals("1", order.get("userId").getAsString());
        // Picking row 1 applies with address 2, whose text is copied into the order.
        assertEquals(Store.str(server.getStore().find("addresses", "2"), "address"), order.get("address").getAsString());
    }

    @Test
    public void countDownEndsAndEndedTrialCannotBeApplied() {
        // Trial 1's end time is set to one minute from now only while the list loads. It is then
        // put back, so the list counts down to the shortened time.
        JsonObject trial = server.getStore().find("freeActivities", "1");
        String end = trial.get("offshelfTime").getAsString();
        trial.addProperty("offshelfTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 60000)));
        FreeTryActivity list = launch(FreeTryActivity.class, null);
        trial.addProperty("offshelfTime", end);
        ListView trials = list.findViewById(R.id.lv_active);
        View running = listRow(trials, 1);
        // Running the main looper 61 seconds carries the count-down past the end, and the time
        // block is hidden.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(View.GONE, running.findViewById(R.id.lin_time).getVisibility());
        running.findViewById(R.id.txt_title).performClick();
        Intent ended = nextStarted(list);
        // The ended row's title starts a screen with proId 3 and proType 2.
        assertEquals("3", ended.getStringExtra("proId"));
        assertEquals(2, ended.getIntExtra("proType", 0));

        // the ended cosmetic trial shows its two winners and takes no application
        shadowOf(trials).performItemClick(2);
        SpecialDetailActivity detail = launchNext(list, SpecialDetailActivity.class);
        TextView apply = detail.findViewById(R.id.txt_applysucces);
        assertEquals("活动已结束", apply.getText().toString());
        assertFalse(apply.isEnabled());
        RecyclerView rows = detail.findViewById(R.id.rv_home_list);
        assertEquals("桃子酱", text(item(rows, 4), R.id.higher_name));
        assertEquals("安静的猫", text(item(rows, 5), R.id.higher_name));
    }

    /**
     * The row at position (the header is 0) as the list lays it out.
     */
    private static View listRow(ListView list, int position) {
        // A ListView makes no child views until it is measured and laid out. The 1080 by 4000 size
        // is tall enough for the rows used here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        settle();
        // getChildAt counts from the first visible row, so the adapter position is offset by it.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static View item(RecyclerView list, int position) {
        // Scrolling first makes the RecyclerView bind the row at that position before it is looked
        // up.
        list.scrollToPosition(position);
        return row(list, position);
    }
}
