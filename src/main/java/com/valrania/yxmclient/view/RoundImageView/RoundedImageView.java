package com.valrania.yxmclient.view.RoundImageView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.valrania.yxmclient.R;

/**
 * Image view drawn with rounded corners of radius riv_cornerRadius (default 5dp), whatever the
 * drawable and scale type: everything outside the rounded rectangle of the view is cleared.
 */
public class RoundedImageView extends ImageView {
    private float mCornerRadius;
    private final RectF mRect = new RectF();
    private final Path mCornerPath = new Path();
    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        mCornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_cornerRadius,
                5 * getResources().getDisplayMetrics().density);
        a.recycle();
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        mCornerPath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        mRect.set(0, 0, getWidth(), getHeight());
        int count = canvas.saveLayer(mRect, null);
        super.onDraw(canvas);
        // The path is filled outside the rounded rectangle, and DST_OUT clears what it covers.
        mCornerPath.reset();
        mCornerPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        canvas.drawPath(mCornerPath, mClearPaint);
        canvas.restoreToCount(count);
    }
}
