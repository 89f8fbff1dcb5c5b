/*
 * Registration screen. The user types a phone number and requests an SMS code, then enters the
 * code and a password, ticks the agreement box and registers. Each request goes through the
 * PersonalLogic singleton with this activity as the ApiCallBack, and every reply comes back
 * through onApiCallBack, which branches on the ApiType. A successful registration immediately logs
 * in with the same phone and password. A successful login stores the user info and opens
 * HomeActivity. The number used for the code request is kept and must match the number submitted
 * at registration.
 */
package com.valrania.yxmclient.action.splash;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.HomeActivity;
import com.valrania.yxmclient.action.personal.activity.AgreementActivity;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.personal.model.LoginResult;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.Des3Encrypt;
import com.valrania.yxmclient.utils.Md5Util;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.LoadingDialogNew;

/**
 * 注册
 */
public class RegisterActivity extends BaseAppCompatActivity implements ApiCallBack {

    /**
     * 手机号
     */
    @Bind(R.id.mobile_input)
    EditText mobileInput;
    /**
     * 验证码
     */
    @Bind(R.id.code_input)
    EditText codeInput;
    /**
     * Handed to PersonalLogic.waitCodeAsyn once the code request succeeds.
     */
    @Bind(R.id.getcode)
    TextView getCodeBtn;
    /**
     * 密码
     */
    @Bind(R.id.password_input)
    EditText passwordInput;
    /**
     * 标题
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * 协议复选框
     */
    @Bind(R.id.cb_xieyi)
    CheckBox cb_xieyi;
    /**
     * 协议文字
     */
    @Bind(R.id.xieyi)
    TextView xieyi;

    /**
     * Captured when register is clicked and reused in onApiCallBack for the login that follows a
     * successful registration.
     */
    private String phoneNum, psw;

    /**
     * Number of the last valid code request. It is null until the first such request, and
     * phoneNum.equals(null) is false, so registration is refused until a code has been requested
     * for that same number.
     */
    private String codePhone;

    /**
     * At most one dialog is held here; it is null whenever none is showing.
     */
    private LoadingDialogNew progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        // 沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // On API 21+ the content is laid out behind the status bar, and the status bar is made
            // transparent so the layout shows through.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // API 19 and 20 cannot color the status bar, so the translucent-status window flag is used
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        initView();
    }

    @Override
    public void setStatusBar() {
        //不用实现
    }

    @Override
    protected int getLayout() {
        // The layout is set directly in onCreate, so no layout id is supplied here.
        return 0;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {

    }

    private void initView() {
        tvTitle.setText("注册");
        // Underlines the agreement text, which opens AgreementActivity when tapped.
        xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    @OnClick({R.id.lay_title_left, R.id.getcode, R.id.register_btn, R.id.xieyi, R.id.delete_username
            , R.id.delete_psw})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.getcode:
                //获取验证码
                codePhone = mobileInput.getText().toString();
                // A number passes only if it is non-empty, starts with '1' and has exactly 11
                // characters. For example, "12345678901" passes and "1234567890" (10 characters)
                // fails. Digits are not otherwise checked.
                if (TextUtils.isEmpty(codePhone) || !codePhone.startsWith("1") || codePhone.length() != 11) {
                    ToastUtil.show("号码格式不正确");
                    return;
                }
                // The number is encoded with Des3Encrypt before sending. The reply arrives in
                // onApiCallBack as GET_VALIDATE_CODE.
                showLoadingDialog("");
                try {
                    PersonalLogic.getInstance().getValidateCode(this, Des3Encrypt.encode(codePhone));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.register_btn:
                //注册
                if (!cb_xieyi.isChecked()) {
                    ToastUtil.show("您同意用户协议才能注册哦！");
                    return;
                }

                phoneNum = mobileInput.getText().toString();
                String code = codeInput.getText().toString();
                psw = passwordInput.getText().toString();

                if (TextUtils.isEmpty(phoneNum) || !phoneNum.startsWith("1") || phoneNum.length() != 11) {
                    ToastUtil.show("号码格式不正确");
                    return;
                }
                // Ensures the code being submitted was sent to this same number.
                if (!phoneNum.equals(codePhone)) {
                    ToastUtil.show("请检查手机号是否是获取验证码使用的手机号");
                    return;
                }

                // Length must be 6 to 16 inclusive: "12345" is rejected and a 16-character
                // password is accepted.
                if (TextUtils.isEmpty(psw) || psw.length() < 6 || psw.length() > 16) {
                    ToastUtil.show("请输入6~16位密码");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("请输入收到的验证码");
                    return;
                }

                showLoadingDialog("");
                // The password is sent as an MD5 hash from Md5Util, and the phone number and code
                // are sent as typed. The reply arrives as REGISTER_USER.
                PersonalLogic.getInstance().registerUser(this, phoneNum, code, Md5Util.getMD5(psw));

                break;
            case R.id.delete_username:
                mobileInput.setText("");
                break;
            case R.id.delete_psw:
                passwordInput.setText("");
                break;
            case R.id.xieyi:
                startAct(AgreementActivity.class);
                break;
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {

    }

    @Override
    public void onApiCallBack(GoRequest req) {
        // Runs first for every reply, so the dialog shown before any request is always closed.
        dismissLoadingDialog();
        if (req != null && req.isSuccess()) {
            if (req.getApi() == ApiType.GET_VALIDATE_CODE) {//获取验证码
                ToastUtil.show("验证码已发往您的手机，请注意查收！");
                PersonalLogic.getInstance().waitCodeAsyn(getCodeBtn);
            } else if (req.getApi() == ApiType.REGISTER_USER) {//注册
                // A fresh dialog covers the login request. Its reply returns to this method and
                // falls into the final else, because any successful reply other than the two types
                // above is treated as a login.
                showLoadingDialog("");
                PersonalLogic.getInstance().login(this, phoneNum, Md5Util.getMD5(psw));
                CommonUtils.hideSoftInput(this, passwordInput);
                ToastUtil.show("注册成功");

            } else {
                //登录
                LoginResult loginResult = (LoginResult) req.getData();
                PDFConfig.getInstance().setUserInfo(loginResult.data);
                Intent intent = new Intent(this, HomeActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP together with finish keeps Back from returning to this
                // screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        } else {
            // A failed code request and any other failure get different messages.
            if (req.getApi() == ApiType.GET_VALIDATE_CODE) {
                ToastUtil.show("该用户已存在，请直接登陆");
            } else
                ToastUtil.show("填写有误,请检查修改");
        }
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog(String msg) {
        // Any dialog still showing is dismissed first, so repeated calls never stack dialogs.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        progressDialog = new LoadingDialogNew(RegisterActivity.this);
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        // The dialog can be cancelled with Back but not by touching outside it.
        progressDialog.setCancelable(true);
        try {
            progressDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载框消失
     */
    @Override
    public void dismissLoadingDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                // The dialog's animation is stopped before the dialog is dismissed.
                progressDialog.stopAnim();
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
