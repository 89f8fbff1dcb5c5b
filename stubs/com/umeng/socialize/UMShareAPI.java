// Stand-in for the Umeng social SDK (com.umeng.socialize.UMShareAPI): a third-party sign-in
// service. Here the user always backs out: getPlatformInfo reports onCancel to the listener,
// posted to the main thread, so the app's cancel path runs.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Entry of the sign-in service.
 */
public class UMShareAPI {
    /**
     * Action code of a profile request, as given to UMAuthListener.
     */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /**
     * Signs in with platform and fetches the user's profile. The stand-in's user cancels.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(platform, ACTION_GET_PROFILE);
            }
        });
    }

    /**
     * Results of the platform screens; the stand-in opens none, so there is nothing to do.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
