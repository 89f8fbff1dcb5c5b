/*
 * Covers profile editing against the stub server: changing the nickname and avatar, changing the
 * phone number with an SMS code, and binding a phone to an account that has none. Each flow moves
 * on by launching the activity the previous screen started. Each test checks toasts, the store's
 * users record and the user cached in PDFConfig.
 */
package com.valrania.yxmclient.action.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.multiImageSelect.MultiImageSelectorActivity;
import com.valrania.yxmclient.action.personal.model.UserBean;
import com.valrania.yxmclient.action.sticker.activity.AddStickerActivity;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.utils.Md5Util;
import com.valrania.yxmclient.utils.PDFConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import server.Store;
import server.StubServer;

public class ProfileTest extends AppTestBase {

    /**
     * The device's picture store holding one photo.
     */
    private static void onePhotoOnTheDevice() throws Exception {
        // Writes a real 40×40 JPEG to a temp file so the image selector has a file it can decode.
        // photosOnDevice then makes this the single picture the selector lists.
        File photo = File.createTempFile("photo", ".jpg");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        photosOnDevice(Collections.singletonList(photo.getAbsolutePath()));
    }

    /**
     * Sets the text directly with no key events, so only text-change handling runs.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void changesNicknameAndAvatar() throws Exception {
        loginAs("13800138000", "123456");
        onePhotoOnTheDevice();
        PersonalEditInfoActivity edit = launch(PersonalEditInfoActivity.class, null);
        assertEquals("小美", ((EditText) edit.findViewById(R.id.et_personal_name)).getText().toString());
        // A single space counts as empty: saving is refused with 昵称不能为空.
        type(edit, R.id.et_personal_name, " ");
        click(edit, R.id.tv_save_data);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        click(edit, R.id.rl_edit_icon);
        MultiImageSelectorActivity selector = launchNext(edit, MultiImageSelectorActivity.class);
        GridView grid = (GridView) selector.findViewById(R.id.gv_images);
        // The one photo sits at position 1 in the grid, after a leading cell, so position 1 is
        // clicked and not 0.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        AddStickerActivity sticker = launchNext(selector, AddStickerActivity.class);
        // go_next finishes the sticker step. The avatar choice then applies to the edit screen
        // before the save below.
        click(sticker, R.id.go_next);

        type(edit, R.id.et_personal_name, "小美美");
        click(edit, R.id.tv_save_data);
        assertEquals("修改信息成功", ShadowToast.getTextOfLatestToast());
        String headImage = Store.str(server.getStore().find("users", "1"), "headImage");
        // The avatar must be uploaded under the server's uploads/ path. The message argument shows
        // the actual value if the check fails.
        assertTrue(headImage, headImage.startsWith(server.getRoot() + "uploads/"));
        assertEquals("小美美", Store.str(server.getStore().find("users", "1"), "nickName"));
        // The cached user in PDFConfig must carry the same new headImage, so other screens show it
        // without a reload.
        assertEquals(headImage, PDFConfig.getInstance().getUserInfo().headImage);
    }

    @Test
    public void changesThePhoneWithACode() {
        // This account is user "3" in the store, as the phoneNum check below shows.
        loginAs("13900139000", "123456");
        PersonalEditInfoActivity edit = launch(PersonalEditInfoActivity.class, null);
        click(edit, R.id.rl_edit_phone);
        Intent started = nextStarted(edit);
        PersonalEditPhoneActivity phone = launch(PersonalEditPhoneActivity.class, started);
        type(phone, R.id.et_phone, "13800138001");
        // Asking for a code for a number that already belongs to another account is refused with
        // 用户信息已存在.
        click(phone, R.id.bt_getcode);
        assertEquals("用户信息已存在", ShadowToast.getTextOfLatestToast());

        type(phone, R.id.et_phone, "13700137000");
        click(phone, R.id.bt_getcode);
        assertEquals("验证码已发往您的手机，请注意查收！", ShadowToast.getTextOfLatestToast());
        // Chooses a code that is sure to differ from the one sent: 111111 if the sent code is
        // 000000, otherwise 000000.
        type(phone, R.id.et_code, "000000".equals(server.getStore().lastSmsCode("13700137000")) ? "111111" : "000000");
        click(phone, R.id.bt_sure);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_code, server.getStore().lastSmsCode("13700137000"));
        click(phone, R.id.bt_sure);
        assertEquals("13700137000", Store.str(server.getStore().find("users", "3"), "phoneNum"));
        assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());

        // Robolectric does not pass the result back by itself. receiveResult feeds the phone
        // screen's result intent to the edit screen with the intent that started it, so the shown
        // number updates.
        shadowOf(edit).receiveResult(started, Activity.RESULT_OK, shadowOf(phone).getResultIntent());
        assertEquals("13700137000", ((TextView) edit.findViewById(R.id.tv_personal_phone)).getText().toString());
    }

    @Test
    public void accountWithoutAPhoneBindsOne() {
        // Builds a type "0" user 9 with no phone and puts it straight into PDFConfig instead of
        // logging in. The phone row then opens the bind screen instead of the change-phone screen.
        UserBean wechatUser = new UserBean();
        wechatUser.userId = "9";
        wechatUser.type = "0";
        wechatUser.nickName = "微信用户_9";
        PDFConfig.getInstance().setUserInfo(wechatUser);
        PersonalEditInfoActivity edit = launch(PersonalEditInfoActivity.class, null);
        click(edit, R.id.rl_edit_phone);
        PersonalBindPhoneActivity bind = launchNext(edit, PersonalBindPhoneActivity.class);
        type(bind, R.id.et_phone, "13700137001");
        click(bind, R.id.getcode);
        assertEquals("验证码已发送，请注意查收！", ShadowToast.getTextOfLatestToast());
        // Changing the number after requesting a code makes confirm fail, because the code is tied
        // to the number it was sent to.
        type(bind, R.id.et_phone, "13700137002");
        type(bind, R.id.et_code, "123456");
        click(bind, R.id.bt_sure);
        assertEquals("该手机号不是获取验证码时的手机号", ShadowToast.getTextOfLatestToast());

        type(bind, R.id.et_phone, "13700137001");
        type(bind, R.id.et_paw, "654321");
        // In the bind flow the store files the code under StubServer.des3 of the number. The
        // change-phone flow above looks it up by the plain number.
        String sent = server.getStore().lastSmsCode(StubServer.des3("13700137001"));
        type(bind, R.id.et_code, sent);
        click(bind, R.id.bt_sure);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13700137001", Store.str(server.getStore().find("users", "9"), "phoneNum"));
        // The chosen password is stored as its Md5Util hash, not as typed.
        assertEquals(Md5Util.getMD5("654321"), Store.str(server.getStore().find("users", "9"), "password"));
        assertEquals("13700137001", PDFConfig.getInstance().getUserInfo().phoneNum);
    }
}
