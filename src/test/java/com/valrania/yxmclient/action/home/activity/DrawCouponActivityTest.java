package com.valrania.yxmclient.action.home.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.utils.PDFConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * 新人注册红包 (its dialog is never offered by the home tab, so the screen is opened directly): the
 * code is checked, sharing starts, and leaving for the share receives the new-user coupon once.
 */
public class DrawCouponActivityTest extends AppTestBase {

    @Test
    public void codeShareAndReceiveOnce() {
        loginAs("13800138000", "123456");
        ActivityController<DrawCouponActivity> controller = Robolectric.buildActivity(DrawCouponActivity.class).setup();
        DrawCouponActivity draw = controller.get();
        ((EditText) draw.findViewById(R.id.mobile_input)).setText("1380013");
        click(draw, R.id.get_code);
        assertEquals("请输入正确的手机号哦~", ShadowToast.getTextOfLatestToast());
        ((EditText) draw.findViewById(R.id.mobile_input)).setText("13800138000");
        click(draw, R.id.get_code);
        assertEquals("验证码已发送至您的手机，请注意查收~", ShadowToast.getTextOfLatestToast());

        click(draw, R.id.get_red_packet);
        assertEquals("请输入验证码哦~", ShadowToast.getTextOfLatestToast());
        ((EditText) draw.findViewById(R.id.mobile_code)).setText("000000x");
        click(draw, R.id.get_red_packet);
        assertEquals("验证码不正确哦~", ShadowToast.getTextOfLatestToast());

        String code = server.getStore().lastSmsCode(StubServer.des3("13800138000"));
        ((EditText) draw.findViewById(R.id.mobile_code)).setText(code);
        int coupons = server.getStore().filter("userCoupons", "userId", "1").size();
        click(draw, R.id.get_red_packet);
        // the share has started; the user leaves for the share app and comes back
        controller.pause().stop();
        settle();
        controller.start().resume();
        assertEquals(View.VISIBLE, draw.findViewById(R.id.draw_success).getVisibility());
        assertEquals(coupons + 1, server.getStore().filter("userCoupons", "userId", "1").size());
        assertEquals(true, PDFConfig.getInstance().isDrawRedPacket());

        click(draw, R.id.get_code);
        assertEquals("您已经领取过了哦~", ShadowToast.getTextOfLatestToast());
    }
}
