/*
 * Holds a ViewPager and an indicator row. setPages installs an adapter whose page count is the
 * item count times LOOP_PAGES when there are two or more items. Each pager position maps to an
 * item by remainder, so swiping feels endless. A self-reposting Runnable moves one page per period
 * while isTurning is set. A touch pauses it, and lifting the finger restarts it when canTurn is
 * set. A page listener keeps the points in step, and setPageIndicator works before or after
 * setPages because setPages rebuilds the points for new data.
 */
package com.valrania.yxmclient.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture carousel: a ViewPager whose pages are made by the holders of a CBViewHolderCreator, one
 * per item of the data list, turning round endlessly. It shows a row of indicator points, turns by
 * itself after startTurning(ms) (pausing while touched) and reports a tapped page to the
 * OnBannerItemClickListener.
 */
public class ConvenientBanner extends RelativeLayout {
    /**
     * Pages of the endless pager per item; the pager starts in the middle of them.
     */
    private static final int LOOP_PAGES = 1000;

    /**
     * This is read only by setPageIndicatorAlign, where each value turns its own rule on and the
     * other one off.
     */
    public enum PageIndicatorAlign {
        ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private ViewPager mViewPager;
    private LinearLayout mIndicatorLayout;
    /**
     * This is never null, because setPages turns null into an empty list. The pager adapter and
     * the points read it when they are built.
     */
    private List mDatas = new ArrayList();
    private CBViewHolderCreator<? extends Holder> mHolderCreator;
    /**
     * This stays null until setPageIndicator is called, and while it is null updatePoints does
     * nothing. It is kept so setPages can rebuild the points for new data.
     */
    private int[] mIndicatorIds;
    private List<ImageView> mPointViews = new ArrayList<>();
    private OnBannerItemClickListener mOnItemClickListener;
    private long mTurningTime;
    /**
     * True from startTurning until pauseTurning, which also removes the pending post of mTurnTask.
     */
    private boolean isTurning;
    /**
     * Set by startTurning and cleared by stopTurning; a touch only pauses the turning.
     */
    private boolean canTurn;

    private Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            // The task reposts itself only while turning and only with at least two items, so a
            // single page never moves.
            if (isTurning && mDatas.size() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                postDelayed(mTurnTask, mTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // The pager is added before the indicator row, so the row is drawn on top of the pages.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dp(10);
        mIndicatorLayout.setPadding(padding, padding, padding, padding);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The row defaults to bottom centre; setPageIndicatorAlign can swap the horizontal rule.
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        addView(mIndicatorLayout, indicatorParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints();
            }
        });
    }

    /**
     * Shows one page per item of datas, each made and filled by a new holder from holderCreator.
     */
    public ConvenientBanner setPages(CBViewHolderCreator<? extends Holder> holderCreator, List datas) {
        mHolderCreator = holderCreator;
        // A null list becomes empty, so getCount is 0 and no pages or points are made.
        mDatas = datas == null ? new ArrayList() : datas;
        mViewPager.setAdapter(new BannerPagerAdapter());
        if (mDatas.size() > 1) {
            // The pager starts mid-loop on a multiple of the item count, so the first page shows
            // item 0 and both directions have room. For example, 4 items give page 2000 of 4000,
            // and 2000 % 4 = 0.
            mViewPager.setCurrentItem(mDatas.size() * (LOOP_PAGES / 2), false);
        }
        // Points depend on the item count, so ids given earlier are applied again to the new data.
        if (mIndicatorIds != null) {
            setPageIndicator(mIndicatorIds);
        }
        return this;
    }

    public ConvenientBanner setPageTransformer(ViewPager.PageTransformer transformer) {
        // With true, ViewPager draws pages from last to first, so where a transformer stacks
        // pages, the earlier one lies on top.
        mViewPager.setPageTransformer(true, transformer);
        return this;
    }

    /**
     * One point per page: ids[0] for the other pages, ids[1] for the page shown.
     */
    public ConvenientBanner setPageIndicator(int[] ids) {
        // ids needs at least two entries. The old points are cleared so that repeated calls do not
        // lengthen the row.
        mIndicatorIds = ids;
        mIndicatorLayout.removeAllViews();
        mPointViews.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(dp(3), 0, dp(3), 0);
            mIndicatorLayout.addView(point);
            mPointViews.add(point);
        }
        updatePoints();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) mIndicatorLayout.getLayoutParams();
        // addRule with 0 removes a rule, so choosing one alignment drops the other.
        // setLayoutParams applies the change.
        params.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        params.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        mIndicatorLayout.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnBannerItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Turns to the next page every turningTime milliseconds.
     */
    public ConvenientBanner startTurning(long turningTime) {
        if (isTurning) {
            // This drops any pending post, so two task chains never run at once. A touch release
            // restarts turning through this same method.
            stopTurning();
        }
        canTurn = true;
        mTurningTime = turningTime;
        isTurning = true;
        // The first turn comes one full period after the start, not at once.
        postDelayed(mTurnTask, turningTime);
        return this;
    }

    public void stopTurning() {
        canTurn = false;
        pauseTurning();
    }

    public boolean isTurning() {
        return isTurning;
    }

    private void pauseTurning() {
        isTurning = false;
        removeCallbacks(mTurnTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (canTurn) {
                // ACTION_DOWN pauses only when turning was started, so a stopped banner stays
                // stopped after a touch.
                pauseTurning();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (canTurn) {
                // Turning restarts with the stored period, so the next turn comes one full period
                // after the finger lifts.
                startTurning(mTurningTime);
            }
        }
        // Every event still goes to the children, so swipes and page taps keep working.
        return super.dispatchTouchEvent(ev);
    }

    private void updatePoints() {
        if (mIndicatorIds == null || mPointViews.isEmpty()) {
            return;
        }
        // The pager position modulo the number of points gives the item; for example, page 2003
        // with 4 points lights point 3.
        int current = mViewPager.getCurrentItem() % mPointViews.size();
        for (int i = 0; i < mPointViews.size(); i++) {
            mPointViews.get(i).setImageResource(i == current ? mIndicatorIds[1] : mIndicatorIds[0]);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A single item gives one page that neither loops nor turns. Several items give
            // LOOP_PAGES rounds of them.
            return mDatas.size() > 1 ? mDatas.size() * LOOP_PAGES : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            // This uses the same remainder mapping as the points. The size is never 0 here,
            // because getCount is 0 when the list is empty.
            final int realPosition = position % mDatas.size();
            // Each page gets a new holder, so no two pages that exist at the same time share one.
            Holder holder = mHolderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), realPosition, mDatas.get(realPosition));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The listener gets the item index, not the pager position, together with
                        // the whole list.
                        mOnItemClickListener.onBannerItemClick(realPosition, mDatas);
                    }
                }
            });
            container.addView(view);
            // The view itself is the page key, which isViewFromObject matches by identity.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
