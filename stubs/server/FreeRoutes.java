// Part of the stand-in for the app's server (stubs/server).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrania.yxmclient.okhttp.ApiType;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

/**
 * The free-trial paths (免费试用): a trial's detail with its comments, winners and related goods,
 * commenting, replying, liking, and applying. A trial is a "freeActivities" entry whose type
 * ("goods" or "cosmetic") and objectId name what is given away; the app sends that objectId as
 * the trial's id. Applying makes a free order ("orders" with the trial's freeActivityId); the
 * users with one are its winners. Comments are kept in "freeComments" (type "2" for goods, "1"
 * for cosmetics, as the detail screen sends them), replies in "freeWritebacks", likes in
 * "freeSupports".
 */
public class FreeRoutes {
    /**
     * How many winners a trial's detail shows; the winners list has them all.
     */
    private static final int DETAIL_WINNERS = 3;

    private static final Random random = new SecureRandom();

    public static void register(Router router, final Store store) {
        // 免费项目详情: userId, proId (the goods' id), page
        router.add(ApiType.FREE_ACTDETAIL, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                return detail(store, "goods", req);
            }
        });
        // 免费美妆详情: userId, proId (the cosmetic's id), page
        router.add(ApiType.FREE_COSMETIC, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                return detail(store, "cosmetic", req);
            }
        });
        // 全部获奖名单: userId, type ("2" goods, "1" cosmetic, as the detail screen passes it),
        // objectId, page -> winners
        router.add(ApiType.GETALL_WINNERORDER, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject trial = trial(store, "2".equals(req.param("type")) ? "goods" : "cosmetic", req.param("objectId"));
                JsonObject out = new JsonObject();
                if (trial != null) {
                    out.add("winners", winners(store, Store.page(winnerOrders(store, trial), req.page()), req.param("userId")));
                }
                return out;
            }
        });
        // 评论: userId, type, objectId, commentContent -> data (the comment)
        router.add(ApiType.FREEACT_ADDCOMMENT, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String userId = ShoppingRoutes.loggedIn(store, req.param("userId"));
                if (Store.empty(req.param("commentContent"))) {
                    throw new ApiError("评论内容不能为空");
                }
                if (Store.empty(req.param("objectId"))) {
                    throw new ApiError("活动不存在");
                }
                JsonObject comment = new JsonObject();
                comment.addProperty("userId", userId);
                comment.addProperty("type", req.param("type"));
                comment.addProperty("objectId", req.param("objectId"));
                comment.addProperty("commentContent", req.param("commentContent").trim());
                comment.addProperty("createtime", Store.now());
                store.insert("freeComments", comment);
                JsonObject data = new JsonObject();
                data.addProperty("id", Store.str(comment, "id"));
                data.addProperty("commentContent", Store.str(comment, "commentContent"));
                data.addProperty("objectId", Store.str(comment, "objectId"));
                data.addProperty("userId", userId);
                JsonObject out = new JsonObject();
                out.add("data", data);
                return out;
            }
        });
        // 回复评论: userId, commentId, content, receiverId -> data (the reply)
        router.add(ApiType.FREEACT_WRITEBACK, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String userId = ShoppingRoutes.loggedIn(store, req.param("userId"));
                if (store.find("freeComments", req.param("commentId")) == null) {
                    throw new ApiError("该评论已删除");
                }
                if (Store.empty(req.param("content"))) {
                    throw new ApiError("回复内容不能为空");
                }
                JsonObject writeback = new JsonObject();
                writeback.addProperty("commentId", req.param("commentId"));
                writeback.addProperty("userId", userId);
                writeback.addProperty("receiverId", req.param("receiverId"));
                writeback.addProperty("content", req.param("content").trim());
                writeback.addProperty("createtime", Store.now());
                store.insert("freeWritebacks", writeback);
                JsonObject data = new JsonObject();
                for (String field : new String[]{"id", "commentId", "userId", "content"}) {
                    data.addProperty(field, Store.str(writeback, field));
                }
                JsonObject out = new JsonObject();
                out.add("data", data);
                return out;
            }
        });
        // 删除评论: userId (the writer), commentId; its replies and likes go with it
        router.add(ApiType.FREEACT_DELCOMMENT, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject comment = ownItem(store, "freeComments", req.param("commentId"), req.param("userId"));
                String id = Store.str(comment, "id");
                for (JsonObject writeback : store.filter("freeWritebacks", "commentId", id)) {
                    store.delete("freeWritebacks", Store.str(writeback, "id"));
                }
                for (JsonObject support : store.filter("freeSupports", "commentId", id)) {
                    store.delete("freeSupports", Store.str(support, "id"));
                }
                store.delete("freeComments", id);
                return null;
            }
        });
        // 删除回复: userId (the writer), writebackId
        router.add(ApiType.FREEACT_DELWRITEBACK, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject writeback = ownItem(store, "freeWritebacks", req.param("writebackId"), req.param("userId"));
                store.delete("freeWritebacks", Store.str(writeback, "id"));
                return null;
            }
        });
        // 评论点赞: userId, commentId; once per user
        router.add(ApiType.FREEACT_SUPPORT, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String userId = ShoppingRoutes.loggedIn(store, req.param("userId"));
                String commentId = req.param("commentId");
                if (store.find("freeComments", commentId) == null) {
                    throw new ApiError("该评论已删除");
                }
                if (supported(store, userId, commentId)) {
                    throw new ApiError("您已经赞过该评论");
                }
                JsonObject support = new JsonObject();
                support.addProperty("userId", userId);
                support.addProperty("commentId", commentId);
                store.insert("freeSupports", support);
                return null;
            }
        });
        // 申请免费项目: userId, goodsId (the trial's goods), phoneNo -> data (the free order)
        router.add(ApiType.GOOODS_ORDER, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject order = apply(store, req.param("userId"), trial(store, "goods", req.param("goodsId")), req.param("phoneNo"));
                ShoppingRoutes.setProduct(order, store.find("goods", req.param("goodsId")), false);
                JsonObject out = new JsonObject();
                out.add("data", orderData(order));
                return out;
            }
        });
        // 申请免费美妆: userId, consignee, phoneNo, address, cosmeticId -> data (the free order)
        router.add(ApiType.FREEACT_SECKILLCOS, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                if (Store.empty(req.param("consignee")) || Store.empty(req.param("address"))) {
                    throw new ApiError("请选择收货地址");
                }
                JsonObject order = apply(store, req.param("userId"), trial(store, "cosmetic", req.param("cosmeticId")), req.param("phoneNo"));
                ShoppingRoutes.setProduct(order, store.find("cosmetics", req.param("cosmeticId")), true);
                order.addProperty("consignee", req.param("consignee"));
                order.addProperty("receiverPhone", req.param("phoneNo"));
                order.addProperty("address", req.param("address"));
                JsonObject out = new JsonObject();
                out.add("data", orderData(order));
                return out;
            }
        });
    }

    /**
     * The trial giving away the goods or cosmetic, or null.
     */
    private static JsonObject trial(Store store, String type, String objectId) {
        for (JsonObject trial : store.filter("freeActivities", "type", type)) {
            if (objectId != null && objectId.equals(Store.str(trial, "objectId"))) {
                return trial;
            }
        }
        return null;
    }

    /**
     * A trial's detail: on page 1 the trial (its view counted), whether the user applied, its
     * first winners and related goods; on every page that page of its comments.
     */
    private static JsonObject detail(Store store, String type, Request req) {
        JsonObject out = new JsonObject();
        JsonObject trial = trial(store, type, req.param("proId"));
        if (trial == null) {
            return out;
        }
        String userId = req.param("userId");
        List<JsonObject> orders = winnerOrders(store, trial);
        if (req.page() == 1) {
            trial.addProperty("browseNum", String.valueOf((int) ShoppingRoutes.number(Store.str(trial, "browseNum")) + 1));
        }
        boolean goods = "goods".equals(type);
        JsonObject item = store.find(goods ? "goods" : "cosmetics", Store.str(trial, "objectId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("id", Store.str(trial, "objectId"));
        bean.addProperty("proName", item == null ? Store.str(trial, "title") : Store.str(item, goods ? "proName" : "cName"));
        bean.addProperty("proIntro", item == null ? "" : Store.str(item, goods ? "proIntro" : "intro"));
        bean.addProperty("lowPrice", item == null ? "0" : Store.str(item, "lowPrice"));
        bean.addProperty("highPrice", item == null ? "0" : Store.str(item, "highPrice"));
        if (goods && item != null) {
            bean.addProperty("mbuyType", Store.str(item, "mbuyId"));
            JsonObject hospital = store.find("hospitals", Store.str(item, "hospitalId"));
            if (hospital != null) {
                bean.addProperty("hospitalId", Store.str(hospital, "id"));
                bean.addProperty("hospitalName", Store.str(hospital, "hospitalName"));
                bean.addProperty("score", Store.str(hospital, "score"));
            }
        }
        for (String field : new String[]{"browseNum", "buyLimit", "status", "onshelfTime", "offshelfTime"}) {
            bean.addProperty(field, Store.str(trial, field));
        }
        bean.addProperty("reserveNum", String.valueOf(orders.size()));
        JsonArray images = new JsonArray();
        images.add(Store.empty(Store.str(trial, "proImage")) && item != null ? Store.str(item, "proImage") : Store.str(trial, "proImage"));
        bean.add("image", images);
        out.add("goods", bean);

        boolean enrolled = false;
        for (JsonObject order : orders) {
            enrolled |= Store.str(order, "userId").equals(userId);
        }
        out.addProperty("ifenroll", enrolled ? "1" : "0");
        if (req.page() == 1) {
            out.add("winners", winners(store, orders.subList(0, Math.min(DETAIL_WINNERS, orders.size())), userId));
            out.add("reletivegoods", related(store, goods ? item : null));
        }
        final String objectId = Store.str(trial, "objectId");
        final String commentType = goods ? "2" : "1";
        List<JsonObject> comments = store.filter("freeComments", new Predicate<JsonObject>() {
            @Override
            public boolean test(JsonObject comment) {
                return objectId.equals(Store.str(comment, "objectId")) && commentType.equals(Store.str(comment, "type"));
            }
        });
        Collections.sort(comments, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return String.valueOf(Store.str(b, "createtime")).compareTo(String.valueOf(Store.str(a, "createtime")));
            }
        });
        JsonArray list = new JsonArray();
        for (JsonObject comment : Store.page(comments, req.page())) {
            list.add(commentBean(store, comment, userId));
        }
        out.add("comments", list);
        return out;
    }

    /**
     * The trial's free orders, first come first.
     */
    private static List<JsonObject> winnerOrders(Store store, JsonObject trial) {
        return store.filter("orders", "freeActivityId", Store.str(trial, "id"));
    }

    private static JsonArray winners(Store store, List<JsonObject> orders, String viewerId) {
        JsonArray list = new JsonArray();
        for (JsonObject order : orders) {
            JsonObject user = store.find("users", Store.str(order, "userId"));
            if (user == null) {
                continue;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("id", Store.str(user, "id"));
            bean.addProperty("nickName", Store.str(user, "nickName"));
            bean.addProperty("headImage", Store.str(user, "headImage"));
            bean.addProperty("userType", Store.str(user, "type"));
            bean.addProperty("attention", OrganizationRoutes.following(store, viewerId, Store.str(user, "id")) ? "1" : "0");
            list.add(bean);
        }
        return list;
    }

    /**
     * The other goods on sale at the hospital of the trial's goods.
     */
    private static JsonArray related(Store store, JsonObject goods) {
        JsonArray list = new JsonArray();
        if (goods == null) {
            return list;
        }
        for (JsonObject other : store.filter("goods", "hospitalId", Store.str(goods, "hospitalId"))) {
            if (other == goods || !"1".equals(Store.str(other, "status"))) {
                continue;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("proId", Store.str(other, "id"));
            for (String field : new String[]{"docId", "docName", "hospitalName", "proName", "proIntro", "proImage", "mlowPrice", "lowPrice", "reserveNum"}) {
                bean.addProperty(field, Store.str(other, field));
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * A freeComments entry (of a trial or an activity) as the app's CommentsBean, with its replies.
     */
    static JsonObject commentBean(Store store, JsonObject comment, String viewerId) {
        String id = Store.str(comment, "id");
        JsonObject writer = store.find("users", Store.str(comment, "userId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("commentId", id);
        bean.addProperty("cuserId", Store.str(comment, "userId"));
        bean.addProperty("cnickName", writer == null ? "" : Store.str(writer, "nickName"));
        bean.addProperty("cuserType", writer == null ? "1" : Store.str(writer, "type"));
        bean.addProperty("headImage", writer == null ? "" : Store.str(writer, "headImage"));
        bean.addProperty("commentContent", Store.str(comment, "commentContent"));
        bean.addProperty("commemtTime", Store.str(comment, "createtime"));
        bean.addProperty("supportNum", String.valueOf(store.filter("freeSupports", "commentId", id).size()));
        bean.addProperty("support", supported(store, viewerId, id) ? "1" : "0");
        JsonArray writebacks = new JsonArray();
        for (JsonObject writeback : store.filter("freeWritebacks", "commentId", id)) {
            JsonObject user = store.find("users", Store.str(writeback, "userId"));
            JsonObject back = new JsonObject();
            back.addProperty("writebackId", Store.str(writeback, "id"));
            back.addProperty("wbuserId", Store.str(writeback, "userId"));
            back.addProperty("wbNickname", user == null ? "" : Store.str(user, "nickName"));
            back.addProperty("wbuserType", user == null ? "1" : Store.str(user, "type"));
            back.addProperty("wbcontent", Store.str(writeback, "content"));
            back.addProperty("writebackTime", Store.str(writeback, "createtime"));
            writebacks.add(back);
        }
        bean.add("writebacks", writebacks);
        return bean;
    }

    private static boolean supported(Store store, String userId, String commentId) {
        for (JsonObject support : store.filter("freeSupports", "commentId", commentId)) {
            if (Store.str(support, "userId").equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The stored comment or reply, when the user wrote it.
     */
    private static JsonObject ownItem(Store store, String collection, String id, String userId) {
        JsonObject item = store.find(collection, id);
        if (item == null) {
            throw new ApiError("该评论已删除");
        }
        if (!Store.str(item, "userId").equals(userId)) {
            throw new ApiError("只能删除自己的评论");
        }
        return item;
    }

    /**
     * A free order of the trial for the user: one each, while it runs and until its buyLimit is
     * taken. The messages are the ones the detail screen knows.
     */
    private static JsonObject apply(Store store, String userId, JsonObject trial, String phone) {
        JsonObject user = store.find("users", ShoppingRoutes.loggedIn(store, userId));
        if (trial == null) {
            throw new ApiError("该免费活动已下架");
        }
        if (!"进行中".equals(Store.str(trial, "status"))) {
            throw new ApiError("未开始".equals(Store.str(trial, "status")) ? "活动未开始" : "活动已结束");
        }
        List<JsonObject> orders = winnerOrders(store, trial);
        for (JsonObject order : orders) {
            if (userId.equals(Store.str(order, "userId"))) {
                throw new ApiError("repeat seckill");
            }
        }
        if (orders.size() >= (int) ShoppingRoutes.number(Store.str(trial, "buyLimit"))) {
            throw new ApiError("enrollNum is encough");
        }
        ShoppingRoutes.checkPhone(phone);
        JsonObject order = ShoppingRoutes.newOrder(store, user, "goods".equals(Store.str(trial, "type")) ? "1" : "2", 1, 0, phone);
        order.addProperty("freeActivityId", Store.str(trial, "id"));
        order.addProperty("goodsDetailsId", "");
        order.addProperty("childname", "免费试用");
        order.addProperty("singleSetPrice", "0");
        order.addProperty("setPrice", "0");
        order.addProperty("couponId", "");
        order.addProperty("orderCoupon", "0");
        order.addProperty("balance", "0");
        order.addProperty("lastPayMoney", "0");
        order.addProperty("identifycode", String.format("%08d", random.nextInt(100000000)));
        return order;
    }

    private static JsonObject orderData(JsonObject order) {
        JsonObject data = new JsonObject();
        data.addProperty("id", Integer.parseInt(Store.str(order, "id")));
        data.addProperty("orderNo", Store.str(order, "orderNum"));
        data.addProperty("userId", Store.str(order, "userId"));
        data.addProperty("orderPrice", 0);
        data.addProperty("orderStatus", Integer.parseInt(Store.str(order, "orderStatus")));
        data.addProperty("orderTime", Store.str(order, "createtime"));
        data.addProperty("phoneNo", Store.str(order, "phoneNum"));
        data.addProperty("identifycode", Store.str(order, "identifycode"));
        return data;
    }
}
