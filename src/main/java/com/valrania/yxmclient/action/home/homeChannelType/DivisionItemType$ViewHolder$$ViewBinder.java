/*
 * Binds the title image, the "more" text and the divider line of a DivisionItemType.ViewHolder,
 * and clears all three on unbind. divLine is assigned without castView because its field is a
 * plain View.
 */
package com.valrania.yxmclient.action.home.homeChannelType;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class DivisionItemType$ViewHolder$$ViewBinder<T extends com.valrania.yxmclient.action.home.homeChannelType.DivisionItemType.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_title_img, "field 'itemTitleImg'");
    target.itemTitleImg = finder.castView(view, R.id.item_title_img, "field 'itemTitleImg'");
    view = finder.findRequiredView(source, R.id.item_more_data, "field 'itemMoreData'");
    target.itemMoreData = finder.castView(view, R.id.item_more_data, "field 'itemMoreData'");
    view = finder.findRequiredView(source, R.id.div_line, "field 'divLine'");
    // Any view type fits this field, so no cast check is needed here.
    target.divLine = view;
  }

  @Override
  public void unbind(T target) {
    target.itemTitleImg = null;
    target.itemMoreData = null;
    target.divLine = null;
  }
}
