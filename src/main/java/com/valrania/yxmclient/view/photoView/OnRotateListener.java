/*
 * Package-private callback that reports a rotation value along with rotationX and rotationY
 * values.
 */
package com.valrania.yxmclient.view.photoView;

interface OnRotateListener {
    void onRotate(float rotation, float rotationX, float rotationY);
}
