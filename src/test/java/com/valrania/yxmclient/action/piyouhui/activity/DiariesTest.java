/*
 * Robolectric tests that drive the diary screens end to end against the test server held in the
 * inherited server field. The tests read and change that server's Store directly to check what the
 * app sent. Each test logs in as a seeded account, launches a screen and follows it to the next
 * with launchNext. Results from the screens it starts are delivered by hand with receiveResult, or
 * by posting a list of photo paths on the default EventBus. Helpers write real JPEG files into the
 * cache directory for the photo steps. They also read diary entry texts out of list rows, skipping
 * the first row.
 */
package com.valrania.yxmclient.action.piyouhui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.HomeActivity;
import com.valrania.yxmclient.action.home.model.GoodsChildType;
import com.valrania.yxmclient.action.multiImageSelect.MultiImageSelectorActivity;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;
import com.valrania.yxmclient.view.wheel.WheelView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import server.Store;

/**
 * Diaries: writing one from a consumed order (photos, date wheel, projects, order), its detail,
 * adding an entry, and an entry's comments and replies.
 */
public class DiariesTest extends AppTestBase {

    @Test
    public void writeDiaryFromConsumedOrder() throws Exception {
        loginAs("13800138000", "123456");
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.rb_5);
        click(home, R.id.tv_diary);
        UpdateDiaryActivity mine = launchNext(home, UpdateDiaryActivity.class);
        // The first row of the diary list is checked for its year heading before a new diary is
        // started.
        assertEquals("2017", ((TextView) row((RecyclerView) mine.findViewById(R.id.rv_diary_list), 0)
                .findViewById(R.id.tv_diary_year)).getText().toString());
        click(mine, R.id.write_new_diary);
        WriteDiaryActivity write = launchNext(mine, WriteDiaryActivity.class);

        // Each of the three before-photo slots opens the picker in single-select mode
        // (select_count_mode 0). The chosen path list is then posted on EventBus in place of the
        // picker's own result.
        int[] slots = {R.id.diary_img1, R.id.diary_img2, R.id.diary_img3};
        for (int slot : slots) {
            click(write, slot);
            assertEquals(0, pickerIntent(write).getIntExtra("select_count_mode", -1));
            EventBus.getDefault().post(photos("before" + slot + ".jpg"));
        }

        click(write, R.id.choice_surgery_time);
        WheelView year = (WheelView) write.findViewById(R.id.year);
        // Moving the year wheel back one item sets the surgery date a year before the wheel's
        // default.
        year.setCurrentItem(year.getCurrentItem() - 1);
        click(write, R.id.time_wheel_sure);
        String surgery = ((TextView) write.findViewById(R.id.diary_surgery_time)).getText().toString();
        click(write, R.id.choice_release_time);
        // The release picker reuses the same year wheel, so moving it forward one item returns it
        // to the default year. That puts the release date a year after surgery, and the regex
        // accepts 365 or 366 days to allow for a leap year in between.
        year.setCurrentItem(year.getCurrentItem() + 1);
        click(write, R.id.time_wheel_sure);
        assertTrue(((TextView) write.findViewById(R.id.diary_issue_time)).getText().toString().matches(".*  术后36[56]天"));

        click(write, R.id.choice_project);
        // The project chooser is not launched. Its result, code 201 with a selectGoodsType list,
        // is handed straight back with the intent taken from the queue.
        Intent choice = shadowOf(write).getNextStartedActivity();
        assertEquals("write_diary", choice.getStringExtra("type"));
        ArrayList<GoodsChildType> projects = new ArrayList<>();
        projects.add(new GoodsChildType("玻尿酸"));
        projects.get(0).mbuyId = "21";
        shadowOf(write).receiveResult(choice, 201, new Intent().putExtra("selectGoodsType", projects));

        click(write, R.id.choice_order);
        // peek leaves the intent queued so launchNext can still start the order list. The peeked
        // intent is kept to route the order's result back to the writer.
        Intent orderIntent = shadowOf(write).peekNextStartedActivity();
        MyOrderListActivity orders = launchNext(write, MyOrderListActivity.class);
        RecyclerView orderList = (RecyclerView) orders.findViewById(R.id.rv_order_list);
        // Choosing the second of the two orders is refused with a toast. The first sets result
        // code 101, which is then delivered to the writer by hand.
        assertEquals(2, orderList.getAdapter().getItemCount());
        row(orderList, 1).performClick();
        assertEquals("亲,您已经选过一次了哦~", ShadowToast.getTextOfLatestToast());
        row(orderList, 0).performClick();
        assertEquals(101, shadowOf(orders).getResultCode());
        shadowOf(write).receiveResult(orderIntent, 101, shadowOf(orders).getResultIntent());
        assertEquals("【玻尿酸 丰唇】进口玻尿酸，打造自然饱满唇形", ((TextView) write.findViewById(R.id.tv_order_name)).getText().toString());

        ((EditText) write.findViewById(R.id.diary_content)).setText("丰唇当天，嘴唇有点肿，冰敷了半小时。");
        // The add cell of the after-photo grid opens the picker in multi-select mode
        // (select_count_mode 1).
        row((RecyclerView) write.findViewById(R.id.rv_pic_list), 0).findViewById(R.id.iv_pic_add).performClick();
        assertEquals(1, pickerIntent(write).getIntExtra("select_count_mode", -1));
        EventBus.getDefault().post(photos("after.jpg"));
        click(write, R.id.lay_title_right);
        assertEquals("美颜记发布成功啦~", ShadowToast.getTextOfLatestToast());

        // The stored diary is found by order 6. Its operateTime must equal the surgery date shown
        // on screen, its tag must hold the chosen project name, and preimage must hold the three
        // before photos.
        JsonObject diary = server.getStore().findBy("diaries", "orderId", "6");
        assertEquals(surgery, Store.str(diary, "operateTime"));
        assertEquals("[\"玻尿酸\"]", diary.get("tag").toString());
        assertEquals(3, diary.getAsJsonArray("preimage").size());
        // Publishing also marks order 6 with diary "1".
        assertEquals("1", Store.str(server.getStore().find("orders", "6"), "diary"));
        // After publishing, the writer starts the diary detail, which lists the single entry and
        // offers to add another.
        DiaryDetailActivity detail = launchNext(write, DiaryDetailActivity.class);
        assertEquals("共1篇美颜记", ((TextView) detail.findViewById(R.id.tv_diary_total)).getText().toString());
        assertEquals(list("丰唇当天，嘴唇有点肿，冰敷了半小时。"), contents((ListView) detail.findViewById(R.id.lv_diary)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_add_diary).getVisibility());
    }

    @Test
    public void myDiariesLoadMoreThatFailsCanBePulledAgain() {
        loginAs("13900139000", "123456");
        UpdateDiaryActivity mine = launch(UpdateDiaryActivity.class, null);
        assertEquals(1, ((RecyclerView) mine.findViewById(R.id.rv_diary_list)).getAdapter().getItemCount());
        // the server no longer knows the account when the next page is asked for
        JsonObject user = server.getStore().find("users", "3");
        // Deleting user 3 makes the server reject the next page request; the record is put back
        // only after that request has been answered.
        server.getStore().delete("users", "3");
        SwipeToLoadLayout refresh = (SwipeToLoadLayout) mine.findViewById(R.id.stl_refresh);
        // setLoadingMore(true) triggers the load-more request the way a pull by the user would.
        refresh.setLoadingMore(true);
        settle();
        server.getStore().insert("users", user);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // the spinner has stopped, so the next pull asks again
        refresh.setLoadingMore(true);
        settle();
        assertEquals("没有更多日记了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addEntryToDiaryAndTurnTheOrder() throws Exception {
        loginAs("13800138000", "123456");
        Intent intent = new Intent();
        intent.putExtra("diaryId", "1");
        // The detail screen reads which diary to show from the diaryId extra.
        DiaryDetailActivity detail = launch(DiaryDetailActivity.class, intent);
        ListView entries = (ListView) detail.findViewById(R.id.lv_diary);
        assertEquals(list("术后第一天，脸有点发热，敷了修复面膜。", "第七天，斑点结痂掉了，皮肤亮了一个度。"), contents(entries));

        click(detail, R.id.tv_add_diary);
        AddDiaryActivity add = launchNext(detail, AddDiaryActivity.class);
        // Opening and confirming the release wheel without moving it accepts its default date.
        click(add, R.id.choice_release_time);
        click(add, R.id.time_wheel_sure);
        ((EditText) add.findViewById(R.id.diary_content)).setText("一个月了，肤色均匀多了。");
        click(add, R.id.lay_title_right);
        // A submit without a photo is refused; the same submit succeeds once a photo has been
        // posted on EventBus.
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().post(photos("month.jpg"));
        click(add, R.id.lay_title_right);
        assertEquals("美颜记更新成功啦~", ShadowToast.getTextOfLatestToast());
        // Diary 1 now holds three entries: the two listed at first plus the new one.
        assertEquals(3, server.getStore().filter("diaryAdds", "diaryId", "1").size());

        // On success the add screen starts a new detail screen, so the list is looked up again
        // from that instance.
        detail = launchNext(add, DiaryDetailActivity.class);
        entries = (ListView) detail.findViewById(R.id.lv_diary);
        assertEquals("共3篇美颜记", ((TextView) detail.findViewById(R.id.tv_diary_total)).getText().toString());
        assertEquals("一个月了，肤色均匀多了。", contents(entries).get(2));
        // tv_sequence flips the order of entries, moving the newest from last place to first.
        click(detail, R.id.tv_sequence);
        assertEquals("一个月了，肤色均匀多了。", contents(entries).get(0));
    }

    @Test
    public void commentAndReplyOnDiaryEntry() {
        loginAs("13800138001", "123456");
        Intent intent = new Intent();
        intent.putExtra("diaryId", "2");
        DiaryDetailActivity detail = launch(DiaryDetailActivity.class, intent);
        ListView entries = (ListView) detail.findViewById(R.id.lv_diary);
        // Position 1 is the first entry row; row 0 holds no entry text, as contents() also
        // assumes.
        entries.performItemClick(row(entries, 1), 1, 0);
        LittleDiaryDetailActivity entry = launchNext(detail, LittleDiaryDetailActivity.class);
        ListView comments = (ListView) entry.findViewById(R.id.lv_comment);
        EditText input = (EditText) entry.findViewById(R.id.et_comment);
        assertEquals("眼型好好看，求医生联系方式~", ((TextView) row(comments, 1).findViewById(R.id.tv_comment_content)).getText().toString());

        input.setText("拆线疼吗？");
        // Submitting a comment raises both the on-screen count and the entry's stored commentNum
        // to 2.
        click(entry, R.id.tv_comment_submit);
        assertEquals("2", ((TextView) entry.findViewById(R.id.comment_count)).getText().toString());
        assertEquals("2", Store.str(server.getStore().find("diaryAdds", "3"), "commentNum"));

        // The reply button on row 2 turns the next submit into a reply. The reply is stored as a
        // writeback on comment 2, prefixed with the name of the person it answers.
        row(comments, 2).findViewById(R.id.tv_reply).performClick();
        input.setText("我也想知道");
        click(entry, R.id.tv_comment_submit);
        assertTrue(server.getStore().filter("diaryWritebacks", "commentId", "2").toString().contains("回复 小美：我也想知道"));

        click(entry, R.id.praise_to_diary);
        assertEquals("24", ((TextView) entry.findViewById(R.id.card_praise_count)).getText().toString());
        // A second praise is refused with a toast and leaves both the shown count and the stored
        // praiseNum at 24.
        click(entry, R.id.praise_to_diary);
        assertEquals("已经赞过啦", ShadowToast.getTextOfLatestToast());
        assertEquals("24", Store.str(server.getStore().find("diaryAdds", "3"), "praiseNum"));
    }

    @Test
    public void diaryNeedsPhotosDatesInOrderAndAnOrder() throws Exception {
        loginAs("13800138001", "123456");
        WriteDiaryActivity write = launch(WriteDiaryActivity.class, null);
        // The checks come in order: a submit with no before photos is refused first, and the
        // release picker will not open until a surgery date exists.
        click(write, R.id.lay_title_right);
        assertEquals("请补全术前照片", ShadowToast.getTextOfLatestToast());
        click(write, R.id.choice_release_time);
        assertEquals("请先选择手术日期", ShadowToast.getTextOfLatestToast());

        click(write, R.id.choice_surgery_time);
        click(write, R.id.time_wheel_sure);
        click(write, R.id.choice_release_time);
        WheelView year = (WheelView) write.findViewById(R.id.year);
        // Moving the release year back one puts it before the surgery date just confirmed, and
        // confirming that date is rejected.
        year.setCurrentItem(year.getCurrentItem() - 1);
        click(write, R.id.time_wheel_sure);
        assertEquals("发布日期不能早于手术日期", ShadowToast.getTextOfLatestToast());

        click(write, R.id.choice_order);
        MyOrderListActivity orders = launchNext(write, MyOrderListActivity.class);
        // For this account the order list shows its empty-state layout and message instead of
        // rows.
        assertEquals(View.VISIBLE, orders.findViewById(R.id.data_fail_lay).getVisibility());
        assertEquals("暂无已完成订单哦！", ((TextView) orders.findViewById(R.id.tv_msg)).getText().toString());
    }

    /**
     * Takes the next started intent off the queue and fails unless it targets the multi-image
     * picker, so callers can then check its mode extra.
     */
    private static Intent pickerIntent(WriteDiaryActivity write) {
        Intent intent = shadowOf(write).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Photos as the sticker screen hands them on to the screen that asked for them.
     */
    private static ArrayList<String> photos(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ArrayList<String> photos = new ArrayList<>();
        photos.add(file.getPath());
        return photos;
    }

    /**
     * Reads the diary_content text of each row from row 1 onward; row 0 holds no entry text.
     */
    private static List<String> contents(ListView entries) {
        List<String> out = new ArrayList<>();
        for (int i = 1; i < entries.getCount(); i++) {
            out.add(((TextView) row(entries, i).findViewById(R.id.diary_content)).getText().toString());
        }
        return out;
    }

    /**
     * Builds a list in argument order, so assertEquals can compare it element by element with
     * contents().
     */
    private static List<String> list(String... items) {
        List<String> out = new ArrayList<>();
        for (String item : items) {
            out.add(item);
        }
        return out;
    }
}
