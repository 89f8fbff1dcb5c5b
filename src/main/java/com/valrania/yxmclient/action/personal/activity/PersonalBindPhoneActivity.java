/*
 * Binds a phone number in two steps. The user first requests a code for the typed number, then
 * submits the number, the code and the password. Both requests go through PersonalLogic with this
 * activity passed in. onResponsed tells the replies apart by ApiType: BIND_PHONE_NUM updates the
 * stored user and returns the phone with RESULT_OK, and any other reply is treated as "code sent".
 * codePhone and surePhone connect the two steps, so a code is accepted only for the number it was
 * requested for. Both back paths ask for confirmation before finishing.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.content.Intent;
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
import com.valrania.yxmclient.action.personal.model.UserBean;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.ConfirmDialog;
import com.valrania.yxmclient.utils.Des3Encrypt;
import com.valrania.yxmclient.utils.Md5Util;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;

public class PersonalBindPhoneActivity extends BaseAppCompatActivity {
    /**
     * The number the last code was requested for. It is assigned before the format check, so an
     * invalid entry still overwrites it.
     */
    private String codePhone;
    /**
     * Assigned on every confirm press. onResponsed reads it to update the user and to fill the
     * "phone" result extra.
     */
    private String surePhone;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.getcode)
    TextView getcode;
    @Bind(R.id.tv_title_right)
    TextView tvSkip;
    @Bind(R.id.et_paw)
    EditText etPaw;
    private String userId;

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // On Lollipop and above, the layout is drawn under a transparent status bar. On KitKat the
        // translucent status flag is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        //4.4版本及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        initView();
        // When this extra is empty, both requests fall back to PDFConfig's current user id.
        userId = getIntent().getStringExtra("userId");
    }

    /**
     * Left empty, because the status-bar look is set up in OnActCreate.
     */
    @Override
    public void setStatusBar() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onResponsed(GoRequest req) {
        if (req.getApi() == ApiType.BIND_PHONE_NUM) {
            ToastUtil.show("绑定成功");
            // The cached user is changed only when logged in, and userName is also set to the new
            // phone number.
            if (PDFConfig.getInstance().isLogin()) {
                UserBean userBean = PDFConfig.getInstance().getUserInfo();
                userBean.userName = (surePhone);
                userBean.phoneNum = (surePhone);
                PDFConfig.getInstance().setUserInfo(userBean);
            }
            Intent intent = new Intent();
            intent.putExtra("phone", surePhone);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtil.show("验证码已发送，请注意查收！");
            PersonalLogic.getInstance().waitCodeAsyn(getcode);
        }
    }

    private void initView() {
        tvTitle.setText("绑定手机号");
    }

    @OnClick({R.id.lay_title_left, R.id.bt_sure, R.id.getcode, R.id.delete_username, R.id.delete_psw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                noBindNotify();
                break;
            case R.id.bt_sure:
                final String password = etPaw.getText().toString().trim();
                surePhone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // Only three things are checked here: the number is non-empty, starts with "1" and
                // is 11 characters long. So "12345678901" passes, while "2123456789" fails. The
                // code request uses CommonUtils.isPhoneNum instead.
                if (TextUtils.isEmpty(surePhone) || !surePhone.startsWith("1") || surePhone.length() != 11) {
                    ToastUtil.show("号码格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("验证码不能为空");
                    return;
                }
                // If no code was ever requested, codePhone is null and equals returns false, so
                // binding is refused.
                if (!surePhone.equals(codePhone)) {
                    ToastUtil.show("该手机号不是获取验证码时的手机号");
                    return;
                }
                showLoadingDialog();
                // The password is sent only as its Md5Util.getMD5 digest, and it is not checked
                // for emptiness before that.
                PersonalLogic.getInstance().bindPhoneNum(this, surePhone,
                        TextUtils.isEmpty(userId) ? PDFConfig.getInstance().getUserId() : userId,
                        code, Md5Util.getMD5(password));
                break;
            case R.id.delete_username:
                etPhone.setText("");
                break;
            case R.id.delete_psw:
                etPaw.setText("");

                break;
            case R.id.getcode:
                codePhone = etPhone.getText().toString().trim();
                if (!CommonUtils.isPhoneNum(codePhone)) {
                    ToastUtil.show("号码格式不正确");
                    return;
                }
                try {
                    showLoadingDialog();
                    // The phone is encoded with Des3Encrypt before it is sent. If anything throws,
                    // the stack trace is printed and no request is made.
                    PersonalLogic.getInstance().getBandCode(PersonalBindPhoneActivity.this,
                            Des3Encrypt.encode(codePhone), TextUtils.isEmpty(userId) ? PDFConfig.getInstance().getUserId() : userId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        noBindNotify();
    }

    private void noBindNotify() {
        // Only onConfirm finishes the activity; dismissing the dialog any other way keeps the user
        // on this screen.
        final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setClickListener("确定放弃绑定手机号？", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

}
