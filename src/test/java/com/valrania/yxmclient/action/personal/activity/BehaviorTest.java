/*
 * Checks the behaviour records the app sends. Time spent on a page reaches the store once the page
 * is destroyed. Tags of read information are kept in a local table and uploaded when the home
 * screen starts.
 */
package com.valrania.yxmclient.action.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.valrania.greendao.BehaviorBean;
import com.valrania.yxmclient.action.home.activity.HomeActivity;
import com.valrania.yxmclient.action.home.activity.InformationDetailActivity;
import com.valrania.yxmclient.action.home.logic.BehaviorControler;
import com.valrania.yxmclient.base.MyApp;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import server.Store;

public class BehaviorTest extends AppTestBase {

    @Test
    public void theTimeOnAPageIsUploadedWhenTheUserLeavesIt() throws InterruptedException {
        Intent intent = new Intent().setClassName("com.valrania.yxmclient", AboutActivity.class.getName());
        // The activity is built through Robolectric directly so the controller can drive pause,
        // stop and destroy.
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class, intent).setup();
        // the page's stay is measured with the wall clock
        Thread.sleep(1500);
        about.pause().stop().destroy();
        settle();
        List<JsonObject> behaviors = server.getStore().filter("behaviors", "leftPage", "关于我们");
        assertEquals(1, behaviors.size());
        double duration = Double.parseDouble(Store.str(behaviors.get(0), "duration"));
        // The upper bound rejects values far above the 1.5 seconds slept, such as a duration
        // counted in milliseconds.
        assertTrue(duration + "", duration >= 1.5 && duration < 60);
    }

    @Test
    public void theTagsOfReadInformationGoUpWithTheHomeFeed() {
        Intent intent = new Intent();
        intent.putExtra("id", "2");
        launch(InformationDetailActivity.class, intent);
        // Reading the same item twice stores its tag once, hence a single row with tag 3.
        launch(InformationDetailActivity.class, intent);
        List<BehaviorBean> tags = BehaviorControler.getInstance(MyApp.getAppContext()).getAllData();
        assertEquals(1, tags.size());
        assertEquals(3, tags.get(0).getTagId());

        // Starting home uploads the stored tags, and the first record's first tag carries type
        // "1".
        launch(HomeActivity.class, null);
        JsonObject record = server.getStore().all("tagRecords").get(0);
        assertEquals(3, record.getAsJsonArray("tags").get(0).getAsJsonObject().get("tagId").getAsInt());
        assertEquals("1", record.getAsJsonArray("tags").get(0).getAsJsonObject().get("type").getAsString());
    }
}
