// Part of the stand-in for the app's server (stubs/server).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrania.yxmclient.okhttp.ApiType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The organisation area's paths (机构): hospital and doctor lists with their filters, their
 * detail pages, a hospital's introduction and the search over both.
 */
public class OrganizationRoutes {

    public static void register(Router router, final Store store) {
        // 医生列表: page, areaId ("0" or "" = 全国), title (职称), orderType (1 美颜数量, 2 安全效果),
        // skuName (an mbuyId the doctor has goods in) -> doctors
        router.add(ApiType.DOCTOR_LIST, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                List<JsonObject> doctors = new ArrayList<>();
                for (JsonObject doctor : store.all("doctors")) {
                    String title = req.param("title");
                    if (inArea(store.find("hospitals", Store.str(doctor, "hospitalId")), req.param("areaId"))
                            && (Store.empty(title) || title.equals(Store.str(doctor, "title")))
                            && hasSku(store.filter("goods", "docId", Store.str(doctor, "id")), req.param("skuName"))) {
                        doctors.add(doctor);
                    }
                }
                sort(doctors, req.param("orderType"), store, "doctorId");
                JsonArray list = new JsonArray();
                for (JsonObject doctor : Store.page(doctors, req.page())) {
                    list.add(doctorsBean(store, doctor));
                }
                JsonObject out = new JsonObject();
                out.add("doctors", list);
                return out;
            }
        });
        // 医院列表: page, areaId, qualification (1 民营, 2 公立), orderType (1 美颜数量, 2 综合评分),
        // skuName -> hospital
        router.add(ApiType.HOSPITAL_LIST, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String qualification = req.param("qualification");
                String nature = "1".equals(qualification) ? "民营" : "2".equals(qualification) ? "公立" : null;
                List<JsonObject> hospitals = new ArrayList<>();
                for (JsonObject hospital : store.all("hospitals")) {
                    if (inArea(hospital, req.param("areaId"))
                            && (nature == null || nature.equals(Store.str(hospital, "nature")))
                            && hasSku(store.filter("goods", "hospitalId", Store.str(hospital, "id")), req.param("skuName"))) {
                        hospitals.add(hospital);
                    }
                }
                sort(hospitals, req.param("orderType"), store, "hospitalId");
                JsonArray list = new JsonArray();
                for (JsonObject hospital : Store.page(hospitals, req.page())) {
                    list.add(hospitalsBean(store, hospital));
                }
                JsonObject out = new JsonObject();
                out.add("hospital", list);
                return out;
            }
        });
        // 医生详情: docId (or doctorUserId for detailsnew2), userId (the viewer, may be empty)
        Router.Handler doctorDetail = new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject doctor = req.param("doctorUserId") != null
                        ? store.findBy("doctors", "userId", req.param("doctorUserId"))
                        : store.find("doctors", req.param("docId"));
                if (doctor == null) {
                    throw new ApiError("医生不存在");
                }
                String doctorId = Store.str(doctor, "id");
                JsonObject hospital = store.find("hospitals", Store.str(doctor, "hospitalId"));
                JsonObject info = new JsonObject();
                info.addProperty("docId", doctorId);
                info.addProperty("docUserId", Store.str(doctor, "userId"));
                for (String field : new String[]{"docIcon", "docName", "chatId", "docDesc", "hospitalId",
                        "hospitalName", "score", "title", "wYear", "telphone"}) {
                    info.addProperty(field, Store.str(doctor, field));
                }
                info.addProperty("logo", hospital == null ? "" : Store.str(hospital, "logo"));
                JsonObject out = new JsonObject();
                out.add("doctorinfo", info);
                out.add("tags", doctor.get("tags"));
                out.add("goods", goodsBeans(store.filter("goods", "docId", doctorId)));
                out.add("diary", diaryBeans(store, store.filter("diaries", "doctorId", doctorId), req.param("userId")));
                out.addProperty("hospitalChatId", hospital == null ? "" : Store.str(hospital, "chatId"));
                out.addProperty("attentioninfo", attention(store, req.param("userId"), Store.str(doctor, "userId")));
                out.add("attentionFanNum", attentionFanNum(store, Store.str(doctor, "userId")));
                return out;
            }
        };
        router.add(ApiType.DOCTOR_DATA_NEW, doctorDetail);
        router.add(ApiType.DOCTOR_DATA_NEW2, doctorDetail);
        // 医院详情: hosId (or hospitalUserId for detailsnew2), userId (the viewer, may be empty)
        Router.Handler hospitalDetail = new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject hospital = req.param("hospitalUserId") != null
                        ? store.findBy("hospitals", "userId", req.param("hospitalUserId"))
                        : store.find("hospitals", req.param("hosId"));
                if (hospital == null) {
                    throw new ApiError("医院不存在");
                }
                String hospitalId = Store.str(hospital, "id");
                List<JsonObject> diaries = store.filter("diaries", "hospitalId", hospitalId);
                JsonObject bean = new JsonObject();
                bean.addProperty("hospitalId", hospitalId);
                bean.addProperty("hospitalUserId", Store.str(hospital, "userId"));
                bean.addProperty("qualification", Store.str(hospital, "nature"));
                bean.addProperty("diaryNum", String.valueOf(diaries.size()));
                for (String field : new String[]{"hospitalName", "score", "introduce", "logo", "image1", "image2",
                        "image3", "image4", "image5", "address", "areaName", "serviceScore", "infraScore", "telphone"}) {
                    bean.addProperty(field, Store.str(hospital, field));
                }
                List<JsonObject> doctors = store.filter("doctors", "hospitalId", hospitalId);
                JsonArray team = new JsonArray();
                for (JsonObject doctor : doctors) {
                    JsonObject member = new JsonObject();
                    member.addProperty("doctorId", Store.str(doctor, "id"));
                    for (String field : new String[]{"docIcon", "docName", "title", "wYear"}) {
                        member.addProperty(field, Store.str(doctor, field));
                    }
                    member.add("tags", doctor.get("tags"));
                    team.add(member);
                }
                JsonObject out = new JsonObject();
                out.add("hospital", bean);
                out.addProperty("hospitalChatId", Store.str(hospital, "chatId"));
                out.addProperty("attention", attention(store, req.param("userId"), Store.str(hospital, "userId")));
                out.addProperty("doctorNum", doctors.size());
                out.add("doctors", team);
                out.add("goods", goodsBeans(store.filter("goods", "hospitalId", hospitalId)));
                out.add("diary", diaryBeans(store, diaries, req.param("userId")));
                out.add("attentionFanNum", attentionFanNum(store, Store.str(hospital, "userId")));
                return out;
            }
        };
        router.add(ApiType.HOSPITAL_DATA_NEW, hospitalDetail);
        router.add(ApiType.HOSPITAL_DATA_NEW2, hospitalDetail);
        // 医院介绍: hosId -> hospital
        router.add(ApiType.HOSPITAL_ZIZHI, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject hospital = store.find("hospitals", req.param("hosId"));
                if (hospital == null) {
                    throw new ApiError("医院不存在");
                }
                JsonObject bean = new JsonObject();
                bean.addProperty("hospitalId", Store.str(hospital, "id"));
                for (String field : new String[]{"hospitalName", "businessHours", "address", "introduce",
                        "certificate1", "certificate2", "areaName", "qualification", "image1"}) {
                    bean.addProperty(field, Store.str(hospital, field));
                }
                JsonObject out = new JsonObject();
                out.add("hospital", bean);
                return out;
            }
        });
        // 搜索医院和医生: page, keyWords -> hospital, doctors
        router.add(ApiType.SEARCH_HOSPITAL, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String keyWords = req.param("keyWords");
                JsonArray hospitals = new JsonArray();
                for (JsonObject hospital : Store.page(Store.keyword(store.all("hospitals"), keyWords,
                        "hospitalName", "areaName", "address", "tags"), req.page())) {
                    hospitals.add(hospitalsBean(store, hospital));
                }
                JsonArray doctors = new JsonArray();
                for (JsonObject doctor : Store.page(Store.keyword(store.all("doctors"), keyWords,
                        "docName", "hospitalName", "title", "tags"), req.page())) {
                    doctors.add(doctorsBean(store, doctor));
                }
                JsonObject out = new JsonObject();
                out.add("hospital", hospitals);
                out.add("doctors", doctors);
                return out;
            }
        });
    }

    /**
     * An areaId of "0" or "" is 全国; a city id such as 440100 takes in its districts (440106).
     */
    private static boolean inArea(JsonObject hospital, String areaId) {
        if (Store.empty(areaId) || "0".equals(areaId)) {
            return true;
        }
        String area = hospital == null ? null : Store.str(hospital, "areaId");
        return area != null && area.length() >= 4 && areaId.startsWith(area.substring(0, 4));
    }

    private static boolean hasSku(List<JsonObject> goods, String skuName) {
        if (Store.empty(skuName)) {
            return true;
        }
        for (JsonObject good : goods) {
            if (skuName.equals(Store.str(good, "mbuyId"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * orderType 1: most diaries first; 2: best score first; else stored order.
     */
    private static void sort(List<JsonObject> list, final String orderType, final Store store, final String diaryField) {
        if (!"1".equals(orderType) && !"2".equals(orderType)) {
            return;
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                if ("1".equals(orderType)) {
                    return store.filter("diaries", diaryField, Store.str(b, "id")).size()
                            - store.filter("diaries", diaryField, Store.str(a, "id")).size();
                }
                return Double.compare(ShoppingRoutes.number(Store.str(b, "score")), ShoppingRoutes.number(Store.str(a, "score")));
            }
        });
    }

    /**
     * A doctor as the app's DoctorsBean, with the first two of its goods.
     */
    static JsonObject doctorsBean(Store store, JsonObject doctor) {
        String doctorId = Store.str(doctor, "id");
        List<JsonObject> goods = store.filter("goods", "docId", doctorId);
        JsonObject bean = new JsonObject();
        bean.addProperty("doctorId", doctorId);
        for (String field : new String[]{"docIcon", "docName", "title", "hospitalId", "hospitalName", "wYear"}) {
            bean.addProperty(field, Store.str(doctor, field));
        }
        bean.addProperty("doctorScore", Store.str(doctor, "score"));
        bean.addProperty("attention", fans(store, Store.str(doctor, "userId")));
        bean.addProperty("diaryNum", String.valueOf(store.filter("diaries", "doctorId", doctorId).size()));
        bean.addProperty("goodsNum", goods.size());
        bean.add("tags", doctor.get("tags"));
        bean.add("goods", tuanGoods(goods));
        return bean;
    }

    /**
     * A hospital as the app's HospitalsBean, with the first two of its goods.
     */
    static JsonObject hospitalsBean(Store store, JsonObject hospital) {
        String hospitalId = Store.str(hospital, "id");
        List<JsonObject> goods = store.filter("goods", "hospitalId", hospitalId);
        JsonObject bean = new JsonObject();
        bean.addProperty("hospitalId", hospitalId);
        for (String field : new String[]{"image1", "hospitalName", "address", "areaName", "score"}) {
            bean.addProperty(field, Store.str(hospital, field));
        }
        bean.addProperty("qualification", Store.str(hospital, "nature"));
        bean.addProperty("attention", fans(store, Store.str(hospital, "userId")));
        bean.addProperty("diaryNum", String.valueOf(store.filter("diaries", "hospitalId", hospitalId).size()));
        bean.addProperty("goodsNum", goods.size());
        bean.add("tags", hospital.get("tags"));
        bean.add("goods", tuanGoods(goods));
        return bean;
    }

    /**
     * The first two goods as the DoctorsBean's and HospitalsBean's goods.
     */
    static JsonArray tuanGoods(List<JsonObject> goods) {
        JsonArray list = new JsonArray();
        for (JsonObject good : goods.subList(0, Math.min(2, goods.size()))) {
            JsonObject bean = new JsonObject();
            bean.addProperty("goodsId", Store.str(good, "id"));
            bean.addProperty("goodsName", Store.str(good, "proName"));
            bean.addProperty("goodsIntro", Store.str(good, "proIntro"));
            bean.addProperty("goodsPrice", Store.str(good, "lowPrice"));
            bean.addProperty("goodsImage", Store.str(good, "proImage"));
            list.add(bean);
        }
        return list;
    }

    /**
     * Goods as the app's GoodsBean.
     */
    static JsonArray goodsBeans(List<JsonObject> goods) {
        JsonArray list = new JsonArray();
        for (JsonObject good : goods) {
            JsonObject bean = new JsonObject();
            bean.addProperty("id", Store.str(good, "id"));
            bean.addProperty("proId", Store.str(good, "id"));
            for (String field : new String[]{"proImage", "proName", "reserveNum", "docName", "mlowPrice", "docId",
                    "proIntro", "hospitalName", "status", "lowPrice"}) {
                bean.addProperty(field, Store.str(good, field));
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * Diaries as the app's DiaryBean, with whether the viewer follows each writer.
     */
    private static JsonArray diaryBeans(Store store, List<JsonObject> diaries, String viewerId) {
        JsonArray list = new JsonArray();
        for (JsonObject diary : diaries) {
            JsonObject writer = store.find("users", Store.str(diary, "userId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("diaryId", Store.str(diary, "id"));
            bean.addProperty("userId", Store.str(diary, "userId"));
            for (String field : new String[]{"content", "commentNum", "browserNum", "praiseNum"}) {
                bean.addProperty(field, Store.str(diary, field));
            }
            bean.add("tag", diary.get("tag"));
            bean.addProperty("preimage1", Store.first(diary, "preimage"));
            bean.addProperty("postimage1", Store.first(diary, "postimage"));
            bean.addProperty("headImage", writer == null ? "" : Store.str(writer, "headImage"));
            bean.addProperty("nickName", writer == null ? "" : Store.str(writer, "nickName"));
            bean.addProperty("userType", writer == null ? "" : Store.str(writer, "type"));
            bean.addProperty("attention", following(store, viewerId, Store.str(diary, "userId")) ? "1" : "0");
            list.add(bean);
        }
        return list;
    }

    /**
     * "已关注" when the viewer follows the user, else "未关注".
     */
    private static String attention(Store store, String viewerId, String userId) {
        return following(store, viewerId, userId) ? "已关注" : "未关注";
    }

    /**
     * Whether viewerId follows the user userId (the "attentions" that attention/modify keeps).
     */
    static boolean following(Store store, String viewerId, String userId) {
        return !Store.empty(viewerId) && CycleRoutes.isFollowing(store, viewerId, "0", userId);
    }

    /**
     * The user's fans, as attention/modify counts them.
     */
    private static String fans(Store store, String userId) {
        JsonObject user = store.find("users", userId);
        return user == null ? "0" : Store.str(user, "fansNum");
    }

    /**
     * The user's diaries; a hospital's account has its hospital's, a doctor's account its doctor's.
     */
    static List<JsonObject> diaries(Store store, String userId) {
        JsonObject hospital = store.findBy("hospitals", "userId", userId);
        if (hospital != null) {
            return store.filter("diaries", "hospitalId", Store.str(hospital, "id"));
        }
        JsonObject doctor = store.findBy("doctors", "userId", userId);
        return doctor == null ? store.filter("diaries", "userId", userId)
                : store.filter("diaries", "doctorId", Store.str(doctor, "id"));
    }

    /**
     * The counts on a doctor's or hospital's page for its user: follows, fans, diaries, posts and
     * articles.
     */
    private static JsonObject attentionFanNum(Store store, String userId) {
        JsonObject counts = new JsonObject();
        JsonObject user = store.find("users", userId);
        counts.addProperty("attentionNum", user == null ? "0" : Store.str(user, "attentionNum"));
        counts.addProperty("fanNum", fans(store, userId));
        counts.addProperty("diaryNum", String.valueOf(diaries(store, userId).size()));
        counts.addProperty("moodNum", String.valueOf(store.filter("moods", "userId", userId).size()));
        counts.addProperty("inforNum", String.valueOf(store.filter("informations", "userId", userId).size()));
        return counts;
    }
}
