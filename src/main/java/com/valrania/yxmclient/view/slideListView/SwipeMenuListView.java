/*
 * Makes list rows swipeable by wrapping the caller's adapter: MenuAdapter puts each row view
 * inside a MenuRow that carries a menu laid out past its right edge, and dispatchTouchEvent turns
 * horizontal drags into sideways scrolling of that MenuRow before the list sees them. The touch
 * state (touchRow, openRow, swiping, swallowing) lives only across one gesture, except openRow,
 * which persists until the row is closed by a touch, a menu click or recycling. A menu is built
 * only when a new MenuRow is made, so setMenuCreator should be called before setAdapter.
 */
package com.valrania.yxmclient.view.slideListView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

/**
 * A ListView whose rows slide left under the finger to show a menu built by its SwipeMenuCreator
 * (e.g. a delete button). A row let go past half its menu stays open; a tap on a menu item tells
 * the OnMenuItemClickListener and closes the row, and a touch anywhere else closes the open row.
 */
public class SwipeMenuListView extends ListView {

    /**
     * Length in milliseconds of each open or close animation started by slideTo.
     */
    private static final int SLIDE_DURATION = 200;

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;

    /**
     * Scaled distance in pixels the finger must move sideways before a drag counts as a swipe.
     */
    private int touchSlop;
    private float downX;
    private float downY;
    /** The row under the finger, and the one whose menu is open. */
    private MenuRow touchRow;
    private MenuRow openRow;
    /**
     * The touched row's scrollX when the swipe began, so dragging an open row continues from where
     * it is: menuWidth 200, drag right 50, offset 200 - 50 = 150.
     */
    private int startOffset;
    private boolean swiping;
    /** True for the rest of a gesture that only closed the open row. */
    private boolean swallowing;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Read only when MenuAdapter makes a new MenuRow; recycled rows keep the menu they were built
     * with.
     */
    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.mOnMenuItemClickListener = onMenuItemClickListener;
    }

    /**
     * Each row of the adapter is shown inside a row that carries its swipe menu.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        // After this, getAdapter returns the MenuAdapter wrapper; the caller's adapter is
        // reachable through getWrappedAdapter.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before the list's own dispatch, so a swipe or a closing touch is never delivered to
        // the list or its children.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                swallowing = false;
                touchRow = rowAt(downX, downY);
                // Closes when the down lands on another row, outside any row, or on the open row
                // but off its visible menu; the x is shifted into row coordinates first. Returning
                // without super keeps the whole gesture from the list.
                if (openRow != null && (openRow != touchRow || !openRow.isInMenu(downX - openRow.getLeft()))) {
                    openRow.slideTo(0);
                    openRow = null;
                    swallowing = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (swallowing) {
                    return true;
                }
                float dx = ev.getX() - downX;
                // A swipe needs a row with a menu, a sideways move past the slop that beats the
                // vertical move, and either a leftward move or a row already partly open, so a
                // rightward drag can close it. Example: slop 16, dx -20, dy 5 starts a swipe.
                if (!swiping && touchRow != null && touchRow.menuWidth > 0
                        && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)
                        && (dx < 0 || touchRow.getScrollX() > 0)) {
                    swiping = true;
                    // Captured once, at the start of the swipe; later moves are measured from
                    // downX, not from the previous move.
                    startOffset = touchRow.getScrollX();
                    // Stops an enclosing view, such as a pager, from taking the gesture over.
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // The list stops treating the gesture as a tap, long press or scroll.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    // Leftward dx is negative, so the offset grows: start 0, dx -80 gives scrollX
                    // 80; setOffset clamps to 0..menuWidth.
                    touchRow.setOffset((int) (startOffset - dx));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swallowing) {
                    return true;
                }
                if (swiping) {
                    // Only a real lift can leave the row open; a cancel always closes it. Example:
                    // menuWidth 200, scrollX 120 opens to 200, scrollX 90 slides back to 0.
                    boolean open = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && touchRow.getScrollX() > touchRow.menuWidth / 2;
                    touchRow.slideTo(open ? touchRow.menuWidth : 0);
                    openRow = open ? touchRow : null;
                    swiping = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private MenuRow rowAt(float x, float y) {
        // pointToPosition gives an adapter position, so subtracting the first visible position
        // gives the child index; children that are not MenuRows give null and cannot swipe.
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof MenuRow ? (MenuRow) child : null;
    }

    /**
     * Called from a menu item's click listener; row.position is the position last bound in
     * getView.
     */
    private void onMenuClick(MenuRow row, int index) {
        if (mOnMenuItemClickListener != null) {
            mOnMenuItemClickListener.onMenuItemClick(row.position, row.menu, index);
        }
        row.slideTo(0);
        if (openRow == row) {
            openRow = null;
        }
    }

    public interface OnMenuItemClickListener {
        /**
         * @param position the adapter position of the row
         * @param menu     the row's menu
         * @param index    which item of the menu was tapped
         */
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * A row: the adapter's view, with the menu laid out just past its right edge. Sliding is the
     * row scrolled sideways by up to the menu's width.
     */
    private class MenuRow extends ViewGroup {
        private View contentView;
        private LinearLayout menuView;
        private SwipeMenu menu;
        /**
         * Sum of the item widths; stays 0 for an empty menu, which blocks swiping.
         */
        private int menuWidth;
        private int position;

        MenuRow(View contentView, SwipeMenu menu) {
            super(SwipeMenuListView.this.getContext());
            this.menu = menu;
            menuView = new LinearLayout(getContext());
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                TextView title = new TextView(getContext());
                title.setText(item.getTitle());
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                title.setTextColor(item.getTitleColor());
                title.setGravity(Gravity.CENTER);
                title.setBackground(item.getBackground());
                final int index = i;
                title.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMenuClick(MenuRow.this, index);
                    }
                });
                // Each item is a TextView of its item's width that fills the row's height.
                menuView.addView(title, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
                menuWidth += item.getWidth();
            }
            addView(menuView);
            // Content goes to index 0 so setContentView can swap it while the menu stays after it.
            setContentView(contentView);
        }

        void setContentView(View view) {
            if (contentView != null) {
                removeView(contentView);
            }
            contentView = view;
            addView(view, 0);
        }

        void setOffset(int offset) {
            // Never scrolls right of closed (0) nor past the fully open menu.
            scrollTo(Math.max(0, Math.min(offset, menuWidth)), 0);
        }

        void slideTo(int offset) {
            // Animates through View's scrollX property from the current scroll to the target.
            ObjectAnimator.ofInt(this, "scrollX", getScrollX(), offset).setDuration(SLIDE_DURATION).start();
        }

        /**
         * Whether x (from the row's left edge) falls on the part of the menu that shows.
         */
        boolean isInMenu(float x) {
            // The menu starts at x = width and shifts left by the scroll. Example: width 1000,
            // scrollX 200, x 850 gives 1050, inside; x 700 gives 900, outside. A closed row
            // (scrollX 0) always answers false.
            return x + getScrollX() >= getWidth();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Width comes from the list's spec; height from the content's own layout params, wrap
            // when it has none.
            LayoutParams lp = contentView.getLayoutParams();
            int heightSpec = getChildMeasureSpec(heightMeasureSpec, 0,
                    lp == null ? LayoutParams.WRAP_CONTENT : lp.height);
            contentView.measure(widthMeasureSpec, heightSpec);
            int height = contentView.getMeasuredHeight();
            // The menu is measured at exactly its total width and the content's height, so its
            // buttons match the row height.
            menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            // The row is only as wide as the list; the menu lies beyond it and shows only by
            // scrolling.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = getMeasuredWidth();
            contentView.layout(0, 0, width, contentView.getMeasuredHeight());
            // Placed just past the right edge, so scrolling by menuWidth brings it fully into
            // view.
            menuView.layout(width, 0, width + menuWidth, getMeasuredHeight());
        }
    }

    /**
     * Hands out the wrapped adapter's views inside MenuRows; everything else is the wrapped
     * adapter's.
     */
    private class MenuAdapter implements WrapperListAdapter {
        private ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            this.mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row;
            if (convertView instanceof MenuRow) {
                row = (MenuRow) convertView;
                // The old content is handed back as convertView; if the wrapped adapter returns a
                // different view it replaces the old one.
                View content = mAdapter.getView(position, row.contentView, parent);
                if (content != row.contentView) {
                    row.setContentView(content);
                }
                // A reused row comes back closed.
                row.scrollTo(0, 0);
                // The row now shows another item, so it can no longer be the open row.
                if (openRow == row) {
                    openRow = null;
                }
            } else {
                // Each new row gets its own SwipeMenu; without a creator it stays empty and that
                // row cannot swipe.
                SwipeMenu menu = new SwipeMenu();
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                row = new MenuRow(mAdapter.getView(position, null, parent), menu);
            }
            row.position = position;
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        /**
         * Observers go to the wrapped adapter, so its data change notices reach the list directly.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
