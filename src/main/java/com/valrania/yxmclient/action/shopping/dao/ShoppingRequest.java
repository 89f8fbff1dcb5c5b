/*
 * Static helpers that each build a RequestParams map from their string arguments. Each hands that
 * map, with an ApiType endpoint and the caller's callback, to RequestFactory.execApi, and results
 * reach the caller only through the callback. The calls cover product and cosmetic details, order
 * submission, coupons, activity and goods lists, balance payment, favorites and server-side order
 * signing. No state is shared between calls, and arguments are forwarded without validation.
 */
package com.valrania.yxmclient.action.shopping.dao;

import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.RequestFactory;
import com.valrania.yxmclient.okhttp.RequestParams;
import com.valrania.yxmclient.utils.Des3Encrypt;

public class ShoppingRequest {

    public static void getProDetail(ApiCallBack callBack, String userId, String proId){
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("proId", proId);

        RequestFactory.execApi (ApiType.GOODS_DETA, params, callBack);
    }

    /**
     * The user id is sent encrypted by Des3Encrypt under the key usdd, together with a fixed
     * token.
     */
    public static void getShare4Meibi(ApiCallBack callBack, String userId){
        RequestParams params = new RequestParams();
            // If encoding throws, execApi is skipped and the exception is dropped, so the callback
            // receives nothing.
            try {
                params.put("usdd", Des3Encrypt.encode(userId));
                params.put("token","YOUR_SHARE_TOKEN");
                RequestFactory.execApi(ApiType.GOODSSHARE4MEIBI, params, callBack);
            }catch (Exception e){

            }

    }

    public static void getCosDetail(ApiCallBack callBack, String userId, String cosId){
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("cosId", cosId);

        RequestFactory.execApi (ApiType.Cosmetic_DETA, params, callBack);
    }


    /**
     * @param callBack
     * @param userId          用户id
     * @param orderPrice      订单价格
     * @param phoneNo         手机号
     * @param couponId        优惠券id
     * @param goodsDetailsId  商品细则id
     * @param childPrice
     * @param childSetPrice
     * @param balance         余额
     * @param number          数量
     */
    public static void submitOrder(ApiCallBack callBack, String userId, String orderPrice, String phoneNo,
                                   String couponId, String goodsDetailsId, String childPrice, String childSetPrice,
                                   String balance, String number) {
        // Prices, balance and quantity are forwarded as strings exactly as the caller formatted
        // them; no totals are computed or checked here.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("orderPrice", orderPrice);
        params.put("phoneNo", phoneNo);
        params.put("couponId", couponId);
        params.put("balance", balance);
        params.put("number", number);
        params.put("childPrice", childPrice);
        params.put("childSetPrice", childSetPrice);
        params.put("goodsDetailsId", goodsDetailsId);

        RequestFactory.execApi(ApiType.ORDER_NEWORDER, params, callBack);
    }

    public static void submitCosOrder(ApiCallBack callBack, String userId, String orderPrice, String phoneNo,
                                      String receiverPhone, String consignee, String areasId, String address, String cosDetailsId, String number) {
        // Cosmetic orders send delivery details (receiver phone, consignee, area id, address) in
        // place of the coupon, balance and child price fields used by submitOrder.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("orderPrice", orderPrice);
        params.put("phoneNo", phoneNo);
        params.put("receiverPhone", receiverPhone);
        params.put("consignee", consignee);
        params.put("areasId", areasId);
        params.put("address", address);
        params.put("number", number);
        params.put("cosDetailsId", cosDetailsId);

        RequestFactory.execApi(ApiType.ORDER_COSORDER, params, callBack);
    }

    public static void getUsefulCoupon(ApiCallBack callBack, String userId, String originalPrice) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("originalPrice", originalPrice);

        RequestFactory.execApi(ApiType.COUPON_USEFUL, params, callBack);
    }

    public static void getLowestpay(ApiCallBack callBack, String proId, String skuId) {
        RequestParams params = new RequestParams();
        params.put("proId", proId);
        params.put("skuId", skuId);

        RequestFactory.execApi(ApiType.LOWESTPAY_FEE, params, callBack);
    }

    /**
     * page is a string, so callers format the page number themselves.
     */
    public static void getActiveList(ApiCallBack callBack, String page) {
        RequestParams params = new RequestParams();
        params.put("page", page);

        RequestFactory.execApi(ApiType.ACTIVITYS_LIST, params, callBack);
    }

    /**
     *  按分类获取商品列表
     */
    public static void getGoodsList(ApiCallBack callBack, String typeId,
                                    String areaId, String orderby, String page) {
        // typeId is the category named in the comment above; areaId, orderby and page are passed
        // on unchanged.
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("typeId", typeId);
        params.put("areaId", areaId);
        params.put("orderby", orderby);

        RequestFactory.execApi(ApiType.HOMEPAGE_MBUYBYTYPE, params, callBack);
    }
    /**
     * 余额支付
     */
    public static void payByBalance(ApiCallBack callBack, String usdd, String psdr, String osdr, String thirdToken) {
        // The keys usdd, psdr and osdr are sent as received. Unlike in getShare4Meibi, usdd is not
        // encrypted here, so callers must supply it in the form the endpoint expects.
        RequestParams params = new RequestParams();
        params.put("usdd", usdd);
        params.put("psdr", psdr);
        params.put("osdr", osdr);
        params.put("thirdToken", thirdToken);

        RequestFactory.execApi(ApiType.APPUSER_BALANCEPAY, params, callBack);
    }

    /**
     * @param userId        用户id
     * @param type          收藏类型
     * @param objectId      收藏对象的id
     */
    public static void addCollect(ApiCallBack callBack, String userId, String type, String objectId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("objectId", objectId);
        params.put("type", type);

        RequestFactory.execApi(ApiType.COLLECT_ADD, params, callBack);
    }
    /**
     * @param userId        用户id
     * @param type          收藏类型
     * @param objectId      收藏对象的id
     */
    public static void cancelCollect(ApiCallBack callBack, String userId, String type, String objectId) {
        // This sends the same three parameters as addCollect and differs only in the endpoint.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("objectId", objectId);
        params.put("type", type);

        RequestFactory.execApi(ApiType.COLLECT_CANCEL, params, callBack);
    }

    /**
     * The keys areaid and typeid are lower case here, unlike areaId and typeId in getGoodsList, so
     * the two must not be swapped.
     */
    public static void promotionActive(ApiCallBack callBack, String id, String areaid, String typeid, String order, String page) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("areaid", areaid);
        params.put("typeid", typeid);
        params.put("order", order);
        params.put("page", page);

        RequestFactory.execApi(ApiType.NOTIFY_ACTIVITYS, params, callBack);
    }

    /**
     * This uses the same goodsDetailsId key as submitOrder, plus an orderType string.
     */
    public static void limitBuyCount(ApiCallBack callBack, String userId, String goodsDetailsId, String orderType) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("goodsDetailsId", goodsDetailsId);
        params.put("orderType",orderType);
        RequestFactory.execApi(ApiType.ORDER_LIMITBUYNUM, params, callBack);
    }

    /**
     * 服务端签名
     *
     * @param orderId 订单号
     */
    public static void signAlipayByServer(ApiCallBack callBack, String orderId) {
        // Signing happens on the server: only the order id and a fixed token are sent, and the
        // signed result comes back through the callback.
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        params.put("token", "YOUR_ALIPAY_SIGN_TOKEN");
        RequestFactory.execApi(ApiType.ORDER_ALIPAYENCODE, params, callBack);
    }
}
