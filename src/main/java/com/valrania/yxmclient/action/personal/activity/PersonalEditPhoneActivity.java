/*
 * Lets a signed-in user bind a phone number in two steps. Tapping the code button checks the typed
 * number, asks the server to send a verification code and remembers that number in codePhone.
 * Tapping confirm checks the number and code again and submits them only if the number equals
 * codePhone. Replies arrive in onResponsed or onResponsedError, which branch on whether the
 * request was the send-code call. A successful submit hands the number back to the caller as the
 * "phone" extra and closes the screen.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;

public class PersonalEditPhoneActivity extends BaseAppCompatActivity {
    /**
     * Holds the number typed when the code button was last tapped, assigned before validation. It
     * stays null until that first tap, so a confirm with no code requested is refused.
     */
    private String codePhone;
    /**
     * Holds the number submitted on confirm, so that the success reply can return it to the
     * caller.
     */
    private String surePhone;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.bt_getcode)
    Button getCode;

    @Override
    protected void OnActCreate(Bundle bundle) {
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_phone;
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Any reply that is not the send-code call is taken as the submit succeeding.
        if (req.getApi() == ApiType.APPUSER_SENDCODE) {
            ToastUtil.show("验证码已发往您的手机，请注意查收！");
            PersonalLogic.getInstance().waitCodeAsyn(getCode);
        } else {
            Intent data = new Intent();
            data.putExtra("phone", surePhone);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        // Failures split the same way: a send-code failure is reported as the user info already
        // existing, and any other failure as a wrong code.
        if (req.getApi() == ApiType.APPUSER_SENDCODE) {
            ToastUtil.show("用户信息已存在");
        } else {
            ToastUtil.show("验证码不正确");
        }
    }

    private void initView() {
        tvTitle.setText("绑定手机号");

    }

    @OnClick({R.id.lay_title_left, R.id.bt_getcode, R.id.bt_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.bt_getcode:
                codePhone = etPhone.getText().toString().trim();
                // The only format checks are non-empty, a leading '1' and exactly 11 characters.
                // For example, "12345678901" passes, while "22345678901" or a 10-character entry
                // shows the format error.
                if (!TextUtils.isEmpty(codePhone) && codePhone.startsWith("1") && codePhone.length() == 11) {
                    PersonalLogic.getInstance().getCodeByVerify(this, PDFConfig.getInstance().getUserId(), codePhone, "2");
                } else {
                    ToastUtil.show("号码格式不正确");
                }
                break;
            case R.id.bt_sure:
                surePhone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (!TextUtils.isEmpty(surePhone) && surePhone.startsWith("1") && surePhone.length() == 11) {
                    if (!TextUtils.isEmpty(code)) {
                        // The confirmed number must match the one the code was sent to. Editing
                        // the field after requesting a code is refused here.
                        if (surePhone.equals(codePhone)) {
                            PersonalLogic.getInstance().modifyPswAndVerify(this, PDFConfig.getInstance().getUserId(), "", code, surePhone, "2");
                        } else {
                            ToastUtil.show("该手机号不是获取验证码时的手机号");
                        }
                    } else {
                        ToastUtil.show("验证码不能为空");
                    }
                } else {
                    ToastUtil.show("号码格式不正确");
                }

                break;
        }
    }
}
