package com.valrania.yxmclient.action.shopping.logic;

import android.app.Activity;
import android.os.Handler;

import com.valrania.yxmclient.action.shopping.dao.ShoppingRequest;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.pay.PayUtil;
import com.valrania.yxmclient.utils.Des3Encrypt;

/**
 * Has no state of its own: every method forwards to ShoppingRequest or PayUtil, and results come
 * back through the callback or handler.
 */
public class ShoppingLogic {

    private ShoppingLogic() {

    }

    private static ShoppingLogic instance;

    /**
     * Created lazily on first call, with no locking.
     */
    public static ShoppingLogic getInstance() {
        if (instance == null) {
            instance = new ShoppingLogic();
        }
        return instance;
    }

    /**
     * 获取团购商品详情
     *
     * @param callBack
     * @param userId
     * @param proId
     */
    public void getProDetail(ApiCallBack callBack, String userId, String proId) {
        ShoppingRequest.getProDetail(callBack, userId, proId);
    }

    public void getShare4Meibi(ApiCallBack callBack, String userId) {
        ShoppingRequest.getShare4Meibi(callBack, userId);
    }

    public void getCosDetail(ApiCallBack callBack, String userId, String cosId) {
        ShoppingRequest.getCosDetail(callBack, userId, cosId);
    }

    /**
     * @param callBack
     * @param userId           用户ID
     * @param orderPrice       订单金额
     * @param phoneNo          预留手机号码
     * @param couponId         优惠券id
     * @param goodsDetailsId   商品分类id
     * @param childPrice       单价
     * @param childSetPrice    套装价格
     * @param balance          美币
     * @param sortCount        商品分类数量统计
     */
    public void submitOrder(ApiCallBack callBack, String userId, String orderPrice, String phoneNo,
                            String couponId,
                            String goodsDetailsId,
                            String childPrice,
                            String childSetPrice,
                            String balance,
                            String        sortCount) {
        // Arguments are positional and all strings, so keep this order identical to
        // ShoppingRequest.submitOrder; prices and counts are not parsed here.
        ShoppingRequest.submitOrder(callBack, userId, orderPrice, phoneNo, couponId, goodsDetailsId, childPrice, childSetPrice, balance, sortCount);
    }

    /**
     * 美妆提交订单
     *
     * @param callBack
     * @param userId          用户id
     * @param orderPrice      订单金额
     * @param phoneNo         预留手机号码
     * @param takerPhoneNo    商品收件人的手机号码
     * @param takerName       商品收件人的名字
     * @param areaId          收件地址的id
     * @param detailsAddress  商品详细地址
     * @param goodsDetailId   商品详情PID
     * @param sortCount       商品分类数量统计
     */
    public void submitCosOrder(ApiCallBack callBack, String userId, String orderPrice, String phoneNo, String takerPhoneNo, String takerName, String areaId, String detailsAddress, String goodsDetailId, String sortCount) {
        ShoppingRequest.submitCosOrder(callBack, userId, orderPrice, phoneNo, takerPhoneNo, takerName, areaId, detailsAddress, goodsDetailId, sortCount);
    }

    /**
     * 查询可使用的优惠券
     *
     * @param callBack
     * @param userId
     * @param originalPrice
     */
    public void getUsefulCoupon(ApiCallBack callBack, String userId, String originalPrice) {
        ShoppingRequest.getUsefulCoupon(callBack, userId, originalPrice);
    }

    /**
     * @param callback
     * @param proId    商品id
     * @param skuId    归类查询最低价格id
     */
    public void getLowestpay(ApiCallBack callback, String proId, String skuId) {
        ShoppingRequest.getLowestpay(callback, proId, skuId);
    }


    /**
     * 支付宝支付
     *
     * @param mContext
     * @param orderId    订单ID
     * @param totalMoney 支付金额
     * @param title      描述
     * @param handler    接受回调
     */
    public void payByZFB(Activity mContext, String orderId, String totalMoney, String title, Handler handler) {
        // Both Alipay variants pass the same fixed server address; only the PayUtil entry point
        // differs.
        PayUtil.payForZFB(mContext, orderId, totalMoney, title, "https://app.shop.example/alipayf",handler);
    }
    public void payByZFBnew(Activity mContext, String orderId, String totalMoney, String title, Handler handler) {
        PayUtil.payForZFBnew(mContext, orderId, totalMoney, title, "https://app.shop.example/alipayf",handler);
    }

    /**
     * 微信支付
     * @param mContext
     * @param orderId
     * @param orderprice
     * @param desc
     */
    public void payByWX(Activity mContext, String orderId, String orderprice, String desc) {
        // Unlike the Alipay calls, the server address comes before the order values here.
        PayUtil.payForWX(mContext, "https://app.shop.example/WxpayAPI/unit/appapi.php", orderId, orderprice, desc);
    }

    /**
     * 获取活动列表
     * @param callBack
     * @param page 页码
     */
    public void getActiveList(ApiCallBack callBack, String page) {
        ShoppingRequest.getActiveList(callBack, page);
    }

    /**
     * 获取商品列表
     * @param callBack
     * @param typeId 分类ID
     * @param areaId 城市ID
     * @param order 序号 排序规则
     * @param page  页码
     */
    public void getGoodsList(ApiCallBack callBack, String typeId, String areaId, String order, String page) {
        ShoppingRequest.getGoodsList(callBack, typeId, areaId, order, page);
    }

    /**
     * 美币余额支付
     * @param callBack
     * @param usdd 用户id
     * @param psdr 密码
     * @param osdr 订单id
     * @param thirdToken 第三方支付令牌
     */
    public void payByBalance(ApiCallBack callBack, String usdd, String psdr, String osdr,String thirdToken) {
        ShoppingRequest.payByBalance(callBack, usdd, psdr, osdr,thirdToken);
    }

    /**
     * 收藏
     *
     * @param callBack
     * @param userId
     * @param type     1.项目 2.医院 3.活动 4.医生
     * @param objectId
     */
    public void addCollect(ApiCallBack callBack, String userId, String type, String objectId) {
        // type is a string code, and the doc lists 1 to 4; the value is forwarded without checks.
        ShoppingRequest.addCollect(callBack, userId, type, objectId);
    }

    /**
     * 取消收藏
     *
     * @param callBack
     * @param userId
     * @param type
     * @param objectId
     */
    public void cancelCollect(ApiCallBack callBack, String userId, String type, String objectId) {
        ShoppingRequest.cancelCollect(callBack, userId, type, objectId);
    }

    /**
     *  单个活动
     * @param callBack
     * @param id
     * @param page
     */
    public void promotionActive(ApiCallBack callBack, String id,String areaid,String typeid,String order,String page) {
        // All filters are strings and are forwarded unchanged, including page.
        ShoppingRequest.promotionActive(callBack, id,areaid,typeid,order,page);
    }

    /**
     * 查询每个活动的限购次数
     * @param callBack
     * @param userId
     * @param goodsDetailsId  商品详情的列表ID
     */
    public void limitBuyCount(ApiCallBack callBack,String userId,String goodsDetailsId,String orderType){
        ShoppingRequest.limitBuyCount(callBack,userId,goodsDetailsId,orderType);
    }

    /**
     *服务器调用阿里
     * @param callBack
     */
    public void signAlipayByServer(ApiCallBack callBack,String orderId){
        // If encoding throws, the exception is only printed, no request is sent, and callBack is
        // never called.
        try {
            // Only the Des3Encrypt form of the order id is sent; the plain value is replaced
            // before the request.
            orderId = Des3Encrypt.encode(orderId);
            ShoppingRequest.signAlipayByServer(callBack,orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
