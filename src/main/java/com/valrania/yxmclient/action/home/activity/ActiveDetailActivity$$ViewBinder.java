/*
 * Connects ActiveDetailActivity's views to its fields and click handler. bind looks up each view
 * by id in the given source and fails with the quoted description if a view is missing. It then
 * casts each view into its target field, and unbind reverses the field assignments.
 */
package com.valrania.yxmclient.action.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class ActiveDetailActivity$$ViewBinder<T extends ActiveDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onClick'");
        target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
        // Each clickable view gets a DebouncingOnClickListener that forwards to target.onClick,
        // which switches on the view id, and debouncing drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.wv_ad, "field 'wvAd'");
        target.wvAd = finder.castView(view, R.id.wv_ad, "field 'wvAd'");
        view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
        target.pb = finder.castView(view, R.id.pb, "field 'pb'");
        view = finder.findRequiredView(source, R.id.iv_title_right1, "field 'ivTitleRight1' and method 'onClick'");
        target.ivTitleRight1 = finder.castView(view, R.id.iv_title_right1, "field 'ivTitleRight1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        // lay_title_left only needs a click listener, so it is looked up but no field is assigned.
        view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * unbind nulls the five bound fields and leaves the click listeners on the views.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.ivTitleRight = null;
        target.wvAd = null;
        target.pb = null;
        target.ivTitleRight1 = null;
    }
}
