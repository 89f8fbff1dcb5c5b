/*
 * Robolectric tests for posting in a group, using the inherited test server and its Store to check
 * what was uploaded. The full-flow test registers two generated JPEGs as device photos. It then
 * walks the project chooser, image picker, sticker editor and sticker list, delivering each result
 * by hand with receiveResult. It submits, checks the stored post and fetches each stored photo
 * URL, then reopens the group list and a post's detail to reach the image browser. The second test
 * checks the refusals made in the app and a server-side block switched on through the Store.
 */
package com.valrania.yxmclient.action.piyouhui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.model.GoodsChildType;
import com.valrania.yxmclient.action.multiImageSelect.MultiImageSelectorActivity;
import com.valrania.yxmclient.action.sticker.activity.AddStickerActivity;
import com.valrania.yxmclient.action.sticker.activity.StickerListActivity;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.view.photoView.ImageBrowser;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import server.Store;

/**
 * Writing a post in a group: projects (at most three), two photos from the picker with a sticker
 * (decoded by native graphics, as the start command runs), upload; the new post shows in the
 * group with its photos, which open in the image browser. A post without project or photo is
 * refused on the phone, a blacklisted user by the server.
 */
public class WritePostTest extends AppTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void writePostWithProjectsAndStickeredPhotos() throws Exception {
        // The paths are registered before the picker opens, so its grid lists them.
        devicePhotos();
        loginAs("13800138001", "123456");
        Intent intent = new Intent();
        intent.putExtra("groupId", "3");
        GroupDetailActivity group = launch(GroupDetailActivity.class, intent);
        click(group, R.id.write_new_card);
        WriteCardActivity write = launchNext(group, WriteCardActivity.class);

        click(write, R.id.choice_project);
        // peek keeps the chooser's intent queued for launchNext, while the kept intent routes the
        // chooser's result back to the writer.
        Intent choiceIntent = shadowOf(write).peekNextStartedActivity();
        ChoiceProjectActivity choice = launchNext(write, ChoiceProjectActivity.class);
        RecyclerView items = (RecyclerView) choice.findViewById(R.id.rv_content_list);
        // Three items from the first tab are picked. Switching to the second tab and picking one
        // more is refused at the three-project limit.
        for (int i = 0; i < 3; i++) {
            row(items, i).performClick();
        }
        row((RecyclerView) choice.findViewById(R.id.rv_title_list), 1).performClick();
        row(items, 0).performClick();
        assertEquals("最多可添加3个项目", ShadowToast.getTextOfLatestToast());
        click(choice, R.id.lay_title_right);
        // Confirming returns code 201, the code the writer expects from the chooser.
        assertEquals(201, shadowOf(choice).getResultCode());
        shadowOf(write).receiveResult(choiceIntent, 201, shadowOf(choice).getResultIntent());
        // The tag label puts three spaces before each chosen project.
        assertEquals("   光子嫩肤   水光针   清洁护理", ((TextView) write.findViewById(R.id.card_tag)).getText().toString());

        row((RecyclerView) write.findViewById(R.id.rv_pic_list), 0).findViewById(R.id.iv_pic_add).performClick();
        MultiImageSelectorActivity picker = launchNext(write, MultiImageSelectorActivity.class);
        GridView images = (GridView) picker.findViewById(R.id.gv_images);
        // The grid has three cells for two device photos; the photos sit at positions 1 and 2, the
        // two selected.
        assertEquals(3, images.getCount());
        images.performItemClick(row(images, 1), 1, 1);
        images.performItemClick(row(images, 2), 2, 2);
        click(picker, R.id.lay_title_right);
        // Confirming finishes the picker, and the next screen started from it is the sticker
        // screen, not the writer.
        assertTrue(picker.isFinishing());

        AddStickerActivity sticker = launchNext(picker, AddStickerActivity.class);
        // The sticker screen prepares its bitmap in the background, so the test polls until
        // mainBitmap is set before pressing anything.
        waitFor(sticker, false);
        click(sticker, R.id.add_sticker);
        // As with the chooser, the list's intent is peeked so it can be launched and also receive
        // the chosen sticker.
        Intent listIntent = shadowOf(sticker).peekNextStartedActivity();
        StickerListActivity stickers = launchNext(sticker, StickerListActivity.class);
        GridView grid = (GridView) stickers.findViewById(R.id.gv_sticker);
        grid.performItemClick(row(grid, 0), 0, 0);
        shadowOf(sticker).receiveResult(listIntent, Activity.RESULT_OK, shadowOf(stickers).getResultIntent());
        click(sticker, R.id.go_next);
        // go_next finishes the sticker screen; waiting for that ensures its work is done before
        // the post is submitted.
        waitFor(sticker, true);

        ((EditText) write.findViewById(R.id.card_content)).setText("丰唇一周了，分享一下现在的样子");
        click(write, R.id.lay_title_right);
        assertEquals("帖子发布成功啦~", ShadowToast.getTextOfLatestToast());
        assertTrue(write.isFinishing());
        // The post is found by its text. Exactly one must exist, tagged with the three projects in
        // the order picked and filed under group 3.
        List<JsonObject> posts = server.getStore().filter("moods", "moodContent", "丰唇一周了，分享一下现在的样子");
        assertEquals(1, posts.size());
        JsonObject post = posts.get(0);
        assertEquals("[\"光子嫩肤\",\"水光针\",\"清洁护理\"]", post.get("tags").toString());
        assertEquals("3", Store.str(post, "cycleId"));
        JsonArray photos = post.getAsJsonArray("image");
        assertEquals(2, photos.size());
        for (int i = 0; i < 2; i++) {
            // Each stored image value is a URL the test opens itself, so an upload that did not
            // reach the server fails here.
            InputStream served = new URL(photos.get(i).getAsString()).openStream();
            assertTrue(served.readAllBytes().length > 0);
            served.close();
        }

        // Once news is clicked and the work settles, row 1 of the card list must be the new post
        // with both of its photos.
        group.findViewById(R.id.news).performClick();
        settle();
        ListView cards = (ListView) group.findViewById(R.id.lv_cards);
        assertEquals("丰唇一周了，分享一下现在的样子", text(row(cards, 1), R.id.card_content));
        GridView rowPhotos = (GridView) row(cards, 1).findViewById(R.id.gv_card_photo_lay);
        assertEquals(2, rowPhotos.getCount());
        cards.performItemClick(row(cards, 1), 1, 1);
        CardDetailActivity card = launchNext(group, CardDetailActivity.class);
        GridView cardPhotos = (GridView) card.findViewById(R.id.gv_card_photo_lay);
        // Tapping a photo in the post's detail must show an ImageBrowser dialog.
        row(cardPhotos, 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageBrowser);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void postNeedsProjectAndPhotoAndAnAllowedUser() throws Exception {
        loginAs("13900139000", "123456");
        // Each refusal below is also checked against this count, so nothing may reach the moods
        // collection.
        int before = server.getStore().all("moods").size();
        Intent intent = new Intent();
        intent.putExtra("cycleId", "1");
        WriteCardActivity write = launch(WriteCardActivity.class, intent);
        ((EditText) write.findViewById(R.id.card_content)).setText("术后第三天");
        click(write, R.id.lay_title_right);
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());

        click(write, R.id.choice_project);
        // The chooser is not launched; a one-project result with code 201 is delivered straight to
        // the writer.
        Intent choiceIntent = shadowOf(write).getNextStartedActivity();
        Intent chosen = new Intent();
        ArrayList<GoodsChildType> projects = new ArrayList<>();
        GoodsChildType project = new GoodsChildType("双眼皮");
        project.mbuyId = "31";
        projects.add(project);
        chosen.putExtra("selectGoodsType", projects);
        shadowOf(write).receiveResult(choiceIntent, 201, chosen);
        click(write, R.id.lay_title_right);
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.getStore().all("moods").size());

        // the photos arrive the way the sticker screen hands them on
        EventBus.getDefault().post(devicePhotos());
        JsonObject changes = new JsonObject();
        changes.addProperty("blacklist", "1");
        // User 3 is the logged-in account. Setting its blacklist field to "1" makes the server
        // refuse a post that is otherwise complete.
        server.getStore().update("users", "3", changes);
        click(write, R.id.lay_title_right);
        assertEquals("您已成为被限制用户，如有疑问，请联系管理员！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.getStore().all("moods").size());
    }

    /**
     * Two pictures on the device, as MediaStore lists them to the picker.
     */
    private static ArrayList<String> devicePhotos() throws IOException {
        final ArrayList<String> paths = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_000" + i + ".jpg");
            ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", file);
            paths.add(file.getPath());
        }
        photosOnDevice(paths);
        return paths;
    }

    /**
     * Runs the main looper until the sticker screen has its photo (or has finished), while its
     * background work goes on.
     */
    private static void waitFor(AddStickerActivity sticker, boolean finished) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (finished ? !sticker.isFinishing() : sticker.mainBitmap == null) {
            // Idling runs only tasks already posted to the main thread. The sleep gives the
            // background work time to post more before the next round.
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the sticker screen did not get on");
            }
            Thread.sleep(10);
        }
        settle();
    }
}
