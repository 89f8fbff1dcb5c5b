// Stand-in for the Umeng social SDK (com.umeng.socialize.ShareAction): a share service. Opening
// the share board picks the first platform offered, which starts the share (onStart) and
// completes it (onResult); the target apps are not on this machine, so nothing is sent. Both are
// posted to the main thread, so the app's start and success paths run.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

/**
 * One share: the content, the platforms offered on the board and the listener.
 */
public class ShareAction {
    private UMWeb web;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Opens the share board; the stand-in's user picks the first platform and the share completes.
     */
    public void open(ShareBoardConfig config) {
        if (listener == null) {
            return;
        }
        final UMShareListener target = listener;
        final SHARE_MEDIA platform = displayList.length > 0 ? displayList[0] : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onStart(platform);
                target.onResult(platform);
            }
        });
    }
}
