/*
 * Forwards doctor and hospital list, detail, intro and search calls to the matching static
 * OrganizationRequest methods. The callback and all arguments are passed through unchanged, as
 * strings, page numbers included. No method returns data: results come back only through the given
 * ApiCallBack. A single instance is created lazily on the first getInstance call and then reused.
 */
package com.valrania.yxmclient.action.organization.logic;

import com.valrania.yxmclient.action.organization.dao.OrganizationRequest;
import com.valrania.yxmclient.okhttp.ApiCallBack;

public class OrganizationLogic {
    /**
     * Stays null until the first getInstance call.
     */
    private static OrganizationLogic instance;

    private OrganizationLogic() {

    }

    /**
     * The first call creates the instance, and every later call returns that same one.
     */
    public static OrganizationLogic getInstance() {
        if (instance == null) {
            instance = new OrganizationLogic();
        }
        return instance;
    }

    /**
     * 获取医生列表
     */
    public void getDocList(ApiCallBack callBack, String page, String areaId, String title, String orderType, String skuName) {
        // Forwards to getDctorList with the parameters in the same order.
        OrganizationRequest.getDctorList(callBack, page, areaId, title, orderType, skuName);
    }

    /**
     * 获取医院列表
     */
    public void getHosList(ApiCallBack callBack, String page, String areaId, String qualification, String orderType, String skuName) {
        OrganizationRequest.getHosList(callBack, page, areaId, qualification, orderType, skuName);
    }

    /**
     * 获取医生详情
     */
    public void getDoctorDetail(ApiCallBack callBack, String docId, String userId, String page) {
        // Looks the doctor up by doctor id. getDoctorDetail2 below takes the doctor's user id
        // instead.
        OrganizationRequest.getDoctorDetail(callBack, docId, userId, page);
    }

    /**
     * 获取医生详情
     */
    public void getDoctorDetail2(ApiCallBack callBack, String doctorUserId, String userId, String page) {
        OrganizationRequest.getDoctorDetail2(callBack, doctorUserId, userId, page);
    }

    /**
     * 获取医院详情
     */
    public void getHospitalDetail(ApiCallBack callBack, String userId, String hosId) {
        // Looks the hospital up by hospital id. getHospitalDetail2 takes the hospital's user id
        // instead.
        OrganizationRequest.getHospitalDetail(callBack, userId, hosId);
    }

    /**
     * 获取医院详情
     */
    public void getHospitalDetail2(ApiCallBack callBack, String userId, String hospitalUserId) {
        OrganizationRequest.getHospitalDetail2(callBack, userId, hospitalUserId);
    }

    /**
     * 获取医院介绍
     */
    public void getHospitalIntro(ApiCallBack callBack, String hosId) {
        OrganizationRequest.getHospitalIntro(callBack, hosId);
    }

    /**
     * 搜索医院和医生
     */
    public void searchHosAndDoc(ApiCallBack callBack, String page, String keywords) {
        // One call covers both hospitals and doctors that match the keywords, one page at a time.
        OrganizationRequest.searchHosAndDoc(callBack, page, keywords);
    }
}
