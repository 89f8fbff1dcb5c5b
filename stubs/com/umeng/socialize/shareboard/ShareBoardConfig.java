// Stand-in for the Umeng social SDK (com.umeng.socialize.shareboard.ShareBoardConfig): the look
// of the share board. The stand-in keeps the options; its board completes the share.
package com.umeng.socialize.shareboard;

/**
 * Options of the share board.
 */
public class ShareBoardConfig {
    private boolean cancelButtonVisible = true;
    private boolean indicatorVisible = true;

    public ShareBoardConfig setCancelButtonVisibility(boolean visible) {
        this.cancelButtonVisible = visible;
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        this.indicatorVisible = visible;
        return this;
    }
}
