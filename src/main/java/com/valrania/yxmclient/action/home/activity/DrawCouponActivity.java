/*
 * Runs the new-user red packet flow: the user enters a phone number, requests an SMS code, enters
 * the code, then shares to unlock the packet. Taps on the three bound views go through onClick,
 * which sends requests through HomeLogic with the user id and the Des3-encoded phone. Replies come
 * back through onResponsed and onResponsedError, keyed by ApiType. A successful code check opens a
 * share panel; when sharing starts, isGoShare is set, and onStop then sends the getRedPacket
 * request once. isDraw records that a draw success was shown, so goBack can return RESULT_OK to
 * the caller.
 */
package com.valrania.yxmclient.action.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.RedPacketResult;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.Des3Encrypt;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ShareUtils;
import com.valrania.yxmclient.utils.ToastUtil;

public class DrawCouponActivity extends BaseAppCompatActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.mobile_input)
    EditText mobileInput;
    @Bind(R.id.mobile_code)
    EditText mobileCode;
    @Bind(R.id.get_code)
    TextView getCode;
    @Bind(R.id.psw_input)
    EditText pswInput;
    @Bind(R.id.get_red_packet)
    TextView getRedPacket;
    @Bind(R.id.draw_success)
    ImageView drawSuccess;
    /**
     * Phone number captured when get-code was last tapped; the verify and draw requests reuse this
     * value, not whatever the input field holds later.
     */
    private String phoneNo;
    private String code;
    /**
     * Set once a draw success reply has been shown; goBack uses it to pick the result code.
     */
    private boolean isDraw;

    /**
     * Set when sharing starts and cleared once onStop has sent the draw request, so leaving the
     * screen for the share target sends one request per share start.
     */
    private boolean isGoShare;

    @Override
    protected int getLayout() {
        return R.layout.activity_draw_coupon;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("新人注册红包");
    }

    @OnClick({R.id.get_code, R.id.lay_title_left, R.id.get_red_packet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code: {
                phoneNo = mobileInput.getText().toString().trim();
                // An invalid number stops here, before the loading dialog appears, so neither a
                // request nor a dialog is left pending.
                if (!CommonUtils.isPhoneNum(phoneNo)) {
                    ToastUtil.show("请输入正确的手机号哦~");
                    return;
                }
                showLoadingDialog();
                try {
                    HomeLogic.getInstance().getRedPacketCode(this, PDFConfig.getInstance().getUserId(), Des3Encrypt.encode(phoneNo));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.get_red_packet: {
                code = mobileCode.getText().toString().trim();
                // Only emptiness is checked here; whether the code is right is left to the verify
                // reply.
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("请输入验证码哦~");
                    return;
                }
                showLoadingDialog();
                try {
                    HomeLogic.getInstance().verifycode(this, PDFConfig.getInstance().getUserId(), Des3Encrypt.encode(phoneNo), code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.lay_title_left:
                goBack();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When the share app takes the foreground, this activity stops, and that is the moment the
        // draw request is sent.
        if (isGoShare) {
            try {
                HomeLogic.getInstance().getRedPacket(this, PDFConfig.getInstance().getUserId(), Des3Encrypt.encode(phoneNo), code);
            } catch (Exception e) {
                e.printStackTrace();
            }
            isGoShare = false;
        }
    }

    private void goBack() {
        if (isDraw)
            setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onResponsed(GoRequest req) {
        if (req.getApi() == ApiType.ACTIVITYS_GETCODE) {
            ToastUtil.show("验证码已发送至您的手机，请注意查收~");
            HomeLogic.getInstance().waitCodeAsyn(getCode);
        } else if (req.getApi() == ApiType.ACTIVITYS_DRAW) {
            RedPacketResult redPacketResult = (RedPacketResult) req.getData();
            drawSuccess.setVisibility(View.VISIBLE);
            // A newuser value of "0" selects the _new success image; any other value shows the
            // plain one.
            if ("0".equals(redPacketResult.user.newuser)) {
                drawSuccess.setImageResource(R.drawable.draw_red_packet_success_new);
            } else {
                drawSuccess.setImageResource(R.drawable.draw_red_packet_success);
            }
            isDraw = true;
            // For logged-in users, the drawn state is also stored in PDFConfig.
            if (PDFConfig.getInstance().isLogin())
                PDFConfig.getInstance().drawRedPacket(true);
        } else if (req.getApi() == ApiType.ACTIVITYS_VERIFYCODE) {
            ShareUtils.initShareData(this, "我领到了888元新手红包，你也快来试试手气吧！", "我在颜小美App领到了888元新手红包，最高可抵扣单笔预约金300元，全场优质医美项目免费买！", "http://wap.shop.example/registeusercoupon/img-dsp/hongbao.png", "http://wap.shop.example/registeusercoupon/index", new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    ToastUtil.show("开始分享...");
                    // Only onStart sets the flag; onError and onCancel leave it as it is.
                    isGoShare = true;
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    ToastUtil.show("分享成功啦...");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            });
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        // For code and draw errors, only two exact server messages get specific toasts, and any
        // other message shows nothing. A missing response body is treated as a network failure.
        if (req.getApi() == ApiType.ACTIVITYS_GETCODE || req.getApi() == ApiType.ACTIVITYS_DRAW) {
            if (req.getData() != null) {
                if ("该用户已经领取".equals(req.getData().getMessage())) {
                    ToastUtil.show("您已经领取过了哦~");
                } else if (" 注册码错".equals(req.getData().getMessage())) {
                    ToastUtil.show("验证码不正确哦~");
                }
            } else {
                ToastUtil.show("网络连接不畅，请稍后重试~");
            }
        } else if (req.getApi() == ApiType.ACTIVITYS_VERIFYCODE) {
            // Any verify failure is reported as a wrong code.
            ToastUtil.show("验证码不正确哦~");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets activity results here so it can deliver its callbacks to the listener
        // set up in onResponsed.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
