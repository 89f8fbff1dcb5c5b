/*
 * Single-method callback that receives a vertical scroll position as an int.
 */
package com.valrania.yxmclient.utils.glide;

public interface MScrollViewListener {
    void onScroll(int currentScrollY);
}
