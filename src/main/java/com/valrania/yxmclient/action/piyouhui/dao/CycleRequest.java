/*
 * Static request builders for the circle, mood, diary, comment and activity calls. Each method
 * puts its string arguments into a fresh RequestParams under fixed key names and passes them, with
 * one ApiType, to RequestFactory.execApi. The caller's ApiCallBack is handed on unchanged to
 * receive the result. The methods share no state and can be called in any order. The three diary
 * and mood creation methods also pass parallel fileKey and files arrays, plus an imageNum count
 * taken from the key array.
 */
package com.valrania.yxmclient.action.piyouhui.dao;

import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.RequestFactory;
import com.valrania.yxmclient.okhttp.RequestParams;
import com.valrania.yxmclient.utils.PDFConfig;

import java.io.File;

public class CycleRequest {

    /**
     * 分页获取全部圈子
     */
    public static void getAllCycle(ApiCallBack callBack, String userId, String page) {
        // Paging is sent as the caller's string, unchanged, so a page number must already be
        // converted to text (for example "1" for the first page).
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("page", page);
        RequestFactory.execApi(ApiType.CYCLE_ALL, params, callBack);
    }

    /**
     * Only the user id is sent and there is no page key, so this list comes back from a single
     * request.
     */
    public static void getAttenCycle(ApiCallBack callBack, String userId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        RequestFactory.execApi(ApiType.CYCLE_ATTENTED, params, callBack);
    }

    /**
     * All four values are forwarded as given without any check, so the caller decides what status
     * and type mean for the follow or unfollow call.
     */
    public static void attenModify(ApiCallBack callBack, String userId, String status, String type, String attentionToId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("status", status);
        params.put("type", type);
        params.put("attentionToId", attentionToId);
        RequestFactory.execApi(ApiType.ATTENTION_MODIFY, params, callBack);
    }

    public static void getCardList(ApiCallBack callBack, String userId, String cycleId, String orderType, String page) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("orderType", orderType);
        params.put("cycleId", cycleId);
        params.put("page", page);
        RequestFactory.execApi(ApiType.MOOD_MOODLIST, params, callBack);
    }

    /**
     * The detail call carries a page value as well as the moodId, so a caller paging through the
     * detail's content repeats this with the next page string.
     */
    public static void cardDetail(ApiCallBack callBack, String userId, String moodId, String page) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("moodId", moodId);
        params.put("page", page);
        RequestFactory.execApi(ApiType.MOOD_DETAILS, params, callBack);
    }

    /**
     * @param content     日记内容
     */
    public static void createDiary(ApiCallBack callBack, String userId, String tag1Id, String tag2Id, String tag3Id, String orderId, String operateTime, String moodTime, String content, String[] fileKey, File[] files) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("tag1Id", tag1Id);
        params.put("tag2Id", tag2Id);
        params.put("tag3Id", tag3Id);
        params.put("orderId", orderId);
        params.put("operateTime", operateTime);
        params.put("moodTime", moodTime);
        params.put("content", content);
        // imageNum is counted from fileKey, not files. For example, three keys send "3", so keys
        // and files should line up one to one. A null fileKey throws a NullPointerException here,
        // before any request is made.
        params.put("imageNum", fileKey.length + "");

        // This execApi overload takes the key and file arrays in addition to the params, unlike
        // the plain lookups that pass params only.
        RequestFactory.execApi(ApiType.DIARY_CREATE, fileKey, files, params, callBack);
    }

    /**
     * Builds a mood post the same way as createDiary: tags, circle id, text, and an imageNum equal
     * to fileKey.length, with the files passed alongside.
     */
    public static void createMood(ApiCallBack callBack, String userId, String tag1Id, String tag2Id, String tag3Id, String moodContent, String cycleId, String[] fileKey, File[] files) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("tag1Id", tag1Id);
        params.put("tag2Id", tag2Id);
        params.put("tag3Id", tag3Id);
        params.put("cycleId", cycleId);
        params.put("moodContent", moodContent);
        params.put("imageNum", fileKey.length + "");
        RequestFactory.execApi(ApiType.MOOD_CREATE, fileKey, files, params, callBack);
    }

    /**
     * 我的日记分页获取
     */
    public static void myDiarys(ApiCallBack callBack, String userId, String page) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("page", page);
        RequestFactory.execApi(ApiType.DIARY_MYDIARYS, params, callBack);
    }

    /**
     * The append call is keyed by diaryId and sends no userId, so the target diary identifies the
     * owner.
     */
    public static void addDiary(ApiCallBack callBack, String diaryId, String tag1Id, String tag2Id, String tag3Id, String content, String moodTime, String[] fileKey, File[] files) {
        RequestParams params = new RequestParams();
        params.put("diaryId", diaryId);
        params.put("tag1Id", tag1Id);
        params.put("tag2Id", tag2Id);
        params.put("tag3Id", tag3Id);
        params.put("moodTime", moodTime);
        params.put("content", content);
        params.put("imageNum", fileKey.length + "");
        RequestFactory.execApi(ApiType.DIARY_SUPERADDITION, fileKey, files, params, callBack);
    }

    /**
     * sequence is sent next to page, so the caller gives both values for each detail request.
     */
    public static void getDiaryDetail(ApiCallBack callBack, String userId, String diaryId, String page, String sequence) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("diaryId", diaryId);
        params.put("page", page);
        params.put("sequence", sequence);
        RequestFactory.execApi(ApiType.DIARY_DETAILS, params, callBack);
    }

    /**
     * 获取日记评论回帖 列表
     */
    public static void getAddDiaryComment(ApiCallBack callBack, String userId, String diaryAddId, String page) {
        // Comments are fetched per diary addition (diaryAddId), one page at a time.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("diaryAddId", diaryAddId);
        params.put("page", page);
        RequestFactory.execApi(ApiType.DIARY_COMMENTLIST, params, callBack);

    }

    /**
     * 对日记追加 进行发表评论
     */
    public static void addDiaryComment(ApiCallBack callBack, String userId, String diaryAddId, String commentContent) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("diaryAddId", diaryAddId);
        params.put("commentContent", commentContent);
        RequestFactory.execApi(ApiType.DIARY_ADDCOMMENT, params, callBack);
    }

    /**
     * 对心情详情 进行发表评论
     */
    public static void addCardComment(ApiCallBack callBack, String userId, String moodId, String commentContent) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("moodId", moodId);
        params.put("commentContent", commentContent);
        RequestFactory.execApi(ApiType.MOOD_ADDCOMMENT, params, callBack);
    }


    /**
     * 象日记点赞
     */
    public static void praiseDiary(ApiCallBack callBack, String userId, String diaryId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("diaryId", diaryId);
        RequestFactory.execApi(ApiType.DIARY_PRAISE, params, callBack);
    }

    /**
     * 象日记追加加点赞
     */
    public static void praiseAddDiary(ApiCallBack callBack, String userId, String diaryaddId) {
        // The key here is spelled diaryaddId in lower case, while the comment-list and add-comment
        // calls use diaryAddId. Key names are sent exactly as written.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("diaryaddId", diaryaddId);
        RequestFactory.execApi(ApiType.DIARY_DIARYADDPRAISE, params, callBack);
    }

    /**
     * 象心情点赞
     */
    public static void praiseCard(ApiCallBack callBack, String userId, String moodId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("moodId", moodId);
        RequestFactory.execApi(ApiType.MOOD_PRAISE, params, callBack);
    }


    /**
     * 心情回帖回复
     */
    public static void cardWriteBack(ApiCallBack callBack, String userId, String commentId, String content, String receiverId) {
        // A reply targets a commentId and also names receiverId, the user being answered.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("commentId", commentId);
        params.put("content", content);
        params.put("receiverId", receiverId);
        RequestFactory.execApi(ApiType.MOOD_WRITEBACK, params, callBack);
    }

    /**
     * 日记回帖回复
     */
    public static void diaryWriteBack(ApiCallBack callBack, String userId, String commentId, String content, String receiverId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("commentId", commentId);
        params.put("content", content);
        params.put("receiverId", receiverId);
        RequestFactory.execApi(ApiType.DIARY_WRITEBACK, params, callBack);
    }

    /**
     * @param commentId 评论ID
     */
    public static void cardCommentDelete(ApiCallBack callBack, String userId, String commentId) {
        // Deleting a comment and deleting a reply are separate calls with different id keys,
        // commentId here and writebackId below.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("commentId", commentId);
        RequestFactory.execApi(ApiType.MOOD_DELCOMMENT, params, callBack);
    }

    /**
     * @param writebackId 回复ID
     */
    public static void cardWriteBackDelete(ApiCallBack callBack, String userId, String writebackId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("writebackId", writebackId);
        RequestFactory.execApi(ApiType.MOOD_DELWRITEBACK, params, callBack);
    }

    /**
     * @param commentId 评论ID
     */
    public static void diaryCommentDelete(ApiCallBack callBack, String userId, String commentId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("commentId", commentId);
        RequestFactory.execApi(ApiType.DIARY_DELCOMMENT, params, callBack);
    }

    /**
     * @param writebackId 回复ID
     */
    public static void diaryWriteBackDelete(ApiCallBack callBack, String userId, String writebackId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("writebackId", writebackId);
        RequestFactory.execApi(ApiType.DIARY_DELWRITEBACK, params, callBack);
    }

    /**
     * diarySupport and moodSupport send the same two keys and differ only in the ApiType chosen.
     */
    public static void diarySupport(ApiCallBack callBack, String userId, String commentId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("commentId", commentId);
        RequestFactory.execApi(ApiType.DIARY_SUPPORT, params, callBack);
    }

    public static void moodSupport(ApiCallBack callBack, String userId, String commentId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("commentId", commentId);
        RequestFactory.execApi(ApiType.MOOD_SUPPORT, params, callBack);
    }

    /**
     * 删除我的帖子
     */
    public static void deleteMood(ApiCallBack callBack, String userId, String moodId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("moodId", moodId);
        RequestFactory.execApi(ApiType.MOOD_DELMOOD, params, callBack);
    }

    /**
     * 活动列表获取
     */
    public static void activeList(ApiCallBack callBack, String page) {
        RequestParams params = new RequestParams();
        // The user id is read from the PDFConfig singleton when the call is made, not taken as a
        // parameter, so it reflects whichever user is stored there at that moment.
        params.put("userId", PDFConfig.getInstance().getUserId());
        params.put("page", page);
        RequestFactory.execApi(ApiType.ACTIVE_LIST, params, callBack);
    }
}
