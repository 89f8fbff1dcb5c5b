/*
 * Logs in through the quick-login tab, fragment 0 of LoginActivity. askCode types the phone and
 * requests a code, and loginWith enters the code and submits; each settles afterwards. The correct
 * code is read from the server's store under StubServer.des3 of the phone, so the test never needs
 * the code's value. A wrong code and an unknown number are each refused with a toast and leave no
 * one logged in.
 */
package com.valrania.yxmclient.action.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.utils.PDFConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

public class FastLoginTest extends AppTestBase {

    /**
     * Types phone into the quick-login tab and asks for a code; returns the tab.
     */
    private static View askCode(LoginActivity login, String phone) {
        View page = login.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) page.findViewById(R.id.phone)).setText(phone);
        page.findViewById(R.id.getcode).performClick();
        settle();
        return page;
    }

    private static void loginWith(View page, String code) {
        ((EditText) page.findViewById(R.id.code_input)).setText(code);
        page.findViewById(R.id.login_btn).performClick();
        settle();
    }

    @Test
    public void smsCodeLogsIn() {
        LoginActivity login = launch(LoginActivity.class, null);
        View page = askCode(login, "13900139000");
        assertEquals("验证码已发往您的手机，请注意查收~", ShadowToast.getTextOfLatestToast());
        loginWith(page, server.getStore().lastSmsCode(StubServer.des3("13900139000")));

        // User 3 is the account behind 13900139000, and the login page finishes on success.
        assertEquals("3", PDFConfig.getInstance().getUserId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongCodeAndUnknownNumberAreRefused() {
        LoginActivity login = launch(LoginActivity.class, null);
        loginWith(askCode(login, "13900139000"), "0");
        assertEquals("验证码不正确，请检查验证码~", ShadowToast.getTextOfLatestToast());
        // This number is unknown, so asking for a code fails with a toast.
        askCode(login, "13700137009");
        assertEquals("获取验证码失败，请稍后重试~", ShadowToast.getTextOfLatestToast());
        assertFalse(PDFConfig.getInstance().isLogin());
    }
}
