// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): billing that answers unpaid. pay()
// returns the result of a payment the user cancelled (resultStatus 6001), so the app's unpaid
// path runs.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Runs an Alipay order string. Here no payment happens: every order comes back cancelled.
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Blocks like the real call (run it off the main thread) and returns the result text of a
     * payment cancelled by the user.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
