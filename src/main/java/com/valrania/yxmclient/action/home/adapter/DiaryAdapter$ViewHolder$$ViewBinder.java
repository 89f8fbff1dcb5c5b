/*
 * Fills each view field of a diary row holder with the view that has the matching id under the
 * row's root, and later clears those fields. bind runs twelve lookups, one for each field, and
 * casts each view to the field's declared type. unbind sets the same twelve fields back to null,
 * so the holder stops referring to the row's views. The holder's constructor calls
 * ButterKnife.bind, which is where this binding starts.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.BGAFlowLayout;
import com.valrania.yxmclient.view.SquareImageView;

/**
 * Bound on DiaryAdapter.ViewHolder so it can write the holder's fields directly, which works
 * because those fields are package-private and this class is in the same package.
 */
public class DiaryAdapter$ViewHolder$$ViewBinder<T extends DiaryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView stop binding with an error that names the quoted field.
   * castView then converts the view to the field's type, so a layout whose view has another type
   * fails here rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local is reused for every lookup, and each id is looked up on its own, so the order of
    // these pairs does not matter.
    view = finder.findRequiredView(source, R.id.diary_icon, "field 'diaryIcon'");
    target.diaryIcon = finder.castView(view, R.id.diary_icon, "field 'diaryIcon'");
    view = finder.findRequiredView(source, R.id.diary_name, "field 'diaryName'");
    target.diaryName = finder.castView(view, R.id.diary_name, "field 'diaryName'");
    view = finder.findRequiredView(source, R.id.diary_atten, "field 'diaryAtten'");
    target.diaryAtten = finder.castView(view, R.id.diary_atten, "field 'diaryAtten'");
    view = finder.findRequiredView(source, R.id.iv_before_photo, "field 'ivBeforePhoto'");
    target.ivBeforePhoto = finder.castView(view, R.id.iv_before_photo, "field 'ivBeforePhoto'");
    view = finder.findRequiredView(source, R.id.iv_after_photo, "field 'ivAfterPhoto'");
    target.ivAfterPhoto = finder.castView(view, R.id.iv_after_photo, "field 'ivAfterPhoto'");
    view = finder.findRequiredView(source, R.id.diary_content, "field 'diaryContent'");
    target.diaryContent = finder.castView(view, R.id.diary_content, "field 'diaryContent'");
    view = finder.findRequiredView(source, R.id.fl_diary_tag, "field 'flDiaryTag'");
    target.flDiaryTag = finder.castView(view, R.id.fl_diary_tag, "field 'flDiaryTag'");
    view = finder.findRequiredView(source, R.id.diary_look_count, "field 'diaryLookCount'");
    target.diaryLookCount = finder.castView(view, R.id.diary_look_count, "field 'diaryLookCount'");
    view = finder.findRequiredView(source, R.id.comment_count, "field 'commentCount'");
    target.commentCount = finder.castView(view, R.id.comment_count, "field 'commentCount'");
    view = finder.findRequiredView(source, R.id.diary_praise_count, "field 'diaryPraiseCount'");
    target.diaryPraiseCount = finder.castView(view, R.id.diary_praise_count, "field 'diaryPraiseCount'");
    view = finder.findRequiredView(source, R.id.praise_layout, "field 'praiseLayout'");
    target.praiseLayout = finder.castView(view, R.id.praise_layout, "field 'praiseLayout'");
    // The description keeps the field's underscore name, so an error for this view names
    // praise_status as it stands.
    view = finder.findRequiredView(source, R.id.praise_status, "field 'praise_status'");
    target.praise_status = finder.castView(view, R.id.praise_status, "field 'praise_status'");
  }

  /**
   * Clears exactly the fields that bind set and leaves the views themselves untouched.
   */
  @Override public void unbind(T target) {
    target.diaryIcon = null;
    target.diaryName = null;
    target.diaryAtten = null;
    target.ivBeforePhoto = null;
    target.ivAfterPhoto = null;
    target.diaryContent = null;
    target.flDiaryTag = null;
    target.diaryLookCount = null;
    target.commentCount = null;
    target.diaryPraiseCount = null;
    target.praiseLayout = null;
    target.praise_status = null;
  }
}
