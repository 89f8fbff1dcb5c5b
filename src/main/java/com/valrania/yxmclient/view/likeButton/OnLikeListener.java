/*
 * Callbacks told which LikeButton became liked or became unliked again.
 */
package com.valrania.yxmclient.view.likeButton;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
