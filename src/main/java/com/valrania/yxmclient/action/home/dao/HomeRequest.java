/*
 * Exposes the home-area endpoints as stateless static methods that return nothing, so every result
 * arrives only through the caller's ApiCallBack. Each call builds a fresh RequestParams with
 * string values under fixed key names and picks exactly one ApiType, except homeSearch, which
 * picks it from an int. Three calls (getBigShots, searchBigShots, searchFamousDoctor) read the
 * current user id from the PDFConfig singleton instead of taking it as an argument. Paging is
 * always passed through as a caller-supplied string.
 */
package com.valrania.yxmclient.action.home.dao;

import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.RequestFactory;
import com.valrania.yxmclient.okhttp.RequestParams;
import com.valrania.yxmclient.utils.PDFConfig;

/**
 * 首页相关请求：每个方法填好 RequestParams，交给 RequestFactory.execApi 发出，结果回到 apiCallBack。
 */
public class HomeRequest {

    /**
     * 首页推荐（旧版）
     */
    public static void getHomeInfo(ApiCallBack apiCallBack, String areaId, String userId) {
        // Only area and user are sent. No page key is added, unlike getHomeInfoNew and
        // getNewHomeInfo.
        RequestParams params = new RequestParams();
        params.put("areaId", areaId);
        params.put("userId", userId);
        RequestFactory.execApi(ApiType.HOMEPAGE_RECOM, params, apiCallBack);
    }

    /**
     * 更多问答
     */
    public static void getMoreConsult(ApiCallBack apiCallBack, String orderType, String page, String userId, String itemId) {
        // The parameter order differs from getMoreDiary, which takes itemId before page. Values
        // are put by key, so only the argument order at call sites matters.
        RequestParams params = new RequestParams();
        params.put("orderType", orderType);
        params.put("page", page);
        params.put("userId", userId);
        params.put("itemId", itemId);
        RequestFactory.execApi(ApiType.INFORMATION_ALL, params, apiCallBack);
    }

    /**
     * 更多日记
     */
    public static void getMoreDiary(ApiCallBack apiCallBack, String orderType, String itemId, String page, String areaId, String userId) {
        // This call adds areaId, which getMoreConsult does not send.
        RequestParams params = new RequestParams();
        params.put("orderType", orderType);
        params.put("itemId", itemId);
        params.put("page", page);
        params.put("areaId", areaId);
        params.put("userId", userId);
        RequestFactory.execApi(ApiType.DIARY_ALL, params, apiCallBack);
    }

    /**
     * 首页大家都在买
     */
    public static void getHomeGoods(ApiCallBack apiCallBack, String page, String areaId) {
        // Goods are paged by area only, and no user id is sent.
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("areaId", areaId);
        RequestFactory.execApi(ApiType.HOMEPAGE_GOODS, params, apiCallBack);
    }

    /**
     * 频道（选择兴趣页的备选频道）
     */
    public static void getHomeItem(ApiCallBack apiCallBack) {
        // An empty RequestParams is passed rather than null, matching the other parameterless
        // calls.
        RequestFactory.execApi(ApiType.HOME_ITEMS, new RequestParams(), apiCallBack);
    }

    /**
     * 获取全部频道（新版首页）
     */
    public static void getNewHomeItem(ApiCallBack apiCallBack) {
        RequestFactory.execApi(ApiType.Home_NEWITEMS, new RequestParams(), apiCallBack);
    }

    /**
     * 首页其他频道（旧版）
     */
    public static void getHomeInfoOther(ApiCallBack apiCallBack, String areaId, String userId, String itemId, String page) {
        // itemId selects the channel, while areaId and userId are sent as in getHomeInfo, plus a
        // page.
        RequestParams params = new RequestParams();
        params.put("areaId", areaId);
        params.put("userId", userId);
        params.put("itemId", itemId);
        params.put("page", page);
        RequestFactory.execApi(ApiType.HOMEPAGE_ITEMDETAILS, params, apiCallBack);
    }

    /**
     * 所有商品分类
     */
    public static void getGoodItems(ApiCallBack apiCallBack) {
        RequestFactory.execApi(ApiType.MBUY_ITEMS, new RequestParams(), apiCallBack);
    }

    /**
     * 商品分类（第二组，美容院）
     */
    public static void getGoodItems2(ApiCallBack apiCallBack) {
        // No parameters are sent. Each of the two category groups is told apart only by its own
        // ApiType.
        RequestFactory.execApi(ApiType.MBUY_ITEMS2, new RequestParams(), apiCallBack);
    }

    /**
     * 咨询搜索
     */
    public static void searchInfo(ApiCallBack apiCallBack, String keyWords, String page) {
        // Only the keyword and page are sent, with no user or area.
        RequestParams params = new RequestParams();
        params.put("keyWords", keyWords);
        params.put("page", page);
        RequestFactory.execApi(ApiType.HOME_SEARCH_CONSULT, params, apiCallBack);
    }

    /**
     * 版本升级
     */
    public static void update(ApiCallBack apiCallBack) {
        // The request carries no parameters, so no app version or user data is sent from here.
        RequestFactory.execApi(ApiType.UPDATE_INDEX, new RequestParams(), apiCallBack);
    }

    /**
     * Pairs the user with the information id, so the answer is specific to that user.
     */
    public static void isCollectInformation(ApiCallBack apiCallBack, String userId, String informationId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("informationId", informationId);
        RequestFactory.execApi(ApiType.INFORMATION_ISCOLLECT, params, apiCallBack);
    }

    /**
     * commentContent is sent as given. No empty or length check happens here, so callers validate
     * the text first.
     */
    public static void addInformationComment(ApiCallBack apiCallBack, String userId, String informationId, String commentContent) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("informationId", informationId);
        params.put("commentContent", commentContent);
        RequestFactory.execApi(ApiType.INFORMATION_ADDCOMMENT, params, apiCallBack);
    }

    /**
     * Needs both the comment being answered (commentId) and a receiverId, and the content is sent
     * as given.
     */
    public static void addInformationWriteBack(ApiCallBack apiCallBack, String userId, String commentId, String content, String receiverId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("commentId", commentId);
        params.put("content", content);
        params.put("receiverId", receiverId);
        RequestFactory.execApi(ApiType.INFORMATION_WRITEBACK, params, apiCallBack);
    }

    /**
     * 首页搜索：type 0 日记，1 帖子，2 团购，3 资讯；其他值不发请求。
     */
    public static void homeSearch(ApiCallBack apiCallBack, String userId, String keyWords, String page, int type, String areaId) {
        // All four keys are filled before the type is checked, so an unknown type builds the
        // parameters and then discards them.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("keyWords", keyWords);
        params.put("page", page);
        params.put("areaId", areaId);
        // For example, type 2 sends the same keys as goodSearch plus userId, against
        // HOME_SEARCH_GOOD.
        switch (type) {
            case 0:
                RequestFactory.execApi(ApiType.HOME_SEARCH_DIARY, params, apiCallBack);
                break;
            case 1:
                RequestFactory.execApi(ApiType.HOME_SEARCH_CARD, params, apiCallBack);
                break;
            case 2:
                RequestFactory.execApi(ApiType.HOME_SEARCH_GOOD, params, apiCallBack);
                break;
            case 3:
                RequestFactory.execApi(ApiType.INFORMATION_NEWSEARCH, params, apiCallBack);
                break;
            // For any type outside 0 to 3, execApi is never called, so the callback never fires.
            default:
                break;
        }
    }

    /**
     * 商城搜索团购
     */
    public static void goodSearch(ApiCallBack apiCallBack, String keyWords, String page, String areaId) {
        // This uses the same ApiType as homeSearch type 2, but sends no userId.
        RequestParams params = new RequestParams();
        params.put("keyWords", keyWords);
        params.put("page", page);
        params.put("areaId", areaId);
        RequestFactory.execApi(ApiType.HOME_SEARCH_GOOD, params, apiCallBack);
    }

    /**
     * Removes a comment by id. A write-back is deleted through its own call, keyed by writebackId.
     */
    public static void deleteInformationComment(ApiCallBack apiCallBack, String userId, String commentId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("commentId", commentId);
        RequestFactory.execApi(ApiType.INFORMATION_DELCOMMENT, params, apiCallBack);
    }

    public static void deleteInformationWriteBack(ApiCallBack apiCallBack, String userId, String writebackId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("writebackId", writebackId);
        RequestFactory.execApi(ApiType.INFORMATION_DELWRITEBACK, params, apiCallBack);
    }

    /**
     * Returns a paged comment list for one information item, with userId sent as well.
     */
    public static void informationCommList(ApiCallBack apiCallBack, String userId, String informationId, String page) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("informationId", informationId);
        params.put("page", page);
        RequestFactory.execApi(ApiType.INFORMATION_COMMENTLIST, params, apiCallBack);
    }

    /**
     * The keys are the same as isCollectInformation and informationDetail; only the ApiType
     * differs.
     */
    public static void informationPraise(ApiCallBack apiCallBack, String userId, String informationId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("informationId", informationId);
        RequestFactory.execApi(ApiType.INFORMATION_PRAISE, params, apiCallBack);
    }

    public static void informationDetail(ApiCallBack apiCallBack, String userId, String informationId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("informationId", informationId);
        RequestFactory.execApi(ApiType.INFORMATION_DETAILS, params, apiCallBack);
    }

    /**
     * This call targets a comment, not the information item: it sends commentId where
     * informationPraise sends informationId.
     */
    public static void informationSupport(ApiCallBack apiCallBack, String userId, String commentId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("commentId", commentId);
        RequestFactory.execApi(ApiType.INFORMATION_SUPPORT, params, apiCallBack);
    }

    /**
     * 报名验证码，phoneNo 已由 HomeLogic 加密
     */
    public static void activitysRegiscode(ApiCallBack apiCallBack, String phoneNo) {
        // Only the phone number is sent, with no user id.
        RequestParams params = new RequestParams();
        params.put("phoneNo", phoneNo);
        RequestFactory.execApi(ApiType.ACTIVITYS_REGISCODE, params, apiCallBack);
    }

    /**
     * 活动注册，passWord 已由 HomeLogic 做 MD5
     */
    public static void activitysAppregis(ApiCallBack apiCallBack, String phoneNo, String passWord, String regisCode) {
        // Phone, password and code are sent together in one request, each as given.
        RequestParams params = new RequestParams();
        params.put("phoneNo", phoneNo);
        params.put("passWord", passWord);
        params.put("regisCode", regisCode);
        RequestFactory.execApi(ApiType.ACTIVITYS_APPREGIS, params, apiCallBack);
    }

    public static void messageComments(ApiCallBack apiCallBack, String userId, String page) {
        // Returns a paged list for the user. messageWriteBack sends the same two keys against a
        // different ApiType.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("page", page);
        RequestFactory.execApi(ApiType.MESSAGE_COMMENTS, params, apiCallBack);
    }

    /**
     * The arguments are lower-case (typeid, detailid, commentid) but are sent under the camel-case
     * keys typeId, detailId and commentId.
     */
    public static void commentDetail(ApiCallBack apiCallBack, String userId, String typeid, String detailid, String commentid) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("typeId", typeid);
        params.put("detailId", detailid);
        params.put("commentId", commentid);
        RequestFactory.execApi(ApiType.MESSAGE_COMMENTDETAIL, params, apiCallBack);
    }

    public static void messageWriteBack(ApiCallBack apiCallBack, String userId, String page) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("page", page);
        RequestFactory.execApi(ApiType.MESSAGE_WRITEBACK, params, apiCallBack);
    }

    /**
     * Five keys are sent. typeid and commentid are renamed to camel case as in commentDetail, and
     * wuserId is a separate key from userId.
     */
    public static void writeBackDetail(ApiCallBack apiCallBack, String userId, String typeid, String wuserId, String commentid, String writebackId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("typeId", typeid);
        params.put("wuserId", wuserId);
        params.put("commentId", commentid);
        params.put("writebackId", writebackId);
        RequestFactory.execApi(ApiType.MESSAGE_WBDETAIL, params, apiCallBack);
    }

    /**
     * 页面停留统计：isItemId 为 true 时 objectId 是频道 id，以 "itemId" 发送，否则以 "objectId" 发送。
     */
    public static void userBehavior(ApiCallBack apiCallBack, String leftpage, String duration, String objectId, String keyWords, boolean isItemId) {
        // For example, isItemId true with objectId 12 puts itemId=12 and no objectId key, while
        // false puts objectId=12 instead.
        RequestParams params = new RequestParams();
        // The lower-case argument leftpage is sent under the key leftPage.
        params.put("leftPage", leftpage);
        params.put("duration", duration);
        params.put(isItemId ? "itemId" : "objectId", objectId);
        params.put("keyWords", keyWords);
        RequestFactory.execApi(ApiType.BEHAVIOR_BEHAVIOR, params, apiCallBack);
    }

    public static void notifyContent(ApiCallBack apiCallBack, String userId, String page) {
        // This is the paged notification list for a user. The other notify calls act on a single
        // nid and send nothing else.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("page", page);
        RequestFactory.execApi(ApiType.NOTIFY_CONTENT, params, apiCallBack);
    }

    public static void notifyDelete(ApiCallBack apiCallBack, String nid) {
        RequestParams params = new RequestParams();
        params.put("nid", nid);
        RequestFactory.execApi(ApiType.NOTIFY_DELECT, params, apiCallBack);
    }

    /**
     * No status value is passed, only the notification id.
     */
    public static void notifyChangeStatus(ApiCallBack apiCallBack, String nid) {
        RequestParams params = new RequestParams();
        params.put("nid", nid);
        RequestFactory.execApi(ApiType.NOTIFY_CHANGESTATUS, params, apiCallBack);
    }

    public static void notifyActiveDetail(ApiCallBack apiCallBack, String nid) {
        RequestParams params = new RequestParams();
        params.put("nid", nid);
        RequestFactory.execApi(ApiType.NOTIFY_DETAIL, params, apiCallBack);
    }

    /**
     * 美丽大咖列表；带上当前用户，列表里才有是否已关注
     */
    public static void getBigShots(ApiCallBack apiCallBack, String page, String type, String orderby, String hotType) {
        RequestParams params = new RequestParams();
        // The user id is read at call time, so a login or logout between calls changes what is
        // sent.
        params.put("userId", PDFConfig.getInstance().getUserId());
        params.put("page", page);
        // type, orderby and hotType are passed through unchanged, and none of their values are
        // checked here.
        params.put("type", type);
        params.put("orderby", orderby);
        params.put("hotType", hotType);
        RequestFactory.execApi(ApiType.BIG_SHOTS_LIST, params, apiCallBack);
    }

    /**
     * Reads the current user itself, like searchFamousDoctor, so only page and keyword come from
     * the caller.
     */
    public static void searchBigShots(ApiCallBack apiCallBack, String page, String keyWords) {
        RequestParams params = new RequestParams();
        params.put("userId", PDFConfig.getInstance().getUserId());
        params.put("page", page);
        params.put("keyWords", keyWords);
        RequestFactory.execApi(ApiType.SEARCH_BIG_SHOT, params, apiCallBack);
    }

    /**
     * 整容专区搜索名医；带上当前用户，结果里才有是否已投票
     */
    public static void searchFamousDoctor(ApiCallBack apiCallBack, String page, String keyWords) {
        // The key set is the same as searchBigShots; only the ApiType picks doctors rather than
        // big shots.
        RequestParams params = new RequestParams();
        params.put("userId", PDFConfig.getInstance().getUserId());
        params.put("page", page);
        params.put("keyWords", keyWords);
        RequestFactory.execApi(ApiType.SEARCH_FAMOUSDOCTOR, params, apiCallBack);
    }

    /**
     * 首页推荐频道（上一版）
     */
    public static void getHomeInfoNew(ApiCallBack apiCallBack, String userId, String areaId, String page, String rTime) {
        // rTime is sent as the caller's string, with no format applied here.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("areaId", areaId);
        params.put("page", page);
        params.put("rTime", rTime);
        RequestFactory.execApi(ApiType.HOME_INDEXNEW, params, apiCallBack);
    }

    /**
     * 最新首页推荐频道，tagRecord 为用户浏览标签记录（json）
     */
    public static void getNewHomeInfo(ApiCallBack apiCallBack, String userId, String areaId, String page, String rTime, String refreshTime, String tagRecord) {
        // Adds refreshTime and tagRecord to getHomeInfoNew's keys. tagRecord is put as a string,
        // so the caller serializes it beforehand.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("areaId", areaId);
        params.put("page", page);
        params.put("rTime", rTime);
        params.put("refreshTime", refreshTime);
        params.put("tagRecord", tagRecord);
        RequestFactory.execApi(ApiType.HOME_NEWINFOINDEX, params, apiCallBack);
    }

    /**
     * 首页其他频道（上一版）
     */
    public static void getHomeOtherInfoNew(ApiCallBack apiCallBack, String userId, String areaId, String itemId, String page, String rTime) {
        // The keys are the same as getHomeInfoNew plus itemId to select the channel.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("areaId", areaId);
        params.put("itemId", itemId);
        params.put("page", page);
        params.put("rTime", rTime);
        RequestFactory.execApi(ApiType.HOME_ITEMDETAILSNEW, params, apiCallBack);
    }

    /**
     * 资讯列表（更多资讯）
     */
    public static void getRecommInfoList(ApiCallBack apiCallBack, String userId, String orderType, String itemId, String page, String days) {
        // days is passed through as a string, and no range is enforced here.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("orderType", orderType);
        params.put("itemId", itemId);
        params.put("page", page);
        params.put("days", days);
        RequestFactory.execApi(ApiType.INFORMATION_NEWLIST, params, apiCallBack);
    }

    /**
     * 整容专区（名医评选频道）
     */
    public static void getHomeDoctorInfo(ApiCallBack apiCallBack, String userId, String page) {
        // Takes userId from the caller, unlike searchFamousDoctor, which reads it from PDFConfig.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("page", page);
        RequestFactory.execApi(ApiType.HOMEDOCTOR_INDEX, params, apiCallBack);
    }

    /**
     * Each call sends one vote request, and no local record of votes is kept here.
     */
    public static void doctorVote(ApiCallBack apiCallBack, String userId, String doctorId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("doctorId", doctorId);
        RequestFactory.execApi(ApiType.VOTE_DOCTOR, params, apiCallBack);
    }

    /**
     * 活动评论列表
     */
    public static void activityComments(ApiCallBack apiCallBack, String userId, String objectId, String page) {
        // Activities use objectId where information comments use informationId. Otherwise the keys
        // match informationCommList.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("objectId", objectId);
        params.put("page", page);
        RequestFactory.execApi(ApiType.FREEACT_COMMENTLIST, params, apiCallBack);
    }

    /**
     * Mirrors addInformationComment, with objectId in place of informationId.
     */
    public static void activityAddComments(ApiCallBack apiCallBack, String userId, String objectId, String commentContent) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("objectId", objectId);
        params.put("commentContent", commentContent);
        RequestFactory.execApi(ApiType.FREEACT_ADDCOMMENT, params, apiCallBack);
    }

    /**
     * The four keys are the same as addInformationWriteBack; only the ApiType differs.
     */
    public static void activeWriteBack(ApiCallBack apiCallBack, String userId, String commentId, String content, String receiverId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("commentId", commentId);
        params.put("content", content);
        params.put("receiverId", receiverId);
        RequestFactory.execApi(ApiType.FREEACT_WRITEBACK, params, apiCallBack);
    }

    /**
     * This and the next two calls are the activity counterparts of the information delete and
     * support calls, with identical keys.
     */
    public static void deleteActiveComment(ApiCallBack apiCallBack, String userId, String commentId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("commentId", commentId);
        RequestFactory.execApi(ApiType.FREEACT_DELCOMMENT, params, apiCallBack);
    }

    public static void deleteActiveWriteBack(ApiCallBack apiCallBack, String userId, String writebackId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("writebackId", writebackId);
        RequestFactory.execApi(ApiType.FREEACT_DELWRITEBACK, params, apiCallBack);
    }

    public static void activeSupport(ApiCallBack apiCallBack, String userId, String commentId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("commentId", commentId);
        RequestFactory.execApi(ApiType.FREEACT_SUPPORT, params, apiCallBack);
    }

    /**
     * 活动报名
     */
    public static void activeEnroll(ApiCallBack apiCallBack, String userId, String actId) {
        // actId names the activity here, while the activity comment calls use objectId.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("actId", actId);
        RequestFactory.execApi(ApiType.ACTIVITYS_ENROLL, params, apiCallBack);
    }

    /**
     * 报名人数
     */
    public static void enrollPeoples(ApiCallBack apiCallBack, String userId, String actId) {
        // The keys are the same as activeEnroll; only the ApiType differs.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("actId", actId);
        RequestFactory.execApi(ApiType.ENROLL_PEOPLES, params, apiCallBack);
    }

    /**
     * 免费活动（美丽定理）列表
     */
    public static void getFreeAcitityList(ApiCallBack apiCallBack, String page) {
        // Only a page number is sent, with no user or area.
        RequestParams params = new RequestParams();
        params.put("page", page);
        RequestFactory.execApi(ApiType.FREEACTIVITY_LIST, params, apiCallBack);
    }

    /**
     * 病友汇（美丽速递）
     */
    public static void getBBSList(ApiCallBack apiCallBack, String page) {
        // This uses the same page-only form as getFreeAcitityList.
        RequestParams params = new RequestParams();
        params.put("page", page);
        RequestFactory.execApi(ApiType.BULLETIN_LIST, params, apiCallBack);
    }

    /**
     * 首页热点频道
     */
    public static void getHomeHotInfo(ApiCallBack apiCallBack, String userId, String rTime, String page) {
        // No areaId is sent, unlike getHomeInfoNew and the other-channel calls.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("rTime", rTime);
        params.put("page", page);
        RequestFactory.execApi(ApiType.HOME_GETHOTINFO, params, apiCallBack);
    }

    /**
     * 最新首页其他频道
     */
    public static void getHomeOtherInfoNewMore(ApiCallBack apiCallBack, String userId, String areaId, String itemId, String page, String rTime, String refreshTime) {
        // Adds refreshTime to getHomeOtherInfoNew's keys and targets a separate ApiType.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("areaId", areaId);
        params.put("itemId", itemId);
        params.put("page", page);
        params.put("rTime", rTime);
        params.put("refreshTime", refreshTime);
        RequestFactory.execApi(ApiType.HOME_ITEMDETAILSCUS, params, apiCallBack);
    }

    /**
     * 红包验证码，phoneNo 由调用方加密
     */
    public static void getRedPacketCode(ApiCallBack apiCallBack, String userId, String phoneNo) {
        // Unlike activitysRegiscode, the user id is sent along with the phone.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("phoneNo", phoneNo);
        RequestFactory.execApi(ApiType.ACTIVITYS_GETCODE, params, apiCallBack);
    }

    /**
     * 领取红包
     */
    public static void getRedPacket(ApiCallBack apiCallBack, String userId, String phoneNo, String regisCode) {
        // The code is sent with the user and phone. verifycode uses the same three keys against
        // its own ApiType.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("phoneNo", phoneNo);
        params.put("regisCode", regisCode);
        RequestFactory.execApi(ApiType.ACTIVITYS_DRAW, params, apiCallBack);
    }

    /**
     * 是否已领取红包
     */
    public static void isDrawRedPacket(ApiCallBack apiCallBack, String userId) {
        // Only the user id is sent.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        RequestFactory.execApi(ApiType.ACTIVITYS_IFDRAW, params, apiCallBack);
    }

    /**
     * 校验验证码
     */
    public static void verifycode(ApiCallBack apiCallBack, String userId, String phoneNo, String regisCode) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("phoneNo", phoneNo);
        params.put("regisCode", regisCode);
        RequestFactory.execApi(ApiType.ACTIVITYS_VERIFYCODE, params, apiCallBack);
    }
}
