/*
 * Binds the 我的 tab. createView looks up the header views once, sizes the top spacer to the status
 * bar and routes each listed view's click to onClick. Whenever the fragment becomes visible,
 * refreshUserInfo paints the user cached in PDFConfig and sends ATTENTION_FANSNUM through
 * PersonalLogic. That answer arrives in onResponsed and overwrites the counts and the notification
 * badge. onClick reads the user id on each tap, so every screen it opens gets whoever is logged in
 * at that moment.
 */
package com.valrania.yxmclient.action.personal.fragment;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.chat.activity.ConversationListActivity;
import com.valrania.yxmclient.action.home.activity.NotifyMessageActivity;
import com.valrania.yxmclient.action.personal.activity.AboutActivity;
import com.valrania.yxmclient.action.personal.activity.DiscountCouponActivity2;
import com.valrania.yxmclient.action.personal.activity.FansActivity;
import com.valrania.yxmclient.action.personal.activity.MyMoneyActivity;
import com.valrania.yxmclient.action.personal.activity.OrderListActivity;
import com.valrania.yxmclient.action.personal.activity.PersonalAddressActivity;
import com.valrania.yxmclient.action.personal.activity.PersonalAttentionActivity;
import com.valrania.yxmclient.action.personal.activity.PersonalCollectActivity;
import com.valrania.yxmclient.action.personal.activity.PersonalEditInfoActivity;
import com.valrania.yxmclient.action.personal.activity.PersonalSettingActivity;
import com.valrania.yxmclient.action.personal.activity.ZhuyeWoActivity;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.personal.model.FansnumResult;
import com.valrania.yxmclient.action.personal.model.UserBean;
import com.valrania.yxmclient.action.piyouhui.activity.UpdateDiaryActivity;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.glide.GlideUtils;

/**
 * name   : 我的 (HomeActivity's fifth tab, shown only when logged in). The header shows the saved
 * user (avatar, nickname) and the follow/fan counts and unread notifications from
 * ATTENTION_FANSNUM; it is refreshed whenever the tab is shown or resumed, so edits made in
 * PersonalEditInfoActivity appear on return. The rows open the personal screens.
 */
public class PersonalFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Spacer above the header; its parent must be a LinearLayout, because createView casts its
     * layout params to that type.
     */
    private View personalDiv;
    private ImageView ivHeadBg;
    private ImageView ivUserIcon;
    private TextView tvUsername;
    private TextView tvAttention;
    private TextView tvFans;
    /**
     * Unread-notification badge; onResponsed shows it only for a non-empty count other than "0".
     */
    private TextView tvNotifyNum;

    /**
     * Takes no arguments, so the fragment carries nothing from its creator and reads all of its
     * data from PDFConfig.
     */
    public static PersonalFragment newInstance() {
        PersonalFragment personalFragment = new PersonalFragment();
        return personalFragment;
    }

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        // Passing false returns the inflated view unattached; the container only supplies the
        // layout parameters for the root.
        return inflater.inflate(R.layout.fragment_personal_layout, container, false);
    }

    @Override
    protected void createView() {
        personalDiv = rootView.findViewById(R.id.personal_div);
        ivHeadBg = (ImageView) rootView.findViewById(R.id.iv_head_bg);
        ivUserIcon = (ImageView) rootView.findViewById(R.id.iv_user_icon);
        tvUsername = (TextView) rootView.findViewById(R.id.tv_username);
        tvAttention = (TextView) rootView.findViewById(R.id.tv_attention);
        tvFans = (TextView) rootView.findViewById(R.id.tv_fans);
        tvNotifyNum = (TextView) rootView.findViewById(R.id.tv_notify_num);

        // HomeActivity draws under the status bar, so the header starts below it (as in OrgFragment).
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) personalDiv.getLayoutParams();
        // Translucent status bars need KitKat (API 19), so on older versions nothing is drawn
        // under the bar and the spacer collapses to zero height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            params.height = CommonUtils.getStatusBarHeight();
        } else {
            params.height = 0;
        }
        // Setting the params back makes the view lay itself out again with the new height.
        personalDiv.setLayoutParams(params);

        // Each id must exist in fragment_personal_layout, or findViewById returns null and the
        // loop throws. The avatar, nickname and 我的主页 row share one case in onClick.
        int[] ids = {R.id.iv_user_icon, R.id.tv_username, R.id.tv_attention, R.id.tv_fans,
                R.id.tv_order, R.id.tv_coupon, R.id.tv_money, R.id.tv_address,
                R.id.tv_home_page, R.id.tv_diary, R.id.tv_collect, R.id.ll_notify, R.id.tv_chat,
                R.id.tv_edit_info, R.id.tv_about, R.id.tv_setting};
        for (int id : ids) {
            rootView.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With show/hide tab switching, onResume also runs for hidden tabs, so only the visible
        // one refreshes and sends a request.
        if (!isHidden()) {
            refreshUserInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching back to this tab does not call onResume, so this is the path that refreshes on
        // tab changes.
        if (!hidden) {
            refreshUserInfo();
        }
    }

    /**
     * Shows the saved user at once, then asks for the current counts. Nothing is shown or sent
     * when nobody is logged in.
     */
    private void refreshUserInfo() {
        UserBean userBean = PDFConfig.getInstance().getUserInfo();
        // Without a saved user nothing is drawn or sent; the rootView check keeps the view fields
        // from being used before createView has run.
        if (userBean == null || rootView == null) {
            return;
        }
        GlideUtils.showIcon(mContext, userBean.headImage, ivUserIcon);
        GlideUtils.showBlurImage(mContext, userBean.headImage, ivHeadBg, R.drawable.me_bg);
        tvUsername.setText(userBean.nickName);
        // Cached counts are written only when non-empty, so the layout's default text stays
        // otherwise; for example, attentionNum "12" shows "关注  12".
        if (!TextUtils.isEmpty(userBean.attentionNum)) {
            tvAttention.setText("关注  " + userBean.attentionNum);
        }
        if (!TextUtils.isEmpty(userBean.fansNum)) {
            tvFans.setText("粉丝  " + userBean.fansNum);
        }
        // The answer arrives later in onResponsed, and its counts replace the cached ones just
        // shown.
        PersonalLogic.getInstance().getFansNum(this, userBean.userId);
    }

    @Override
    protected void onResponsed(GoRequest req) {
        if (req.getApi() == ApiType.ATTENTION_FANSNUM) {//获取关注数、粉丝数
            FansnumResult fansnumResult = (FansnumResult) req.getData();
            // Without a fans block, the cached counts and the current badge state are left as they
            // are.
            if (fansnumResult.fans == null) {
                return;
            }
            tvAttention.setText("关注  " + fansnumResult.fans.attentionNum);
            tvFans.setText("粉丝  " + fansnumResult.fans.fansNum);
            // newNotify is the count of unread notifications; "0" or none hides the badge.
            String newNotify = fansnumResult.fans.newNotify;
            // Example: newNotify "3" shows a badge reading "3", while "" or "0" hides it.
            if (TextUtils.isEmpty(newNotify) || "0".equals(newNotify)) {
                tvNotifyNum.setVisibility(View.GONE);
            } else {
                tvNotifyNum.setText(newNotify);
                tvNotifyNum.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Read on every tap rather than kept in a field, so the id always matches the current
        // login.
        String userId = PDFConfig.getInstance().getUserId();
        switch (v.getId()) {
            // All three views open the same own home page, marked with isFromMySelf true.
            case R.id.iv_user_icon:
            case R.id.tv_username:
            case R.id.tv_home_page://我的主页
                Intent home = new Intent(mContext, ZhuyeWoActivity.class);
                home.putExtra("userId", userId);
                home.putExtra("isFromMySelf", true);
                startActivity(home);
                break;
            case R.id.tv_attention://我的关注
                Intent attention = new Intent(mContext, PersonalAttentionActivity.class);
                attention.putExtra("userId", userId);
                startActivity(attention);
                break;
            case R.id.tv_fans://我的粉丝
                Intent fans = new Intent(mContext, FansActivity.class);
                fans.putExtra("userId", userId);
                startActivity(fans);
                break;
            // The remaining rows open their screens without extras.
            case R.id.tv_order:
                startAct(OrderListActivity.class);
                break;
            case R.id.tv_coupon:
                startAct(DiscountCouponActivity2.class);
                break;
            case R.id.tv_money:
                startAct(MyMoneyActivity.class);
                break;
            case R.id.tv_address:
                startAct(PersonalAddressActivity.class);
                break;
            case R.id.tv_diary://我的美颜记
                startAct(UpdateDiaryActivity.class);
                break;
            case R.id.tv_collect:
                startAct(PersonalCollectActivity.class);
                break;
            case R.id.ll_notify:
                startAct(NotifyMessageActivity.class);
                break;
            case R.id.tv_chat:
                startAct(ConversationListActivity.class);
                break;
            case R.id.tv_edit_info:
                startAct(PersonalEditInfoActivity.class);
                break;
            case R.id.tv_about:
                startAct(AboutActivity.class);
                break;
            case R.id.tv_setting:
                startAct(PersonalSettingActivity.class);
                break;
        }
    }
}
