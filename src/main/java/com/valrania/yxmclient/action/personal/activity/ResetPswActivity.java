/*
 * Screen for resetting a forgotten password in two requests. The get-code button validates the
 * phone number, remembers it in codePhoneNum and sends it through PersonalLogic, encoded with
 * Des3Encrypt. The reset button re-validates all inputs and requires the same number that got the
 * code. It then sends the number, the code and the MD5 of the password. Results come back through
 * onResponsed and onResponsedError, which tell the two requests apart by ApiType.APPUSER_LOSTPW.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.Des3Encrypt;
import com.valrania.yxmclient.utils.Md5Util;
import com.valrania.yxmclient.utils.ToastUtil;

public class ResetPswActivity extends BaseAppCompatActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.mobile_input)
    EditText mobileInput;
    @Bind(R.id.code_input)
    EditText codeInput;
    @Bind(R.id.password_input)
    EditText passwordInput;
    @Bind(R.id.queren_password_input)
    EditText querenPasswordInput;
    @Bind(R.id.getcode)
    TextView getcodeBtn;

    // 保存获取验证码的手机号码
    private String codePhoneNum;


    @Override
    protected int getLayout() {
        return R.layout.activity_password_reset;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Binding must run before initView, which writes to tvTitle.
        ButterKnife.bind(this);

        // On Lollipop and later the layout extends under a transparent status bar. On KitKat only
        // the translucent-status flag is ORed into the existing window flags, so other flags are
        // kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option =View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }else if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }

        initView();
    }

    /**
     * Empty override; the status bar appearance is set in OnActCreate instead.
     */
    @Override
    public void setStatusBar() {

    }

    private void initView(){
        tvTitle.setText("重置密码");
    }

    @OnClick({R.id.lay_title_left,R.id.getcode,R.id.reset_btn,R.id.delete_username,R.id.delete_psw,R.id.delete_queren_psw})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lay_title_left:
                finish();
                break;

            case R.id.getcode:
                // 获取验证码
                codePhoneNum = mobileInput.getText().toString().trim();
                // codePhoneNum is overwritten before this check, so even a rejected number
                // replaces the one stored from an earlier successful request.
                if(CommonUtils.isPhoneNum(codePhoneNum)){
                    // 加密手机号码
                    try {
                        showLoadingDialog();
                        PersonalLogic.getInstance().resetPswCode(this, Des3Encrypt.encode(codePhoneNum));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    ToastUtil.show("号码格式不正确");
                }
                break;

            case R.id.reset_btn:
                // 重置密码
                String phoneNum = mobileInput.getText().toString().trim();
                if(!CommonUtils.isPhoneNum(phoneNum)){
                    ToastUtil.show("号码格式不正确");
                    return;
                }


                String psw = passwordInput.getText().toString().trim();
                // Length is counted after trimming. For example, "abc12" (5 characters) is
                // rejected, while " abcdef " counts as 6 and passes.
                if(TextUtils.isEmpty(psw) || psw.length()<6 || psw.length()>20){
                    ToastUtil.show("请输入6~20位密码");
                    return;
                }

                String code = codeInput.getText().toString().trim();
                if(TextUtils.isEmpty(code)){
                    ToastUtil.show("请输入收到的验证码");
                    return;
                }

                String querenPsw = querenPasswordInput.getText().toString().trim();

                // The comparison is exact and case-sensitive after both fields are trimmed.
                if(!psw.equals(querenPsw)){
                    ToastUtil.show("两次输入的密码不一致");
                    return;
                }

                // Blocks a reset for any number other than the one last entered for a code. If
                // get-code was never tapped, codePhoneNum is null and equals returns false, so
                // this check always rejects.
                if(!phoneNum.equals(codePhoneNum)){
                    ToastUtil.show("该手机号不是获取验证码时的手机号");
                    return;
                }

                // 开始重置密码
                showLoadingDialog();
                // Unlike the code request, the phone number goes out unencoded here, and the
                // password is sent only as its MD5. querenPsw equals psw at this point, so either
                // could be hashed.
                PersonalLogic.getInstance().resetPsw(this,phoneNum,code, Md5Util.getMD5(querenPsw));
                break;

            case R.id.delete_username:
                mobileInput.setText("");
                break;

            case R.id.delete_psw:
                passwordInput.setText("");
                break;

            case R.id.delete_queren_psw:
                querenPasswordInput.setText("");
                break;
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Any response other than the code request is treated as a successful reset and closes the
        // screen.
        if(req.getApi() == ApiType.APPUSER_LOSTPW){
            ToastUtil.show("验证码已发往您的手机，请注意查收！");
            PersonalLogic.getInstance().waitCodeAsyn(getcodeBtn);
        }else{
            ToastUtil.show("密码重置成功");
            finish();
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        // Failures are mapped by API alone: a failed code request is reported as an unknown user,
        // and any other failure as a wrong code.
        if(req.getApi() == ApiType.APPUSER_LOSTPW){
            ToastUtil.show("用户信息不存在");
        }else{
            ToastUtil.show("验证码错误");
        }
    }
}
