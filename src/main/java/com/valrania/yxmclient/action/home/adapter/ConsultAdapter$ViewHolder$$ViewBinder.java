/*
 * Fills the seven view fields of a ConsultAdapter holder from the row view, looking each one up by
 * resource id and casting it to its field type. unbind nulls those same fields so the holder no
 * longer refers to the row's views.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class ConsultAdapter$ViewHolder$$ViewBinder<T extends ConsultAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the field description when an id is absent. Binding
    // therefore stops at the first missing view instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.consult_icon, "field 'consultIcon'");
    target.consultIcon = finder.castView(view, R.id.consult_icon, "field 'consultIcon'");
    view = finder.findRequiredView(source, R.id.consult_big_title, "field 'consultBigTitle'");
    target.consultBigTitle = finder.castView(view, R.id.consult_big_title, "field 'consultBigTitle'");
    view = finder.findRequiredView(source, R.id.consult_small_title, "field 'consultSmallTitle'");
    target.consultSmallTitle = finder.castView(view, R.id.consult_small_title, "field 'consultSmallTitle'");
    view = finder.findRequiredView(source, R.id.consult_look_count, "field 'consultLookCount'");
    target.consultLookCount = finder.castView(view, R.id.consult_look_count, "field 'consultLookCount'");
    view = finder.findRequiredView(source, R.id.comment_count, "field 'commentCount'");
    target.commentCount = finder.castView(view, R.id.comment_count, "field 'commentCount'");
    view = finder.findRequiredView(source, R.id.consult_praise_count, "field 'consultPraiseCount'");
    target.consultPraiseCount = finder.castView(view, R.id.consult_praise_count, "field 'consultPraiseCount'");
    view = finder.findRequiredView(source, R.id.praise_lay, "field 'praiseLay'");
    target.praiseLay = finder.castView(view, R.id.praise_lay, "field 'praiseLay'");
  }

  /**
   * unbind clears exactly the fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.consultIcon = null;
    target.consultBigTitle = null;
    target.consultSmallTitle = null;
    target.consultLookCount = null;
    target.commentCount = null;
    target.consultPraiseCount = null;
    target.praiseLay = null;
  }
}
