/*
 * Shows an order confirmation screen for one product variant and submits the order. initView reads
 * the chosen products, variant, count and delivery address from the launching Intent. It adds one
 * row per product, computes the total as the variant's price times the count, and pre-fills the
 * phone. Submit validates the phone, shows a loading dialog and calls
 * ShoppingLogic.submitCosOrder. The reply arrives in onResponsed, which opens the order list when
 * the amount is zero and the payment screen otherwise; onResponsedError shows a toast.
 */
package com.valrania.yxmclient.action.shopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.activity.OrderListActivity;
import com.valrania.yxmclient.action.personal.activity.PayCosOrderActivity;
import com.valrania.yxmclient.action.personal.model.AddressListResult;
import com.valrania.yxmclient.action.shopping.logic.ShoppingLogic;
import com.valrania.yxmclient.action.shopping.model.CosmeticDetailResult;
import com.valrania.yxmclient.action.shopping.model.CouponBean;
import com.valrania.yxmclient.action.shopping.model.MakeOrderResult;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.util.ArrayList;

public class MakeCosOrderActivity extends BaseAppCompatActivity implements CompoundButton.OnCheckedChangeListener {


    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.order_totle_money)
    TextView orderTotleMoney;
    @Bind(R.id.order_phone)
    EditText orderPhone;
    @Bind(R.id.project_container)
    LinearLayout project_container;

    @Bind(R.id.submit_order)
    TextView submit_order;

    @Bind(R.id.goods_setmoney)
    TextView goodsSetmoney;
    @Bind(R.id.balance_ded)
    TextView balanceDed;

    private CouponBean couponBean;
    /**
     * The chosen variant; its price, skuName and id drive both the rows shown and the order that
     * is submitted.
     */
    private CosmeticDetailResult.CosChildBean chelectChildBean;
    private String cosDetailsId;
    private double projectTotalMoney;

    private double originalprice; // 原价
    private double totalBalance; // 账户余额

    /**
     * The amount sent to the server; after the order is created it also decides whether a payment
     * screen is needed.
     */
    private double lastSetMoney; // 最后实际支付
    private double lastPayMoney;

    private ArrayList<CosmeticDetailResult.CosEntity> selectProject;
    private String address;
    private String areasId;
    private String consignee;
    private int goodsCount;

    private AddressListResult.AddressBean addressBean;

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Binding must come first, because initView writes to the bound views and would hit null
        // fields otherwise.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("提交订单");

        // The launching Intent must carry addressBean and selectChild, since both are read below
        // without a null check; goodsCount defaults to 1 when absent.
        selectProject = (ArrayList<CosmeticDetailResult.CosEntity>) getIntent().getSerializableExtra("selectProject");
        chelectChildBean = (CosmeticDetailResult.CosChildBean) getIntent().getSerializableExtra("selectChild");
        goodsCount = getIntent().getIntExtra("goodsCount", 1);
        addressBean = (AddressListResult.AddressBean) getIntent().getSerializableExtra("addressBean");
        address = addressBean.address;
        areasId = addressBean.areasId;
        // Without this default, the later areasId + "" would send the text "null".
        if(areasId == null){
            areasId ="0";
        }
        consignee = addressBean.consignee;
        cosDetailsId = chelectChildBean.id;


        // Every selected product gets its own row, yet all rows show the same variant price, name
        // and count.
        if (selectProject != null && selectProject.size() > 0) {

            for (CosmeticDetailResult.CosEntity goodsBean : selectProject) {
                View projectItem = View.inflate(mContext, R.layout.project_item, null);
                ((TextView) projectItem.findViewById(R.id.order_name)).setText("【" + goodsBean.cName + "】" + goodsBean.intro);
                ((TextView) projectItem.findViewById(R.id.order_pay_money)).setText("颜小美价：¥" + chelectChildBean.price+"    数量：x"+goodsCount);

                ((TextView) projectItem.findViewById(R.id.order_select)).setText("已选择：" + chelectChildBean.skuName);

                GlideUtils.showCommImage(this, goodsBean.proImage, (ImageView) projectItem.findViewById(R.id.order_icon));
                project_container.addView(projectItem);
            }
        }
        // Parsing the formatted string back keeps later amounts equal to the displayed value; a
        // null or non-numeric price throws here.
        projectTotalMoney = Double.parseDouble(CommonUtils.decimalFormat(Double.parseDouble(chelectChildBean.price) * goodsCount));

        lastSetMoney = projectTotalMoney;

        originalprice = Double.parseDouble(CommonUtils.decimalFormat(Double.parseDouble(chelectChildBean.price) * goodsCount));
        //初始值设为0。

        lastPayMoney = 0;
        orderTotleMoney.setText(CommonUtils.subDecimal("¥" + CommonUtils.decimalFormat(originalprice)));

        goodsSetmoney.setText(CommonUtils.subDecimal("¥" + CommonUtils.decimalFormat(projectTotalMoney)));


        // The phone field is pre-filled only when the stored user phone passes isPhoneNum;
        // otherwise it starts empty.
        orderPhone.setText(CommonUtils.isPhoneNum(PDFConfig.getInstance().getUserInfo().phoneNum) ? PDFConfig.getInstance().getUserInfo().phoneNum : "");
    }

    @Override
    protected int getLayout() {
        return R.layout.submit_cosorder_layout;
    }

    @OnClick({R.id.lay_title_left, R.id.submit_order})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.submit_order:
                // The typed number is checked before the loading dialog appears, so an invalid
                // number shows a toast and sends nothing.
                String phoneNum = orderPhone.getText().toString().trim();
                if (!CommonUtils.isPhoneNum(phoneNum)) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }

                showLoadingDialog();

                String userId = PDFConfig.getInstance().getUserId();
                String phone = addressBean.phone;

                // The typed phone and the address's phone are sent as separate values, and numbers
                // are sent as text. lastSetMoney + "" uses Java's double-to-string, so 299.7 goes
                // as "299.7" and 100.0 as "100.0"; a count of 3 goes as "3".
                ShoppingLogic.getInstance().submitCosOrder(this, PDFConfig.getInstance().getUserId(), lastSetMoney + "",
                        phoneNum, addressBean.phone,consignee,
                        areasId+"",address,cosDetailsId+"",goodsCount+""

                        );

                break;
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    @Override
    protected void onResponsed(GoRequest req) {

        if (req.getApi() == ApiType.ORDER_COSORDER) {
            MakeOrderResult makeOrderResult = (MakeOrderResult) req.getData();
            // When data is null, nothing happens here and the screen stays open.
            if (makeOrderResult.data != null) {
                ToastUtil.show("订单创建成功");

                Intent intent = new Intent();
                // A zero amount needs no payment, so it opens the order list with
                // FLAG_ACTIVITY_CLEAR_TOP, which drops activities above an existing instance. Any
                // other amount opens the payment screen with the amount, products, order number,
                // order id and type 2.
                if (lastSetMoney == 0) {
                    intent.setClass(mContext, OrderListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    intent.setClass(mContext, PayCosOrderActivity.class);
                    intent.putExtra("orderAllPay", lastSetMoney);
                    intent.putExtra("selectProject", selectProject);
                    intent.putExtra("orderId", makeOrderResult.data.orderNo);
                    intent.putExtra("orderTrueId", makeOrderResult.data.id);
                    intent.putExtra("orderType", 2);
                }
                startActivity(intent);

                // Closing after either route means pressing back on the next screen does not
                // return to this filled-in form.
                finish();

            }
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        // The base handler runs first. The toasts below apply only to ORDER_COSORDER.
        super.onResponsedError(req);


        if (req.getApi() == ApiType.ORDER_COSORDER) {
            // The server's message must match this text exactly; any other message, including
            // null, falls back to the generic toast.
            if ("您已经购买过一次，或者未取消订单".equals(req.getData().getMessage())) {
                ToastUtil.show("您已经购买过一次，或者未取消订单");
            } else {

                ToastUtil.show("该订单暂时无法提交");
            }
        }
    }


}
