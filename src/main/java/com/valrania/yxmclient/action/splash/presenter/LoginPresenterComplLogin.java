/*
 * Login presenter with three routes: password login, SMS quick login, and QQ or WeChat login
 * through Umeng. Requests go through PersonalLogic with this object as the callback. onApiCallBack
 * branches on the ApiType, stores the user in PDFConfig and reports back through
 * view.loginSuccess. For a third-party login the server reply is kept in result. If the phone must
 * be bound, PersonalBindPhoneActivity is started, and bindPhoneSuccess later completes the login
 * from that kept reply. initUmengLogin must run before goLoginByOther, because it creates
 * mUMShareAPI.
 */
package com.valrania.yxmclient.action.splash.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valrania.yxmclient.action.personal.activity.PersonalBindPhoneActivity;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.personal.model.LoginResult;
import com.valrania.yxmclient.action.personal.model.ThirdLoginResult;
import com.valrania.yxmclient.action.personal.model.UserBean;
import com.valrania.yxmclient.action.splash.view.IView;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.Des3Encrypt;
import com.valrania.yxmclient.utils.Md5Util;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;

import java.util.Map;

/**
 * 登录
 */
public class LoginPresenterComplLogin implements LoginIPresenter, ApiCallBack {
    private IView view;
    /**
     * Set by getFastCode and used when the code reply arrives, so it refers to the button from the
     * latest request.
     */
    private TextView getcode;

    private Activity mContext;
    private UMShareAPI mUMShareAPI;

    /**
     * Last successful third-party reply. It is kept so bindPhoneSuccess can finish the login after
     * the phone has been bound.
     */
    private ThirdLoginResult result;
    /**
     * Each platform branch clears the other platform's token, so after a completed authorization
     * only one thirdToken is non-null.
     */
    private String qq_thirdToken, qq_openId, wx_thirdToken, wx_openId;

    /**
     * The single Context is cast to both IView and Activity, so the caller must be an Activity
     * implementing IView, or a ClassCastException is thrown.
     */
    public LoginPresenterComplLogin(Context view) {
        this.view = (IView) view;
        this.mContext = (Activity) view;
    }

    @Override
    public boolean checkPhoneAndPsw(String phoneNo, String psw) {
        // Only emptiness is checked; the phone format is not validated here.
        if (TextUtils.isEmpty(phoneNo)) {
            ToastUtil.show("账号不正确");
            return false;
        }
        if (TextUtils.isEmpty(psw)) {
            ToastUtil.show("密码不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void goLogin(String phoneNo, String psw) {
        // The password is sent as an MD5 hash, and the reply arrives in onApiCallBack as LOGIN.
        PersonalLogic.getInstance().login(this, phoneNo, Md5Util.getMD5(psw));
    }

    @Override
    public void initUmengLogin() {
        view.fillView();

        mUMShareAPI = UMShareAPI.get(mContext);
        UMShareConfig config = new UMShareConfig();
        // Makes Umeng authorize with the platform whenever user info is fetched.
        config.isNeedAuthOnGetUserInfo(true);
        mUMShareAPI.setShareConfig(config);
    }

    @Override
    public void goLoginByOther(final SHARE_MEDIA platform) {
        mUMShareAPI.getPlatformInfo(mContext, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (map != null) {
                    if (platform == SHARE_MEDIA.QQ) {
                        // For QQ, the "uid" value is stored as the thirdToken and "accessToken" as
                        // the openId. For WeChat, "unionid" and "openid" are used.
                        qq_thirdToken = map.get("uid").toString();
                        wx_thirdToken = null;
                        qq_openId = map.get("accessToken");
                        PersonalLogic.getInstance().loginByOther(LoginPresenterComplLogin.this, qq_thirdToken,
                                map.get("name").toString(), map.get("iconurl").toString(), qq_openId);
                    } else {
                        wx_thirdToken = map.get("unionid").toString();
                        qq_thirdToken = null;
                        wx_openId = map.get("openid").toString();
                        PersonalLogic.getInstance().loginByOther(LoginPresenterComplLogin.this, wx_thirdToken,
                                map.get("name").toString(), map.get("iconurl").toString(), wx_openId);
                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Both error and cancel hide the loading view; only error shows a message.
                ToastUtil.show("授权失败,请使用手机号登录");
                view.hideLoadingView();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                view.hideLoadingView();
            }
        });
    }

    @Override
    public void getFastCode(String phoneNo, TextView getcode) {
        // Stored for the reply, where the button is passed to waitCodeAsyn.
        this.getcode = getcode;
        try {
            PersonalLogic.getInstance().getFastCode(this, Des3Encrypt.encode(phoneNo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fastLogin(String phoneNo, String code, String devCode) {
        try {
            // Only the phone number is encoded; code and devCode are sent as given.
            PersonalLogic.getInstance().fastLogin(this, Des3Encrypt.encode(phoneNo), code, devCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onApiCallBack(GoRequest req) {
        if (req.getApi() == ApiType.LOGIN) {//普通登录
            if (req != null && req.isSuccess()) {
                LoginResult result = (LoginResult) req.getData();
                if (result != null) {
                    // An empty nickname becomes "小美_" plus the userId, so userId 42 gives "小美_42".
                    if (TextUtils.isEmpty(result.data.nickName)) {
                        result.data.nickName = "小美_" + result.data.userId;
                    }
                    PDFConfig.getInstance().setUserInfo(result.data);
                    // Passes false for password login, while quick and third-party logins pass
                    // true.
                    view.loginSuccess(false);
                    ToastUtil.show( "登录成功");
                }
            } else {
                ToastUtil.show("用户名或密码错误");
                view.hideLoadingView();
            }
        } else if (req.getApi() == ApiType.THIRDPLOGIN) {//第三方登录
            if (req != null && req.isSuccess()) {
                result = (ThirdLoginResult) req.getData();
                if (result != null) {
                    // Binding is needed only when the returned phone fails CommonUtils.isPhoneNum
                    // and type is "0". The bind screen's result returns to mContext with request
                    // code 1.
                    if (!CommonUtils.isPhoneNum(result.user.phoneNum) && "0".equals(result.user.type)) {
                        Intent intent = new Intent(mContext, PersonalBindPhoneActivity.class);//绑定
                        intent.putExtra("userId", result.user.id);
                        mContext.startActivityForResult(intent, 1);
                    } else {
                        thirdLoginSuccess(result.user.username, result.user.phoneNum);
                    }
                }
            } else {
                ToastUtil.show("授权失败,请使用手机号登录");
                view.hideLoadingView();
            }
        } else if (req.getApi() == ApiType.APPUSER_SHORTCUTCODE) {//获取验证码
            // Loading is hidden and waitCodeAsyn runs whether the code request succeeded or
            // failed.
            view.hideLoadingView();
            if (req != null && req.isSuccess()) {
                ToastUtil.show("验证码已发往您的手机，请注意查收~");
            } else {
                ToastUtil.show("获取验证码失败，请稍后重试~");
            }
            PersonalLogic.getInstance().waitCodeAsyn(getcode);
        } else if (req.getApi() == ApiType.APPUSER_SHORTCUTLOGIN) {//验证码快捷登录
            view.hideLoadingView();
            if (req != null && req.isSuccess()) {
                LoginResult result = (LoginResult) req.getData();
                if (result != null) {
                    if (TextUtils.isEmpty(result.data.nickName)) {
                        result.data.nickName = "小美_" + result.data.userId;
                    }
                    PDFConfig.getInstance().setUserInfo(result.data);
                    view.loginSuccess(true);
                    ToastUtil.show("登录成功~");
                }
            } else {
                ToastUtil.show("验证码不正确，请检查验证码~");
            }
        }
    }

    @Override
    public void bindPhoneSuccess(String phone) {
        // Without a kept third-party reply nothing happens. Otherwise the bound phone is used as
        // both username and phone.
        if (result != null)
            thirdLoginSuccess(phone, phone);
    }

    private void thirdLoginSuccess(String userName, String phone) {
        UserBean userBean = new UserBean();
        // Identity fields come from the kept reply, while username and phone come from the
        // arguments, so the same method serves both the direct and the bind-phone paths.
        userBean.userId = result.user.id;
        userBean.nickName = TextUtils.isEmpty(result.user.nickName) ? "小美_" + result.user.id : result.user.nickName;
        userBean.headImage = result.user.headImage;
        userBean.userName = userName;
        userBean.type = result.user.type;
        userBean.phoneNum = phone;
        // Saves whichever platform token was set by the last authorization, checking QQ first.
        if (!TextUtils.isEmpty(qq_thirdToken)) {
            PDFConfig.getInstance().saveThirdToken(qq_thirdToken);
        } else if (!TextUtils.isEmpty(wx_thirdToken)) {
            PDFConfig.getInstance().saveThirdToken(wx_thirdToken);
        }
        PDFConfig.getInstance().setUserInfo(userBean);
        ToastUtil.show( "登录成功");
        view.loginSuccess(true);
    }
}
