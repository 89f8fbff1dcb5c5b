// Stand-in for the Umeng social SDK (com.umeng.socialize.bean.SHARE_MEDIA): the platforms of the
// sign-in and share service. The stand-in's shares complete; its sign-in ends cancelled.
package com.umeng.socialize.bean;

/**
 * The platforms the app shares to or signs in with.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA,
    QQ
}
