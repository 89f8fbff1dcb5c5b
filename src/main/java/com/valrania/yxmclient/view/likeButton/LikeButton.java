/*
 * Draws a heart that fits the padded area and keeps a liked state. The constructor reads the two
 * colours from attributes, sets a 1.5dp stroke and installs the toggling click listener.
 * setChecked stores the state and asks for a redraw; on becoming liked it also springs the scale
 * from 0.6 back to 1. onMeasure asks for 20dp plus padding, and onDraw fits the heart into the
 * largest square inside the padding, centred on the longer axis.
 */
package com.valrania.yxmclient.view.likeButton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.valrania.yxmclient.R;

/**
 * Like button drawn as a heart: filled in the like colour when liked, an outline otherwise, with a
 * small bounce when it becomes liked. A tap toggles it and tells the OnLikeListener; a caller that
 * sets its own OnClickListener replaces the toggle and decides with setChecked.
 */
public class LikeButton extends View {
    private boolean isChecked;
    private int mLikeColor;
    private int mUnlikeColor;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mHeartPath = new Path();
    private OnLikeListener mOnLikeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LikeButton);
        mLikeColor = ta.getColor(R.styleable.LikeButton_lb_likeColor, 0xFFFF5C8A);
        mUnlikeColor = ta.getColor(R.styleable.LikeButton_lb_unlikeColor, 0xFF999999);
        // A TypedArray has to be recycled once both colours are read.
        ta.recycle();
        // The stroke width is in pixels; onDraw also subtracts it from the drawing area so the
        // outline is not clipped.
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics()));
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is toggled first, so the listener sees the new value and is told liked
                // or unLiked to match it.
                setChecked(!isChecked);
                if (mOnLikeListener != null) {
                    if (isChecked) {
                        mOnLikeListener.liked(LikeButton.this);
                    } else {
                        mOnLikeListener.unLiked(LikeButton.this);
                    }
                }
            }
        });
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        mOnLikeListener = onLikeListener;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Shows the liked or unliked heart; becoming liked plays the bounce.
     */
    public void setChecked(boolean checked) {
        // Setting the current state again does nothing, so there is no redraw and no repeated
        // bounce.
        if (checked == isChecked) {
            return;
        }
        isChecked = checked;
        invalidate();
        if (checked) {
            setScaleX(0.6f);
            setScaleY(0.6f);
            // OvershootInterpolator with tension 3 goes past 1 before it settles, which gives the
            // bounce. Unliking skips the animation.
            animate().scaleX(1f).scaleY(1f).setDuration(300).setInterpolator(new OvershootInterpolator(3f)).start();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 20dp is the wanted content size. resolveSize caps it to an AT_MOST limit and takes an
        // EXACTLY size as given.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = mPaint.getStrokeWidth();
        // Half a stroke on each side stays inside the view; for example, 60px wide with no padding
        // and a 3px stroke leaves 57.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - stroke;
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - stroke;
        float size = Math.min(width, height);
        // A view smaller than its padding plus stroke draws nothing.
        if (size <= 0) {
            return;
        }
        // Any spare length is split evenly. For example, a width of 57 and height of 37 give size
        // 37, so left is 1.5 + 10 = 11.5.
        float left = getPaddingLeft() + stroke / 2 + (width - size) / 2;
        float top = getPaddingTop() + stroke / 2 + (height - size) / 2;
        // Two lobes meeting at the top middle, closing to a point at the bottom middle.
        mHeartPath.reset();
        // The path starts at the dip between the lobes, 30% of the way down.
        mHeartPath.moveTo(left + size / 2, top + size * 0.3f);
        mHeartPath.cubicTo(left + size * 0.5f, top, left, top, left, top + size * 0.3f);
        mHeartPath.cubicTo(left, top + size * 0.6f, left + size * 0.35f, top + size * 0.75f, left + size / 2, top + size * 0.95f);
        mHeartPath.cubicTo(left + size * 0.65f, top + size * 0.75f, left + size, top + size * 0.6f, left + size, top + size * 0.3f);
        mHeartPath.cubicTo(left + size, top, left + size * 0.5f, top, left + size / 2, top + size * 0.3f);
        mHeartPath.close();
        if (isChecked) {
            // The paint is shared by both states, so its style and colour are set on every draw.
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mLikeColor);
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mUnlikeColor);
        }
        canvas.drawPath(mHeartPath, mPaint);
    }
}
