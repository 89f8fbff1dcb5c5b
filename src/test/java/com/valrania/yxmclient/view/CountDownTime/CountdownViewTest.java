/*
 * Replaces every free activity in the store with one trial that ends ten seconds from now, then
 * opens FreeTryActivity. The test advances the main looper's clock past that end and checks that
 * the row's time area hides and that the title then opens SpecialDetailActivity for the trial's
 * object id.
 */
package com.valrania.yxmclient.view.CountDownTime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.freeActivity.activity.FreeTryActivity;
import com.valrania.yxmclient.action.freeActivity.activity.SpecialDetailActivity;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;

import server.Store;

/**
 * The count-down of a free-trial row in FreeTryActivity: it runs with the clock and, at the end,
 * its end listener closes the trial.
 */
public class CountdownViewTest extends AppTestBase {

    @Test
    public void trialRowCountsDownAndEndsWhenTheTimeIsUp() {
        Store store = server.getStore();
        // The loop walks a copy, so deleting rows from the store does not change the collection
        // being iterated.
        for (JsonObject old : new ArrayList<JsonObject>(store.all("freeActivities"))) {
            store.delete("freeActivities", Store.str(old, "id"));
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        JsonObject trial = new JsonObject();
        trial.addProperty("type", "goods");
        trial.addProperty("objectId", "2");
        trial.addProperty("title", "限时体验：水光针");
        trial.addProperty("proImage", "");
        trial.addProperty("browseNum", "12");
        trial.addProperty("buyLimit", "3");
        trial.addProperty("status", "进行中");
        trial.addProperty("onshelfTime", format.format(new Date(now - 24 * 3600 * 1000L)));
        // The trial went on shelf a day ago and goes off 10000 ms from now, so under one day
        // remains and the day field reads "0".
        trial.addProperty("offshelfTime", format.format(new Date(now + 10000)));
        store.insert("freeActivities", trial);

        FreeTryActivity activity = launch(FreeTryActivity.class, null);
        View row = ((ListView) activity.findViewById(R.id.lv_active)).getChildAt(1);
        assertEquals("限时体验：水光针", ((TextView) row.findViewById(R.id.active_name)).getText().toString());
        assertEquals("0", ((TextView) row.findViewById(R.id.txt_day)).getText().toString());

        // idleFor advances the main looper's clock and runs what falls due. After 7 s the 10 s end
        // has not passed, so the time area is still shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(View.VISIBLE, row.findViewById(R.id.lin_time).getVisibility());
        // Another 4 s puts the clock at 11 s, past the end, so the end listener hides the time and
        // count areas.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, row.findViewById(R.id.lin_time).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.txt_count).getVisibility());

        // Ended, the trial's title opens its winners' page.
        row.findViewById(R.id.txt_title).performClick();
        Intent next = nextStarted(activity);
        assertEquals(SpecialDetailActivity.class.getName(), next.getComponent().getClassName());
        // The extra is the trial's objectId "2".
        assertEquals("2", next.getStringExtra("proId"));
    }
}
