/*
 * Taps the two third-party sign-in icons on LoginActivity. It checks that a cancelled sign-in
 * leaves no dialog showing, no session and the screen open, and that the second icon only shows a
 * toast.
 */
package com.valrania.yxmclient.action.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.utils.PDFConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ThirdLoginTest extends AppTestBase {

    @Test
    public void cancelledSignInLeavesTheLoginScreen() {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.iv_login_qq);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(PDFConfig.getInstance().isLogin());
        assertFalse(login.isFinishing());

        click(login, R.id.iv_login_weixin);
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
    }
}
