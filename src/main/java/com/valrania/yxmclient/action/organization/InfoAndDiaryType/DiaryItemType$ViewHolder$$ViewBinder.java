/*
 * Fills the diary row holder's view fields from an inflated layout and clears them again. bind
 * looks up each id under the source view, casts the view to the field's declared type and stores
 * it on the target. unbind sets the same twelve fields back to null. bind must run before anything
 * reads the fields, and after unbind they stay null until the next bind.
 */
package com.valrania.yxmclient.action.organization.InfoAndDiaryType;

import android.view.View;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class DiaryItemType$ViewHolder$$ViewBinder<T extends DiaryItemType.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls handles one field. findRequiredView fails when the id is missing under
   * source rather than returning null, and castView converts the found view to the type of the
   * field it is assigned to. The quoted text names the field, so a failure points to the right
   * one. The pairs are independent, so their order does not matter.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.diary_icon, "field 'diaryIcon'");
    target.diaryIcon = finder.castView(view, R.id.diary_icon, "field 'diaryIcon'");
    view = finder.findRequiredView(source, R.id.diary_name, "field 'diaryName'");
    target.diaryName = finder.castView(view, R.id.diary_name, "field 'diaryName'");
    view = finder.findRequiredView(source, R.id.img_guanzhu, "field 'imgGuanzhu'");
    target.imgGuanzhu = finder.castView(view, R.id.img_guanzhu, "field 'imgGuanzhu'");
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
    view = finder.findRequiredView(source, R.id.praise_status, "field 'praiseStatus'");
    target.praiseStatus = finder.castView(view, R.id.praise_status, "field 'praiseStatus'");
    view = finder.findRequiredView(source, R.id.diary_praise_count, "field 'diaryPraiseCount'");
    target.diaryPraiseCount = finder.castView(view, R.id.diary_praise_count, "field 'diaryPraiseCount'");
    view = finder.findRequiredView(source, R.id.praise_layout, "field 'praiseLayout'");
    target.praiseLayout = finder.castView(view, R.id.praise_layout, "field 'praiseLayout'");
  }

  /**
   * Drops every view reference handed to the holder in bind, so these fields no longer keep the
   * inflated views reachable.
   */
  @Override
  public void unbind(T target) {
    target.diaryIcon = null;
    target.diaryName = null;
    target.imgGuanzhu = null;
    target.ivBeforePhoto = null;
    target.ivAfterPhoto = null;
    target.diaryContent = null;
    target.flDiaryTag = null;
    target.diaryLookCount = null;
    target.commentCount = null;
    target.praiseStatus = null;
    target.diaryPraiseCount = null;
    target.praiseLayout = null;
  }
}
