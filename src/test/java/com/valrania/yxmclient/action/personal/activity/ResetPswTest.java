/*
 * Resets a password through the forget link reached from the login screen's second page. The new
 * password must then log in as user "1". The second test checks that codes are refused for an
 * unknown number and that a wrong code leaves the stored password unchanged. The type helper fills
 * the form and submits it in one call.
 */
package com.valrania.yxmclient.action.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.utils.PDFConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

public class ResetPswTest extends AppTestBase {

    /**
     * Fills the code, the new password and its confirmation, then clicks reset, so each call is a
     * full submission.
     */
    private static void type(ResetPswActivity reset, String code, String psw, String again) {
        ((EditText) reset.findViewById(R.id.code_input)).setText(code);
        ((EditText) reset.findViewById(R.id.password_input)).setText(psw);
        ((EditText) reset.findViewById(R.id.queren_password_input)).setText(again);
        click(reset, R.id.reset_btn);
    }

    @Test
    public void newPasswordFromForgetLinkLogsIn() {
        LoginActivity login = launch(LoginActivity.class, null);
        ((ViewPager) login.findViewById(R.id.login_vp)).setCurrentItem(1);
        settle();
        // The forget link sits in the login pager's second fragment. This relies on getFragments
        // listing the pages in order once page 1 has been shown.
        login.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.forget_psw).performClick();
        ResetPswActivity reset = launch(ResetPswActivity.class, nextStarted(login));

        ((EditText) reset.findViewById(R.id.mobile_input)).setText("13800138000");
        click(reset, R.id.getcode);
        assertEquals("验证码已发往您的手机，请注意查收！", ShadowToast.getTextOfLatestToast());
        // The code is looked up under StubServer.des3 of the number, which is how this flow files
        // it in the store.
        type(reset, server.getStore().lastSmsCode(StubServer.des3("13800138000")), "newpass66", "newpass66");
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // A successful reset finishes the screen.
        assertTrue(reset.isFinishing());

        loginAs("13800138000", "newpass66");
        assertEquals("1", PDFConfig.getInstance().getUserId());
    }

    @Test
    public void unknownNumberAndWrongCodeAreRefused() {
        ResetPswActivity reset = launch(ResetPswActivity.class, null);
        EditText mobile = (EditText) reset.findViewById(R.id.mobile_input);
        mobile.setText("13700137008");
        click(reset, R.id.getcode);
        assertEquals("用户信息不存在", ShadowToast.getTextOfLatestToast());

        mobile.setText("13800138001");
        click(reset, R.id.getcode);
        // "0" is used as a code that is sure to be wrong.
        type(reset, "0", "newpass66", "newpass66");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // User 2's stored password must still hold its earlier value, so a refused reset writes
        // nothing.
        assertEquals("e10adc3949ba59abbe56e057f20f883e",
                server.getStore().find("users", "2").get("password").getAsString());
    }
}
