/*
 * Binds the show_all TextView to ShowAllItemType.ViewHolder.showAll when the holder is built, and
 * nulls it on unbind. A missing show_all, or one that is not a TextView, fails the bind.
 */
package com.valrania.yxmclient.action.piyouhui.circleItemType;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class ShowAllItemType$ViewHolder$$ViewBinder<T extends ShowAllItemType.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.show_all, "field 'showAll'");
        target.showAll = finder.castView(view, R.id.show_all, "field 'showAll'");
    }

    @Override
    public void unbind(T target) {
        target.showAll = null;
    }
}
