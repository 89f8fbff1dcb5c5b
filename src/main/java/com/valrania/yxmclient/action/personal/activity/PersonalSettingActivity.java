/*
 * Settings screen. On creation it fills in the app version, the cache size and the notification
 * switch, then keeps the switch and the notification flag in PDFConfig in step. Taps are
 * dispatched by view id to open other screens, clear the cache or log out.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.HomeActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.FileUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;

public class PersonalSettingActivity extends BaseAppCompatActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tb_notify)
    CheckBox tbNotify;
    @Bind(R.id.tv_show_version)
    TextView tvShowVersion;
    @Bind(R.id.tv_cache_size)
    TextView tvCacheSize;

    @Override
    protected void OnActCreate(Bundle bundle) {
        // Binding must come before initView, because initView writes to the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting_layout;
    }

    /**
     * Replies are ignored on this screen.
     */
    @Override
    protected void onResponsed(GoRequest req) {
    }

    private void initData() {
    }

    private void initView() {
        tvTitle.setText("设置");
        tvShowVersion.setText("v" + CommonUtils.getAppVersionName(this));
        // The size returned by FileUtils is shown with " MB" appended.
        tvCacheSize.setText(FileUtils.getCacheSize(mContext) + " MB");
        // The initial state is set before the listener is attached, so loading the saved flag does
        // not write it straight back to PDFConfig.
        if (PDFConfig.getInstance().isOpenNotify()) {
            tbNotify.setChecked(true);
        } else {
            tbNotify.setChecked(false);
        }

        // Every user toggle is saved to PDFConfig at once, with no confirmation step.
        tbNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PDFConfig.getInstance().setNotify(true);
                } else {
                    PDFConfig.getInstance().setNotify(false);
                }
            }
        });
    }

    @OnClick({R.id.lay_title_left,R.id.tv_reset_psw, R.id.tv_edit_info,R.id.tv_address,R.id.tv_check_version,R.id.tv_share_to,R.id.tv_logout,R.id.tv_cache})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.tv_reset_psw:

                startAct(ResetPswActivity.class);
                break;
            case R.id.tv_address:
                startAct(PersonalAddressActivity.class);
                break;
            case R.id.tv_cache:
                FileUtils.cleanCache(mContext);
                ToastUtil.show("缓存清理完成");
                // The label is set to a fixed "0.0 MB" rather than measuring the cache again.
                tvCacheSize.setText("0.0 MB");
                break;
            case R.id.tv_edit_info:
                startAct(PersonalEditInfoActivity.class);
                break;
            case R.id.tv_logout:
                // Local login state is cleared first. CLEAR_TOP then closes any activities above
                // an existing HomeActivity in the task and brings it forward.
                PDFConfig.getInstance().logout();
                Intent it = new Intent(mContext, HomeActivity.class);
                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
                // This screen is finished explicitly, so it closes even when HomeActivity was not
                // already in the stack.
                finish();
                break;
        }
    }
}
