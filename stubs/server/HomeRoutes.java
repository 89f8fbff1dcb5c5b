// Part of the stand-in for the app's server (stubs/server).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrania.yxmclient.okhttp.ApiType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The home area's paths (HomeRequest): channels and the home feed in its three versions, the
 * articles (informations) with their comments, replies, likes and collects, search, big shots,
 * the famous-doctor vote, activity comments and enrolling, messages and notifications, the
 * new-user red packet and the update check.
 * The feed mixes informations and diaries, newest first; a city (areaId, e.g. "440300") keeps
 * the diaries whose hospital lies in it. Collections it keeps besides the seeded ones:
 * informationComments {informationId, userId, commentContent, commemtTime, supportNum, readed};
 * informationWritebacks {commentId, userId, content, receiverId, writebackTime, readed};
 * praises {userId, type, objectId} of type "information" and "informationComment";
 * doctorVotes {userId, doctorId}; enrolls {userId, activityId}. Follows, collects and the
 * activities' comments are CycleRoutes' attentions, ShoppingRoutes' collects and FreeRoutes'
 * freeComments. Messages cover the comments and replies of CycleRoutes' moods and diaries too.
 */
public class HomeRoutes {

    public static void register(Router router, final Store store) {
        registerChannels(router, store);
        registerFeeds(router, store);
        registerInformation(router, store);
        registerSearch(router, store);
        registerPeople(router, store);
        registerActivities(router, store);
        registerMessages(router, store);
        registerRedPacket(router, store);
    }

    private static void registerChannels(Router router, final Store store) {
        // 频道: -> defaultItems (the channels a new user gets), otherItems (every channel)
        Router.Handler channels = new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject out = new JsonObject();
                out.add("defaultItems", channelArray(store.filter("channels", "defaults", "1")));
                out.add("otherItems", channelArray(store.all("channels")));
                return out;
            }
        };
        router.add(ApiType.HOME_ITEMS, channels);
        router.add(ApiType.Home_NEWITEMS, channels);
        // 项目分类 -> items; the stand-in keeps one catalogue for both groups
        Router.Handler goodsTypes = new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonArray items = new JsonArray();
                for (JsonObject type : store.all("goodsTypes")) {
                    JsonObject item = type.deepCopy();
                    item.remove("id");
                    items.add(item);
                }
                JsonObject out = new JsonObject();
                out.add("items", items);
                return out;
            }
        };
        router.add(ApiType.MBUY_ITEMS, goodsTypes);
        router.add(ApiType.MBUY_ITEMS2, goodsTypes);
        // 版本升级 -> updateinfo, the latest release
        router.add(ApiType.UPDATE_INDEX, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                List<JsonObject> updates = store.all("updates");
                if (updates.isEmpty()) {
                    throw new ApiError("暂无版本信息");
                }
                JsonObject out = new JsonObject();
                out.add("updateinfo", updates.get(updates.size() - 1).deepCopy());
                return out;
            }
        });
    }

    private static void registerFeeds(Router router, final Store store) {
        // 最新首页推荐频道: userId, areaId, page, rTime, refreshTime, tagRecord -> newtopAds,
        // recommend (on page 1: the most read information of the channels in the tag record),
        // beautifuls, rTime, refreshTime. A page-1 request that brings the last refreshTime gets
        // only what came out since.
        router.add(ApiType.HOME_NEWINFOINDEX, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                // tagRecord: the tags the user has browsed (JSON array of {id, tagId, type}), kept per user
                String tagRecord = req.param("tagRecord");
                if (tagRecord != null && !tagRecord.isEmpty()) {
                    JsonObject record = new JsonObject();
                    record.addProperty("userId", req.param("userId"));
                    record.add("tags", JsonParser.parseString(tagRecord));
                    JsonObject stored = store.findBy("tagRecords", "userId", req.param("userId"));
                    if (stored == null) {
                        store.insert("tagRecords", record);
                    } else {
                        store.update("tagRecords", Store.str(stored, "id"), record);
                    }
                }
                // the recommended article heads page 1 and is left out of the feed
                JsonObject info = recommended(store, tagRecord);
                List<Item> items = feed(store, req.param("areaId"), null);
                JsonArray recommend = new JsonArray();
                if (info != null) {
                    for (Item item : new ArrayList<>(items)) {
                        if (item.data == info) {
                            items.remove(item);
                        }
                    }
                    if (req.page() == 1) {
                        recommend.add(beautifulBean(store, new Item("infor", info), req.param("userId")));
                    }
                }
                JsonObject out = customFeed(store, req, items);
                out.add("newtopAds", banners(store, "newtop"));
                out.add("recommend", recommend);
                return out;
            }
        });
        // 最新首页其他频道: userId, areaId, itemId, page, rTime, refreshTime -> beautifuls, rTime, refreshTime
        router.add(ApiType.HOME_ITEMDETAILSCUS, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                return customFeed(store, req, feed(store, req.param("areaId"), req.param("itemId")));
            }
        });
        // 首页热点频道: userId, rTime, page -> information (most read first), rTime
        router.add(ApiType.HOME_GETHOTINFO, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                List<JsonObject> infos = store.all("informations");
                Store.sortDesc(infos, "browseNum", true);
                JsonArray list = new JsonArray();
                for (JsonObject info : Store.page(infos, req.page())) {
                    list.add(hotBean(store, new Item("infor", info), req.param("userId")));
                }
                JsonObject out = new JsonObject();
                out.add("information", list);
                out.addProperty("rTime", Store.now());
                return out;
            }
        });
        // 首页推荐频道（上一版）: userId, areaId, page, rTime -> topAds, newtopAds, hots, cycles,
        // selecteds, bigshots, beautifuls (paged), rTime
        router.add(ApiType.HOME_INDEXNEW, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String viewer = req.param("userId");
                JsonObject out = new JsonObject();
                JsonArray beautifuls = new JsonArray();
                for (Item item : Store.page(feed(store, req.param("areaId"), null), req.page())) {
                    beautifuls.add(mixBean(store, item, viewer));
                }
                out.add("beautifuls", beautifuls);
                out.addProperty("rTime", Store.now());
                if (req.page() > 1) {
                    return out;
                }
                out.add("topAds", banners(store, "top"));
                out.add("newtopAds", banners(store, "newtop"));
                List<JsonObject> infos = store.all("informations");
                Store.sortDesc(infos, "browseNum", true);
                out.add("hots", infoBeans(store, infos.subList(0, Math.min(3, infos.size())), viewer));
                Store.sortDesc(infos, "praiseNum", true);
                out.add("selecteds", infoBeans(store, infos.subList(0, Math.min(2, infos.size())), viewer));
                JsonArray cycles = new JsonArray();
                for (JsonObject cycle : store.filter("cycles", "hot", "1")) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("cycleId", Store.str(cycle, "id"));
                    bean.addProperty("name", Store.str(cycle, "cname"));
                    bean.addProperty("image", Store.str(cycle, "image"));
                    cycles.add(bean);
                }
                out.add("cycles", cycles);
                JsonArray bigshots = new JsonArray();
                for (JsonObject shot : bigShots(store, "100", "1", "1")) {
                    bigshots.add(bigShotBean(store, shot, viewer));
                }
                out.add("bigshots", bigshots);
                return out;
            }
        });
        // 首页其他频道（上一版）: userId, areaId, itemId, page, rTime -> information, rTime
        router.add(ApiType.HOME_ITEMDETAILSNEW, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonArray list = new JsonArray();
                for (Item item : Store.page(feed(store, req.param("areaId"), req.param("itemId")), req.page())) {
                    list.add(mixBean(store, item, req.param("userId")));
                }
                JsonObject out = new JsonObject();
                out.add("information", list);
                out.addProperty("rTime", Store.now());
                return out;
            }
        });
        // 首页推荐（旧版）: areaId, userId -> topAds, middleAds, ad, activitys, items,
        // information, diarys, goods
        router.add(ApiType.HOMEPAGE_RECOM, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String areaId = req.param("areaId");
                JsonObject out = new JsonObject();
                out.add("topAds", banners(store, "top"));
                out.add("middleAds", banners(store, "middle"));
                List<JsonObject> ads = store.filter("banners", "position", "ad");
                if (!ads.isEmpty()) {
                    out.add("ad", adBean(ads.get(0)));
                }
                JsonArray activitys = new JsonArray();
                for (JsonObject activity : store.all("activities")) {
                    if (!"已结束".equals(Store.str(activity, "activityStatus"))) {
                        JsonObject bean = new JsonObject();
                        bean.addProperty("id", Store.str(activity, "id"));
                        bean.addProperty("name", Store.str(activity, "name"));
                        bean.addProperty("smallTitle", Store.str(activity, "smallTitle"));
                        bean.addProperty("image", Store.str(activity, "image"));
                        activitys.add(bean);
                    }
                }
                out.add("activitys", activitys);
                JsonArray items = new JsonArray();
                JsonArray news = new JsonArray();
                JsonArray diarys = new JsonArray();
                for (JsonObject channel : store.filter("channels", "defaults", "1")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", Integer.parseInt(Store.str(channel, "id")));
                    item.addProperty("name", Store.str(channel, "name"));
                    items.add(item);
                    JsonObject group = newsGroup(store, channel);
                    if (group != null) {
                        news.add(group);
                    }
                }
                JsonObject diaryGroup = diaryGroup(store, areaId, req.param("userId"), "0", "美丽日志");
                if (diaryGroup != null) {
                    diarys.add(diaryGroup);
                }
                out.add("items", items);
                out.add("information", news);
                out.add("diarys", diarys);
                out.add("goods", OrganizationRoutes.goodsBeans(Store.page(areaGoods(store, areaId), 1)));
                return out;
            }
        });
        // 首页其他频道（旧版）: areaId, userId, itemId, page -> information, diarys, doctors, goods (paged)
        router.add(ApiType.HOMEPAGE_ITEMDETAILS, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String areaId = req.param("areaId");
                JsonObject channel = store.find("channels", req.param("itemId"));
                JsonObject out = new JsonObject();
                JsonArray news = new JsonArray();
                JsonArray diarys = new JsonArray();
                if (channel != null) {
                    JsonObject group = newsGroup(store, channel);
                    if (group != null) {
                        news.add(group);
                    }
                    JsonObject diaryGroup = diaryGroup(store, areaId, req.param("userId"), Store.str(channel, "id"), Store.str(channel, "name") + "日志");
                    if (diaryGroup != null) {
                        diarys.add(diaryGroup);
                    }
                }
                out.add("information", news);
                out.add("diarys", diarys);
                JsonArray doctors = new JsonArray();
                for (JsonObject doctor : store.all("doctors")) {
                    JsonObject hospital = store.find("hospitals", Store.str(doctor, "hospitalId"));
                    if (hospital != null && inArea(areaId, Store.str(hospital, "areaId"))) {
                        doctors.add(channelDoctor(store, doctor));
                    }
                }
                out.add("doctors", doctors);
                out.add("goods", OrganizationRoutes.goodsBeans(Store.page(areaGoods(store, areaId), req.page())));
                return out;
            }
        });
        // 首页大家都在买: page, areaId -> goods
        router.add(ApiType.HOMEPAGE_GOODS, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject out = new JsonObject();
                out.add("goods", OrganizationRoutes.goodsBeans(Store.page(areaGoods(store, req.param("areaId")), req.page())));
                return out;
            }
        });
        // 更多日记: orderType ("0" default, "1" hot, "2" newest), itemId (project, "0" or empty for
        // all), page, areaId, userId -> diarys
        router.add(ApiType.DIARY_ALL, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                List<JsonObject> diaries = areaDiaries(store, req.param("areaId"), req.param("itemId"));
                if ("1".equals(req.param("orderType"))) {
                    Store.sortDesc(diaries, "browserNum", true);
                } else {
                    Store.sortDesc(diaries, "createtime", false);
                }
                JsonObject out = new JsonObject();
                out.add("diarys", PersonalRoutes.diaryBeans(store, Store.page(diaries, req.page()), req.param("userId")));
                return out;
            }
        });
        // 免费活动列表: page -> data
        router.add(ApiType.FREEACTIVITY_LIST, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonArray list = new JsonArray();
                for (JsonObject activity : Store.page(store.all("freeActivities"), req.page())) {
                    JsonObject bean = activity.deepCopy();
                    bean.remove("id");
                    list.add(bean);
                }
                JsonObject out = new JsonObject();
                out.add("data", list);
                return out;
            }
        });
        // 美丽速递: page -> bulletins
        router.add(ApiType.BULLETIN_LIST, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonArray list = new JsonArray();
                for (JsonObject bulletin : Store.page(store.all("bulletins"), req.page())) {
                    list.add(bulletin.deepCopy());
                }
                JsonObject out = new JsonObject();
                out.add("bulletins", list);
                return out;
            }
        });
    }

    private static void registerInformation(Router router, final Store store) {
        // 资讯详情: userId, informationId -> information, tagId; counts the reading
        router.add(ApiType.INFORMATION_DETAILS, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject info = information(store, req.param("informationId"));
                Store.count(info, "browseNum", 1);
                String viewer = req.param("userId");
                JsonObject author = store.find("users", Store.str(info, "userId"));
                JsonObject bean = new JsonObject();
                bean.addProperty("informationId", Store.str(info, "id"));
                bean.addProperty("name", Store.str(info, "title"));
                bean.addProperty("smallTitle", Store.str(info, "smallTitle"));
                bean.addProperty("bigImage", Store.str(info, "bigImage"));
                bean.addProperty("createtime", Store.str(info, "createtime"));
                bean.addProperty("userId", Store.str(info, "userId"));
                bean.addProperty("nickName", author == null ? "" : Store.str(author, "nickName"));
                bean.addProperty("headImage", author == null ? "" : Store.str(author, "headImage"));
                bean.addProperty("attention", OrganizationRoutes.following(store, viewer, Store.str(info, "userId")) ? "1" : "0");
                bean.addProperty("praise", praised(store, viewer, "information", Store.str(info, "id")) ? "1" : "0");
                bean.addProperty("praiseNum", Store.str(info, "praiseNum"));
                bean.addProperty("browseNum", Store.str(info, "browseNum"));
                bean.addProperty("commentNum", Store.str(info, "commentNum"));
                JsonObject out = new JsonObject();
                out.add("information", bean);
                out.addProperty("tagId", Store.str(info, "itemId"));
                return out;
            }
        });
        // 是否收藏: userId, informationId -> collect (the collect's id, or "未收藏")
        router.add(ApiType.INFORMATION_ISCOLLECT, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject collect = CycleRoutes.findLink(store, "collects", req.param("userId"), "2", req.param("informationId"));
                JsonObject out = new JsonObject();
                out.addProperty("collect", collect == null ? "未收藏" : Store.str(collect, "id"));
                return out;
            }
        });
        // 点赞资讯: userId, informationId; once per user
        router.add(ApiType.INFORMATION_PRAISE, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                CycleRoutes.praise(store, req.param("userId"), "information", information(store, req.param("informationId")), "praiseNum");
                return null;
            }
        });
        // 资讯评论列表: userId, informationId, page -> comments (newest first)
        router.add(ApiType.INFORMATION_COMMENTLIST, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                return commentList(store, "information", Store.str(information(store, req.param("informationId")), "id"), req);
            }
        });
        // 评论资讯: userId, informationId, commentContent -> data
        router.add(ApiType.INFORMATION_ADDCOMMENT, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject info = information(store, req.param("informationId"));
                JsonObject out = addComment(store, "information", Store.str(info, "id"), req);
                Store.count(info, "commentNum", 1);
                return out;
            }
        });
        // 回复资讯评论: userId, commentId, content, receiverId -> data
        router.add(ApiType.INFORMATION_WRITEBACK, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                return addWriteBack(store, "information", req);
            }
        });
        // 删除资讯评论: userId, commentId
        router.add(ApiType.INFORMATION_DELCOMMENT, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject comment = deleteComment(store, "information", req);
                JsonObject info = store.find("informations", Store.str(comment, "informationId"));
                if (info != null) {
                    Store.count(info, "commentNum", -1);
                }
                return null;
            }
        });
        // 删除资讯回复: userId, writebackId
        router.add(ApiType.INFORMATION_DELWRITEBACK, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                deleteWriteBack(store, "information", req);
                return null;
            }
        });
        // 赞资讯评论: userId, commentId
        router.add(ApiType.INFORMATION_SUPPORT, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                CycleRoutes.praise(store, req.param("userId"), "informationComment", comment(store, "information", req.param("commentId")), "supportNum");
                return null;
            }
        });
        // 更多资讯（美容学院）: orderType ("0" default, "1" hot, "2" newest), page, userId, itemId
        // (project) -> informations
        router.add(ApiType.INFORMATION_ALL, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                List<JsonObject> infos = projectInformations(store, req.param("itemId"));
                if ("1".equals(req.param("orderType"))) {
                    Store.sortDesc(infos, "browseNum", true);
                } else {
                    Store.sortDesc(infos, "createtime", false);
                }
                JsonObject out = new JsonObject();
                out.add("informations", consultBeans(Store.page(infos, req.page())));
                return out;
            }
        });
        // 更多资讯: userId, orderType ("1" hot, "2" newest), itemId (project), page, days (hot
        // within that many days before the newest article) -> informations
        router.add(ApiType.INFORMATION_NEWLIST, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                List<JsonObject> infos = projectInformations(store, req.param("itemId"));
                if ("2".equals(req.param("orderType"))) {
                    Store.sortDesc(infos, "createtime", false);
                } else {
                    infos = withinDays(infos, req.param("days"));
                    Store.sortDesc(infos, "browseNum", true);
                }
                JsonObject out = new JsonObject();
                out.add("informations", infoBeans(store, Store.page(infos, req.page()), req.param("userId")));
                return out;
            }
        });
    }

    private static void registerSearch(Router router, final Store store) {
        // 搜索日记: userId, keyWords, page, areaId -> diary
        router.add(ApiType.HOME_SEARCH_DIARY, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                List<JsonObject> diaries = Store.keyword(areaDiaries(store, req.param("areaId"), null), keyWords(req),
                        "content", "goodsName", "tag", "doctorName", "hospitalName");
                Store.sortDesc(diaries, "createtime", false);
                JsonObject out = new JsonObject();
                out.add("diary", PersonalRoutes.diaryBeans(store, Store.page(diaries, req.page()), req.param("userId")));
                return out;
            }
        });
        // 搜索帖子: userId, keyWords, page -> moodList
        router.add(ApiType.HOME_SEARCH_CARD, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String viewer = req.param("userId");
                List<JsonObject> moods = Store.keyword(store.all("moods"), keyWords(req), "moodContent", "tags");
                Store.sortDesc(moods, "createTime", false);
                JsonArray list = new JsonArray();
                for (JsonObject mood : Store.page(moods, req.page())) {
                    JsonObject author = store.find("users", Store.str(mood, "userId"));
                    JsonObject card = new JsonObject();
                    card.addProperty("moodId", Store.str(mood, "id"));
                    card.addProperty("moodContent", Store.str(mood, "moodContent"));
                    card.addProperty("createTime", Store.str(mood, "createTime"));
                    card.addProperty("viewsNum", Store.str(mood, "viewsNum"));
                    card.addProperty("commentNum", Store.str(mood, "commentNum"));
                    card.addProperty("praiseNum", Store.str(mood, "praiseNum"));
                    card.add("image", Store.array(mood, "image"));
                    card.add("tags", Store.array(mood, "tags"));
                    addAuthor(store, card, Store.str(mood, "userId"), viewer);
                    // the post list (CollectCardAdapter) reads its follow state as text
                    card.addProperty("attention", "1".equals(Store.str(card, "attention")) ? "已关注" : "未关注");
                    card.addProperty("gender", author == null ? "" : Store.str(author, "gender"));
                    card.addProperty("chatId", author == null ? "" : Store.str(author, "chatId"));
                    card.addProperty("praise", praised(store, viewer, "mood", Store.str(mood, "id")) ? "1" : "0");
                    list.add(card);
                }
                JsonObject out = new JsonObject();
                out.add("moodList", list);
                return out;
            }
        });
        // 搜索团购: keyWords, page, areaId -> goods
        router.add(ApiType.HOME_SEARCH_GOOD, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                List<JsonObject> goods = Store.keyword(areaGoods(store, req.param("areaId")), keyWords(req),
                        "proName", "proIntro", "hospitalName", "docName");
                JsonObject out = new JsonObject();
                out.add("goods", OrganizationRoutes.goodsBeans(Store.page(goods, req.page())));
                return out;
            }
        });
        // 搜索资讯: userId, keyWords, page -> informations
        router.add(ApiType.INFORMATION_NEWSEARCH, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                List<JsonObject> infos = Store.keyword(store.all("informations"), keyWords(req), "title", "smallTitle", "content");
                Store.sortDesc(infos, "createtime", false);
                JsonObject out = new JsonObject();
                out.add("informations", infoBeans(store, Store.page(infos, req.page()), req.param("userId")));
                return out;
            }
        });
        // 咨询搜索: keyWords, page -> informations
        router.add(ApiType.HOME_SEARCH_CONSULT, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                List<JsonObject> infos = Store.keyword(store.all("informations"), keyWords(req), "title", "smallTitle", "content");
                Store.sortDesc(infos, "createtime", false);
                JsonObject out = new JsonObject();
                out.add("informations", consultBeans(Store.page(infos, req.page())));
                return out;
            }
        });
    }

    private static void registerPeople(Router router, final Store store) {
        // 美丽大咖: userId, page, type ("100" all, "0" person, "1" media, "2" organisation,
        // "3" doctor, "4" other), orderby ("1" by hotType, "2" newest), hotType ("1" followers,
        // "2" articles) -> bigshots
        router.add(ApiType.BIG_SHOTS_LIST, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonArray list = new JsonArray();
                for (JsonObject shot : Store.page(bigShots(store, req.param("type"), req.param("orderby"), req.param("hotType")), req.page())) {
                    list.add(bigShotBean(store, shot, req.param("userId")));
                }
                JsonObject out = new JsonObject();
                out.add("bigshots", list);
                return out;
            }
        });
        // 搜索大咖: userId, page, keyWords -> bigshots
        router.add(ApiType.SEARCH_BIG_SHOT, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String key = keyWords(req);
                JsonArray list = new JsonArray();
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject shot : bigShots(store, "100", "1", "1")) {
                    JsonObject user = store.find("users", Store.str(shot, "userId"));
                    if (user != null && !Store.keyword(Collections.singletonList(user), key, "nickName").isEmpty()) {
                        found.add(shot);
                    }
                }
                for (JsonObject shot : Store.page(found, req.page())) {
                    list.add(bigShotBean(store, shot, req.param("userId")));
                }
                JsonObject out = new JsonObject();
                out.add("bigshots", list);
                return out;
            }
        });
        // 名医评选: userId, page -> doctors (by votes), f3 (the first three)
        router.add(ApiType.HOMEDOCTOR_INDEX, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                List<JsonObject> ranked = rankedDoctors(store, req.param("userId"));
                JsonObject out = new JsonObject();
                out.add("doctors", Store.array(Store.page(ranked, req.page())));
                out.add("f3", Store.array(ranked.subList(0, Math.min(3, ranked.size()))));
                return out;
            }
        });
        // 搜索名医: userId, page, keyWords -> doctors
        router.add(ApiType.SEARCH_FAMOUSDOCTOR, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String key = keyWords(req).toLowerCase(Locale.ROOT);
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject bean : rankedDoctors(store, req.param("userId"))) {
                    JsonObject doctor = store.find("doctors", Store.str(bean, "doctorId"));
                    if (Store.str(bean, "docName").toLowerCase(Locale.ROOT).contains(key)
                            || String.valueOf(Store.str(doctor, "hospitalName")).toLowerCase(Locale.ROOT).contains(key)) {
                        found.add(bean);
                    }
                }
                JsonObject out = new JsonObject();
                out.add("doctors", Store.array(Store.page(found, req.page())));
                return out;
            }
        });
        // 为医生投票: userId, doctorId -> data; one vote per user and doctor
        router.add(ApiType.VOTE_DOCTOR, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject user = CycleRoutes.mustUser(store, req.param("userId"));
                JsonObject doctor = store.find("doctors", req.param("doctorId"));
                if (doctor == null) {
                    throw new ApiError("医生不存在");
                }
                String userId = Store.str(user, "id");
                for (JsonObject vote : store.filter("doctorVotes", "userId", userId)) {
                    if (Store.str(doctor, "id").equals(Store.str(vote, "doctorId"))) {
                        throw new ApiError("已经投过票啦");
                    }
                }
                JsonObject vote = new JsonObject();
                vote.addProperty("userId", userId);
                vote.addProperty("doctorId", Store.str(doctor, "id"));
                store.insert("doctorVotes", vote);
                JsonObject data = new JsonObject();
                data.addProperty("id", Integer.parseInt(Store.str(vote, "id")));
                data.addProperty("docId", Store.str(doctor, "id"));
                data.addProperty("userId", userId);
                JsonObject out = new JsonObject();
                out.add("data", data);
                return out;
            }
        });
    }

    private static void registerActivities(Router router, final Store store) {
        // 活动详情: nid (the activity's id) -> content
        router.add(ApiType.NOTIFY_DETAIL, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject activity = activity(store, req.param("nid"));
                JsonObject content = new JsonObject();
                content.addProperty("id", Store.str(activity, "id"));
                content.addProperty("name", Store.str(activity, "name"));
                content.addProperty("smallTitle", Store.str(activity, "smallTitle"));
                content.addProperty("image", Store.str(activity, "image"));
                JsonObject out = new JsonObject();
                out.add("content", content);
                return out;
            }
        });
        // 活动报名: userId, actId; "have enroll" the second time
        router.add(ApiType.ACTIVITYS_ENROLL, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject user = CycleRoutes.mustUser(store, req.param("userId"));
                JsonObject activity = activity(store, req.param("actId"));
                if (isOver(activity)) {
                    throw new ApiError("活动已结束");
                }
                if (enroll(store, Store.str(user, "id"), Store.str(activity, "id")) != null) {
                    throw new ApiError("have enroll");
                }
                JsonObject enroll = new JsonObject();
                enroll.addProperty("userId", Store.str(user, "id"));
                enroll.addProperty("activityId", Store.str(activity, "id"));
                store.insert("enrolls", enroll);
                Store.count(activity, "applyNum", 1);
                return null;
            }
        });
        // 报名的人: userId, actId -> activety, ifend ("1" over), ifenroll ("1" the user is in)
        router.add(ApiType.ENROLL_PEOPLES, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject activity = activity(store, req.param("actId"));
                JsonArray people = new JsonArray();
                for (JsonObject enroll : store.filter("enrolls", "activityId", Store.str(activity, "id"))) {
                    JsonObject user = store.find("users", Store.str(enroll, "userId"));
                    JsonObject bean = new JsonObject();
                    bean.addProperty("id", Store.str(enroll, "userId"));
                    bean.addProperty("nickName", user == null ? "" : Store.str(user, "nickName"));
                    bean.addProperty("headImage", user == null ? "" : Store.str(user, "headImage"));
                    people.add(bean);
                }
                JsonObject out = new JsonObject();
                out.add("activety", people);
                out.addProperty("ifend", isOver(activity) ? "1" : "0");
                out.addProperty("ifenroll", enroll(store, req.param("userId"), Store.str(activity, "id")) != null ? "1" : "0");
                return out;
            }
        });
        // 活动评论列表: userId, objectId (the activity), page -> comments (newest first). Commenting,
        // replying, deleting and liking go through FreeRoutes' FREEACT_ paths, which keep an
        // activity's comments (sent without a type) in freeComments beside the free trials' ones.
        router.add(ApiType.FREEACT_COMMENTLIST, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                final String activityId = Store.str(activity(store, req.param("objectId")), "id");
                List<JsonObject> comments = store.filter("freeComments", new java.util.function.Predicate<JsonObject>() {
                    @Override
                    public boolean test(JsonObject comment) {
                        return activityId.equals(Store.str(comment, "objectId")) && Store.str(comment, "type") == null;
                    }
                });
                Store.sortDesc(comments, "createtime", false);
                JsonArray list = new JsonArray();
                for (JsonObject comment : Store.page(comments, req.page())) {
                    list.add(FreeRoutes.commentBean(store, comment, req.param("userId")));
                }
                JsonObject out = new JsonObject();
                out.add("comments", list);
                return out;
            }
        });
        // 报名验证码: phoneNo (3DES) -> a code "sent" to it
        router.add(ApiType.ACTIVITYS_REGISCODE, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String phone = req.param("phoneNo");
                if (phone == null || phone.isEmpty()) {
                    throw new ApiError("手机号不能为空");
                }
                store.sendSms(phone);
                return null;
            }
        });
        // 活动注册: phoneNo, passWord (MD5), regisCode -> registers the phone as a user
        router.add(ApiType.ACTIVITYS_APPREGIS, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String phone = req.param("phoneNo");
                store.checkCode(StubServer.des3(String.valueOf(phone)), req.param("regisCode"));
                if (store.findBy("users", "phoneNum", phone) != null) {
                    throw new ApiError("该手机号已注册");
                }
                newUser(store, phone, req.param("passWord"));
                return null;
            }
        });
    }

    private static void registerMessages(Router router, final Store store) {
        // 评论我的: userId, page -> comment (newest first), num (unread)
        router.add(ApiType.MESSAGE_COMMENTS, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String userId = Store.str(CycleRoutes.mustUser(store, req.param("userId")), "id");
                List<JsonObject[]> mine = commentsOnContentOf(store, userId);
                JsonArray list = new JsonArray();
                int unread = 0;
                for (JsonObject[] entry : mine) {
                    if (!"1".equals(Store.str(entry[1], "readed"))) {
                        unread++;
                    }
                }
                for (JsonObject[] entry : Store.page(mine, req.page())) {
                    JsonObject comment = entry[1];
                    JsonObject author = store.find("users", Store.str(comment, "userId"));
                    JsonObject bean = new JsonObject();
                    bean.addProperty("type", Store.str(entry[0], "kind"));
                    bean.addProperty("detailId", Store.str(entry[0], "objectId"));
                    bean.addProperty("moodId", Store.str(comment, "id"));
                    bean.addProperty("otherId", Store.str(comment, "userId"));
                    bean.addProperty("nickName", author == null ? "" : Store.str(author, "nickName"));
                    bean.addProperty("headImage", author == null ? "" : Store.str(author, "headImage"));
                    bean.addProperty("commentContent", Store.str(comment, "commentContent"));
                    bean.addProperty("commemtTime", Store.str(comment, "commemtTime"));
                    bean.addProperty("readed", "1".equals(Store.str(comment, "readed")) ? "1" : "0");
                    list.add(bean);
                }
                JsonObject out = new JsonObject();
                out.add("comment", list);
                out.addProperty("num", unread);
                return out;
            }
        });
        // 回复我的: userId, page -> writeback (newest first), num (unread)
        router.add(ApiType.MESSAGE_WRITEBACK, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String userId = Store.str(CycleRoutes.mustUser(store, req.param("userId")), "id");
                List<JsonObject[]> replies = new ArrayList<>();
                int unread = 0;
                for (String kind : KINDS) {
                    for (JsonObject writeback : store.filter(kind + "Writebacks", "receiverId", userId)) {
                        JsonObject comment = store.find(kind + "Comments", Store.str(writeback, "commentId"));
                        if (comment != null) {
                            replies.add(new JsonObject[]{kindOf(kind, commentTarget(kind, comment)), writeback});
                            if (!"1".equals(Store.str(writeback, "readed"))) {
                                unread++;
                            }
                        }
                    }
                }
                sortByTime(replies, "writebackTime");
                JsonArray list = new JsonArray();
                for (JsonObject[] entry : Store.page(replies, req.page())) {
                    JsonObject writeback = entry[1];
                    JsonObject author = store.find("users", Store.str(writeback, "userId"));
                    JsonObject bean = new JsonObject();
                    bean.addProperty("type", Store.str(entry[0], "kind"));
                    bean.addProperty("objectId", Store.str(entry[0], "objectId"));
                    bean.addProperty("id", Store.str(writeback, "userId"));
                    bean.addProperty("commentId", Store.str(writeback, "commentId"));
                    bean.addProperty("writebackId", Store.str(writeback, "id"));
                    bean.addProperty("nickName", author == null ? "" : Store.str(author, "nickName"));
                    bean.addProperty("headImage", author == null ? "" : Store.str(author, "headImage"));
                    bean.addProperty("content", Store.str(writeback, "content"));
                    bean.addProperty("commemtTime", Store.str(writeback, "writebackTime"));
                    bean.addProperty("readed", "1".equals(Store.str(writeback, "readed")) ? "1" : "0");
                    list.add(bean);
                }
                JsonObject out = new JsonObject();
                out.add("writeback", list);
                out.addProperty("num", unread);
                return out;
            }
        });
        // 评论详情: userId, typeId, detailId, commentId -> writeback (the replies under the comment);
        // the comment counts as read
        router.add(ApiType.MESSAGE_COMMENTDETAIL, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String kind = kind(req.param("typeId"));
                JsonObject comment = comment(store, kind, req.param("commentId"));
                comment.addProperty("readed", "1");
                JsonObject out = new JsonObject();
                out.add("writeback", replyEntities(store, kind, comment));
                out.addProperty("detailId", commentTarget(kind, comment));
                return out;
            }
        });
        // 回复详情: userId, typeId, wuserId, commentId, writebackId -> comment (the replies under the
        // comment), detailId; the reply counts as read
        router.add(ApiType.MESSAGE_WBDETAIL, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String kind = kind(req.param("typeId"));
                JsonObject comment = comment(store, kind, req.param("commentId"));
                JsonObject writeback = store.find(kind + "Writebacks", req.param("writebackId"));
                if (writeback != null) {
                    writeback.addProperty("readed", "1");
                }
                JsonObject out = new JsonObject();
                out.add("comment", replyEntities(store, kind, comment));
                out.addProperty("detailId", commentTarget(kind, comment));
                out.addProperty("writeId", req.param("writebackId"));
                return out;
            }
        });
        // 通知: userId, page -> content (newest first), num (unread)
        router.add(ApiType.NOTIFY_CONTENT, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String userId = Store.str(CycleRoutes.mustUser(store, req.param("userId")), "id");
                List<JsonObject> notes = store.filter("notifications", "userId", userId);
                Store.sortDesc(notes, "ntime", false);
                int unread = 0;
                for (JsonObject note : notes) {
                    if ("0".equals(Store.str(note, "readed"))) {
                        unread++;
                    }
                }
                JsonArray list = new JsonArray();
                for (JsonObject note : Store.page(notes, req.page())) {
                    JsonObject sender = store.find("users", Store.str(note, "senderId"));
                    JsonObject bean = note.deepCopy();
                    bean.remove("senderId");
                    bean.addProperty("nickName", sender == null ? "" : Store.str(sender, "nickName"));
                    bean.addProperty("headImage", sender == null ? "" : Store.str(sender, "headImage"));
                    list.add(bean);
                }
                JsonObject out = new JsonObject();
                out.add("content", list);
                out.addProperty("num", unread);
                return out;
            }
        });
        // 删除通知: nid
        router.add(ApiType.NOTIFY_DELECT, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                if (!store.delete("notifications", req.param("nid"))) {
                    throw new ApiError("通知不存在");
                }
                return null;
            }
        });
        // 通知已读: nid
        router.add(ApiType.NOTIFY_CHANGESTATUS, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject note = store.find("notifications", req.param("nid"));
                if (note == null) {
                    throw new ApiError("通知不存在");
                }
                note.addProperty("readed", "1");
                return null;
            }
        });
    }

    private static void registerRedPacket(Router router, final Store store) {
        // 红包验证码: userId, phoneNo (3DES) -> a code "sent" to the phone
        router.add(ApiType.ACTIVITYS_GETCODE, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String phone = req.param("phoneNo");
                if (phone == null || phone.isEmpty()) {
                    throw new ApiError("手机号不能为空");
                }
                if (drawnBy(store, phone) != null) {
                    throw new ApiError("该用户已经领取");
                }
                store.sendSms(phone);
                return null;
            }
        });
        // 校验验证码: userId, phoneNo (3DES), regisCode
        router.add(ApiType.ACTIVITYS_VERIFYCODE, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                store.checkCode(req.param("phoneNo"), req.param("regisCode"));
                return null;
            }
        });
        // 领取红包: userId, phoneNo (3DES), regisCode -> user (newuser "0" when the phone was not
        // registered yet: it is registered now). The red packet is the new-user coupon.
        router.add(ApiType.ACTIVITYS_DRAW, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String phone = req.param("phoneNo");
                if (drawnBy(store, phone) != null) {
                    throw new ApiError("该用户已经领取");
                }
                String code = store.lastSmsCode(String.valueOf(phone));
                if (code == null || !code.equals(req.param("regisCode"))) {
                    throw new ApiError(" 注册码错");
                }
                JsonObject user = null;
                for (JsonObject candidate : store.all("users")) {
                    if (String.valueOf(phone).equals(StubServer.des3(String.valueOf(Store.str(candidate, "phoneNum"))))) {
                        user = candidate;
                    }
                }
                boolean isNew = user == null;
                if (isNew) {
                    user = newUser(store, "", null);
                }
                user.addProperty("redPacketPhone", phone);
                // the logged-in user who drew it is told so from now on
                JsonObject drawer = store.find("users", req.param("userId"));
                if (drawer != null) {
                    drawer.addProperty("redPacketPhone", phone);
                }
                for (JsonObject coupon : store.filter("coupons", "couponName", "新人见面礼")) {
                    PersonalRoutes.giveCoupon(store, Store.str(user, "id"), Store.str(coupon, "id"));
                }
                JsonObject bean = AccountRoutes.userBean(user);
                bean.addProperty("newuser", isNew ? "0" : "1");
                JsonObject out = new JsonObject();
                out.add("user", bean);
                return out;
            }
        });
        // 是否可领取红包: userId; fails when the user has drawn it
        router.add(ApiType.ACTIVITYS_IFDRAW, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject user = CycleRoutes.mustUser(store, req.param("userId"));
                if (Store.str(user, "redPacketPhone") != null) {
                    throw new ApiError("该用户已经领取");
                }
                return null;
            }
        });
    }

    // ---------------------------------------------------------------- the feed

    /**
     * One feed entry: an information ("infor") or a diary ("diary").
     */
    private static class Item {
        final String kind;
        final JsonObject data;

        Item(String kind, JsonObject data) {
            this.kind = kind;
            this.data = data;
        }

        String time() {
            return String.valueOf(Store.str(data, "createtime"));
        }
    }

    /**
     * Informations and the city's diaries, newest first; with a channel, only its informations.
     */
    private static List<Item> feed(Store store, String areaId, String channelId) {
        List<Item> items = new ArrayList<>();
        for (JsonObject info : store.all("informations")) {
            if (channelId == null || channelId.equals(Store.str(info, "itemId"))) {
                items.add(new Item("infor", info));
            }
        }
        if (channelId == null) {
            for (JsonObject diary : areaDiaries(store, areaId, null)) {
                items.add(new Item("diary", diary));
            }
        }
        Collections.sort(items, new Comparator<Item>() {
            @Override
            public int compare(Item a, Item b) {
                return b.time().compareTo(a.time());
            }
        });
        return items;
    }

    /**
     * The NewHomeInfoRresult answer: page 1 with a refreshTime brings what came out after it,
     * any other request the page of the whole feed.
     */
    private static JsonObject customFeed(Store store, Request req, List<Item> items) {
        String refreshTime = req.param("refreshTime");
        List<Item> shown;
        if (req.page() == 1 && refreshTime != null && !refreshTime.isEmpty()) {
            shown = new ArrayList<>();
            for (Item item : items) {
                if (item.time().compareTo(refreshTime) > 0) {
                    shown.add(item);
                }
            }
        } else {
            shown = Store.page(items, req.page());
        }
        JsonArray beautifuls = new JsonArray();
        for (Item item : shown) {
            beautifuls.add(beautifulBean(store, item, req.param("userId")));
        }
        JsonObject out = new JsonObject();
        out.add("beautifuls", beautifuls);
        String now = Store.now();
        out.addProperty("rTime", now);
        out.addProperty("refreshTime", now);
        return out;
    }

    /**
     * NewHomeInfoRresult.BeautifulsBean: the diary and information fields side by side.
     */
    private static JsonObject beautifulBean(Store store, Item item, String viewer) {
        JsonObject data = item.data;
        JsonObject bean = new JsonObject();
        bean.addProperty("objectId", Store.str(data, "id"));
        bean.addProperty("type", item.kind);
        bean.addProperty("createtime", Store.str(data, "createtime"));
        addAuthor(store, bean, Store.str(data, "userId"), viewer);
        addTags(bean, tags(store, item));
        bean.addProperty("cyclename", cycleName(store, data));
        if ("diary".equals(item.kind)) {
            bean.addProperty("preImageOrImage1", Store.first(data, "preimage"));
            bean.addProperty("postImageOrImage2", Store.first(data, "postimage"));
            bean.addProperty("diaryContent", Store.str(data, "content"));
            bean.addProperty("diaryBrowserNum", Store.str(data, "browserNum"));
            bean.addProperty("diaryCommentNum", Store.str(data, "commentNum"));
            bean.addProperty("diaryPraiseNum", Store.str(data, "praiseNum"));
            bean.addProperty("diarypraise", praised(store, viewer, "diary", Store.str(data, "id")) ? "1" : "0");
            bean.addProperty("inforpraise", "0");
        } else {
            bean.addProperty("preImageOrImage1", Store.str(data, "icon"));
            bean.addProperty("postImageOrImage2", Store.str(data, "image2"));
            bean.addProperty("image3", Store.str(data, "image3"));
            bean.addProperty("inforName", Store.str(data, "title"));
            bean.addProperty("inforbrowseNum", Store.str(data, "browseNum"));
            bean.addProperty("inforcommentNum", Store.str(data, "commentNum"));
            bean.addProperty("inforpraiseNum", Store.str(data, "praiseNum"));
            bean.addProperty("inforpraise", praised(store, viewer, "information", Store.str(data, "id")) ? "1" : "0");
            bean.addProperty("diarypraise", "0");
        }
        return bean;
    }

    /**
     * NewHomeInfoRresult.InformationBean of the hot channel; a diary keeps its before and after
     * photos in bigImage and name.
     */
    private static JsonObject hotBean(Store store, Item item, String viewer) {
        JsonObject data = item.data;
        JsonObject bean = new JsonObject();
        bean.addProperty("objectId", Store.str(data, "id"));
        bean.addProperty("type", item.kind);
        bean.addProperty("createtime", Store.str(data, "createtime"));
        addAuthor(store, bean, Store.str(data, "userId"), viewer);
        addTags(bean, tags(store, item));
        bean.addProperty("cyclename", cycleName(store, data));
        bean.addProperty("commentNum", Store.str(data, "commentNum"));
        bean.addProperty("praiseNum", Store.str(data, "praiseNum"));
        if ("diary".equals(item.kind)) {
            bean.addProperty("bigImage", Store.first(data, "preimage"));
            bean.addProperty("name", Store.first(data, "postimage"));
            bean.addProperty("content", Store.str(data, "content"));
            bean.addProperty("browseNum", Store.str(data, "browserNum"));
            bean.addProperty("diarypraise", praised(store, viewer, "diary", Store.str(data, "id")) ? "1" : "0");
            bean.addProperty("inforpraise", "0");
        } else {
            bean.addProperty("bigImage", Store.str(data, "icon"));
            bean.addProperty("image2", Store.str(data, "image2"));
            bean.addProperty("image3", Store.str(data, "image3"));
            bean.addProperty("name", Store.str(data, "title"));
            bean.addProperty("content", Store.str(data, "smallTitle"));
            bean.addProperty("browseNum", Store.str(data, "browseNum"));
            bean.addProperty("inforpraise", praised(store, viewer, "information", Store.str(data, "id")) ? "1" : "0");
            bean.addProperty("diarypraise", "0");
        }
        return bean;
    }

    /**
     * HomeInfoResultMixNew.InfoMixDiaryBean.
     */
    private static JsonObject mixBean(Store store, Item item, String viewer) {
        JsonObject data = item.data;
        boolean diary = "diary".equals(item.kind);
        JsonObject bean = new JsonObject();
        bean.addProperty("objectId", Store.str(data, "id"));
        bean.addProperty("type", item.kind);
        bean.addProperty("createtime", Store.str(data, "createtime"));
        addAuthor(store, bean, Store.str(data, "userId"), viewer);
        addTags(bean, tags(store, item));
        bean.addProperty("cyclename", cycleName(store, data));
        bean.addProperty("commentNum", Store.str(data, "commentNum"));
        bean.addProperty("praiseNum", Store.str(data, "praiseNum"));
        bean.addProperty("browseNum", Store.str(data, diary ? "browserNum" : "browseNum"));
        bean.addProperty("name", diary ? Store.first(data, "postimage") : Store.str(data, "title"));
        bean.addProperty("bigImage", diary ? Store.first(data, "preimage") : Store.str(data, "icon"));
        bean.addProperty("content", Store.str(data, diary ? "content" : "smallTitle"));
        bean.addProperty("diarypraise", diary && praised(store, viewer, "diary", Store.str(data, "id")) ? "1" : "0");
        bean.addProperty("inforpraise", !diary && praised(store, viewer, "information", Store.str(data, "id")) ? "1" : "0");
        return bean;
    }

    /**
     * The most read information in the channels of the tag record ([{tagId, type}], type "1" an
     * information's channel), or null.
     */
    private static JsonObject recommended(Store store, String tagRecord) {
        List<String> channels = new ArrayList<>();
        try {
            for (JsonElement tag : JsonParser.parseString(tagRecord).getAsJsonArray()) {
                if ("1".equals(Store.str(tag.getAsJsonObject(), "type"))) {
                    channels.add(Store.str(tag.getAsJsonObject(), "tagId"));
                }
            }
        } catch (RuntimeException e) {
            // no record yet ("") or not a list: nothing to go by
            return null;
        }
        JsonObject best = null;
        for (JsonObject info : store.all("informations")) {
            if (channels.contains(Store.str(info, "itemId"))
                    && (best == null || Store.integer(Store.str(info, "browseNum")) > Store.integer(Store.str(best, "browseNum")))) {
                best = info;
            }
        }
        return best;
    }

    private static List<String> tags(Store store, Item item) {
        List<String> tags = new ArrayList<>();
        if ("diary".equals(item.kind)) {
            JsonElement tag = item.data.get("tag");
            if (tag != null && tag.isJsonArray()) {
                for (JsonElement t : tag.getAsJsonArray()) {
                    tags.add(t.getAsString());
                }
            }
        } else {
            String project = projectName(store, Store.str(item.data, "mbuyId"));
            if (project != null) {
                tags.add(project);
            }
        }
        return tags;
    }

    private static void addTags(JsonObject bean, List<String> tags) {
        for (int i = 0; i < 3; i++) {
            bean.addProperty("tag" + (i + 1), i < tags.size() ? tags.get(i) : "");
        }
    }

    private static String cycleName(Store store, JsonObject data) {
        JsonObject cycle = store.find("cycles", Store.str(data, "cycleId"));
        return cycle == null ? "" : Store.str(cycle, "cname");
    }

    // ---------------------------------------------------------------- beans

    /**
     * The author's nickName, headImage, userId, userType and whether viewer follows them.
     */
    private static void addAuthor(Store store, JsonObject bean, String userId, String viewer) {
        JsonObject author = store.find("users", userId);
        bean.addProperty("userId", userId);
        bean.addProperty("nickName", author == null ? "" : Store.str(author, "nickName"));
        bean.addProperty("headImage", author == null ? "" : Store.str(author, "headImage"));
        bean.addProperty("userType", author == null ? "1" : Store.str(author, "type"));
        bean.addProperty("attention", OrganizationRoutes.following(store, viewer, userId) ? "1" : "0");
    }

    /**
     * HomeInfoResultNew.InfoBean (and HomeInfoResultMixNew.InfoBean).
     */
    private static JsonArray infoBeans(Store store, List<JsonObject> infos, String viewer) {
        JsonArray list = new JsonArray();
        for (JsonObject info : infos) {
            JsonObject bean = new JsonObject();
            bean.addProperty("informationId", Store.str(info, "id"));
            bean.addProperty("name", Store.str(info, "title"));
            bean.addProperty("bigImage", Store.str(info, "icon"));
            bean.addProperty("createtime", Store.str(info, "createtime"));
            bean.addProperty("browser", Store.str(info, "browseNum"));
            bean.addProperty("praiseNum", Store.str(info, "praiseNum"));
            bean.addProperty("commentNum", Store.str(info, "commentNum"));
            bean.addProperty("praise", praised(store, viewer, "information", Store.str(info, "id")) ? "1" : "0");
            bean.addProperty("cyclename", cycleName(store, info));
            String project = projectName(store, Store.str(info, "mbuyId"));
            bean.addProperty("mName", project == null ? "" : project);
            addAuthor(store, bean, Store.str(info, "userId"), viewer);
            JsonObject author = store.find("users", Store.str(info, "userId"));
            bean.addProperty("attentionNum", author == null ? "0" : Store.str(author, "fansNum"));
            list.add(bean);
        }
        return list;
    }

    /**
     * AllConsultResult.ConsultBean.
     */
    private static JsonArray consultBeans(List<JsonObject> infos) {
        JsonArray list = new JsonArray();
        for (JsonObject info : infos) {
            JsonObject bean = new JsonObject();
            bean.addProperty("id", Store.str(info, "id"));
            bean.addProperty("icon", Store.str(info, "icon"));
            bean.addProperty("title", Store.str(info, "title"));
            bean.addProperty("smallTitle", Store.str(info, "smallTitle"));
            bean.addProperty("commentNum", Store.str(info, "commentNum"));
            bean.addProperty("browseNum", Store.str(info, "browseNum"));
            bean.addProperty("praiseNum", Store.str(info, "praiseNum"));
            list.add(bean);
        }
        return list;
    }

    private static JsonArray banners(Store store, String position) {
        JsonArray list = new JsonArray();
        for (JsonObject banner : store.filter("banners", "position", position)) {
            JsonObject bean = banner.deepCopy();
            bean.remove("id");
            bean.remove("position");
            list.add(bean);
        }
        return list;
    }

    private static JsonObject adBean(JsonObject banner) {
        JsonObject bean = new JsonObject();
        for (String field : new String[]{"imgUrl", "type", "clickUrl", "objectId", "adName"}) {
            bean.addProperty(field, Store.str(banner, field));
        }
        return bean;
    }

    /**
     * HomeInfoResult.HomeNews of a channel: its newest information first, the others as data.
     */
    private static JsonObject newsGroup(Store store, JsonObject channel) {
        List<JsonObject> infos = store.filter("informations", "itemId", Store.str(channel, "id"));
        if (infos.isEmpty()) {
            return null;
        }
        Store.sortDesc(infos, "createtime", false);
        JsonObject top = infos.get(0);
        JsonObject first = new JsonObject();
        first.addProperty("fname", Store.str(top, "title"));
        first.addProperty("objectId", Store.str(top, "id"));
        first.addProperty("fimage", Store.str(top, "icon"));
        first.addProperty("fsmallTitle", Store.str(top, "smallTitle"));
        first.addProperty("ftype", "1");
        JsonArray data = new JsonArray();
        for (JsonObject info : infos.subList(1, infos.size())) {
            JsonObject news = new JsonObject();
            news.addProperty("inforid", Store.str(info, "id"));
            news.addProperty("icon", Store.str(info, "icon"));
            news.addProperty("title", Store.str(info, "title"));
            news.addProperty("smallTitle", Store.str(info, "smallTitle"));
            data.add(news);
        }
        JsonObject group = new JsonObject();
        group.addProperty("itemId", Store.str(channel, "id"));
        group.addProperty("name", Store.str(channel, "name"));
        group.add("first", first);
        group.add("data", data);
        return group;
    }

    /**
     * HomeInfoResult.HomeDiarys: the city's newest diary first, the next ones as data.
     */
    private static JsonObject diaryGroup(Store store, String areaId, String viewer, String itemId, String name) {
        List<JsonObject> diaries = areaDiaries(store, areaId, null);
        if (diaries.isEmpty()) {
            return null;
        }
        Store.sortDesc(diaries, "createtime", false);
        JsonObject top = diaries.get(0);
        JsonObject first = new JsonObject();
        first.addProperty("fname", Store.str(top, "goodsName"));
        first.addProperty("fobjectId", Store.str(top, "id"));
        first.addProperty("fimage", Store.first(top, "postimage"));
        first.addProperty("fsmallTitle", Store.str(top, "content"));
        first.addProperty("ftype", "1");
        JsonObject group = new JsonObject();
        group.addProperty("itemId", itemId);
        group.addProperty("name", name);
        group.add("first", first);
        group.add("data", PersonalRoutes.diaryBeans(store, diaries.subList(1, Math.min(4, diaries.size())), viewer));
        return group;
    }

    /**
     * HomeInfoResult.DoctorsEntity: the doctor with a few of the doctor's goods.
     */
    private static JsonObject channelDoctor(Store store, JsonObject doctor) {
        JsonObject bean = new JsonObject();
        for (String field : new String[]{"wYear", "docName", "hospitalName", "docIcon", "docJobTitle", "hospitalId", "title"}) {
            bean.addProperty(field, Store.str(doctor, field));
        }
        bean.addProperty("doctorId", Store.str(doctor, "id"));
        bean.addProperty("doctorScore", Store.str(doctor, "score"));
        bean.add("tags", Store.array(doctor, "tags"));
        List<JsonObject> goods = store.filter("goods", "docId", Store.str(doctor, "id"));
        JsonObject entity = new JsonObject();
        entity.add("doctor", bean);
        entity.add("goods", OrganizationRoutes.tuanGoods(goods));
        entity.addProperty("goodsNum", String.valueOf(goods.size()));
        return entity;
    }

    /**
     * The big shots of a type ("100" all), by followers or articles ("2"), or newest first.
     */
    private static List<JsonObject> bigShots(final Store store, String type, String orderBy, final String hotType) {
        List<JsonObject> shots = new ArrayList<>();
        for (JsonObject shot : store.all("bigshots")) {
            if (type == null || type.isEmpty() || "100".equals(type) || type.equals(Store.str(shot, "type"))) {
                shots.add(shot);
            }
        }
        if ("2".equals(orderBy)) {
            Collections.reverse(shots);
        } else {
            Collections.sort(shots, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Long.compare(shotScore(store, b, hotType), shotScore(store, a, hotType));
                }
            });
        }
        return shots;
    }

    private static long shotScore(Store store, JsonObject shot, String hotType) {
        String userId = Store.str(shot, "userId");
        if ("2".equals(hotType)) {
            return store.filter("informations", "userId", userId).size();
        }
        JsonObject user = store.find("users", userId);
        return user == null ? 0 : Store.integer(Store.str(user, "fansNum"));
    }

    /**
     * AllBigShotsResult.BigShotBean (and HomeInfoResultMixNew.Bigshots).
     */
    private static JsonObject bigShotBean(Store store, JsonObject shot, String viewer) {
        String userId = Store.str(shot, "userId");
        JsonObject user = store.find("users", userId);
        JsonObject bean = new JsonObject();
        addAuthor(store, bean, userId, viewer);
        bean.addProperty("attentionNum", user == null ? "0" : Store.str(user, "fansNum"));
        bean.addProperty("informationNum", String.valueOf(store.filter("informations", "userId", userId).size()));
        return bean;
    }

    /**
     * HomeDoctorBean.DoctorsBean of every doctor, most votes first, with rank and the viewer's
     * vote.
     */
    private static List<JsonObject> rankedDoctors(Store store, String viewer) {
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject doctor : store.all("doctors")) {
            String doctorId = Store.str(doctor, "id");
            List<JsonObject> votes = store.filter("doctorVotes", "doctorId", doctorId);
            boolean voted = false;
            for (JsonObject vote : votes) {
                voted |= viewer != null && viewer.equals(Store.str(vote, "userId"));
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("doctorId", doctorId);
            bean.addProperty("userId", Store.str(doctor, "userId"));
            bean.addProperty("docName", Store.str(doctor, "docName"));
            bean.addProperty("docIcon", Store.str(doctor, "docIcon"));
            bean.addProperty("title", Store.str(doctor, "title"));
            bean.addProperty("voteNum", String.valueOf(votes.size()));
            bean.addProperty("vote", voted ? "1" : "0");
            beans.add(bean);
        }
        Store.sortDesc(beans, "voteNum", true);
        for (int i = 0; i < beans.size(); i++) {
            beans.get(i).addProperty("rank", String.valueOf(i + 1));
        }
        return beans;
    }

    // ---------------------------------------------------------------- comments

    private static final String[] KINDS = {"information", "mood", "diary"};

    /**
     * The comment collections' target field: informationId, moodId, diaryAddId.
     */
    private static String targetField(String kind) {
        return "diary".equals(kind) ? "diaryAddId" : kind + "Id";
    }

    private static String commentTarget(String kind, JsonObject comment) {
        return Store.str(comment, targetField(kind));
    }

    /**
     * The app's typeId ("information", "mood", "diary") as a comment kind.
     */
    private static String kind(String typeId) {
        for (String kind : KINDS) {
            if (kind.equals(typeId)) {
                return kind;
            }
        }
        throw new ApiError("参数错误");
    }

    private static JsonObject kindOf(String kind, String objectId) {
        JsonObject entry = new JsonObject();
        entry.addProperty("kind", kind);
        entry.addProperty("objectId", objectId);
        return entry;
    }

    private static JsonObject comment(Store store, String kind, String commentId) {
        JsonObject comment = store.find(kind + "Comments", commentId);
        if (comment == null) {
            throw new ApiError("评论不存在");
        }
        return comment;
    }

    /**
     * The comments on informations, posts and diary entries of userId by others, with what they
     * are on ({kind, objectId}), newest first.
     */
    private static List<JsonObject[]> commentsOnContentOf(Store store, String userId) {
        List<JsonObject[]> found = new ArrayList<>();
        for (String kind : new String[]{"information", "mood", "diary"}) {
            for (JsonObject comment : store.all(kind + "Comments")) {
                String target = commentTarget(kind, comment);
                JsonObject owner;
                if ("information".equals(kind)) {
                    owner = store.find("informations", target);
                } else if ("mood".equals(kind)) {
                    owner = store.find("moods", target);
                } else {
                    JsonObject entry = store.find("diaryAdds", target);
                    owner = entry == null ? null : store.find("diaries", Store.str(entry, "diaryId"));
                }
                if (owner != null && userId.equals(Store.str(owner, "userId")) && !userId.equals(Store.str(comment, "userId"))) {
                    found.add(new JsonObject[]{kindOf(kind, target), comment});
                }
            }
        }
        sortByTime(found, "commemtTime");
        return found;
    }

    private static void sortByTime(List<JsonObject[]> entries, final String field) {
        Collections.sort(entries, new Comparator<JsonObject[]>() {
            @Override
            public int compare(JsonObject[] a, JsonObject[] b) {
                return String.valueOf(Store.str(b[1], field)).compareTo(String.valueOf(Store.str(a[1], field)));
            }
        });
    }

    /**
     * WbDetailResult.CommentEntity of each reply under the comment, oldest first; id is the
     * replier.
     */
    private static JsonArray replyEntities(Store store, String kind, JsonObject comment) {
        JsonArray list = new JsonArray();
        for (JsonObject writeback : store.filter(kind + "Writebacks", "commentId", Store.str(comment, "id"))) {
            JsonObject author = store.find("users", Store.str(writeback, "userId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("id", Store.str(writeback, "userId"));
            bean.addProperty("writeId", Store.str(writeback, "id"));
            bean.addProperty("type", kind);
            bean.addProperty("content", Store.str(writeback, "content"));
            bean.addProperty("commemtTime", Store.str(writeback, "writebackTime"));
            bean.addProperty("readed", "1".equals(Store.str(writeback, "readed")) ? "1" : "0");
            bean.addProperty("nickName", author == null ? "" : Store.str(author, "nickName"));
            bean.addProperty("headImage", author == null ? "" : Store.str(author, "headImage"));
            list.add(bean);
        }
        return list;
    }

    /**
     * AddDiaryCommentResult with the target's comments (newest first), each with its replies.
     */
    private static JsonObject commentList(Store store, String kind, String targetId, Request req) {
        List<JsonObject> comments = store.filter(kind + "Comments", targetField(kind), targetId);
        Store.sortDesc(comments, "commemtTime", false);
        JsonObject out = new JsonObject();
        out.add("comments", CycleRoutes.comments(store, kind, Store.page(comments, req.page()), req.param("userId")));
        return out;
    }

    /**
     * Keeps the comment and answers CommentResult's data.
     */
    private static JsonObject addComment(Store store, String kind, String targetId, Request req) {
        JsonObject user = CycleRoutes.mustUser(store, req.param("userId"));
        String content = req.param("commentContent");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError("评论不能为空");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty(targetField(kind), targetId);
        comment.addProperty("userId", Store.str(user, "id"));
        comment.addProperty("commentContent", content);
        comment.addProperty("commemtTime", Store.now());
        comment.addProperty("supportNum", "0");
        comment.addProperty("readed", "0");
        store.insert(kind + "Comments", comment);
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.str(comment, "id"));
        data.addProperty("commentContent", content);
        data.addProperty("userId", Store.str(user, "id"));
        data.addProperty("objectId", targetId);
        if ("information".equals(kind)) {
            data.addProperty("informationId", targetId);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /**
     * Keeps a reply to a comment and answers WriteBackResult's data.
     */
    private static JsonObject addWriteBack(Store store, String kind, Request req) {
        JsonObject user = CycleRoutes.mustUser(store, req.param("userId"));
        JsonObject comment = comment(store, kind, req.param("commentId"));
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError("回复不能为空");
        }
        String receiverId = req.param("receiverId");
        JsonObject writeback = new JsonObject();
        writeback.addProperty("commentId", Store.str(comment, "id"));
        writeback.addProperty("userId", Store.str(user, "id"));
        writeback.addProperty("content", content);
        writeback.addProperty("receiverId", receiverId == null || receiverId.isEmpty() ? Store.str(comment, "userId") : receiverId);
        writeback.addProperty("writebackTime", Store.now());
        writeback.addProperty("readed", "0");
        store.insert(kind + "Writebacks", writeback);
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.str(writeback, "id"));
        data.addProperty("commentId", Store.str(comment, "id"));
        data.addProperty("userId", Store.str(user, "id"));
        data.addProperty("content", content);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /**
     * Deletes the user's own comment with its replies; returns it.
     */
    private static JsonObject deleteComment(Store store, String kind, Request req) {
        JsonObject user = CycleRoutes.mustUser(store, req.param("userId"));
        JsonObject comment = comment(store, kind, req.param("commentId"));
        if (!Store.str(user, "id").equals(Store.str(comment, "userId"))) {
            throw new ApiError("只能删除自己的评论");
        }
        for (JsonObject writeback : store.filter(kind + "Writebacks", "commentId", Store.str(comment, "id"))) {
            store.delete(kind + "Writebacks", Store.str(writeback, "id"));
        }
        store.delete(kind + "Comments", Store.str(comment, "id"));
        return comment;
    }

    private static void deleteWriteBack(Store store, String kind, Request req) {
        JsonObject user = CycleRoutes.mustUser(store, req.param("userId"));
        JsonObject writeback = store.find(kind + "Writebacks", req.param("writebackId"));
        if (writeback == null) {
            throw new ApiError("回复不存在");
        }
        if (!Store.str(user, "id").equals(Store.str(writeback, "userId"))) {
            throw new ApiError("只能删除自己的回复");
        }
        store.delete(kind + "Writebacks", Store.str(writeback, "id"));
    }

    // ---------------------------------------------------------------- lookups

    private static JsonObject information(Store store, String id) {
        JsonObject info = store.find("informations", id);
        if (info == null) {
            throw new ApiError("资讯不存在");
        }
        return info;
    }

    private static JsonObject activity(Store store, String id) {
        JsonObject activity = store.find("activities", id);
        if (activity == null) {
            throw new ApiError("活动不存在");
        }
        return activity;
    }

    private static boolean isOver(JsonObject activity) {
        return "已结束".equals(Store.str(activity, "activityStatus"));
    }

    private static JsonObject enroll(Store store, String userId, String activityId) {
        for (JsonObject enroll : store.filter("enrolls", "userId", userId)) {
            if (activityId.equals(Store.str(enroll, "activityId"))) {
                return enroll;
            }
        }
        return null;
    }

    /**
     * Registers a user named 小美<n>; an empty phone gives a user known by the red packet's phone
     * only.
     */
    private static JsonObject newUser(Store store, String phone, String password) {
        return AccountRoutes.newUser(store, "1", phone, password == null ? "" : password, "小美" + (store.all("users").size() + 1), "");
    }

    /**
     * The user who drew the red packet with this phone (3DES), or null.
     */
    private static JsonObject drawnBy(Store store, String phone) {
        return store.findBy("users", "redPacketPhone", phone);
    }

    /**
     * The diaries whose hospital lies in the city (all for "0" or none), of a project
     * (goods type) when given.
     */
    private static List<JsonObject> areaDiaries(Store store, String areaId, String mbuyId) {
        List<JsonObject> diaries = new ArrayList<>();
        for (JsonObject diary : store.all("diaries")) {
            JsonObject hospital = store.find("hospitals", Store.str(diary, "hospitalId"));
            if (hospital != null && !inArea(areaId, Store.str(hospital, "areaId"))) {
                continue;
            }
            if (mbuyId != null && !mbuyId.isEmpty() && !"0".equals(mbuyId)) {
                JsonObject goods = store.find("goods", Store.str(diary, "goodsId"));
                if (goods == null || !mbuyId.equals(Store.str(goods, "mbuyId"))) {
                    continue;
                }
            }
            diaries.add(diary);
        }
        return diaries;
    }

    private static List<JsonObject> areaGoods(Store store, String areaId) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject item : store.all("goods")) {
            JsonObject hospital = store.find("hospitals", Store.str(item, "hospitalId"));
            if (hospital == null || inArea(areaId, Store.str(hospital, "areaId"))) {
                goods.add(item);
            }
        }
        return goods;
    }

    /**
     * A city id ("440300") holds the districts that share its first four digits.
     */
    private static boolean inArea(String cityId, String areaId) {
        if (cityId == null || cityId.isEmpty() || "0".equals(cityId)) {
            return true;
        }
        return areaId != null && areaId.length() >= 4 && cityId.length() >= 4
                && areaId.substring(0, 4).equals(cityId.substring(0, 4));
    }

    private static List<JsonObject> projectInformations(Store store, String mbuyId) {
        if (mbuyId == null || mbuyId.isEmpty() || "0".equals(mbuyId)) {
            return store.all("informations");
        }
        return store.filter("informations", "mbuyId", mbuyId);
    }

    /**
     * The articles of the last days before the newest one ("999" or none: all).
     */
    private static List<JsonObject> withinDays(List<JsonObject> infos, String days) {
        long span = Store.integer(days);
        if (span <= 0 || span >= 999 || infos.isEmpty()) {
            return infos;
        }
        String newest = "";
        for (JsonObject info : infos) {
            newest = max(newest, String.valueOf(Store.str(info, "createtime")));
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
            String from = format.format(new Date(format.parse(newest).getTime() - span * 24L * 3600 * 1000));
            List<JsonObject> recent = new ArrayList<>();
            for (JsonObject info : infos) {
                if (String.valueOf(Store.str(info, "createtime")).compareTo(from) >= 0) {
                    recent.add(info);
                }
            }
            return recent;
        } catch (java.text.ParseException e) {
            return infos;
        }
    }

    private static String max(String a, String b) {
        return a.compareTo(b) >= 0 ? a : b;
    }

    private static String projectName(Store store, String mbuyId) {
        if (mbuyId == null) {
            return null;
        }
        for (JsonObject type : store.all("goodsTypes")) {
            JsonElement data = type.get("data");
            if (data != null && data.isJsonArray()) {
                for (JsonElement child : data.getAsJsonArray()) {
                    if (mbuyId.equals(Store.str(child.getAsJsonObject(), "mbuyId"))) {
                        return Store.str(child.getAsJsonObject(), "mName");
                    }
                }
            }
        }
        return null;
    }

    private static boolean praised(Store store, String viewer, String type, String objectId) {
        return CycleRoutes.findLink(store, "praises", viewer, type, objectId) != null;
    }

    // ---------------------------------------------------------------- small helpers

    private static String keyWords(Request req) {
        String key = req.param("keyWords");
        return key == null ? "" : key;
    }

    private static JsonArray channelArray(List<JsonObject> channels) {
        JsonArray list = new JsonArray();
        for (JsonObject channel : channels) {
            JsonObject bean = new JsonObject();
            bean.addProperty("id", Store.str(channel, "id"));
            bean.addProperty("name", Store.str(channel, "name"));
            bean.addProperty("sort", Store.str(channel, "sort"));
            list.add(bean);
        }
        return list;
    }
}
