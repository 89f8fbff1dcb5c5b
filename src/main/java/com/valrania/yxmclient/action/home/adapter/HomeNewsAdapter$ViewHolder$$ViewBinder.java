/*
 * Fills the four view fields of a HomeNewsAdapter row holder from a row view and clears them
 * again; bind must run before the holder's fields are read, and unbind undoes it field by field.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.WrapGridView;

public class HomeNewsAdapter$ViewHolder$$ViewBinder<T extends HomeNewsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView looks the id up in source and fails if it is
    // absent, then castView converts the view to the field's declared type, with the quoted text
    // naming the field in any error.
    view = finder.findRequiredView(source, R.id.tv_news_title, "field 'tvNewsTitle'");
    target.tvNewsTitle = finder.castView(view, R.id.tv_news_title, "field 'tvNewsTitle'");
    view = finder.findRequiredView(source, R.id.tv_more_news, "field 'tvMoreNews'");
    target.tvMoreNews = finder.castView(view, R.id.tv_more_news, "field 'tvMoreNews'");
    view = finder.findRequiredView(source, R.id.news_iv, "field 'newsIv'");
    target.newsIv = finder.castView(view, R.id.news_iv, "field 'newsIv'");
    view = finder.findRequiredView(source, R.id.gv_news_container, "field 'gvNewsContainer'");
    target.gvNewsContainer = finder.castView(view, R.id.gv_news_container, "field 'gvNewsContainer'");
  }

  @Override public void unbind(T target) {
    target.tvNewsTitle = null;
    target.tvMoreNews = null;
    target.newsIv = null;
    target.gvNewsContainer = null;
  }
}
