/*
 * A SeekBar fixed to a 0–100 range whose progress drawable is an animation started at
 * construction, so the filled part animates while callers such as NotifyUpdateView set the
 * progress.
 */
package com.valrania.yxmclient.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.valrania.yxmclient.R;

/**
 * Title: NiceSeekBar<br>
 */
public class NiceSeekBar extends SeekBar {
    public NiceSeekBar(Context context) {
        this(context, null);
    }

    public NiceSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NiceSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMax(100);
        setBackgroundResource(R.drawable.jdt_w);
        // The resource is cast to AnimationDrawable, so it must be an animation list; start() runs
        // after it is set so its frames play in the bar.
        AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.nice_seek_anim);
        setProgressDrawable(animationDrawable);
        animationDrawable.start();
    }
}
