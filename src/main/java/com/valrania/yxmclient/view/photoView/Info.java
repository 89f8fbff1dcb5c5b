package com.valrania.yxmclient.view.photoView;

import android.graphics.RectF;

/**
 * Where a tapped photo is drawn on the screen; ImageBrowser opens from this rectangle.
 */
public class Info {
    /**
     * The visible part of the photo, in screen coordinates.
     */
    final RectF mImgRect = new RectF();

    Info(RectF imgRect) {
        mImgRect.set(imgRect);
    }
}
