/*
 * Shows a full-screen dialog built from the dialog_loading layout and spins its image while it is
 * shown. Each call to show starts a new endless rotation. stopAnim only clears the spin; it does
 * not close the dialog.
 */
package com.valrania.yxmclient.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrania.yxmclient.R;

/**
 * The loading dialog: a spinning mark with an optional message under it.
 */
public class LoadingDialogNew extends Dialog {
    private ImageView loadingImage;
    private TextView loadingText;

    public LoadingDialogNew(Context context) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        setContentView(R.layout.dialog_loading);
        loadingImage = (ImageView) findViewById(R.id.loading_image);
        loadingText = (TextView) findViewById(R.id.loading_text);
    }

    /**
     * A null or empty msg hides the text view entirely (GONE), and any other text shows it again.
     */
    public void setMessage(String msg) {
        loadingText.setText(msg);
        loadingText.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
        // The pivot is at half the image's own width and height, so it turns about its centre; one
        // turn takes 800 ms and repeats without end.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        rotate.setRepeatCount(Animation.INFINITE);
        loadingImage.startAnimation(rotate);
    }

    public void stopAnim() {
        loadingImage.clearAnimation();
    }
}
