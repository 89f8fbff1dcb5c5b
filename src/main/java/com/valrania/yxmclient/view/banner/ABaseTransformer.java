package com.valrania.yxmclient.view.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Base of the banner's page transformers: resets each page's transform, cancels the pager's own
 * slide unless isPagingEnabled(), then lets the subclass place the page with onTransform.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    /**
     * @param position -1 is one page to the left, 0 the centre, 1 one page to the right
     */
    protected abstract void onTransform(View page, float position);

    /**
     * Whether pages keep sliding with the pager; when false every page sits at the centre and
     * onTransform alone moves it.
     */
    public boolean isPagingEnabled() {
        return false;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setRotation(0);
        page.setRotationX(0);
        page.setRotationY(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
        page.setTranslationY(0);
        page.setTranslationX(isPagingEnabled() ? 0 : -page.getWidth() * position);
        if (isPagingEnabled()) {
            page.setAlpha(1);
        } else {
            // Stacked pages outside the neighbours would cover the current one.
            page.setAlpha(position <= -1 || position >= 1 ? 0 : 1);
        }
        onTransform(page, position);
    }
}
