/*
 * Binds the single WrapGridView of the recommended-circle row to
 * HotCirclrItemType.ViewHolder.rvHotCircle when the holder is built, and nulls it on unbind. The
 * bind fails if rv_hot_circle is missing or is another view class.
 */
package com.valrania.yxmclient.action.piyouhui.circleItemType;

import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.WrapGridView;

public class HotCirclrItemType$ViewHolder$$ViewBinder<T extends HotCirclrItemType.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_hot_circle, "field 'rvHotCircle'");
        target.rvHotCircle = finder.castView(view, R.id.rv_hot_circle, "field 'rvHotCircle'");
    }

    @Override
    public void unbind(T target) {
        target.rvHotCircle = null;
    }
}
