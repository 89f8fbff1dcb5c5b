/*
 * Registers a new number the way a user reaches the register screen, and checks that a taken
 * number and a wrong code are both refused. The first test walks Home's fifth tab to
 * LoginActivity, then to RegisterActivity and its agreement page, by relaunching each intent the
 * previous screen asked to start. It reads the SMS code from the server's store and finishes
 * registration. Afterwards it checks the stored password hash, the local user info, the start of
 * HomeActivity and the finishing register screen. The second test leaves the store without a new
 * user.
 */
package com.valrania.yxmclient.action.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.HomeActivity;
import com.valrania.yxmclient.action.personal.activity.AgreementActivity;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.utils.Md5Util;
import com.valrania.yxmclient.utils.PDFConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

public class RegisterTest extends AppTestBase {

    @Test
    public void registerFromHomeFifthTab() {
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.rb_5);
        // nextStarted takes the next intent this activity asked to start, so each screen's queue
        // is read once.
        Intent toLogin = nextStarted(home);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // launch keeps the intent's extras and sets only its class name before building the
        // activity.
        LoginActivity login = launch(LoginActivity.class, toLogin);
        click(login, R.id.lay_title_right);
        RegisterActivity register = launch(RegisterActivity.class, nextStarted(login));

        click(register, R.id.xieyi);
        AgreementActivity agreement = launch(AgreementActivity.class, nextStarted(register));
        assertEquals(agreement.getString(R.string.agreement_content),
                ((TextView) agreement.findViewById(R.id.tv_content)).getText().toString());

        String phone = "13700137000";
        ((EditText) register.findViewById(R.id.mobile_input)).setText(phone);
        click(register, R.id.getcode);
        assertEquals("验证码已发往您的手机，请注意查收！", ShadowToast.getTextOfLatestToast());
        // The store files the last SMS code under StubServer.des3 of the phone, so the test reads
        // it with the same key rather than knowing the code.
        String code = server.getStore().lastSmsCode(StubServer.des3(phone));
        ((EditText) register.findViewById(R.id.code_input)).setText(code);
        ((EditText) register.findViewById(R.id.password_input)).setText("meimei88");
        ((CheckBox) register.findViewById(R.id.cb_xieyi)).setChecked(true);
        click(register, R.id.register_btn);

        // The user row held by the server carries Md5Util's hash of the chosen password, not the
        // plain text.
        assertEquals(Md5Util.getMD5("meimei88"), server.getStore().findBy("users", "phoneNum", phone).get("password").getAsString());
        assertEquals(phone, PDFConfig.getInstance().getUserInfo().phoneNum);
        // This reads register's own queue, separate from the intents taken from home and login
        // above.
        assertEquals(HomeActivity.class.getName(), nextStarted(register).getComponent().getClassName());
        assertTrue(register.isFinishing());
    }

    @Test
    public void takenNumberAndWrongCodeAreRefused() {
        RegisterActivity register = launch(RegisterActivity.class, null);
        EditText mobile = (EditText) register.findViewById(R.id.mobile_input);
        mobile.setText("13800138000");
        click(register, R.id.getcode);
        // A number already on record is refused at the code-request step, before any code field
        // matters.
        assertEquals("该用户已存在，请直接登陆", ShadowToast.getTextOfLatestToast());

        mobile.setText("13700137001");
        click(register, R.id.getcode);
        ((EditText) register.findViewById(R.id.code_input)).setText("0");
        ((EditText) register.findViewById(R.id.password_input)).setText("meimei88");
        ((CheckBox) register.findViewById(R.id.cb_xieyi)).setChecked(true);
        click(register, R.id.register_btn);
        assertEquals("填写有误,请检查修改", ShadowToast.getTextOfLatestToast());
        // findBy gives null when no row matches, which shows no user was created for the refused
        // number.
        assertNull(server.getStore().findBy("users", "phoneNum", "13700137001"));
    }
}
