package com.valrania.yxmclient.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Full-height grid whose items can be reordered: a long press picks an item up, a snapshot of it
 * follows the finger, and each time the finger is over another item the adapter is asked to move
 * the picked item there. The adapter must implement DragAdapter; with any other adapter it is a
 * plain WrapGridView. Item clicks work as usual.
 */
public class DragGridView extends WrapGridView {
    /**
     * What the adapter of a DragGridView does when an item is dragged.
     */
    public interface DragAdapter {
        /**
         * Moves the item at from to position to (the items between shift by one) and refreshes.
         */
        void exchange(int from, int to);
    }

    /**
     * Adapter position of the item being dragged, or INVALID_POSITION.
     */
    private int mDragPosition = INVALID_POSITION;
    private Bitmap mDragBitmap;
    /**
     * Where the finger holds the snapshot, relative to its top-left corner.
     */
    private int mTouchOffsetX;
    private int mTouchOffsetY;
    private int mDragX;
    private int mDragY;
    private int mDownX;
    private int mDownY;
    /**
     * The item view hidden while its snapshot is dragged.
     */
    private View mHiddenView;

    public DragGridView(Context context) {
        super(context);
        init();
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return startDrag(view, position);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = (int) ev.getX();
            mDownY = (int) ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = (int) ev.getX();
            mDownY = (int) ev.getY();
        }
        if (mDragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mDragX = (int) ev.getX();
                mDragY = (int) ev.getY();
                int position = pointToPosition(mDragX, mDragY);
                if (position != INVALID_POSITION && position != mDragPosition) {
                    ((DragAdapter) getAdapter()).exchange(mDragPosition, position);
                    mDragPosition = position;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                break;
        }
        return true;
    }

    private boolean startDrag(View view, int position) {
        ListAdapter adapter = getAdapter();
        if (!(adapter instanceof DragAdapter) || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        mDragBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(mDragBitmap));
        mDragPosition = position;
        mTouchOffsetX = mDownX - view.getLeft();
        mTouchOffsetY = mDownY - view.getTop();
        mDragX = mDownX;
        mDragY = mDownY;
        hideDraggedView();
        // The finger now belongs to the grid, not to a ScrollView around it.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        invalidate();
        return true;
    }

    private void stopDrag() {
        mDragPosition = INVALID_POSITION;
        if (mHiddenView != null) {
            mHiddenView.setVisibility(VISIBLE);
            mHiddenView = null;
        }
        if (mDragBitmap != null) {
            mDragBitmap.recycle();
            mDragBitmap = null;
        }
        invalidate();
    }

    /**
     * Hides the view now showing the dragged item, and shows again the one hidden before.
     */
    private void hideDraggedView() {
        View view = getChildAt(mDragPosition - getFirstVisiblePosition());
        if (view != mHiddenView) {
            if (mHiddenView != null) {
                mHiddenView.setVisibility(VISIBLE);
            }
            mHiddenView = view;
            if (view != null) {
                view.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // After exchange() the grid is laid out again and the dragged item has a new view.
        if (mDragPosition != INVALID_POSITION) {
            hideDraggedView();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mDragBitmap != null) {
            canvas.drawBitmap(mDragBitmap, mDragX - mTouchOffsetX, mDragY - mTouchOffsetY, null);
        }
    }
}
