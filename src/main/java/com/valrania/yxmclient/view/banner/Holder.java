/*
 * Contract for a banner page: create its view, then fill it with one item's data.
 */
package com.valrania.yxmclient.view.banner;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
