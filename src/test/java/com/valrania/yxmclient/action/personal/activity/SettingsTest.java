/*
 * Covers the settings screen: the notification switch writes to PDFConfig, clearing the cache
 * deletes a planted file and resets the size label, and logout clears the login and returns to
 * HomeActivity. The about screen shows a version starting with "v", and its link row toasts when
 * the target app is missing.
 */
package com.valrania.yxmclient.action.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.HomeActivity;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.utils.PDFConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class SettingsTest extends AppTestBase {

    @Test
    public void switchesNotificationsClearsTheCacheAndLogsOut() throws Exception {
        loginAs("13800138000", "123456");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images.bin");
        FileOutputStream out = new FileOutputStream(cached);
        // 1572864 bytes is 1.5 × 1048576, so the size label reads "1.5 MB" with one decimal. After
        // clearing, it reads "0.0 MB".
        out.write(new byte[1572864]);
        out.close();

        PersonalSettingActivity settings = launch(PersonalSettingActivity.class, null);
        assertEquals("1.5 MB", ((TextView) settings.findViewById(R.id.tv_cache_size)).getText().toString());
        CheckBox notify = (CheckBox) settings.findViewById(R.id.tb_notify);
        assertTrue(notify.isChecked());
        // Notifications start on, and one click must turn the flag in PDFConfig off.
        notify.performClick();
        assertFalse(PDFConfig.getInstance().isOpenNotify());

        click(settings, R.id.tv_cache);
        assertEquals("缓存清理完成", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        assertEquals("0.0 MB", ((TextView) settings.findViewById(R.id.tv_cache_size)).getText().toString());

        // Logout clears the login state, starts HomeActivity and finishes the settings screen.
        click(settings, R.id.tv_logout);
        assertFalse(PDFConfig.getInstance().isLogin());
        Intent home = nextStarted(settings);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutOffersTheOfficialAccount() {
        AboutActivity about = launch(AboutActivity.class, null);
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().startsWith("v"));
        click(about, R.id.ll_go_wx);
        // No app is installed to handle the link under Robolectric, so the screen toasts instead
        // of leaving.
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
    }
}
