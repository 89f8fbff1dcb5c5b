/*
 * Connects the views of the diary-writing screen to WriteDiaryActivity's fields and click handler.
 * bind looks up each view by id in source through the Finder, stores the typed view in the
 * matching target field, and for clickable views installs a debounced listener that forwards to
 * target.onClick. unbind later clears the fields. bind must run before the activity reads any of
 * these fields, and every listener calls the same onClick, which tells the views apart by id.
 */
package com.valrania.yxmclient.action.piyouhui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.view.SquareImageView;

/**
 * T is bounded by WriteDiaryActivity so the binder can write that activity's package-visible
 * fields directly and call its onClick.
 */
public class WriteDiaryActivity$$ViewBinder<T extends WriteDiaryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each findRequiredView call overwrites it before the
    // field assignment and listener that follow.
    View view;
    // findRequiredView fails with an error that includes the quoted description when the id is
    // absent from source, so a layout missing any of these ids stops binding at that point rather
    // than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView casts to the declared type of tvTitle; a view of an incompatible class fails here,
    // again naming the field.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The description names both the field and the method because this view is stored and also
    // wired for clicks; the same view object then receives the listener.
    view = finder.findRequiredView(source, R.id.diary_img1, "field 'diaryImg1' and method 'onClick'");
    target.diaryImg1 = finder.castView(view, R.id.diary_img1, "field 'diaryImg1'");
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap on a photo slot does
    // not open the picker twice; doClick passes the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.diary_img2, "field 'diaryImg2' and method 'onClick'");
    target.diaryImg2 = finder.castView(view, R.id.diary_img2, "field 'diaryImg2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.diary_img3, "field 'diaryImg3' and method 'onClick'");
    target.diaryImg3 = finder.castView(view, R.id.diary_img3, "field 'diaryImg3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two date text views are only stored; the separate choice_ rows bound further down carry
    // the click listeners that open the date picker.
    view = finder.findRequiredView(source, R.id.diary_surgery_time, "field 'diarySurgeryTime'");
    target.diarySurgeryTime = finder.castView(view, R.id.diary_surgery_time, "field 'diarySurgeryTime'");
    view = finder.findRequiredView(source, R.id.diary_issue_time, "field 'diaryIssueTime'");
    target.diaryIssueTime = finder.castView(view, R.id.diary_issue_time, "field 'diaryIssueTime'");
    view = finder.findRequiredView(source, R.id.diary_content, "field 'diaryContent'");
    target.diaryContent = finder.castView(view, R.id.diary_content, "field 'diaryContent'");
    // Bound as a RecyclerView; the activity sets its layout manager and adapter after binding.
    view = finder.findRequiredView(source, R.id.rv_pic_list, "field 'rvPicList'");
    target.rvPicList = finder.castView(view, R.id.rv_pic_list, "field 'rvPicList'");
    // Delete icons get listeners like the photo slots; onClick resets the matching photo slot when
    // one is tapped.
    view = finder.findRequiredView(source, R.id.iv_pic_delete1, "field 'ivPicDelete1' and method 'onClick'");
    target.ivPicDelete1 = finder.castView(view, R.id.iv_pic_delete1, "field 'ivPicDelete1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pic_delete2, "field 'ivPicDelete2' and method 'onClick'");
    target.ivPicDelete2 = finder.castView(view, R.id.iv_pic_delete2, "field 'ivPicDelete2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pic_delete3, "field 'ivPicDelete3' and method 'onClick'");
    target.ivPicDelete3 = finder.castView(view, R.id.iv_pic_delete3, "field 'ivPicDelete3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.diary_now_time, "field 'diaryNowTime'");
    target.diaryNowTime = finder.castView(view, R.id.diary_now_time, "field 'diaryNowTime'");
    view = finder.findRequiredView(source, R.id.diary_tag, "field 'diaryTag'");
    target.diaryTag = finder.castView(view, R.id.diary_tag, "field 'diaryTag'");
    view = finder.findRequiredView(source, R.id.select_order_layout, "field 'select_order_layout'");
    target.select_order_layout = finder.castView(view, R.id.select_order_layout, "field 'select_order_layout'");
    // From here on the views are only wired for clicks and never stored, so they have no fields
    // and nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.lay_title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choice_surgery_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choice_project, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choice_release_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choice_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind nulls only the fields set in bind; the click listeners stay attached to the views and
   * still hold target.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.diaryImg1 = null;
    target.diaryImg2 = null;
    target.diaryImg3 = null;
    target.diarySurgeryTime = null;
    target.diaryIssueTime = null;
    target.diaryContent = null;
    target.rvPicList = null;
    target.ivPicDelete1 = null;
    target.ivPicDelete2 = null;
    target.ivPicDelete3 = null;
    target.diaryNowTime = null;
    target.diaryTag = null;
    target.select_order_layout = null;
  }
}
