/*
 * Fills each row of a group list from a GroupBean and lets the user follow or unfollow that group.
 * fillView sets the name, a joined tag line, the icon and a button label chosen from the bean's
 * attention string. The click listener sends users who are not logged in to LoginActivity and
 * otherwise calls CycleLogic.attenModify. On a successful reply the bean's attention string is
 * flipped, the owning CommunityFragment is told to add or remove the group, and the list is
 * redrawn. mContext must be a BaseAppCompatActivity, because the loading dialog is reached by
 * casting it.
 */
package com.valrania.yxmclient.action.piyouhui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.piyouhui.fragment.CommunityFragment;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.piyouhui.model.GroupBean;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseListAdapter;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.util.List;

public class GroupAdapter extends BaseListAdapter {
    /**
     * Receives addItem or removeItem after each successful follow change, so the fragment's own
     * list stays in step with this adapter.
     */
    private CommunityFragment communityFragment;

    public GroupAdapter(CommunityFragment communityFragment, Context mContext, List dataList, int layoutId) {
        super(mContext, dataList, layoutId);
        this.communityFragment = communityFragment;
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void fillView(final BaseViewHolder holde, final int position, View convertView, ViewGroup parent) {
        final GroupBean groupBean = (GroupBean) dataList.get(position);
        ((ViewHolder) holde).groupName.setText(groupBean.cname);
        // Each tag gets a trailing "、" and the last character is then cut off, so ["a","b"]
        // becomes "a、b、" and then "a、b". With null or empty tags, group_desc is cleared for
        // this row.
        StringBuffer stringBuffer = new StringBuffer();
        if (groupBean.tags != null && groupBean.tags.size() > 0) {
            for (String tag : groupBean.tags) {
                stringBuffer.append(tag + "、");
            }
            ((ViewHolder) holde).group_desc.setText(stringBuffer.substring(0,stringBuffer.length()-1));
        } else {
            ((ViewHolder) holde).group_desc.setText("");
        }
        GlideUtils.showIcon(mContext, groupBean.image, ((ViewHolder) holde).group_icon);
        // Only the exact string "已关注" counts as followed; every other value gets the "+ 关注" label.
        if (groupBean.attention.equals("已关注")){
            ((ViewHolder) holde).attentionGroup.setText("取消关注");
        }else {
            ((ViewHolder) holde).attentionGroup.setText("+ 关注");
        }
        ((ViewHolder) holde).attentionGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else if (groupBean.attention.equals("已关注")){
                    ((BaseAppCompatActivity)mContext).showLoadingDialog();
                    // The second argument is "1" on this branch and "0" on the other. The dialog
                    // is dismissed on any reply, but the bean and the fragment change only when
                    // req is non-null and successful.
                    CycleLogic.getInstance().attenModify(new ApiCallBack() {
                        @Override
                        public void onApiCallBack(GoRequest req) {
                            ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                            if (req != null && req.isSuccess()) {
                                // The bean is updated before removeItem, so the fragment gets it
                                // already marked "未关注"; notifyDataSetChanged then redraws the
                                // label.
                                groupBean.attention = "未关注";
                                communityFragment.removeItem(groupBean);
                                notifyDataSetChanged();
                            }
                        }
                    }, PDFConfig.getInstance().getUserId(), "1","4",groupBean.cycleId);
                }else{
                    ((BaseAppCompatActivity)mContext).showLoadingDialog();
                    CycleLogic.getInstance().attenModify(new ApiCallBack() {
                        @Override
                        public void onApiCallBack(GoRequest req) {
                            ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                            if (req != null && req.isSuccess()) {
                                groupBean.attention = "已关注";
                                communityFragment.addItem(groupBean);
                                notifyDataSetChanged();
                            }
                        }
                    }, PDFConfig.getInstance().getUserId(), "0","4",groupBean.cycleId);
                }
            }
        });
    }

    /**
     * Holds the row's four views; GroupAdapter$ViewHolder$$ViewBinder fills these fields and its
     * unbind nulls them.
     */
    public class ViewHolder extends BaseViewHolder {
        @Bind(R.id.group_name)
        TextView groupName;
        @Bind(R.id.attention_to_group)
        TextView attentionGroup;
        @Bind(R.id.group_icon)
        ImageView group_icon;
        @Bind(R.id.group_desc)
        TextView group_desc;

        ViewHolder(View view) {
            super(view);
        }
    }
}
