// Stand-in for the Umeng social SDK (com.umeng.socialize.media.UMImage): a picture attached to a
// share, here only held (the stand-in's shares complete without sending it).
package com.umeng.socialize.media;

import android.content.Context;

/**
 * A shared picture given by its URL.
 */
public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
