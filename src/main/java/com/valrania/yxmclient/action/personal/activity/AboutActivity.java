/*
 * Shows the about screen: the title, the app version and two tappable web links, a back control
 * that closes it, and a row that opens an account profile in WeChat through its open SDK when that
 * app is installed. Views are bound in OnActCreate and released in onDestroy, so view access
 * belongs between those two calls. The screen sends no network requests, so the response callback
 * stays empty.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelbiz.JumpToBizProfile;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;

public class AboutActivity extends BaseAppCompatActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.tv_guanwang)
    TextView tvGuanwang;
    @Bind(R.id.tv_weibo)
    TextView tvWeibo;
    @Bind(R.id.ll_go_wx)
    LinearLayout goWX;

    private ClipboardManager myClipboard;

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Binding has to come first; the view fields stay null until it runs.
        ButterKnife.bind(this);
        tvTitle.setText("关于示例应用");
        // Prefixes the name from CommonUtils with a v, so a version name 2.1 shows as v2.1.
        tvVersion.setText("v" + CommonUtils.getAppVersionName(this));
        tvGuanwang.setText(Html.fromHtml("<a href=\"http://www.app.example\">www.app.example</a>"));
        // Without LinkMovementMethod the anchor from Html.fromHtml would look like a link but
        // ignore taps.
        tvGuanwang.setMovementMethod(LinkMovementMethod.getInstance());
        tvWeibo.setText(Html.fromHtml("<a href=\"http://weibo.com/p/0000000000000000\">示例应用app</a>"));
        tvWeibo.setMovementMethod(LinkMovementMethod.getInstance());
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }

    @Override
    protected void onResponsed(GoRequest req) {

    }


    /**
     * The back control closes the screen; ll_go_wx opens the official account in WeChat.
     */
    @OnClick({R.id.lay_title_left, R.id.ll_go_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.ll_go_wx:
                goToWX();
                break;
        }
    }

    public void goToWX() {
        String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId, false);
        // Installation is checked first so no request is sent when nothing can handle it;
        // otherwise the user only sees a short toast.
        if(api.isWXAppInstalled()){
            JumpToBizProfile.Req req = new JumpToBizProfile.Req();
            req.toUserName = "YOUR_OFFICIAL_ACCOUNT_ID"; // 填公众号的username
            req.extMsg = ""; // 填应用自定义的参数，选填
            // The request carries the account username, an empty optional extra message and
            // profileType 0.
            req.profileType = 0;
            api.sendReq(req);
        }else{
            Toast.makeText(this,"微信未安装",Toast.LENGTH_SHORT).show();
        }
    }

    private void sendEmail(String emails) {
        // Builds a mailto URI with ACTION_SENDTO so only apps that handle mailto are offered, adds
        // a fixed subject and shows a chooser.
        Uri uri = Uri.parse("mailto:" + emails);
        String[] email = {emails};
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_CC, email); // 抄送人
        intent.putExtra(Intent.EXTRA_SUBJECT, "这是邮件的主题部分"); // 主题
        startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base teardown so the activity no longer holds its
        // views.
        ButterKnife.unbind(this);
    }

}
