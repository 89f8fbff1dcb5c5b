/*
 * Connects a recycled list row's view fields to the views in its inflated layout, and disconnects
 * them again. The bind method looks up each required view by its id in the source view and casts
 * it to the type of the holder field. The unbind method clears the same fields. ButterKnife calls
 * bind when the holder's constructor calls ButterKnife.bind. Each id used here must match an @Bind
 * annotation in the holder, or the two lists drift apart.
 */
package com.valrania.yxmclient.action.home.homeChannelType;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.BGAFlowLayout;
import com.valrania.yxmclient.view.likeButton.LikeButton;

public class RecomAndDraryItemType$ViewHolder$$ViewBinder<T extends RecomAndDraryItemType.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_icon, "field 'messageIcon'");
    target.messageIcon = finder.castView(view, R.id.message_icon, "field 'messageIcon'");
    view = finder.findRequiredView(source, R.id.message_name, "field 'messageName'");
    target.messageName = finder.castView(view, R.id.message_name, "field 'messageName'");
    view = finder.findRequiredView(source, R.id.messgae_atten, "field 'messgaeAtten'");
    target.messgaeAtten = finder.castView(view, R.id.messgae_atten, "field 'messgaeAtten'");
    view = finder.findRequiredView(source, R.id.message_img, "field 'messageImg'");
    target.messageImg = finder.castView(view, R.id.message_img, "field 'messageImg'");
    view = finder.findRequiredView(source, R.id.message_content, "field 'messageContent'");
    target.messageContent = finder.castView(view, R.id.message_content, "field 'messageContent'");
    view = finder.findRequiredView(source, R.id.fl_message_tag, "field 'flMessageTag'");
    target.flMessageTag = finder.castView(view, R.id.fl_message_tag, "field 'flMessageTag'");
    view = finder.findRequiredView(source, R.id.message_atten_num, "field 'messageAttenNum'");
    target.messageAttenNum = finder.castView(view, R.id.message_atten_num, "field 'messageAttenNum'");
    view = finder.findRequiredView(source, R.id.look_count, "field 'lookCount'");
    target.lookCount = finder.castView(view, R.id.look_count, "field 'lookCount'");
    view = finder.findRequiredView(source, R.id.comment_count, "field 'commentCount'");
    target.commentCount = finder.castView(view, R.id.comment_count, "field 'commentCount'");
    view = finder.findRequiredView(source, R.id.like_button, "field 'likeButton'");
    target.likeButton = finder.castView(view, R.id.like_button, "field 'likeButton'");
    view = finder.findRequiredView(source, R.id.praise_count, "field 'praiseCount'");
    target.praiseCount = finder.castView(view, R.id.praise_count, "field 'praiseCount'");
    view = finder.findRequiredView(source, R.id.diary_lay, "field 'diaryLay'");
    target.diaryLay = finder.castView(view, R.id.diary_lay, "field 'diaryLay'");
    view = finder.findRequiredView(source, R.id.iv_before_photo, "field 'ivBefPhoto'");
    target.ivBefPhoto = finder.castView(view, R.id.iv_before_photo, "field 'ivBefPhoto'");
    view = finder.findRequiredView(source, R.id.iv_after_photo, "field 'ivAftPhoto'");
    target.ivAftPhoto = finder.castView(view, R.id.iv_after_photo, "field 'ivAftPhoto'");
  }

  @Override public void unbind(T target) {
    target.messageIcon = null;
    target.messageName = null;
    target.messgaeAtten = null;
    target.messageImg = null;
    target.messageContent = null;
    target.flMessageTag = null;
    target.messageAttenNum = null;
    target.lookCount = null;
    target.commentCount = null;
    target.likeButton = null;
    target.praiseCount = null;
    target.diaryLay = null;
    target.ivBefPhoto = null;
    target.ivAftPhoto = null;
  }
}
