// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.openapi.IWXAPI): the app's handle on
// WeChat. The stand-in's handle (WXAPIFactory) answers as if WeChat were not installed.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Talks to the WeChat app on the device.
 */
public interface IWXAPI {

    boolean isWXAppInstalled();

    /**
     * The API level of the installed WeChat, 0 when there is none.
     */
    int getWXAppSupportAPI();

    /**
     * Hands req to WeChat; false when it could not be sent.
     */
    boolean sendReq(BaseReq req);
}
