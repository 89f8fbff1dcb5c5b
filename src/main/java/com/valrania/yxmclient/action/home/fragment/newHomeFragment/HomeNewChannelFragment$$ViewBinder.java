/*
 * Binds the fragment's rvHomeList field to the view with id rv_home_list when bind runs, and nulls
 * the field in unbind so the fragment keeps no reference to that view afterwards.
 */
package com.valrania.yxmclient.action.home.fragment.newHomeFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class HomeNewChannelFragment$$ViewBinder<T extends com.valrania.yxmclient.action.home.fragment.newHomeFragment.HomeNewChannelFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when source has no view with
        // this id.
        view = finder.findRequiredView(source, R.id.rv_home_list, "field 'rvHomeList'");
        target.rvHomeList = finder.castView(view, R.id.rv_home_list, "field 'rvHomeList'");
    }

    @Override public void unbind(T target) {
        target.rvHomeList = null;
    }
}
