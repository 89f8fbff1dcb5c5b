/*
 * Binds WriteBackAdapter.ViewHolder with ButterKnife. bind looks up the reply text, time and
 * delete views by id in the source, each of which must exist, and casts them into the holder's
 * fields. unbind sets those three fields back to null.
 */
package com.valrania.yxmclient.action.piyouhui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

public class WriteBackAdapter$ViewHolder$$ViewBinder<T extends WriteBackAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.write_back_content, "field 'writeBackContent'");
    target.writeBackContent = finder.castView(view, R.id.write_back_content, "field 'writeBackContent'");
    view = finder.findRequiredView(source, R.id.write_back_time, "field 'writeBackTime'");
    target.writeBackTime = finder.castView(view, R.id.write_back_time, "field 'writeBackTime'");
    view = finder.findRequiredView(source, R.id.write_back_delete, "field 'writeBackDelete'");
    target.writeBackDelete = finder.castView(view, R.id.write_back_delete, "field 'writeBackDelete'");
  }

  @Override
  public void unbind(T target) {
    target.writeBackContent = null;
    target.writeBackTime = null;
    target.writeBackDelete = null;
  }
}
