package com.valrania.yxmclient.utils;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

/**
 * A dialog-like alert laid over the activity's content: a dimmed screen with the caller's view
 * placed by gravity (CENTER: a card with side margins, BOTTOM: a full-width sheet, FILL: the whole
 * screen, as the guide pages use). It comes and goes with AlertAnimateUtil's animation for that
 * gravity. When cancelable, a tap on the dimmed part closes it.
 */
public class AlertView {

    private static final int DEFAULT_BACKGROUND = 0x80000000;
    private static final int CENTER_MARGIN_DP = 30;

    private Context mContext;
    private int gravity;
    private ViewGroup decorView;
    private FrameLayout rootView;
    private FrameLayout contentContainer;
    private boolean cancelable;
    private boolean isDismissing;

    public AlertView(Context context, int gravity, View contentView) {
        this.mContext = context;
        this.gravity = gravity;
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);

        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(DEFAULT_BACKGROUND);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dismiss();
                }
            }
        });

        boolean fillHeight = (gravity & Gravity.FILL_VERTICAL) == Gravity.FILL_VERTICAL;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                fillHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        if (gravity == Gravity.CENTER) {
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CENTER_MARGIN_DP,
                    context.getResources().getDisplayMetrics());
            params.leftMargin = margin;
            params.rightMargin = margin;
        }
        contentContainer = new FrameLayout(context);
        contentContainer.setLayoutParams(params);
        // Taps on the content stay there, so they never reach the dimmed part and cancel.
        contentContainer.setClickable(true);
        rootView.addView(contentContainer);
        setContentView(contentView);
    }

    private void setContentView(View contentView) {
        contentContainer.removeAllViews();
        contentContainer.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                contentContainer.getLayoutParams().height));
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        isDismissing = false;
        decorView.addView(rootView);
        Animation in = getAnimation(true);
        if (in != null) {
            contentContainer.startAnimation(in);
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (!isShowing() || isDismissing) {
            return;
        }
        isDismissing = true;
        Animation out = getAnimation(false);
        if (out == null) {
            dismissImmediately();
            return;
        }
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removing a view from inside its own animation callback is not safe, so it is
                // posted.
                decorView.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissImmediately();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentContainer.startAnimation(out);
    }

    private void dismissImmediately() {
        decorView.removeView(rootView);
        isDismissing = false;
    }

    /**
     * When cancelable, a tap outside the content closes the alert.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Told of taps on the content (the guide pages go on with it).
     */
    public void setOnClickListener(View.OnClickListener listener) {
        contentContainer.setOnClickListener(listener);
    }

    /**
     * Puts the next view in place of the one shown, with the same entrance animation.
     */
    public void showNextView(View nextView) {
        setContentView(nextView);
        Animation in = getAnimation(true);
        if (in != null) {
            nextView.startAnimation(in);
        }
    }

    /**
     * The colour of the screen around the content (0 for none).
     */
    public void setBackground(int color) {
        rootView.setBackgroundColor(color);
    }

    private Animation getAnimation(boolean animIn) {
        int res = AlertAnimateUtil.getAnimationResource(gravity, animIn);
        return res == -1 ? null : AnimationUtils.loadAnimation(mContext, res);
    }
}
