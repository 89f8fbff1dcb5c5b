/*
 * Wires the seven views of a celebrity card into a CelebrityAdapter2.ViewHolder, including the
 * avatar container and the background image. bind looks each view up by id and casts it into the
 * matching holder field; unbind nulls those fields again.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class CelebrityAdapter2$ViewHolder$$ViewBinder<T extends CelebrityAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_celebrity, "field 'iv_celebrity'");
    target.iv_celebrity = finder.castView(view, R.id.iv_celebrity, "field 'iv_celebrity'");
    view = finder.findRequiredView(source, R.id.tv_nike, "field 'tv_nike'");
    target.tv_nike = finder.castView(view, R.id.tv_nike, "field 'tv_nike'");
    view = finder.findRequiredView(source, R.id.iv_atten, "field 'iv_atten'");
    target.iv_atten = finder.castView(view, R.id.iv_atten, "field 'iv_atten'");
    view = finder.findRequiredView(source, R.id.tv_aten_count, "field 'tv_aten_count'");
    target.tv_aten_count = finder.castView(view, R.id.tv_aten_count, "field 'tv_aten_count'");
    view = finder.findRequiredView(source, R.id.tv_info_count, "field 'tv_info_count'");
    target.tv_info_count = finder.castView(view, R.id.tv_info_count, "field 'tv_info_count'");
    view = finder.findRequiredView(source, R.id.rl_icon_bg, "field 'rl_icon_bg'");
    // castView makes rl_icon_bg a RelativeLayout, so the layout must declare that id with that
    // view type, or binding fails.
    target.rl_icon_bg = finder.castView(view, R.id.rl_icon_bg, "field 'rl_icon_bg'");
    view = finder.findRequiredView(source, R.id.iv_celebrity_icon, "field 'iv_celebrity_icon'");
    target.iv_celebrity_icon = finder.castView(view, R.id.iv_celebrity_icon, "field 'iv_celebrity_icon'");
  }

  @Override
  public void unbind(T target) {
    // The fields cleared here are the same seven set in bind, so the holder keeps no reference to
    // the row views after unbind.
    target.iv_celebrity = null;
    target.tv_nike = null;
    target.iv_atten = null;
    target.tv_aten_count = null;
    target.tv_info_count = null;
    target.rl_icon_bg = null;
    target.iv_celebrity_icon = null;
  }
}
