package com.valrania.yxmclient.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

import java.util.LinkedList;

/**
 * List that shows its adapter's items side by side in one row and scrolls horizontally (drag or
 * fling). Only the items in view exist as children; views scrolled out are given back to the
 * adapter as convertView. A tap on an item calls the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    /**
     * Adapter position of the first child, and its left edge relative to the left padding (0 or
     * less).
     */
    private int mFirstPosition;
    private int mFirstLeft;
    private final LinkedList<View> mRecycledViews = new LinkedList<>();
    private GestureDetector mGestureDetector;
    private OverScroller mScroller;
    private int mLastFlingX;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            mFirstPosition = 0;
            mFirstLeft = 0;
            mRecycledViews.clear();
            requestLayout();
            invalidate();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A sideways drag is this list's; vertical ones are left to the parents.
                if (Math.abs(distanceX) > Math.abs(distanceY) && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scrollByPixels((int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mLastFlingX = 0;
                mScroller.fling(0, 0, (int) -velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                            && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                        int position = mFirstPosition + i;
                        performItemClick(child, position, mAdapter.getItemId(position));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        mFirstPosition = 0;
        mFirstLeft = 0;
        mRecycledViews.clear();
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Scrolls so that the item at position is the first one shown (as far as the row allows).
     */
    @Override
    public void setSelection(int position) {
        mFirstPosition = position;
        mFirstLeft = 0;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without an exact height the row is as tall as its first item.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mAdapter != null && mAdapter.getCount() > 0) {
            View child = obtainView(0);
            measureItem(child, heightMeasureSpec);
            int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            mRecycledViews.add(child);
            setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        fill(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Items may handle touches themselves; the detector still sees every event to scroll and
        // to report taps.
        boolean handled = super.dispatchTouchEvent(ev);
        return mGestureDetector.onTouchEvent(ev) || handled;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int x = mScroller.getCurrX();
            boolean atEdge = scrollByPixels(x - mLastFlingX);
            mLastFlingX = x;
            if (atEdge) {
                mScroller.forceFinished(true);
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /**
     * Moves the items dx pixels to the left (right when negative); returns whether an end of the
     * row stopped it.
     */
    private boolean scrollByPixels(int dx) {
        boolean atEdge = fill(dx);
        invalidate();
        return atEdge;
    }

    /**
     * Lays the children out again from mFirstPosition / mFirstLeft after moving dx pixels, keeping
     * the row within its ends; returns whether an end was reached.
     */
    private boolean fill(int dx) {
        for (int i = 0; i < getChildCount(); i++) {
            mRecycledViews.add(getChildAt(i));
        }
        removeAllViewsInLayout();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        if (count == 0) {
            mFirstPosition = 0;
            mFirstLeft = 0;
            return true;
        }
        if (mFirstPosition >= count) {
            mFirstPosition = count - 1;
            mFirstLeft = 0;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        boolean atEdge = false;
        mFirstLeft -= dx;
        // Room on the left: bring in the items before the first one.
        while (mFirstLeft > 0 && mFirstPosition > 0) {
            mFirstPosition--;
            mFirstLeft -= measuredWidthOf(mFirstPosition);
        }
        if (mFirstPosition == 0 && mFirstLeft > 0) {
            mFirstLeft = 0;
            atEdge = true;
        }
        // Items wholly past the left edge are dropped.
        while (mFirstPosition < count - 1) {
            int itemWidth = measuredWidthOf(mFirstPosition);
            if (mFirstLeft + itemWidth > 0) {
                break;
            }
            mFirstLeft += itemWidth;
            mFirstPosition++;
        }
        int x = mFirstLeft;
        int position = mFirstPosition;
        while (position < count && x < width) {
            View child = obtainView(position);
            measureItem(child, MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            addViewInLayout(child, -1, child.getLayoutParams(), true);
            int childLeft = getPaddingLeft() + x;
            child.layout(childLeft, getPaddingTop(), childLeft + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            position++;
        }
        // A gap after the last item: move the row right to close it, unless it already starts at 0.
        if (position == count && x < width && (mFirstPosition > 0 || mFirstLeft < 0)) {
            int gap = width - x;
            fill(-gap);
            return true;
        }
        return atEdge;
    }

    private int measuredWidthOf(int position) {
        View child = obtainView(position);
        measureItem(child, MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        mRecycledViews.add(child);
        return child.getMeasuredWidth();
    }

    private View obtainView(int position) {
        View child = mAdapter.getView(position, mRecycledViews.poll(), this);
        if (child.getLayoutParams() == null) {
            child.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        return child;
    }

    /**
     * Width as the item asks (unbounded for wrap_content); height from the item's layout height
     * within the given height spec of this view (padding included).
     */
    private void measureItem(View child, int parentHeightSpec) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        int widthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = getChildMeasureSpec(parentHeightSpec, getPaddingTop() + getPaddingBottom(), lp.height);
        child.measure(widthSpec, heightSpec);
    }
}
