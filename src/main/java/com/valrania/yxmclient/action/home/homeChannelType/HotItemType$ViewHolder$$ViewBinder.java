/*
 * Binds the views of one row's view holder and later clears them. A single binding pass looks up
 * each of 23 layout views by id under the given source view, casts it, and stores it in the
 * matching holder field. The unbind pass then sets those same 23 fields to null. ButterKnife finds
 * this class through the holder class name plus the "$$ViewBinder" suffix when the holder
 * constructor calls ButterKnife.bind, so renaming either class breaks the lookup.
 */
package com.valrania.yxmclient.action.home.homeChannelType;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.BGAFlowLayout;
import com.valrania.yxmclient.view.RoundImageView.ScaleRounedImageView;

/**
 * T is the holder type or a subclass, so every assignment below goes straight into package-visible
 * fields declared on HotItemType.ViewHolder. Adding a bound field there needs a matching pair of
 * lines in both bind and unbind.
 */
public class HotItemType$ViewHolder$$ViewBinder<T extends HotItemType.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the row's item view passed to ButterKnife.bind. Each view is looked up, then
   * cast to the field's declared type. The quoted field text is only used in the error raised when
   * an id is absent from the layout or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so every id listed here must exist in the
    // inflated row layout, including views the adapter later hides.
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
    // The three flow layouts are bound like any other view. The adapter clears and refills their
    // children on each bind, so the binder holds only the container references.
    view = finder.findRequiredView(source, R.id.fl_diary_tag, "field 'flDiaryTag'");
    target.flDiaryTag = finder.castView(view, R.id.fl_diary_tag, "field 'flDiaryTag'");
    view = finder.findRequiredView(source, R.id.rl_content1, "field 'rlContent1'");
    target.rlContent1 = finder.castView(view, R.id.rl_content1, "field 'rlContent1'");
    view = finder.findRequiredView(source, R.id.diary_content2, "field 'diaryContent2'");
    target.diaryContent2 = finder.castView(view, R.id.diary_content2, "field 'diaryContent2'");
    view = finder.findRequiredView(source, R.id.iv_photo1, "field 'ivPhoto1'");
    target.ivPhoto1 = finder.castView(view, R.id.iv_photo1, "field 'ivPhoto1'");
    view = finder.findRequiredView(source, R.id.iv_before_photo2, "field 'ivBeforePhoto2'");
    target.ivBeforePhoto2 = finder.castView(view, R.id.iv_before_photo2, "field 'ivBeforePhoto2'");
    view = finder.findRequiredView(source, R.id.iv_after_photo2, "field 'ivAfterPhoto2'");
    target.ivAfterPhoto2 = finder.castView(view, R.id.iv_after_photo2, "field 'ivAfterPhoto2'");
    view = finder.findRequiredView(source, R.id.fl_diary_tag2, "field 'flDiaryTag2'");
    target.flDiaryTag2 = finder.castView(view, R.id.fl_diary_tag2, "field 'flDiaryTag2'");
    view = finder.findRequiredView(source, R.id.rl_content2, "field 'rlContent2'");
    target.rlContent2 = finder.castView(view, R.id.rl_content2, "field 'rlContent2'");
    view = finder.findRequiredView(source, R.id.iv_before_photo3, "field 'ivBeforePhoto3'");
    target.ivBeforePhoto3 = finder.castView(view, R.id.iv_before_photo3, "field 'ivBeforePhoto3'");
    view = finder.findRequiredView(source, R.id.diary_content3, "field 'diaryContent3'");
    target.diaryContent3 = finder.castView(view, R.id.diary_content3, "field 'diaryContent3'");
    view = finder.findRequiredView(source, R.id.fl_diary_tag3, "field 'flDiaryTag3'");
    target.flDiaryTag3 = finder.castView(view, R.id.fl_diary_tag3, "field 'flDiaryTag3'");
    view = finder.findRequiredView(source, R.id.rl_content3, "field 'rlContent3'");
    target.rlContent3 = finder.castView(view, R.id.rl_content3, "field 'rlContent3'");
    view = finder.findRequiredView(source, R.id.diary_look_count, "field 'diaryLookCount'");
    target.diaryLookCount = finder.castView(view, R.id.diary_look_count, "field 'diaryLookCount'");
    view = finder.findRequiredView(source, R.id.comment_count, "field 'commentCount'");
    target.commentCount = finder.castView(view, R.id.comment_count, "field 'commentCount'");
    view = finder.findRequiredView(source, R.id.praise_status, "field 'praiseStatus'");
    target.praiseStatus = finder.castView(view, R.id.praise_status, "field 'praiseStatus'");
    view = finder.findRequiredView(source, R.id.diary_praise_count, "field 'diaryPraiseCount'");
    target.diaryPraiseCount = finder.castView(view, R.id.diary_praise_count, "field 'diaryPraiseCount'");
    // The last binding is the clickable praise container. Its listener is attached by the adapter
    // on every bind, not here.
    view = finder.findRequiredView(source, R.id.praise_layout, "field 'praiseLayout'");
    target.praiseLayout = finder.castView(view, R.id.praise_layout, "field 'praiseLayout'");
  }

  /**
   * Setting each field to null drops the holder's references to its views. It does not touch
   * listeners or the view tree, and boundItem is left unchanged because it is not a bound field.
   */
  @Override public void unbind(T target) {
    target.diaryIcon = null;
    target.diaryName = null;
    target.imgGuanzhu = null;
    target.ivBeforePhoto = null;
    target.ivAfterPhoto = null;
    target.diaryContent = null;
    target.flDiaryTag = null;
    target.rlContent1 = null;
    target.diaryContent2 = null;
    target.ivPhoto1 = null;
    target.ivBeforePhoto2 = null;
    target.ivAfterPhoto2 = null;
    target.flDiaryTag2 = null;
    target.rlContent2 = null;
    target.ivBeforePhoto3 = null;
    target.diaryContent3 = null;
    target.flDiaryTag3 = null;
    target.rlContent3 = null;
    target.diaryLookCount = null;
    target.commentCount = null;
    target.praiseStatus = null;
    target.diaryPraiseCount = null;
    target.praiseLayout = null;
  }
}
