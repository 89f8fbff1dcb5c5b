/*
 * Looks up each of the eleven views an information row needs on the source and stores it in the
 * matching field of the holder. It also clears those fields again. bind finds each view by
 * resource id through the finder, casts it to the field's declared type and assigns it. unbind
 * sets the same eleven fields to null. The two methods list the same fields, so a field added to
 * one must be added to the other.
 */
package com.valrania.yxmclient.action.organization.InfoAndDiaryType;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.BGAFlowLayout;
import com.valrania.yxmclient.view.RoundImageView.ScaleRounedImageView;

/**
 * T is bounded by InfoItemType.ViewHolder so both methods can reach that holder's package-private
 * view fields directly.
 */
public class InfoItemType$ViewHolder$$ViewBinder<T extends InfoItemType.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch variable reused for every lookup; each found view is assigned before the next lookup
    // overwrites it.
    View view;
    // The lookup is required: if the id is absent from the layout, the finder raises an error
    // whose message uses the quoted field description.
    view = finder.findRequiredView(source, R.id.diary_icon, "field 'diaryIcon'");
    // castView converts to the field's declared type, here ImageView; a view of another type fails
    // with the same field description.
    target.diaryIcon = finder.castView(view, R.id.diary_icon, "field 'diaryIcon'");
    view = finder.findRequiredView(source, R.id.diary_name, "field 'diaryName'");
    target.diaryName = finder.castView(view, R.id.diary_name, "field 'diaryName'");
    view = finder.findRequiredView(source, R.id.img_guanzhu, "field 'imgGuanzhu'");
    target.imgGuanzhu = finder.castView(view, R.id.img_guanzhu, "field 'imgGuanzhu'");
    view = finder.findRequiredView(source, R.id.iv_before_photo3, "field 'ivBeforePhoto3'");
    target.ivBeforePhoto3 = finder.castView(view, R.id.iv_before_photo3, "field 'ivBeforePhoto3'");
    view = finder.findRequiredView(source, R.id.diary_content3, "field 'diaryContent3'");
    target.diaryContent3 = finder.castView(view, R.id.diary_content3, "field 'diaryContent3'");
    // The flow layout that holds the item's tag label is looked up like the plain views.
    view = finder.findRequiredView(source, R.id.fl_diary_tag3, "field 'flDiaryTag3'");
    target.flDiaryTag3 = finder.castView(view, R.id.fl_diary_tag3, "field 'flDiaryTag3'");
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
   * unbind leaves boundItem untouched because that field is not bound from the layout.
   */
  @Override
  public void unbind(T target) {
    // Dropping each reference stops the holder keeping the views once they are unbound.
    target.diaryIcon = null;
    target.diaryName = null;
    target.imgGuanzhu = null;
    target.ivBeforePhoto3 = null;
    target.diaryContent3 = null;
    target.flDiaryTag3 = null;
    target.diaryLookCount = null;
    target.commentCount = null;
    target.praiseStatus = null;
    target.diaryPraiseCount = null;
    target.praiseLayout = null;
  }
}
