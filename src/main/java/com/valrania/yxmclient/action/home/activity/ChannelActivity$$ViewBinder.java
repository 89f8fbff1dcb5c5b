/*
 * Wires ChannelActivity's four view fields and its two title-bar click handlers to the inflated
 * layout, and clears those fields again on unbind. Each lookup uses findRequiredView, which fails
 * with the given description text when the id is absent. The value is then cast into the target
 * field. Both title-bar taps go to the same target.onClick, which tells them apart by view id.
 */
package com.valrania.yxmclient.action.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.DragGridView;
import com.valrania.yxmclient.view.WrapGridView;

public class ChannelActivity$$ViewBinder<T extends ChannelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.selectGrid, "field 'selectGridView'");
    target.selectGridView = finder.castView(view, R.id.selectGrid, "field 'selectGridView'");
    view = finder.findRequiredView(source, R.id.unSelectGrid, "field 'unSelectGrid'");
    target.unSelectGrid = finder.castView(view, R.id.unSelectGrid, "field 'unSelectGrid'");
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    // Wrapping the call in DebouncingOnClickListener keeps a burst of rapid taps from reaching
    // onClick more than once in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four view fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.selectGridView = null;
    target.unSelectGrid = null;
  }
}
