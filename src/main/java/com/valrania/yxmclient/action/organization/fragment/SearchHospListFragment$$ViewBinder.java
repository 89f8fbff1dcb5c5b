/*
 * Binds the four view fields of a SearchHospListFragment to views looked up by resource id, and
 * sets them back to null on unbind. bind has to run before the fragment reads any of these fields,
 * and after unbind they are null again.
 */
package com.valrania.yxmclient.action.organization.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

public class SearchHospListFragment$$ViewBinder<T extends SearchHospListFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls looks the id up in source, then casts the view to the field's type.
     * ButterKnife fails with the quoted field description if the id is absent or the view has
     * another type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup because every view is cast and stored right after it
        // is found.
        View view;
        view = finder.findRequiredView(source, R.id.stl_refresh, "field 'stlRefresh'");
        target.stlRefresh = (SwipeToLoadLayout) finder.castView(view, R.id.stl_refresh, "field 'stlRefresh'");
        view = finder.findRequiredView(source, R.id.rv_doc_list, "field 'rvDocList'");
        target.rvDocList = (RecyclerView) finder.castView(view, R.id.rv_doc_list, "field 'rvDocList'");
        view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
        target.noDataLayout = (LinearLayout) finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'hint'");
        target.hint = (TextView) finder.castView(view, R.id.tv_hint, "field 'hint'");
    }

    /**
     * Clears only the references held by the target and leaves the views themselves untouched.
     */
    @Override
    public void unbind(T target) {
        target.stlRefresh = null;
        target.rvDocList = null;
        target.noDataLayout = null;
        target.hint = null;
    }
}
