package com.valrania.yxmclient.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.valrania.yxmclient.view.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: it is dragged or flung up and down, comes to rest with one item
 * in the band in its middle (the current item) and tells its OnWheelChangedListeners whenever the
 * current item changes. The items come from an ArrayWheelAdapter.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int DEFAULT_TEXT_SIZE = 16;
    /** An item is this many times as tall as its text. */
    private static final float ITEM_HEIGHT_RATIO = 2.4f;
    private static final int SNAP_DURATION = 200;
    private static final int LINE_COLOR = 0xffdddddd;

    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;
    private static final int STATE_FLINGING = 2;
    private static final int STATE_SNAPPING = 3;

    private ArrayWheelAdapter<?> viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean isCyclic = false;
    /**
     * How far, in pixels, the items are drawn below their resting place. It stays within half an
     * item: past that the current item moves on by one.
     */
    private int scrollingOffset = 0;

    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private Paint textPaint;
    private Paint linePaint;
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private int scrollState = STATE_IDLE;
    private float downY;
    private float lastTouchY;
    private int lastScrollerY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Shows the items of the adapter. The current item keeps its index when the new adapter has
     * it, and becomes the last item otherwise; no listener is told of that.
     */
    public void setViewAdapter(ArrayWheelAdapter<?> viewAdapter) {
        this.viewAdapter = viewAdapter;
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        stopScrolling();
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to the item at index at once. An index outside the items is ignored, unless the wheel
     * is cyclic, where it wraps round.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        stopScrolling();
        changeCurrentItem(index);
        invalidate();
    }

    /**
     * How many items are shown at once; the wheel's height is that many items when it is not
     * fixed by its layout.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    /**
     * A cyclic wheel goes on from the last item to the first and back.
     */
    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private float getTextSize() {
        if (viewAdapter != null) {
            return viewAdapter.getTextSizePx();
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE,
                getResources().getDisplayMetrics());
    }

    private int getItemHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height > 0) {
            return Math.max(1, height / visibleItems);
        }
        return Math.max(1, (int) (getTextSize() * ITEM_HEIGHT_RATIO));
    }

    private void changeCurrentItem(int index) {
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(getTextSize());
        int maxTextWidth = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            CharSequence text = viewAdapter.getItemText(i);
            if (text != null) {
                maxTextWidth = Math.max(maxTextWidth, (int) textPaint.measureText(text.toString()));
            }
        }
        int width = resolveSize(maxTextWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int itemHeight = (int) (textPaint.getTextSize() * ITEM_HEIGHT_RATIO);
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // The band that holds the current item.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);

        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        textPaint.setTextSize(getTextSize());
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            CharSequence text = viewAdapter.getItemText(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollingOffset;
            // Items fade the further they are from the band.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * half));
            textPaint.setColor(viewAdapter.getTextColor());
            textPaint.setAlpha((int) (255 * (1f - 0.75f * distance)));
            canvas.drawText(text.toString(), centerX, y + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a fling where it is; lifting the finger snaps to the nearest item.
                scroller.forceFinished(true);
                scrollState = STATE_IDLE;
                downY = event.getY();
                lastTouchY = downY;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollState != STATE_DRAGGING && Math.abs(event.getY() - downY) > touchSlop) {
                    scrollState = STATE_DRAGGING;
                }
                if (scrollState == STATE_DRAGGING) {
                    int delta = (int) (event.getY() - lastTouchY);
                    lastTouchY += delta;
                    doScroll(delta);
                }
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (scrollState == STATE_DRAGGING && Math.abs(velocity) > minFlingVelocity) {
                    scrollState = STATE_FLINGING;
                    lastScrollerY = 0;
                    scroller.fling(0, 0, 0, velocity, 0, 0, -0x7ffffff, 0x7ffffff);
                    postInvalidateOnAnimation();
                } else {
                    snap();
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                snap();
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scrollState != STATE_FLINGING && scrollState != STATE_SNAPPING) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            boolean stopped = doScroll(y - lastScrollerY);
            lastScrollerY = y;
            if (stopped && scrollState == STATE_FLINGING) {
                scroller.forceFinished(true);
            }
            postInvalidateOnAnimation();
        }
        if (scroller.isFinished()) {
            if (scrollState == STATE_FLINGING) {
                snap();
            } else {
                scrollState = STATE_IDLE;
            }
        }
    }

    /**
     * Moves the items by delta pixels (down when positive), changing the current item each time
     * they pass half an item. Returns true when a non-cyclic wheel has hit its first or last item.
     */
    private boolean doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return true;
        }
        int itemHeight = getItemHeight();
        int item = currentItem;
        scrollingOffset += delta;
        while (scrollingOffset > itemHeight / 2 && (isCyclic || item > 0)) {
            item--;
            scrollingOffset -= itemHeight;
        }
        while (scrollingOffset < -itemHeight / 2 && (isCyclic || item < count - 1)) {
            item++;
            scrollingOffset += itemHeight;
        }
        boolean atEnd = false;
        if (scrollingOffset > itemHeight / 2) {
            scrollingOffset = itemHeight / 2;
            atEnd = true;
        } else if (scrollingOffset < -itemHeight / 2) {
            scrollingOffset = -itemHeight / 2;
            atEnd = true;
        }
        if (isCyclic) {
            item = ((item % count) + count) % count;
        }
        changeCurrentItem(item);
        invalidate();
        return atEnd;
    }

    /**
     * Brings the current item back into the middle band.
     */
    private void snap() {
        if (scrollingOffset == 0) {
            scrollState = STATE_IDLE;
            return;
        }
        scrollState = STATE_SNAPPING;
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, -scrollingOffset, SNAP_DURATION);
        postInvalidateOnAnimation();
    }

    private void stopScrolling() {
        scroller.forceFinished(true);
        scrollState = STATE_IDLE;
        scrollingOffset = 0;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
