/*
 * Copies views from an inflated row into the six widget fields of a
 * FamousDoctorItemType.ViewHolder, and later clears them. ButterKnife runs bind when the holder's
 * constructor calls ButterKnife.bind. Each view is found by its R.id and cast to the field's type.
 * unbind sets the same six fields back to null, so the holder stops referencing those views.
 */
package com.valrania.yxmclient.action.home.homeChannelType;

import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class FamousDoctorItemType$ViewHolder$$ViewBinder<T extends com.valrania.yxmclient.action.home.homeChannelType.FamousDoctorItemType.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView makes each lookup mandatory, so a layout missing any of these ids fails here.
   * The string names the field in that error.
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
    view = finder.findRequiredView(source, R.id.rl_lin, "field 'rl_lin'");
    target.rl_lin = finder.castView(view, R.id.rl_lin, "field 'rl_lin'");
  }

  @Override public void unbind(T target) {
    target.doc_icon = null;
    target.tv_name_title = null;
    target.tv_vote_count = null;
    target.tv_rank_pos = null;
    target.tv_vote = null;
    target.rl_lin = null;
  }
}
