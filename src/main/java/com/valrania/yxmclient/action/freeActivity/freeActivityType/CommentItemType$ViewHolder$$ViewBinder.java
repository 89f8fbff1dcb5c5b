/*
 * Fills the ten view fields of a comment-row holder by finding each id in the source view and
 * casting the view to the field's declared type, and sets them all back to null on unbind. Each
 * lookup is required, so an id missing from the inflated layout makes binding fail with an error
 * naming the field. Because of this, the layout and the holder's fields must stay in step.
 */
package com.valrania.yxmclient.action.freeActivity.freeActivityType;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.WrapListView;

/**
 * The type parameter lets this binder fill any holder that is a CommentItemType.ViewHolder or a
 * subclass of it.
 */
public class CommentItemType$ViewHolder$$ViewBinder<T extends CommentItemType.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: a required lookup by id, which fails if the view is absent, then a
   * cast to the field's type. The quoted field name only labels errors.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_comment_icon, "field 'ivCommentIcon'");
    target.ivCommentIcon = finder.castView(view, R.id.iv_comment_icon, "field 'ivCommentIcon'");
    view = finder.findRequiredView(source, R.id.tv_comment_name, "field 'tvCommentName'");
    target.tvCommentName = finder.castView(view, R.id.tv_comment_name, "field 'tvCommentName'");
    view = finder.findRequiredView(source, R.id.support_status, "field 'supportStatus'");
    target.supportStatus = finder.castView(view, R.id.support_status, "field 'supportStatus'");
    view = finder.findRequiredView(source, R.id.support_count, "field 'supportCount'");
    target.supportCount = finder.castView(view, R.id.support_count, "field 'supportCount'");
    view = finder.findRequiredView(source, R.id.support_comment, "field 'supportComment'");
    target.supportComment = finder.castView(view, R.id.support_comment, "field 'supportComment'");
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tvCommentContent'");
    target.tvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'tvCommentContent'");
    // The reply list container is cast to WrapListView, so the view with this id in the layout
    // must be that class.
    view = finder.findRequiredView(source, R.id.write_back_lay, "field 'writeBackLay'");
    target.writeBackLay = finder.castView(view, R.id.write_back_lay, "field 'writeBackLay'");
    view = finder.findRequiredView(source, R.id.tv_comment_time, "field 'tvCommentTime'");
    target.tvCommentTime = finder.castView(view, R.id.tv_comment_time, "field 'tvCommentTime'");
    view = finder.findRequiredView(source, R.id.comment_delete, "field 'commentDelete'");
    target.commentDelete = finder.castView(view, R.id.comment_delete, "field 'commentDelete'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
    target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
  }

  /**
   * Clearing every field means the holder no longer refers to the row's views. Any read of a field
   * after unbind gives null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivCommentIcon = null;
    target.tvCommentName = null;
    target.supportStatus = null;
    target.supportCount = null;
    target.supportComment = null;
    target.tvCommentContent = null;
    target.writeBackLay = null;
    target.tvCommentTime = null;
    target.commentDelete = null;
    target.tvReply = null;
  }
}
