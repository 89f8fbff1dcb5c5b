// Stand-in for the Umeng social SDK (com.umeng.socialize.UMAuthListener): how a third-party
// sign-in reports back. The stand-in's sign-in always ends in onCancel, on the main thread.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * The stages of one sign-in; action says what was asked (e.g. 2, the user's profile), data holds
 * the profile (uid, name, iconurl, ...) on completion.
 */
public interface UMAuthListener {
    void onStart(SHARE_MEDIA share_media);

    void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data);

    void onError(SHARE_MEDIA share_media, int action, Throwable throwable);

    void onCancel(SHARE_MEDIA share_media, int action);
}
