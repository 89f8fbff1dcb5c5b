/*
 * Binds the five views of a FamousDoctorsAdapter row holder by id and later clears them. bind
 * finds each view as required in source and casts it to the field type, and unbind nulls the same
 * five fields. The holder's constructor calls ButterKnife.bind, which leads to this bind running.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class FamousDoctorsAdapter$ViewHolder$$ViewBinder<T extends FamousDoctorsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the row layout, since every lookup uses findRequiredView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.doc_icon, "field 'doc_icon'");
    target.doc_icon = finder.castView(view, R.id.doc_icon, "field 'doc_icon'");
    view = finder.findRequiredView(source, R.id.tv_name_title, "field 'tv_name_title'");
    target.tv_name_title = finder.castView(view, R.id.tv_name_title, "field 'tv_name_title'");
    view = finder.findRequiredView(source, R.id.tv_vote_count, "field 'tv_vote_count'");
    target.tv_vote_count = finder.castView(view, R.id.tv_vote_count, "field 'tv_vote_count'");
    view = finder.findRequiredView(source, R.id.tv_rank_pos, "field 'tv_rank_pos'");
    target.tv_rank_pos = finder.castView(view, R.id.tv_rank_pos, "field 'tv_rank_pos'");
    view = finder.findRequiredView(source, R.id.tv_vote, "field 'tv_vote'");
    target.tv_vote = finder.castView(view, R.id.tv_vote, "field 'tv_vote'");
  }

  /**
   * Clears all five references so the holder releases its views.
   */
  @Override public void unbind(T target) {
    target.doc_icon = null;
    target.tv_name_title = null;
    target.tv_vote_count = null;
    target.tv_rank_pos = null;
    target.tv_vote = null;
  }
}
