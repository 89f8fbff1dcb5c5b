/*
 * Connects one recommended-feed row to its views and later releases them. bind finds each required
 * view in the source by its resource id and casts it to the type of the matching ViewHolder field.
 * It then stores the view in that field. unbind sets the same fields back to null. The description
 * string passed with each lookup names the target field, so any failure message points at the
 * field whose view could not be found or cast. The holder's boundItem field is not part of the
 * binding and is left untouched by both methods.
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
 * Binds the twenty-three view fields of NewRecomItemType.ViewHolder. The type bound on T lets
 * castView infer each field's declared view type from the assignment target.
 */
public class NewRecomItemType$ViewHolder$$ViewBinder<T extends NewRecomItemType.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs one findRequiredView and castView pair per field, reusing the single view local.
   * findRequiredView throws instead of returning null when the id is absent from source, so a
   * layout missing any of these ids fails here rather than later in onBindViewHolder. castView
   * fails in the same way when the view's class does not match the field, for example if
   * fl_diary_tag were not a BGAFlowLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The three content blocks (rl_content1, rl_content2, rl_content3) and all their children are
    // required even though a given bind shows only one block. The layout must therefore contain
    // every block at once.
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
    view = finder.findRequiredView(source, R.id.praise_layout, "field 'praiseLayout'");
    target.praiseLayout = finder.castView(view, R.id.praise_layout, "field 'praiseLayout'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the holder keeps no view
   * references. The fields are not read again until another bind.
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
