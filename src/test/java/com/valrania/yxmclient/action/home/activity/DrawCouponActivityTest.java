package com.valrania.yxmclient.action.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.utils.PDFConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import server.StubServer;

/**
 * 新人注册红包: the home tab offers it to a logged-in user who hasn't drawn it; 领取 opens the
 * screen, the code is checked, the share completes, and leaving the screen receives the new-user
 * coupon once. The next start offers it no more, nor does it to a user who drew it before.
 */
public class DrawCouponActivityTest extends AppTestBase {

    @Test
    public void offeredOnTheHomeTabDrawnOnceThenNoMore() {
        loginAs("13800138001", "123456");
        HomeActivity home = launch(HomeActivity.class, null);
        packet(home).performClick();
        ActivityController<DrawCouponActivity> controller = Robolectric.buildActivity(DrawCouponActivity.class, nextStarted(home)).setup();
        DrawCouponActivity draw = controller.get();
        ((EditText) draw.findViewById(R.id.mobile_input)).setText("1380013");
        click(draw, R.id.get_code);
        assertEquals("请输入正确的手机号哦~", ShadowToast.getTextOfLatestToast());
        ((EditText) draw.findViewById(R.id.mobile_input)).setText("13800138001");
        click(draw, R.id.get_code);
        assertEquals("验证码已发送至您的手机，请注意查收~", ShadowToast.getTextOfLatestToast());

        click(draw, R.id.get_red_packet);
        assertEquals("请输入验证码哦~", ShadowToast.getTextOfLatestToast());
        ((EditText) draw.findViewById(R.id.mobile_code)).setText("000000x");
        click(draw, R.id.get_red_packet);
        assertEquals("验证码不正确哦~", ShadowToast.getTextOfLatestToast());

        String code = server.getStore().lastSmsCode(StubServer.des3("13800138001"));
        ((EditText) draw.findViewById(R.id.mobile_code)).setText(code);
        int coupons = server.getStore().filter("userCoupons", "userId", "2").size();
        click(draw, R.id.get_red_packet);
        assertEquals("分享成功啦...", ShadowToast.getTextOfLatestToast());
        // the user leaves the screen and comes back
        controller.pause().stop();
        settle();
        controller.start().resume();
        assertEquals(View.VISIBLE, draw.findViewById(R.id.draw_success).getVisibility());
        assertEquals(coupons + 1, server.getStore().filter("userCoupons", "userId", "2").size());
        assertEquals(true, PDFConfig.getInstance().isDrawRedPacket());
        click(draw, R.id.get_code);
        assertEquals("您已经领取过了哦~", ShadowToast.getTextOfLatestToast());

        assertNull(packet(launch(HomeActivity.class, null)));
        loginAs("13800138000", "123456");
        assertNull(packet(launch(HomeActivity.class, null)));
    }

    /**
     * The red packet's 领取 button, once the dialog has had its second to appear, or null.
     */
    private static View packet(HomeActivity home) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return home.getWindow().getDecorView().findViewById(R.id.get_red_packet);
    }
}
