/*
 * Builds parameter maps for the organization screens' API calls and hands each one to
 * RequestFactory.execApi along with an ApiType and the caller's ApiCallBack. Every method is
 * static and keeps no state: it creates a fresh RequestParams, puts its string arguments under
 * fixed keys, and returns nothing. Any response can reach the caller only through the callback.
 * Paging values are passed as strings such as "1".
 */
package com.valrania.yxmclient.action.organization.dao;

import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.RequestFactory;
import com.valrania.yxmclient.okhttp.RequestParams;

public class OrganizationRequest {


    /**
     * Sends the same page, areaId, orderType and skuName keys as getHosList. The only difference
     * is the fourth filter: title here, qualification there.
     */
    public static void getDctorList(ApiCallBack callback, String page, String areaId, String title, String orderType, String skuName) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("areaId", areaId);
        params.put("title", title);
        params.put("orderType", orderType);
        params.put("skuName", skuName);
        RequestFactory.execApi(ApiType.DOCTOR_LIST, params, callback);
    }

    public static void getHosList(ApiCallBack callback, String page, String areaId, String qualification, String orderType, String skuName) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("areaId", areaId);
        params.put("qualification", qualification);
        params.put("orderType", orderType);
        params.put("skuName", skuName);
        RequestFactory.execApi(ApiType.HOSPITAL_LIST, params, callback);
    }


    /**
     * One of two doctor-detail variants. This one identifies the doctor by docId for
     * DOCTOR_DATA_NEW, and the next by doctorUserId for DOCTOR_DATA_NEW2. Both send userId and
     * page.
     */
    public static void getDoctorDetail(ApiCallBack callback, String docId, String userId, String page) {
        RequestParams params = new RequestParams();
        params.put("docId", docId);
        params.put("userId", userId);
        params.put("page", page);
        RequestFactory.execApi(ApiType.DOCTOR_DATA_NEW, params, callback);
    }
    public static void getDoctorDetail2(ApiCallBack callback, String doctorUserId, String userId, String page) {
        RequestParams params = new RequestParams();
        params.put("doctorUserId", doctorUserId);
        params.put("userId", userId);
        params.put("page", page);
        RequestFactory.execApi(ApiType.DOCTOR_DATA_NEW2, params, callback);
    }
    /**
     * Hospital details come in the same two forms: hosId for HOSPITAL_DATA_NEW, and hospitalUserId
     * for HOSPITAL_DATA_NEW2. Neither sends a page.
     */
    public static void getHospitalDetail(ApiCallBack callback, String userId, String hosId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("hosId", hosId);
        RequestFactory.execApi(ApiType.HOSPITAL_DATA_NEW, params, callback);
    }

    public static void getHospitalDetail2(ApiCallBack callback, String userId, String hospitalUserId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("hospitalUserId", hospitalUserId);
        RequestFactory.execApi(ApiType.HOSPITAL_DATA_NEW2, params, callback);
    }

    /**
     * Sends only hosId, with no userId, to the HOSPITAL_ZIZHI api.
     */
    public static void getHospitalIntro(ApiCallBack callback, String hosId) {
        RequestParams params = new RequestParams();
        params.put("hosId", hosId);
        RequestFactory.execApi(ApiType.HOSPITAL_ZIZHI, params, callback);
    }

    /**
     * 搜索医院和医生数据
     *
     * @param callback
     * @param page
     * @param keyWords
     */
    public static void searchHosAndDoc(ApiCallBack callback, String page, String keyWords) {
        // A single request covers both hospitals and doctors, but it goes to the SEARCH_HOSPITAL
        // api type.
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("keyWords", keyWords);
        RequestFactory.execApi(ApiType.SEARCH_HOSPITAL, params, callback);
    }

}
