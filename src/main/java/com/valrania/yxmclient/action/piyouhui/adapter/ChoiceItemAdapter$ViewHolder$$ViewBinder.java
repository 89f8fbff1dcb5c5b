/*
 * Fills the single text field of ChoiceItemAdapter.ViewHolder from the tv_title view and clears it
 * on unbind.
 */
package com.valrania.yxmclient.action.piyouhui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class ChoiceItemAdapter$ViewHolder$$ViewBinder<T extends ChoiceItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming libraryTitle if the item layout lacks tv_title;
   * castView then converts the view to a TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'libraryTitle'");
    target.libraryTitle = finder.castView(view, R.id.tv_title, "field 'libraryTitle'");
  }

  @Override public void unbind(T target) {
    target.libraryTitle = null;
  }
}
