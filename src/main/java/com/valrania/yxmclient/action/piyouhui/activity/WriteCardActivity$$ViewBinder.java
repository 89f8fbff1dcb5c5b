/*
 * Connects WriteCardActivity to its layout when ButterKnife.bind(this) runs. Each required id is
 * found in source, cast to its field type and stored on the target. Three clickable views, the
 * project chooser, the back button and the publish button, all call the single target.onClick,
 * which switches on the view id. unbind nulls the six view fields but leaves the listeners
 * attached.
 */
package com.valrania.yxmclient.action.piyouhui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;

public class WriteCardActivity$$ViewBinder<T extends WriteCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.card_tag, "field 'cardTag'");
    target.cardTag = finder.castView(view, R.id.card_tag, "field 'cardTag'");
    view = finder.findRequiredView(source, R.id.card_content, "field 'cardContent'");
    target.cardContent = finder.castView(view, R.id.card_content, "field 'cardContent'");
    view = finder.findRequiredView(source, R.id.rv_pic_list, "field 'rvPicList'");
    target.rvPicList = finder.castView(view, R.id.rv_pic_list, "field 'rvPicList'");
    // choice_project is both a field and a click target, so one lookup serves both. The cast runs
    // before the listener is set, so a view of the wrong type fails binding before any listener
    // exists.
    view = finder.findRequiredView(source, R.id.choice_project, "field 'choiceProject' and method 'onClick'");
    target.choiceProject = finder.castView(view, R.id.choice_project, "field 'choiceProject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Each listener is a DebouncingOnClickListener, so rapid repeat taps on publish are dropped
    // rather than each sending the post.
    view = finder.findRequiredView(source, R.id.lay_title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.cardTag = null;
    target.cardContent = null;
    target.rvPicList = null;
    target.choiceProject = null;
  }
}
