package com.valrania.yxmclient.view.SwipeRefreshView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.valrania.yxmclient.R;

/**
 * 下拉刷新、上拉加载更多的容器。
 * Children: an optional header (id swipe_refresh_header), the list (id swipe_target, or else the
 * one child that is neither header nor footer) and an optional footer (id swipe_load_more_footer).
 * Pulling down while the list is at its top moves the list down over the header; released past
 * the trigger offset (the header's height, or 60dp without a header) it refreshes. Pulling up at
 * the bottom does the same with the footer and loads more. Header and footer get the SwipeTrigger,
 * SwipeRefreshTrigger and SwipeLoadMoreTrigger calls when they implement them. Only one of
 * refresh and load-more runs at a time; setRefreshing(false) / setLoadingMore(false) end them.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_TO_REFRESH = 1;
    private static final int STATUS_RELEASE_TO_REFRESH = 2;
    private static final int STATUS_REFRESHING = 3;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = -1;
    private static final int STATUS_RELEASE_TO_LOAD_MORE = -2;
    private static final int STATUS_LOADING_MORE = -3;

    /**
     * The list moves half as far as the finger.
     */
    private static final float DRAG_RATIO = 0.5f;
    private static final int DEFAULT_TRIGGER_OFFSET_DP = 60;
    private static final int ANIMATION_DURATION = 200;

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;
    private int mHeaderHeight;
    private int mFooterHeight;
    private int mDefaultTriggerOffset;
    private int mTouchSlop;

    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private int mStatus = STATUS_DEFAULT;
    /**
     * How far the list is moved: above 0 down (header shown), below 0 up (footer shown).
     */
    private float mOffset;

    private int mActivePointerId = -1;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private ValueAnimator mAnimator;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnRefreshStartListener mRefreshStartListener;

    /**
     * Told when a refresh starts, by a pull or by setRefreshing(true), before OnRefreshListener.
     */
    public interface OnRefreshStartListener {
        void onRefreshStart();
    }

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultTriggerOffset = (int) (DEFAULT_TRIGGER_OFFSET_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeaderView = findViewById(R.id.swipe_refresh_header);
        mFooterView = findViewById(R.id.swipe_load_more_footer);
        mTargetView = findViewById(R.id.swipe_target);
        // findViewById also searches grandchildren; only direct children count.
        if (mHeaderView != null && mHeaderView.getParent() != this) {
            mHeaderView = null;
        }
        if (mFooterView != null && mFooterView.getParent() != this) {
            mFooterView = null;
        }
        if (mTargetView == null || mTargetView.getParent() != this) {
            mTargetView = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeaderView && child != mFooterView) {
                    mTargetView = child;
                    break;
                }
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnRefreshStartListener(OnRefreshStartListener listener) {
        mRefreshStartListener = listener;
    }

    /**
     * Whether pulling down refreshes.
     */
    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    /**
     * Whether pulling up loads more.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    /**
     * true starts a refresh as a pull would (header shown, listeners called) when refresh is
     * enabled and nothing else is going on; false ends a running refresh.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (mRefreshEnabled && mStatus == STATUS_DEFAULT) {
                SwipeTrigger trigger = headerTrigger();
                if (trigger != null) {
                    trigger.onPrepare();
                }
                startRefresh();
            }
        } else if (mStatus == STATUS_REFRESHING) {
            SwipeTrigger trigger = headerTrigger();
            if (trigger != null) {
                trigger.complete();
            }
            mStatus = STATUS_DEFAULT;
            animateOffsetTo(0, trigger, true);
        }
    }

    /**
     * true starts loading more as a pull would when load-more is enabled and nothing else is going
     * on; false ends a running load-more.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (mLoadMoreEnabled && mStatus == STATUS_DEFAULT) {
                SwipeTrigger trigger = footerTrigger();
                if (trigger != null) {
                    trigger.onPrepare();
                }
                startLoadMore();
            }
        } else if (mStatus == STATUS_LOADING_MORE) {
            SwipeTrigger trigger = footerTrigger();
            if (trigger != null) {
                trigger.complete();
            }
            mStatus = STATUS_DEFAULT;
            animateOffsetTo(0, trigger, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (mTargetView != null) {
            mTargetView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (mHeaderView != null) {
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            boolean headerHeightChanged = mHeaderView.getMeasuredHeight() != mHeaderHeight;
            mHeaderHeight = mHeaderView.getMeasuredHeight();
            if (headerHeightChanged && mStatus == STATUS_REFRESHING) {
                // A refresh started before this measure moved the list to an offset from the old height.
                animateOffsetTo(refreshTriggerOffset(), headerTrigger(), false);
            }
        }
        if (mFooterView != null) {
            measureChild(mFooterView, widthMeasureSpec, heightMeasureSpec);
            mFooterHeight = mFooterView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    /**
     * The header sits right above the list and the footer right below it; all three move by the
     * offset. What lies outside this view is clipped.
     */
    private void layoutChildren() {
        int left = getPaddingLeft();
        int top = getPaddingTop() + (int) mOffset;
        if (mTargetView != null) {
            mTargetView.layout(left, top, left + mTargetView.getMeasuredWidth(), top + mTargetView.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            mHeaderView.layout(left, top - mHeaderHeight, left + mHeaderView.getMeasuredWidth(), top);
        }
        if (mFooterView != null) {
            int footerTop = getMeasuredHeight() - getPaddingBottom() + (int) mOffset;
            mFooterView.layout(left, footerTop, left + mFooterView.getMeasuredWidth(), footerTop + mFooterHeight);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                int index = ev.findPointerIndex(mActivePointerId);
                if (index >= 0 && tryStartSwipe(ev.getX(index), ev.getY(index))) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mActivePointerId = -1;
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                int downIndex = ev.getActionIndex();
                mActivePointerId = ev.getPointerId(downIndex);
                mDownX = ev.getX(downIndex);
                mDownY = ev.getY(downIndex);
                mLastY = mDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                int index = ev.findPointerIndex(mActivePointerId);
                if (index < 0) {
                    break;
                }
                float y = ev.getY(index);
                if (isSwiping()) {
                    moveBy((y - mLastY) * DRAG_RATIO);
                    mLastY = y;
                } else {
                    tryStartSwipe(ev.getX(index), y);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mActivePointerId = -1;
                if (isSwiping()) {
                    release();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        int index = ev.getActionIndex();
        if (ev.getPointerId(index) == mActivePointerId) {
            int newIndex = index == 0 ? 1 : 0;
            mActivePointerId = ev.getPointerId(newIndex);
            mDownX = ev.getX(newIndex);
            mDownY = ev.getY(newIndex);
            mLastY = mDownY;
        }
    }

    /**
     * A vertical drag past the touch slop starts a swipe when the layout is at rest and the list
     * cannot scroll further that way.
     */
    private boolean tryStartSwipe(float x, float y) {
        float dy = y - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(x - mDownX)) {
            return false;
        }
        if (mStatus != STATUS_DEFAULT || mOffset != 0 || mTargetView == null) {
            return false;
        }
        SwipeTrigger trigger;
        if (dy > 0 && mRefreshEnabled && !mTargetView.canScrollVertically(-1)) {
            mStatus = STATUS_SWIPING_TO_REFRESH;
            trigger = headerTrigger();
        } else if (dy < 0 && mLoadMoreEnabled && !mTargetView.canScrollVertically(1)) {
            mStatus = STATUS_SWIPING_TO_LOAD_MORE;
            trigger = footerTrigger();
        } else {
            return false;
        }
        mLastY = y;
        if (trigger != null) {
            trigger.onPrepare();
        }
        return true;
    }

    private boolean isSwiping() {
        return mStatus == STATUS_SWIPING_TO_REFRESH || mStatus == STATUS_RELEASE_TO_REFRESH
                || mStatus == STATUS_SWIPING_TO_LOAD_MORE || mStatus == STATUS_RELEASE_TO_LOAD_MORE;
    }

    private void moveBy(float dy) {
        if (mStatus == STATUS_SWIPING_TO_REFRESH || mStatus == STATUS_RELEASE_TO_REFRESH) {
            int trigger = refreshTriggerOffset();
            setOffset(Math.max(0, Math.min(mOffset + dy, trigger * 2)));
            mStatus = mOffset >= trigger ? STATUS_RELEASE_TO_REFRESH : STATUS_SWIPING_TO_REFRESH;
            if (headerTrigger() != null) {
                headerTrigger().onSwipe((int) mOffset, false);
            }
        } else {
            int trigger = loadMoreTriggerOffset();
            setOffset(Math.min(0, Math.max(mOffset + dy, -trigger * 2)));
            mStatus = -mOffset >= trigger ? STATUS_RELEASE_TO_LOAD_MORE : STATUS_SWIPING_TO_LOAD_MORE;
            if (footerTrigger() != null) {
                footerTrigger().onSwipe((int) mOffset, false);
            }
        }
    }

    /**
     * The finger is lifted: past the trigger offset refresh or load more, else spring back.
     */
    private void release() {
        if (mStatus == STATUS_RELEASE_TO_REFRESH) {
            if (headerTrigger() != null) {
                headerTrigger().onRelease();
            }
            startRefresh();
        } else if (mStatus == STATUS_RELEASE_TO_LOAD_MORE) {
            if (footerTrigger() != null) {
                footerTrigger().onRelease();
            }
            startLoadMore();
        } else {
            animateOffsetTo(0, mStatus > 0 ? headerTrigger() : footerTrigger(), false);
            mStatus = STATUS_DEFAULT;
        }
    }

    private void startRefresh() {
        mStatus = STATUS_REFRESHING;
        animateOffsetTo(refreshTriggerOffset(), headerTrigger(), false);
        if (mHeaderView instanceof SwipeRefreshTrigger) {
            ((SwipeRefreshTrigger) mHeaderView).onRefresh();
        }
        if (mRefreshStartListener != null) {
            mRefreshStartListener.onRefreshStart();
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        mStatus = STATUS_LOADING_MORE;
        animateOffsetTo(-loadMoreTriggerOffset(), footerTrigger(), false);
        if (mFooterView instanceof SwipeLoadMoreTrigger) {
            ((SwipeLoadMoreTrigger) mFooterView).onLoadMore();
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    /**
     * Moves the list to the given offset; the trigger of that side (header or footer, may be null)
     * is told each step (isComplete after a finished refresh or load-more) and, once back at 0,
     * reset.
     */
    private void animateOffsetTo(final float to, final SwipeTrigger trigger, final boolean isComplete) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, to);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
                if (trigger != null) {
                    trigger.onSwipe((int) mOffset, isComplete);
                }
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && to == 0 && trigger != null) {
                    trigger.onReset();
                }
            }
        });
        mAnimator.start();
    }

    private void setOffset(float offset) {
        mOffset = offset;
        layoutChildren();
        invalidate();
    }

    private int refreshTriggerOffset() {
        return mHeaderHeight > 0 ? mHeaderHeight : mDefaultTriggerOffset;
    }

    private int loadMoreTriggerOffset() {
        return mFooterHeight > 0 ? mFooterHeight : mDefaultTriggerOffset;
    }

    private SwipeTrigger headerTrigger() {
        return mHeaderView instanceof SwipeTrigger ? (SwipeTrigger) mHeaderView : null;
    }

    private SwipeTrigger footerTrigger() {
        return mFooterView instanceof SwipeTrigger ? (SwipeTrigger) mFooterView : null;
    }
}
