/*
 * Looks up a row's five required views, which are icon, name, description, follow label and the
 * label's container. Each view is cast into its holder field, and unbind nulls all five.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class BigShotsAdapter$ViewHolder$$ViewBinder<T extends com.valrania.yxmclient.action.home.adapter.BigShotsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup reports an error naming the quoted field if the row lacks the id or the view
    // does not fit the cast.
    view = finder.findRequiredView(source, R.id.highter_icon, "field 'highterIcon'");
    target.highterIcon = finder.<ImageView>castView(view, R.id.highter_icon, "field 'highterIcon'");
    view = finder.findRequiredView(source, R.id.higher_name, "field 'higherName'");
    target.higherName = finder.<TextView>castView(view, R.id.higher_name, "field 'higherName'");
    view = finder.findRequiredView(source, R.id.higher_desc, "field 'higherDesc'");
    target.higherDesc = finder.<TextView>castView(view, R.id.higher_desc, "field 'higherDesc'");
    view = finder.findRequiredView(source, R.id.higher_atten, "field 'higherAtten'");
    target.higherAtten = finder.<TextView>castView(view, R.id.higher_atten, "field 'higherAtten'");
    // The adapter hides or shows this container and rewrites the higherAtten text inside it.
    view = finder.findRequiredView(source, R.id.higher_atten_lay, "field 'higherAttenLay'");
    target.higherAttenLay = finder.<FrameLayout>castView(view, R.id.higher_atten_lay, "field 'higherAttenLay'");
  }

  @Override
  public void unbind(T target) {
    target.highterIcon = null;
    target.higherName = null;
    target.higherDesc = null;
    target.higherAtten = null;
    target.higherAttenLay = null;
  }
}
