/*
 * Lays out and draws a row of star shapes and maps touches to a rating. The constructor reads the
 * attributes and builds one star outline, which onMeasure sizes the row from and onDraw paints
 * once per star, filling each up to the rating. Touches go through ratingAt, which turns an x
 * position into a stepped value, and then through the private setRating, which clamps the value,
 * redraws and tells the listener; the public setRating takes the same clamp-and-notify path with
 * fromUser false.
 */
package com.valrania.yxmclient.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.valrania.yxmclient.R;

/**
 * Row of stars drawn by the view itself, filled up to the rating (fractions fill part of a star).
 * Unless it is an indicator, touching or dragging over it sets the rating in steps of the step
 * size and reports it to the OnRatingBarChangeListener.
 */
public class SimpleRatingBar extends View {
    private int mNumberOfStars;
    private float mRating;
    private float mStepSize;
    private boolean isIndicator;
    private float mStarSize;
    private float mStarsSeparation;
    private Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mStarPath = new Path();
    private OnRatingBarChangeListener mListener;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SimpleRatingBar);
        // At least one star, so the width sums and clamp stay meaningful even for a zero or
        // negative attribute.
        mNumberOfStars = Math.max(1, ta.getInt(R.styleable.SimpleRatingBar_srb_numberOfStars, 5));
        mStepSize = ta.getFloat(R.styleable.SimpleRatingBar_srb_stepSize, 1f);
        isIndicator = ta.getBoolean(R.styleable.SimpleRatingBar_srb_isIndicator, false);
        mStarSize = ta.getDimension(R.styleable.SimpleRatingBar_srb_starSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        mStarsSeparation = ta.getDimension(R.styleable.SimpleRatingBar_srb_starsSeparation,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        mFillPaint.setColor(ta.getColor(R.styleable.SimpleRatingBar_srb_fillColor, 0xFFFF5C8A));
        mEmptyPaint.setColor(ta.getColor(R.styleable.SimpleRatingBar_srb_emptyColor, 0xFFE0E0E0));
        // Read after the star count because clamp uses mNumberOfStars as the upper bound.
        mRating = clamp(ta.getFloat(R.styleable.SimpleRatingBar_srb_rating, 0f));
        ta.recycle();
        // Needs mStarSize set above; the path is built once here and only translated per star when
        // drawn.
        buildStarPath();
    }

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        mListener = listener;
    }

    /**
     * Shows the rating as given (it is not rounded to the step size), kept within 0 and the
     * number of stars.
     */
    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        rating = clamp(rating);
        // An unchanged value returns early, so dragging within one step neither redraws nor calls
        // the listener again.
        if (rating == mRating) {
            return;
        }
        mRating = rating;
        invalidate();
        if (mListener != null) {
            mListener.onRatingChanged(this, mRating, fromUser);
        }
    }

    private float clamp(float rating) {
        return Math.max(0f, Math.min(mNumberOfStars, rating));
    }

    /**
     * A five-pointed star filling a square of the star size, top point up.
     */
    private void buildStarPath() {
        mStarPath.reset();
        float outer = mStarSize / 2;
        // Inner vertices sit at 0.382 of the outer radius.
        float inner = outer * 0.382f;
        // Ten vertices at 36 degree steps, alternating outer and inner radius, starting straight
        // up at -90 degrees and centred at (outer, outer).
        for (int i = 0; i < 10; i++) {
            float radius = i % 2 == 0 ? outer : inner;
            double angle = Math.toRadians(-90 + i * 36);
            float x = outer + (float) (radius * Math.cos(angle));
            float y = outer + (float) (radius * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stars plus the gaps between them plus padding; with 5 stars of 16px and 4px separation
        // that is 80 + 16 = 96px before padding.
        int width = (int) (mNumberOfStars * mStarSize + (mNumberOfStars - 1) * mStarsSeparation) + getPaddingLeft() + getPaddingRight();
        int height = (int) mStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the star row vertically when the view is taller than one star.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - mStarSize) / 2;
        for (int i = 0; i < mNumberOfStars; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mStarsSeparation);
            // Fraction of star i to fill: rating 2.5 gives 1, 1, 0.5, 0, 0 for five stars.
            float fill = Math.max(0f, Math.min(1f, mRating - i));
            canvas.save();
            canvas.translate(left, top);
            // The empty star is drawn first so the filled part covers it from the left.
            canvas.drawPath(mStarPath, mEmptyPaint);
            if (fill > 0) {
                // Clips to the left fill fraction of the star square; restore below drops both
                // this clip and the translate before the next star.
                canvas.clipRect(0, 0, mStarSize * fill, mStarSize);
                canvas.drawPath(mStarPath, mFillPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Every down, move and up sets the rating, so dragging updates it live; other
                // actions are consumed without a change.
                setRating(ratingAt(event.getX()), true);
                return true;
        }
        return true;
    }

    /**
     * Stars (with the part of the star under x) left of x, rounded up to the step size.
     */
    private float ratingAt(float x) {
        float cell = mStarSize + mStarsSeparation;
        float offset = x - getPaddingLeft();
        // Any touch on or left of the left padding gives 0.
        if (offset <= 0) {
            return 0f;
        }
        int index = (int) (offset / cell);
        // A touch in the gap after a star counts as that whole star because the fraction is capped
        // at 1; values past the last star are clamped later by setRating.
        float raw = index + Math.min(1f, (offset - index * cell) / mStarSize);
        if (mStepSize <= 0) {
            return raw;
        }
        // Rounds up to the step: star 16px, separation 4px, step 0.5 and offset 27 give index 1,
        // raw 1 + 7/16 = 1.4375, ceil(2.875) = 3, so 1.5; a step of 0 or less returns raw
        // unrounded.
        return (float) Math.ceil(raw / mStepSize) * mStepSize;
    }
}
