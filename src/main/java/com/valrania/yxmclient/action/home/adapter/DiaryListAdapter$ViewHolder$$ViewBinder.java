/*
 * Connects each field of a DiaryListAdapter row holder to its view in the row layout, and later
 * clears those fields. bind looks up each id in source through the finder, which treats every view
 * as required. It then casts each view to the field's declared type, such as SquareImageView for
 * the two photos and BGAFlowLayout for the tag area. unbind sets the same twelve fields back to
 * null, so the expected order is bind then unbind, and a holder used after unbind holds no views.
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

public class DiaryListAdapter$ViewHolder$$ViewBinder<T extends com.valrania.yxmclient.action.home.adapter.DiaryListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines follows one pattern: find the view by id in source, then cast it into the
   * holder field, passing the quoted description that names the field to the finder. Adding a view
   * to ViewHolder needs a matching pair here and a matching null in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // The field keeps its underscore name praise_status, matching the declaration in ViewHolder,
    // and the description uses the same spelling.
    view = finder.findRequiredView(source, R.id.praise_status, "field 'praise_status'");
    target.praise_status = finder.castView(view, R.id.praise_status, "field 'praise_status'");
  }

  /**
   * Drops every view reference set in bind, in the same order, so the holder no longer keeps the
   * row's views reachable.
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
