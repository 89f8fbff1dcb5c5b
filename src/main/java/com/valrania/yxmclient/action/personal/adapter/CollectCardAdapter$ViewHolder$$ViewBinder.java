/*
 * Connects each field of CollectCardAdapter.ViewHolder to the view with the matching id in a post
 * item layout, and clears those fields again. The holder's constructor calls ButterKnife.bind,
 * which runs bind here. Each id is looked up as required, so a layout without one of these ids
 * fails during binding instead of leaving a null field. castView gives the found View the field's
 * declared type, and unbind sets the same thirteen fields back to null.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.BGAFlowLayout;
import com.valrania.yxmclient.view.WrapGridView;

/**
 * The type bound lets this binder fill any CollectCardAdapter.ViewHolder. The quoted text passed
 * with each lookup names the field in the error message when the id is missing or the view has the
 * wrong type.
 */
public class CollectCardAdapter$ViewHolder$$ViewBinder<T extends CollectCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each pair of lines finds a view and then
    // casts and assigns it before the next id is handled.
    View view;
    view = finder.findRequiredView(source, R.id.gv_card_photo_lay, "field 'gvCardPhotoLay'");
    target.gvCardPhotoLay = finder.castView(view, R.id.gv_card_photo_lay, "field 'gvCardPhotoLay'");
    view = finder.findRequiredView(source, R.id.card_icon, "field 'cardIcon'");
    target.cardIcon = finder.castView(view, R.id.card_icon, "field 'cardIcon'");
    view = finder.findRequiredView(source, R.id.card_name, "field 'cardName'");
    target.cardName = finder.castView(view, R.id.card_name, "field 'cardName'");
    view = finder.findRequiredView(source, R.id.card_atten, "field 'cardAtten'");
    target.cardAtten = finder.castView(view, R.id.card_atten, "field 'cardAtten'");
    view = finder.findRequiredView(source, R.id.card_content, "field 'cardContent'");
    target.cardContent = finder.castView(view, R.id.card_content, "field 'cardContent'");
    view = finder.findRequiredView(source, R.id.fl_card_tag, "field 'flCardTag'");
    target.flCardTag = finder.castView(view, R.id.fl_card_tag, "field 'flCardTag'");
    view = finder.findRequiredView(source, R.id.card_look_count, "field 'cardLookCount'");
    target.cardLookCount = finder.castView(view, R.id.card_look_count, "field 'cardLookCount'");
    view = finder.findRequiredView(source, R.id.comment_count, "field 'commentCount'");
    target.commentCount = finder.castView(view, R.id.comment_count, "field 'commentCount'");
    view = finder.findRequiredView(source, R.id.card_comment, "field 'cardComment'");
    target.cardComment = finder.castView(view, R.id.card_comment, "field 'cardComment'");
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'ivPraise'");
    target.ivPraise = finder.castView(view, R.id.iv_praise, "field 'ivPraise'");
    view = finder.findRequiredView(source, R.id.card_praise_count, "field 'cardPraiseCount'");
    target.cardPraiseCount = finder.castView(view, R.id.card_praise_count, "field 'cardPraiseCount'");
    view = finder.findRequiredView(source, R.id.card_praise, "field 'cardPraise'");
    target.cardPraise = finder.castView(view, R.id.card_praise, "field 'cardPraise'");
    // The description string keeps the underscore name card_time so that any error message names
    // the real field.
    view = finder.findRequiredView(source, R.id.card_time, "field 'card_time'");
    target.card_time = finder.castView(view, R.id.card_time, "field 'card_time'");
  }

  /**
   * This must clear exactly the fields assigned in bind. When a field is added to or removed from
   * the holder, both methods have to change together.
   */
  @Override
  public void unbind(T target) {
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
    target.card_time = null;
  }
}
