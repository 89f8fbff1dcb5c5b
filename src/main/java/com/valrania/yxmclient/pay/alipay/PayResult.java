package com.valrania.yxmclient.pay.alipay;

import android.text.TextUtils;

/**
 * The result text Alipay's PayTask.pay returns, e.g.
 * "resultStatus={9000};memo={};result={...}", split into its parts. resultStatus "9000" is paid,
 * "8000" is being confirmed, anything else (e.g. "6001", cancelled by the user) is unpaid.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        resultStatus = valueOf(rawResult, "resultStatus");
        result = valueOf(rawResult, "result");
    }

    /**
     * The text between "key={" and its closing "}" (the one before the next ";" part or the end).
     */
    private static String valueOf(String raw, String key) {
        String prefix = key + "={";
        int start = raw.startsWith(prefix) ? 0 : raw.indexOf(";" + prefix);
        if (start < 0) {
            return null;
        }
        start = raw.indexOf(prefix, start) + prefix.length();
        int end = raw.indexOf("};", start);
        if (end < 0) {
            end = raw.lastIndexOf('}');
        }
        return end < start ? null : raw.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
