/*
 * Hosts the login screen: a tab strip over a two-page pager with the phone-code fragment and the
 * password fragment, plus back, register, QQ and WeChat entry points. Both fragments call back
 * here, and this activity shows a loading dialog and forwards each request to a LoginIPresenter.
 * When loginSuccess is called, the activity saves or clears the remembered phone and password,
 * starts a chat sign-in that uses the user id as both name and password, and finishes. If the chat
 * reports a missing user, the account is created on a background thread and sign-in is tried
 * again.
 */
package com.valrania.yxmclient.action.splash;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.splash.presenter.LoginIPresenter;
import com.valrania.yxmclient.action.splash.presenter.LoginPresenterComplLogin;
import com.valrania.yxmclient.action.splash.view.IView;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ShareUtils;
import com.valrania.yxmclient.utils.ToastUtil;

public class LoginActivity extends BaseAppCompatActivity implements IView, FastLoginFragment.FastCallBack, PswLoginFragment.PswCallBack {
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.login_tab)
    TabLayout loginTab;
    @Bind(R.id.login_vp)
    ViewPager loginVp;

    /**
     * Created in OnActCreate, and every click and fragment callback relies on it being set.
     */
    private LoginIPresenter loginIPresenter;
    /**
     * The number of titles also sets the page count, so index 0 maps to the code login page and
     * index 1 to the password page.
     */
    private String[] mTabTitles = new String[]{"手机号快捷登录", "账号密码登录 "};
    /**
     * phone, psw and isRememberPsw are set only by checkPhoneAndPsw and are read in loginSuccess
     * to decide what to remember.
     */
    private String phone;
    private String psw;
    private boolean isRememberPsw;

    @Override
    protected int getLayout() {
        return R.layout.activity_login_new;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 内容延伸到透明状态栏下
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the status bar without
            // the layout shifting, and the transparent color lets that content show through.
            getWindow().getDecorView().setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {//4.4到5.0之间
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // setStatusBarColor does not exist before 5.0, so the translucent-status flag is OR-ed
            // into the existing flags instead of replacing them.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        loginIPresenter = new LoginPresenterComplLogin(this);
        // Sets up third-party login before any QQ or WeChat click can reach the presenter.
        loginIPresenter.initUmengLogin();
    }

    @Override
    public void setStatusBar() {
    }

    @Override
    public void fillView() {
        tvTitleRight.setText("注册");
        loginVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each position gets a new fragment, but FragmentPagerAdapter keeps created pages
                // in the fragment manager, so getItem runs only when a page is not already there.
                return position == 0 ? FastLoginFragment.newInstance() : PswLoginFragment.newInstance();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabTitles[position];
            }

            @Override
            public int getCount() {
                return mTabTitles.length;
            }
        });
        // Scrollable mode keeps the tab titles at their natural width instead of squeezing them.
        loginTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        loginTab.setupWithViewPager(loginVp);
    }

    @Override
    protected void onResponsed(GoRequest req) {

    }

    @OnClick({R.id.lay_title_left, R.id.lay_title_right, R.id.iv_login_weixin, R.id.iv_login_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left: {
                finish();
            }
            break;
            case R.id.lay_title_right: {
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.iv_login_qq: {
                // The QQ path shows the dialog at once. WeChat first checks that the app is
                // installed and returns before any dialog appears.
                showLoadingDialog();
                loginIPresenter.goLoginByOther(SHARE_MEDIA.QQ);
            }
            break;
            case R.id.iv_login_weixin: {
                if (!ShareUtils.isInstallWeChart(this)) {
                    ToastUtil.show("请安装微信");
                    return;
                }
                showLoadingDialog();
                loginIPresenter.goLoginByOther(SHARE_MEDIA.WEIXIN);
            }
            break;
        }
    }

    @Override
    public void hideLoadingView() {
        dismissLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is treated as the bind-phone result. RESULT_OK passes the returned phone
        // extra to the presenter, and anything else closes the dialog and shows a cancelled-login
        // toast.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // data is read without a null check on the OK path.
                loginIPresenter.bindPhoneSuccess(data.getStringExtra("phone"));
            } else {
                dismissLoadingDialog();
                ToastUtil.show("取消登录~");
            }
        }
        // Every result, including request 1, is also given to the Umeng share API so its QQ and
        // WeChat authorization flows receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getFastCode(String phoneNum, TextView getcode) {
        showLoadingDialog();
        loginIPresenter.getFastCode(phoneNum, getcode);
    }

    @Override
    public void fastLogin(String phoneNum, String code) {
        showLoadingDialog();
        // The device id is sent along with the phone number and the code.
        loginIPresenter.fastLogin(phoneNum, code, CommonUtils.getDeviceId(mContext));
    }

    @Override
    public void checkPhoneAndPsw(String phone, String psw, boolean isCheck) {
        // Validation is left to the presenter. When it fails, nothing is stored and no dialog is
        // shown.
        if (loginIPresenter.checkPhoneAndPsw(phone, psw)) {
            showLoadingDialog();
            this.phone = phone;
            this.psw = psw;
            isRememberPsw = isCheck;
            loginIPresenter.goLogin(phone, psw);
        }
    }

    @Override
    public void loginSuccess(boolean isByOtherLogin) {
        dismissLoadingDialog();
        signIn();
        // Third-party logins leave the remembered credentials unchanged. A password login either
        // saves them or overwrites them with empty strings, so an unchecked box forgets earlier
        // ones.
        if (!isByOtherLogin) {
            if (isRememberPsw) {
                PDFConfig.getInstance().savePhoneAndPsw(phone, psw);
            } else {
                PDFConfig.getInstance().savePhoneAndPsw("", "");
            }
        }
        // The activity finishes without waiting for the chat sign-in, whose callbacks post their
        // work to the UI thread.
        finish();
    }

    private void signIn() {
        // The user id is used as both username and password, and each callback branch moves its
        // work onto the UI thread.
        EMClient.getInstance().login(PDFConfig.getInstance().getUserId(), PDFConfig.getInstance().getUserId(), new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // After a successful chat login, stored conversations are loaded into
                        // memory.
                        EMClient.getInstance().chatManager().loadAllConversations();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(final int code, final String message) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        switch (code) {
                            // Only USER_NOT_FOUND leads to account creation, and every other error
                            // code is ignored.
                            case EMError.USER_NOT_FOUND:
                                signUp();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
    }

    private void signUp() {
        // createAccount blocks, so it runs on a new thread. On success, signIn is posted back to
        // the UI thread to log in with the new account.
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMClient.getInstance().createAccount(PDFConfig.getInstance().getUserId(), PDFConfig.getInstance().getUserId());//同步方法
                    runOnUiThread(new Runnable() {
                        public void run() {
                            signIn();
                        }
                    });
                } catch (final HyphenateException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            int errorCode = e.getErrorCode();
                            String message = e.getMessage();
                            // Every error code ends in the same toast saying the chat account
                            // login failed.
                            switch (errorCode) {
                                default:
                                    ToastUtil.show("聊天账号登录失败，请稍后重新登录");
                                    break;
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any other exception is only logged, with no toast shown.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
