/*
 * Page transformer that leaves every page unchanged and reports paging as enabled.
 */
package com.valrania.yxmclient.view.banner;

import android.view.View;

public class DefaultTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {

    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
