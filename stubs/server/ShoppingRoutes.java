// Part of the stand-in for the app's server (stubs/server).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrania.yxmclient.okhttp.ApiType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The shopping area's paths (商城): group-buy goods and cosmetics, their details, promotional
 * activities, collects, coupons that fit an order, buy limits, orders and the balance payment.
 * Orders go to the "orders" collection, collects to "collects".
 */
public class ShoppingRoutes {
    /**
     * The chat id of the official account, used where no hospital answers.
     */
    private static final String OFFICIAL_CHAT_ID = "100066";

    public static void register(Router router, final Store store) {
        // 团购列表: typeId ("0" = all, else a child category's mbuyId), areaId ("0" = 全国, else a
        // city id), orderby (0 default, 1 newest, 2 best selling, 3 price up, 4 price down), page
        router.add(ApiType.HOMEPAGE_MBUYBYTYPE, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                List<JsonObject> goods = filterGoods(store, store.all("goods"), req.param("typeId"), req.param("areaId"));
                sortGoods(goods, req.param("orderby"), "3", "4");
                JsonObject out = new JsonObject();
                out.add("goods", OrganizationRoutes.goodsBeans(Store.page(goods, req.page())));
                return out;
            }
        });
        // 项目详情: userId, proId -> goods (with proIsCollect), goodsItems, hospital, doctors, images;
        // no goods for an unknown id
        router.add(ApiType.GOODS_DETA, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject out = new JsonObject();
                JsonObject goods = store.find("goods", req.param("proId"));
                if (goods == null) {
                    return out;
                }
                String id = Store.str(goods, "id");
                JsonObject bean = goods.deepCopy();
                bean.addProperty("proId", id);
                bean.addProperty("proIsCollect", collected(store, req.param("userId"), "1", id) ? "1" : "0");
                out.add("goods", bean);
                out.add("goodsItems", Store.array(store.filter("goodsItems", "goodsId", id)));
                out.add("acarouselImage", images(goods, "proImage", "proImage2", "proImage3"));
                JsonObject hospital = store.find("hospitals", Store.str(goods, "hospitalId"));
                if (hospital != null) {
                    out.add("hospital", hospital.deepCopy());
                    out.addProperty("hospitalChatId", Store.str(hospital, "chatId"));
                    out.add("hospitalImage", images(hospital, "image1", "image2", "image3", "image4", "image5"));
                    if (hospital.has("tags")) {
                        out.add("hospitalTags", hospital.get("tags").deepCopy());
                    }
                }
                JsonObject doctor = store.find("doctors", Store.str(goods, "docId"));
                if (doctor != null) {
                    JsonObject doc = new JsonObject();
                    doc.addProperty("docId", Store.str(doctor, "id"));
                    doc.addProperty("docName", Store.str(doctor, "docName"));
                    doc.addProperty("docJobTitle", Store.str(doctor, "docJobTitle"));
                    doc.addProperty("docIcon", Store.str(doctor, "docIcon"));
                    doc.addProperty("hospitalName", Store.str(doctor, "hospitalName"));
                    if (doctor.has("tags")) {
                        doc.add("doctorTag", doctor.get("tags").deepCopy());
                    }
                    out.add("doctors", doc);
                }
                return out;
            }
        });
        // 美妆详情: userId, cosId -> cosmatic, cosItems, carouselImage; nothing for an unknown id
        router.add(ApiType.Cosmetic_DETA, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject out = new JsonObject();
                JsonObject cosmetic = store.find("cosmetics", req.param("cosId"));
                if (cosmetic == null) {
                    return out;
                }
                JsonObject bean = cosmetic.deepCopy();
                bean.addProperty("cId", Store.str(cosmetic, "id"));
                out.add("cosmatic", bean);
                out.add("cosItems", Store.array(store.filter("cosmeticItems", "cosmeticId", Store.str(cosmetic, "id"))));
                out.add("carouselImage", images(cosmetic, "proImage"));
                out.addProperty("chatId", OFFICIAL_CHAT_ID);
                return out;
            }
        });
        // 分享得美币: usdd (the user's id, encoded), token -> the user gets 5 美币
        router.add(ApiType.GOODSSHARE4MEIBI, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject user = userByEncodedId(store, req.param("usdd"));
                if (user == null) {
                    throw new ApiError("用户不存在");
                }
                changeBalance(store, user, 5, "分享奖励");
                return null;
            }
        });
        // 收藏: userId, type (1 项目 2 医院 3 活动 4 医生), objectId
        router.add(ApiType.COLLECT_ADD, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String userId = loggedIn(store, req.param("userId"));
                String type = req.param("type");
                String objectId = req.param("objectId");
                if (Store.empty(type) || Store.empty(objectId)) {
                    throw new ApiError("收藏对象不存在");
                }
                if (collected(store, userId, type, objectId)) {
                    throw new ApiError("您已经收藏过了");
                }
                JsonObject collect = new JsonObject();
                collect.addProperty("userId", userId);
                collect.addProperty("type", type);
                collect.addProperty("objectId", objectId);
                collect.addProperty("createtime", Store.now());
                store.insert("collects", collect);
                return null;
            }
        });
        // 取消收藏: userId, type, objectId
        router.add(ApiType.COLLECT_CANCEL, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String userId = loggedIn(store, req.param("userId"));
                JsonObject collect = findCollect(store, userId, req.param("type"), req.param("objectId"));
                if (collect == null) {
                    throw new ApiError("您还没有收藏");
                }
                store.delete("collects", Store.str(collect, "id"));
                return null;
            }
        });
        // 可用优惠券: userId, originalPrice -> myCoupon (the user's unused, valid coupons whose
        // threshold the price reaches)
        router.add(ApiType.COUPON_USEFUL, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String userId = loggedIn(store, req.param("userId"));
                double price = number(req.param("originalPrice"));
                JsonArray list = new JsonArray();
                for (JsonObject owned : store.filter("userCoupons", "userId", userId)) {
                    JsonObject coupon = store.find("coupons", Store.str(owned, "couponId"));
                    if (coupon != null && usable(owned) && threshold(coupon) <= price) {
                        list.add(couponBean(coupon, owned));
                    }
                }
                JsonObject out = new JsonObject();
                out.add("myCoupon", list);
                return out;
            }
        });
        // 最低预付款: proId, skuId (a goodsItem's skuid, empty for all) -> data
        router.add(ApiType.LOWESTPAY_FEE, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                Double lowest = null;
                for (JsonObject item : store.filter("goodsItems", "goodsId", req.param("proId"))) {
                    if (Store.empty(req.param("skuId")) || req.param("skuId").equals(Store.str(item, "skuid"))) {
                        double fee = number(Store.str(item, "setPrice"));
                        lowest = lowest == null ? fee : Math.min(lowest, fee);
                    }
                }
                if (lowest == null) {
                    throw new ApiError("该项目不存在");
                }
                JsonObject out = new JsonObject();
                out.addProperty("data", money(lowest));
                return out;
            }
        });
        // 活动列表 (特惠活动, type 3): page -> activety
        router.add(ApiType.ACTIVITYS_LIST, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                return activities(Store.page(store.filter("activities", "type", "3"), req.page()));
            }
        });
        // 特惠活动详情: id, areaid, typeid, order (1 newest, 2 best selling, 3 cheapest), page ->
        // activitys, the filters (area, mbuy) and a page of the activity's goods
        router.add(ApiType.NOTIFY_ACTIVITYS, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject activity = store.find("activities", req.param("id"));
                if (activity == null) {
                    throw new ApiError("活动不存在");
                }
                List<JsonObject> all = new ArrayList<>();
                if (activity.has("goodsIds")) {
                    for (JsonElement id : activity.getAsJsonArray("goodsIds")) {
                        JsonObject goods = store.find("goods", id.getAsString());
                        if (goods != null) {
                            all.add(goods);
                        }
                    }
                }
                JsonObject active = new JsonObject();
                active.addProperty("id", Store.str(activity, "id"));
                active.addProperty("searchName", Store.str(activity, "name"));
                active.addProperty("url", Store.str(activity, "url"));
                List<JsonObject> goods = filterGoods(store, all, req.param("typeid"), req.param("areaid"));
                sortGoods(goods, req.param("order"), "3", null);
                JsonObject out = new JsonObject();
                out.add("activitys", active);
                out.add("area", areaFilter(store, all));
                out.add("mbuy", mbuyFilter(store, all));
                out.add("goods", OrganizationRoutes.goodsBeans(Store.page(goods, req.page())));
                return out;
            }
        });
        // 限购: userId, goodsDetailsId (a goodsItem, or a cosmeticItem for orderType 2), orderType
        // -> mayBuy (-1 = no limit, else how many more the user may buy)
        router.add(ApiType.ORDER_LIMITBUYNUM, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String userId = loggedIn(store, req.param("userId"));
                JsonObject out = new JsonObject();
                out.addProperty("mayBuy", mayBuy(store, userId, req.param("orderType"), req.param("goodsDetailsId")));
                return out;
            }
        });
        // 团购下单: userId, goodsDetailsId, number, phoneNo, couponId, balance, orderPrice (the
        // prepayment left to pay, checked against the store's prices), childPrice, childSetPrice
        router.add(ApiType.ORDER_NEWORDER, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject user = store.find("users", loggedIn(store, req.param("userId")));
                JsonObject item = store.find("goodsItems", req.param("goodsDetailsId"));
                JsonObject goods = item == null ? null : store.find("goods", Store.str(item, "goodsId"));
                if (goods == null || !"1".equals(Store.str(goods, "status"))) {
                    throw new ApiError("该项目已下架");
                }
                int count = count(req.param("number"));
                checkPhone(req.param("phoneNo"));
                checkLimit(store, Store.str(user, "id"), "1", item, count);
                double price = number(Store.str(item, "price")) * count;
                double prepay = number(Store.str(item, "setPrice")) * count;
                double discount = 0;
                JsonObject owned = null;
                if (!Store.empty(req.param("couponId"))) {
                    owned = ownedCoupon(store, Store.str(user, "id"), req.param("couponId"));
                    JsonObject coupon = store.find("coupons", req.param("couponId"));
                    if (owned == null || coupon == null || !usable(owned)) {
                        throw new ApiError("优惠券不可用");
                    }
                    if (threshold(coupon) > price) {
                        throw new ApiError("未满足优惠券的使用条件");
                    }
                    discount = number(Store.str(coupon, "couponPrice"));
                }
                double balance = number(req.param("balance"));
                if (balance < 0 || balance > number(Store.str(user, "balance"))) {
                    throw new ApiError("美币余额不足");
                }
                if (balance > Math.max(0, prepay - discount) + 0.005) {
                    throw new ApiError("美币抵扣超出了预付款");
                }
                double due = Math.max(0, prepay - discount - balance);
                checkAmount(due, req.param("orderPrice"));

                JsonObject order = newOrder(store, user, "1", count, due, req.param("phoneNo"));
                setProduct(order, goods, false);
                order.addProperty("goodsDetailsId", Store.str(item, "id"));
                order.addProperty("childname", Store.str(item, "skuName"));
                order.addProperty("singleSetPrice", Store.str(item, "setPrice"));
                order.addProperty("setPrice", Store.str(item, "setPrice"));
                order.addProperty("couponId", owned == null ? "" : req.param("couponId"));
                order.addProperty("orderCoupon", money(discount));
                order.addProperty("balance", money(balance));
                order.addProperty("lastPayMoney", money(price - prepay));
                if (owned != null) {
                    owned.addProperty("used", "1");
                }
                if (balance > 0) {
                    changeBalance(store, user, -balance, "订单抵扣");
                }
                JsonObject out = new JsonObject();
                out.add("data", orderData(order));
                return out;
            }
        });
        // 美妆下单: userId, cosDetailsId, number, phoneNo, receiverPhone, consignee, areasId,
        // address, orderPrice (checked against the store's prices)
        router.add(ApiType.ORDER_COSORDER, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject user = store.find("users", loggedIn(store, req.param("userId")));
                JsonObject item = store.find("cosmeticItems", req.param("cosDetailsId"));
                JsonObject cosmetic = item == null ? null : store.find("cosmetics", Store.str(item, "cosmeticId"));
                if (cosmetic == null) {
                    throw new ApiError("该商品已下架");
                }
                int count = count(req.param("number"));
                checkPhone(req.param("phoneNo"));
                if (Store.empty(req.param("consignee")) || Store.empty(req.param("address"))) {
                    throw new ApiError("请选择收货地址");
                }
                checkLimit(store, Store.str(user, "id"), "2", item, count);
                double price = number(Store.str(item, "price")) * count;
                checkAmount(price, req.param("orderPrice"));

                JsonObject order = newOrder(store, user, "2", count, price, req.param("phoneNo"));
                setProduct(order, cosmetic, true);
                order.addProperty("goodsDetailsId", Store.str(item, "id"));
                order.addProperty("childname", Store.str(item, "skuName"));
                order.addProperty("singleSetPrice", Store.str(item, "price"));
                order.addProperty("setPrice", Store.str(item, "price"));
                order.addProperty("couponId", "");
                order.addProperty("orderCoupon", "0");
                order.addProperty("balance", "0");
                order.addProperty("lastPayMoney", "0");
                order.addProperty("consignee", req.param("consignee"));
                order.addProperty("receiverPhone", req.param("receiverPhone"));
                order.addProperty("areasId", req.param("areasId"));
                order.addProperty("address", req.param("address"));
                JsonObject out = new JsonObject();
                out.add("data", orderData(order));
                return out;
            }
        });
        // 美币支付: usdd (user id), psdr (the password as the app sends it at login), osdr (order
        // id), all encoded -> the order is paid from the balance
        router.add(ApiType.APPUSER_BALANCEPAY, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject user = userByEncodedId(store, req.param("usdd"));
                if (user == null || !StubServer.des3(String.valueOf(Store.str(user, "password"))).equals(req.param("psdr"))) {
                    throw new ApiError("密码错误");
                }
                JsonObject order = unpaidOrder(store, req.param("osdr"));
                if (!Store.str(user, "id").equals(Store.str(order, "userId"))) {
                    throw new ApiError("订单不存在");
                }
                double due = number(Store.str(order, "orderPrice"));
                if (due > number(Store.str(user, "balance"))) {
                    throw new ApiError("美币余额不足");
                }
                changeBalance(store, user, -due, "订单支付");
                order.addProperty("orderStatus", "2");
                order.addProperty("payTime", Store.now());
                order.addProperty("bank", "美币");
                return null;
            }
        });
        // 支付宝订单串: orderId (encoded) -> allstring, the order string for Alipay. The stand-in
        // holds no merchant key, so the string goes unsigned.
        router.add(ApiType.ORDER_ALIPAYENCODE, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject order = unpaidOrder(store, req.param("orderId"));
                String biz = "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\""
                        + ",\"total_amount\":\"" + Store.str(order, "orderPrice") + "\""
                        + ",\"subject\":\"" + Store.str(order, "proName") + "\""
                        + ",\"out_trade_no\":\"" + Store.str(order, "orderNum") + "\"}";
                JsonObject out = new JsonObject();
                // Alipay's alipay.trade.app.pay request also carries app_id, timestamp, sign_type
                // and sign besides charset, method, version and biz_content. This string carries
                // only the latter four, so it lacks the merchant and signing fields that Alipay
                // requires.
                out.addProperty("allstring", "charset=utf-8&method=alipay.trade.app.pay&version=1.0&biz_content="
                        + URLEncoder.encode(biz, StandardCharsets.UTF_8));
                return out;
            }
        });
    }

    static double number(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * An amount as text without trailing zeros: 680.0 gives "680", 12.50 gives "12.5".
     */
    static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * The id of a stored user; a request without one fails as not logged in.
     */
    static String loggedIn(Store store, String userId) {
        if (Store.empty(userId) || store.find("users", userId) == null) {
            throw new ApiError("请先登录");
        }
        return userId;
    }

    private static JsonObject userByEncodedId(Store store, final String encoded) {
        if (Store.empty(encoded)) {
            return null;
        }
        List<JsonObject> users = store.filter("users", new Predicate<JsonObject>() {
            @Override
            public boolean test(JsonObject user) {
                return encoded.equals(StubServer.des3(Store.str(user, "id")));
            }
        });
        return users.isEmpty() ? null : users.get(0);
    }

    /**
     * Adds amount (negative to take) to the user's 美币 and records it in balanceDetails.
     */
    private static void changeBalance(Store store, JsonObject user, double amount, String desc) {
        double balance = number(Store.str(user, "balance")) + amount;
        user.addProperty("balance", money(balance));
        JsonObject detail = new JsonObject();
        detail.addProperty("userId", Store.str(user, "id"));
        detail.addProperty("createtime", Store.now());
        detail.addProperty("desc", desc);
        detail.addProperty("transaction", (amount >= 0 ? "+" : "-") + money(Math.abs(amount)));
        detail.addProperty("type", amount >= 0 ? "收入" : "支出");
        detail.addProperty("balance", money(balance));
        store.insert("balanceDetails", detail);
    }

    private static JsonObject findCollect(Store store, String userId, String type, String objectId) {
        for (JsonObject collect : store.filter("collects", "userId", userId)) {
            if (String.valueOf(type).equals(Store.str(collect, "type")) && String.valueOf(objectId).equals(Store.str(collect, "objectId"))) {
                return collect;
            }
        }
        return null;
    }

    static boolean collected(Store store, String userId, String type, String objectId) {
        return !Store.empty(userId) && findCollect(store, userId, type, objectId) != null;
    }

    /**
     * The non-empty image addresses among the fields.
     */
    private static JsonArray images(JsonObject item, String... fields) {
        JsonArray list = new JsonArray();
        for (String field : fields) {
            if (!Store.empty(Store.str(item, field))) {
                list.add(Store.str(item, field));
            }
        }
        return list;
    }

    /**
     * Goods of the category (a child's mbuyId; "0" or "" for all) whose hospital is in the city
     * ("0" or "" for 全国; a city id such as 440100 takes in its districts such as 440106).
     */
    private static List<JsonObject> filterGoods(Store store, List<JsonObject> goods, String typeId, String cityId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : goods) {
            if (!Store.empty(typeId) && !"0".equals(typeId) && !typeId.equals(Store.str(item, "mbuyId"))) {
                continue;
            }
            if (!Store.empty(cityId) && !"0".equals(cityId)) {
                JsonObject hospital = store.find("hospitals", Store.str(item, "hospitalId"));
                String area = hospital == null ? null : Store.str(hospital, "areaId");
                if (area == null || area.length() < 4 || !cityId.startsWith(area.substring(0, 4))) {
                    continue;
                }
            }
            result.add(item);
        }
        return result;
    }

    /**
     * Sorts by "1" newest, "2" most bought, priceUp cheapest first, priceDown dearest first;
     * any other order keeps the stored one.
     */
    private static void sortGoods(List<JsonObject> goods, final String order, final String priceUp, final String priceDown) {
        Comparator<JsonObject> comparator;
        if ("1".equals(order)) {
            comparator = new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return String.valueOf(Store.str(b, "createtime")).compareTo(String.valueOf(Store.str(a, "createtime")));
                }
            };
        } else if ("2".equals(order)) {
            comparator = new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Double.compare(number(Store.str(b, "reserveNum")), number(Store.str(a, "reserveNum")));
                }
            };
        } else if (order != null && (order.equals(priceUp) || order.equals(priceDown))) {
            final int sign = order.equals(priceUp) ? 1 : -1;
            comparator = new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return sign * Double.compare(number(Store.str(a, "lowPrice")), number(Store.str(b, "lowPrice")));
                }
            };
        } else {
            return;
        }
        Collections.sort(goods, comparator);
    }

    /**
     * The city filter of an activity: "全部" first, then each province (from "areas") with the
     * cities its goods' hospitals are in.
     */
    private static JsonArray areaFilter(Store store, List<JsonObject> goods) {
        JsonArray list = new JsonArray();
        list.add(filterEntry("city", "name", "全部", "全部城市"));
        for (JsonObject province : store.all("areas")) {
            JsonArray cities = new JsonArray();
            for (JsonElement element : province.getAsJsonArray("city")) {
                JsonObject city = element.getAsJsonObject();
                if (!filterGoods(store, goods, null, Store.str(city, "id")).isEmpty()) {
                    cities.add(city.deepCopy());
                }
            }
            if (cities.size() > 0) {
                JsonObject area = new JsonObject();
                area.addProperty("id", Store.str(province, "id"));
                area.addProperty("name", Store.str(province, "name"));
                area.add("city", cities);
                list.add(area);
            }
        }
        return list;
    }

    /**
     * The category filter of an activity: "全部" first, then each parent category with the child
     * categories its goods are in.
     */
    private static JsonArray mbuyFilter(Store store, List<JsonObject> goods) {
        JsonArray list = new JsonArray();
        list.add(filterEntry("chirdmbuy", "mName", "全部", "全部项目"));
        for (JsonObject type : store.all("goodsTypes")) {
            JsonArray children = new JsonArray();
            for (JsonElement element : type.getAsJsonArray("data")) {
                String mbuyId = Store.str(element.getAsJsonObject(), "mbuyId");
                if (!filterGoods(store, goods, mbuyId, null).isEmpty()) {
                    JsonObject child = new JsonObject();
                    child.addProperty("id", mbuyId);
                    child.addProperty("mName", Store.str(element.getAsJsonObject(), "mName"));
                    children.add(child);
                }
            }
            if (children.size() > 0) {
                JsonObject mbuy = new JsonObject();
                mbuy.addProperty("id", Store.str(type, "pid"));
                mbuy.addProperty("name", Store.str(type, "pName"));
                mbuy.add("chirdmbuy", children);
                list.add(mbuy);
            }
        }
        return list;
    }

    private static JsonObject filterEntry(String childList, String childName, String name, String allName) {
        JsonObject all = new JsonObject();
        all.addProperty("id", "0");
        all.addProperty(childName, allName);
        JsonArray children = new JsonArray();
        children.add(all);
        JsonObject entry = new JsonObject();
        entry.addProperty("id", "0");
        entry.addProperty("name", name);
        entry.add(childList, children);
        return entry;
    }

    private static boolean usable(JsonObject owned) {
        return "0".equals(Store.str(owned, "used")) && "0".equals(Store.str(owned, "validation"));
    }

    private static JsonObject ownedCoupon(Store store, String userId, String couponId) {
        for (JsonObject owned : store.filter("userCoupons", "userId", userId)) {
            if (couponId.equals(Store.str(owned, "couponId")) && usable(owned)) {
                return owned;
            }
        }
        return null;
    }

    /**
     * The least order price a coupon asks for, its couponLimit ("300元" is 300); 0 when it names
     * none.
     */
    private static double threshold(JsonObject coupon) {
        Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(String.valueOf(Store.str(coupon, "couponLimit")));
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    /**
     * A coupon the user owns as the app's CouponBean.
     */
    static JsonObject couponBean(JsonObject coupon, JsonObject owned) {
        JsonObject bean = new JsonObject();
        for (String field : new String[]{"id", "couponPrice", "indate", "couponName", "couponLimit", "remarks", "endTime", "areaId"}) {
            bean.addProperty(field, Store.str(coupon, field));
        }
        bean.addProperty("validation", Store.str(owned, "validation"));
        return bean;
    }

    private static int count(String number) {
        try {
            int count = Integer.parseInt(number.trim());
            if (count > 0) {
                return count;
            }
        } catch (RuntimeException e) {
            // not a number: refused below
        }
        throw new ApiError("购买数量有误");
    }

    static void checkPhone(String phone) {
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            throw new ApiError("请输入正确的手机号");
        }
    }

    private static void checkAmount(double due, String orderPrice) {
        if (Math.abs(due - number(orderPrice)) > 0.005) {
            throw new ApiError("订单金额有误");
        }
    }

    /**
     * How many more of the item (a goodsItem for orderType "1", a cosmeticItem for "2") the user
     * may buy: the item's buyLimit, else its goods' or cosmetic's, minus what the user's orders
     * of it hold (cancelled (-1) and refunded (4) ones left out); -1 when there is no limit.
     */
    static int mayBuy(Store store, String userId, String orderType, String itemId) {
        boolean cosmetic = "2".equals(orderType);
        JsonObject item = store.find(cosmetic ? "cosmeticItems" : "goodsItems", itemId);
        if (item == null) {
            throw new ApiError("该规格不存在");
        }
        int limit = (int) number(Store.str(item, "buyLimit"));
        if (limit <= 0) {
            JsonObject parent = cosmetic ? store.find("cosmetics", Store.str(item, "cosmeticId"))
                    : store.find("goods", Store.str(item, "goodsId"));
            limit = parent == null ? 0 : (int) number(Store.str(parent, "buyLimit"));
        }
        if (limit <= 0) {
            return -1;
        }
        int bought = 0;
        for (JsonObject order : store.filter("orders", "userId", userId)) {
            if (String.valueOf(orderType).equals(Store.str(order, "orderType")) && itemId.equals(Store.str(order, "goodsDetailsId"))
                    && !"-1".equals(Store.str(order, "orderStatus")) && !"4".equals(Store.str(order, "orderStatus"))) {
                bought += (int) number(Store.str(order, "goodsNumber"));
            }
        }
        return Math.max(0, limit - bought);
    }

    private static void checkLimit(Store store, String userId, String orderType, JsonObject item, int count) {
        int mayBuy = mayBuy(store, userId, orderType, Store.str(item, "id"));
        if (mayBuy != -1 && count > mayBuy) {
            throw new ApiError("您已经购买过一次，或者未取消订单");
        }
    }

    /**
     * Stores a new order of the user with its number and amounts (the caller adds what it was
     * for); nothing to pay makes it paid at once.
     */
    static JsonObject newOrder(Store store, JsonObject user, String orderType, int count, double due, String phone) {
        JsonObject order = store.insert("orders", new JsonObject());
        String id = Store.str(order, "id");
        order.addProperty("orderId", id);
        order.addProperty("orderNum", "YXM" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date())
                + String.format("%04d", Integer.parseInt(id)));
        order.addProperty("userId", Store.str(user, "id"));
        order.addProperty("orderType", orderType);
        order.addProperty("goodsNumber", count);
        order.addProperty("orderPrice", money(due));
        order.addProperty("orderStatus", due > 0 ? "1" : "2");
        order.addProperty("setStatus", "0");
        order.addProperty("evaluate", "");
        order.addProperty("phoneNum", phone.trim());
        order.addProperty("payTime", due > 0 ? "" : Store.now());
        order.addProperty("bank", "");
        order.addProperty("diary", "0");
        order.addProperty("remarks", "");
        order.addProperty("createtime", Store.now());
        return order;
    }

    /**
     * The order's product fields from the goods, or the cosmetic, it is for.
     */
    static void setProduct(JsonObject order, JsonObject product, boolean cosmetic) {
        order.addProperty("proId", Store.str(product, "id"));
        order.addProperty("proName", Store.str(product, cosmetic ? "cName" : "proName"));
        order.addProperty("proImage", Store.str(product, "proImage"));
        order.addProperty("proIntro", Store.str(product, cosmetic ? "intro" : "proIntro"));
        order.addProperty("validateTime", cosmetic ? "1" : Store.str(product, "validateTime"));
    }

    /**
     * Activities as the app's activety list.
     */
    static JsonObject activities(List<JsonObject> activities) {
        JsonArray list = new JsonArray();
        for (JsonObject activity : activities) {
            JsonObject bean = new JsonObject();
            for (String field : new String[]{"id", "name", "smallTitle", "image", "applyNum", "activityStatus", "cycleId"}) {
                bean.addProperty(field, Store.str(activity, field));
            }
            list.add(bean);
        }
        JsonObject out = new JsonObject();
        out.add("activety", list);
        return out;
    }

    private static JsonObject orderData(JsonObject order) {
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.str(order, "id"));
        data.addProperty("couponId", Store.str(order, "couponId"));
        data.addProperty("userId", Store.str(order, "userId"));
        data.addProperty("orderNo", Store.str(order, "orderNum"));
        data.addProperty("orderPrice", Store.str(order, "orderPrice"));
        data.addProperty("phoneNo", Store.str(order, "phoneNum"));
        data.addProperty("orderCoupon", Store.str(order, "orderCoupon"));
        data.addProperty("orderStatus", Store.str(order, "orderStatus"));
        data.addProperty("orderTime", Store.str(order, "createtime"));
        return data;
    }

    /**
     * The unpaid order whose encoded id is given.
     */
    private static JsonObject unpaidOrder(Store store, final String encodedId) {
        List<JsonObject> orders = store.filter("orders", new Predicate<JsonObject>() {
            @Override
            public boolean test(JsonObject order) {
                return encodedId != null && encodedId.equals(StubServer.des3(Store.str(order, "id")));
            }
        });
        if (orders.isEmpty()) {
            throw new ApiError("订单不存在");
        }
        if (!"1".equals(Store.str(orders.get(0), "orderStatus"))) {
            throw new ApiError("该订单已支付");
        }
        return orders.get(0);
    }
}
