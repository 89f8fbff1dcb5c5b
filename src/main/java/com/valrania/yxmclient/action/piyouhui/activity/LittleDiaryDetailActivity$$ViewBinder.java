/*
 * Connects the views of the diary-detail layout to the fields of a LittleDiaryDetailActivity and
 * routes clicks on four of them to its onClick. bind looks up each id in the source, casts it to
 * the field's type and stores it on the target. The two title images and the submit text get both
 * a field and a click listener, and lay_title_left gets only a listener. unbind clears the seven
 * stored fields.
 */
package com.valrania.yxmclient.action.piyouhui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

public class LittleDiaryDetailActivity$$ViewBinder<T extends LittleDiaryDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, citing the quoted description, when the id is missing from the
        // source, so every id bound here must exist in the layout; castView then checks the view's
        // type against the field.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onClick'");
        target.ivTitleRight = (ImageView) finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
        // Butter Knife's DebouncingOnClickListener drops a click that comes in before the previous
        // one has been released, and each listener passes the view on to the single
        // target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_title_right1, "field 'ivTitleRight1' and method 'onClick'");
        target.ivTitleRight1 = (ImageView) finder.castView(view, R.id.iv_title_right1, "field 'ivTitleRight1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lv_comment, "field 'lvComment'");
        target.lvComment = (ListView) finder.castView(view, R.id.lv_comment, "field 'lvComment'");
        view = (View) finder.findRequiredView(source, R.id.stl_refresh, "field 'stlRefresh'");
        target.stlRefresh = (SwipeToLoadLayout) finder.castView(view, R.id.stl_refresh, "field 'stlRefresh'");
        view = (View) finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
        target.etComment = (EditText) finder.castView(view, R.id.et_comment, "field 'etComment'");
        view = (View) finder.findRequiredView(source, R.id.tv_comment_submit, "field 'tvCommentSubmit' and method 'onClick'");
        target.tvCommentSubmit = (TextView) finder.castView(view, R.id.tv_comment_submit, "field 'tvCommentSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view is bound only for its click, with no field, which is why unbind has nothing to
        // clear for it.
        view = (View) finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are nulled here; the click listeners set in bind stay attached
        // to their views.
        target.tvTitle = null;
        target.ivTitleRight = null;
        target.ivTitleRight1 = null;
        target.lvComment = null;
        target.stlRefresh = null;
        target.etComment = null;
        target.tvCommentSubmit = null;
    }
}
