/*
 * Feeds every touch to a ScaleGestureDetector for pinch zoom and to a GestureDetector for dragging
 * and double taps. Both call the base class's zoomTo and panBy, which clamp the zoom between 1 and
 * MAX_ZOOM and keep the image in view. While the image fits the view, center() re-centres it, so a
 * drag only moves it once it is zoomed past the view. With no drawable, touches are not taken at
 * all.
 */
package com.valrania.yxmclient.action.sticker.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An ImageViewTouchBase the user zooms by pinching or double-tapping (2x, and back) and pans by
 * dragging while zoomed.
 */
public class ImageViewTouch extends ImageViewTouchBase {

    private static final float DOUBLE_TAP_ZOOM = 2f;

    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewTouch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new zoom is the current one times the step's factor: at 1.5 with a factor of
                // 1.2 it becomes 1.8. zoomTo then clamps it to the range 1 to 4, keeping the focus
                // point fixed.
                zoomTo(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down is what makes the detector go on to report scrolls and double
                // taps for this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Skipped during a pinch so two moving fingers zoom without also panning.
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                // distanceX and distanceY are the old position minus the new one, so they are
                // negated to make the image follow the finger.
                panBy(-distanceX, -distanceY);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1 goes back to 1; otherwise the image zooms to 2x about the
                // tapped point.
                zoomTo(getScale() > 1f ? 1f : DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go to a parent or another listener while there is no
        // image to zoom.
        if (getDrawable() == null) {
            return false;
        }
        // Both detectors see every event, so a pinch and a double tap can each be recognised from
        // the same stream.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }
}
