/*
 * Maps a dialog gravity to its enter or exit animation resource: CENTER and FILL share the fade
 * pair, BOTTOM uses the slide pair, and anything else yields -1.
 */
package com.valrania.yxmclient.utils;

import android.view.Gravity;

import com.valrania.yxmclient.R;

public class AlertAnimateUtil {
	private static final int INVALID = -1;

	/**
	 * The gravity must match exactly, so a combined value such as BOTTOM|CENTER_HORIZONTAL falls
	 * to default and returns INVALID.
	 */
	public static int getAnimationResource(int gravity, final boolean animIn) {
		int animResId = INVALID;

		// Choose an animation based on gravity
		switch (gravity) {
			case Gravity.CENTER:
				animResId = animIn ? R.anim.fade_in_center : R.anim.fade_out_center;
				break;

			case Gravity.BOTTOM:
				animResId = animIn ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
				break;

			case Gravity.FILL:
				animResId = animIn ? R.anim.fade_in_center : R.anim.fade_out_center;
				break;

			default:
				break;
		}

		return animResId;
	}
}
