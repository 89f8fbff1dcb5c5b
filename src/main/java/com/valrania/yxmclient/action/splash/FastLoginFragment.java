/*
 * Logs in with a phone number and a one-time code, and appears as the first page of the login
 * pager. It inflates its layout and binds its views in createView, then hands both actions to the
 * host activity through FastCallBack. getFastCode gets the trimmed phone number, and later
 * fastLogin gets that stored number with the typed code. The number is saved in phoneNum only when
 * a code is requested, so login checks that stored value and does not read the phone field again.
 */
package com.valrania.yxmclient.action.splash;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.ToastUtil;

public class FastLoginFragment extends BaseFragment {
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.getcode)
    TextView getcode;
    @Bind(R.id.code_input)
    EditText codeInput;

    /**
     * Holds the host activity cast in onAttach. It stays null when the host does not implement
     * FastCallBack, and then both buttons do nothing after validation.
     */
    private FastCallBack callBack;
    /**
     * Holds the number captured when the code was requested, so editing the phone field afterward
     * does not change what login sends.
     */
    private String phoneNum;

    public static FastLoginFragment newInstance() {
        FastLoginFragment fastLoginFragment = new FastLoginFragment();
        return fastLoginFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A failed cast is swallowed, so attaching does not crash and callBack is left null.
            callBack = (FastCallBack) activity;
        } catch (ClassCastException e) {
        }
    }

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fast_login_lay, container, false);
    }

    @Override
    protected void createView() {
        // The bound fields stay null until this runs, so any click handling depends on createView
        // having happened.
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void onResponsed(GoRequest req) {

    }

    @OnClick({R.id.getcode, R.id.login_btn, R.id.delete_username})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getcode: {
                // phoneNum is assigned before the check, so it keeps the last text entered here
                // whether or not that text passed.
                phoneNum = phone.getText().toString().trim();
                if (!CommonUtils.isPhoneNum(phoneNum)) {
                    ToastUtil.show("请填写正确的手机号码哦~");
                    return;
                }
                if (callBack != null) {
                    // The getcode view is passed along with the number, and any change to that
                    // button is left to the callback side.
                    callBack.getFastCode(phoneNum, getcode);
                }
            }
            break;
            case R.id.login_btn: {
                String code = codeInput.getText().toString().trim();
                // Checks the stored phoneNum, not the field. If no code was ever requested it is
                // null, TextUtils.isEmpty returns true, and login is refused with the phone-number
                // toast.
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtil.show("请填写正确的手机号码哦~");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("请填写验证码哦~");
                    return;
                }
                if (callBack != null) {
                    callBack.fastLogin(phoneNum, code);
                }
            }
            break;
            case R.id.delete_username: {
                // The delete button clears only the code input and leaves the phone field and
                // phoneNum as they are.
                codeInput.setText("");
            }
            break;
            default:
                break;
        }
    }

    /**
     * Contract the host activity implements so it can receive this fragment's two actions.
     */
    public interface FastCallBack {
        void getFastCode(String phone, TextView getcode);

        void fastLogin(String phone, String code);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the fragment does not keep a destroyed view hierarchy.
        ButterKnife.unbind(this);
    }
}
