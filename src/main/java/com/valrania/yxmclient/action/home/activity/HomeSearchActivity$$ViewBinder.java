/*
 * Wires a HomeSearchActivity to its layout. bind finds eight views by id in source, casts each to
 * the type of the matching target field and stores it there. For the back, search and four tab
 * views it also sets a click listener that forwards to target.onClick. unbind sets the same eight
 * fields back to null, so it pairs with bind and belongs after the views are no longer used.
 */
package com.valrania.yxmclient.action.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class HomeSearchActivity$$ViewBinder<T extends com.valrania.yxmclient.action.home.activity.HomeSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each step reassigns it, so a listener must be set
    // on view before the next lookup replaces it.
    View view;
    // findRequiredView fails when the id is missing from source instead of returning null. The
    // quoted text names the field and method, so the error points at what needed the view.
    view = finder.findRequiredView(source, R.id.lay_title_left, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.lay_title_left, "field 'back'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a double tap does not call onClick twice. All six listeners share the single
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager and the keyword field further down get no listener; they are only stored.
    view = finder.findRequiredView(source, R.id.vp_collect, "field 'myCollect'");
    target.myCollect = finder.castView(view, R.id.vp_collect, "field 'myCollect'");
    view = finder.findRequiredView(source, R.id.tv_diary, "field 'tvDiary' and method 'onClick'");
    target.tvDiary = finder.castView(view, R.id.tv_diary, "field 'tvDiary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tiezi, "field 'tvTiezi' and method 'onClick'");
    target.tvTiezi = finder.castView(view, R.id.tv_tiezi, "field 'tvTiezi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tuangou, "field 'tvTuangou' and method 'onClick'");
    target.tvTuangou = finder.castView(view, R.id.tv_tuangou, "field 'tvTuangou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zixun, "field 'tvZixun' and method 'onClick'");
    target.tvZixun = finder.castView(view, R.id.tv_zixun, "field 'tvZixun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_title_right, "field 'search' and method 'onClick'");
    target.search = finder.castView(view, R.id.lay_title_right, "field 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_title, "field 'etKeyWords'");
    target.etKeyWords = finder.castView(view, R.id.search_title, "field 'etKeyWords'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.myCollect = null;
    target.tvDiary = null;
    target.tvTiezi = null;
    target.tvTuangou = null;
    target.tvZixun = null;
    target.search = null;
    target.etKeyWords = null;
  }
}
