/*
 * Binds the one required image view of a BBS row into the holder's bbsImg, and unbind clears it.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.ScaleImageView;

public class BBSAdapter$ViewHolder$$ViewBinder<T extends com.valrania.yxmclient.action.home.adapter.BBSAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks the view is a ScaleImageView. The quoted field name appears in the error if
    // the id or type does not match.
    view = finder.findRequiredView(source, R.id.bbs_img, "field 'bbsImg'");
    target.bbsImg = finder.<ScaleImageView>castView(view, R.id.bbs_img, "field 'bbsImg'");
  }

  @Override
  public void unbind(T target) {
    target.bbsImg = null;
  }
}
