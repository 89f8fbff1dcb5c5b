package com.valrania.yxmclient.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.TagFlowLayout.FlowLayout;

/**
 * Flow layout for tag views: children go left to right and wrap to a new row when the width is
 * used up, with bfl_horizontalSpacing between children (default 10dp) and bfl_verticalSpacing
 * between rows (default 5dp).
 */
public class BGAFlowLayout extends FlowLayout {

    public BGAFlowLayout(Context context) {
        this(context, null);
    }

    public BGAFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BGAFlowLayout);
        mHorizontalSpacing = a.getDimensionPixelSize(R.styleable.BGAFlowLayout_bfl_horizontalSpacing, (int) (10 * density));
        mVerticalSpacing = a.getDimensionPixelSize(R.styleable.BGAFlowLayout_bfl_verticalSpacing, (int) (5 * density));
        a.recycle();
    }
}
