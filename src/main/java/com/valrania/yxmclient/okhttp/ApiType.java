/*
 * Maps each server endpoint the client calls to a relative path, the class its reply is reported
 * as, and the request method to send it with. Each constant is built by one of four constructors:
 * a constant that names no method keeps the POST default, and one that names no root keeps the
 * shared default root. Callers read a constant through getUrl, which joins root and path, through
 * getClazz for the reply type, and through getRequestMethod for how to send it. The same path can
 * appear under several constants with different reply classes, so the constant chosen, not the
 * path, fixes which class getClazz reports.
 */
package com.valrania.yxmclient.okhttp;

import com.valrania.yxmclient.action.freeActivity.bean.ActiveOrderResult;
import com.valrania.yxmclient.action.freeActivity.bean.FreeActivetyBean;
import com.valrania.yxmclient.action.freeActivity.bean.FreeGoodsDetailResult;
import com.valrania.yxmclient.action.home.model.AllBigShotsResult;
import com.valrania.yxmclient.action.home.model.AllConsultResult;
import com.valrania.yxmclient.action.home.model.AllDiaryResult;
import com.valrania.yxmclient.action.home.model.BBSResult;
import com.valrania.yxmclient.action.home.model.ChannelItemsResult;
import com.valrania.yxmclient.action.home.model.CollectInformationResult;
import com.valrania.yxmclient.action.home.model.EnrollPeopleResult;
import com.valrania.yxmclient.action.home.model.GoodsItemAllResult;
import com.valrania.yxmclient.action.home.model.HomeDoctorBean;
import com.valrania.yxmclient.action.home.model.HomeGoodsResult;
import com.valrania.yxmclient.action.home.model.HomeInfoResult;
import com.valrania.yxmclient.action.home.model.HomeInfoResultMixNew;
import com.valrania.yxmclient.action.home.model.HomeInfoResultNew;
import com.valrania.yxmclient.action.home.model.InformationDetailResult;
import com.valrania.yxmclient.action.home.model.NewHomeInfoRresult;
import com.valrania.yxmclient.action.home.model.NotifyActiveDetailResult;
import com.valrania.yxmclient.action.home.model.NotifyContentResult;
import com.valrania.yxmclient.action.home.model.NotifyWriteBackResult;
import com.valrania.yxmclient.action.home.model.RedPacketResult;
import com.valrania.yxmclient.action.home.model.UpdateResult;
import com.valrania.yxmclient.action.home.model.VoteResultBean;
import com.valrania.yxmclient.action.home.model.WbDetailResult;
import com.valrania.yxmclient.action.organization.model.DoctorDetailResult;
import com.valrania.yxmclient.action.organization.model.DoctorListResult;
import com.valrania.yxmclient.action.organization.model.HospitalDetailResult;
import com.valrania.yxmclient.action.organization.model.HospitalListResult;
import com.valrania.yxmclient.action.organization.model.HospitalZizhiResult;
import com.valrania.yxmclient.action.organization.model.SearchResult;
import com.valrania.yxmclient.action.personal.model.AddressListResult;
import com.valrania.yxmclient.action.personal.model.AttentionUsersResult;
import com.valrania.yxmclient.action.personal.model.BalanceDetailResult;
import com.valrania.yxmclient.action.personal.model.FansnumResult;
import com.valrania.yxmclient.action.personal.model.InformationBeanResult;
import com.valrania.yxmclient.action.personal.model.LoginResult;
import com.valrania.yxmclient.action.personal.model.MyMoneyResult;
import com.valrania.yxmclient.action.personal.model.OrderDetailResult;
import com.valrania.yxmclient.action.personal.model.OrderResult;
import com.valrania.yxmclient.action.personal.model.ThirdLoginResult;
import com.valrania.yxmclient.action.piyouhui.model.AddDiaryCommentResult;
import com.valrania.yxmclient.action.piyouhui.model.CardDetailResult;
import com.valrania.yxmclient.action.piyouhui.model.CardListResult;
import com.valrania.yxmclient.action.piyouhui.model.CommentResult;
import com.valrania.yxmclient.action.piyouhui.model.DiaryDetailResult;
import com.valrania.yxmclient.action.piyouhui.model.GroupListResult;
import com.valrania.yxmclient.action.piyouhui.model.MyDiaryResult;
import com.valrania.yxmclient.action.piyouhui.model.WriteBackResult;
import com.valrania.yxmclient.action.piyouhui.model.WriteDiaryResult;
import com.valrania.yxmclient.action.shopping.model.ActiveListResult;
import com.valrania.yxmclient.action.shopping.model.AliPayResult;
import com.valrania.yxmclient.action.shopping.model.CosmeticDetailResult;
import com.valrania.yxmclient.action.shopping.model.CouponListResult;
import com.valrania.yxmclient.action.shopping.model.GoodsDetailResult;
import com.valrania.yxmclient.action.shopping.model.GoodsListResult;
import com.valrania.yxmclient.action.shopping.model.LimitBuyResult;
import com.valrania.yxmclient.action.shopping.model.LowestPayResult;
import com.valrania.yxmclient.action.shopping.model.MakeOrderResult;
import com.valrania.yxmclient.action.shopping.model.PromotionalActiveResult;

/**
 * 服务器上的接口
 */
public enum ApiType {
    /**
     * 首页推荐
     */
    HOMEPAGE_RECOM("homepage/recom", HomeInfoResult.class),
    /**
     * 美容学院
     */
    INFORMATION_ALL("information/all", AllConsultResult.class),
    /**
     * 日记首页
     */
    DIARY_ALL("diary/all", AllDiaryResult.class),
    /**
     * 首页团购
     */
    HOMEPAGE_GOODS("homepage/goods", HomeGoodsResult.class),
    /**
     * 首页男神女神
     */
    HOMEPAGE_ITEMS("homepage/items", ChannelItemsResult.class),
    /**
     * 键盘精灵
     */
    HOME_ITEMS("home/items", ChannelItemsResult.class),
    /**
     * 普通键盘专题--new
     */
    Home_NEWITEMS("home/itemsnew", ChannelItemsResult.class),
    /**
     * 首页里面wb详情
     */
    HOMEPAGE_ITEMDETAILS("homepage/itemdetails", HomeInfoResult.class),
    /**
     * 团购物品列表
     */
    MBUY_ITEMS("mbuy/items", GoodsItemAllResult.class),
    /**
     * 美容院团购物品列表
     */
    MBUY_ITEMS2("mbuy/citems", GoodsItemAllResult.class),
    /**
     * 搜索
     */
    GOODS_SEARCH("goods/search", GoodsListResult.class),
    /**
     * 版本升级
     */
    UPDATE_INDEX("update/index", UpdateResult.class),
    /**
     * 是否收藏
     */
    INFORMATION_ISCOLLECT("information/iscollect", CollectInformationResult.class),
    /**
     * 咨询评论列表
     */
    INFORMATION_COMMENTLIST("information/commentlist", AddDiaryCommentResult.class),
    /**
     * 点赞
     */
    INFORMATION_PRAISE("information/praise", ResponseResult.class),
    /**
     * 咨询详情
     */
    INFORMATION_DETAILS("information/details", InformationDetailResult.class),
    /**
     * 投票
     */
    INFORMATION_SUPPORT("information/support", ResponseResult.class),
    /**
     * 验证码
     */
    ACTIVITYS_REGISCODE("activitys/regiscode", ResponseResult.class),
    /**
     * 报名 美容院报名（0）展示牌报名（1）
     */
    ACTIVITYS_APPREGIS("activitys/appregis", ResponseResult.class),
    /**
     * 通知列表
     */
    MESSAGE_COMMENTS("message/comments", NotifyWriteBackResult.class),
    /**
     * 通知详情
     */
    MESSAGE_COMMENTDETAIL("message/commentdetail", WbDetailResult.class),
    /**
     * 通知列表
     */
    MESSAGE_WRITEBACK("message/writeback", NotifyWriteBackResult.class),
    /**
     * 通知详情
     */
    MESSAGE_WBDETAIL("message/wbdetail", WbDetailResult.class),
    /**
     * 跳转统计接口
     */
    BEHAVIOR_BEHAVIOR("behavior/behavior", ResponseResult.class),

    /**
     * 通知内容
     */
    NOTIFY_CONTENT("notify/content", NotifyContentResult.class),
    /**
     * 删除通知
     */
    NOTIFY_DELECT("notify/delect", ResponseResult.class),
    /**
     * 修改通知状态
     */
    NOTIFY_CHANGESTATUS("notify/changestatus", ResponseResult.class),
    /**
     * 通知详情
     */
    NOTIFY_DETAIL("notify/detail", NotifyActiveDetailResult.class),

    /**
     * 首页4个键盘精灵标签
     */
    HOME_INDEX("home/index", HomeInfoResultNew.class),
    /**
     * 首页四个标签键盘头部获取详情
     */
    HOME_ITEM("home/itemdetails", HomeInfoResultNew.class),
    /**
     * 转发返回的列表
     */
    INFORMATION_LIST("information/list", HomeInfoResultNew.class),
    /**
     * Sends to information/newlist and reports HomeInfoResultNew, the same reply class as
     * INFORMATION_LIST above, so both list paths report one reply type. It uses the two-argument
     * constructor, so it is sent with the POST default against the default root.
     */
    INFORMATION_NEWLIST("information/newlist", HomeInfoResultNew.class),
    /**
     * 首页整容专区
     */
    HOMEDOCTOR_INDEX("doctor/chfaceliftindex", HomeDoctorBean.class),

    /**
     * 新版首页推荐/搜索
     */
    HOME_INDEXNEW("home/indexnew", HomeInfoResultMixNew.class),
    /**
     * 新版首页搜索
     */
    HOME_NEWINFOINDEX("home/customize", NewHomeInfoRresult.class),
    /**
     * 新版首页搜索详情
     */
    HOME_ITEMDETAILSNEW("home/itemdetailsnew", HomeInfoResultMixNew.class),
    /**
     * 圈子列表
     */
    CYCLE_ALL("cycle/all", GroupListResult.class),
    /**
     * 圈子列表 关注有
     */
    CYCLE_ATTENTED("cycle/attented", GroupListResult.class),
    /**
     * 圈子关注 ---》 动作修改关注圈子列表
     * 0关注,1取关
     */
    ATTENTION_MODIFY("attention/modify", ResponseResult.class),
    /**
     * 卡帖列表
     */
    MOOD_MOODLIST("mood/moodlist", CardListResult.class),
    /**
     * 日记详情
     */
    DIARY_DETAILS("diary/details", DiaryDetailResult.class),
    /**
     * 卡贴详情
     */
    MOOD_DETAILS("mood/details", CardDetailResult.class),
    /**
     * 写日记
     */
    DIARY_CREATE("diary/create", WriteDiaryResult.class, RequestMethod.FILE),
    /**
     * 写卡帖
     */
    MOOD_CREATE("mood/create", ResponseResult.class, RequestMethod.FILE),
    /**
     * 我的日记
     */
    DIARY_MYDIARYS("diary/mydiarys", MyDiaryResult.class),
    /**
     * 上传多张图片
     */
    DIARY_SUPERADDITION("diary/superaddition", WriteDiaryResult.class, RequestMethod.FILE),
    /**
     * 日记评论列表
     */
    DIARY_COMMENTLIST("diary/commentlist", AddDiaryCommentResult.class),
    /**
     * 添加评论（日记）
     */
    DIARY_ADDCOMMENT("diary/addcomment", CommentResult.class),
    /**
     * 添加评论（卡帖）
     */
    MOOD_ADDCOMMENT("mood/addcomment", CommentResult.class),
    /**
     * 点赞（日记）
     */
    DIARY_PRAISE("diary/praise", ResponseResult.class),
    /**
     * 点赞（日记评论点赞）
     */
    DIARY_DIARYADDPRAISE("diary/diaryaddpraise", ResponseResult.class),
    /**
     * 点赞（卡贴）
     */
    MOOD_PRAISE("mood/praise", ResponseResult.class),
    /**
     * 微博详情---》回复 （卡贴）
     */
    MOOD_WRITEBACK("mood/writeback", WriteBackResult.class),
    /**
     * 微博详情---》回复 (日记)
     */
    DIARY_WRITEBACK("diary/writeback", WriteBackResult.class),
    /**
     * 微博详情---》回复 (咨询)
     */
    INFORMATION_WRITEBACK("information/writeback", WriteBackResult.class),
    /**
     * 微博详情---》评论 (咨询)
     */
    INFORMATION_ADDCOMMENT("information/addcomment", CommentResult.class),
    /**
     * 删除 卡贴评论
     */
    MOOD_DELCOMMENT("mood/delcomment", ResponseResult.class),
    /**
     * 删除 卡贴评论回复
     */
    MOOD_DELWRITEBACK("mood/delwriteback", ResponseResult.class),
    /**
     * 删除 日记评论
     */
    DIARY_DELCOMMENT("diary/delcomment", ResponseResult.class),
    /**
     * 删除 日记评论回复
     */
    DIARY_DELWRITEBACK("diary/delwriteback", ResponseResult.class),
    /**
     * 删除 咨询评论评论
     */
    INFORMATION_DELCOMMENT("information/delcomment", ResponseResult.class),
    /**
     * 删除 咨询评论回复
     */
    INFORMATION_DELWRITEBACK("information/delwriteback", ResponseResult.class),
    /**
     * 点赞 （日记 征集）
     */
    DIARY_SUPPORT("diary/support", ResponseResult.class),
    /**
     * 点赞（表情 征集）
     */
    MOOD_SUPPORT("mood/support", ResponseResult.class),
    /**
     * 删除卡贴
     */
    MOOD_DELMOOD("mood/delmood", ResponseResult.class),
    /**
     * 社区圈活动列表
     */
    ACTIVE_LIST("activitys/communitylist", ActiveListResult.class),
    /**
     * 医生筛选分类列表
     */
    DOCTOR_LIST("doctor/list", DoctorListResult.class),
    /**
     * 医院筛选分类列表
     */
    HOSPITAL_LIST("hospital/list", HospitalListResult.class),
    /**
     * 医生详情
     */
    DOCTOR_DATA("doctor/details", DoctorDetailResult.class),
    /**
     * 新版医生详情
     */
    DOCTOR_DATA_NEW("doctor/detailsnew", DoctorDetailResult.class),
    /**
     * 新版医生详情2
     */
    DOCTOR_DATA_NEW2("doctor/detailsnew2", DoctorDetailResult.class),
    /**
     * 医院详情
     */
    HOSPITAL_DATA("hospital/details", HospitalDetailResult.class),
    /**
     * 新版医院详情
     */
    HOSPITAL_DATA_NEW("hospital/detailsnew", HospitalDetailResult.class),
    /**
     * 新版医院详情
     */
    HOSPITAL_DATA_NEW2("hospital/detailsnew2", HospitalDetailResult.class),
    /**
     * 医院资质
     */
    HOSPITAL_ZIZHI("hospital/introduce", HospitalZizhiResult.class),
    /**
     * 搜索医院
     */
    SEARCH_HOSPITAL("hospital/search", SearchResult.class),
    /**
     * 整容专区搜索名医
     */
    SEARCH_FAMOUSDOCTOR("doctor/chfaceliftsearch", HomeDoctorBean.class),
    /**
     * 整容专区投票
     */
    VOTE_DOCTOR("doctor/chfaceliftvote", VoteResultBean.class),

    /**
     * 商品-详情页 旧
     */
    GOODS_DETAold("goods/details2", GoodsDetailResult.class),
    /**
     * 商品-详情页 新
     */
    GOODS_DETA("goods/details3", GoodsDetailResult.class),
    /**
     * 商品-详情页 整容
     */
    Cosmetic_DETA("cosmetic/details", CosmeticDetailResult.class),
    /**
     * 商品保存订单
     */
    ORDER_ADD("order/add", MakeOrderResult.class),
    /**
     * 商品保存订单 --new
     */
    ORDER_NEWORDER("order/neworder", MakeOrderResult.class),
    /**
     * 整形商品生成订单 --new
     */
    ORDER_COSORDER("order/cosorder", MakeOrderResult.class),
    /**
     * 最低金额
     */
    LOWESTPAY_FEE("lowestpay/fee", LowestPayResult.class),
    /**
     * 活动列表 --生日月活动，
     */
    ACTIVITYS_LIST("activitys/list", ActiveListResult.class),
    /**
     * 首页点击团购列表 type mine fans new
     */
    HOMEPAGE_MBUYBYTYPE("homepage/mbuybytype", GoodsListResult.class),
    /**
     * 个人账户金额支付
     */
    APPUSER_BALANCEPAY("appuser/balancepay", ResponseResult.class),
    /**
     * 收藏
     */
    COLLECT_ADD("collect/add", ResponseResult.class),
    /**
     * 取消收藏
     */
    COLLECT_CANCEL("collect/cancel", ResponseResult.class),
    /**
     * 订单评分
     */
    ORDER_PINGFEN("order/evaluate", ResponseResult.class),
    /**
     * 我的商品订单列表
     */
    ORDER_MYORDERS("order/myorders", OrderResult.class),
    /**
     * 我的商品订单列表--new
     */
    ORDER_MYORDERSNEW("order/myordersnew", OrderResult.class),
    /**
     * 我的钱包
     */
    MONEY_LEFT("appuser/balance", MyMoneyResult.class),
    /**
     * 我的账户明细
     */
    BALANCE_DETAILS("appuser/balancedetails", BalanceDetailResult.class),
    /**
     * 我的收藏取卡贴 卡贴圈数据。
     */
    COLLECT_CARD_LIST("collect/mymood", CardListResult.class),
    /**
     * 我的收藏取出咨询
     */
    COLLECT_INFOR_LIST("collect/myinformation", AllConsultResult.class),
    /**
     * 收藏-已收藏咨询
     */
    COLLECT_MYINFOR("collect/myinfor", HomeInfoResultNew.class),
    /**
     * 我的收藏取出日记列表
     */
    COLLECT_DIARY_LIST("collect/mydiarys", AllDiaryResult.class),
    /**
     * 我的收藏取出团购列表
     */
    COLLECT_GROUP_BUY_LIST("collect/mygoods", HomeGoodsResult.class),
    /**
     * 他人关注的人
     */
    ATTENTION_OTHER_USER_LIST("attention/hisuser", AttentionUsersResult.class),
    /**
     * 他人关注的医生
     */
    ATTENTION_OTHER_DOCTOR_LIST("attention/hisdoctor", DoctorListResult.class),
    /**
     * 他人关注的医院
     */
    ATTENTION_OTHER_HOSPITAL_LIST("attention/hishospital", HospitalListResult.class),
    /**
     * 关注他人的粉丝
     */
    ATTENTION_OTHER_FANS_LIST("attention/attentionher", AttentionUsersResult.class),
    /**
     * 他人日记列表
     */
    OTHER_DIARY_LIST("diary/hisdiarysnew", AllDiaryResult.class),
    /**
     * 他人帖子列表
     */
    OTHER_TIEZI_LIST("mood/hismood", CardListResult.class),
    /**
     * 我关注的人
     */
    ATTENTION_USER_LIST("attention/myuser", AttentionUsersResult.class),
    /**
     * 我关注的医生
     */
    ATTENTION_DOCTOR_LIST("attention/mydoctor", DoctorListResult.class),

    /**
     * 我关注的医院
     */
    ATTENTION_HOSPITAL_LIST("attention/myhospital", HospitalListResult.class),
    /**
     * 我的粉丝
     */
    ATTENTION_FANS_LIST("attention/attentionme", AttentionUsersResult.class),
    /**
     * 我的日记列表
     */
    MY_DIARY_LIST("diary/mydiarysnew", AllDiaryResult.class),
    /**
     * 我的帖子列表
     */
    MY_TIEZI_LIST("mood/mymood", CardListResult.class),
    /**
     * 修改密码
     */
    APPUSER_LOSTPW("appuser/lostpw", ResponseResult.class),
    /**
     * 找回密码
     */
    APPUSER_FINDPW("appuser/findpw", ResponseResult.class),
    /**
     * 修改用户信息
     */
    MODIFY_INFO("appuser/modify", LoginResult.class, RequestMethod.FILE),
    /**
     * 发送验证码
     */
    APPUSER_SENDCODE("appuser/sendcode", ResponseResult.class),
    /**
     * 设置手机号
     */
    APPUSER_MPHOPAS("appuser/mphopas", ResponseResult.class),
    /**
     * 注册
     */
    REGISTER_USER("site/appregis", ResponseResult.class),
    /**
     * 注册验证码
     */
    GET_VALIDATE_CODE("appuser/regiscode", ResponseResult.class),
    /**
     * 登录
     */
    LOGIN("site/applogin", LoginResult.class),
    /**
     * 第三方登录
     */
    THIRDPLOGIN("appuser/thirdplogin", ThirdLoginResult.class),
    /**
     * 关注粉丝数量
     */
    ATTENTION_FANSNUM("attention/fansnum", FansnumResult.class),

    /**
     * 商品退款
     */
    ORDER_REFUND("order/refund", ResponseResult.class),

    /**
     * 订单详情
     */
    ORDER_DETAILS("order/details", OrderDetailResult.class),
    /**
     * 订单详情--new
     */
    ORDER_DETAILSNEW("order/detailsnew", OrderDetailResult.class),
    /**
     * 商品取消订单
     */
    ORDER_CANCEL("order/cancel", ResponseResult.class),
    /**
     * 商品取消退款
     */
    ORDER_CANCELREFUND("order/cancelrefund", ResponseResult.class),
    /**
     * 我的优惠券
     */
    COUPON_ALL("coupon/mycoupon", CouponListResult.class),
    /**
     * 领取优惠券
     */
    COUPON_GET("coupon/get", ResponseResult.class),
    /**
     * 商品详情页获取可用优惠券
     */
    COUPON_USEFUL("coupon/useful", CouponListResult.class),
    /**
     * 获取他人信息
     */
    OTHER_INFO("site/userinfo", LoginResult.class),
    /**
     * 个人主页 获取日记 ---》日记数和收藏数
     */
    DOCTOR_DIARYS("doctor/diarys", AllDiaryResult.class),
    /**
     * 个人主页商品
     */
    DOCTOR_GOODS("doctor/goods", GoodsListResult.class),
    /**
     * 医院日记详情
     */
    HOSPITAL_DIARYS("hospital/diarys", AllDiaryResult.class),
    /**
     * 医院商品
     */
    HOSPITAL_GOODS("hospital/goods", GoodsListResult.class),
    /**
     * 绑定手机号
     */
    BIND_PHONE_NUM("appuser/bingphone", ResponseResult.class),
    /**
     * 绑定手机号验证码
     */
    BIND_CODE("appuser/bangscode", ResponseResult.class),
    /**
     * 日记搜索
     */
    HOME_SEARCH_DIARY("diary/search", AllDiaryResult.class),
    /**
     * 卡贴搜索
     */
    HOME_SEARCH_CARD("mood/search", CardListResult.class),
    /**
     * 团购搜索
     */
    HOME_SEARCH_GOOD("goods/search", HomeGoodsResult.class),
    /**
     * 咨询搜索
     */
    HOME_SEARCH_CONSULT("information/search", AllConsultResult.class),
    /**
     * 新版咨询搜索
     */
    INFORMATION_NEWSEARCH("information/newsearch", HomeInfoResultNew.class),
    /**
     * 美丽商城搜索
     */
    SHOPPING_SEARCH_GOOD("goods/search", AllConsultResult.class),

    /**
     * 按类型获取我的优惠券
     */
    COUPON_MYCOUPONBYTYPE("coupon/mycouponbytype", CouponListResult.class),

    /**
     * 意见反馈
     */
    FEED_BACK("appuser/feedback", ResponseResult.class),

    /**
     * 美丽大咖列表
     */
    BIG_SHOTS_LIST("appuser/bigshots", AllBigShotsResult.class),
    /**
     * 搜索美丽大咖
     */
    SEARCH_BIG_SHOT("appuser/searchbigshots", AllBigShotsResult.class),
    /**
     * 我的资讯
     */
    MY_INFORMATION("information/mine", InformationBeanResult.class),
    /**
     * 他的资讯
     */
    OTHER_INFORMATION("information/his", InformationBeanResult.class),

    /**
     * 添加收获地址
     */
    ADDRESS_CADD("address/cadd", ResponseResult.class),
    /**
     * 修改收获地址
     */
    ADDRESS_CMODIFY("address/cmodify", ResponseResult.class),
    /**
     * 删除收获地址
     */
    ADDRESS_CDELETE("address/cdelete", ResponseResult.class),
    /**
     * 获取收获地址
     */
    ADDRESS_CGET("address/cget", AddressListResult.class),
    /**
     * 评论列表----美丽定理评论
     */
    FREEACT_COMMENTLIST("freeact/commentlist", AddDiaryCommentResult.class),
    /**
     * 添加评论----美丽定理评论，
     */
    FREEACT_ADDCOMMENT("freeact/addcomment", CommentResult.class),
    /**
     * 微博详情---》回复 (美丽定理)
     */
    FREEACT_WRITEBACK("freeact/writeback", WriteBackResult.class),
    /**
     * 删除评论--美丽定理，
     */
    FREEACT_DELCOMMENT("freeact/delcomment", ResponseResult.class),
    /**
     * 删除评论回复 ---美丽定理，
     */
    FREEACT_DELWRITEBACK("freeact/delwriteback", ResponseResult.class),
    /**
     * 点赞
     */
    FREEACT_SUPPORT("freeact/support", ResponseResult.class),
    /**
     * 美丽院的活动报名
     */
    ACTIVITYS_ENROLL("activitys/enroll", ResponseResult.class),
    /**
     * 报名人数
     */
    ENROLL_PEOPLES("activitys/enrollpeoples", EnrollPeopleResult.class),
    /**
     * 团购秒杀活动id
     */
    GOOODS_ORDER("freeact/seckillgoods", ActiveOrderResult.class),
    /**
     * 整形秒杀活动id
     */
    FREEACT_SECKILLCOS("freeact/seckillcos", ActiveOrderResult.class),
    /**
     * 获取活动商品列表及中奖名单
     */
    GETALL_WINNERORDER("freeact/allwinners", FreeGoodsDetailResult.class),
    /**
     * 免费活动+团购
     */
    FREE_ACTDETAIL("freeact/goodsdetail", FreeGoodsDetailResult.class),
    /**
     * 免费活动+整形
     */
    FREE_COSMETIC("freeact/cosmeticdetail", FreeGoodsDetailResult.class),
    /**
     * 美丽定理列表
     */
    FREEACTIVITY_LIST("freeact/index", FreeActivetyBean.class),
    /**
     * 消息点击已读
     */
    MESSAGE_SETREADED("message/setreaded", ResponseResult.class),
    /**
     * 获取活动通知
     */
    NOTIFY_ACTIVITYS("notify/activitys", PromotionalActiveResult.class),
    /**
     * 美丽速递列表
     */
    BULLETIN_LIST("bulletin/list", BBSResult.class),
    /**
     * 获取热门搜索
     */
    HOME_GETHOTINFO("home/hots", NewHomeInfoRresult.class),
    /**
     * 客户端获取搜索详情
     */
    HOME_ITEMDETAILSCUS("home/itemdetailscus", NewHomeInfoRresult.class),
    /**
     * 客户端获取红包验证码
     */
    ACTIVITYS_GETCODE("activitys/getcode", ResponseResult.class),
    /**
     * 领取红包
     */
    ACTIVITYS_DRAW("activitys/draw", RedPacketResult.class),
    /**
     * 是否已领取红包
     */
    ACTIVITYS_IFDRAW("activitys/ifdraw", ResponseResult.class),
    /**
     * 输入验证码
     */
    ACTIVITYS_VERIFYCODE("activitys/verifycode", ResponseResult.class),
    /**
     * 下单前请求
     */
    ORDER_LIMITBUYNUM("order/limitbuynum", LimitBuyResult.class),
    /**
     * 获取验证码
     */
    APPUSER_SHORTCUTCODE("appuser/shortcutcode", ResponseResult.class),
    /**
     * 验证码登陆
     */
    APPUSER_SHORTCUTLOGIN("appuser/shortcutlogin", LoginResult.class),
    /**
     * 得到签名后的字符串
     */
    ORDER_ALIPAYENCODE("order/alipayencode", AliPayResult.class),
    /**
     * 美币分享到朋友圈
     */
    GOODSSHARE4MEIBI("appuser/share4meibi", ResponseResult.class),


    /**
     * The semicolon closes the constant list and is required because fields and constructors
     * follow. A new endpoint goes above it as NAME(path, ResultClass) or NAME(path, ResultClass,
     * RequestMethod), with the path written without a leading slash because getUrl joins it
     * straight onto a root that ends in a slash. Java allows the trailing comma after the last
     * constant, so entries can be appended without touching their neighbours. Reordering constants
     * changes their ordinal values and the order of values(), so any code relying on either would
     * see the change.
     */
    ;

    /**
     * Starts as POST because field initializers run before each constructor body. Only the two
     * constructors that take a RequestMethod overwrite it; the other two leave POST in place.
     * Among the constants above, DIARY_CREATE, MOOD_CREATE, DIARY_SUPERADDITION and MODIFY_INFO
     * pass RequestMethod.FILE, and every other entry stays POST.
     */
    private RequestMethod requestMethod = RequestMethod.POST;
    /**
     * Shared default root that getUrl prepends to every path. Like requestMethod, it is set before
     * the constructor body runs, so only the two constructors taking url_root replace it for a
     * given constant. It ends with a slash, which the relative paths depend on because getUrl
     * inserts no separator.
     */
    private String url_root = "https://app.example/";
    /**
     * Path relative to the root, such as site/applogin for LOGIN. It is kept apart from the root
     * so that getUrl_root and getUrl can report the parts separately. Paths are not unique across
     * constants: goods/search backs GOODS_SEARCH, HOME_SEARCH_GOOD and SHOPPING_SEARCH_GOOD.
     */
    private String url;
    /**
     * Reply type reported by getClazz. The bound to ResponseResult and its subclasses is checked
     * at compile time, so every constant's class must belong to that hierarchy. This includes
     * ResponseResult itself, which the praise, delete, cancel and send-code entries use directly.
     * For goods/search, the three constants report GoodsListResult, HomeGoodsResult and
     * AllConsultResult respectively.
     */
    private Class<? extends ResponseResult> clazz;

    /**
     * Used by most constants. It sets the path and reply class and keeps both defaults, so the
     * entry is sent as POST against the default root. A null path would not fail here, but getUrl
     * would then end in the text null, because string concatenation renders null that way.
     */
    ApiType(String url, Class<? extends ResponseResult> clazz) {
        // Stored unchanged; no trimming or slash handling happens here or later in getUrl.
        this.url = url;
        this.clazz = clazz;
    }

    /**
     * Used by the four entries that pass RequestMethod.FILE. It works like the two-argument form,
     * then replaces the POST default with the given method. The override takes effect because the
     * assignment runs after the field initializer. A null argument would replace POST with null
     * rather than fall back to it.
     */
    ApiType(String url, Class<? extends ResponseResult> clazz, RequestMethod requestMethod) {
        this.url = url;
        this.clazz = clazz;
        this.requestMethod = requestMethod;
    }

    /**
     * Lets a constant point at a different root while keeping the POST default. The root is joined
     * to the path with no separator, so it needs its trailing slash. For example, root r/ with
     * path a/b gives r/a/b, while root r gives ra/b.
     */
    ApiType(String url_root, String url, Class<? extends ResponseResult> clazz) {
        this.url_root = url_root;
        // Overrides the default root for this constant alone. The other constants keep theirs,
        // since each enum constant holds its own copy of the instance fields.
        this.url = url;
        this.clazz = clazz;
    }

    /**
     * Most general form: it sets root, path, reply class and method, overriding both field
     * defaults. Each of the other three constructors equals this one with one or both defaults
     * left in place.
     */
    ApiType(String url_root, String url, Class<? extends ResponseResult> clazz, RequestMethod requestMethod) {
        this.url_root = url_root;
        this.url = url;
        this.clazz = clazz;
        this.requestMethod = requestMethod;
    }

    /**
     * Builds the full address on each call by concatenating url_root and url. For LOGIN that is
     * the default root followed by site/applogin. Nothing is cached or normalized, so a doubled or
     * missing slash in either part passes straight into the result.
     */
    public String getUrl() {
        return url_root + url;
    }


    /**
     * Returns the reply class fixed at construction. Constants that share a path can return
     * different classes, so looking a class up by URL instead of by constant would be ambiguous,
     * for example for goods/search.
     */
    public Class<? extends ResponseResult> getClazz() {
        return clazz;
    }

    /**
     * Returns POST for every constant except those built with an explicit method, which here are
     * the four FILE entries listed at the field.
     */
    public RequestMethod getRequestMethod() {
        return requestMethod;
    }

    /**
     * Returns the root alone, without the path. For every constant declared above, this is the
     * shared default root, since each passes only a path.
     */
    public String getUrl_root() {
        return url_root;
    }
}
