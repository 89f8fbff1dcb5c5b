/*
 * Gives callers one shared object for the group, case, diary, mood, comment and praise requests.
 * Each method passes its arguments, in the same order, to the static CycleRequest method of the
 * same name. Every method is void and hands the caller's ApiCallBack along with the request. Ids,
 * pages and times are all strings here, so callers convert numbers first, as CommunityFragment
 * does with its page.
 */
package com.valrania.yxmclient.action.piyouhui.logic;

import com.valrania.yxmclient.action.piyouhui.dao.CycleRequest;
import com.valrania.yxmclient.okhttp.ApiCallBack;

import java.io.File;

public class CycleLogic {
    /**
     * Null until the first getInstance call, then kept in this static field and reused.
     */
    private static CycleLogic instance;

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private CycleLogic() {

    }

    public static CycleLogic getInstance() {
        // The first call creates the object; every later call returns that same one.
        if (instance == null) {
            instance = new CycleLogic();
        }
        return instance;
    }

    /**
     * 获取群组列表
     */
    public void getAllCycle(ApiCallBack callBack, String userId, String page) {
        // page arrives as text; CommunityFragment sends "" + page, giving "2" for the second page.
        CycleRequest.getAllCycle(callBack, userId, page);
    }

    /**
     * 获取关注的群组列表
     */
    public void getAttenCycle(ApiCallBack callBack, String userId) {
        CycleRequest.getAttenCycle(callBack, userId);
    }

    /**
     * 取消 or 关注
     */
    public void attenModify(ApiCallBack callBack, String userId, String status, String type, String attentionToId) {
        // status and type are forwarded as given; nothing in this method limits their values.
        CycleRequest.attenModify(callBack, userId, status, type, attentionToId);
    }

    /**
     * 获取案例or解惑列表
     */
    public void getCardList(ApiCallBack callBack, String userId, String cycleId, String orderType, String page) {
        // orderType and page are both passed along as strings without checks here.
        CycleRequest.getCardList(callBack, userId, cycleId, orderType, page);
    }

    /**
     * 获取案例or解惑详情
     */
    public void cardDetail(ApiCallBack callBack, String userId, String moodId, String page) {
        CycleRequest.cardDetail(callBack, userId, moodId, page);
    }

    /**
     * 创建日记
     */
    public void createDiary(ApiCallBack callBack,
                            String userId,
                            String tag1Id,
                            String tag2Id,
                            String tag3Id,
                            String orderId,
                            String operateTime,
                            String moodTime,
                            String content,
                            String[] fileKey,
                            File[] files) {
        // fileKey and files are two separate arrays handed over as they are; this method checks
        // neither their lengths nor their contents.
        CycleRequest.createDiary(callBack, userId, tag1Id, tag2Id, tag3Id, orderId, operateTime, moodTime, content, fileKey, files);
    }

    /**
     * 创建情绪
     */
    public void createMood(ApiCallBack callBack,
                           String userId,
                           String tag1Id,
                           String tag2Id,
                           String tag3Id,
                           String moodContent,
                           String cycleId,
                           String[] fileKey,
                           File[] files) {
        // Takes a cycleId where createDiary takes an orderId and operateTime, and forwards the
        // file arrays the same way.
        CycleRequest.createMood(callBack, userId, tag1Id, tag2Id, tag3Id, moodContent, cycleId, fileKey, files);
    }

    /**
     * 我的日记列表
     */
    public void myDiarys(ApiCallBack callBack, String userId, String page) {
        CycleRequest.myDiarys(callBack, userId, page);
    }

    /**
     * 添加新日记
     */
    public void addDiary(ApiCallBack callBack,
                         String diaryId,
                         String tag1Id,
                         String tag2Id,
                         String tag3Id,
                         String content,
                         String moodTime,
                         String[] fileKey,
                         File[] files) {
        // Takes no userId; the existing diary is named only by diaryId.
        CycleRequest.addDiary(callBack, diaryId, tag1Id, tag2Id, tag3Id, content, moodTime, fileKey, files);
    }

    /**
     * 日记详情
     */
    public void getDiaryDetail(ApiCallBack callBack, String userId, String diaryId, String page, String sequence) {
        // page and sequence are forwarded together with the diary id, both as strings.
        CycleRequest.getDiaryDetail(callBack, userId, diaryId, page, sequence);
    }

    /**
     * 获取新日记评论列表
     */
    public void getAddDiaryComment(ApiCallBack callBack, String userId, String diaryAddId, String page) {
        CycleRequest.getAddDiaryComment(callBack, userId, diaryAddId, page);
    }

    /**
     * 评论日记
     */
    public void addDiaryComment(ApiCallBack callBack, String userId, String diaryAddId, String commentContent) {
        CycleRequest.addDiaryComment(callBack, userId, diaryAddId, commentContent);
    }

    /**
     * 评论案例or解惑
     */
    public void addCardComment(ApiCallBack callBack, String userId, String moodId, String commentContent) {
        CycleRequest.addCardComment(callBack, userId, moodId, commentContent);
    }

    /**
     * 点赞日记
     */
    public void praiseDiary(ApiCallBack callBack, String userId, String diaryId) {
        CycleRequest.praiseDiary(callBack, userId, diaryId);
    }

    /**
     * Same parameters as praiseDiary, but forwards to CycleRequest.praiseAddDiary instead.
     */
    public void praiseAddDiary(ApiCallBack callBack, String userId, String diaryId) {
        CycleRequest.praiseAddDiary(callBack, userId, diaryId);
    }

    /**
     * 点赞案例or解惑
     */
    public void praiseCard(ApiCallBack callBack, String userId, String moodId) {
        CycleRequest.praiseCard(callBack, userId, moodId);
    }

    /**
     * 案例解惑回复
     */
    public void cardWriteBack(ApiCallBack callBack, String userId, String commentId, String content, String receiverId) {
        // Needs both the commentId being answered and a receiverId, unlike a plain comment.
        CycleRequest.cardWriteBack(callBack, userId, commentId, content, receiverId);
    }

    /**
     * 新日记评论回复
     */
    public void diaryWriteBack(ApiCallBack callBack, String userId, String commentId, String content, String receiverId) {
        CycleRequest.diaryWriteBack(callBack, userId, commentId, content, receiverId);
    }

    /**
     * 删除案例解惑评论
     */
    public void cardCommentDelete(ApiCallBack callBack, String userId, String commentId) {
        // The four delete methods here each take the user id plus one commentId or writebackId and
        // differ only in the CycleRequest call.
        CycleRequest.cardCommentDelete(callBack, userId, commentId);
    }

    /**
     * 删除案例解惑回复
     */
    public void cardWriteBackDelete(ApiCallBack callBack, String userId, String writebackId) {
        CycleRequest.cardWriteBackDelete(callBack, userId, writebackId);
    }

    /**
     * 删除日记评论
     */
    public void diaryCommentDelete(ApiCallBack callBack, String userId, String commentId) {
        CycleRequest.diaryCommentDelete(callBack, userId, commentId);
    }

    /**
     * 删除日记回复
     */
    public void diaryWriteBackDelete(ApiCallBack callBack, String userId, String writebackId) {
        CycleRequest.diaryWriteBackDelete(callBack, userId, writebackId);
    }

    /**
     * 日记评论的点赞
     */
    public void diarySupport(ApiCallBack callBack, String userId, String commentId) {
        // diarySupport and moodSupport share one shape and differ only in the CycleRequest call
        // they forward to.
        CycleRequest.diarySupport(callBack, userId, commentId);
    }

    /**
     * 案例解惑评论点赞
     */
    public void moodSupport(ApiCallBack callBack, String userId, String commentId) {
        CycleRequest.moodSupport(callBack, userId, commentId);
    }

    /**
     * 删除案例or解惑
     */
    public void deleteMood(ApiCallBack callBack, String userId, String moodId) {
        CycleRequest.deleteMood(callBack, userId, moodId);
    }

    public void activeList(ApiCallBack callBack, String page) {
        // The only request in this class sent with a page alone, with no user or item id.
        CycleRequest.activeList(callBack, page);
    }
}
