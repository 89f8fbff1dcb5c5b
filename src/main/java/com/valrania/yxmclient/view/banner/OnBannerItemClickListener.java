/*
 * Callback for a tapped banner item, with its position and the image list.
 */
package com.valrania.yxmclient.view.banner;

import java.util.List;

public interface OnBannerItemClickListener {

    void onBannerItemClick(int position, List imglist);
}
