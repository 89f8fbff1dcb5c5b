package com.valrania.yxmclient.action.freeActivity.dao;

import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.RequestFactory;
import com.valrania.yxmclient.okhttp.RequestParams;
import com.valrania.yxmclient.utils.PDFConfig;

/**
 * Static helpers that each fill a RequestParams and hand it to RequestFactory.execApi with a fixed
 * ApiType; the results arrive only through apiCallBack.
 */
public class FreeGoodsRequest {

    /**
     * 获取详情页面信息
     *
     * @param apiCallBack
     * @param proId       isCosmetic==1时传化妆品的id，反之活动的id
     * @param page
     * @param isCosmetic  1为商城的请求  2为详情的请求
     */
    public static void getFreeAct(ApiCallBack apiCallBack, String proId, String page, int isCosmetic) {
        RequestParams params = new RequestParams();
        // The user id comes from PDFConfig here rather than from a parameter, so the request
        // always goes out as the currently stored user.
        params.put("userId", PDFConfig.getInstance().getUserId());
        params.put("proId", proId);
        params.put("page", page);
        // Only 2 selects the detail API; 1 and every other value fall through to FREE_COSMETIC.
        if (isCosmetic == 2) {
            RequestFactory.execApi(ApiType.FREE_ACTDETAIL, params, apiCallBack);
        } else {
            RequestFactory.execApi(ApiType.FREE_COSMETIC, params, apiCallBack);
        }
    }

    /**
     * @param apiCallBack
     * @param userId
     * @param isCosmetic  1活动   2化妆品
     * @param goodsId     活动ID  化妆品ID
     * @param commentContent 评论内容
     */
    public static void addGoodsComment(ApiCallBack apiCallBack, String userId, String isCosmetic, String goodsId, String commentContent) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);  //当前用户的id(自己的)
        // The string is sent as given under "type", with no check that it is 1 or 2.
        params.put("type", isCosmetic);  //1活动   2化妆品
        params.put("objectId", goodsId);   //当前评论的activityId或者cosmeticId
        params.put("commentContent", commentContent);  //评论内容
        RequestFactory.execApi(ApiType.FREEACT_ADDCOMMENT, params, apiCallBack);
    }

    /**
     * 对于单个评论的回复
     *
     * @param apiCallBack
     * @param userId
     * @param commentId
     * @param content
     */
    public static void addGoodsWriteBack(ApiCallBack apiCallBack, String userId,
                                         String commentId, String content, String receiveUserId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId); //当前用户的id(自己的)
        params.put("commentId", commentId);
        params.put("content", content);
        // The server key is "receiverId", not the parameter name receiveUserId.
        params.put("receiverId", receiveUserId);  //被回复者的Id

        RequestFactory.execApi(ApiType.FREEACT_WRITEBACK, params, apiCallBack);
    }

    /**
     * 活动中删除评论
     *
     * @param apiCallBack
     * @param userId
     * @param commentId
     */
    public static void freeCommentDelete(ApiCallBack apiCallBack, String userId,
                                         String commentId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);   //当前用户的ID  (登陆人)
        params.put("commentId", commentId);
        RequestFactory.execApi(ApiType.FREEACT_DELCOMMENT, params, apiCallBack);
    }

    /**
     * 活动中删除回复(指定删除)
     *
     * @param apiCallBack
     * @param userId
     * @param writeBackId
     */
    public static void deleteFreeWriteBack(ApiCallBack apiCallBack, String userId,
                                           String writeBackId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);   //当前用户的ID  (登陆人)
        // The key is spelled "writebackId" with a lower-case b; it must match what the server
        // expects.
        params.put("writebackId", writeBackId);  //回复的ID
        RequestFactory.execApi(ApiType.FREEACT_DELWRITEBACK, params, apiCallBack);
    }

    /**
     * 点赞服务
     *
     * @param apiCallBack
     * @param userId
     * @param commentId
     */
    public static void freeActSupport(ApiCallBack apiCallBack, String userId,
                                      String commentId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);    //当前用户的ID
        params.put("commentId", commentId); //评论的ID
        RequestFactory.execApi(ApiType.FREEACT_SUPPORT, params, apiCallBack);
    }

    /**
     * 创建订单
     *
     * @param apiCallBack
     * @param userId
     * @param goodsId
     * @param phoneNo
     */
    public static void createOrder(ApiCallBack apiCallBack, String userId,
                                   String goodsId, String phoneNo) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("goodsId", goodsId);
        params.put("phoneNo", phoneNo);

        RequestFactory.execApi(ApiType.GOOODS_ORDER, params, apiCallBack);
    }

    /**
     * @param apiCallBack
     * @param consignee
     * @param phoneNo
     * @param address
     * @param cosmeticId  化妆品的ID
     */
    public static void createCosOrder(ApiCallBack apiCallBack, String consignee,
                                      String phoneNo, String address, String cosmeticId) {
        RequestParams params = new RequestParams();
        // As in getFreeAct, the user id is read from PDFConfig instead of being passed in.
        params.put("userId", PDFConfig.getInstance().getUserId());
        params.put("consignee", consignee);
        params.put("phoneNo", phoneNo);
        params.put("address", address);
        params.put("cosmeticId", cosmeticId);
        RequestFactory.execApi(ApiType.FREEACT_SECKILLCOS, params, apiCallBack);
    }

    /**
     * 获取中奖名单
     *
     * @param apiCallBack
     * @param userId      当前用户
     * @param typeMold    0查询所有中奖名单  1省名单   2市名单  3区名单
     * @param objectId    对应的活动的ID
     * @param page        页数
     */
    public static void getAllWinners(ApiCallBack apiCallBack, String typeMold, String userId, String objectId, String page) {
        // Argument order is typeMold, then userId, which differs from the order in the javadoc;
        // callers must pass them positionally in that order.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("type", typeMold);  //0查询所有中奖名单  1省名单   2市名单  3区名单
        params.put("objectId", objectId);
        params.put("page", page);
        RequestFactory.execApi(ApiType.GETALL_WINNERORDER, params, apiCallBack);

    }
}
