/*
 * Robolectric tests for how the app handles JPush broadcasts, checking which screen each payload
 * opens. push() sends a broadcast shaped like JPush's, with the JSON payload under EXTRA_EXTRA and
 * the package name as category. It then calls settle() and returns the next activity the
 * application started. Each case checks which activity class a payload key selects and which
 * extras are passed on. Notifications that only arrive, registration broadcasts and opened
 * notifications that name no screen must start nothing, so push() returns null for them.
 */
package com.valrania.yxmclient.action.personal.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.freeActivity.activity.SpecialDetailActivity;
import com.valrania.yxmclient.action.home.activity.InformationDetailActivity;
import com.valrania.yxmclient.action.piyouhui.activity.NewCircleActiveDetailActivity;
import com.valrania.yxmclient.action.shopping.activity.GoodsDetailActivity;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

public class JPushTest extends AppTestBase {

    /**
     * Broadcasts a push intent as JPush does and returns the activity the receiver started, or null.
     */
    private static Intent push(String action, String extras) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(action);
        // An intent filter matches only if it lists every category the intent carries, so the
        // package-name category limits delivery to receivers that declare this app's category.
        intent.addCategory(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        app.sendBroadcast(intent);
        // settle() runs before the lookup so that work the receiver queued, including any
        // startActivity, has had a chance to happen.
        settle();
        // getNextStartedActivity takes the intent off the shadow's queue, or gives null when the
        // queue is empty, so each push() call only sees what its own broadcast started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openingANotificationOpensTheScreenItNames() {
        // A payload with proId opens the goods detail screen, which is then launched with that
        // same intent to check that it loads.
        Intent goods = push(JPushInterface.ACTION_NOTIFICATION_OPENED,
                "{\"proId\":\"1\",\"pushName\":\"光子嫩肤限时特价\",\"pushRemark\":\"全面部680元\"}");
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class, goods);
        // The asserted title differs from the payload's pushName, so the screen does not take its
        // text from that field.
        assertEquals("【光子嫩肤 全面部】", ((TextView) detail.findViewById(R.id.tv_goods_name)).getText().toString());

        Intent info = push(JPushInterface.ACTION_NOTIFICATION_OPENED,
                "{\"infoId\":\"2\",\"clickUrl\":\"https://wap.example/info/2\"}");
        // infoId opens the information screen, passed on as the extra id together with appendType
        // "1".
        assertEquals(InformationDetailActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("2", info.getStringExtra("id"));
        assertEquals("1", info.getStringExtra("appendType"));

        Intent free = push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"activityId\":\"1\",\"type\":\"goods\"}");
        // activityId with type goods opens SpecialDetailActivity, passing the id on as proId with
        // proType 2.
        assertEquals(SpecialDetailActivity.class.getName(), free.getComponent().getClassName());
        assertEquals("1", free.getStringExtra("proId"));
        assertEquals(2, free.getIntExtra("proType", 0));

        Intent community = push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"communityId\":\"1\",\"cycleId\":\"2\"}");
        // communityId with cycleId opens the community activity detail; only the passing on of
        // cycleId is checked.
        assertEquals(NewCircleActiveDetailActivity.class.getName(), community.getComponent().getClassName());
        assertEquals("2", community.getStringExtra("cycleId"));

        // a notification that only arrives, or a registration, opens nothing
        assertNull(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"proId\":\"1\"}"));
        // A null extras string is allowed here; the registration broadcast must still start
        // nothing.
        assertNull(push(JPushInterface.ACTION_REGISTRATION_ID, null));
    }

    @Test
    public void openingANotificationThatNamesNoScreenOpensNothing() {
        // An opened notification with no payload, or with only display fields such as pushName,
        // must not start any activity.
        assertNull(push(JPushInterface.ACTION_NOTIFICATION_OPENED, null));
        assertNull(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"pushName\":\"周末特惠\"}"));
    }
}
