// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): billing that answers unpaid. PayReq
// is the payment request built from the server's prepay order.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * A WeChat payment request: the signed prepay order from the merchant server.
 */
public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
