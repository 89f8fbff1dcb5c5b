/*
 * Renders one followed-circle row and wires its two tap actions. onCreateViewHolder inflates
 * circle_item, and onBindViewHolder fills it from a GroupBean with the name, a description built
 * from introduce or tags, the icon and the follow label. The follow button asks CycleLogic to
 * follow or unfollow the circle. On success it flips the bean's attention text in place and
 * reports the change to the CircleFragmentNew passed in. Tapping the row opens a circle screen.
 * The context must be a BaseAppCompatActivity, because the follow flow casts it to show and hide a
 * loading dialog.
 */
package com.valrania.yxmclient.action.piyouhui.circleItemType;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;
import com.valrania.yxmclient.action.piyouhui.activity.CircleActiveActivity;
import com.valrania.yxmclient.action.piyouhui.activity.GroupDetailActivity;
import com.valrania.yxmclient.action.piyouhui.fragment.CircleFragmentNew;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.piyouhui.model.GroupBean;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;

/**
 * 已关注的圈子
 */

public class CircleItemAttType extends MultiItemViewType<CircleItemAttType.ViewHolder> {

    private Context mContext;
    /**
     * Receives attentOrCancelCircle after each successful follow or unfollow.
     */
    private CircleFragmentNew circleFragmentNew;

    public CircleItemAttType(CircleFragmentNew circleFragmentNew, Context mContext) {
        this.mContext = mContext;
        this.circleFragmentNew = circleFragmentNew;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.circle_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object model) {
        ViewHolder itemHolder = (ViewHolder) holder;

        // The model must be a GroupBean; any other object makes this cast throw
        // ClassCastException.
        final GroupBean groupBean = (GroupBean) model;
        itemHolder.groupName.setText(groupBean.cname);

        StringBuilder sb = new StringBuilder();
        // A non-empty introduce wins. Otherwise the tags are joined with "、": tags ["a","b"] build
        // "a、b、", and the substring drops the last separator to show "a、b". With no tags, the
        // fixed text "活动" is shown.
        if (TextUtils.isEmpty(groupBean.introduce)) {
            //显示tag
            if (groupBean.tags != null && groupBean.tags.size() > 0) {
                for (String tag : groupBean.tags) {
                    sb.append(tag + "、");
                }
                itemHolder.groupDesc.setText(sb.substring(0, sb.length() - 1));
            } else {
                itemHolder.groupDesc.setText("活动");
            }
        } else {
            itemHolder.groupDesc.setText(groupBean.introduce);
        }

        // A type of "1" hides the follow button; any other value, including null, shows it.
        if ("1".equals(groupBean.type)) {
            itemHolder.attentionGroup.setVisibility(View.GONE);
        } else {
            itemHolder.attentionGroup.setVisibility(View.VISIBLE);
        }
        GlideUtils.showIcon(mContext, groupBean.image, itemHolder.groupIcon);
        // The button shows the bean's attention string, and the same string decides below whether
        // a tap unfollows or follows.
        itemHolder.attentionGroup.setText(groupBean.attention);
        itemHolder.attentionGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关注圈子
                if (!PDFConfig.getInstance().isLogin()) {
                    // A logged-out user is sent to LoginActivity, and no request is made.
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // Only the exact label "已关注" counts as followed; any other text takes the
                    // follow branch. The two requests differ only in their second argument, "1"
                    // here and "0" below. The user id, "4" and the circle id are the same in both.
                    if (groupBean.attention.equals("已关注")) {
                        ((BaseAppCompatActivity) mContext).showLoadingDialog();
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                // The dialog is dismissed before this check, so it also closes on
                                // failure. A null or failed request leaves the label and the
                                // fragment untouched and shows no message.
                                if (req != null && req.isSuccess()) {
                                    // Only the bean changes here. This listener does not reset the
                                    // TextView, so the new label shows once the row is bound
                                    // again.
                                    groupBean.attention = "未关注";
                                    ToastUtil.show("取消关注成功");
                                    circleFragmentNew.attentOrCancelCircle(false, groupBean);
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), "1", "4", groupBean.cycleId);

                    } else {
                        ((BaseAppCompatActivity) mContext).showLoadingDialog();
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                if (req != null && req.isSuccess()) {
                                    groupBean.attention = "已关注";
                                    ToastUtil.show("关注成功");
                                    circleFragmentNew.attentOrCancelCircle(true, groupBean);
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), "0", "4", groupBean.cycleId);
                    }
                }
            }
        });

        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到圈子详情
                Intent intent = new Intent();
                // Circle id "58" opens CircleActiveActivity with the icon and the current
                // attention label as extras. Every other id opens GroupDetailActivity, and both
                // get groupId.
                if ("58".equals(groupBean.cycleId)) {
                    intent.setClass(mContext, CircleActiveActivity.class);
                    intent.putExtra("groupIcon", groupBean.image);
                    intent.putExtra("attention", groupBean.attention);
                } else {
                    intent.setClass(mContext, GroupDetailActivity.class);
                }
                intent.putExtra("groupId", groupBean.cycleId);
                mContext.startActivity(intent);

            }
        });
    }

    /**
     * ButterKnife.bind fills the fields in the constructor, so they are set before any
     * onBindViewHolder call.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.group_icon)
        ImageView groupIcon;
        @Bind(R.id.group_name)
        TextView groupName;
        @Bind(R.id.group_desc)
        TextView groupDesc;
        @Bind(R.id.attention_to_group)
        TextView attentionGroup;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
