/*
 * Shows the phone and password fields, filled from the pair PDFConfig remembers, and passes the
 * trimmed input and the remember tick to the host activity through PswCallBack. The host must
 * implement that interface, or the login button does nothing. The forgot-password link opens
 * ResetPswActivity instead. No request is handled here.
 */
package com.valrania.yxmclient.action.splash;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.activity.ResetPswActivity;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;

/**
 * LoginActivity's second tab: phone and password, with the remembered pair filled in; the host
 * checks the input and logs in.
 */
public class PswLoginFragment extends BaseFragment implements View.OnClickListener {
    private EditText phone;
    private EditText password;
    private CheckBox rememberPsw;

    private PswCallBack callBack;

    public static PswLoginFragment newInstance() {
        return new PswLoginFragment();
    }

    /**
     * callBack is only set when the host implements PswCallBack; otherwise it stays null and
     * onClick skips the login call.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PswCallBack) {
            callBack = (PswCallBack) activity;
        }
    }

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.psw_login_lay, container, false);
    }

    @Override
    protected void createView() {
        phone = (EditText) rootView.findViewById(R.id.phone);
        password = (EditText) rootView.findViewById(R.id.password);
        rememberPsw = (CheckBox) rootView.findViewById(R.id.remember_psw);
        rootView.findViewById(R.id.login_btn).setOnClickListener(this);
        rootView.findViewById(R.id.forget_psw).setOnClickListener(this);
        // Index 0 is the phone and index 1 the password.
        String[] saved = PDFConfig.getInstance().getPhoneAndPsw();
        phone.setText(saved[0]);
        password.setText(saved[1]);
        // The tick follows the saved phone: a non-empty phone means the pair was stored, so the
        // box starts checked. An empty phone leaves it unchecked.
        rememberPsw.setChecked(saved[0].length() > 0);
    }

    @Override
    protected void onResponsed(GoRequest req) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                if (callBack != null) {
                    // Both fields are trimmed, so a password typed with leading or trailing spaces
                    // reaches the host without them. Any checks happen in the host.
                    callBack.checkPhoneAndPsw(phone.getText().toString().trim(), password.getText().toString().trim(), rememberPsw.isChecked());
                }
                break;
            case R.id.forget_psw:
                startActivity(new Intent(mContext, ResetPswActivity.class));
                break;
        }
    }

    public interface PswCallBack {
        void checkPhoneAndPsw(String phone, String psw, boolean isCheck);
    }
}
