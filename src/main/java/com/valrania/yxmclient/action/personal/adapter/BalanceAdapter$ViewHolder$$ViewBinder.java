/*
 * Fills the type, date and amount text fields of a BalanceAdapter row holder, and clears them on
 * unbind. bind looks each id up through the finder as a required view and casts it to TextView.
 * unbind sets all three fields back to null.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrania.yxmclient.R;

/**
 * The holder's defaultMoneyColors field is not a view, so it is neither bound nor cleared here.
 */
public class BalanceAdapter$ViewHolder$$ViewBinder<T extends BalanceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.consume_type, "field 'consumeType'");
    target.consumeType = (TextView) finder.castView(view, R.id.consume_type, "field 'consumeType'");
    view = finder.findRequiredView(source, R.id.consume_date, "field 'consumeDate'");
    target.consumeDate = (TextView) finder.castView(view, R.id.consume_date, "field 'consumeDate'");
    view = finder.findRequiredView(source, R.id.consume_money, "field 'consumeMoney'");
    target.consumeMoney = (TextView) finder.castView(view, R.id.consume_money, "field 'consumeMoney'");
  }

  @Override public void unbind(T target) {
    target.consumeType = null;
    target.consumeDate = null;
    target.consumeMoney = null;
  }
}
