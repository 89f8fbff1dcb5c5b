/*
 * Gives screens one lazily created HomeLogic whose methods pass their arguments, with the caller's
 * ApiCallBack, to matching static HomeRequest calls. These cover the home feed, channels, search,
 * article and activity comments, notifications, doctors and red packets. Every method returns
 * void, so results reach the caller only through the callback. Beyond plain forwarding, the
 * code-request call 3DES-encodes the phone number and activity registration MD5-hashes the
 * password. isDrawRedPacket reads the user id from PDFConfig, and waitCodeAsyn runs a 60-second
 * countdown on a TextView.
 */
package com.valrania.yxmclient.action.home.logic;

import android.os.AsyncTask;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.dao.HomeRequest;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.utils.Des3Encrypt;
import com.valrania.yxmclient.utils.Md5Util;
import com.valrania.yxmclient.utils.PDFConfig;

public class HomeLogic {

    private static HomeLogic instance;

    private HomeLogic() {
    }

    /**
     * HomeLogic has no field other than instance, so every call behaves the same whichever object
     * serves it.
     */
    public static HomeLogic getInstance() {
        if (instance == null) {
            instance = new HomeLogic();
        }
        return instance;
    }

    /**
     * 首页
     */

    public void getHomeInfo(ApiCallBack apiCallBack, String areaId, String userId) {
        // areaId comes before userId here, while getHomeInfoNew and getNewHomeInfo take userId
        // first. Each wrapper passes its arguments in its own order.
        HomeRequest.getHomeInfo(apiCallBack, areaId, userId);
    }

    /**
     * 更多问答
     */
    public void getMoreConsult(ApiCallBack apiCallBack, String orderType, String page, String userId, String itemId) {
        // page precedes userId and itemId here, while getMoreDiary below puts itemId before page
        // and adds areaId. A swapped argument would still compile, since all of them are strings.
        HomeRequest.getMoreConsult(apiCallBack, orderType, page, userId, itemId);
    }

    /**
     * 更多日记
     */
    public void getMoreDiary(ApiCallBack apiCallBack, String orderType, String itemId, String page, String areaId, String userId) {
        HomeRequest.getMoreDiary(apiCallBack, orderType, itemId, page, areaId, userId);
    }

    /**
     * 首页大家都在买
     */
    public void getHomeGoods(ApiCallBack apiCallBack, String page, String areaId) {
        HomeRequest.getHomeGoods(apiCallBack, page, areaId);
    }

    /**
     * 获取商品分类
     */
    public void getHomeItem(ApiCallBack apiCallBack) {
        HomeRequest.getHomeItem(apiCallBack);
    }

    /**
     * 获取全部频道
     */
    public void getNewHoneItem(ApiCallBack apiCallBack) {
        HomeRequest.getNewHomeItem(apiCallBack);
    }

    public void getHomeInfoOther(ApiCallBack apiCallBack, String areaId, String userId, String itemId, String page) {
        // Takes the same areaId and userId as getHomeInfo, followed by an item id and a page
        // number.
        HomeRequest.getHomeInfoOther(apiCallBack, areaId, userId, itemId, page);
    }

    /**
     * 获取所有商品分类
     */
    public void getGoodItems(ApiCallBack apiCallBack) {
        HomeRequest.getGoodItems(apiCallBack);
    }

    /**
     * 获取商品分类（第二组）
     */
    public void getGoodItems2(ApiCallBack apiCallBack) {
        HomeRequest.getGoodItems2(apiCallBack);
    }

    public void searchInfo(ApiCallBack apiCallBack, String keyWords, String page) {
        // searchInfo sends only keywords and a page. homeSearch adds the user, an int type and the
        // area, and goodSearch adds the area.
        HomeRequest.searchInfo(apiCallBack, keyWords, page);
    }

    public void update(ApiCallBack apiCallBack) {
        HomeRequest.update(apiCallBack);
    }

    //****************文章*************************//
    public void isCollectInformation(ApiCallBack apiCallBack, String userId, String informationId) {
        // Article calls name the article by informationId. Replies hang off a commentId and name a
        // receiverId, and deletions take the comment or write-back id.
        HomeRequest.isCollectInformation(apiCallBack, userId, informationId);
    }

    public void addInformationComment(ApiCallBack apiCallBack, String userId, String informationId, String commentContent) {
        HomeRequest.addInformationComment(apiCallBack, userId, informationId, commentContent);
    }

    public void addInformationWriteBack(ApiCallBack apiCallBack, String userId, String commentId, String content, String receiverId) {
        HomeRequest.addInformationWriteBack(apiCallBack, userId, commentId, content, receiverId);
    }

    public void homeSearch(ApiCallBack apiCallBack, String userId, String keyWords, String page, int type, String areaId) {
        // type is the only int argument in the search calls and is forwarded unchanged.
        HomeRequest.homeSearch(apiCallBack, userId, keyWords, page, type, areaId);
    }

    public void goodSearch(ApiCallBack apiCallBack, String keyWords, String page, String areaId) {
        HomeRequest.goodSearch(apiCallBack, keyWords, page, areaId);
    }

    public void deleteInformationComment(ApiCallBack apiCallBack, String userId, String commentId) {
        HomeRequest.deleteInformationComment(apiCallBack, userId, commentId);
    }

    public void deleteInformationWriteBack(ApiCallBack apiCallBack, String userId, String writebackId) {
        HomeRequest.deleteInformationWriteBack(apiCallBack, userId, writebackId);
    }

    public void informationCommList(ApiCallBack apiCallBack, String userId, String informationId, String page) {
        HomeRequest.informationCommList(apiCallBack, userId, informationId, page);
    }

    public void informationPraise(ApiCallBack apiCallBack, String userId, String informationId) {
        // Acts on the article as a whole, while informationSupport below targets one comment by
        // commentId.
        HomeRequest.informationPraise(apiCallBack, userId, informationId);
    }

    public void informationDetail(ApiCallBack apiCallBack, String userId, String informationId) {
        HomeRequest.informationDetail(apiCallBack, userId, informationId);
    }

    public void informationSupport(ApiCallBack apiCallBack, String userId, String commentId) {
        HomeRequest.informationSupport(apiCallBack, userId, commentId);
    }

    //****************文章结束*************************//


    /**
     * 发送获取验证码（手机号 3DES 加密后提交）
     */
    public void activitysRegiscode(ApiCallBack apiCallBack, String phoneNo) {
        try {
            // Des3Encrypt.encode can throw. If it does, the trace is printed and HomeRequest is
            // never called, so apiCallBack gets no reply for this request.
            HomeRequest.activitysRegiscode(apiCallBack, Des3Encrypt.encode(phoneNo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 活动注册（密码 MD5 后提交）
     */
    public void activitysAppregis(ApiCallBack apiCallBack, String phoneNo, String passWord, String regisCode) {
        // The phone number and code go out as given, unlike activitysRegiscode, and only the
        // password is replaced by its MD5 digest.
        HomeRequest.activitysAppregis(apiCallBack, phoneNo, Md5Util.getMD5(passWord), regisCode);
    }

    /**
     * 验证码 60 秒倒计时
     */
    public void waitCodeAsyn(final TextView view) {
        // AsyncTask runs onPreExecute, onProgressUpdate and onPostExecute on the main thread and
        // doInBackground on a worker, so the view is only touched on the main thread. execute must
        // itself be called from the main thread.
        AsyncTask<Void, Integer, Boolean> task = new AsyncTask<Void, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                view.setBackgroundResource(R.drawable.red_package_draw_bg);
                // Shows the start value at once, because the first progress update arrives only
                // after a one-second sleep.
                view.setText("60s");
                view.setEnabled(false);
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                // Restores the label but leaves the enabled flag as the last progress update set
                // it. After a full run that flag is enabled.
                view.setText("获取验证码");
                view.setBackgroundResource(R.drawable.red_package_draw_bg);
                super.onPostExecute(aBoolean);
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                // values[0] is the number of seconds left, so 59 shows as "59s".
                view.setText(String.format("%ss", values[0]));
                // Values 1 and 0 re-enable the view, so it becomes clickable after 59 seconds, one
                // tick before the count reaches zero.
                if (values[0] > 1) {
                    view.setEnabled(false);
                } else {
                    view.setEnabled(true);
                }
                super.onProgressUpdate(values);
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                // Sleeps one second and then decrements, so the updates carry 59, 58 and so on
                // down to 0: sixty updates over about sixty seconds.
                int rTime = 60;
                try {
                    while (rTime > 0) {
                        Thread.sleep(1000);
                        rTime--;
                        publishProgress(rTime);
                    }
                } catch (Exception e) {
                    // An interrupted sleep ends the loop early, and true is still returned.
                    // onPostExecute then resets the label, and the view keeps whatever enabled
                    // state the last update gave it.
                    e.printStackTrace();
                }
                return true;
            }
        };
        task.execute();
    }

    public void messageComments(ApiCallBack apiCallBack, String userId, String page) {
        // Both message lists are paged per user. commentDetail and writeBackDetail below open a
        // single entry by typeid plus the ids that locate it.
        HomeRequest.messageComments(apiCallBack, userId, page);
    }

    public void commentDetail(ApiCallBack apiCallBack, String userId, String typeid, String detailid, String commentid) {
        HomeRequest.commentDetail(apiCallBack, userId, typeid, detailid, commentid);
    }

    public void messageWriteBack(ApiCallBack apiCallBack, String userId, String page) {
        HomeRequest.messageWriteBack(apiCallBack, userId, page);
    }

    public void writeBackDetail(ApiCallBack apiCallBack, String userId, String typeid, String wuserId, String commentid, String writebackId) {
        // Unlike commentDetail, this also needs wuserId and the reply's writebackId, forwarded in
        // that order.
        HomeRequest.writeBackDetail(apiCallBack, userId, typeid, wuserId, commentid, writebackId);
    }

    public void userBehavior(ApiCallBack apiCallBack, String leftpage, String duration, String objectId, String keyWords, boolean isItemId) {
        // Sends the page left, the duration, the object id and the keywords as strings, plus the
        // isItemId flag, all unchanged.
        HomeRequest.userBehavior(apiCallBack, leftpage, duration, objectId, keyWords, isItemId);
    }

    public void notifyContent(ApiCallBack apiCallBack, String userId, String page) {
        // Notifications are listed per user and page. Delete, status change and activity detail
        // take only the notification id nid.
        HomeRequest.notifyContent(apiCallBack, userId, page);
    }

    public void notifyDelete(ApiCallBack apiCallBack, String nid) {
        HomeRequest.notifyDelete(apiCallBack, nid);
    }

    public void notifyChangeStatus(ApiCallBack apiCallBack, String nid) {
        HomeRequest.notifyChangeStatus(apiCallBack, nid);
    }

    public void notifyActiveDetail(ApiCallBack apiCallBack, String nid) {
        HomeRequest.notifyActiveDetail(apiCallBack, nid);
    }

    public void getBigShots(ApiCallBack apiCallBack, String page, String type, String orderby, String hotType) {
        // getBigShots filters by type, orderby and hotType. The two searches below take page
        // before keyWords, the reverse of searchInfo.
        HomeRequest.getBigShots(apiCallBack, page, type, orderby, hotType);
    }

    public void searchBigShots(ApiCallBack apiCallBack, String page, String keyWords) {
        HomeRequest.searchBigShots(apiCallBack, page, keyWords);
    }

    public void searchFamousDoctor(ApiCallBack apiCallBack, String page, String keyWords) {
        HomeRequest.searchFamousDoctor(apiCallBack, page, keyWords);
    }

    /**
     * 获取首页资讯内容
     */
    public void getHomeInfoNew(ApiCallBack apiCallBack, String userId, String areaId, String page, String rTime) {
        // rTime is passed through as a string. getNewHomeInfo below adds refreshTime and tagRecord
        // after it.
        HomeRequest.getHomeInfoNew(apiCallBack, userId, areaId, page, rTime);
    }

    /**
     * 获取最新首页
     */
    public void getNewHomeInfo(ApiCallBack apiCallBack, String userId, String areaId, String page, String rTime, String refreshTime, String tagRecord) {
        HomeRequest.getNewHomeInfo(apiCallBack, userId, areaId, page, rTime, refreshTime, tagRecord);
    }

    /**
     * 获取首页其他资讯内容
     */
    public void getHomeOtherInfoNew(ApiCallBack apiCallBack, String userId, String areaId, String itemId, String page, String rTime) {
        HomeRequest.getHomeOtherInfoNew(apiCallBack, userId, areaId, itemId, page, rTime);
    }

    public void getRecommInfoList(ApiCallBack apiCallBack, String userId, String orderType, String itemId, String page, String days) {
        HomeRequest.getRecommInfoList(apiCallBack, userId, orderType, itemId, page, days);
    }

    public void getRecommInfoDoctorInfo(ApiCallBack apiCallBack, String userId, String page) {
        // Forwards to HomeRequest.getHomeDoctorInfo, whose name differs from this wrapper's.
        HomeRequest.getHomeDoctorInfo(apiCallBack, userId, page);
    }

    public void doctorVote(ApiCallBack apiCallBack, String userId, String doctorId) {
        HomeRequest.doctorVote(apiCallBack, userId, doctorId);
    }

    //****************活动评论*************************//
    public void activityComments(ApiCallBack apiCallBack, String userId, String objectId, String page) {
        // Activity comments mirror the article calls but name their target by objectId instead of
        // informationId.
        HomeRequest.activityComments(apiCallBack, userId, objectId, page);
    }

    public void activityAddComments(ApiCallBack apiCallBack, String userId, String objectId, String commentContent) {
        HomeRequest.activityAddComments(apiCallBack, userId, objectId, commentContent);
    }

    public void activeWriteBack(ApiCallBack apiCallBack, String userId, String commentId, String content, String receiverId) {
        HomeRequest.activeWriteBack(apiCallBack, userId, commentId, content, receiverId);
    }

    public void deleteActiveComment(ApiCallBack apiCallBack, String userId, String commentId) {
        HomeRequest.deleteActiveComment(apiCallBack, userId, commentId);
    }

    public void deleteActiveWriteBack(ApiCallBack apiCallBack, String userId, String writebackId) {
        HomeRequest.deleteActiveWriteBack(apiCallBack, userId, writebackId);
    }

    public void activeSupport(ApiCallBack apiCallBack, String userId, String commentId) {
        HomeRequest.activeSupport(apiCallBack, userId, commentId);
    }

    /**
     * 活动报名
     */
    public void activeEnroll(ApiCallBack apiCallBack, String userId, String actId) {
        HomeRequest.activeEnroll(apiCallBack, userId, actId);
    }

    /**
     * 报名人数
     */
    public void enrollPeoples(ApiCallBack apiCallBack, String userId, String actId) {
        HomeRequest.enrollPeoples(apiCallBack, userId, actId);
    }

    /**
     * 免费活动列表
     */
    public void getFreeActiveList(ApiCallBack apiCallBack, String page) {
        HomeRequest.getFreeAcitityList(apiCallBack, page);
    }

    /**
     * 病友汇
     */
    public void getBBSList(ApiCallBack apiCallBack, String page) {
        HomeRequest.getBBSList(apiCallBack, page);
    }

    /**
     * 获取首页热门资讯
     */
    public void getHomeHotInfo(ApiCallBack apiCallBack, String userId, String rTime, String page) {
        HomeRequest.getHomeHotInfo(apiCallBack, userId, rTime, page);
    }

    /**
     * 获取其他首页内容 加 时间
     */
    public void getHomeOtherInfoNewMore(ApiCallBack apiCallBack, String userId, String areaId, String itemId, String page, String rTime, String refreshTime) {
        // Same arguments as getHomeOtherInfoNew, with refreshTime appended as the last one.
        HomeRequest.getHomeOtherInfoNewMore(apiCallBack, userId, areaId, itemId, page, rTime, refreshTime);
    }


    /**
     * 获取红包验证码
     */
    public void getRedPacketCode(ApiCallBack apiCallBack, String userId, String phoneNo) {
        // The phone number is sent as given here, not 3DES-encoded as in activitysRegiscode.
        HomeRequest.getRedPacketCode(apiCallBack, userId, phoneNo);
    }

    /**
     * 领取红包
     */
    public void getRedPacket(ApiCallBack apiCallBack, String userId, String phoneNo, String regisCode) {
        // regisCode goes last, after userId and phoneNo, the same order that verifycode uses.
        HomeRequest.getRedPacket(apiCallBack, userId, phoneNo, regisCode);
    }

    /**
     * 当前用户是否已领取红包
     */
    public void isDrawRedPacket(ApiCallBack apiCallBack) {
        // Takes no user argument. The id is read from PDFConfig at call time, so the request
        // carries whatever user PDFConfig holds at that moment.
        HomeRequest.isDrawRedPacket(apiCallBack, PDFConfig.getInstance().getUserId());
    }


    /**
     * 校验验证码
     */
    public void verifycode(ApiCallBack apiCallBack, String userId, String phoneNo, String regisCode) {
        HomeRequest.verifycode(apiCallBack, userId, phoneNo, regisCode);
    }

}
