package com.valrania.yxmclient.action.splash.presenter;

import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 登录的presenter
 */
public interface LoginIPresenter {
    /**
     * 手机号登录前检查账号和密码是否为空
     */
    boolean checkPhoneAndPsw(String phoneNo, String psw);

    /**
     * 手机号登录
     */
    void goLogin(String phoneNo, String psw);

    /**
     * 初始化登录页面和友盟登录
     */
    void initUmengLogin();

    /**
     * 调用微信和qq登录
     *
     * @param platform 登录方式SHARE_MEDIA.QQ与SHARE_MEDIA.WEIXIN
     */
    void goLoginByOther(SHARE_MEDIA platform);

    /**
     * 获取快捷登录的验证码
     */
    void getFastCode(String phoneNo, TextView getcode);

    /**
     * 验证码快捷登录
     */
    void fastLogin(String phoneNo, String code, String devCode);

    /**
     * 绑定手机成功，本地实现第三方登录
     */
    void bindPhoneSuccess(String phone);
}
