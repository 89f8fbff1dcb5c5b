/*
 * Copies view references from an inflated card row into the matching fields of a
 * CardItemType.ViewHolder, and clears them again. ButterKnife.bind in the holder's constructor
 * reaches bind, which looks up each view by id in source and casts it to the field's type. unbind
 * sets those same fields back to null and leaves boundItem untouched.
 */
package com.valrania.yxmclient.action.organization.InfoAndDiaryType;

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
 * The type bound T lets one binder serve any ViewHolder subclass, because it only writes fields
 * declared on ViewHolder.
 */
public class CardItemType$ViewHolder$$ViewBinder<T extends CardItemType.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each of the fourteen fields goes through the same two steps. findRequiredView fails, naming
     * the quoted field, when source lacks the id, so a layout missing any of these views breaks
     * binding. castView then checks the found view against the field's declared type; for example,
     * card_icon must be an ImageView.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
        view = finder.findRequiredView(source, R.id.card_time, "field 'cardTime'");
        target.cardTime = finder.castView(view, R.id.card_time, "field 'cardTime'");
        // The field is named cards but is read from R.id.rl_card. The description string follows
        // the field name, so any error reports 'cards'.
        view = finder.findRequiredView(source, R.id.rl_card, "field 'cards'");
        target.cards = finder.castView(view, R.id.rl_card, "field 'cards'");
    }

    /**
     * Nulls exactly the fields that bind set, so the holder stops holding the row's views after
     * unbinding. boundItem is not a bound view and keeps its value.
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
