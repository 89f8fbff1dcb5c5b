/*
 * Binds the image and text views of a RuleModelType row holder to its fields by view id, and sets
 * those fields back to null on unbind.
 */
package com.valrania.yxmclient.action.freeActivity.freeActivityType;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class RuleModelType$ViewHolder$$ViewBinder<T extends com.valrania.yxmclient.action.freeActivity.freeActivityType.RuleModelType.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports a missing view using the quoted field name, so a layout without
    // img_rule or txt_rule fails here and not later on a null field.
    view = finder.findRequiredView(source, R.id.img_rule, "field 'imgRule'");
    target.imgRule = finder.castView(view, R.id.img_rule, "field 'imgRule'");
    view = finder.findRequiredView(source, R.id.txt_rule, "field 'txtRule'");
    target.txtRule = finder.castView(view, R.id.txt_rule, "field 'txtRule'");
  }

  /**
   * Nulling both fields means the holder no longer refers to the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.imgRule = null;
    target.txtRule = null;
  }
}
