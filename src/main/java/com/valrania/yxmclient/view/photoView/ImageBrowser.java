package com.valrania.yxmclient.view.photoView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Full-screen browser of zoomable pictures: pages through a list of picture urls from a start
 * index, shows "n/total" at the bottom, grows out of the tapped picture when shown, and closes
 * when a picture is tapped.
 */
public class ImageBrowser extends Dialog {
    private ViewPager mViewPager;
    private TextView mIndexText;
    private ImageBrowserAdapter mAdapter;
    private Info mInfo;

    public ImageBrowser(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout rootLayout = new FrameLayout(context);
        rootLayout.setBackgroundColor(Color.BLACK);
        mViewPager = new ViewPager(context);
        rootLayout.addView(mViewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndexText = new TextView(context);
        mIndexText.setTextColor(Color.WHITE);
        mIndexText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indexParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        rootLayout.addView(mIndexText, indexParams);
        setContentView(rootLayout);

        mAdapter = new ImageBrowserAdapter(this, context);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    /**
     * @param imageList urls of the pictures, in order
     * @param position  index of the picture shown first
     * @param info      where the tapped picture is on screen, or null to open without growing
     */
    public void setImageList(List<String> imageList, int position, Info info) {
        mInfo = info;
        mAdapter.addImagePaths(imageList, info, position);
        mViewPager.setCurrentItem(position, false);
        showIndex(mViewPager.getCurrentItem());
    }

    @Override
    public void show() {
        super.show();
        if (mInfo != null && mInfo.mImgRect.width() > 0 && mInfo.mImgRect.height() > 0) {
            // Starts over the tapped picture and grows to the full screen.
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            mViewPager.setPivotX(0);
            mViewPager.setPivotY(0);
            mViewPager.setScaleX(mInfo.mImgRect.width() / metrics.widthPixels);
            mViewPager.setScaleY(mInfo.mImgRect.height() / metrics.heightPixels);
            mViewPager.setTranslationX(mInfo.mImgRect.left);
            mViewPager.setTranslationY(mInfo.mImgRect.top);
            mViewPager.animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(250).start();
        }
    }

    private void showIndex(int position) {
        mIndexText.setText((position + 1) + "/" + mAdapter.getCount());
    }
}
