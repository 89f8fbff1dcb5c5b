/*
 * Shows a list of users from an attention result and lets the current user follow or unfollow each
 * of them. bindHolder fills the avatar and nickname, hides the button on the current user's own
 * row, and derives the button label from two bean fields, attention and atten. A click reads those
 * fields at click time and sends the change through CycleLogic.attenModify. On success it updates
 * both fields, so the next bind and the next click agree. The button carries the bound bean as its
 * tag, which lets a late reply change the label only while the row still shows that user.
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
import com.valrania.yxmclient.action.personal.model.AttentionUsersResult;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.util.List;

public class FansAdapterNew extends BaseRecycleAdapter<FansAdapterNew.ViewHolder> {

    private String type = "0";

    public FansAdapterNew(Context mContext, List datalist, int layoutId) {
        super(mContext, datalist, layoutId);
    }

    @Override
    protected ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(final ViewHolder holder, int position) {
        // Every list element must be an AttentionUsersResult.AttentionBean, or this cast throws.
        final AttentionUsersResult.AttentionBean user = (AttentionUsersResult.AttentionBean) dataList.get(position);
        holder.fansName.setText(user.nickName);
        // The tag records which bean this button currently shows; the replies below compare it by
        // reference before touching the label.
        holder.fansAttention.setTag(user);
        // Visibility is reset on each bind because a recycled row may have been hidden as the
        // current user's own row.
        holder.fansAttention.setVisibility(View.VISIBLE);
        GlideUtils.showIcon(mContext, user.headImage, holder.fansIcon);
        // A user counts as not followed when attention is exactly 未关注 or atten is exactly 0; for
        // example, attention 已关注 with atten 0 still shows +关注.
        if ("未关注".equals(user.attention) || "0".equals(user.atten)) {
            holder.fansAttention.setText("+关注");
        } else {
            holder.fansAttention.setText("已关注");
        }
        // Prefixing "" turns user.id into a string so it can be compared with the stored user id;
        // for example, id 42 becomes "42".
        if (PDFConfig.getInstance().getUserId().equals("" + user.id)) {
            holder.fansAttention.setVisibility(View.GONE);
        }
        holder.fansAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("未关注".equals(user.attention) || "0".equals(user.atten)) {
                    // 0 asks to follow, and 0 as the third argument marks a user row; the target
                    // id is sent as a string.
                    CycleLogic.getInstance().attenModify(new ApiCallBack() {
                        @Override
                        public void onApiCallBack(GoRequest req) {
                            if (req == null || !req.isSuccess())
                                return;
                            ToastUtil.show("关注成功");
                            // Only the label is guarded. If the row was rebound to another user,
                            // that row keeps its text, while this bean is still updated.
                            if (holder.fansAttention.getTag() == user)
                                holder.fansAttention.setText("已关注");
                            // Both fields must change together. If only attention became 已关注, an
                            // atten of 0 would keep the check above reading as not followed.
                            user.attention = "已关注";
                            user.atten = "1";
                        }
                    }, PDFConfig.getInstance().getUserId(), "0", "0", "" + user.id);
                } else {
                    // 1 asks to unfollow, with the same row kind and target id as the follow
                    // branch.
                    CycleLogic.getInstance().attenModify(new ApiCallBack() {
                        @Override
                        public void onApiCallBack(GoRequest req) {
                            if (req == null || !req.isSuccess())
                                return;
                            ToastUtil.show("取消关注成功");
                            if (holder.fansAttention.getTag() == user)
                                holder.fansAttention.setText("+ 关注");
                            // Clearing both fields makes the combined check treat the user as not
                            // followed on the next bind or click.
                            user.attention = "未关注";
                            user.atten = "0";
                        }
                    }, PDFConfig.getInstance().getUserId(), "1", "0", "" + user.id);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.fans_icon)
        ImageView fansIcon;
        @Bind(R.id.fans_name)
        TextView fansName;
        @Bind(R.id.fans_attention)
        TextView fansAttention;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
