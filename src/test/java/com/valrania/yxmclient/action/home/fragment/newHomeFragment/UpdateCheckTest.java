/*
 * Checks the update dialog that HomeActivity shows on launch. The first test inserts a release
 * newer than the installed one and deletes it in finally, so later launches see no offer. The
 * second test runs with only the store's own releases and expects no dialog view at all.
 */
package com.valrania.yxmclient.action.home.fragment.newHomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.HomeActivity;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;

/**
 * The update check on the first start: a newer release is offered, the installed one is not.
 */
public class UpdateCheckTest extends AppTestBase {

    @Test
    public void newerVersionIsOffered() {
        JsonObject release = new JsonObject();
        release.addProperty("appType", "1");
        release.addProperty("versionNumber", "2.4.0");
        // The lines of desc are joined by ###, which the dialog turns into line breaks.
        release.addProperty("desc", "1.新增视频日记###2.修复已知问题");
        release.addProperty("tag", "0");
        release.addProperty("url", server.getRoot() + "uploads/yxm_2.4.0.apk");
        server.getStore().insert("updates", release);
        try {
            HomeActivity home = launch(HomeActivity.class, null);
            View dialog = home.getWindow().getDecorView().findViewById(R.id.version_name);
            assertEquals("版本号：2.4.0", ((TextView) dialog).getText().toString());
            assertEquals("1.新增视频日记\n2.修复已知问题",
                    ((TextView) home.getWindow().getDecorView().findViewById(R.id.update_content)).getText().toString());
        } finally {
            // insert has set the release's id, and the cleanup uses that id.
            server.getStore().delete("updates", release.get("id").getAsString());
        }
    }

    @Test
    public void installedVersionIsNotOffered() {
        HomeActivity home = launch(HomeActivity.class, null);
        assertNull(home.getWindow().getDecorView().findViewById(R.id.version_name));
    }
}
