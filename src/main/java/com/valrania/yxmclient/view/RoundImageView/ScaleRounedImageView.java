package com.valrania.yxmclient.view.RoundImageView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.valrania.yxmclient.R;

/**
 * RoundedImageView whose height follows its width, as ScaleImageView: height = width * siv_ratio
 * when that attribute is set, else the picture's own height / width. An exact layout height is
 * kept as given.
 */
public class ScaleRounedImageView extends RoundedImageView {
    private float mRatio;

    public ScaleRounedImageView(Context context) {
        this(context, null);
    }

    public ScaleRounedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScaleRounedImageView);
        mRatio = a.getFloat(R.styleable.ScaleRounedImageView_siv_ratio, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float ratio = mRatio;
        Drawable drawable = getDrawable();
        if (ratio <= 0 && drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            ratio = (float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        }
        if (ratio > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = getMeasuredWidth();
            int contentWidth = width - getPaddingLeft() - getPaddingRight();
            setMeasuredDimension(width, Math.round(contentWidth * ratio) + getPaddingTop() + getPaddingBottom());
        }
    }
}
