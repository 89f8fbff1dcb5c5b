/*
 * An ImageView that slides sideways and fades in or out, and can wobble after appearing; XML
 * attributes give the slide offset, hidden alpha, shake flag and image. showPacket and
 * hiddenPacket each build their AnimatorSet only while their own field is null, and showPacket
 * clears hiddSet while hiddenPacket clears showSet, so repeated calls in one state are ignored and
 * the two alternate. shakePacket runs only while showSet is set, tying the wobble to the show
 * cycle.
 */
package com.valrania.yxmclient.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.valrania.yxmclient.R;

/**
 * 类名  AirRedPacketView
 * 作用  飞入飞出的红包样式
 */

public class AirRedPacketView extends ImageView {
    private AnimatorSet showSet, hiddSet;
    /**
     * translationX at the hidden end; the off_x default of 0 means no slide.
     */
    private float       offsetX;// 默认当前位置的偏移量多少
    /**
     * Alpha at the hidden end; the default of 0.0 makes it fully transparent.
     */
    private float       alphaValue;// 默认的透明度百分比
    private Context mContext;
    private boolean needShake;
    private int srcImg;
    private RotateAnimation shakeAnimator;


    public AirRedPacketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initAttrs(attrs);
        setImageResource(srcImg);
    }

    /**
     * 作用:初始化属性
     */
    private void initAttrs(AttributeSet attrs) {

        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.AirRedPacketView);
        offsetX = ta.getDimension(R.styleable.AirRedPacketView_off_x, 0);
        alphaValue = ta.getFloat(R.styleable.AirRedPacketView_alpha_value, 0.0f);
        needShake = ta.getBoolean(R.styleable.AirRedPacketView_need_shake, true);
        srcImg = ta.getResourceId(R.styleable.AirRedPacketView_src_img, R.drawable.air_red_packet);
        ta.recycle();
    }

    /**
     * 作用:隐藏红包
     * <p>
     * 内部进行了判空，防止多次累加调用
     */
    public void hiddenPacket() {
        if (hiddSet == null) {
            if (showSet != null) {
                // Cancelling an Animator also sends onAnimationEnd to its listeners, which can
                // start a shake while showSet is still set; the shake check below comes after
                // this, so that shake is cancelled too.
                showSet.cancel();
                showSet = null;
            }
            if (shakeAnimator != null) {
                shakeAnimator.cancel();
                shakeAnimator = null;
            }
            hiddSet = new AnimatorSet();
            // Slides from 0 to offsetX over 400 ms while alpha falls from 1 to alphaValue in 100
            // ms, so it fades out before it finishes moving.
            ObjectAnimator hiddenAnimator = ObjectAnimator.ofFloat(this, "translationX", 0, offsetX);
            hiddenAnimator.setDuration(400);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1, alphaValue);
            alphaAnimator.setDuration(100);

            hiddSet.play(hiddenAnimator).with(alphaAnimator);
            hiddSet.start();
        }
    }

    /**
     * 作用:展示红包
     */
    public void showPacket() {
        if (showSet == null) {
            showSet = new AnimatorSet();
            ObjectAnimator showAnimator = ObjectAnimator.ofFloat(this, "translationX", offsetX, 0);
            showAnimator.setDuration(400);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", alphaValue, 1);
            alphaAnimator.setDuration(100);

            // 需要动画执行完毕后再去加投放震动的效果
            if (needShake) {
                showSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        shakePacket();
                    }
                });
            }
            showSet.play(showAnimator).with(alphaAnimator);
            // The show waits 1500 ms before sliding back from offsetX with alpha rising from
            // alphaValue to 1.
            showSet.setStartDelay(1500);
            showSet.start();
            // Clearing hiddSet lets the next hiddenPacket run; showSet stays set until then.
            hiddSet = null;
        }
    }

    /**
     * 作用:抖动的效果
     */
    public void shakePacket() {
        if (shakeAnimator == null) {
            if (showSet != null) {
                // Swings between -20 and 20 degrees around a pivot at half the width and 80% of
                // the height; 50 ms per pass with 5 reversed repeats gives 6 passes, about 300 ms,
                // and it returns to rest since fill-after is off.
                shakeAnimator = new RotateAnimation(-20, 20,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.8f);
                shakeAnimator.setFillAfter(false);
                shakeAnimator.setDuration(50);
                shakeAnimator.setRepeatCount(5);
                shakeAnimator.setRepeatMode(Animation.REVERSE);
                setAnimation(shakeAnimator);
                shakeAnimator.start();
            }
        }
    }
}
