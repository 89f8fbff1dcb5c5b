/*
 * Looks up each annotated view of an AboutActivity in the given source, casts it into its field,
 * and attaches debounced click listeners that forward to the activity's onClick; unbind later
 * clears those same fields. Every lookup is required, so the activity's layout must already be set
 * when bind runs, and bind fails at the first id the layout lacks.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class AboutActivity$$ViewBinder<T extends com.valrania.yxmclient.action.personal.activity.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.tv_guanwang, "field 'tvGuanwang'");
    target.tvGuanwang = finder.castView(view, R.id.tv_guanwang, "field 'tvGuanwang'");
    view = finder.findRequiredView(source, R.id.tv_weibo, "field 'tvWeibo'");
    target.tvWeibo = finder.castView(view, R.id.tv_weibo, "field 'tvWeibo'");
    // ll_go_wx is both stored and clickable, so one lookup feeds a field and a listener.
    view = finder.findRequiredView(source, R.id.ll_go_wx, "field 'goWX' and method 'onClick'");
    target.goWX = finder.castView(view, R.id.ll_go_wx, "field 'goWX'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back control has no field; it is looked up only to receive a listener, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvVersion = null;
    target.tvGuanwang = null;
    target.tvWeibo = null;
    target.goWX = null;
  }
}
