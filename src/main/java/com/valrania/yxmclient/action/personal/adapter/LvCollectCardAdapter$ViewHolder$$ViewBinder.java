/*
 * Fills and clears the view fields of a collected-card row holder. bind takes each of fourteen
 * fields in turn. findRequiredView looks the view up by resource id in source, and castView casts
 * it to the field's type. A row layout that lacks one of these ids, or holds a view of another
 * type there, makes bind fail with the quoted field name in the error. unbind sets the same
 * fourteen fields back to null, so the holder no longer keeps the row's views.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.BGAFlowLayout;
import com.valrania.yxmclient.view.WrapGridView;

/**
 * T may be the adapter's ViewHolder or any subclass of it, since every field assigned here is
 * declared on that holder.
 */
public class LvCollectCardAdapter$ViewHolder$$ViewBinder<T extends LvCollectCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups are independent of each other, so their order only decides which missing view is
   * reported first.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup; it only carries the found view into the cast on the
    // next line.
    View view;
    view = (View) finder.findRequiredView(source, R.id.gv_card_photo_lay, "field 'gvCardPhotoLay'");
    target.gvCardPhotoLay = (WrapGridView) finder.castView(view, R.id.gv_card_photo_lay, "field 'gvCardPhotoLay'");
    view = (View) finder.findRequiredView(source, R.id.card_icon, "field 'cardIcon'");
    target.cardIcon = (ImageView) finder.castView(view, R.id.card_icon, "field 'cardIcon'");
    view = (View) finder.findRequiredView(source, R.id.card_name, "field 'cardName'");
    target.cardName = (TextView) finder.castView(view, R.id.card_name, "field 'cardName'");
    view = (View) finder.findRequiredView(source, R.id.card_atten, "field 'cardAtten'");
    target.cardAtten = (TextView) finder.castView(view, R.id.card_atten, "field 'cardAtten'");
    view = (View) finder.findRequiredView(source, R.id.card_content, "field 'cardContent'");
    target.cardContent = (TextView) finder.castView(view, R.id.card_content, "field 'cardContent'");
    view = (View) finder.findRequiredView(source, R.id.fl_card_tag, "field 'flCardTag'");
    target.flCardTag = (BGAFlowLayout) finder.castView(view, R.id.fl_card_tag, "field 'flCardTag'");
    view = (View) finder.findRequiredView(source, R.id.card_look_count, "field 'cardLookCount'");
    target.cardLookCount = (TextView) finder.castView(view, R.id.card_look_count, "field 'cardLookCount'");
    view = (View) finder.findRequiredView(source, R.id.comment_count, "field 'commentCount'");
    target.commentCount = (TextView) finder.castView(view, R.id.comment_count, "field 'commentCount'");
    view = (View) finder.findRequiredView(source, R.id.card_comment, "field 'cardComment'");
    target.cardComment = (LinearLayout) finder.castView(view, R.id.card_comment, "field 'cardComment'");
    view = (View) finder.findRequiredView(source, R.id.iv_praise, "field 'ivPraise'");
    target.ivPraise = (ImageView) finder.castView(view, R.id.iv_praise, "field 'ivPraise'");
    view = (View) finder.findRequiredView(source, R.id.card_praise_count, "field 'cardPraiseCount'");
    target.cardPraiseCount = (TextView) finder.castView(view, R.id.card_praise_count, "field 'cardPraiseCount'");
    view = (View) finder.findRequiredView(source, R.id.card_praise, "field 'cardPraise'");
    target.cardPraise = (LinearLayout) finder.castView(view, R.id.card_praise, "field 'cardPraise'");
    view = (View) finder.findRequiredView(source, R.id.card_time, "field 'cardTime'");
    target.cardTime = (TextView) finder.castView(view, R.id.card_time, "field 'cardTime'");
    // The id rl_card fills the field named cards, the clickable root that the adapter uses to open
    // the card detail.
    view = (View) finder.findRequiredView(source, R.id.rl_card, "field 'cards'");
    target.cards = (RelativeLayout) finder.castView(view, R.id.rl_card, "field 'cards'");
  }

  /**
   * Clears exactly the fields bind set, in the same order; a field added to bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.gvCardPhotoLay = null;
    target.cardIcon = null;
    target.cardName = null;
    target.cardAtten = null;
    target.cardContent = null;
    target.flCardTag = null;
    target.cardLookCount = null;
    target.commentCount = null;
    target.cardComment = null;
    target.ivPraise = null;
    target.cardPraiseCount = null;
    target.cardPraise = null;
    target.cardTime = null;
    target.cards = null;
  }
}
