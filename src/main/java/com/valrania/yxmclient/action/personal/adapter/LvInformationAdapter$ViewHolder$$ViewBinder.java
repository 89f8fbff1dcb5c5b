/*
 * Wires the twelve view fields of LvInformationAdapter.ViewHolder to views in a row layout, and
 * releases them again. bind looks up each field's resource id in the given source through the
 * ButterKnife Finder and casts the result to the field's declared type. unbind sets the same
 * twelve fields back to null. ButterKnife.bind on a ViewHolder reaches this class by its name, so
 * bind must run before the adapter touches the fields.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.BGAFlowLayout;
import com.valrania.yxmclient.view.likeButton.LikeButton;

public class LvInformationAdapter$ViewHolder$$ViewBinder<T extends LvInformationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one view by id and assigns it. findRequiredView throws, naming the
   * field from the description string, when the layout lacks that id, so every id here must exist
   * in the row layout. castView fails when the view's type differs from the field's type.
   */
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
    view = finder.findRequiredView(source, R.id.rl_information_total, "field 'informationTotal'");
    target.informationTotal = finder.castView(view, R.id.rl_information_total, "field 'informationTotal'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the holder keeps no references to the row's
   * views after unbinding.
   */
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
    target.informationTotal = null;
  }
}
