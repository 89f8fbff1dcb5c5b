/*
 * Measures how long pages stay open and reports the time through HomeLogic.userBehavior.
 * onPageStart stores the current time in timeMap, keyed by the page name alone or by the name plus
 * a suffix. A matching onPageEnd removes that stamp, converts the elapsed milliseconds to seconds,
 * and reports only stays of at least one second. The four-argument onPageEnd reports the label
 * from pageNameMap, while the suffixed overloads report the raw page name. Every read or write of
 * timeMap happens inside a block synchronized on the map.
 */
package com.valrania.yxmclient.utils;

import android.text.TextUtils;

import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;

import java.util.HashMap;
import java.util.Map;

public class BehaviorStatsUtil {

    /**
     * Keys are class names or event keys, and values are the labels that get reported. Several
     * keys share one label, as both order-detail activities map to 订单详情. The four-argument
     * onPageEnd skips any page without an entry here.
     */
    private static final Map<String, String> pageNameMap = new HashMap<String, String>() {
        {
            //首页
            put("HomeFragment", "首页");
            put("NewActiveDetailActivity", "活动详情");
            put("InformationDetailActivity", "资讯详情");
            put("LittleDiaryDetailActivity", "美颜记详情");

            put("ChannelActivity", "选择兴趣");
            put("HomeSearchActivity", "首页-搜索");

            //大咖
            put("MoreCelebrityActivity", "美丽大咖");
            put("SearchBigShotsActivity", "大咖-搜索");
            put("SearchFamousDoctorActivity", "名医评选-搜索");
            //----红包
            put("DrawCouponActivity", "新人注册红包");

            //检测
            put("FreeTryActivity", "免费试用");
            put("SpecialDetailActivity", "免费试用详情");

            //活动
            put("CircleActiveActivity", "社区活动");
            put("NewCircleActiveDetailActivity", "社区活动详情");
            put("PromotionalActiveDetailActivity", "特惠活动详情");
            put("BBSActivity", "最新公告");
            put("ActiveDetailActivity", "公告详情");

            //消息
            put("ConversationListFragment", "我的消息-私信");
            put("NoticeFragment", "我的消息-通知");
            put("NotifyMessageFragment1", "我的消息-评论");
            put("NotifyMessageFragment2", "我的消息-回复");
            //----商品
            put("GoodsDetailActivity", "美购-详情");
            put("SearchGoodActivity", "美购-搜索");
            //----活动
            put("ActiveFragment", "活动");
            put("CosmeticDetailActivity", "美妆-详情");
            put("DiaryDetailActivity", "美颜日记");
            put("WriteDiaryActivity", "抒写美颜记");
            put("AddDiaryActivity", "更新美颜记");
            put("MoreDiaryActivity", "美颜记列表");
            put("UpdateDiaryActivity", "查看美颜记");
            // 圈子
            put("CircleFragmentNew", "圈子列表");
            put("GroupDetailActivity", "圈子详情");
            put("CardDetailActivity", "帖子详情");
            put("WriteCardActivity", "抒写帖子");
            put("StickerListActivity", "选择贴纸");

            //医生
            put("SearchDoctorActivity", "机构-搜索");
            put("DoctorDetailActivity", "医生详情");
            put("HospitalDetailActivity", "医院详情");
            put("DoctorListFragment", "医生");
            put("HospListFragment", "医院");


            //我的
            put("PersonalFragment", "我的");
            put("PersonalSettingActivity", "设置");
            put("PersonalAttentionActivity", "关注");
            put("FansActivity", "粉丝");
            put("OrderListActivity", "我的订单");
            put("DiscountCouponActivity2", "我的优惠券");
            put("MessageActivity", "我的消息");
            put("PersonalCollectActivity", "我的收藏");
            put("MyMoneyActivity", "我的美币");
            put("AboutActivity", "关于我们");
            put("ZhuyeWoActivity", "个人详情");
            put("CouponInstructionsActivity","使用说明");
            put("PersonalEditInfoActivity", "编辑资料");
            //----更多
            put("OrderDetailUnConsumeActivity", "订单详情");
            put("OrderDetailCommonActivity", "订单详情");
            put("PayOrderActivity", "支付");
            put("ResetPswActivity", "重置密码");
            put("FeedBackActivity", "用户反馈");

            put("app_open", "启动App");
            put("close_open", "退出App");

            put("special_sale", "特价区");
            put("active_sale", "活动圈");

            put("banner", "首页-banner");

        }
    };

    //统计页面时长
    private static final Map<String, Long> timeMap = new HashMap<String, Long>();

    /**
     * A second start for the same name overwrites the earlier stamp, so the time is counted from
     * the latest start.
     */
    public static void onPageStart(String pageName) {
        if (TextUtils.isEmpty(pageName))
            return;
        synchronized (timeMap) {
            timeMap.put(pageName, System.currentTimeMillis());
        }
    }

    /**
     * The key is pageName + time, so "DiaryDetailActivity" with "42" is stored as
     * "DiaryDetailActivity42". Two open instances of one page are timed apart only if the matching
     * onPageEnd passes the same suffix.
     */
    public static void onPageStart(String pageName,String time) {
        if (TextUtils.isEmpty(pageName) || TextUtils.isEmpty(time))
            return;
        synchronized (timeMap) {
            timeMap.put(pageName + time, System.currentTimeMillis());
        }
    }

    /**
     * With isNeedTime false, 1.0 is reported without touching timeMap. With true, it needs a stamp
     * from the one-argument onPageStart. For example, a start at 10000 ms and an end at 13450 ms
     * give 3.45, which is passed to decimalFormat with the pattern "0.0".
     */
    public static void onPageEnd(String pageName, String objectId, String keyWords, boolean isNeedTime) {
        if (TextUtils.isEmpty(pageName) || TextUtils.isEmpty(pageNameMap.get(pageName)))
            return;
        String truePageName = pageNameMap.get(pageName);
        Double stayedtime = 1.0;
        if (isNeedTime) {
            Long startTime = null;
            synchronized (timeMap) {
                // Removing the stamp means a second end without a new start finds null and reports
                // nothing.
                startTime = timeMap.remove(pageName);
            }
            if (null == startTime)
                return;
            // Dividing by 1000.0 keeps fractional seconds; anything below 1.0 is dropped by the
            // next check.
            stayedtime = (System.currentTimeMillis() - startTime) / 1000.0;
            if (stayedtime < 1)
                return;
        }
        // The server reply is ignored, and the label is sent with isItemId fixed to false.
        HomeLogic.getInstance().userBehavior(new ApiCallBack() {
            @Override
            public void onApiCallBack(GoRequest req) {

            }
        }, truePageName, CommonUtils.decimalFormat("0.0", stayedtime), objectId, keyWords, false);
    }




    /**
     * Unlike the four-argument form, this overload always needs a stamp, skips the pageNameMap
     * lookup, and sends pageName as given along with the caller's isItemId.
     */
    public static void onPageEnd(String pageName, String time, String objectId, String keyWords, boolean isItemId) {
        if (TextUtils.isEmpty(pageName) || TextUtils.isEmpty(time))
            return;
        Double stayedtime = 1.0;
        Long startTime = null;
        synchronized (timeMap) {
            startTime = timeMap.remove(pageName + time);
        }
        if (null == startTime)
            return;
        stayedtime = (System.currentTimeMillis() - startTime) / 1000.0;
        if (stayedtime < 1)
            return;
        HomeLogic.getInstance().userBehavior(new ApiCallBack() {
            @Override
            public void onApiCallBack(GoRequest req) {

            }
        }, pageName, CommonUtils.decimalFormat("0.0", stayedtime), objectId, keyWords, isItemId);
    }

    /**
     * Calls the suffixed onPageEnd with empty keywords and isItemId set to true.
     */
    public static void onPageEnd(String pageName, String time, String objectId) {
        onPageEnd(pageName,time,objectId,"",true);
    }
}
