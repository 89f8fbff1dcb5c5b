/*
 * Fills the six view fields of a FreeItemType.ViewHolder from its row view, and clears them again.
 * ButterKnife finds the class by the holder's name, so that name and these fields must match.
 */
package com.valrania.yxmclient.action.freeActivity.freeActivityType;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class FreeItemType$ViewHolder$$ViewBinder<T extends FreeItemType.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the row layout, and castView throws when
   * the view has the wrong type. Plain View fields need no cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_title_img, "field 'itemTitleImg'");
    target.itemTitleImg = (ImageView) finder.castView(view, R.id.item_title_img, "field 'itemTitleImg'");
    view = finder.findRequiredView(source, R.id.div_line, "field 'divLine'");
    target.divLine = view;
    view = finder.findRequiredView(source, R.id.txt_morewinner, "field 'txtMoreWinner'");
    target.txtMoreWinner = (TextView) finder.castView(view, R.id.txt_morewinner, "field 'txtMoreWinner'");
    view = finder.findRequiredView(source, R.id.lin_lin, "field 'linLin'");
    target.linLin = view;
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
    view = finder.findRequiredView(source, R.id.txt_hotcomment, "field 'txtHotComment'");
    target.txtHotComment = (TextView) finder.castView(view, R.id.txt_hotcomment, "field 'txtHotComment'");
  }

  /**
   * Nulling the fields releases the holder's view references.
   */
  @Override public void unbind(T target) {
    target.itemTitleImg = null;
    target.divLine = null;
    target.txtMoreWinner = null;
    target.linLin = null;
    target.bottomLine = null;
    target.txtHotComment = null;
  }
}
