/*
 * Binds the five view fields of UpsItemType.ViewHolder, including the frame that takes follow
 * taps, to the views of one row. bind finds each view by its id in the source and casts it to the
 * field's type. unbind nulls the same five fields.
 */
package com.valrania.yxmclient.action.home.homeChannelType;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class UpsItemType$ViewHolder$$ViewBinder<T extends UpsItemType.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must be present in the row layout, and it must be of the field's type, or binding that
   * field fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.highter_icon, "field 'highterIcon'");
    target.highterIcon = finder.castView(view, R.id.highter_icon, "field 'highterIcon'");
    view = finder.findRequiredView(source, R.id.higher_name, "field 'higherName'");
    target.higherName = finder.castView(view, R.id.higher_name, "field 'higherName'");
    view = finder.findRequiredView(source, R.id.higher_desc, "field 'higherDesc'");
    target.higherDesc = finder.castView(view, R.id.higher_desc, "field 'higherDesc'");
    view = finder.findRequiredView(source, R.id.higher_atten, "field 'higherAtten'");
    target.higherAtten = finder.castView(view, R.id.higher_atten, "field 'higherAtten'");
    view = finder.findRequiredView(source, R.id.higher_atten_lay, "field 'higherAttenLay'");
    target.higherAttenLay = finder.castView(view, R.id.higher_atten_lay, "field 'higherAttenLay'");
  }

  /**
   * After this call the holder's views are null, and any use of them throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.highterIcon = null;
    target.higherName = null;
    target.higherDesc = null;
    target.higherAtten = null;
    target.higherAttenLay = null;
  }
}
