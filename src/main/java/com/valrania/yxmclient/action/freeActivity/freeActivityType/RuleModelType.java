/*
 * Provides one row kind for a multi-type list: it inflates the rule layout into a ViewHolder and
 * fills it from a RuleModel. The model's type chooses between two icon and fixed-text pairs.
 * onBindViewHolder casts its holder and item back to ViewHolder and RuleModel, so this type must
 * only be paired with RuleModel items and holders it created itself.
 */
package com.valrania.yxmclient.action.freeActivity.freeActivityType;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.freeActivity.model.RuleModel;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;

/**
 * 规则活动
 */
public class RuleModelType extends MultiItemViewType<RuleModelType.ViewHolder> {

    private Context mContext;
    private long endDatelong;

    public RuleModelType(Context context) {
        mContext = context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false so the RecyclerView attaches the row itself while the parent's
        // layout params still apply.
        View v = layoutInflater.inflate(R.layout.activity_special_rule, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object object) {
        ViewHolder itemHolder = (ViewHolder) holder;
        RuleModel rule = (RuleModel)object;
        // Only type 1 gets the rule icon with the three-point text. Any other value, 0 included,
        // falls to the else branch with the process icon and the four-point text.
        if(rule.type == 1){
            itemHolder.imgRule.setImageResource(R.drawable.icon_rule);
            itemHolder.txtRule.setText("1、活动结束后一个工作日更新中奖名单；七个工作日内发货\n" +
                    "2、中奖的小主记得在活动下方分享使用心得哦！\n" +
                    "3、到院完成项目15日内发表评论，有机会优先获得下次免费试用资格");
        } else{
            itemHolder.imgRule.setImageResource(R.drawable.icon_liucheng);
            itemHolder.txtRule.setText("1、申请成功后，可于“我的”——“订单”中查询获奖项目，并于规定期限到院使用;\n" +
                    "2、活动结束后一个工作日更新中奖名单；\n" +
                    "3、中奖的小主记得在活动下方分享使用心得哦！\n" +
                    "4、到院完成项目15日内发表评论，有机会优先获得下次免费试用资格。");
        }

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
         @Bind(R.id.img_rule) ImageView imgRule;
         @Bind(R.id.txt_rule) TextView txtRule;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
