/*
 * Binds the banner view and the four menu layouts of a BannerItemType.ViewHolder from its item
 * view, and sets those five fields back to null on unbind. Each findRequiredView call fails with
 * the quoted field name when its id is missing from the layout. castView converts the view it
 * finds to the field's declared type.
 */
package com.valrania.yxmclient.action.home.homeChannelType;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.banner.ConvenientBanner;

public class BannerItemType$ViewHolder$$ViewBinder<T extends com.valrania.yxmclient.action.home.homeChannelType.BannerItemType.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_banner, "field 'topBanner'");
    target.topBanner = finder.castView(view, R.id.top_banner, "field 'topBanner'");
    view = finder.findRequiredView(source, R.id.banner_menu1, "field 'bannerMenu1'");
    target.bannerMenu1 = finder.castView(view, R.id.banner_menu1, "field 'bannerMenu1'");
    view = finder.findRequiredView(source, R.id.banner_menu2, "field 'bannerMenu2'");
    target.bannerMenu2 = finder.castView(view, R.id.banner_menu2, "field 'bannerMenu2'");
    view = finder.findRequiredView(source, R.id.banner_menu3, "field 'bannerMenu3'");
    target.bannerMenu3 = finder.castView(view, R.id.banner_menu3, "field 'bannerMenu3'");
    view = finder.findRequiredView(source, R.id.banner_menu4, "field 'bannerMenu4'");
    target.bannerMenu4 = finder.castView(view, R.id.banner_menu4, "field 'bannerMenu4'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears the same five fields that bind set, so the holder keeps none of the bound
    // views afterwards.
    target.topBanner = null;
    target.bannerMenu1 = null;
    target.bannerMenu2 = null;
    target.bannerMenu3 = null;
    target.bannerMenu4 = null;
  }
}
