package com.valrania.yxmclient.view;

import android.content.Context;
import android.util.AttributeSet;

import com.valrania.yxmclient.view.photoView.PhotoView;

/**
 * Image view as tall as it is wide. It is a PhotoView (not enabled, so a plain image) so that
 * getInfo() tells ImageBrowser where the tapped photo is.
 */
public class SquareImageView extends PhotoView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
