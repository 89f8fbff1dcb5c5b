/*
 * Connects HosAllDiaryActivity's view fields to the views in its layout and wires the back bar to
 * the activity's click handler. bind looks up each id in the given source, checks and casts the
 * view to the field's type, and stores it on the target; unbind sets the same six fields back to
 * null. The activity calls bind through ButterKnife.bind in its create step and unbind in
 * onDestroy, so the fields hold views only between those two calls.
 */
package com.valrania.yxmclient.action.organization.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

public class HosAllDiaryActivity$$ViewBinder<T extends com.valrania.yxmclient.action.organization.activity.HosAllDiaryActivity> implements ButterKnife.ViewBinder<T> {
    public HosAllDiaryActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error that quotes the field description instead of
        // returning null, so an id missing from the layout shows up at bind time.
        View view = (View)finder.findRequiredView(source, R.id.rv_collect_list, "field \'diaryList\'");
        target.diaryList = (RecyclerView)finder.castView(view, R.id.rv_collect_list, "field \'diaryList\'");
        view = (View)finder.findRequiredView(source, R.id.stl_refresh, "field \'refresh\'");
        target.refresh = (SwipeToLoadLayout)finder.castView(view, R.id.stl_refresh, "field \'refresh\'");
        view = (View)finder.findRequiredView(source, R.id.tv_title, "field \'title\'");
        target.title = (TextView)finder.castView(view, R.id.tv_title, "field \'title\'");
        // The description names both the field and the click method because this one view serves
        // both bindings.
        view = (View)finder.findRequiredView(source, R.id.lay_title_left, "field \'back\' and method \'onClick\'");
        target.back = (RelativeLayout)finder.castView(view, R.id.lay_title_left, "field \'back\'");
        // Taps on the back bar reach target.onClick through a debouncing listener that drops rapid
        // repeat taps; target is final so the anonymous listener can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_hint, "field \'hint\'");
        target.hint = (TextView)finder.castView(view, R.id.tv_hint, "field \'hint\'");
        view = (View)finder.findRequiredView(source, R.id.no_data_layout, "field \'noDataLayout\'");
        target.noDataLayout = (LinearLayout)finder.castView(view, R.id.no_data_layout, "field \'noDataLayout\'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listener set in bind stays on the view.
        target.diaryList = null;
        target.refresh = null;
        target.title = null;
        target.back = null;
        target.hint = null;
        target.noDataLayout = null;
    }
}
