package com.valrania.yxmclient.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.valrania.yxmclient.pay.wxpay.WxPayAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Starts a payment of an order. Alipay: builds the order string, lets Alipay's PayTask run it on
 * a worker thread and sends its result text to the caller's handler as a message with what
 * SDK_PAY_FLAG and obj the text (read with PayResult). WeChat: hands over to WxPayAgent.
 * The order strings go unsigned: the merchant key is not part of this app.
 */
public class PayUtil {
    /**
     * what of the message carrying the Alipay result.
     */
    public static final int SDK_PAY_FLAG = 1;

    private static final String ALIPAY_PARTNER = "YOUR_ALIPAY_PARTNER_ID";
    private static final String ALIPAY_SELLER = "YOUR_ALIPAY_SELLER_ACCOUNT";
    private static final String ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID";

    /**
     * Alipay, older mobile payment (mobile.securitypay.pay) order string.
     *
     * @param orderId    订单号
     * @param totalMoney 金额（元）
     * @param title      商品描述
     * @param notifyUrl  支付宝异步通知地址
     */
    public static void payForZFB(Activity activity, String orderId, String totalMoney, String title, String notifyUrl, Handler handler) {
        String orderInfo = "partner=\"" + ALIPAY_PARTNER + "\""
                + "&seller_id=\"" + ALIPAY_SELLER + "\""
                + "&out_trade_no=\"" + orderId + "\""
                + "&subject=\"" + title + "\""
                + "&body=\"" + title + "\""
                + "&total_fee=\"" + totalMoney + "\""
                + "&notify_url=\"" + notifyUrl + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\""
                + "&it_b_pay=\"30m\"";
        pay(activity, orderInfo, handler);
    }

    /**
     * Alipay, newer app payment (alipay.trade.app.pay) order string, same arguments.
     */
    public static void payForZFBnew(Activity activity, String orderId, String totalMoney, String title, String notifyUrl, Handler handler) {
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", ALIPAY_APP_ID);
        params.put("method", "alipay.trade.app.pay");
        params.put("charset", "utf-8");
        params.put("version", "1.0");
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("notify_url", notifyUrl);
        params.put("biz_content", "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\""
                + ",\"total_amount\":\"" + totalMoney + "\",\"subject\":\"" + title + "\""
                + ",\"body\":\"" + title + "\",\"out_trade_no\":\"" + orderId + "\"}");
        StringBuilder orderInfo = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (orderInfo.length() > 0) {
                    orderInfo.append('&');
                }
                orderInfo.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always there.
            throw new IllegalStateException(e);
        }
        pay(activity, orderInfo.toString(), handler);
    }

    /**
     * WeChat pay through WxPayAgent, which asks the server at url for the prepay order.
     */
    public static void payForWX(Activity activity, String url, String orderId, String orderprice, String desc) {
        new WxPayAgent(activity, url, orderId, orderprice, desc).pay();
    }

    /**
     * PayTask.pay blocks until Alipay is done, so it runs on its own thread.
     */
    private static void pay(final Activity activity, final String orderInfo, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }
}
