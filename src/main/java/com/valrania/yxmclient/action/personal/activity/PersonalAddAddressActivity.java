/*
 * Form screen that creates a new delivery address, or edits an existing one when an AddressBean
 * arrives in the launching intent under "addressBean". The address is kept as one string: the
 * region text and the street detail joined by "~yxm~". initView splits the stored string back into
 * the two fields, and onClick joins them again. onClick checks the name, the phone and both
 * address parts, then hands the request to PersonalLogic with this activity as the callback.
 * onResponsed shows a success message, sets result 200 and closes. The region text is set only
 * from the prefill or from the city picker opened by showPop.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.logic.CityPicker;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.personal.model.AddressListResult;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.AlertView;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.ToastUtil;

public class PersonalAddAddressActivity extends BaseAppCompatActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.address_name)
    EditText addressName;
    @Bind(R.id.address_phone)
    EditText addressPhone;
    @Bind(R.id.address_desc)
    TextView addressDesc;
    @Bind(R.id.address_detail)
    EditText addressDetail;
    @Bind(R.id.add_new_address)
    TextView addAddress;
    /**
     * Non-null means edit mode. It also supplies the id and the default flag that are sent with
     * the change.
     */
    private AddressListResult.AddressBean addressBean;
    private AlertView addressAlertView;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Read before initView, which uses it to choose the title, the button text and whether to
        // prefill the fields.
        addressBean = (AddressListResult.AddressBean) getIntent().getSerializableExtra("addressBean");
        initView();
    }

    private void initView() {
        if (addressBean != null) {
            tvTitle.setText("修改收货地址");
            addAddress.setText("保存地址");
            addressName.setText(addressBean.consignee);
            addressPhone.setText(addressBean.phone);
            // A stored value "RegionA~yxm~Street 5" splits into "RegionA" here and "Street 5" for
            // the detail field on the next line.
            addressDesc.setText(TextUtils.isEmpty(addressBean.address) ? "" : addressBean.address.split("~yxm~")[0]);
            addressDetail.setText(TextUtils.isEmpty(addressBean.address) ? "" : addressBean.address.split("~yxm~")[1]);
        } else {
            tvTitle.setText("添加收货地址");
        }


    }

    @OnClick({R.id.lay_title_left, R.id.select_location, R.id.add_new_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.select_location:
                // Hides the keyboard that the detail field may have opened before the bottom popup
                // is shown.
                CommonUtils.hideSoftInput(mContext, addressDetail);
                showPop();
                break;
            case R.id.add_new_address:
                String name = addressName.getText().toString().trim();
                String phone = addressPhone.getText().toString().trim();
                String desc = addressDesc.getText().toString().trim();
                String detail = addressDetail.getText().toString().trim();
                // The checks run in order. The first one that fails shows its toast and returns,
                // so no loading dialog appears and no request is sent.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("收货人不能为空哦~");
                    return;
                }
                if (TextUtils.isEmpty(phone) || !CommonUtils.isPhoneNum(phone)) {
                    ToastUtil.show("号码不正确哦~");
                    return;
                }
                if (TextUtils.isEmpty(desc) || TextUtils.isEmpty(detail)) {
                    ToastUtil.show("地区不能为空哦~");
                    return;
                }
                // The loading dialog is shown only after every check has passed.
                showLoadingDialog();
                if (addressBean != null) {
                    // An edit keeps the address's existing default flag, while a new address is
                    // sent with "0". For example, region "RegionA" and detail "Street 5" are sent
                    // as "RegionA~yxm~Street 5".
                    PersonalLogic.getInstance().modifyAddress(this, addressBean.id, name, phone, desc + "~yxm~" + detail,addressBean.defaults);
                } else {
                    PersonalLogic.getInstance().addAddress(this, name, phone, desc + "~yxm~" + detail,"0");
                }
                break;
        }
    }

    /**
     * Result code 200 is the value that PersonalAddressActivity's onActivityResult checks before
     * it reloads its list.
     */
    @Override
    protected void onResponsed(GoRequest req) {
        if (addressBean!=null){
            ToastUtil.show("地址修改成功~");
        }else{
            ToastUtil.show("地址添加成功~");
        }
        setResult(200);
        finish();
    }

    /**
     * Builds a new popup and picker on every open, so nothing carries over between openings. Only
     * the confirm button writes the picked address into the region field. Cancel just closes the
     * popup.
     */
    private void showPop() {
        View addressView = View.inflate(mContext, R.layout.select_address_layout, null);
        addressAlertView = new AlertView( mContext,Gravity.BOTTOM, addressView);
        addressAlertView.setCancelable(true);
        final CityPicker cityPicker = new CityPicker(addressView, mContext);
        cityPicker.setOnPickerClickListener(new CityPicker.OnPickerClickListener() {
            @Override
            public void onCancelClick() {
                addressAlertView.dismiss();
            }

            @Override
            public void onSureClick() {
                addressAlertView.dismiss();
                addressDesc.setText(cityPicker.getAddress());
            }
        });
        addressAlertView.show();
    }
}
