/*
 * Binds the avatar, name, follow label and follow container views of a WinnerItemType row holder
 * to its fields by view id, and clears all four fields on unbind. Each view is looked up as
 * required, so the binding fails if the layout lacks any of the ids. Each view is then cast to the
 * declared field type, which is ImageView, TextView or FrameLayout.
 */
package com.valrania.yxmclient.action.freeActivity.freeActivityType;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class WinnerItemType$ViewHolder$$ViewBinder<T extends com.valrania.yxmclient.action.freeActivity.freeActivityType.WinnerItemType.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.highter_icon, "field 'highterIcon'");
    target.highterIcon = finder.castView(view, R.id.highter_icon, "field 'highterIcon'");
    view = finder.findRequiredView(source, R.id.higher_name, "field 'higherName'");
    target.higherName = finder.castView(view, R.id.higher_name, "field 'higherName'");
    view = finder.findRequiredView(source, R.id.higher_atten, "field 'higherAtten'");
    target.higherAtten = finder.castView(view, R.id.higher_atten, "field 'higherAtten'");
    // castView casts to the field's declared type, so higher_atten_lay must be a FrameLayout in
    // winner_item.
    view = finder.findRequiredView(source, R.id.higher_atten_lay, "field 'higherAttenLay'");
    target.higherAttenLay = finder.castView(view, R.id.higher_atten_lay, "field 'higherAttenLay'");
  }

  @Override public void unbind(T target) {
    target.highterIcon = null;
    target.higherName = null;
    target.higherAtten = null;
    target.higherAttenLay = null;
  }
}
