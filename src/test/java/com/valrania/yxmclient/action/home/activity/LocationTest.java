/*
 * Sets a location fix through the amap.* system properties and launches HomeActivity. With no fix
 * the home title keeps 全国. With a fix in 广州市 the city code 440100 is stored and the home and
 * organisation tabs both show the city. The properties are cleared after each test so that later
 * launches see no fix.
 */
package com.valrania.yxmclient.action.home.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.fragment.newHomeFragment.HomeNewFragment;
import com.valrania.yxmclient.action.organization.fragment.OrgFragment;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.utils.PDFConfig;

import org.junit.After;
import org.junit.Test;

public class LocationTest extends AppTestBase {

    /**
     * Reads the city label in the title of the first fragment of the given tab type, and fails the
     * test if there is none.
     */
    private static String titleCity(HomeActivity home, Class<? extends Fragment> tab) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return ((TextView) fragment.getView().findViewById(R.id.tv_title_left)).getText().toString();
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    @After
    public void clearLocation() {
        // Without clearing them the fix would still be there for the launches in later tests.
        System.clearProperty("amap.city");
        System.clearProperty("amap.lat");
        System.clearProperty("amap.lng");
    }

    @Test
    public void theLocatedCityBecomesTheAppsCity() {
        // no fix: the city stays as it was
        HomeActivity home = launch(HomeActivity.class, null);
        assertEquals("全国", titleCity(home, HomeNewFragment.class));

        // The city name and coordinates act as the located position on the next launch.
        System.setProperty("amap.city", "广州市");
        System.setProperty("amap.lat", "23.129");
        System.setProperty("amap.lng", "113.264");
        home = launch(HomeActivity.class, null);
        // Index 1 of the stored location holds the located city's code.
        assertEquals("440100", PDFConfig.getInstance().getLastLoca()[1]);
        assertEquals("广州市", titleCity(home, HomeNewFragment.class));
        assertEquals("广州市", titleCity(home, OrgFragment.class));
    }
}
