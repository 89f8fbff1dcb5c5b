/*
 * Launches HomeActivity and checks the lines logged under the "Logger" tag. There must be ten of
 * them, and the first is an INFO location report whose second line names the
 * AMapLatLng.onLocationChanged call that logged it.
 */
package com.valrania.yxmclient.utils.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.valrania.yxmclient.action.home.activity.HomeActivity;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class LoggerTest extends AppTestBase {

    @Test
    public void aLocationReportIsLoggedWithTheLineThatLoggedIt() {
        // The log is cleared so that the exact count of ten covers only this launch.
        ShadowLog.clear();
        // without a location setting the device reports no fix, which is logged too
        launch(HomeActivity.class, null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Logger");
        assertEquals(10, logs.size());
        ShadowLog.LogItem first = logs.get(0);
        assertEquals(Log.INFO, first.type);
        String[] lines = first.msg.split("\n");
        assertEquals("高德地图定位成功------>lat--->0.0,lng--->0.0地址定位失败", lines[0]);
        assertEquals(2, lines.length);
        assertTrue(lines[1], lines[1].startsWith(" at com.valrania.yxmclient.utils.amap.AMapLatLng.onLocationChanged(AMapLatLng.java:"));
        assertEquals("城市信息------>null", logs.get(5).msg.split("\n")[0]);
    }
}
