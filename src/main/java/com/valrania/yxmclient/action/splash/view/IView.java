/*
 * Contract for a view: fill its content, close its loading view, and receive a login result.
 */
package com.valrania.yxmclient.action.splash.view;

public interface IView{

    /**
     * 填充界面信息
     */
    void fillView();

    /**
     * 关闭Loading_view
     */
    void hideLoadingView();

    /**
     * 登录成功
     * @param isLogin
     */
    void loginSuccess(boolean isLogin);
}
