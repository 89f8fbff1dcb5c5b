package com.valrania.yxmclient.view.RoundImageView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.ScaleImageView;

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
        int height = ScaleImageView.followingHeight(this, mRatio, heightMeasureSpec);
        if (height >= 0) {
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }
}
