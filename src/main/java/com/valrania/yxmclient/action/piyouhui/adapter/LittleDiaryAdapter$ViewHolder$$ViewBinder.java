/*
 * Wires the ten views of a LittleDiaryAdapter row into its ViewHolder: bind finds each id in the
 * source view and casts it to the field's declared type, such as WrapGridView for the photo grid
 * and LinearLayout for the praise area, and unbind clears every one of those fields. boundEntity
 * is not touched here; fillView sets it.
 */
package com.valrania.yxmclient.action.piyouhui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.WrapGridView;

public class LittleDiaryAdapter$ViewHolder$$ViewBinder<T extends LittleDiaryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails when its id is missing from the row layout and names the quoted field in
    // the error, so the layout must hold all ten ids.
    view = finder.findRequiredView(source, R.id.tv_diary_days, "field 'tvDiaryDays'");
    target.tvDiaryDays = finder.castView(view, R.id.tv_diary_days, "field 'tvDiaryDays'");
    view = finder.findRequiredView(source, R.id.diary_content, "field 'diaryContent'");
    target.diaryContent = finder.castView(view, R.id.diary_content, "field 'diaryContent'");
    view = finder.findRequiredView(source, R.id.gv_diary_photo_lay, "field 'gvDiaryPhotoLay'");
    target.gvDiaryPhotoLay = finder.castView(view, R.id.gv_diary_photo_lay, "field 'gvDiaryPhotoLay'");
    view = finder.findRequiredView(source, R.id.diary_time, "field 'diaryTime'");
    target.diaryTime = finder.castView(view, R.id.diary_time, "field 'diaryTime'");
    view = finder.findRequiredView(source, R.id.card_look_count, "field 'cardLookCount'");
    target.cardLookCount = finder.castView(view, R.id.card_look_count, "field 'cardLookCount'");
    view = finder.findRequiredView(source, R.id.comment_count, "field 'commentCount'");
    target.commentCount = finder.castView(view, R.id.comment_count, "field 'commentCount'");
    view = finder.findRequiredView(source, R.id.card_praise_count, "field 'cardPraiseCount'");
    target.cardPraiseCount = finder.castView(view, R.id.card_praise_count, "field 'cardPraiseCount'");
    view = finder.findRequiredView(source, R.id.praise_to_diary, "field 'praiseLayout'");
    target.praiseLayout = finder.castView(view, R.id.praise_to_diary, "field 'praiseLayout'");
    view = finder.findRequiredView(source, R.id.fl_diary_tag, "field 'fl_diary_tag'");
    // castView checks the view against the field type here, so fl_diary_tag must be a TextView in
    // the layout and praise_status an ImageView.
    target.fl_diary_tag = finder.castView(view, R.id.fl_diary_tag, "field 'fl_diary_tag'");
    view = finder.findRequiredView(source, R.id.praise_status, "field 'praise_status'");
    target.praise_status = finder.castView(view, R.id.praise_status, "field 'praise_status'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row views; after this the fields
    // stay null until bind runs again.
    target.tvDiaryDays = null;
    target.diaryContent = null;
    target.gvDiaryPhotoLay = null;
    target.diaryTime = null;
    target.cardLookCount = null;
    target.commentCount = null;
    target.cardPraiseCount = null;
    target.praiseLayout = null;
    target.fl_diary_tag = null;
    target.praise_status = null;
  }
}
