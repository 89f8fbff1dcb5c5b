/*
 * Lets the signed-in user edit nickname, gender, phone and avatar, then passes the changes to
 * PersonalLogic.modifyInfo. initView fills the form from the UserBean held by PDFConfig, and
 * onClick handles back, avatar picking, phone change and save. A new avatar arrives as a string
 * list through EventBus, and a new phone number arrives through onActivityResult. The save outcome
 * comes back through onResponsed, which caches the returned user and closes the screen on success.
 * The EventBus registration in OnActCreate is paired with unregistration in onDestroy.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.multiImageSelect.MultiImageSelectorActivity;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.personal.model.LoginResult;
import com.valrania.yxmclient.action.personal.model.UserBean;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.AlertView;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.CropCircleTransformation;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类 描 述：个人信息编辑
 */
public class PersonalEditInfoActivity extends BaseAppCompatActivity {
    @Bind(R.id.tv_title) TextView tvTitle;
    
    @Bind(R.id.iv_personal_icon) ImageView ivPersonalIcon;
    @Bind(R.id.et_personal_name) EditText etPersonalName;
    @Bind(R.id.rb_male) RadioButton rbMale;
    @Bind(R.id.rb_female) RadioButton rbFemale;
    @Bind(R.id.tv_personal_phone) TextView tvPersonalPhone;
    @Bind(R.id.rg_sex) RadioGroup rg_sex;
    

    /**
     * Gender code sent on save: "1" when male is checked, "0" otherwise. This matches how initView
     * reads userInfo.gender.
     */
    private String sex;
    /**
     * Request parameters, reused across saves and cleared before each one.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * Avatar reference. It starts as the cached headImage, and onEventMainThread replaces it with
     * a picked path; only a non-empty value not starting with http is passed on save.
     */
    private String headImage;
    private AlertView photoView;


    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Registration has to happen before an image is picked, so that onEventMainThread can
        // receive the chosen path.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_info;
    }

    /**
     * Success requires both the response body and its data field. The returned UserBean then
     * replaces the cached one in PDFConfig before the screen closes. Any other outcome keeps the
     * screen open and shows a network-failure toast.
     */
    @Override
    protected void onResponsed(GoRequest req) {
        LoginResult data = (LoginResult) req.getData();
        if (data != null && data.data != null) {
            PDFConfig.getInstance().setUserInfo(data.data);
            ToastUtil.show("修改信息成功");
            finish();
        } else {
            ToastUtil.show("网络连接失败,请稍后重试");
        }
    }

    /**
     * With no cached user, the form stays blank and headImage stays null. A gender of "1" checks
     * male; any other value, null included, checks female. The phone is shown only when
     * CommonUtils.isPhoneNum accepts it, and is otherwise an empty string.
     */
    private void initView() {
        tvTitle.setText("我的资料");

        UserBean userInfo = PDFConfig.getInstance().getUserInfo();
        if (userInfo != null) {
            GlideUtils.showIcon(this, userInfo.headImage, ivPersonalIcon);
            etPersonalName.setText(userInfo.nickName);
            if ("1".equals(userInfo.gender)) {
                rbMale.setChecked(true);
            } else {
                rbFemale.setChecked(true);
            }
            tvPersonalPhone.setText(CommonUtils.isPhoneNum(userInfo.phoneNum) ? userInfo.phoneNum : "");
            headImage = userInfo.headImage;
        }
    }
    
    @OnClick({R.id.lay_title_left, R.id.tv_save_data,R.id.rl_edit_icon,R.id.rl_edit_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.rl_edit_icon:
                selectPhoto();
                break;
            case R.id.rl_edit_phone:
                // Users of type "0" (no phone yet) bind one, the others change theirs. 3025 is the
                // request code matched in onActivityResult.
                if ("0".equals(PDFConfig.getInstance().getUserInfo().type)) {
                    Intent intent = new Intent(this, PersonalBindPhoneActivity.class);
                    startActivityForResult(intent, 3025);
                } else {
                    startActivityForResult(new Intent(this, PersonalEditPhoneActivity.class), 3025);
                }
                break;
            case R.id.tv_save_data:
                String nickName = etPersonalName.getText().toString().trim();
                String phoneNum = tvPersonalPhone.getText().toString().trim();
                // An empty or whitespace-only nickname stops the save before any dialog or
                // request.
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtil.show("昵称不能为空");
                    break;
                }
                if (rbMale.isChecked()) {
                    sex = "1";
                } else {
                    sex = "0";
                }
                // Clearing matters because phoneNum is put only when non-empty. Without the clear,
                // a number left from an earlier save attempt would be sent again.
                map.clear();
                map.put("userId", PDFConfig.getInstance().getUserId());
                map.put("nickName", nickName);
                map.put("gender", sex);
                if (!TextUtils.isEmpty(phoneNum)) {
                    map.put("phoneNum", phoneNum);
                }
                showLoadingDialog();
                // The image argument is either a new local path or empty. A non-empty headImage
                // that does not start with http is passed as is. A cached value beginning with
                // http, or a null one, yields "", so an unchanged avatar is not resent.
                PersonalLogic.getInstance().modifyInfo(this, !TextUtils.isEmpty(headImage) && !headImage.startsWith("http") ? headImage : "", map);
                break;
            default:
                break;
        }
    }
    
    /**
     * Opens the selector for one image with the camera allowed. Nothing reads a result from this
     * start, so the avatar changes only when onEventMainThread receives a list.
     */
    private void selectPhoto() {
        Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
// 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
// 最大图片选择数量
        intent.putExtra("max_select_count", 1);
// 设置选择模式
        intent.putExtra("select_count_mode", 0);
        startActivity(intent);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 3025 updates the phone. A cancelled edit keeps the current
        // text.
        if (resultCode == RESULT_OK && requestCode == 3025){
            tvPersonalPhone.setText(data.getStringExtra("phone"));
        }
    }
    
    /**
     * Takes the first entry as the new avatar and shows it cropped to a circle, with comm_female
     * as the placeholder. It also keeps the entry in headImage for the next save. The list must
     * hold at least one entry.
     */
    @Subscribe
    public void onEventMainThread(ArrayList<String> strings) {
        Glide.with(mContext).load(strings.get(0)).crossFade().placeholder(R.drawable.comm_female)
                .bitmapTransform(new CropCircleTransformation(mContext)).into(ivPersonalIcon);
        headImage = strings.get(0);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering releases EventBus's reference to this activity, so no further events are
        // delivered to the destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
