/*
 * Shows at most three doctors. Each row has an icon, name, title with wYear text, a coloured
 * score, hospital name, a flow of tags and up to two goods. It fits into BaseListAdapter by
 * returning its ViewHolder from createViewHolder and filling that holder in fillView; mContext,
 * dataList and layoutInflater come from the base class. Because rows are reused, fillView empties
 * the tag and goods containers before adding views, and it hides the goods block when a doctor has
 * none.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.model.HomeInfoResult;
import com.valrania.yxmclient.base.BaseListAdapter;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.BGAFlowLayout;

import java.util.List;

public class HomeDoctorAdapter extends BaseListAdapter {

    public HomeDoctorAdapter(Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);
    }

    @Override
    protected BaseViewHolder createViewHolder(View contentView) {
        return new ViewHolder(contentView);
    }

    /**
     * Caps the row count at three: five doctors give 3, two give 2 and an empty list gives 0.
     */
    @Override
    public int getCount() {
        return dataList.size() <= 3 ? dataList.size() : 3;
    }

    @Override
    public void fillView(BaseViewHolder holder, int position, View contentView, ViewGroup parent) {
        // Every item must be a HomeInfoResult.DoctorsEntity with a non-null doctor, because the
        // raw list is cast on each row.
        HomeInfoResult.DoctorsEntity doctorsEntity = (HomeInfoResult.DoctorsEntity) dataList.get(position);
        GlideUtils.showIcon(mContext, doctorsEntity.doctor.docIcon, ((ViewHolder) holder).docIcon);
        ((ViewHolder) holder).docName.setText(doctorsEntity.doctor.docName);

        // The score line is the plain label plus doctorScore. The score must parse as a double; it
        // is then formatted with pattern "0.0", passed through subDecimal and coloured #ff5c77.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("用户评分：");
        SpannableString count = CommonUtils.setTextColor(CommonUtils.subDecimal(CommonUtils.decimalFormat("0.0", Double.parseDouble(doctorsEntity.doctor.doctorScore))), "#ff5c77");
        ssb.append(count);

        ((ViewHolder) holder).docJobTitle.setText(CommonUtils.getNoEmptyText(doctorsEntity.doctor.title) + "  " + (!TextUtils.isEmpty(doctorsEntity.doctor.wYear) && !"0".equals(doctorsEntity.doctor.wYear) ? "从业" + doctorsEntity.doctor.wYear + "年" : ""));
        ((ViewHolder) holder).evaluateCount.setText(ssb);
        ((ViewHolder) holder).docHosp.setText(doctorsEntity.doctor.hospitalName);
        ((ViewHolder) holder).docGoodsFl.removeAllViews();
        // The job title is the title, two spaces, then "从业N年" only when wYear is non-empty and not
        // "0"; for example, wYear "5" adds "从业5年". tags must be non-null and empty entries are
        // skipped. The flow layout was emptied just above, so a reused row keeps no old tags.
        for (String str : doctorsEntity.doctor.tags) {
            if (!TextUtils.isEmpty(str)) {
                ((ViewHolder) holder).docGoodsFl.addView(getTagText(str));
            }
        }
        fillPreference(holder, doctorsEntity);
    }

    private void fillPreference(BaseViewHolder holder, HomeInfoResult.DoctorsEntity doctorsEntity) {
        // A null or empty goods list hides the whole goods block. Otherwise the count line shows
        // goodsNum as given, which need not match the number of goods listed below.
        if (doctorsEntity.goods != null && doctorsEntity.goods.size() > 0) {
            ((ViewHolder) holder).doc_tehui_container.setVisibility(View.VISIBLE);
            // 使用SpannableString显示不同颜色的文字
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("共有");
            SpannableString count = CommonUtils.setTextColor(doctorsEntity.goodsNum, "#ff5c77");
            SpannableString string = CommonUtils.setTextColor("个特惠", "#8c8c8c");
            ssb.append(count);
            ssb.append(string);
            ((ViewHolder) holder).docPreferenceCount.setText(ssb);

            ((ViewHolder) holder).docPreferenceContainer.removeAllViews();
            // Only the first two goods are shown: with four goods, entries 0 and 1 are inflated
            // and added, and the rest are left out.
            for (int i = 0; i < doctorsEntity.goods.size() && i <= 1; i++) {
                LinearLayout tehuiView = (LinearLayout) layoutInflater.inflate(R.layout.tehui_item, null);
                ((TextView) tehuiView.findViewById(R.id.tehui_name)).setText("【" + doctorsEntity.goods.get(i).goodsName + "】 " + CommonUtils.getNoEmptyText(doctorsEntity.goods.get(i).goodsIntro));
                ((TextView) tehuiView.findViewById(R.id.tehui_price)).setText("¥" + doctorsEntity.goods.get(i).goodsPrice);
                ((ViewHolder) holder).docPreferenceContainer.addView(tehuiView);
            }
        } else {
            ((ViewHolder) holder).doc_tehui_container.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one tag label with 11sp text in the bgafl_bg colour on the goods_tag_bg drawable. It
     * has 3dp of padding on every side, converted to pixels by dip2px.
     */
    private TextView getTagText(String text) {
        TextView textView = new TextView(mContext);
        textView.setTextColor(mContext.getResources().getColor(R.color.bgafl_bg));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.goods_tag_bg));
        textView.setPadding(CommonUtils.dip2px(mContext, 3), CommonUtils.dip2px(mContext, 3), CommonUtils.dip2px(mContext, 3), CommonUtils.dip2px(mContext, 3));
        textView.setText(text);
        return textView;
    }

    public class ViewHolder extends BaseViewHolder {
        @Bind(R.id.doc_icon)
        ImageView docIcon;
        @Bind(R.id.doc_name)
        TextView docName;
        @Bind(R.id.doc_job_title)
        TextView docJobTitle;
        @Bind(R.id.evaluate_count)
        TextView evaluateCount;
        @Bind(R.id.doc_hosp)
        TextView docHosp;
        @Bind(R.id.doc_goods_fl)
        BGAFlowLayout docGoodsFl;
        @Bind(R.id.doc_preference_container)
        LinearLayout docPreferenceContainer;
        @Bind(R.id.doc_preference_count)
        TextView docPreferenceCount;
        @Bind(R.id.doc_tehui_container)
        LinearLayout doc_tehui_container;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
