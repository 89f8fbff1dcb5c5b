/*
 * Adapter for a list of project goods. Each row shows a picture, a bracketed name with intro, the
 * doctor and hospital, the current price, a struck-through starting price and a purchase count.
 * The list passed to the constructor or to refreshData is held as given, with null replaced by an
 * empty list, and refreshData then asks attached views to redraw. getView reuses a recycled row
 * when one is passed in, keeps its ViewHolder in the view's tag, and rebinds every field from the
 * GoodsBean at that position.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.model.GoodsBean;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：项目adapter
 */
public class CommendProjectAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context mContext;
    private List<GoodsBean> goodsList;
    private int lastPosition = -1;

    public CommendProjectAdapter(Context context, List<GoodsBean> goodsList) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
        setData(goodsList);
    }

    /**
     * A null list becomes an empty one, so getCount returns 0 instead of failing.
     */
    private void setData(List<GoodsBean> goodsList) {
        this.goodsList = goodsList == null? new ArrayList<GoodsBean>() : goodsList;
    }

    public void refreshData(List<GoodsBean> goodsList) {
        setData(goodsList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to recycle. Its holder is kept in the
        // tag so later reuses skip the view lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_project, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Strike-through is added to the paint's other flags, which are kept. Setting it on every
        // bind keeps recycled rows the same.
        holder.tvProjectOldMoney.getPaint().setFlags(holder.tvProjectOldMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The divider is hidden only on the last row. The else branch matters because a recycled
        // row may have been the last row before.
        if (position == goodsList.size() - 1) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        GoodsBean goodsBean = goodsList.get(position);
        GlideUtils.showCommImage(mContext, goodsBean.proImage, holder.ivProjectPic);
        // For proName "A" and proIntro "B", the title reads 【A】B.
        holder.tvProjectName.setText("【"+goodsBean.proName+"】" + goodsBean.proIntro);
        // With no hospital the line is blank, even if a doctor is set. With a hospital but no
        // doctor it shows the hospital alone. With both it shows the doctor, a full-width comma,
        // then the hospital.
        holder.tv_project_doctor.setText(
                TextUtils.isEmpty(goodsBean.hospitalName) ? "" : (TextUtils.isEmpty(goodsBean.docName) ?
                        goodsBean.hospitalName :(goodsBean.docName+ "，" +goodsBean.hospitalName)));
        holder.tvProjectMoney.setText(goodsBean.mlowPrice);
        // A lowPrice of "99" shows as ¥99起.
        holder.tvProjectOldMoney.setText("¥"+goodsBean.lowPrice+"起");
        holder.tvAppointmentCount.setText("已抢购" + goodsBean.reserveNum);
        return convertView;
    }


    public class ViewHolder {
        @Bind(R.id.iv_project_pic)
        ImageView ivProjectPic;
        @Bind(R.id.tv_project_name)
        TextView tvProjectName;
        @Bind(R.id.tv_project_money)
        TextView tvProjectMoney;
        @Bind(R.id.tv_project_old_money)
        TextView tvProjectOldMoney;
        @Bind(R.id.tv_appointment_count)
        TextView tvAppointmentCount;
        @Bind(R.id.tv_project_doctor)
        TextView tv_project_doctor;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.project_root)
        RelativeLayout project_root;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
