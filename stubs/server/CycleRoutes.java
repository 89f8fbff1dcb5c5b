// Part of the stand-in for the app's server (stubs/server).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrania.yxmclient.okhttp.ApiType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/**
 * The community's paths (CycleRequest): circles and following, posts (moods) with their
 * comments, replies and likes, diaries with their entries (diaryAdds), and the community
 * activities. Collections it keeps besides the seeded ones:
 * attentions {userId, type, objectId}: type "0" a followed user (doctors and hospitals are
 * followed through their user accounts), "4" a followed circle;
 * praises {userId, type, objectId}: type "mood", "diary", "diaryAdd", "moodComment", "diaryComment";
 * moodComments / diaryComments {moodId or diaryAddId, userId, commentContent, commemtTime, supportNum};
 * moodWritebacks / diaryWritebacks {commentId, userId, content, receiverId, writebackTime}.
 * Collected diaries (type "3") and posts (type "4") are read from collects {userId, type, objectId}.
 */
public class CycleRoutes {
    private static final String BLACKLISTED = "the people is on the blacklist";

    public static void register(Router router, final Store store) {
        // 全部圈子: userId, page -> cycles (page), hotCycle, attented
        router.add(ApiType.CYCLE_ALL, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String userId = req.param("userId");
                JsonArray cycles = new JsonArray();
                for (JsonObject cycle : Store.page(store.all("cycles"), req.page())) {
                    cycles.add(groupBean(store, cycle, userId));
                }
                JsonArray hot = new JsonArray();
                for (JsonObject cycle : store.filter("cycles", "hot", "1")) {
                    hot.add(groupBean(store, cycle, userId));
                }
                JsonObject out = new JsonObject();
                out.add("cycles", cycles);
                out.add("hotCycle", hot);
                out.add("attented", followedCycles(store, userId));
                return out;
            }
        });
        // 关注的圈子: userId -> cycles
        router.add(ApiType.CYCLE_ATTENTED, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject out = new JsonObject();
                out.add("cycles", followedCycles(store, req.param("userId")));
                return out;
            }
        });
        // 关注/取消关注: userId, status ("0" follow, "1" cancel), type ("0" user, "1" doctor,
        // "3" hospital, "4" circle), attentionToId
        router.add(ApiType.ATTENTION_MODIFY, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject user = mustUser(store, req.param("userId"));
                String status = req.param("status");
                if (!"0".equals(status) && !"1".equals(status)) {
                    throw new ApiError("参数错误");
                }
                String type = "4".equals(req.param("type")) ? "4" : "0";
                String objectId = attentionTarget(store, req.param("type"), req.param("attentionToId"));
                if ("0".equals(type) && objectId.equals(Store.str(user, "id"))) {
                    throw new ApiError("不能关注自己");
                }
                JsonObject attention = findLink(store, "attentions", Store.str(user, "id"), type, objectId);
                if ("0".equals(status) && attention == null) {
                    store.insert("attentions", link(Store.str(user, "id"), type, objectId));
                    if ("0".equals(type)) {
                        Store.count(user, "attentionNum", 1);
                        Store.count(store.find("users", objectId), "fansNum", 1);
                    }
                } else if ("1".equals(status) && attention != null) {
                    store.delete("attentions", Store.str(attention, "id"));
                    if ("0".equals(type)) {
                        Store.count(user, "attentionNum", -1);
                        Store.count(store.find("users", objectId), "fansNum", -1);
                    }
                }
                return null;
            }
        });
        // 圈子的帖子: userId, cycleId, orderType ("1" hot, "2" most liked, "3" newest), page
        // -> cycle, moodList
        router.add(ApiType.MOOD_MOODLIST, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String userId = req.param("userId");
                JsonObject cycle = store.find("cycles", req.param("cycleId"));
                if (cycle == null) {
                    throw new ApiError("圈子不存在");
                }
                List<JsonObject> moods = store.filter("moods", "cycleId", Store.str(cycle, "id"));
                String orderType = req.param("orderType");
                if ("3".equals(orderType)) {
                    Store.sortDesc(moods, "createTime", false);
                } else {
                    Store.sortDesc(moods, "2".equals(orderType) ? "praiseNum" : "viewsNum", true);
                }
                JsonObject head = new JsonObject();
                head.addProperty("id", Store.str(cycle, "id"));
                head.addProperty("name", Store.str(cycle, "cname"));
                head.addProperty("image", Store.str(cycle, "image"));
                head.addProperty("moodNum", String.valueOf(moods.size()));
                head.addProperty("attention", isFollowing(store, userId, "4", Store.str(cycle, "id")) ? "已关注" : "未关注");
                JsonArray list = new JsonArray();
                for (JsonObject mood : Store.page(moods, req.page())) {
                    JsonObject card = cardBean(store, mood, userId);
                    // the card list reads its follow state as text
                    card.addProperty("attention", "1".equals(Store.str(card, "attention")) ? "已关注" : "未关注");
                    list.add(card);
                }
                JsonObject out = new JsonObject();
                out.add("cycle", head);
                out.add("moodList", list);
                return out;
            }
        });
        // 帖子详情: userId, moodId, page -> mood, Collect, selfPraise, comments (page), praises
        router.add(ApiType.MOOD_DETAILS, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String userId = req.param("userId");
                JsonObject mood = store.must("moods", req.param("moodId"), "帖子不存在");
                if (req.page() == 1) {
                    Store.count(mood, "viewsNum", 1);
                }
                List<JsonObject> comments = store.filter("moodComments", "moodId", Store.str(mood, "id"));
                Collections.reverse(comments);
                JsonArray praises = new JsonArray();
                for (JsonObject praise : links(store, "praises", "mood", Store.str(mood, "id"))) {
                    JsonObject liker = store.find("users", Store.str(praise, "userId"));
                    if (liker != null) {
                        JsonObject bean = new JsonObject();
                        bean.addProperty("userId", Store.str(liker, "id"));
                        bean.addProperty("nickName", Store.str(liker, "nickName"));
                        bean.addProperty("headImage", Store.str(liker, "headImage"));
                        praises.add(bean);
                    }
                }
                JsonObject out = new JsonObject();
                out.add("mood", cardBean(store, mood, userId));
                out.addProperty("Collect", findLink(store, "collects", userId, "4", Store.str(mood, "id")) != null ? "已收藏" : "未收藏");
                out.addProperty("selfPraise", findLink(store, "praises", userId, "mood", Store.str(mood, "id")) != null ? "1" : "0");
                out.add("comments", comments(store, "mood", Store.page(comments, req.page()), userId));
                out.add("praises", praises);
                return out;
            }
        });
        // 发帖 (multipart): userId, tag1Id..tag3Id, cycleId, moodContent, imageNum, file1..fileN
        router.add(ApiType.MOOD_CREATE, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject user = mustUser(store, req.param("userId"));
                notBlacklisted(user);
                JsonObject cycle = store.must("cycles", req.param("cycleId"), "圈子不存在");
                String content = req.param("moodContent");
                if (content == null || content.trim().isEmpty()) {
                    throw new ApiError("内容不能为空");
                }
                JsonObject mood = new JsonObject();
                mood.addProperty("userId", Store.str(user, "id"));
                mood.addProperty("cycleId", Store.str(cycle, "id"));
                mood.addProperty("moodContent", content.trim());
                mood.addProperty("createTime", Store.now());
                mood.add("image", uploads(req, 1, Store.integer(req.param("imageNum"))));
                mood.add("tags", tagNames(store, req));
                mood.addProperty("viewsNum", "0");
                mood.addProperty("commentNum", "0");
                mood.addProperty("praiseNum", "0");
                store.insert("moods", mood);
                return null;
            }
        });
        // 删除帖子: userId, moodId (the author's own)
        router.add(ApiType.MOOD_DELMOOD, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject mood = store.must("moods", req.param("moodId"), "帖子不存在");
                if (!Store.str(mood, "userId").equals(req.param("userId"))) {
                    throw new ApiError("只能删除自己的帖子");
                }
                for (JsonObject comment : store.filter("moodComments", "moodId", Store.str(mood, "id"))) {
                    deleteComment(store, "mood", comment);
                }
                store.delete("moods", Store.str(mood, "id"));
                return null;
            }
        });
        // 评论帖子: userId, moodId, commentContent -> data
        router.add(ApiType.MOOD_ADDCOMMENT, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                return addComment(store, "mood", store.must("moods", req.param("moodId"), "帖子不存在"), req, "moodId");
            }
        });
        // 点赞帖子: userId, moodId
        router.add(ApiType.MOOD_PRAISE, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                praise(store, req.param("userId"), "mood", store.must("moods", req.param("moodId"), "帖子不存在"), "praiseNum");
                return null;
            }
        });
        registerComments(router, store, "mood", ApiType.MOOD_SUPPORT, ApiType.MOOD_WRITEBACK, ApiType.MOOD_DELCOMMENT,
                ApiType.MOOD_DELWRITEBACK);
        // 写日记 (multipart): userId, tag1Id..tag3Id, orderId, operateTime, moodTime, content,
        // imageNum, file1..file3 (before the operation), file4.. (the first entry's photos)
        // -> diaryadd {diaryId}
        router.add(ApiType.DIARY_CREATE, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject user = mustUser(store, req.param("userId"));
                notBlacklisted(user);
                JsonObject order = store.find("orders", req.param("orderId"));
                if (order == null || !Store.str(user, "id").equals(Store.str(order, "userId"))) {
                    throw new ApiError("订单不存在");
                }
                if ("1".equals(Store.str(order, "diary"))) {
                    throw new ApiError("该订单已写过美颜记");
                }
                String content = req.param("content");
                if (content == null || content.trim().isEmpty()) {
                    throw new ApiError("内容不能为空");
                }
                JsonObject goods = "2".equals(Store.str(order, "orderType")) ? null : store.find("goods", Store.str(order, "proId"));
                JsonObject diary = new JsonObject();
                diary.addProperty("userId", Store.str(user, "id"));
                diary.addProperty("orderId", Store.str(order, "id"));
                diary.addProperty("goodsId", goods == null ? "" : Store.str(goods, "id"));
                diary.addProperty("goodsName", Store.str(order, "proName"));
                diary.addProperty("doctorId", goods == null ? "" : Store.str(goods, "docId"));
                diary.addProperty("doctorName", goods == null ? "" : Store.str(goods, "docName"));
                diary.addProperty("hospitalId", goods == null ? "" : Store.str(goods, "hospitalId"));
                diary.addProperty("hospitalName", goods == null ? "" : Store.str(goods, "hospitalName"));
                diary.addProperty("content", content.trim());
                diary.add("tag", tagNames(store, req));
                int imageNum = Store.integer(req.param("imageNum"));
                diary.add("preimage", uploads(req, 1, Math.min(3, imageNum)));
                diary.add("postimage", uploads(req, 4, imageNum));
                diary.addProperty("operateTime", req.param("operateTime"));
                diary.addProperty("browserNum", "0");
                diary.addProperty("commentNum", "0");
                diary.addProperty("praiseNum", "0");
                diary.addProperty("createtime", Store.now());
                store.insert("diaries", diary);
                addEntry(store, diary, req, 4, imageNum);
                JsonObject changes = new JsonObject();
                changes.addProperty("diary", "1");
                store.update("orders", Store.str(order, "id"), changes);
                return diaryId(diary);
            }
        });
        // 追加日记 (multipart): diaryId, tag1Id..tag3Id, moodTime, content, imageNum, file1..fileN
        // -> diaryadd {diaryId}
        router.add(ApiType.DIARY_SUPERADDITION, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject diary = store.must("diaries", req.param("diaryId"), "美颜记不存在");
                notBlacklisted(mustUser(store, Store.str(diary, "userId")));
                String content = req.param("content");
                if (content == null || content.trim().isEmpty()) {
                    throw new ApiError("内容不能为空");
                }
                addEntry(store, diary, req, 1, Store.integer(req.param("imageNum")));
                return diaryId(diary);
            }
        });
        // 我的日记: userId, page -> diary [{diaryId, operateTime, tag}] (newest first)
        router.add(ApiType.DIARY_MYDIARYS, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject user = mustUser(store, req.param("userId"));
                List<JsonObject> diaries = store.filter("diaries", "userId", Store.str(user, "id"));
                Store.sortDesc(diaries, "createtime", false);
                JsonArray list = new JsonArray();
                for (JsonObject diary : Store.page(diaries, req.page())) {
                    JsonObject item = new JsonObject();
                    item.addProperty("diaryId", Store.str(diary, "id"));
                    item.addProperty("operateTime", Store.str(diary, "operateTime"));
                    item.add("tag", Store.array(diary, "tag"));
                    list.add(item);
                }
                JsonObject out = new JsonObject();
                out.add("diary", list);
                return out;
            }
        });
        // 日记详情: userId, diaryId, page, sequence ("0" oldest entry first, "1" newest first)
        // -> diary, user, totalNum, tagIds, diaryadd (page)
        router.add(ApiType.DIARY_DETAILS, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String userId = req.param("userId");
                JsonObject diary = store.must("diaries", req.param("diaryId"), "美颜记不存在");
                String diaryId = Store.str(diary, "id");
                if (req.page() == 1) {
                    Store.count(diary, "browserNum", 1);
                }
                List<JsonObject> entries = store.filter("diaryAdds", "diaryId", diaryId);
                Store.sortDesc(entries, "moodTime", false);
                if (!"1".equals(req.param("sequence"))) {
                    Collections.reverse(entries);
                }
                JsonObject goods = store.find("goods", Store.str(diary, "goodsId"));
                JsonObject bean = new JsonObject();
                bean.addProperty("diaryId", diaryId);
                for (String field : new String[]{"goodsId", "goodsName", "doctorId", "doctorName", "hospitalId",
                        "hospitalName", "operateTime", "safetyEffect", "infrastructure", "service"}) {
                    bean.addProperty(field, Store.str(diary, field));
                }
                if (goods != null) {
                    bean.addProperty("goodsImage", Store.str(goods, "proImage"));
                    bean.addProperty("goodsIntro", Store.str(goods, "proIntro"));
                    bean.addProperty("lowPrice", Store.str(goods, "lowPrice"));
                    bean.addProperty("mlowPrice", Store.str(goods, "mlowPrice"));
                    bean.addProperty("reserveNum", Store.str(goods, "reserveNum"));
                }
                bean.add("tag", Store.array(diary, "tag"));
                bean.add("preimage", Store.array(diary, "preimage"));
                JsonObject author = authorBean(store, Store.str(diary, "userId"), userId);
                author.addProperty("praise", findLink(store, "praises", userId, "diary", diaryId) != null ? "1" : "0");
                author.addProperty("collect", findLink(store, "collects", userId, "3", diaryId) != null ? "1" : "0");
                JsonArray adds = new JsonArray();
                for (JsonObject entry : Store.page(entries, req.page())) {
                    JsonObject add = new JsonObject();
                    add.addProperty("diaryaddId", Store.str(entry, "id"));
                    for (String field : new String[]{"content", "moodTime", "createtime", "browserNum", "commentNum", "praiseNum"}) {
                        add.addProperty(field, Store.str(entry, field));
                    }
                    add.add("images", Store.array(entry, "images"));
                    add.add("tags", Store.array(entry, "tags"));
                    add.addProperty("praise", findLink(store, "praises", userId, "diaryAdd", Store.str(entry, "id")) != null ? "1" : "0");
                    adds.add(add);
                }
                JsonObject out = new JsonObject();
                out.add("diary", bean);
                out.add("user", author);
                out.addProperty("totalNum", String.valueOf(entries.size()));
                out.add("tagIds", tagIds(store, Store.array(diary, "tag")));
                out.add("diaryadd", adds);
                return out;
            }
        });
        // 日记点赞: userId, diaryId
        router.add(ApiType.DIARY_PRAISE, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                praise(store, req.param("userId"), "diary", store.must("diaries", req.param("diaryId"), "美颜记不存在"), "praiseNum");
                return null;
            }
        });
        // 日记追加点赞: userId, diaryaddId
        router.add(ApiType.DIARY_DIARYADDPRAISE, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                praise(store, req.param("userId"), "diaryAdd", store.must("diaryAdds", req.param("diaryaddId"), "美颜记不存在"), "praiseNum");
                return null;
            }
        });
        // 日记追加详情与评论: userId, diaryAddId, page -> user, dairydetails, comments (page)
        router.add(ApiType.DIARY_COMMENTLIST, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String userId = req.param("userId");
                JsonObject entry = store.must("diaryAdds", req.param("diaryAddId"), "美颜记不存在");
                JsonObject diary = store.must("diaries", Store.str(entry, "diaryId"), "美颜记不存在");
                if (req.page() == 1) {
                    Store.count(entry, "browserNum", 1);
                }
                JsonObject goods = store.find("goods", Store.str(diary, "goodsId"));
                JsonObject details = new JsonObject();
                for (String field : new String[]{"goodsId", "goodsName", "doctorId", "doctorName", "hospitalId",
                        "hospitalName", "operateTime"}) {
                    details.addProperty(field, Store.str(diary, field));
                }
                if (goods != null) {
                    details.addProperty("proImage", Store.str(goods, "proImage"));
                    details.addProperty("proIntro", Store.str(goods, "proIntro"));
                    details.addProperty("lowPrice", Store.str(goods, "lowPrice"));
                    details.addProperty("mlowPrice", Store.str(goods, "mlowPrice"));
                    details.addProperty("reserveNum", Store.str(goods, "reserveNum"));
                }
                for (String field : new String[]{"content", "createtime", "browserNum", "commentNum", "praiseNum"}) {
                    details.addProperty(field, Store.str(entry, field));
                }
                details.addProperty("diaryMoodTime", Store.str(entry, "moodTime"));
                details.addProperty("diaryaddMoodTime", Store.str(entry, "moodTime"));
                details.add("tag", Store.array(entry, "tags"));
                details.add("image", Store.array(entry, "images"));
                JsonObject author = authorBean(store, Store.str(diary, "userId"), userId);
                author.addProperty("praise", findLink(store, "praises", userId, "diaryAdd", Store.str(entry, "id")) != null ? "1" : "0");
                List<JsonObject> comments = store.filter("diaryComments", "diaryAddId", Store.str(entry, "id"));
                Collections.reverse(comments);
                JsonObject out = new JsonObject();
                out.add("user", author);
                out.add("dairydetails", details);
                out.add("comments", comments(store, "diary", Store.page(comments, req.page()), userId));
                return out;
            }
        });
        // 评论日记追加: userId, diaryAddId, commentContent -> data
        router.add(ApiType.DIARY_ADDCOMMENT, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                return addComment(store, "diary", store.must("diaryAdds", req.param("diaryAddId"), "美颜记不存在"), req, "objectId");
            }
        });
        registerComments(router, store, "diary", ApiType.DIARY_SUPPORT, ApiType.DIARY_WRITEBACK, ApiType.DIARY_DELCOMMENT,
                ApiType.DIARY_DELWRITEBACK);
        // 社区活动: userId, page -> activety (the activities of a circle, latest start first)
        router.add(ApiType.ACTIVE_LIST, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                List<JsonObject> activities = store.filter("activities", new Predicate<JsonObject>() {
                    @Override
                    public boolean test(JsonObject activity) {
                        String cycleId = Store.str(activity, "cycleId");
                        return cycleId != null && !cycleId.isEmpty();
                    }
                });
                Store.sortDesc(activities, "startTime", false);
                return ShoppingRoutes.activities(Store.page(activities, req.page()));
            }
        });
    }

    /**
     * The paths on the comments of posts (kind "mood") or diary entries ("diary").
     */
    private static void registerComments(Router router, final Store store, final String kind, ApiType support,
                                         ApiType writeBack, ApiType delComment, ApiType delWriteBack) {
        // 评论点赞: userId, commentId
        router.add(support, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                praise(store, req.param("userId"), kind + "Comment", store.must(kind + "Comments", req.param("commentId"), "评论不存在"), "supportNum");
                return null;
            }
        });
        // 回复评论: userId, commentId, content, receiverId -> data
        router.add(writeBack, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                return writeBack(store, kind, req);
            }
        });
        // 删除评论: userId, commentId (the commenter's own)
        router.add(delComment, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                deleteComment(store, kind, ownComment(store, kind + "Comments", req.param("commentId"), req.param("userId")));
                return null;
            }
        });
        // 删除评论的回复: userId, writebackId (the replier's own)
        router.add(delWriteBack, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                store.delete(kind + "Writebacks", Store.str(ownComment(store, kind + "Writebacks", req.param("writebackId"), req.param("userId")), "id"));
                return null;
            }
        });
    }

    /**
     * A stored mood as the app's CardBean, seen by viewerId: attention "1" when the viewer
     * follows the author, praise "1" when the viewer liked it.
     */
    static JsonObject cardBean(Store store, JsonObject mood, String viewerId) {
        JsonObject author = store.find("users", Store.str(mood, "userId"));
        JsonObject card = new JsonObject();
        card.addProperty("moodId", Store.str(mood, "id"));
        card.addProperty("userId", Store.str(mood, "userId"));
        if (author != null) {
            card.addProperty("nickName", Store.str(author, "nickName"));
            card.addProperty("headImage", Store.str(author, "headImage"));
            card.addProperty("gender", Store.str(author, "gender"));
            card.addProperty("userType", Store.str(author, "type"));
            card.addProperty("chatId", Store.str(author, "chatId"));
        }
        for (String field : new String[]{"moodContent", "createTime", "viewsNum", "commentNum", "praiseNum"}) {
            card.addProperty(field, Store.str(mood, field));
        }
        card.add("image", Store.array(mood, "image"));
        card.add("tags", Store.array(mood, "tags"));
        card.addProperty("attention", isFollowing(store, viewerId, "0", Store.str(mood, "userId")) ? "1" : "0");
        card.addProperty("praise", findLink(store, "praises", viewerId, "mood", Store.str(mood, "id")) != null ? "1" : "0");
        return card;
    }

    /**
     * A circle as the app's GroupBean; attention is "已关注" or "未关注" for the viewer.
     */
    private static JsonObject groupBean(Store store, JsonObject cycle, String viewerId) {
        JsonObject bean = new JsonObject();
        bean.addProperty("cycleId", Store.str(cycle, "id"));
        bean.addProperty("cname", Store.str(cycle, "cname"));
        bean.addProperty("image", Store.str(cycle, "image"));
        bean.addProperty("introduce", Store.str(cycle, "introduce"));
        bean.add("tags", Store.array(cycle, "tags"));
        bean.addProperty("attention", isFollowing(store, viewerId, "4", Store.str(cycle, "id")) ? "已关注" : "未关注");
        return bean;
    }

    /**
     * The circles the user follows, the latest followed first.
     */
    private static JsonArray followedCycles(Store store, String userId) {
        JsonArray list = new JsonArray();
        List<JsonObject> follows = store.filter("attentions", "userId", userId);
        Collections.reverse(follows);
        for (JsonObject follow : follows) {
            JsonObject cycle = "4".equals(Store.str(follow, "type")) ? store.find("cycles", Store.str(follow, "objectId")) : null;
            if (cycle != null) {
                list.add(groupBean(store, cycle, userId));
            }
        }
        return list;
    }

    /**
     * The id that is followed: the circle's id, or the user account of a user, doctor or hospital.
     */
    private static String attentionTarget(Store store, String type, String id) {
        JsonObject target = null;
        if ("0".equals(type)) {
            target = store.find("users", id);
        } else if ("1".equals(type)) {
            JsonObject doctor = store.find("doctors", id);
            target = doctor == null ? null : store.find("users", Store.str(doctor, "userId"));
        } else if ("3".equals(type)) {
            JsonObject hospital = store.find("hospitals", id);
            target = hospital == null ? null : store.find("users", Store.str(hospital, "userId"));
        } else if ("4".equals(type)) {
            target = store.find("cycles", id);
        }
        if (target == null) {
            throw new ApiError("关注对象不存在");
        }
        return Store.str(target, "id");
    }

    public static boolean isFollowing(Store store, String userId, String type, String objectId) {
        return findLink(store, "attentions", userId, type, objectId) != null;
    }

    /**
     * The diary's author as seen by viewerId (attention "1" when followed).
     */
    private static JsonObject authorBean(Store store, String authorId, String viewerId) {
        JsonObject author = store.find("users", authorId);
        JsonObject bean = new JsonObject();
        bean.addProperty("userId", authorId);
        if (author != null) {
            bean.addProperty("nickName", Store.str(author, "nickName"));
            bean.addProperty("headImage", Store.str(author, "headImage"));
            bean.addProperty("gender", Store.str(author, "gender"));
            bean.addProperty("userType", Store.str(author, "type"));
        }
        bean.addProperty("attention", isFollowing(store, viewerId, "0", authorId) ? "1" : "0");
        return bean;
    }

    /**
     * Adds a diary entry from the request's moodTime, content, tags (the diary's when none are
     * chosen) and the photos file<from>..file<imageNum>.
     */
    private static void addEntry(Store store, JsonObject diary, Request req, int from, int imageNum) {
        JsonArray tags = tagNames(store, req);
        JsonObject entry = new JsonObject();
        entry.addProperty("diaryId", Store.str(diary, "id"));
        entry.addProperty("content", req.param("content").trim());
        entry.addProperty("moodTime", req.param("moodTime"));
        entry.addProperty("createtime", Store.now());
        entry.add("images", uploads(req, from, imageNum));
        entry.add("tags", tags.size() > 0 ? tags : Store.array(diary, "tag"));
        entry.addProperty("browserNum", "0");
        entry.addProperty("commentNum", "0");
        entry.addProperty("praiseNum", "0");
        store.insert("diaryAdds", entry);
    }

    private static JsonObject diaryId(JsonObject diary) {
        JsonObject diaryadd = new JsonObject();
        diaryadd.addProperty("diaryId", Store.str(diary, "id"));
        JsonObject out = new JsonObject();
        out.add("diaryadd", diaryadd);
        return out;
    }

    /**
     * A comment by the request's user on a mood ("mood") or diary entry ("diary"); counts it and
     * answers data {id, targetKey: the target's id, userId, commentContent}.
     */
    private static JsonObject addComment(Store store, String kind, JsonObject target, Request req, String targetKey) {
        JsonObject user = mustUser(store, req.param("userId"));
        String content = req.param("commentContent");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError("评论不能为空");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("mood".equals(kind) ? "moodId" : "diaryAddId", Store.str(target, "id"));
        comment.addProperty("userId", Store.str(user, "id"));
        comment.addProperty("commentContent", content.trim());
        comment.addProperty("commemtTime", Store.now());
        comment.addProperty("supportNum", "0");
        store.insert(kind + "Comments", comment);
        Store.count(target, "commentNum", 1);
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.str(comment, "id"));
        data.addProperty(targetKey, Store.str(target, "id"));
        data.addProperty("userId", Store.str(comment, "userId"));
        data.addProperty("commentContent", Store.str(comment, "commentContent"));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private static JsonObject writeBack(Store store, String kind, Request req) {
        JsonObject user = mustUser(store, req.param("userId"));
        JsonObject comment = store.must(kind + "Comments", req.param("commentId"), "评论不存在");
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError("回复不能为空");
        }
        JsonObject writeback = new JsonObject();
        writeback.addProperty("commentId", Store.str(comment, "id"));
        writeback.addProperty("userId", Store.str(user, "id"));
        writeback.addProperty("content", content.trim());
        writeback.addProperty("receiverId", req.param("receiverId"));
        writeback.addProperty("writebackTime", Store.now());
        store.insert(kind + "Writebacks", writeback);
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.str(writeback, "id"));
        data.addProperty("commentId", Store.str(comment, "id"));
        data.addProperty("userId", Store.str(user, "id"));
        data.addProperty("content", Store.str(writeback, "content"));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /**
     * The comment or reply with the id, when it is the user's own.
     */
    private static JsonObject ownComment(Store store, String collection, String id, String userId) {
        JsonObject comment = store.must(collection, id, "评论不存在");
        if (!Store.str(comment, "userId").equals(userId)) {
            throw new ApiError("只能删除自己的评论");
        }
        return comment;
    }

    /**
     * Deletes a comment with its replies and uncounts it on its mood or diary entry.
     */
    private static void deleteComment(Store store, String kind, JsonObject comment) {
        for (JsonObject writeback : store.filter(kind + "Writebacks", "commentId", Store.str(comment, "id"))) {
            store.delete(kind + "Writebacks", Store.str(writeback, "id"));
        }
        store.delete(kind + "Comments", Store.str(comment, "id"));
        JsonObject target = "mood".equals(kind) ? store.find("moods", Store.str(comment, "moodId"))
                : store.find("diaryAdds", Store.str(comment, "diaryAddId"));
        if (target != null) {
            Store.count(target, "commentNum", -1);
        }
    }

    /**
     * Comments as the app's CommentsBean, each with its replies (oldest first).
     */
    static JsonArray comments(Store store, String kind, List<JsonObject> comments, String viewerId) {
        JsonArray list = new JsonArray();
        for (JsonObject comment : comments) {
            JsonObject author = store.find("users", Store.str(comment, "userId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("commentId", Store.str(comment, "id"));
            bean.addProperty("cuserId", Store.str(comment, "userId"));
            bean.addProperty("cnickName", author == null ? "" : Store.str(author, "nickName"));
            bean.addProperty("headImage", author == null ? "" : Store.str(author, "headImage"));
            bean.addProperty("cuserType", author == null ? "" : Store.str(author, "type"));
            bean.addProperty("commentContent", Store.str(comment, "commentContent"));
            bean.addProperty("commemtTime", Store.str(comment, "commemtTime"));
            bean.addProperty("supportNum", Store.str(comment, "supportNum"));
            bean.addProperty("support", findLink(store, "praises", viewerId, kind + "Comment", Store.str(comment, "id")) != null ? "1" : "0");
            JsonArray writebacks = new JsonArray();
            for (JsonObject writeback : store.filter(kind + "Writebacks", "commentId", Store.str(comment, "id"))) {
                JsonObject replier = store.find("users", Store.str(writeback, "userId"));
                JsonObject wb = new JsonObject();
                wb.addProperty("writebackId", Store.str(writeback, "id"));
                wb.addProperty("wbuserId", Store.str(writeback, "userId"));
                wb.addProperty("wbNickname", replier == null ? "" : Store.str(replier, "nickName"));
                wb.addProperty("wbuserType", replier == null ? "" : Store.str(replier, "type"));
                wb.addProperty("wbcontent", Store.str(writeback, "content"));
                wb.addProperty("writebackTime", Store.str(writeback, "writebackTime"));
                writebacks.add(wb);
            }
            bean.add("writebacks", writebacks);
            list.add(bean);
        }
        return list;
    }

    /**
     * One like per user: keeps it and counts it in the target's field.
     */
    static void praise(Store store, String userId, String type, JsonObject target, String countField) {
        JsonObject user = mustUser(store, userId);
        if (findLink(store, "praises", Store.str(user, "id"), type, Store.str(target, "id")) != null) {
            throw new ApiError("已经赞过啦");
        }
        store.insert("praises", link(Store.str(user, "id"), type, Store.str(target, "id")));
        Store.count(target, countField, 1);
    }

    private static JsonObject link(String userId, String type, String objectId) {
        JsonObject link = new JsonObject();
        link.addProperty("userId", userId);
        link.addProperty("type", type);
        link.addProperty("objectId", objectId);
        return link;
    }

    /**
     * The user's link (an attention, praise or collect) of the type to objectId, or null.
     */
    static JsonObject findLink(Store store, String collection, String userId, String type, String objectId) {
        for (JsonObject link : store.filter(collection, "userId", userId)) {
            if (type.equals(Store.str(link, "type")) && String.valueOf(objectId).equals(Store.str(link, "objectId"))) {
                return link;
            }
        }
        return null;
    }

    private static List<JsonObject> links(Store store, String collection, String type, String objectId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject link : store.filter(collection, "objectId", objectId)) {
            if (type.equals(Store.str(link, "type"))) {
                result.add(link);
            }
        }
        return result;
    }

    /**
     * The names of the chosen projects tag1Id..tag3Id (goodsTypes' mbuyId).
     */
    private static JsonArray tagNames(Store store, Request req) {
        JsonArray names = new JsonArray();
        for (String key : new String[]{"tag1Id", "tag2Id", "tag3Id"}) {
            String id = req.param(key);
            for (JsonObject type : store.all("goodsTypes")) {
                for (JsonElement child : Store.array(type, "data")) {
                    if (id != null && id.equals(Store.str(child.getAsJsonObject(), "mbuyId"))) {
                        names.add(Store.str(child.getAsJsonObject(), "mName"));
                    }
                }
            }
        }
        return names;
    }

    private static JsonArray tagIds(Store store, JsonArray names) {
        JsonArray ids = new JsonArray();
        for (JsonElement name : names) {
            for (JsonObject type : store.all("goodsTypes")) {
                for (JsonElement child : Store.array(type, "data")) {
                    if (name.getAsString().equals(Store.str(child.getAsJsonObject(), "mName"))) {
                        ids.add(Store.str(child.getAsJsonObject(), "mbuyId"));
                    }
                }
            }
        }
        return ids;
    }

    /**
     * The URLs the router gave the uploaded parts file<from>..file<to>, in order.
     */
    private static JsonArray uploads(Request req, int from, int to) {
        JsonArray urls = new JsonArray();
        for (int i = from; i <= to; i++) {
            Request.Upload upload = req.file("file" + i);
            if (upload != null) {
                urls.add(upload.url);
            }
        }
        return urls;
    }

    static JsonObject mustUser(Store store, String userId) {
        return store.must("users", userId, "请先登录");
    }

    private static void notBlacklisted(JsonObject user) {
        if ("1".equals(Store.str(user, "blacklist"))) {
            throw new ApiError(BLACKLISTED);
        }
    }
}
