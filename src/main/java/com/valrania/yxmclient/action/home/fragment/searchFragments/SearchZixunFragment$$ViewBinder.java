/*
 * Binds the fragment's zixunList field to the rv_collect_list view found in the source and sets it
 * back to null on unbind. findRequiredView fails with the quoted field description if that id is
 * missing.
 */
package com.valrania.yxmclient.action.home.fragment.searchFragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class SearchZixunFragment$$ViewBinder<T extends com.valrania.yxmclient.action.home.fragment.searchFragments.SearchZixunFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_collect_list, "field 'zixunList'");
        target.zixunList = finder.castView(view, R.id.rv_collect_list, "field 'zixunList'");
    }

    @Override
    public void unbind(T target) {
        target.zixunList = null;
    }
}
