package com.valrania.yxmclient.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.ToastUtil;

/**
 * Base of every fragment: getLayout() gives rootView, then createView() fills it. Requests made
 * with the fragment as callback end in onResponsed on success and in onResponsedError otherwise.
 * Page statistics are kept under the fragment's class name while it is shown.
 */
public abstract class BaseFragment extends Fragment implements ApiCallBack {
    protected Context mContext;
    protected View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = getLayout(inflater, container);
        createView();
        return rootView;
    }

    protected abstract View getLayout(LayoutInflater inflater, ViewGroup container);

    protected abstract void createView();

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
        if (!isAdded()) {
            return;
        }
        if (req.isSuccess()) {
            onResponsed(req);
        } else {
            onResponsedError(req);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            BehaviorStatsUtil.onPageStart(getClass().getSimpleName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BehaviorStatsUtil.onPageEnd(getClass().getSimpleName(), "", "", true);
    }

    public void showLoadingDialog() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) activity).showLoadingDialog();
        }
    }

    public void dismissLoadingDialog() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) activity).dismissLoadingDialog();
        }
    }

    /**
     * Search result fragments load the results for the host's current keyword; others do nothing.
     */
    public void getSearchData() {
    }

    public void startAct(Class<?> clazz) {
        startActivity(new Intent(mContext, clazz));
    }

    /**
     * Opens the page of an account, as BaseAppCompatActivity.goToUserDetailAct does.
     */
    public void goToUserDetailAct(String userType, String userId) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) activity).goToUserDetailAct(userType, userId);
        }
    }
}
