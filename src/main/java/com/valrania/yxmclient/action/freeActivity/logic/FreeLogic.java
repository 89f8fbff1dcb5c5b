package com.valrania.yxmclient.action.freeActivity.logic;

import com.valrania.yxmclient.action.freeActivity.dao.FreeGoodsRequest;
import com.valrania.yxmclient.okhttp.ApiCallBack;

public class FreeLogic {
    private static FreeLogic instance;

    private FreeLogic() {
    }

    public static FreeLogic getInstance() {
        if (instance == null) {
            instance = new FreeLogic();
        }
        return instance;
    }

    public void getFreeGoodsDetail(ApiCallBack callBack, String proId, String page, int proType) {
        FreeGoodsRequest.getFreeAct(callBack, proId, page, proType);
    }

    /**
     * 添加评论
     *
     * @param callBack
     * @param userId   用户id
     * @param module   模块名
     * @param typeId   评论的商品或者其他类型的ID
     * @param content  评论的内容
     */
    public void addGoodsComment(ApiCallBack callBack, String userId, String module, String typeId, String content) {
        FreeGoodsRequest.addGoodsComment(callBack, userId, module, typeId, content);
    }

    /**
     * 回复评论
     *
     * @param callBack
     * @param userId       回复人的id
     * @param commentId    评论id
     * @param replyContent 回复评论的内容
     * @param replyId      被回复人的id
     */
    public void addGoodsWriteBack(ApiCallBack callBack, String userId, String commentId, String replyContent, String replyId) {
        FreeGoodsRequest.addGoodsWriteBack(callBack, userId, commentId, replyContent, replyId);
    }

    /**
     * 删除评论
     *
     * @param callBack
     * @param userId    用户id
     * @param commentId 评论id
     */
    public void freeCommentDelete(ApiCallBack callBack, String userId, String commentId) {
        FreeGoodsRequest.freeCommentDelete(callBack, userId, commentId);
    }

    /**
     * 删除回复
     *
     * @param callBack
     * @param userId
     * @param id       回复id
     */
    public void deleteFreeWriteBack(ApiCallBack callBack, String userId, String id) {
        FreeGoodsRequest.deleteFreeWriteBack(callBack, userId, id);
    }

    /**
     * 点赞
     *
     * @param callBack
     * @param userId    用户id
     * @param commentId 评论id
     */
    public void freeActSupport(ApiCallBack callBack, String userId, String commentId) {
        FreeGoodsRequest.freeActSupport(callBack, userId, commentId);
    }

    /**
     * 创建订单
     *
     * @param callBack
     * @param userId
     * @param id       商品id
     * @param mobile   手机号
     */
    public void createOrder(ApiCallBack callBack, String userId, String id, String mobile) {
        FreeGoodsRequest.createOrder(callBack, userId, id, mobile);
    }

    /**
     * 获取试用获奖用户或最近用户
     *
     * @param type     类型
     * @param user_id  用户id
     * @param objectId 对象id
     * @param page     页码
     */
    public void getAllWinners(ApiCallBack callBack, String type, String user_id, String objectId, String page) {
        FreeGoodsRequest.getAllWinners(callBack, type, user_id, objectId, page);
    }

    /**
     * 化妆品提交订单
     *
     * @param callBack
     * @param consignee 收货人
     * @param mobile    手机号
     * @param address   地址
     * @param id        商品id
     */
    public void createCosOrder(ApiCallBack callBack, String consignee, String mobile, String address, String id) {
        FreeGoodsRequest.createCosOrder(callBack, consignee, mobile, address, id);
    }
}
