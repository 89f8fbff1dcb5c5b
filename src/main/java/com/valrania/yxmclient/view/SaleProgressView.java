/*
 * Draws a sale progress bar from the two counts stored by setTotalAndCurrentCount, which also
 * triggers a redraw. onMeasure takes the height from the text paint's font metrics. onDraw paints
 * the whole rounded track, then the same shape clipped to the share taken, then the labels centred
 * vertically in the bar. Colours and text size come from the spv_ attributes, with fixed defaults.
 */
package com.valrania.yxmclient.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.valrania.yxmclient.R;

/**
 * Rounded bar filled by the share already taken (current of total), with "已抢N件" on the left and
 * the percentage on the right, or "已抢光" once everything is taken.
 */
public class SaleProgressView extends View {
    private int mTotalCount;
    private int mCurrentCount;
    private Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect = new RectF();

    public SaleProgressView(Context context) {
        this(context, null);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SaleProgressView);
        mTrackPaint.setColor(ta.getColor(R.styleable.SaleProgressView_spv_trackColor, 0xFFFFD6E2));
        mProgressPaint.setColor(ta.getColor(R.styleable.SaleProgressView_spv_progressColor, 0xFFFF5C8A));
        mTextPaint.setColor(ta.getColor(R.styleable.SaleProgressView_spv_textColor, 0xFF333333));
        mTextPaint.setTextSize(ta.getDimension(R.styleable.SaleProgressView_spv_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics())));
        ta.recycle();
    }

    /**
     * @param totalCount   how many there are in all
     * @param currentCount how many are taken
     */
    public void setTotalAndCurrentCount(int totalCount, int currentCount) {
        mTotalCount = totalCount;
        mCurrentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The height is one line of text (descent minus ascent) plus 0.6 of the text size, plus
        // padding; e.g. at text size 20 with ascent -19 and descent 5, that is 24 + 12 = 36.
        int height = (int) (fm.descent - fm.ascent + mTextPaint.getTextSize() * 0.6f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Half the bar height makes both ends full semicircles.
        float radius = mRect.height() / 2;
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);

        // The share is clamped to 0..1, and a total of zero or less gives 0 instead of dividing;
        // e.g. 3 of 12 gives 0.25, and 15 of 12 gives 1.
        float ratio = mTotalCount <= 0 ? 0f : Math.max(0f, Math.min(1f, (float) mCurrentCount / mTotalCount));
        if (ratio > 0) {
            canvas.save();
            // Clipping the full rounded shape keeps the fill's left end round like the track's,
            // while its right edge stays straight.
            canvas.clipRect(mRect.left, mRect.top, mRect.left + mRect.width() * ratio, mRect.bottom);
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
            canvas.restore();
        }

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Shifts the baseline so the text's ascent-to-descent box is centred on the bar.
        float baseline = mRect.centerY() - (fm.ascent + fm.descent) / 2;
        if (mTotalCount > 0 && mCurrentCount >= mTotalCount) {
            String text = "已抢光";
            canvas.drawText(text, mRect.centerX() - mTextPaint.measureText(text) / 2, baseline, mTextPaint);
        } else {
            // The labels sit one radius in from each end, clear of the rounded caps; the percent
            // is rounded, so 2 of 3 shows 67%.
            canvas.drawText("已抢" + mCurrentCount + "件", mRect.left + radius, baseline, mTextPaint);
            String percent = Math.round(ratio * 100) + "%";
            canvas.drawText(percent, mRect.right - radius - mTextPaint.measureText(percent), baseline, mTextPaint);
        }
    }
}
