/*
 * Connects the attention screen's views to the fields of a PersonalAttentionActivity. bind finds
 * each required view by id in source, casts it and stores it on target. For the back area and the
 * three tab labels it also sets a debouncing click listener that passes the click to
 * target.onClick. unbind only clears the six view fields.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.LazyViewPager;

public class PersonalAttentionActivity$$ViewBinder<T extends com.valrania.yxmclient.action.personal.activity.PersonalAttentionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused, because the listener has to go on the View that was found,
    // not only into the cast field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // findRequiredView fails with the given description if the id is not in the layout, so a
    // layout change that drops any of these ids breaks binding.
    view = finder.findRequiredView(source, R.id.lay_title_left, "field 'lay_title_left' and method 'onClick'");
    target.lay_title_left = (RelativeLayout) finder.castView(view, R.id.lay_title_left, "field 'lay_title_left'");
    // DebouncingOnClickListener filters quick repeated clicks before it calls doClick, so a double
    // tap on the back area runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id content_viewpager is stored in myAttention, so the field name does not match the id.
    view = finder.findRequiredView(source, R.id.content_viewpager, "field 'myAttention'");
    target.myAttention = (LazyViewPager) finder.castView(view, R.id.content_viewpager, "field 'myAttention'");
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = (TextView) finder.castView(view, R.id.tv_user, "field 'tvUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_doc, "field 'tvDoc' and method 'onClick'");
    target.tvDoc = (TextView) finder.castView(view, R.id.tv_doc, "field 'tvDoc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hos, "field 'tvHos' and method 'onClick'");
    target.tvHos = (TextView) finder.castView(view, R.id.tv_hos, "field 'tvHos'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listeners on the views are not removed here; only the activity's references to the
   * views are dropped.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.lay_title_left = null;
    target.myAttention = null;
    target.tvUser = null;
    target.tvDoc = null;
    target.tvHos = null;
  }
}
