// Part of the stand-in for the app's server (stubs/server).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrania.yxmclient.okhttp.ApiType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The personal area's paths (我的, PersonalRequest without the account ones): orders, refunds and
 * ratings, coupons, 美币 balance, addresses, profile and phone binding, follows and fans, a
 * user's diaries, posts and articles, collections, a doctor's or hospital's diaries and goods,
 * feedback and read marks. Collections it reads besides the seeded ones: attentions
 * {userId, type "0", objectId: the followed user} (kept by CycleRoutes' attention/modify),
 * collects {userId, type ("1" goods, "2" article, "3" diary, "4" post), objectId}, praises
 * {userId, type, objectId}; it keeps feedbacks {userId, content, createtime}.
 */
public class PersonalRoutes {
    private static final String[] ORDER_FIELDS = {"evaluate", "validateTime", "diary", "remarks", "childname",
            "bank", "singleSetPrice", "setPrice", "orderNum", "orderPrice", "proId", "proName", "proImage",
            "couponId", "orderCoupon", "goodsNumber", "proIntro", "orderStatus", "orderType", "setStatus",
            "phoneNum", "balance", "lastPayMoney", "payTime"};

    public static void register(Router router, final Store store) {
        registerOrders(router, store);
        registerCoupons(router, store);
        registerAddresses(router, store);
        registerProfile(router, store);
        registerFollows(router, store);
        registerContent(router, store);
        registerCollects(router, store);
    }

    private static void registerOrders(Router router, final Store store) {
        // 我的订单: userId, status ("0" all, "1" unpaid, "2" paid, "3" consumed, "4" refunds)
        // -> data, orders3 (the consumed ones, for the "3" tab); cancelled orders are left out
        router.add(ApiType.ORDER_MYORDERSNEW, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                final String userId = Store.str(user(store, req.param("userId")), "id");
                final String status = req.param("status");
                List<JsonObject> orders = store.filter("orders", new Predicate<JsonObject>() {
                    @Override
                    public boolean test(JsonObject order) {
                        String orderStatus = Store.str(order, "orderStatus");
                        return userId.equals(Store.str(order, "userId")) && !"-1".equals(orderStatus)
                                && (status == null || status.isEmpty() || "0".equals(status) || status.equals(orderStatus));
                    }
                });
                Store.sortDesc(orders, "createtime", false);
                JsonArray data = new JsonArray();
                for (JsonObject order : orders) {
                    data.add(orderBean(order));
                }
                JsonObject out = new JsonObject();
                out.add("data", data);
                out.add("orders3", "3".equals(status) ? data : new JsonArray());
                return out;
            }
        });
        // 订单详情: userId, orderId -> order, doctor (the doctor of a goods order, else none)
        router.add(ApiType.ORDER_DETAILSNEW, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject order = order(store, req);
                JsonObject out = new JsonObject();
                out.add("order", orderBean(order));
                JsonObject goods = "1".equals(Store.str(order, "orderType")) ? store.find("goods", Store.str(order, "proId")) : null;
                JsonObject doctor = goods == null ? null : store.find("doctors", Store.str(goods, "docId"));
                if (doctor != null) {
                    JsonObject bean = copy(doctor, "docName", "docJobTitle", "chatId", "hospitalName", "title",
                            "telphone", "docDesc", "docIcon", "id", "remarks");
                    bean.addProperty("docId", Store.str(doctor, "id"));
                    out.add("doctor", bean);
                }
                return out;
            }
        });
        // 取消订单: userId, orderId, status "-1" -> an unpaid order becomes cancelled
        router.add(ApiType.ORDER_CANCEL, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject order = order(store, req);
                if (!"1".equals(Store.str(order, "orderStatus"))) {
                    throw new ApiError("只能取消未付款的订单");
                }
                order.addProperty("orderStatus", req.param("status"));
                return null;
            }
        });
        // 申请退款: userId, orderId -> a paid order goes to refunds, under review (setStatus "0")
        router.add(ApiType.ORDER_REFUND, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject order = order(store, req);
                if (!"2".equals(Store.str(order, "orderStatus"))) {
                    throw new ApiError("该订单不能申请退款");
                }
                order.addProperty("orderStatus", "4");
                order.addProperty("setStatus", "0");
                return null;
            }
        });
        // 取消退款: userId, orderId -> a refund still under review goes back to paid
        router.add(ApiType.ORDER_CANCELREFUND, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject order = order(store, req);
                if (!"4".equals(Store.str(order, "orderStatus")) || !"0".equals(Store.str(order, "setStatus"))) {
                    throw new ApiError("退款已在处理，不能取消");
                }
                order.addProperty("orderStatus", "2");
                return null;
            }
        });
        // 订单评分: userId, orderId, secretStar, serviceStar, infraStar (1-5; "0" not rated) -> the
        // stars are kept; the order counts as rated once all three are given
        router.add(ApiType.ORDER_PINGFEN, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject order = order(store, req);
                if (!"3".equals(Store.str(order, "orderStatus"))) {
                    throw new ApiError("订单未消费，不能评价");
                }
                if ("已评价".equals(Store.str(order, "evaluate"))) {
                    throw new ApiError("该订单已评价");
                }
                boolean all = true;
                for (String star : new String[]{"secretStar", "serviceStar", "infraStar"}) {
                    int value = Store.integer(req.param(star));
                    if (value < 0 || value > 5) {
                        throw new ApiError("评分不正确");
                    }
                    order.addProperty(star, String.valueOf(value));
                    all = all && value > 0;
                }
                if (all) {
                    order.addProperty("evaluate", "已评价");
                }
                return null;
            }
        });
    }

    private static void registerCoupons(Router router, final Store store) {
        // 我的优惠券: userId -> myCoupon (unused and valid)
        router.add(ApiType.COUPON_ALL, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                return coupons(store, req.param("userId"), "2");
            }
        });
        // 按类型获取我的优惠券: kind ("2" unused, "1" used, "3" expired), userId -> myCoupon
        router.add(ApiType.COUPON_MYCOUPONBYTYPE, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                return coupons(store, req.param("userId"), req.param("kind"));
            }
        });
        // 兑换优惠券: userId, code -> the coupon with that redeem code is given to the user once
        router.add(ApiType.COUPON_GET, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String userId = Store.str(user(store, req.param("userId")), "id");
                String code = req.param("code") == null ? "" : req.param("code").trim();
                JsonObject coupon = code.isEmpty() ? null : store.findBy("coupons", "code", code);
                if (coupon == null) {
                    throw new ApiError("兑换码无效");
                }
                for (JsonObject owned : store.filter("userCoupons", "userId", userId)) {
                    if (Store.str(coupon, "id").equals(Store.str(owned, "couponId"))) {
                        throw new ApiError("该兑换码已被领取");
                    }
                }
                giveCoupon(store, userId, Store.str(coupon, "id"));
                return null;
            }
        });
        // 我的钱包: userId -> balance
        router.add(ApiType.MONEY_LEFT, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String balance = Store.str(user(store, req.param("userId")), "balance");
                JsonObject out = new JsonObject();
                out.addProperty("balance", balance == null ? "0" : balance);
                return out;
            }
        });
        // 我的账户明细: userId, page -> balance (newest first)
        router.add(ApiType.BALANCE_DETAILS, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                List<JsonObject> details = store.filter("balanceDetails", "userId", Store.str(user(store, req.param("userId")), "id"));
                Store.sortDesc(details, "createtime", false);
                JsonArray list = new JsonArray();
                for (JsonObject detail : Store.page(details, req.page())) {
                    list.add(copy(detail, "balance", "createtime", "desc", "transaction", "type"));
                }
                JsonObject out = new JsonObject();
                out.add("balance", list);
                return out;
            }
        });
    }

    private static void registerAddresses(Router router, final Store store) {
        // 收货地址: userId -> data (the default first)
        router.add(ApiType.ADDRESS_CGET, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                List<JsonObject> addresses = store.filter("addresses", "userId", Store.str(user(store, req.param("userId")), "id"));
                Collections.sort(addresses, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return Boolean.compare("1".equals(Store.str(b, "defaults")), "1".equals(Store.str(a, "defaults")));
                    }
                });
                JsonArray data = new JsonArray();
                for (JsonObject address : addresses) {
                    data.add(copy(address, "id", "consignee", "phone", "postcode", "areasId", "address", "defaults"));
                }
                JsonObject out = new JsonObject();
                out.add("data", data);
                return out;
            }
        });
        // 添加收货地址: userId, consignee, phone, address ("地区~yxm~详细地址"), defaults
        router.add(ApiType.ADDRESS_CADD, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String userId = Store.str(user(store, req.param("userId")), "id");
                JsonObject address = new JsonObject();
                address.addProperty("userId", userId);
                address.addProperty("postcode", "");
                address.addProperty("areasId", "");
                fillAddress(address, req);
                store.insert("addresses", address);
                onlyDefault(store, userId, address);
                return null;
            }
        });
        // 修改收货地址: userId, id, consignee, phone, address, defaults
        router.add(ApiType.ADDRESS_CMODIFY, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject address = address(store, req);
                fillAddress(address, req);
                onlyDefault(store, Store.str(address, "userId"), address);
                return null;
            }
        });
        // 删除收货地址: userId, id
        router.add(ApiType.ADDRESS_CDELETE, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                store.delete("addresses", Store.str(address(store, req), "id"));
                return null;
            }
        });
    }

    private static void registerProfile(Router router, final Store store) {
        // 修改用户信息 (multipart): userId, nickName, gender, phoneNum (optional), file (the new
        // avatar, optional) -> data (UserBean)
        router.add(ApiType.MODIFY_INFO, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject user = user(store, req.param("userId"));
                String nickName = req.param("nickName") == null ? "" : req.param("nickName").trim();
                if (nickName.isEmpty()) {
                    throw new ApiError("昵称不能为空");
                }
                user.addProperty("nickName", nickName);
                if (req.param("gender") != null) {
                    user.addProperty("gender", req.param("gender"));
                }
                if (req.param("phoneNum") != null && !req.param("phoneNum").isEmpty()) {
                    user.addProperty("phoneNum", req.param("phoneNum"));
                }
                Request.Upload icon = req.file("file");
                if (icon != null) {
                    user.addProperty("headImage", icon.url);
                }
                JsonObject out = new JsonObject();
                out.add("data", AccountRoutes.userBean(user));
                return out;
            }
        });
        // 发送验证码 (设置手机号): userId, phoneNum, type -> a code to the number, unless another
        // account has it
        router.add(ApiType.APPUSER_SENDCODE, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject user = user(store, req.param("userId"));
                String phone = req.param("phoneNum");
                if (phone == null || phone.isEmpty()) {
                    throw new ApiError("手机号不能为空");
                }
                phoneFree(store, phone, user);
                store.sendSms(phone);
                return null;
            }
        });
        // 设置手机号: userId, type, passWord (MD5, "" keeps it), code, phoneNum
        router.add(ApiType.APPUSER_MPHOPAS, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject user = user(store, req.param("userId"));
                String phone = req.param("phoneNum");
                store.checkCode(phone, req.param("code"));
                phoneFree(store, phone, user);
                setPhone(user, phone, req.param("passWord"));
                return null;
            }
        });
        // 绑定手机号验证码: phoneNum (Des3-encoded), userId
        router.add(ApiType.BIND_CODE, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                user(store, req.param("userId"));
                String encoded = req.param("phoneNum");
                if (encoded == null || encoded.isEmpty()) {
                    throw new ApiError("手机号不能为空");
                }
                store.sendSms(encoded);
                return null;
            }
        });
        // 绑定手机号: phoneNum, userId, code, passWord (MD5) -> the account gets the number as its
        // phone and user name, and the password
        router.add(ApiType.BIND_PHONE_NUM, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject user = user(store, req.param("userId"));
                String phone = req.param("phoneNum");
                store.checkCode(phone == null ? null : StubServer.des3(phone), req.param("code"));
                phoneFree(store, phone, user);
                setPhone(user, phone, req.param("passWord"));
                return null;
            }
        });
        // 意见反馈: userId, content
        router.add(ApiType.FEED_BACK, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String content = req.param("content") == null ? "" : req.param("content").trim();
                if (content.isEmpty()) {
                    throw new ApiError("反馈内容不能为空");
                }
                JsonObject feedback = new JsonObject();
                feedback.addProperty("userId", Store.str(user(store, req.param("userId")), "id"));
                feedback.addProperty("content", content);
                feedback.addProperty("createtime", Store.now());
                store.insert("feedbacks", feedback);
                return null;
            }
        });
        // 消息点击已读: userId, typeId, objectId -> the user's notifications of that kind and object
        // are marked read
        router.add(ApiType.MESSAGE_SETREADED, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String userId = Store.str(user(store, req.param("userId")), "id");
                for (JsonObject notification : store.filter("notifications", "userId", userId)) {
                    if (String.valueOf(req.param("typeId")).equals(Store.str(notification, "type"))
                            && String.valueOf(req.param("objectId")).equals(Store.str(notification, "objectId"))) {
                        notification.addProperty("readed", "1");
                    }
                }
                return null;
            }
        });
    }

    private static void registerFollows(Router router, final Store store) {
        // 关注粉丝数量: userId -> fans {fansNum, attentionNum, newNotify (unread notifications)}
        router.add(ApiType.ATTENTION_FANSNUM, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String userId = Store.str(user(store, req.param("userId")), "id");
                int unread = 0;
                for (JsonObject notification : store.filter("notifications", "userId", userId)) {
                    if (!"1".equals(Store.str(notification, "readed"))) {
                        unread++;
                    }
                }
                JsonObject fans = new JsonObject();
                fans.addProperty("fansNum", String.valueOf(fans(store, userId).size()));
                fans.addProperty("attentionNum", String.valueOf(followed(store, userId).size()));
                fans.addProperty("newNotify", String.valueOf(unread));
                JsonObject out = new JsonObject();
                out.add("fans", fans);
                return out;
            }
        });
        // 我/他关注的人, 我/他的粉丝: userId, page (, myUserId: the viewer) -> attention
        router.add(ApiType.ATTENTION_USER_LIST, people(store, false));
        router.add(ApiType.ATTENTION_OTHER_USER_LIST, people(store, false));
        router.add(ApiType.ATTENTION_FANS_LIST, people(store, true));
        router.add(ApiType.ATTENTION_OTHER_FANS_LIST, people(store, true));
        // 我/他关注的医生, 医院: userId, page (, myUserId) -> doctors, hospital
        router.add(ApiType.ATTENTION_DOCTOR_LIST, followedOrganizations(store, "doctors", "doctors"));
        router.add(ApiType.ATTENTION_OTHER_DOCTOR_LIST, followedOrganizations(store, "doctors", "doctors"));
        router.add(ApiType.ATTENTION_HOSPITAL_LIST, followedOrganizations(store, "hospitals", "hospital"));
        router.add(ApiType.ATTENTION_OTHER_HOSPITAL_LIST, followedOrganizations(store, "hospitals", "hospital"));
        // 获取他人信息: userId (whose page), myUserId (the viewer) -> data (UserBean with the
        // follow counts and attention "已关注"/"未关注")
        router.add(ApiType.OTHER_INFO, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject user = user(store, req.param("userId"));
                String userId = Store.str(user, "id");
                JsonObject bean = AccountRoutes.userBean(user);
                bean.addProperty("attentionNum", String.valueOf(followed(store, userId).size()));
                bean.addProperty("fansNum", String.valueOf(fans(store, userId).size()));
                bean.addProperty("attention", CycleRoutes.isFollowing(store, req.param("myUserId"), "0", userId) ? "已关注" : "未关注");
                JsonObject out = new JsonObject();
                out.add("data", bean);
                return out;
            }
        });
    }

    private static void registerContent(Router router, final Store store) {
        // 我的/他人日记列表, 帖子列表, 资讯: userId, page (, myUserId) -> diary, myMood, informations
        // (newest first)
        router.add(ApiType.MY_DIARY_LIST, ownContent(store, "diaries", "createtime", "diary"));
        router.add(ApiType.OTHER_DIARY_LIST, ownContent(store, "diaries", "createtime", "diary"));
        router.add(ApiType.MY_TIEZI_LIST, ownContent(store, "moods", "createTime", "myMood"));
        router.add(ApiType.OTHER_TIEZI_LIST, ownContent(store, "moods", "createTime", "myMood"));
        router.add(ApiType.MY_INFORMATION, ownContent(store, "informations", "createtime", "informations"));
        router.add(ApiType.OTHER_INFORMATION, ownContent(store, "informations", "createtime", "informations"));
        // 医生的日记 / 商品: docId, userId, page -> diary / goods
        router.add(ApiType.DOCTOR_DIARYS, ofOwner(store, "diaries", "doctorId", "doctors", "docId", "医生不存在"));
        router.add(ApiType.DOCTOR_GOODS, ofOwner(store, "goods", "docId", "doctors", "docId", "医生不存在"));
        // 医院的日记 / 商品: hosId, userId, page -> diary / goods
        router.add(ApiType.HOSPITAL_DIARYS, ofOwner(store, "diaries", "hospitalId", "hospitals", "hosId", "医院不存在"));
        router.add(ApiType.HOSPITAL_GOODS, ofOwner(store, "goods", "hospitalId", "hospitals", "hosId", "医院不存在"));
    }

    private static void registerCollects(Router router, final Store store) {
        // 我的收藏 (latest collected first): userId, page -> collect (goods), informations,
        // diary, moodList (posts)
        router.add(ApiType.COLLECT_GROUP_BUY_LIST, collects(store, "1", "goods", "collect"));
        router.add(ApiType.COLLECT_MYINFOR, collects(store, "2", "informations", "informations"));
        router.add(ApiType.COLLECT_DIARY_LIST, collects(store, "3", "diaries", "diary"));
        router.add(ApiType.COLLECT_CARD_LIST, collects(store, "4", "moods", "moodList"));
    }

    /**
     * The users userId follows (not doctors or hospitals), or its fans, as AttentionBeans seen by
     * the viewer (myUserId, else the user).
     */
    private static Router.Handler people(final Store store, final boolean fansList) {
        return new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String userId = Store.str(user(store, req.param("userId")), "id");
                String viewer = req.param("myUserId") == null ? userId : req.param("myUserId");
                List<JsonObject> people = fansList ? fans(store, userId) : followedOfType(store, userId, "1");
                JsonArray list = new JsonArray();
                for (JsonObject person : Store.page(people, req.page())) {
                    boolean following = CycleRoutes.isFollowing(store, viewer, "0", Store.str(person, "id"));
                    JsonObject bean = new JsonObject();
                    bean.addProperty("id", Store.integer(Store.str(person, "id")));
                    bean.addProperty("username", Store.str(person, "userName"));
                    bean.addProperty("nickName", Store.str(person, "nickName"));
                    bean.addProperty("headImage", Store.str(person, "headImage"));
                    bean.addProperty("attention", following ? "已关注" : "未关注");
                    bean.addProperty("atten", following ? "1" : "0");
                    list.add(bean);
                }
                JsonObject out = new JsonObject();
                out.add("attention", list);
                return out;
            }
        };
    }

    /**
     * The doctors or hospitals (collection) whose accounts userId follows, as DoctorsBeans or
     * HospitalsBeans seen by the viewer (myUserId, else the user).
     */
    private static Router.Handler followedOrganizations(final Store store, final String collection, final String key) {
        return new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String userId = Store.str(user(store, req.param("userId")), "id");
                String viewer = req.param("myUserId") == null ? userId : req.param("myUserId");
                boolean doctors = "doctors".equals(collection);
                JsonArray list = new JsonArray();
                for (JsonObject person : Store.page(followedOfType(store, userId, doctors ? "3" : "2"), req.page())) {
                    JsonObject organization = store.findBy(collection, "userId", Store.str(person, "id"));
                    if (organization != null) {
                        JsonObject bean = doctors ? OrganizationRoutes.doctorsBean(store, organization)
                                : OrganizationRoutes.hospitalsBean(store, organization);
                        bean.addProperty("attention", CycleRoutes.isFollowing(store, viewer, "0", Store.str(person, "id")) ? "已关注" : "未关注");
                        list.add(bean);
                    }
                }
                JsonObject out = new JsonObject();
                out.add(key, list);
                return out;
            }
        };
    }

    /**
     * The user's (userId) diaries (a hospital's or doctor's account: its hospital's or doctor's),
     * posts or articles (collection), newest first by timeField, as seen by the viewer (myUserId,
     * else the user).
     */
    private static Router.Handler ownContent(final Store store, final String collection, final String timeField, final String key) {
        return new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String userId = Store.str(user(store, req.param("userId")), "id");
                String viewer = req.param("myUserId") == null ? userId : req.param("myUserId");
                List<JsonObject> list = "diaries".equals(collection) ? OrganizationRoutes.diaries(store, userId)
                        : store.filter(collection, "userId", userId);
                Store.sortDesc(list, timeField, false);
                JsonObject out = new JsonObject();
                out.add(key, beans(store, collection, Store.page(list, req.page()), viewer));
                return out;
            }
        };
    }

    /**
     * One page of the diaries (newest first) or goods (collection) whose field holds the id of
     * the doctor or hospital (owners) that the request sends under param.
     */
    private static Router.Handler ofOwner(final Store store, final String collection, final String field,
                                          final String owners, final String param, final String message) {
        return new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                List<JsonObject> list = store.filter(collection, field, Store.str(store.must(owners, req.param(param), message), "id"));
                boolean diaries = "diaries".equals(collection);
                if (diaries) {
                    Store.sortDesc(list, "createtime", false);
                }
                JsonObject out = new JsonObject();
                out.add(diaries ? "diary" : "goods", beans(store, collection, Store.page(list, req.page()), req.param("userId")));
                return out;
            }
        };
    }

    /**
     * The request user's collected objects of a type (collects' type, kept in collection).
     */
    private static Router.Handler collects(final Store store, final String type, final String collection, final String key) {
        return new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject out = new JsonObject();
                out.add(key, beans(store, collection, collected(store, req, type, collection), req.param("userId")));
                return out;
            }
        };
    }

    /**
     * Diaries, posts (moods), articles (informations) or goods as the personal lists show them.
     */
    private static JsonArray beans(Store store, String collection, List<JsonObject> items, String viewerId) {
        if ("diaries".equals(collection)) {
            return diaryBeans(store, items, viewerId);
        }
        if ("moods".equals(collection)) {
            return cardBeans(store, items, viewerId);
        }
        if ("informations".equals(collection)) {
            return infoBeans(store, items, viewerId);
        }
        return OrganizationRoutes.goodsBeans(items);
    }

    private static JsonObject user(Store store, String userId) {
        return store.must("users", userId, "用户不存在");
    }

    /**
     * The request's order (orderId), which must be the request user's.
     */
    private static JsonObject order(Store store, Request req) {
        JsonObject order = store.find("orders", req.param("orderId"));
        if (order == null || !String.valueOf(Store.str(order, "userId")).equals(req.param("userId"))) {
            throw new ApiError("订单不存在");
        }
        return order;
    }

    /**
     * A stored order as the app's OrderBean; a consumed order not yet rated is "未评价".
     */
    private static JsonObject orderBean(JsonObject order) {
        JsonObject bean = copy(order, ORDER_FIELDS);
        bean.addProperty("orderId", Store.str(order, "id"));
        // the diary chooser (MyOrderListActivity) reads whether the order has its diary as text
        bean.addProperty("diary", "1".equals(Store.str(order, "diary")) ? "已写日记" : "未写日记");
        String evaluate = Store.str(order, "evaluate");
        if ("3".equals(Store.str(order, "orderStatus")) && (evaluate == null || evaluate.isEmpty())) {
            bean.addProperty("evaluate", "未评价");
        }
        return bean;
    }

    /**
     * The user's coupons of one kind ("2" unused, "1" used, "3" expired) as CouponBeans.
     */
    private static JsonObject coupons(Store store, String userId, String kind) {
        JsonArray list = new JsonArray();
        for (JsonObject owned : store.filter("userCoupons", "userId", Store.str(user(store, userId), "id"))) {
            JsonObject coupon = store.find("coupons", Store.str(owned, "couponId"));
            boolean used = "1".equals(Store.str(owned, "used"));
            boolean expired = "1".equals(Store.str(owned, "validation"));
            String ownedKind = used ? "1" : expired ? "3" : "2";
            if (coupon != null && ownedKind.equals(kind)) {
                list.add(ShoppingRoutes.couponBean(coupon, owned));
            }
        }
        JsonObject out = new JsonObject();
        out.add("myCoupon", list);
        return out;
    }

    /**
     * Gives the user the coupon, unused and valid.
     */
    static void giveCoupon(Store store, String userId, String couponId) {
        JsonObject owned = new JsonObject();
        owned.addProperty("userId", userId);
        owned.addProperty("couponId", couponId);
        owned.addProperty("validation", "0");
        owned.addProperty("used", "0");
        owned.addProperty("gettime", Store.now());
        store.insert("userCoupons", owned);
    }

    /**
     * The request's address (id), which must be the request user's.
     */
    private static JsonObject address(Store store, Request req) {
        JsonObject address = store.find("addresses", req.param("id"));
        if (address == null || !String.valueOf(Store.str(address, "userId")).equals(req.param("userId"))) {
            throw new ApiError("地址不存在");
        }
        return address;
    }

    private static void fillAddress(JsonObject address, Request req) {
        for (String field : new String[]{"consignee", "phone", "address"}) {
            String value = req.param(field) == null ? "" : req.param(field).trim();
            if (value.isEmpty()) {
                throw new ApiError("请填写完整的收货信息");
            }
            address.addProperty(field, value);
        }
        address.addProperty("defaults", "1".equals(req.param("defaults")) ? "1" : "0");
    }

    /**
     * When address is the default, the user's other addresses stop being it.
     */
    private static void onlyDefault(Store store, String userId, JsonObject address) {
        if ("1".equals(Store.str(address, "defaults"))) {
            for (JsonObject other : store.filter("addresses", "userId", userId)) {
                if (other != address) {
                    other.addProperty("defaults", "0");
                }
            }
        }
    }

    /**
     * Fails when another account already has the phone number.
     */
    private static void phoneFree(Store store, String phone, JsonObject user) {
        JsonObject owner = store.findBy("users", "phoneNum", phone);
        if (owner != null && owner != user) {
            throw new ApiError("该手机号已绑定");
        }
    }

    private static void setPhone(JsonObject user, String phone, String password) {
        user.addProperty("phoneNum", phone);
        user.addProperty("userName", phone);
        if (password != null && !password.isEmpty()) {
            user.addProperty("password", password);
        }
    }

    /**
     * The users userId follows, the latest followed first.
     */
    private static List<JsonObject> followed(Store store, String userId) {
        List<JsonObject> people = new ArrayList<>();
        for (JsonObject follow : store.filter("attentions", "userId", userId)) {
            JsonObject person = "0".equals(Store.str(follow, "type")) ? store.find("users", Store.str(follow, "objectId")) : null;
            if (person != null) {
                people.add(person);
            }
        }
        Collections.reverse(people);
        return people;
    }

    /**
     * The followed users of one account type: "2" hospitals, "3" doctors, "1" everyone else.
     */
    private static List<JsonObject> followedOfType(Store store, String userId, String type) {
        List<JsonObject> people = new ArrayList<>();
        for (JsonObject person : followed(store, userId)) {
            String personType = Store.str(person, "type");
            boolean plain = !"2".equals(personType) && !"3".equals(personType);
            if (type.equals(personType) || "1".equals(type) && plain) {
                people.add(person);
            }
        }
        return people;
    }

    /**
     * The users who follow userId, the latest first.
     */
    private static List<JsonObject> fans(Store store, String userId) {
        List<JsonObject> people = new ArrayList<>();
        for (JsonObject follow : store.filter("attentions", "objectId", userId)) {
            JsonObject person = "0".equals(Store.str(follow, "type")) ? store.find("users", Store.str(follow, "userId")) : null;
            if (person != null) {
                people.add(person);
            }
        }
        Collections.reverse(people);
        return people;
    }

    /**
     * One page of the request user's collected objects of a type, the latest collected first.
     */
    private static List<JsonObject> collected(Store store, Request req, String type, String collection) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject collect : store.filter("collects", "userId", Store.str(user(store, req.param("userId")), "id"))) {
            JsonObject item = type.equals(Store.str(collect, "type")) ? store.find(collection, Store.str(collect, "objectId")) : null;
            if (item != null) {
                items.add(item);
            }
        }
        Collections.reverse(items);
        return Store.page(items, req.page());
    }

    /**
     * Diaries as the app's DiaryBean, seen by viewerId: attention "1" when the viewer follows the
     * writer, praise "1" when the viewer liked the diary.
     */
    static JsonArray diaryBeans(Store store, List<JsonObject> diaries, String viewerId) {
        JsonArray list = new JsonArray();
        for (JsonObject diary : diaries) {
            String writerId = Store.str(diary, "userId");
            JsonObject writer = store.find("users", writerId);
            JsonObject bean = copy(diary, "userId", "content", "commentNum", "browserNum", "praiseNum", "tag");
            bean.addProperty("diaryId", Store.str(diary, "id"));
            bean.addProperty("preimage1", Store.first(diary, "preimage"));
            bean.addProperty("postimage1", Store.first(diary, "postimage"));
            if (writer != null) {
                bean.addProperty("headImage", Store.str(writer, "headImage"));
                bean.addProperty("nickName", Store.str(writer, "nickName"));
                bean.addProperty("userType", Store.str(writer, "type"));
            }
            bean.addProperty("attention", CycleRoutes.isFollowing(store, viewerId, "0", writerId) ? "1" : "0");
            bean.addProperty("praise", liked(store, viewerId, "diary", diary) ? "1" : "0");
            list.add(bean);
        }
        return list;
    }

    /**
     * Posts as the app's CardBean for the personal lists: attention "已关注"/"未关注", praise ""
     * when the viewer has not liked the post.
     */
    private static JsonArray cardBeans(Store store, List<JsonObject> moods, String viewerId) {
        JsonArray list = new JsonArray();
        for (JsonObject mood : moods) {
            JsonObject card = CycleRoutes.cardBean(store, mood, viewerId);
            card.addProperty("attention", CycleRoutes.isFollowing(store, viewerId, "0", Store.str(mood, "userId")) ? "已关注" : "未关注");
            card.addProperty("praise", liked(store, viewerId, "mood", mood) ? "1" : "");
            list.add(card);
        }
        return list;
    }

    /**
     * Articles as the app's InfoBean, seen by viewerId (attention and praise "1" or "0").
     */
    private static JsonArray infoBeans(Store store, List<JsonObject> informations, String viewerId) {
        JsonArray list = new JsonArray();
        for (JsonObject info : informations) {
            String authorId = Store.str(info, "userId");
            JsonObject author = store.find("users", authorId);
            JsonObject cycle = store.find("cycles", Store.str(info, "cycleId"));
            JsonObject channel = store.find("channels", Store.str(info, "itemId"));
            JsonObject bean = copy(info, "createtime", "bigImage", "userId", "praiseNum", "commentNum");
            bean.addProperty("informationId", Store.str(info, "id"));
            bean.addProperty("name", Store.str(info, "title"));
            bean.addProperty("browser", Store.str(info, "browseNum"));
            bean.addProperty("cyclename", cycle == null ? "" : Store.str(cycle, "cname"));
            bean.addProperty("mName", channel == null ? "" : Store.str(channel, "name"));
            if (author != null) {
                bean.addProperty("headImage", Store.str(author, "headImage"));
                bean.addProperty("nickName", Store.str(author, "nickName"));
                bean.addProperty("userType", Store.str(author, "type"));
            }
            bean.addProperty("attentionNum", String.valueOf(fans(store, authorId).size()));
            bean.addProperty("attention", CycleRoutes.isFollowing(store, viewerId, "0", authorId) ? "1" : "0");
            bean.addProperty("praise", liked(store, viewerId, "information", info) ? "1" : "0");
            list.add(bean);
        }
        return list;
    }

    private static boolean liked(Store store, String viewerId, String type, JsonObject item) {
        return CycleRoutes.findLink(store, "praises", viewerId, type, Store.str(item, "id")) != null;
    }

    /**
     * A new object with the fields of item that are set.
     */
    private static JsonObject copy(JsonObject item, String... fields) {
        JsonObject bean = new JsonObject();
        for (String field : fields) {
            if (item.has(field)) {
                bean.add(field, item.get(field).deepCopy());
            }
        }
        return bean;
    }
}
