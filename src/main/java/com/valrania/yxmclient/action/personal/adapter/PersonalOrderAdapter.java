/*
 * Lists order records in a RecyclerView with one personal_order_container row each, and opens a
 * payment screen chosen by the record's orderType. setData, called from the constructor and from
 * refreshData, turns a null list into an empty one, and refreshData then redraws every row.
 * onCreateViewHolder inflates a row whose taps go to the shared item listener. onBindViewHolder
 * writes the row's text, chooses the visible views from orderStatus, and attaches the pay and
 * review handlers for that record.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.activity.PayCosOrderActivity;
import com.valrania.yxmclient.action.personal.activity.PayOrderActivity;
import com.valrania.yxmclient.action.personal.activity.PingjiaActivity;
import com.valrania.yxmclient.action.personal.model.OrderResult;
import com.valrania.yxmclient.action.shopping.model.CosmeticDetailResult;
import com.valrania.yxmclient.action.shopping.model.GoodsDetailResult;
import com.valrania.yxmclient.utils.OnRecyclerItemClickListener;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalOrderAdapter extends RecyclerView.Adapter<PersonalOrderAdapter.ViewHolder> {

    /**
     * Held by reference and never null after setData, so getItemCount can read its size directly
     * and returns zero when null was given.
     */
    private List<OrderResult.OrderBean> orderBeans;
    public OnRecyclerItemClickListener onRecyclerItemClickListener;   //RecyclerView的item点击监听
    private Context mContext;
    private LayoutInflater layoutInflater;

    public PersonalOrderAdapter(Context mContext, List<OrderResult.OrderBean> orderBeans,
                                OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
        setData(orderBeans);
    }

    //    设置数据
    private void setData(List<OrderResult.OrderBean> orderBeans) {
        this.orderBeans = orderBeans == null ? new ArrayList<>() : orderBeans;
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<OrderResult.OrderBean> orderBeans) {
        setData(orderBeans);
        // Without this call the RecyclerView keeps its old rows and count, even though orderBeans
        // already points to the new list.
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.personal_order_container, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerItemClickListener != null) {
                    // The tapped view's tag is cast to int, so an Integer tag must be present on
                    // it. Binding stores the row's position on order_root for this purpose.
                    onRecyclerItemClickListener.OnItemClick(view, (int) view.getTag());
                }
            }
        });
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.order_root.setTag(position);
        final OrderResult.OrderBean orderBean = orderBeans.get(position);
        GlideUtils.showCommImage(mContext, orderBean.proImage, holder.orderIcon);
        // Plain concatenation: proName "A" and proIntro "B" give 【A】B, and null parts print as
        // null.
        holder.orderName.setText("【" + orderBean.proName + "】" + orderBean.proIntro);
        holder.orderSelect.setText("已选择：" + orderBean.childname);

        // Shows the per-unit prepayment and the count, while the next line shows the total. For
        // example, singleSetPrice "50" and goodsNumber "2" give ¥50 followed by x2.
        holder.orderPayMoney.setText("预付款：¥" + orderBean.singleSetPrice+ "    数量：x" + orderBean.goodsNumber);
        holder.order_all_pay.setText("¥" + orderBean.orderPrice);

        // Both review views are cleared first because a recycled holder may still show one from
        // its last record; only case 3 turns one back on.
        holder.orderPingjia.setVisibility(View.GONE);
        holder.orderPingjiaFinish.setVisibility(View.GONE);

        // A null or non-numeric orderStatus throws NumberFormatException here. Values other than 1
        // to 4 change neither status view, leaving what the holder's last binding set.
        switch (Integer.parseInt(orderBean.orderStatus)) {
            case 1: //待支付
                // Unpaid: the pay button shows and order_status is hidden, so no status text is
                // written.
                setVisLayout(holder, false);
                break;
            case 2: //已支付
                setVisLayout(holder, true);
                holder.order_status.setText("已付款");
                break;
            case 3: //已消费
                setVisLayout(holder, true);
                holder.order_status.setText("已消费");
                // Review views appear only for orderType "1"; other types end this case with both
                // review views hidden. Within type "1", only the exact text 已评价 counts as
                // reviewed.
                if ("1".equals(orderBean.orderType)) {
                    if ("已评价".equals(orderBean.evaluate)) {
                        holder.orderPingjiaFinish.setVisibility(View.VISIBLE);
                        holder.orderPingjiaFinish.setText(orderBean.evaluate);
                    } else {
                        holder.orderPingjiaFinish.setVisibility(View.GONE);
                        holder.orderPingjia.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 4: //退款
                setVisLayout(holder, true);
                // setStatus is matched as text. "1", "2" and "3" select the three refund outcomes,
                // and any other value, null included, shows the under-review text.
                if ("1".equals(orderBean.setStatus)) {
                    holder.order_status.setText("审核通过 退款中");
                } else if ("2".equals(orderBean.setStatus)) {
                    holder.order_status.setText("退款完成");
                } else if ("3".equals(orderBean.setStatus)) {
                    holder.order_status.setText("拒绝退款");
                } else {
                    holder.order_status.setText("退款审核中");
                }
                break;
            default:
                break;
        }
        // Replaced on every bind so the handler acts on the orderBean captured in this call, not
        // on one from the holder's earlier use.
        holder.to_pay_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderType must be non-null here, or equals throws NullPointerException. Types
                // other than "1" and "2", or an empty orderPrice, make the tap do nothing.
                if (TextUtils.isEmpty(orderBean.orderPrice)) {
                    return;
                }
                if (orderBean.orderType.equals("1")) {
                    // Type "1" goes to PayOrderActivity with a one-entry goods list that holds
                    // only the name and intro.
                    ArrayList<GoodsDetailResult.GoodsEntity> goodsList = new ArrayList<GoodsDetailResult.GoodsEntity>();
                    GoodsDetailResult.GoodsEntity goodsBean = new GoodsDetailResult.GoodsEntity();
                    goodsBean.proName = orderBean.proName;
                    goodsBean.proIntro = orderBean.proIntro;
                    goodsList.add(goodsBean);

                    Intent intent = new Intent(mContext, PayOrderActivity.class);
                    // orderPrice must parse as a double, e.g. "199.5" gives 199.5. Other non-empty
                    // text makes the tap throw NumberFormatException.
                    intent.putExtra("orderAllPay", Double.parseDouble(orderBean.orderPrice));
                    intent.putExtra("selectProject", goodsList);
                    // The extra named orderId holds orderNum, and the record's own orderId goes as
                    // orderTrueId. The type "2" branch uses the same keys.
                    intent.putExtra("orderId", orderBean.orderNum);
                    intent.putExtra("orderTrueId", orderBean.orderId);
                    mContext.startActivity(intent);
                } else if (orderBean.orderType.equals("2")) {
                    // Type "2" copies proName and proIntro into cName and intro of a cosmetic
                    // entity and opens PayCosOrderActivity. It also passes orderType "2" and
                    // parses orderPrice the same way as type "1".
                    ArrayList<CosmeticDetailResult.CosEntity> cosList = new ArrayList<CosmeticDetailResult.CosEntity>();
                    CosmeticDetailResult.CosEntity cosBean = new CosmeticDetailResult.CosEntity();
                    cosBean.cName = orderBean.proName;
                    cosBean.intro = orderBean.proIntro;
                    cosList.add(cosBean);
                    Intent intent = new Intent(mContext, PayCosOrderActivity.class);
                    intent.putExtra("orderAllPay", Double.parseDouble(orderBean.orderPrice));
                    intent.putExtra("selectProject", cosList);
                    intent.putExtra("orderId", orderBean.orderNum);
                    intent.putExtra("orderTrueId", orderBean.orderId);
                    intent.putExtra("orderType", "2");
                    mContext.startActivity(intent);
                }
            }
        });

        // Set on every row, though the button is visible only for consumed, unreviewed type "1"
        // orders. It sends orderId, not orderNum.
        holder.orderPingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PingjiaActivity.class);
                intent.putExtra("orderId", orderBean.orderId);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * true shows order_status and hides the pay button, and false does the reverse, leaving
     * exactly one of them visible.
     */
    private void setVisLayout(ViewHolder holder, boolean tag) {
        if (tag) {
            holder.to_pay_order.setVisibility(View.GONE);
            holder.order_status.setVisibility(View.VISIBLE);
        } else {
            holder.to_pay_order.setVisibility(View.VISIBLE);
            holder.order_status.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return orderBeans.size();
    }

    /**
     * The fields stay non-private so the binder class in this package can assign them. Once the
     * constructor returns, all twelve hold views, or an exception has been thrown.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.order_root)
        LinearLayout order_root;
        @Bind(R.id.order_container)
        LinearLayout order_container;
        @Bind(R.id.to_pay_order)
        TextView to_pay_order; //支付
        @Bind(R.id.order_no_pay_layout)
        LinearLayout order_no_pay_layout;
        @Bind(R.id.order_status)
        TextView order_status; //订单状态

        @Bind(R.id.order_icon)
        ImageView orderIcon;  //订单展示图片
        @Bind(R.id.order_name)
        TextView orderName;   //订单名称
        @Bind(R.id.order_select)  //选择了什么
                TextView orderSelect;
        @Bind(R.id.order_pay_money)  //预付款和数量
                TextView orderPayMoney;

        @Bind(R.id.order_all_pay)//付款
                TextView order_all_pay;

        @Bind(R.id.pingjia_order)
        TextView orderPingjia;
        @Bind(R.id.finish_pingjia_order)
        TextView orderPingjiaFinish;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
