/*
 * Screen where the user rates a finished order on three star bars and submits the scores. On
 * create it binds the views, attaches rating listeners and requests the order detail using the
 * "orderId" intent extra. The base class then calls onResponsed, which fills the order card. Each
 * star listener keeps an integer score in a field. Submitting is refused while any score is 0.
 * Otherwise the three scores are sent, and a successful reply opens the diary screen and closes
 * this one.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.personal.model.DoctorBean;
import com.valrania.yxmclient.action.personal.model.OrderDetailResult;
import com.valrania.yxmclient.action.personal.model.OrderResult;
import com.valrania.yxmclient.action.piyouhui.activity.UpdateDiaryActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.SimpleRatingBar;

public class PingjiaActivity extends BaseAppCompatActivity {
    @Bind({R.id.star_anquan})
    SimpleRatingBar starAnquan;
    @Bind({R.id.star_pingjia})
    SimpleRatingBar starPingjia;
    @Bind({R.id.star_jichu})
    SimpleRatingBar starJichu;
    @Bind({R.id.tv_create_pingjia})
    TextView pingJia;
    @Bind({R.id.lay_title_left})
    RelativeLayout back;

    @Bind(R.id.order_icon)
    ImageView orderIcon;
    @Bind(R.id.order_name)
    TextView orderName;
    @Bind(R.id.order_select)
    TextView orderSelect;
    @Bind(R.id.order_pay_money)
    TextView orderPayMoney;
    @Bind(R.id.order_id)
    TextView orderNum;
    @Bind(R.id.order_status)
    TextView orderStatus;
    @Bind(R.id.order_pay_all)
    TextView orderPayAll;
    @Bind(R.id.order_title)
    TextView orderTitle;
    @Bind(R.id.order_phone)
    TextView orderPhone;
    @Bind(R.id.order_date)
    TextView orderDate;
    @Bind(R.id.order_pre_price)
    TextView orderPrePrice;
    @Bind(R.id.order_hos_pay)
    TextView orderHosPay;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set from the intent in getOrderDetail. The later rating request reuses it, so the detail
     * request must run first.
     */
    private String orderId;

    /**
     * Order and doctor data from the last detail response. They stay null if that response carried
     * no result.
     */
    private OrderResult.OrderBean bean;
    private DoctorBean doctorBean;

    private String userId;

    /**
     * Integer star scores written by the listeners in initStarViews. 0 means not rated yet and
     * blocks submission.
     */
    private int secretStar;
    private int serviceStar;
    private int infraStar;

    public PingjiaActivity(){
        // Read once when the activity is constructed. The value is later sent with the rating
        // request.
        userId = PDFConfig.getInstance().getUserId();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pingjia;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Must run before initStarViews and before any response arrives, because both touch the
        // bound fields.
        ButterKnife.bind(this);

        initStarViews();
        getOrderDetail();
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // The ratings are checked in setPingfen before sending; any rating still at 0 (never
        // touched) shows the prompt and leaves the screen open.
        if(req.getApi() == ApiType.ORDER_PINGFEN){
            if(secretStar==0||serviceStar==0||infraStar==0){
                ToastUtil.show("亲，请对所有评价项进行评分！");
            }else {
                // Success path: open the diary screen, confirm, then close this screen so the user
                // cannot rate the same order again from here.
                startAct(UpdateDiaryActivity.class);
                ToastUtil.show("评价成功");
                finish();
            }
        }

        if(req.getApi() == ApiType.ORDER_DETAILSNEW){
            OrderDetailResult result = (OrderDetailResult)req.getData();
            // A null result leaves the card showing its layout defaults.
            if(result != null){
                bean = result.order;
                doctorBean = result.doctor;

                initViews(bean);
            }
        }
    }


    /**
     * Fills the order card from the fetched bean using fixed label prefixes. The status is always
     * shown as consumed, because this screen is only for rating.
     */
    private void initViews(OrderResult.OrderBean bean) {
        tvTitle.setText("评价订单");
        GlideUtils.showCommImage(this, bean.proImage, orderIcon);
        orderName.setText("【" + bean.proName + "】" + bean.proIntro);
        orderSelect.setText("已选择：" + bean.childname);
        orderPayMoney.setText("预付款：¥" + bean.setPrice);
        orderPayMoney.setTextColor(getResources().getColor(R.color.pinke_bg));
        orderNum.setText(bean.orderNum);
        orderTitle.setText("订单包含：" + bean.childname);
        orderPhone.setText("购买手机号：" + bean.phoneNum);
        orderDate.setText("付款时间：" + bean.payTime);
        orderPrePrice.setText(bean.orderPrice + "元");
        orderHosPay.setText("到院支付：" + bean.lastPayMoney + "元");
        // The total is the sum of the two amounts parsed as integers. For example, lastPayMoney
        // "300" and orderPrice "200" display "¥500".
        orderPayAll.setText("¥" + (CommonUtils.parseInt(bean.lastPayMoney) + CommonUtils.parseInt(bean.orderPrice)));
        orderStatus.setText("已消费");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_create_pingjia, R.id.lay_title_left})
    public void onClick(View view){
        // One handler serves both the submit button and the back area, told apart by the clicked
        // view's id.
        switch (view.getId()){
            case R.id.tv_create_pingjia:
                setPingfen();
                break;
            case R.id.lay_title_left:
                finish();
                break;
        }
    }

    public void setPingfen(){
        // Any score still 0 stops submission before the loading dialog or request. For example,
        // scores 4, 5, 0 only show the prompt.
        if(secretStar==0||serviceStar==0||infraStar==0){
            ToastUtil.show("亲，请对所有评价项进行评分！");
            return;
        }
        showLoadingDialog();
        // Scores go out as decimal strings; a score of 4 is sent as "4". The reply arrives in
        // onResponsed or onResponsedError.
        PersonalLogic.getInstance().setPingjia(this, userId , orderId, secretStar + "", serviceStar + "", infraStar + ""  );
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        super.onResponsedError(req);
        // Only a failed rating request shows this message. Other request failures are left to the
        // base class.
        if(req.getApi() == ApiType.ORDER_PINGFEN){
            ToastUtil.show("评价失败");
        }
    }

    private void getOrderDetail(){
        // The caller passes the order id as the "orderId" extra. The detail request uses a fresh
        // user-id read, not the field set in the constructor.
        orderId = getIntent().getStringExtra("orderId");
        PersonalLogic.getInstance().orderDetail(this, PDFConfig.getInstance().getUserId(), orderId);
    }

    private void initStarViews(){
        starAnquan.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // The cast truncates toward zero. A rating of 3.5 stores 3, and any rating below 1
                // stores 0, which counts as not rated.
                secretStar = (int)rating;
            }
        });

        starPingjia.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                serviceStar = (int)rating;
            }
        });

        starJichu.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                infraStar = (int)rating;
            }
        });
    }
}
