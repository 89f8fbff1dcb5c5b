/*
 * Shows a list of doctors in a RecyclerView and lets the user follow or unfollow each one from its
 * row. BaseRecycleAdapter supplies the context, the data list and the layout. createHolder wraps
 * each row view in a ViewHolder whose fields ButterKnife fills, and bindHolder copies one
 * DoctorsBean into it. The follow button reads the bean's attention string when clicked and sends
 * the change through CycleLogic.attenModify. On success it updates both the label and the bean, so
 * a later rebind of the row shows the new state.
 */
package com.valrania.yxmclient.action.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.organization.model.DoctorsBean;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.util.List;

public class DocAdapterNew extends BaseRecycleAdapter<DocAdapterNew.ViewHolder> {

    public DocAdapterNew(Context mContext, List list, int layoutId) {
        super(mContext, list, layoutId);
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(final ViewHolder holder, int position) {
        // The list is raw, so every element must be a DoctorsBean, or this cast throws
        // ClassCastException.
        final DoctorsBean doctor = (DoctorsBean) dataList.get(position);
        GlideUtils.showIcon(mContext, doctor.docIcon, holder.docIcon);
        holder.docName.setText(doctor.docName);
        holder.hosName.setText(doctor.hospitalName);


        // A null working-years value blanks the label so no text is left over from a recycled row;
        // for example, wYear 12 shows 从业12年.
        if (doctor.wYear != null) {
            holder.docTime.setText("从业" + doctor.wYear + "年");
        } else {
            holder.docTime.setText("");
        }
        holder.docZhichneg.setText(doctor.title);

        // Only the exact string 未关注 counts as not followed; null or any other value shows 已关注.
        if ("未关注".equals(doctor.attention)) {
            holder.docAttention.setText("+关注");
        } else {
            holder.docAttention.setText("已关注");
        }

        // A new listener replaces the previous one on every bind, so a click acts on the doctor
        // last bound to this row.
        holder.docAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("未关注".equals(doctor.attention)) {
                    // The second argument picks the action: 0 here follows, and 1 in the other
                    // branch unfollows. The third argument is 1 for doctor rows, while the fans
                    // list passes 0 and the hospital list passes 3.
                    CycleLogic.getInstance().attenModify(new ApiCallBack() {
                        @Override
                        public void onApiCallBack(GoRequest req) {
                            // A null or failed response leaves both the label and the bean
                            // unchanged, so the user can click again.
                            if (req == null || !req.isSuccess())
                                return;
                            ToastUtil.show("关注成功");
                            holder.docAttention.setText("已关注");
                            // Updating the bean as well as the label means the click handler,
                            // which reads the bean, takes the unfollow branch next time.
                            doctor.attention = "已关注";
                        }
                    }, PDFConfig.getInstance().getUserId(), "0", "1", doctor.doctorId);
                } else {
                    CycleLogic.getInstance().attenModify(new ApiCallBack() {
                        @Override
                        public void onApiCallBack(GoRequest req) {
                            if (req == null || !req.isSuccess())
                                return;
                            ToastUtil.show("取消关注成功");
                            holder.docAttention.setText("+ 关注");
                            // Resetting the bean sends the next click on this row back into the
                            // follow branch.
                            doctor.attention = "未关注";
                        }
                    }, PDFConfig.getInstance().getUserId(), "1", "1", doctor.doctorId);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.doc_icon)
        ImageView docIcon;
        @Bind(R.id.doc_name)
        TextView docName;
        @Bind(R.id.doc_zhicheng)
        TextView docZhichneg;
        @Bind(R.id.doc_time)
        TextView docTime;
        @Bind(R.id.hos_name)
        TextView hosName;
        @Bind(R.id.doc_attention)
        TextView docAttention;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
