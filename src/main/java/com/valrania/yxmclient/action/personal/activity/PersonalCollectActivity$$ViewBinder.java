/*
 * Connects PersonalCollectActivity's annotated fields to the views of its layout and sends their
 * clicks to its onClick. bind looks up seven views by id in source, casts each one to its field's
 * type and stores it on target. Five of those views also get a DebouncingOnClickListener that
 * passes the clicked view to target.onClick. unbind clears the same seven fields, so it has to
 * stay in step with every assignment made in bind.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.LazyViewPager;

public class PersonalCollectActivity$$ViewBinder<T extends com.valrania.yxmclient.action.personal.activity.PersonalCollectActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted text only
        // feeds that error message. A layout missing any of these ids therefore stops binding at
        // that point.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.lay_title_left, "field 'lay_title_left' and method 'onClick'");
        target.lay_title_left = (RelativeLayout) finder.castView(view, R.id.lay_title_left, "field 'lay_title_left'");
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap on the back area reaches onClick once. target is final so that the anonymous
        // listener can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The pager gets no listener here; the activity attaches its own page-change listener
        // after binding.
        view = (View) finder.findRequiredView(source, R.id.vp_collect, "field 'myCollect'");
        target.myCollect = (LazyViewPager) finder.castView(view, R.id.vp_collect, "field 'myCollect'");
        view = (View) finder.findRequiredView(source, R.id.tv_diary, "field 'tvDiary' and method 'onClick'");
        target.tvDiary = (TextView) finder.castView(view, R.id.tv_diary, "field 'tvDiary'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_tiezi, "field 'tvTiezi' and method 'onClick'");
        target.tvTiezi = (TextView) finder.castView(view, R.id.tv_tiezi, "field 'tvTiezi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_tuangou, "field 'tvTuangou' and method 'onClick'");
        target.tvTuangou = (TextView) finder.castView(view, R.id.tv_tuangou, "field 'tvTuangou'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_zixun, "field 'tvZixun' and method 'onClick'");
        target.tvZixun = (TextView) finder.castView(view, R.id.tv_zixun, "field 'tvZixun'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. unbind does not remove the click listeners set in
        // bind, so they remain on their views.
        target.tvTitle = null;
        target.lay_title_left = null;
        target.myCollect = null;
        target.tvDiary = null;
        target.tvTiezi = null;
        target.tvTuangou = null;
        target.tvZixun = null;
    }
}
