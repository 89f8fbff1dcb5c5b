/*
 * Binds the stick_title TextView to StickTitleItemType.ViewHolder.stickTitle when the holder is
 * built, and clears it on unbind. The bind fails if the view is missing or is not a TextView.
 */
package com.valrania.yxmclient.action.piyouhui.circleItemType;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class StickTitleItemType$ViewHolder$$ViewBinder<T extends StickTitleItemType.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.stick_title, "field 'stickTitle'");
        target.stickTitle = finder.castView(view, R.id.stick_title, "field 'stickTitle'");
    }

    @Override
    public void unbind(T target) {
        target.stickTitle = null;
    }
}
