/*
 * Drives the password tab of LoginActivity through its own views against the in-process server,
 * and judges each attempt by the latest toast, the PDFConfig session, EMClient's current user and
 * whether the screen finishes. passwordTab pages the ViewPager to index 1 and returns the second
 * fragment's view. submit fills both fields on that view, clicks the button and settles, so each
 * assertion after it sees the server's answer already handled.
 */
package com.valrania.yxmclient.action.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.utils.PDFConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    private static View passwordTab(LoginActivity login) {
        ((ViewPager) login.findViewById(R.id.login_vp)).setCurrentItem(1);
        // Settling after the page change runs pending main-thread work before the fragment list is
        // read.
        settle();
        return login.getSupportFragmentManager().getFragments().get(1).getView();
    }

    private static void submit(View page, String phone, String password) {
        ((EditText) page.findViewById(R.id.phone)).setText(phone);
        ((EditText) page.findViewById(R.id.password)).setText(password);
        page.findViewById(R.id.login_btn).performClick();
        // settle returns only once OkHttp has no running or queued calls and the main looper is
        // idle.
        settle();
    }

    @Test
    public void rightPasswordLogsInAndSignsInToChat() {
        // The chat client is logged out first, so the current-user check below reflects this login
        // and not an earlier one.
        EMClient.getInstance().logout(true);
        LoginActivity login = launch(LoginActivity.class, null);
        submit(passwordTab(login), "13800138001", "123456");

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The seed account for this phone is expected to be user "2", and the chat login uses the
        // same id.
        assertEquals("2", PDFConfig.getInstance().getUserId());
        assertEquals("桃子酱", PDFConfig.getInstance().getUserInfo().nickName);
        assertEquals("2", EMClient.getInstance().getCurrentUser());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() {
        LoginActivity login = launch(LoginActivity.class, null);
        View page = passwordTab(login);
        submit(page, "13800138001", "654321");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // The same page is reused: each submit overwrites both fields, and only the latest toast
        // can be read, so each refusal is checked right after its own submit.
        submit(page, "13800138001", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        submit(page, "", "123456");
        assertEquals("账号不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(PDFConfig.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }
}
