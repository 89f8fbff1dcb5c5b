package com.valrania.yxmclient.utils.AnimDialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

/**
 * An animated dialog laid over an activity (the update and red-packet dialogs): a back view,
 * dimmed unless made transparent, with the caller's view in its middle. show() brings the view in
 * from a side with a spring-like overshoot; dismiss() takes it away. Build it with getInstance(),
 * the setters, then initView().
 */
public class AnimDialogUtils {

    /** show(): the view comes in from below, from above, from the left or from the right. */
    public static final int ANIM_DOWN_TO_UP = -11;
    private static final int ANIM_UP_TO_DOWN = -12;
    private static final int ANIM_LEFT_TO_RIGHT = -13;
    private static final int ANIM_RIGHT_TO_LEFT = -14;
    /** dismiss(): fade out; any other value removes the dialog at once. */
    public static final int ANIM_STOP_TRANSPARENT = 1;

    private static final int BACK_COLOR = 0x99000000;
    private static final int FADE_DURATION = 300;
    /** How long the entrance takes at speed 1; speed 2 takes half as long. */
    private static final int BASE_DURATION = 1200;
    private static final int SIDE_MARGIN_DP = 30;

    private Activity mActivity;
    private boolean isAnimBackViewTransparent = false;
    private boolean isDialogCloseable = true;
    private boolean isOverScreen = true;

    private ViewGroup parentView;
    private FrameLayout animBackView;
    private FrameLayout animContainer;
    private boolean isShowing;
    private ObjectAnimator exitAnimator;

    private AnimDialogUtils(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * A new dialog over the given activity.
     */
    public static AnimDialogUtils getInstance(Activity activity) {
        return new AnimDialogUtils(activity);
    }

    /**
     * Whether the back view is transparent instead of dimmed.
     */
    public AnimDialogUtils setAnimBackViewTransparent(boolean isAnimBackViewTransparent) {
        this.isAnimBackViewTransparent = isAnimBackViewTransparent;
        return this;
    }

    /**
     * Whether a tap on the back view closes the dialog.
     */
    public AnimDialogUtils setDialogCloseable(boolean isDialogCloseable) {
        this.isDialogCloseable = isDialogCloseable;
        return this;
    }

    /**
     * Whether the dialog covers the whole window, status bar included, or only the content area.
     */
    public AnimDialogUtils setOverScreen(boolean isOverScreen) {
        this.isOverScreen = isOverScreen;
        return this;
    }

    /**
     * Builds the dialog around contentView with the settings made so far.
     */
    public AnimDialogUtils initView(View contentView) {
        View decorView = mActivity.getWindow().getDecorView();
        parentView = isOverScreen ? (ViewGroup) decorView : (ViewGroup) decorView.findViewById(android.R.id.content);

        animBackView = new FrameLayout(mActivity);
        animBackView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        animBackView.setBackgroundColor(isAnimBackViewTransparent ? Color.TRANSPARENT : BACK_COLOR);
        animBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDialogCloseable) {
                    dismiss(ANIM_STOP_TRANSPARENT);
                }
            }
        });

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SIDE_MARGIN_DP,
                mActivity.getResources().getDisplayMetrics());
        params.leftMargin = margin;
        params.rightMargin = margin;
        animContainer = new FrameLayout(mActivity);
        animContainer.setLayoutParams(params);
        // Taps on the dialog itself never reach the back view.
        animContainer.setClickable(true);
        animContainer.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        animBackView.addView(animContainer);
        return this;
    }

    /**
     * Shows the dialog: the back view fades in and the view comes in from the side animType names
     * (-11 below, -12 above, -13 left, -14 right; other values only fade), overshooting its place
     * more the greater bounciness is, and faster the greater speed is.
     */
    public void show(int animType, double bounciness, double speed) {
        if (isShowing) {
            return;
        }
        isShowing = true;
        if (exitAnimator != null) {
            // Ends a running fade-out now, so its end callback removes the back view before it is added again.
            exitAnimator.cancel();
        }
        parentView.addView(animBackView);
        ObjectAnimator.ofFloat(animBackView, "alpha", 0f, 1f).setDuration(FADE_DURATION).start();

        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
        float fromX = 0;
        float fromY = 0;
        switch (animType) {
            case ANIM_DOWN_TO_UP:
                fromY = metrics.heightPixels;
                break;
            case ANIM_UP_TO_DOWN:
                fromY = -metrics.heightPixels;
                break;
            case ANIM_LEFT_TO_RIGHT:
                fromX = -metrics.widthPixels;
                break;
            case ANIM_RIGHT_TO_LEFT:
                fromX = metrics.widthPixels;
                break;
            default:
                return;
        }
        ObjectAnimator enter = ObjectAnimator.ofPropertyValuesHolder(animContainer,
                PropertyValuesHolder.ofFloat("translationX", fromX, 0f),
                PropertyValuesHolder.ofFloat("translationY", fromY, 0f));
        enter.setInterpolator(new OvershootInterpolator((float) bounciness / 4));
        enter.setDuration((long) (BASE_DURATION / Math.max(speed, 0.1)));
        enter.start();
    }

    /**
     * Closes the dialog: animType 1 fades it out, any other value removes it at once.
     */
    public void dismiss(int animType) {
        if (!isShowing) {
            return;
        }
        isShowing = false;
        if (animType != ANIM_STOP_TRANSPARENT) {
            parentView.removeView(animBackView);
            return;
        }
        ObjectAnimator exit = ObjectAnimator.ofFloat(animBackView, "alpha", 1f, 0f);
        exit.setDuration(FADE_DURATION);
        exitAnimator = exit;
        exit.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parentView.removeView(animBackView);
            }
        });
        exit.start();
    }
}
