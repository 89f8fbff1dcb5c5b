// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the request that opens an official
// account's profile in WeChat. Sent through IWXAPI, which here reports WeChat not installed.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Opening an official account's profile page in WeChat.
 */
public class JumpToBizProfile {

    public static class Req extends BaseReq {
        /** The official account's username. */
        public String toUserName;
        public String extMsg;
        public int profileType;
    }
}
