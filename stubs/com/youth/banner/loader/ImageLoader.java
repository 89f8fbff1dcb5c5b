// Stand-in for the Banner library's com.youth.banner.loader.ImageLoader (no served version holds
// it): the base class a banner uses to put each item's picture into an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads the picture of one banner item (path is the item object) into imageView.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
