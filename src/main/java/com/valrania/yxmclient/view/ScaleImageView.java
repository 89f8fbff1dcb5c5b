package com.valrania.yxmclient.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.valrania.yxmclient.R;

/**
 * Image view whose height follows its width: height = width * siv_ratio when that attribute is
 * set, else the shown picture's own height / width. An exact layout height is kept as given.
 */
public class ScaleImageView extends ImageView {
    private float mRatio;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScaleImageView);
        mRatio = a.getFloat(R.styleable.ScaleImageView_siv_ratio, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = followingHeight(this, mRatio, heightMeasureSpec);
        if (height >= 0) {
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    /**
     * The height that follows view's measured width by ratio (the shown picture's own when ratio
     * is not above 0); -1 when no ratio is known or the layout height is exact.
     */
    public static int followingHeight(ImageView view, float ratio, int heightMeasureSpec) {
        Drawable drawable = view.getDrawable();
        if (ratio <= 0 && drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            ratio = (float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        }
        if (ratio > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int contentWidth = view.getMeasuredWidth() - view.getPaddingLeft() - view.getPaddingRight();
            return Math.round(contentWidth * ratio) + view.getPaddingTop() + view.getPaddingBottom();
        }
        return -1;
    }
}
