/*
 * Runs a countdown on a main-looper Handler: start() fixes an end time on the elapsedRealtime
 * clock and posts tick(), which recomputes the days, hours, minutes and seconds left, redraws, and
 * reposts itself for the moment the shown second changes. Because each tick reads the clock
 * afresh, late messages or a detach do not make the count drift. onMeasure and onDraw lay out
 * three rounded boxes for hours, minutes and seconds with colons between them. The hours listener
 * fires whenever the hour field changes, including on the first tick after start, and the end
 * listener once the time is up.
 */
package com.valrania.yxmclient.view.CountDownTime;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.valrania.yxmclient.R;

/**
 * Counts down once a second from start(millis), drawing the hours of the current day, minutes and
 * seconds as "HH:MM:SS" in boxes. The whole days left are read with getDay() (callers show them
 * in their own text, refreshed from OnHoursChangedListener); OnCountdownEndListener is told when
 * the time is up.
 */
public class CountdownView extends View {
    /**
     * Seconds in a day, 86400, split off as whole days before the hours.
     */
    private static final long DAY_SECONDS = 24 * 60 * 60;

    private int mDay;
    private int mHour;
    private int mMinute;
    private int mSecond;
    /**
     * Hour last reported to OnHoursChangedListener; -1 after start so the first tick reports.
     */
    private int mLastHour = -1;
    /**
     * End instant on the SystemClock.elapsedRealtime clock, which keeps counting in deep sleep and
     * ignores wall-clock changes.
     */
    private long mEndTime;
    /**
     * True from start until stop or the end, so onAttachedToWindow knows whether to resume.
     */
    private boolean mTicking;
    /**
     * Bound to the main looper, so tick and both listeners run on the UI thread whichever thread
     * calls start.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private OnCountdownEndListener mOnCountdownEndListener;
    private OnHoursChangedListener mOnHoursChangedListener;

    private Paint mTimeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTimeBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mSuffixPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mBgRect = new RectF();
    private float mBoxPadding;
    private float mSuffixGap;

    private Runnable mTick = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CountdownView);
        mTimeTextPaint.setTextSize(ta.getDimension(R.styleable.CountdownView_cv_timeTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())));
        mTimeTextPaint.setColor(ta.getColor(R.styleable.CountdownView_cv_timeTextColor, 0xFFFFFFFF));
        mTimeBgPaint.setColor(ta.getColor(R.styleable.CountdownView_cv_timeBgColor, 0xFF333333));
        mSuffixPaint.setColor(ta.getColor(R.styleable.CountdownView_cv_suffixTextColor, 0xFF333333));
        ta.recycle();
        mSuffixPaint.setTextSize(mTimeTextPaint.getTextSize());
        mBoxPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        mSuffixGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public interface OnHoursChangedListener {
        void onChange(CountdownView cv);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener onCountdownEndListener) {
        mOnCountdownEndListener = onCountdownEndListener;
    }

    public void setOnHoursChangedListener(OnHoursChangedListener onHoursChangedListener) {
        mOnHoursChangedListener = onHoursChangedListener;
    }

    /**
     * Starts counting down from millis (restarting if already running). The first tick is posted,
     * so listeners set right after start (as the app's rows do) hear it too.
     */
    public void start(long millis) {
        // Removing any pending tick first means a restart never leaves two tick chains running.
        stop();
        mEndTime = SystemClock.elapsedRealtime() + millis;
        mLastHour = -1;
        mTicking = true;
        mHandler.post(mTick);
    }

    public void stop() {
        mTicking = false;
        mHandler.removeCallbacks(mTick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removes the pending tick but keeps mTicking set; reattaching posts a fresh
        // tick that catches up from the clock, and removing first keeps a queued tick from running
        // twice.
        if (mTicking) {
            mHandler.removeCallbacks(mTick);
            mHandler.post(mTick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    /**
     * Shows 00:00:00 (and 0 days) without telling any listener.
     */
    public void allShowZero() {
        mDay = 0;
        mHour = 0;
        mMinute = 0;
        mSecond = 0;
        invalidate();
    }

    /**
     * Whole days left.
     */
    public int getDay() {
        return mDay;
    }

    private void tick() {
        long left = mEndTime - SystemClock.elapsedRealtime();
        // At or past the end, ticking stops, zeros are shown and the end listener runs; no further
        // tick is posted.
        if (left <= 0) {
            mTicking = false;
            allShowZero();
            if (mOnCountdownEndListener != null) {
                mOnCountdownEndListener.onEnd(this);
            }
            return;
        }
        // Whole seconds still to go, counting a started second, so 00:00:01 shows until the end.
        long seconds = (left + 999) / 1000;
        // Example: 90061.2 s left rounds up to 90062 s, which is 1 day, 1 hour, 1 minute and 2
        // seconds.
        mDay = (int) (seconds / DAY_SECONDS);
        mHour = (int) (seconds % DAY_SECONDS / 3600);
        mMinute = (int) (seconds % 3600 / 60);
        mSecond = (int) (seconds % 60);
        invalidate();
        // Compared with mLastHour so the listener runs once per change of hour, and on the first
        // tick since start, which reset it to -1.
        if (mHour != mLastHour) {
            mLastHour = mHour;
            if (mOnHoursChangedListener != null) {
                mOnHoursChangedListener.onChange(this);
            }
        }
        // Next tick when the shown second changes.
        long delay = left % 1000;
        // Example: at 2.3 s left the view shows 3 and waits 300 ms, until 2.0 s are left and 2
        // shows; at exactly 2.0 s the remainder is 0, so it waits a full second.
        mHandler.postDelayed(mTick, delay == 0 ? 1000 : delay);
    }

    private float boxWidth() {
        // Hours, minutes and seconds are all below 100, so two digits plus padding on each side
        // always fit.
        return mTimeTextPaint.measureText("00") + mBoxPadding * 2;
    }

    private float suffixWidth() {
        return mSuffixPaint.measureText(":") + mSuffixGap * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTimeTextPaint.getFontMetrics();
        // Three boxes and two colon gaps plus padding, with 1 px added to cover the truncation to
        // int.
        int width = (int) (boxWidth() * 3 + suffixWidth() * 2) + 1 + getPaddingLeft() + getPaddingRight();
        int height = (int) (fm.descent - fm.ascent + mBoxPadding * 2) + 1 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = mTimeTextPaint.getFontMetrics();
        float boxHeight = fm.descent - fm.ascent + mBoxPadding * 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - boxHeight) / 2;
        // Ascent is negative, so subtracting half of ascent plus descent moves from the box's
        // middle to the baseline that centres the glyphs vertically.
        float baseline = top + boxHeight / 2 - (fm.ascent + fm.descent) / 2;
        float x = getPaddingLeft();
        int[] values = {mHour, mMinute, mSecond};
        for (int i = 0; i < values.length; i++) {
            mBgRect.set(x, top, x + boxWidth(), top + boxHeight);
            canvas.drawRoundRect(mBgRect, mBoxPadding, mBoxPadding, mTimeBgPaint);
            // Zero-pads to two digits, e.g. 7 becomes "07".
            String text = values[i] < 10 ? "0" + values[i] : String.valueOf(values[i]);
            canvas.drawText(text, mBgRect.centerX() - mTimeTextPaint.measureText(text) / 2, baseline, mTimeTextPaint);
            x += boxWidth();
            if (i < values.length - 1) {
                canvas.drawText(":", x + mSuffixGap, baseline, mSuffixPaint);
                x += suffixWidth();
            }
        }
    }
}
