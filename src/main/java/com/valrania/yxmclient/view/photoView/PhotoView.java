package com.valrania.yxmclient.view.photoView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that, once enable() is called, zooms with a pinch or a double tap, pans when zoomed
 * and turns with two fingers (snapping to a quarter turn on release). Before enable() it is a
 * plain ImageView. A single tap counts as a click.
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    private boolean isEnable;
    /**
     * Fits the drawable into the view; mSuppMatrix holds the user's zoom, pan and turn on top.
     */
    private Matrix mBaseMatrix = new Matrix();
    private Matrix mSuppMatrix = new Matrix();
    private Matrix mDrawMatrix = new Matrix();
    private RectF mTmpRect = new RectF();
    private float mDegrees;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private RotateDetector mRotateDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = target / scale;
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!mScaleDetector.isInProgress()) {
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Zoomed in: back to the fitted size; otherwise zoom in around the tap.
                float scale = getScale();
                animateScale(scale, scale > 1.01f ? 1f : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                performClick();
                return true;
            }
        });
        mRotateDetector = new RotateDetector(new OnRotateListener() {
            @Override
            public void onRotate(float rotation, float rotationX, float rotationY) {
                mDegrees += rotation;
                mSuppMatrix.postRotate(rotation, rotationX, rotationY);
                applyMatrix();
            }
        });
    }

    /**
     * Turns on zoom, pan and turn; the picture is then drawn fitted and centred.
     */
    public void enable() {
        isEnable = true;
        setScaleType(ScaleType.MATRIX);
        resetMatrix();
    }

    /**
     * Where the picture is shown on the screen now (the part inside the view).
     */
    public Info getInfo() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        RectF viewRect = new RectF(location[0], location[1], location[0] + getWidth(), location[1] + getHeight());
        RectF imgRect = new RectF(viewRect);
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            imgRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            getImageMatrix().mapRect(imgRect);
            imgRect.offset(location[0] + getPaddingLeft(), location[1] + getPaddingTop());
            if (!imgRect.intersect(viewRect)) {
                imgRect.set(viewRect);
            }
        }
        return new Info(imgRect);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also called from ImageView's constructor, before this class is set up.
        if (isEnable) {
            resetMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (isEnable) {
            resetMatrix();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnable) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN && getParent() != null) {
            // Two fingers belong to this view, not to the pager around it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        mRotateDetector.onTouchEvent(event);
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            snapRotation();
        }
        return true;
    }

    /**
     * Lets a ViewPager page only when the zoomed picture is at its edge in that direction.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (!isEnable || !getDisplayRect(mTmpRect)) {
            return super.canScrollHorizontally(direction);
        }
        if (direction > 0) {
            return mTmpRect.right > getWidth() - getPaddingRight() + 0.5f;
        }
        return mTmpRect.left < getPaddingLeft() - 0.5f;
    }

    private void resetMatrix() {
        mSuppMatrix.reset();
        mDegrees = 0;
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || viewWidth <= 0 || viewHeight <= 0) {
            mBaseMatrix.reset();
        } else {
            mBaseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Zoom of the user's matrix; 1 is the fitted size.
     */
    private float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
                + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    private boolean getDisplayRect(RectF rect) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return false;
        }
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mDrawMatrix.mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return true;
    }

    /**
     * Keeps the picture on screen (centred when smaller than the view, no gap at an edge when
     * larger) and draws it with the combined matrix.
     */
    private void applyMatrix() {
        if (getDisplayRect(mTmpRect)) {
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float height = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = fitOffset(mTmpRect.left - getPaddingLeft(), mTmpRect.right - getPaddingLeft(), width);
            float dy = fitOffset(mTmpRect.top - getPaddingTop(), mTmpRect.bottom - getPaddingTop(), height);
            mSuppMatrix.postTranslate(dx, dy);
        }
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }

    private static float fitOffset(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }

    private void animateScale(final float from, final float to, final float focusX, final float focusY) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float factor = (Float) animation.getAnimatedValue() / getScale();
                mSuppMatrix.postScale(factor, factor, focusX, focusY);
                applyMatrix();
            }
        });
        animator.start();
    }

    /**
     * After a turn, settles on the nearest quarter turn around the picture's centre.
     */
    private void snapRotation() {
        float target = Math.round(mDegrees / 90f) * 90f;
        if (target != mDegrees && getDisplayRect(mTmpRect)) {
            mSuppMatrix.postRotate(target - mDegrees, mTmpRect.centerX() - getPaddingLeft(), mTmpRect.centerY() - getPaddingTop());
            mDegrees = target;
            applyMatrix();
        }
    }

    /**
     * Reports the turn of the line between the first two fingers, in degrees, around their middle.
     */
    private static class RotateDetector {
        private OnRotateListener mListener;
        private float mLastAngle;
        private boolean isRotating;

        RotateDetector(OnRotateListener listener) {
            mListener = listener;
        }

        void onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (event.getPointerCount() == 2) {
                        mLastAngle = angle(event);
                        isRotating = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isRotating && event.getPointerCount() >= 2) {
                        float angle = angle(event);
                        float delta = angle - mLastAngle;
                        // atan2 jumps by 360 degrees when the line crosses the negative x axis.
                        if (delta > 180) {
                            delta -= 360;
                        } else if (delta < -180) {
                            delta += 360;
                        }
                        mLastAngle = angle;
                        mListener.onRotate(delta, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // The count still includes the finger going up.
                    if (event.getPointerCount() == 2) {
                        isRotating = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    isRotating = false;
                    break;
            }
        }

        private static float angle(MotionEvent event) {
            return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
        }
    }
}
