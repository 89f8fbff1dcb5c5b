// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): billing and WeChat links that answer
// as if WeChat were not installed. BaseReq is the base of the requests sent through IWXAPI.
package com.tencent.mm.opensdk.modelbase;

/**
 * A request the app sends to WeChat with IWXAPI.sendReq.
 */
public abstract class BaseReq {
}
