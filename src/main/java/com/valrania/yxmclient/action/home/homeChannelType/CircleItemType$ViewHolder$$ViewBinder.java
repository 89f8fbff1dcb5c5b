/*
 * Binds the circleContainer field of a CircleItemType.ViewHolder to its circle_container view and
 * clears it on unbind. findRequiredView fails with the quoted field name if that id is missing.
 */
package com.valrania.yxmclient.action.home.homeChannelType;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class CircleItemType$ViewHolder$$ViewBinder<T extends com.valrania.yxmclient.action.home.homeChannelType.CircleItemType.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circle_container, "field 'circleContainer'");
    target.circleContainer = finder.castView(view, R.id.circle_container, "field 'circleContainer'");
  }

  @Override
  public void unbind(T target) {
    target.circleContainer = null;
  }
}
