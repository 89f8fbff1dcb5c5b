/*
 * Opens a doctor's detail page for record 1 directly from an intent and checks that the title
 * bar's right-hand icon reports a successful share in a toast.
 */
package com.valrania.yxmclient.action.organization.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShareTest extends AppTestBase {

    @Test
    public void sharingADoctorSaysItWasShared() {
        Intent intent = new Intent();
        intent.putExtra("recordId", "1");
        DoctorDetailActivity doctor = launch(DoctorDetailActivity.class, intent);
        click(doctor, R.id.iv_title_right);
        assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());
    }
}
