// Stand-in for the Umeng social SDK (com.umeng.socialize.UMShareConfig): options of the sign-in
// and share service. The stand-in keeps them; its sign-in ends cancelled whatever they are.
package com.umeng.socialize;

/**
 * Options for UMShareAPI.
 */
public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    /**
     * Whether fetching a user's profile asks the user to authorize each time.
     */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
        return this;
    }
}
