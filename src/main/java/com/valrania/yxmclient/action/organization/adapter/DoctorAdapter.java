/*
 * Fills each doctor row from the DoctorsBean at the same position. The row shows the icon through
 * GlideUtils, name, title, years in practice, hospital, score, up to three tag labels, and up to
 * two goods with a goods count. The holder binds its views in its constructor. bindHolder first
 * resets every part that depends on data, because recycled rows keep the previous item's state. It
 * then sets only what the current bean supports.
 */
package com.valrania.yxmclient.action.organization.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.organization.model.DoctorsBean;
import com.valrania.yxmclient.action.organization.model.TuanGoodsBean;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.BGAFlowLayout;

import java.util.List;

/**
 * 医院-团队-底部-医生
 */
public class DoctorAdapter extends BaseRecycleAdapter<DoctorAdapter.ViewHolder> {
    /**
     * dataList is untyped; bindHolder casts each element to DoctorsBean, so any other element type
     * fails at bind time.
     */
    public DoctorAdapter(Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // Cleared first because the years text is only set when wYear holds a real value.
        holder.docJobTime.setText("");
        //复用的条目先恢复到初始状态
        //只有当有数据以后，而且满足一定条件，以下UI才会显示
        holder.goodsInformation.setVisibility(View.GONE);
        holder.goodsInformation2.setVisibility(View.GONE);
        DoctorsBean doctorsBean = (DoctorsBean) dataList.get(position);
        GlideUtils.showIcon(mContext, doctorsBean.docIcon, holder.docIcon);
        holder.docName.setText(doctorsBean.docName);
        holder.docTitle.setText(doctorsBean.title);
        // A wYear of "8" shows "从业8年"; null or "0" leaves the cleared, empty text.
        if (null != doctorsBean.wYear && !"0".equals(doctorsBean.wYear)) {
            holder.docJobTime.setText("从业" + doctorsBean.wYear + "年");
        }
        holder.docHos.setText(doctorsBean.hospitalName);
        // The score always gets "分" appended, so a score of 4.5 shows "4.5分".
        holder.docScore.setText(doctorsBean.doctorScore + "分");
        List<String> tags = doctorsBean.tags;
        // Old labels are removed first; otherwise a recycled row would keep its previous tags and
        // gain new ones.
        holder.docGoodsFl.removeAllViews();
        // At most three tags are shown: five tags give three labels, two tags give two.
        int length = 3;
        if (tags.size() <= 3) {
            length = tags.size();
        }
        for (int i = 0; i < length; i++) {
            holder.docGoodsFl.addView(CommonUtils.getLabel(mContext, tags.get(i)), new ViewGroup.MarginLayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
        }
        //团队
        List<TuanGoodsBean> goods = doctorsBean.goods;
        // With null or empty goods, both goods rows stay hidden from the reset above.
        if (null != goods && goods.size() > 0) {
            holder.goodsInformation.setVisibility(View.VISIBLE);
            TuanGoodsBean tuanGoodsBean = goods.get(0);
            // The name gets only an opening "【" prefix. The price is shown with "¥", so a price of
            // 99 reads "¥99".
            holder.goodName1.setText("【" + tuanGoodsBean.goodsName);
            holder.goodPrice1.setText("¥" + tuanGoodsBean.goodsPrice);
            holder.goodInfo1.setText(tuanGoodsBean.goodsIntro);

            // The second row appears only with two or more goods. Goods after the second are not
            // shown, but goodsCount still shows the full number.
            if (goods.size() > 1) {
                holder.goodsInformation2.setVisibility(View.VISIBLE);
                TuanGoodsBean tuanGoodsBean2 = goods.get(1);
                holder.goodName2.setText("【" + tuanGoodsBean2.goodsName);
                holder.goodPrice2.setText("¥" + tuanGoodsBean2.goodsPrice);
                holder.goodInfo2.setText(tuanGoodsBean2.goodsIntro);
            }
        }
        // The empty-string prefix turns goodsNum into text, so setText never takes it as a string
        // resource id.
        holder.goodsCount.setText("" + doctorsBean.goodsNum);
    }

    /**
     * Static, so holders keep no reference to the adapter. The package-private fields let the
     * matching view binder write them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.doc_icon)
        ImageView docIcon;
        @Bind(R.id.doc_name)
        TextView docName;
        @Bind(R.id.doc_job_title)
        TextView docTitle;
        @Bind(R.id.doc_job_time)
        TextView docJobTime;
        @Bind(R.id.doc_score)
        TextView docScore;
        @Bind(R.id.doc_hosp)
        TextView docHos;
        @Bind(R.id.doc_goods_fl)
        BGAFlowLayout docGoodsFl;
        @Bind(R.id.doc_preference_count)
        TextView goodsCount;
        //团队
        @Bind(R.id.doc_tehui_container)
        LinearLayout goodsInformation;
        @Bind(R.id.goods_information2)
        LinearLayout goodsInformation2;
        @Bind(R.id.good_name1)
        TextView goodName1;
        @Bind(R.id.good_name2)
        TextView goodName2;
        @Bind(R.id.good_info1)
        TextView goodInfo1;
        @Bind(R.id.good_info2)
        TextView goodInfo2;
        @Bind(R.id.good_price1)
        TextView goodPrice1;
        @Bind(R.id.good_price2)
        TextView goodPrice2;
        @Bind(R.id.doc_good_at)
        TextView tvGoodAt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
