package com.valrania.yxmclient.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.WindowManager;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.organization.activity.DoctorDetailActivity;
import com.valrania.yxmclient.action.organization.activity.HospitalDetailActivity;
import com.valrania.yxmclient.action.personal.activity.ZhuyeWoActivity;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.LoadingDialogNew;

/**
 * Base of every screen: sets the layout from getLayout() (unless it is 0), then calls OnActCreate. Requests made
 * with the screen as callback end in onResponsed on success and in onResponsedError otherwise.
 * A screen whose content is fragments calls setHasFragment(true) and leaves the page statistics
 * to them.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity implements ApiCallBack {
    protected Context mContext;
    private LoadingDialogNew loadingDialog;
    private boolean hasFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // A screen that sets its own content in onCreate returns 0.
        if (getLayout() != 0) {
            setContentView(getLayout());
        }
        setStatusBar();
        OnActCreate(savedInstanceState);
    }

    protected abstract int getLayout();

    protected abstract void OnActCreate(Bundle savedInstanceState);

    protected abstract void onResponsed(GoRequest req);

    /**
     * A failed request: shows the server's message, or a network hint when there is none.
     */
    protected void onResponsedError(GoRequest req) {
        if (req.getData() != null && !TextUtils.isEmpty(req.getData().getMessage())) {
            ToastUtil.show(req.getData().getMessage());
        } else {
            ToastUtil.show("网络不给力，请稍后再试");
        }
    }

    @Override
    public void onApiCallBack(GoRequest req) {
        dismissLoadingDialog();
        if (isFinishing()) {
            return;
        }
        if (req.isSuccess()) {
            onResponsed(req);
        } else {
            onResponsedError(req);
        }
    }

    /**
     * Colours the status bar with the app's title colour.
     */
    public void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    public void setHasFragment(boolean hasFragment) {
        this.hasFragment = hasFragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!hasFragment) {
            BehaviorStatsUtil.onPageStart(getClass().getSimpleName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!hasFragment) {
            BehaviorStatsUtil.onPageEnd(getClass().getSimpleName(), "", "", true);
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogNew(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(msg);
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.stopAnim();
            loadingDialog.dismiss();
        }
    }

    public void startAct(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * Opens the page of an account: "2" a hospital, "3" a doctor, anything else a user.
     */
    public void goToUserDetailAct(String userType, String userId) {
        if (TextUtils.isEmpty(userType) || TextUtils.isEmpty(userId)) {
            return;
        }
        Intent intent = new Intent();
        switch (userType) {
            case "2":
                intent.setClass(this, HospitalDetailActivity.class);
                intent.putExtra("recordId", userId);
                intent.putExtra("comeType", "user");
                break;
            case "3":
                intent.setClass(this, DoctorDetailActivity.class);
                intent.putExtra("recordId", userId);
                intent.putExtra("comeType", "user");
                break;
            default:
                intent.setClass(this, ZhuyeWoActivity.class);
                intent.putExtra("userId", userId);
                break;
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }
}
