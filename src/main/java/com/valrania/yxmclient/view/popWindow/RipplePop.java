package com.valrania.yxmclient.view.popWindow;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup shown beside an anchor view that spreads out from the anchor like a ripple (growing and
 * fading in from the anchor's side). A tap outside closes it.
 */
public class RipplePop extends PopupWindow {
    /**
     * vertPos: 0 centred on the anchor, 1 above it, 2 below it.
     * horizPos: 0 centred on the anchor, 1 to its left, 2 to its right.
     */
    private static final int CENTER = 0;
    private static final int BEFORE = 1;
    private static final int AFTER = 2;

    public RipplePop(View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /**
     * @param vertPos     0 centred, 1 above, 2 below the anchor
     * @param horizPos    0 centred, 1 left of, 2 right of the anchor
     * @param fitInScreen keep the popup wholly on the screen
     */
    public void showOnAnchor(View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        final View contentView = getContentView();
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        int x = location[0] + (anchor.getWidth() - width) / 2;
        if (horizPos == BEFORE) {
            x = location[0] - width;
        } else if (horizPos == AFTER) {
            x = location[0] + anchor.getWidth();
        }
        int y = location[1] + (anchor.getHeight() - height) / 2;
        if (vertPos == BEFORE) {
            y = location[1] - height;
        } else if (vertPos == AFTER) {
            y = location[1] + anchor.getHeight();
        }
        if (fitInScreen) {
            DisplayMetrics metrics = anchor.getResources().getDisplayMetrics();
            x = Math.max(0, Math.min(x, metrics.widthPixels - width));
            y = Math.max(0, Math.min(y, metrics.heightPixels - height));
        }
        setClippingEnabled(fitInScreen);
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);

        // Spreads out from the anchor's centre, as seen inside the popup.
        contentView.setPivotX(Math.max(0, Math.min(width, location[0] + anchor.getWidth() / 2 - x)));
        contentView.setPivotY(Math.max(0, Math.min(height, location[1] + anchor.getHeight() / 2 - y)));
        contentView.setScaleX(0f);
        contentView.setScaleY(0f);
        contentView.setAlpha(0f);
        contentView.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(300).start();
    }
}
