/*
 * Fills the view fields of a CommentListAdapter.ViewHolder from an inflated comment row, and
 * clears them again later. ButterKnife.bind, called in the ViewHolder constructor, finds this
 * binder by its class name and calls bind with the row view as the source. unbind reverses bind by
 * setting the same ten fields back to null.
 */
package com.valrania.yxmclient.action.piyouhui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.WrapListView;

/**
 * The bound on T lets this binder serve ViewHolder or any subclass of it. The fields it assigns
 * are package-visible in ViewHolder, which is what allows the direct writes from this class in the
 * same package.
 */
public class CommentListAdapter$ViewHolder$$ViewBinder<T extends CommentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each pair looks up a view by id in source, then casts it to the field's declared type.
        // ButterKnife fails with the quoted field description if the id is absent, so the row
        // layout must contain all ten ids.
        View view;
        view = finder.findRequiredView(source, R.id.iv_comment_icon, "field 'ivCommentIcon'");
        target.ivCommentIcon = finder.castView(view, R.id.iv_comment_icon, "field 'ivCommentIcon'");
        view = finder.findRequiredView(source, R.id.tv_comment_name, "field 'tvCommentName'");
        target.tvCommentName = finder.castView(view, R.id.tv_comment_name, "field 'tvCommentName'");
        view = finder.findRequiredView(source, R.id.tv_comment_time, "field 'tvCommentTime'");
        target.tvCommentTime = finder.castView(view, R.id.tv_comment_time, "field 'tvCommentTime'");
        view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tvCommentContent'");
        target.tvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'tvCommentContent'");
        view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
        target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
        view = finder.findRequiredView(source, R.id.write_back_lay, "field 'writeBackLay'");
        target.writeBackLay = finder.castView(view, R.id.write_back_lay, "field 'writeBackLay'");
        view = finder.findRequiredView(source, R.id.comment_delete, "field 'commentDelete'");
        target.commentDelete = finder.castView(view, R.id.comment_delete, "field 'commentDelete'");
        view = finder.findRequiredView(source, R.id.support_status, "field 'supportStatus'");
        target.supportStatus = finder.castView(view, R.id.support_status, "field 'supportStatus'");
        view = finder.findRequiredView(source, R.id.support_count, "field 'supportCount'");
        target.supportCount = finder.castView(view, R.id.support_count, "field 'supportCount'");
        view = finder.findRequiredView(source, R.id.support_comment, "field 'supportComment'");
        target.supportComment = finder.castView(view, R.id.support_comment, "field 'supportComment'");
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null drops the holder's references to the row views. After this,
        // the holder must be bound again before any of its fields is read.
        target.ivCommentIcon = null;
        target.tvCommentName = null;
        target.tvCommentTime = null;
        target.tvCommentContent = null;
        target.tvReply = null;
        target.writeBackLay = null;
        target.commentDelete = null;
        target.supportStatus = null;
        target.supportCount = null;
        target.supportComment = null;
    }
}
