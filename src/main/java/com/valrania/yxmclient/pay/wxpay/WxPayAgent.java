/*
 * Starts a WeChat payment for one order. The constructor stores the order fields and creates the
 * IWXAPI handle; pay() checks that the installed WeChat supports payment, then posts the order to
 * the given URL. The asynchronous string response is parsed into a PayReq and handed to WeChat
 * through api.sendReq. A network failure shows a toast, and a malformed response is only printed.
 */
package com.valrania.yxmclient.pay.wxpay;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.okhttp.OkHttpManager;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WxPayAgent implements ApiCallBack {
    private Context mContext;
    private IWXAPI api;

    private String orderId;
    private String orderprice;
    private String desc;
    private String url;

    public static final String APP_ID = "YOUR_WX_APP_ID";
    public static final String PARTNER_ID = "YOUR_WX_PARTNER_ID";

    /**
     * The URL and order fields are held until pay() runs; the IWXAPI handle is created here so
     * isSupportWxPay can be called right away.
     */
    public WxPayAgent(Activity context, String url, String orderId, String orderprice, String desc) {
        this.mContext = context;
        this.url = url;
        this.orderId = orderId;
        this.orderprice = orderprice;
        this.desc = desc;
        api = WXAPIFactory.createWXAPI(context, APP_ID);
    }

    public void pay() {
        if (isSupportWxPay()) {
            getOrderInfo(url);
        } else {
            ToastUtil.show("请安装微信");
        }
    }

    private void getOrderInfo(String url) {
        Map<String, String> params = new HashMap<>();
        // The price string is parsed as a double and multiplied by 100 before formatting, so
        // "12.5" becomes 1250.0 ahead of decimalFormat and subDecimal; a non-numeric value makes
        // parseDouble throw NumberFormatException.
        params.put("orderprice", CommonUtils.subDecimal(CommonUtils.decimalFormat(Double.parseDouble(orderprice) * 100)));
        params.put("desc", desc);
        params.put("orderNo", orderId);

        OkHttpManager.postAsyn(url, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("请检查网络连接");
            }

            @Override
            public void onResponse(String response) {
                goTpPay(response);
            }
        }, params);
    }

    /**
     * The response must be a JSON object with prepayid, noncestr, timestamp, package and sign; if
     * any key is missing, getString throws JSONException and no request is sent.
     */
    private void goTpPay(String response) {
        try {
            //字符串解析获取到公司服务器的数据
            JSONObject jsonObject = new JSONObject(response);
            PayReq request = new PayReq();
            // appId and partnerId come from the class constants, not from the server response.
            request.appId = APP_ID;
            request.partnerId = PARTNER_ID;
            request.prepayId = jsonObject.getString("prepayid");
            request.nonceStr = jsonObject.getString("noncestr");
            request.timeStamp = jsonObject.getString("timestamp");
            request.packageValue = jsonObject.getString("package");
            request.sign = jsonObject.getString("sign");
            request.extData = "app data"; // optional
            api.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The ApiCallBack hook is empty; results arrive through the OkHttp StringCallback instead.
     */
    @Override
    public void onApiCallBack(GoRequest req) {

    }

    public boolean isSupportWxPay() {
        // minimum WeChat API level that supports payment
        return api.getWXAppSupportAPI() >= 570425345;
    }
}
