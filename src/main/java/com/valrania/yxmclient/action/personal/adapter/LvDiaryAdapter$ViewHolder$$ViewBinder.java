/*
 * Fills and clears the view fields of a diary row holder. bind looks up each of thirteen views by
 * resource id in source with findRequiredView and casts it to its field's type with castView. The
 * row layout must therefore hold every id with a matching view type, or bind fails and names the
 * quoted field. unbind nulls the same thirteen fields, so the holder no longer keeps the row's
 * views.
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
import com.valrania.yxmclient.view.SquareImageView;

/**
 * T may be the adapter's ViewHolder or a subclass of it; every field assigned here is declared on
 * that holder.
 */
public class LvDiaryAdapter$ViewHolder$$ViewBinder<T extends LvDiaryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // A single local carries each found view into the cast that follows it.
    View view;
    view = (View) finder.findRequiredView(source, R.id.diary_icon, "field 'diaryIcon'");
    target.diaryIcon = (ImageView) finder.castView(view, R.id.diary_icon, "field 'diaryIcon'");
    view = (View) finder.findRequiredView(source, R.id.diary_name, "field 'diaryName'");
    target.diaryName = (TextView) finder.castView(view, R.id.diary_name, "field 'diaryName'");
    view = (View) finder.findRequiredView(source, R.id.diary_atten, "field 'diaryAtten'");
    target.diaryAtten = (TextView) finder.castView(view, R.id.diary_atten, "field 'diaryAtten'");
    // The before and after photos are cast to SquareImageView, so those two ids must name that
    // view type in the layout; the adapter calls its getInfo method.
    view = (View) finder.findRequiredView(source, R.id.iv_before_photo, "field 'ivBeforePhoto'");
    target.ivBeforePhoto = (SquareImageView) finder.castView(view, R.id.iv_before_photo, "field 'ivBeforePhoto'");
    view = (View) finder.findRequiredView(source, R.id.iv_after_photo, "field 'ivAfterPhoto'");
    target.ivAfterPhoto = (SquareImageView) finder.castView(view, R.id.iv_after_photo, "field 'ivAfterPhoto'");
    view = (View) finder.findRequiredView(source, R.id.diary_content, "field 'diaryContent'");
    target.diaryContent = (TextView) finder.castView(view, R.id.diary_content, "field 'diaryContent'");
    view = (View) finder.findRequiredView(source, R.id.fl_diary_tag, "field 'flDiaryTag'");
    target.flDiaryTag = (BGAFlowLayout) finder.castView(view, R.id.fl_diary_tag, "field 'flDiaryTag'");
    view = (View) finder.findRequiredView(source, R.id.diary_look_count, "field 'diaryLookCount'");
    target.diaryLookCount = (TextView) finder.castView(view, R.id.diary_look_count, "field 'diaryLookCount'");
    view = (View) finder.findRequiredView(source, R.id.comment_count, "field 'commentCount'");
    target.commentCount = (TextView) finder.castView(view, R.id.comment_count, "field 'commentCount'");
    view = (View) finder.findRequiredView(source, R.id.diary_praise_count, "field 'diaryPraiseCount'");
    target.diaryPraiseCount = (TextView) finder.castView(view, R.id.diary_praise_count, "field 'diaryPraiseCount'");
    view = (View) finder.findRequiredView(source, R.id.praise_layout, "field 'praiseLayout'");
    target.praiseLayout = (LinearLayout) finder.castView(view, R.id.praise_layout, "field 'praiseLayout'");
    // The id rl_diary fills the field named diarys, the clickable root that the adapter uses to
    // open the diary detail.
    view = (View) finder.findRequiredView(source, R.id.rl_diary, "field 'diarys'");
    target.diarys = (RelativeLayout) finder.castView(view, R.id.rl_diary, "field 'diarys'");
    // praise_status is the praise icon whose drawable the adapter swaps between the praised and
    // unpraised images.
    view = (View) finder.findRequiredView(source, R.id.praise_status, "field 'praise_status'");
    target.praise_status = (ImageView) finder.castView(view, R.id.praise_status, "field 'praise_status'");
  }

  /**
   * Clears exactly the fields bind set; a field added to bind needs a line here too.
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
    target.diarys = null;
    target.praise_status = null;
  }
}
