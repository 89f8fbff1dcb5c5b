/*
 * Shows balance history in a BaseListAdapter, one BalanceDetailResult.BalanceBean per row.
 * createViewHolder wraps a row view in a ViewHolder. fillView writes the bean's date, amount and
 * description into that holder and colours the amount by entry type.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.model.BalanceDetailResult;
import com.valrania.yxmclient.base.BaseListAdapter;

import java.util.List;

public class BalanceAdapter extends BaseListAdapter {


    public BalanceAdapter(Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void fillView(BaseViewHolder holder, int position, View convertView, ViewGroup parent) {

        // createViewHolder returns this ViewHolder, so the cast holds for every holder this
        // adapter makes.
        ViewHolder nowHolder = (ViewHolder) holder;

        BalanceDetailResult.BalanceBean balanceBean = (BalanceDetailResult.BalanceBean) dataList.get(position);
        nowHolder.consumeDate.setText(balanceBean.createtime);
        nowHolder.consumeMoney.setText(balanceBean.transaction);
        // Only entries whose type is exactly "收入" are recoloured to pinke_bg. Other types get
        // the row's original text colour back.
        if (nowHolder.defaultMoneyColors == null) {
            // Captured once, on the holder's first fill and before any setTextColor call, so it
            // holds the layout's own colour. A reused holder whose amount was turned pink can then
            // be reset to it.
            nowHolder.defaultMoneyColors = nowHolder.consumeMoney.getTextColors();
        }
        if("收入".equals(balanceBean.type)){
            nowHolder.consumeMoney.setTextColor(mContext.getResources().getColor(R.color.pinke_bg));
        } else {
            nowHolder.consumeMoney.setTextColor(nowHolder.defaultMoneyColors);
        }
        nowHolder.consumeType.setText(balanceBean.desc);


    }


    public class ViewHolder extends BaseViewHolder{

        @Bind(R.id.consume_type)
        TextView consumeType;
        @Bind(R.id.consume_date)
        TextView consumeDate;
        @Bind(R.id.consume_money)
        TextView consumeMoney;
        /**
         * Original amount colours of this holder's view; null until the first fillView.
         */
        ColorStateList defaultMoneyColors;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
