/*
 * Connects HospitalZizhiActivity's eight view fields to the views in its layout: the title, the
 * back bar, three image views and three text views. bind finds each id in the source, casts the
 * view to the field's type, and stores it on the target; unbind sets all eight fields to null.
 * There is no click binding here, because the activity attaches its own listener to the back bar
 * after binding.
 */
package com.valrania.yxmclient.action.organization.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class HospitalZizhiActivity$$ViewBinder<T extends com.valrania.yxmclient.action.organization.activity.HospitalZizhiActivity> implements ButterKnife.ViewBinder<T> {
    public HospitalZizhiActivity$$ViewBinder() {
    }

    /**
     * target is not final here because no anonymous listener captures it.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView stops with an error naming the quoted field when an id is absent, so a
        // layout mismatch shows up during bind.
        View view = (View)finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'");
        target.tvTitle = (TextView)finder.castView(view, R.id.tv_title, "field \'tvTitle\'");
        // Only the field is bound; the activity sets the back bar's click listener itself.
        view = (View)finder.findRequiredView(source, R.id.lay_title_left, "field \'back\'");
        target.back = (RelativeLayout)finder.castView(view, R.id.lay_title_left, "field \'back\'");
        view = (View)finder.findRequiredView(source, R.id.hosp_image, "field \'hospImage\'");
        target.hospImage = (ImageView)finder.castView(view, R.id.hosp_image, "field \'hospImage\'");
        view = (View)finder.findRequiredView(source, R.id.hosp_zizhi1, "field \'hospZizhi1\'");
        target.hospZizhi1 = (ImageView)finder.castView(view, R.id.hosp_zizhi1, "field \'hospZizhi1\'");
        view = (View)finder.findRequiredView(source, R.id.hosp_zizhi2, "field \'hospZizhi2\'");
        target.hospZizhi2 = (ImageView)finder.castView(view, R.id.hosp_zizhi2, "field \'hospZizhi2\'");
        view = (View)finder.findRequiredView(source, R.id.hosp_quality, "field \'hospQuality\'");
        target.hospQuality = (TextView)finder.castView(view, R.id.hosp_quality, "field \'hospQuality\'");
        view = (View)finder.findRequiredView(source, R.id.hosp_work_time2, "field \'hospWorkTime2\'");
        target.hospWorkTime2 = (TextView)finder.castView(view, R.id.hosp_work_time2, "field \'hospWorkTime2\'");
        view = (View)finder.findRequiredView(source, R.id.hosp_intro, "field \'hospIntro\'");
        target.hospIntro = (TextView)finder.castView(view, R.id.hosp_intro, "field \'hospIntro\'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, so the activity must not touch these views
        // after unbinding.
        target.tvTitle = null;
        target.back = null;
        target.hospImage = null;
        target.hospZizhi1 = null;
        target.hospZizhi2 = null;
        target.hospQuality = null;
        target.hospWorkTime2 = null;
        target.hospIntro = null;
    }
}
