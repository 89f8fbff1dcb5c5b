/*
 * Builds and sends the app's personal-account API requests: login and registration, verification
 * codes, passwords, orders, refunds, coupons, balance, follows, favourites, feedback, profile
 * edits and delivery addresses. Every method fills a fresh RequestParams with form keys and hands
 * it, with an ApiType and the caller's ApiCallBack, to RequestFactory.execApi, so the result
 * arrives only through that callback. Methods keep no state between calls. Several read the
 * current user id or the last saved location from the PDFConfig singleton instead of taking them
 * as arguments, so those depend on what PDFConfig holds when the call is made.
 */
package com.valrania.yxmclient.action.personal.dao;

import android.text.TextUtils;

import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.RequestFactory;
import com.valrania.yxmclient.okhttp.RequestParams;
import com.valrania.yxmclient.utils.PDFConfig;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds only static helpers and is never instantiated by the shown code; each helper sends one
 * request per call.
 */
public class PersonalRequest {

    /**
     * Sends the three star ratings for one order. They pass through as strings, and the lower-case
     * argument names map to camel-case keys such as secretStar.
     */
    public static void setPingjia(ApiCallBack request, String userId, String orderId, String secretstar, String servicestar, String infrastar) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("orderId", orderId);
        params.put("secretStar", secretstar);
        params.put("serviceStar", servicestar);
        params.put("infraStar", infrastar);
        RequestFactory.execApi(ApiType.ORDER_PINGFEN, params, request);
    }

    /**
     * Picks the favourites list endpoint from type: 0 cards, 1 information, 2 diaries, 3 group
     * buys. The same userId and page params go to whichever is chosen.
     */
    public static void getCollectList(ApiCallBack request, String userId, String page, int type) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("page", page);
        switch (type) {
            case 0:
                RequestFactory.execApi(ApiType.COLLECT_CARD_LIST, params, request);
                break;
            case 1:
                RequestFactory.execApi(ApiType.COLLECT_MYINFOR, params, request);
                break;
            case 2:
                RequestFactory.execApi(ApiType.COLLECT_DIARY_LIST, params, request);
                break;
            case 3:
                RequestFactory.execApi(ApiType.COLLECT_GROUP_BUY_LIST, params, request);
                break;
            // Any other type value sends no request, so the callback is never invoked and a caller
            // waiting on it gets nothing back.
            default:
                break;
        }
    }

    /**
     * Lists that belong to another user, viewed by myUserId. Types 0 to 5 select users, doctors,
     * hospitals, fans, diaries or posts, and any other value sends nothing.
     */
    public static void getAttentionList(ApiCallBack request, String userId, String page, String myUserId, int type) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("page", page);
        params.put("myUserId", myUserId);
        switch (type) {
            case 0:
                RequestFactory.execApi(ApiType.ATTENTION_OTHER_USER_LIST, params, request);
                break;
            case 1:
                RequestFactory.execApi(ApiType.ATTENTION_OTHER_DOCTOR_LIST, params, request);
                break;
            case 2:
                RequestFactory.execApi(ApiType.ATTENTION_OTHER_HOSPITAL_LIST, params, request);
                break;
            case 3:
                RequestFactory.execApi(ApiType.ATTENTION_OTHER_FANS_LIST, params, request);
                break;
            case 4:
                RequestFactory.execApi(ApiType.OTHER_DIARY_LIST, params, request);
                break;
            case 5:
                RequestFactory.execApi(ApiType.OTHER_TIEZI_LIST, params, request);
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors getAttentionList for the signed-in user's own lists, using the same 0 to 5 type
     * codes but without myUserId. For example, type 3 calls ATTENTION_FANS_LIST.
     */
    public static void getMyAttentionList(ApiCallBack request, String userId, String page, int type) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("page", page);
        switch (type) {
            case 0:
                RequestFactory.execApi(ApiType.ATTENTION_USER_LIST, params, request);
                break;
            case 1:
                RequestFactory.execApi(ApiType.ATTENTION_DOCTOR_LIST, params, request);
                break;
            case 2:
                RequestFactory.execApi(ApiType.ATTENTION_HOSPITAL_LIST, params, request);
                break;
            case 3:
                RequestFactory.execApi(ApiType.ATTENTION_FANS_LIST, params, request);
                break;
            case 4:
                RequestFactory.execApi(ApiType.MY_DIARY_LIST, params, request);
                break;
            case 5:
                RequestFactory.execApi(ApiType.MY_TIEZI_LIST, params, request);
                break;
            default:
                break;
        }
    }

    /**
     * The status string passes through unchanged to ORDER_MYORDERSNEW, which filters the user's
     * orders.
     */
    public static void getOrders(ApiCallBack request, String userId,String status) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("status", status);
        RequestFactory.execApi(ApiType.ORDER_MYORDERSNEW, params, request);
    }

    public static void getLeftMoney(ApiCallBack request, String userId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        RequestFactory.execApi(ApiType.MONEY_LEFT, params, request);
    }

    /**
     * The page is passed as a string and is not parsed or range-checked here.
     */
    public static void getBalanceDetail(ApiCallBack request, String userId, String page) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("page", page);
        RequestFactory.execApi(ApiType.BALANCE_DETAILS, params, request);
    }

    /**
     * Requests a password-reset code. The userName argument is sent under the phoneNum key, so
     * callers must pass the phone number.
     */
    public static void resetPswCode(ApiCallBack callBack, String userName) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("phoneNum", userName);
        RequestFactory.execApi(ApiType.APPUSER_LOSTPW, requestParams, callBack);
    }

    /**
     * Finishes the reset started by resetPswCode. The same phone number, the received code and the
     * new password go to APPUSER_FINDPW.
     */
    public static void resetPsw(ApiCallBack callBack, String userName, String VerifyCode, String pwd) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("phoneNum", userName);
        requestParams.put("code", VerifyCode);
        requestParams.put("passWord", pwd);
        RequestFactory.execApi(ApiType.APPUSER_FINDPW, requestParams, callBack);
    }

    /**
     * Sends a profile update as a request that can carry a file. Every entry of hashMap becomes a
     * form field, and an optional local file goes under the field name "file".
     */
    public static void modifyInfo(ApiCallBack request, String fileName, HashMap<String, String> hashMap) {
        RequestParams params = new RequestParams();
        // A raw iterator with casts copies the entries one by one. A null hashMap throws
        // NullPointerException before anything is sent.
        Iterator iter = hashMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            params.put((String) entry.getKey(), (String) entry.getValue());
        }
        // TextUtils.isEmpty treats both null and "" as no file, so a null files array is passed
        // and only the form fields are sent. Otherwise one File is built from the path, and the
        // names array and files array line up by index.
        RequestFactory.execApi(ApiType.MODIFY_INFO, new String[]{"file"}, TextUtils.isEmpty(fileName)?null:new File[]{new File(fileName)}, params, request);
    }

    /**
     * Requests a verification code for an account. The type string is forwarded so the server can
     * tell which action the code is for.
     */
    public static void getCodeByVerify(ApiCallBack request, String userId, String phoneNum, String type) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("phoneNum", phoneNum);
        params.put("type", type);
        RequestFactory.execApi(ApiType.APPUSER_SENDCODE, params, request);
    }

    /**
     * Completes a phone or password change with the code from getCodeByVerify. The same type value
     * should be sent in both calls.
     */
    public static void modifyPswAndVerify(ApiCallBack request, String userId, String psw, String code, String phoneNum, String type) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("type", type);
        params.put("passWord", psw);
        params.put("code", code);
        params.put("phoneNum", phoneNum);
        RequestFactory.execApi(ApiType.APPUSER_MPHOPAS, params, request);
    }

    /**
     * The phone number is sent as userName and the code as regisCode, which differ from the
     * phoneNum and code keys used elsewhere in this class.
     */
    public static void registerUser(ApiCallBack callBack, String phoneNo, String validateCode, String pwd) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userName", phoneNo);
        requestParams.put("regisCode", validateCode);
        requestParams.put("passWord", pwd);
        RequestFactory.execApi(ApiType.REGISTER_USER, requestParams, callBack);
    }

    public static void login(ApiCallBack callBack, String userName, String pwd) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userName", userName);
        requestParams.put("passWord", pwd);
        RequestFactory.execApi(ApiType.LOGIN, requestParams, callBack);
    }

    /**
     * Uses the key phoneNo, not the phoneNum used by the other code requests in this class.
     */
    public static void getValidateCode(ApiCallBack callback, String phoneNo) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("phoneNo", phoneNo);
        RequestFactory.execApi(ApiType.GET_VALIDATE_CODE, requestParams, callback);
    }

    /**
     * Logs in with a third-party account token and profile. The area id and a fixed device value
     * are added here, so the caller does not supply them.
     */
    public static void loginByOther(ApiCallBack request, String thirdToken, String nick, String headIconUrl, String openId) {
        RequestParams params = new RequestParams();
        params.put("thirdToken", thirdToken);
        params.put("icon", headIconUrl);
        params.put("name", nick);
        params.put("openId", openId);
        // Takes element 1 of the array from getLastLoca. If PDFConfig returns a null or
        // one-element array, this throws before the request is sent.
        params.put("areaId", PDFConfig.getInstance().getLastLoca()[1]);
        // Always sends the constant "1" as device, the same value fastLogin sends.
        params.put("device", "1");
        RequestFactory.execApi(ApiType.THIRDPLOGIN, params, request);
    }

    public static void getFansNum(ApiCallBack request, String userId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        RequestFactory.execApi(ApiType.ATTENTION_FANSNUM, params, request);
    }

    /**
     * Starts a refund for one order. orderCancelRefund withdraws it with the same two params.
     */
    public static void orderRefund(ApiCallBack request, String userId, String orderId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("orderId", orderId);
        RequestFactory.execApi(ApiType.ORDER_REFUND, params, request);
    }

    public static void orderDetail(ApiCallBack request, String userId, String orderId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("orderId", orderId);
        RequestFactory.execApi(ApiType.ORDER_DETAILSNEW, params, request);
    }

    public static void orderCancel(ApiCallBack request, String userId, String orderId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("orderId", orderId);
        // Adds a fixed status of "-1", so the caller cannot choose the status for a cancel.
        params.put("status","-1");
        RequestFactory.execApi(ApiType.ORDER_CANCEL, params, request);
    }

    public static void orderCancelRefund(ApiCallBack request, String userId, String orderId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("orderId", orderId);
        RequestFactory.execApi(ApiType.ORDER_CANCELREFUND, params, request);
    }

    public static void getCoupon(ApiCallBack request, String userId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        RequestFactory.execApi(ApiType.COUPON_ALL, params, request);
    }

    /**
     * Redeems a coupon code for the user through COUPON_GET.
     */
    public static void convertCoupon(ApiCallBack request, String userId, String code) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("code", code);
        RequestFactory.execApi(ApiType.COUPON_GET, params, request);
    }

    /**
     * The profile owner's id goes under userId and the viewer's id under myUserId, so the argument
     * order is the reverse of the keys.
     */
    public static void getOtherInfo(ApiCallBack request, String hisUserId, String myUserId) {
        RequestParams params = new RequestParams();
        params.put("userId", hisUserId);
        params.put("myUserId", myUserId);
        RequestFactory.execApi(ApiType.OTHER_INFO, params, request);
    }

    /**
     * Type 0 lists the doctor's diaries and type 1 the doctor's goods. Other values send nothing.
     */
    public static void getDocAllDiary(ApiCallBack request, String docId, String userId, String page, int type) {
        RequestParams params = new RequestParams();
        params.put("docId", docId);
        params.put("userId", userId);
        params.put("page", page);
        switch (type) {
            case 0:
                RequestFactory.execApi(ApiType.DOCTOR_DIARYS, params, request);
                break;
            case 1:
                RequestFactory.execApi(ApiType.DOCTOR_GOODS, params, request);
                break;
            default:
                break;
        }
    }

    /**
     * Same two-way switch as getDocAllDiary but for a hospital, whose id is sent under the key
     * hosId.
     */
    public static void getHosAllDiary(ApiCallBack request, String hospitalId, String userId, String page, int type) {
        RequestParams params = new RequestParams();
        params.put("hosId", hospitalId);
        params.put("userId", userId);
        params.put("page", page);
        switch (type) {
            case 0:
                RequestFactory.execApi(ApiType.HOSPITAL_DIARYS, params, request);
                break;
            case 1:
                RequestFactory.execApi(ApiType.HOSPITAL_GOODS, params, request);
                break;
            default:
                break;
        }
    }

    /**
     * Binds a phone to userId with a code from getBandCode, and also sends a password.
     */
    public static void bindPhoneNum(ApiCallBack callBack, String phoneNum, String userId, String VerifyCode, String psw) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("phoneNum", phoneNum);
        requestParams.put("userId", userId);
        requestParams.put("code", VerifyCode);
        requestParams.put("passWord", psw);
        RequestFactory.execApi(ApiType.BIND_PHONE_NUM, requestParams, callBack);
    }

    public static void getBandCode(ApiCallBack callBack, String phoneNum, String userId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("phoneNum", phoneNum);
        requestParams.put("userId", userId);
        RequestFactory.execApi(ApiType.BIND_CODE, requestParams, callBack);
    }

    /**
     * The kind string is forwarded as-is to pick which coupons are returned.
     */
    public static void getCouponByType(ApiCallBack callBack, String kind, String userId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("kind", kind);
        requestParams.put("userId", userId);
        RequestFactory.execApi(ApiType.COUPON_MYCOUPONBYTYPE, requestParams, callBack);
    }

    public static void feedBack(ApiCallBack callBack, String userId, String info) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", userId);
        requestParams.put("content", info);
        RequestFactory.execApi(ApiType.FEED_BACK, requestParams, callBack);
    }

    /**
     * The user id comes from PDFConfig at call time, so calling this before a user id is stored
     * sends whatever PDFConfig returns then.
     */
    public static void getMyInformation(ApiCallBack callBack, String page) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", PDFConfig.getInstance().getUserId());
        requestParams.put("page", page);
        RequestFactory.execApi(ApiType.MY_INFORMATION, requestParams, callBack);
    }

    public static void getOtherInformation(ApiCallBack callBack, String page, String userId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", userId);
        // The viewed user's id is the argument and the viewer's id is read from PDFConfig, the
        // same key pattern as getOtherInfo.
        requestParams.put("myUserId", PDFConfig.getInstance().getUserId());
        requestParams.put("page", page);
        RequestFactory.execApi(ApiType.OTHER_INFORMATION, requestParams, callBack);
    }

    /**
     * Adds a delivery address for the stored user. The defaults string is passed through
     * unchanged.
     */
    public static void addAddress(ApiCallBack callBack, String consignee, String phone, String address, String defaults) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", PDFConfig.getInstance().getUserId());
        requestParams.put("consignee", consignee);
        requestParams.put("phone", phone);
        requestParams.put("address", address);
        requestParams.put("defaults", defaults);
        RequestFactory.execApi(ApiType.ADDRESS_CADD, requestParams, callBack);
    }

    /**
     * Takes the same fields as addAddress plus the id of the address to change. Every field is
     * sent again, not just the changed ones.
     */
    public static void modifyAddress(ApiCallBack callBack, String id, String consignee, String phone, String address, String defaults) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", PDFConfig.getInstance().getUserId());
        requestParams.put("consignee", consignee);
        requestParams.put("phone", phone);
        requestParams.put("id", id);
        requestParams.put("address", address);
        requestParams.put("defaults", defaults);
        RequestFactory.execApi(ApiType.ADDRESS_CMODIFY, requestParams, callBack);
    }

    /**
     * Deletes an address by id. The owner is the user stored in PDFConfig.
     */
    public static void deleteAddress(ApiCallBack callBack, String id) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", PDFConfig.getInstance().getUserId());
        requestParams.put("id", id);
        RequestFactory.execApi(ApiType.ADDRESS_CDELETE, requestParams, callBack);
    }

    public static void addressList(ApiCallBack callBack) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", PDFConfig.getInstance().getUserId());
        RequestFactory.execApi(ApiType.ADDRESS_CGET, requestParams, callBack);
    }

    /**
     * Marks a message as read. typeId and objectId together identify it for the stored user.
     */
    public static void messageRead(ApiCallBack callBack, String typeId,String objectId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", PDFConfig.getInstance().getUserId());
        requestParams.put("typeId",typeId);
        requestParams.put("objectId",objectId);
        RequestFactory.execApi(ApiType.MESSAGE_SETREADED, requestParams, callBack);
    }

    /**
     * Logs in with a phone and a code from getFastCode, sending the caller's deviceCode together
     * with the fixed device value "1".
     */
    public static void fastLogin(ApiCallBack callBack, String phoneNum, String code,String deviceCode) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("phoneNum", phoneNum);
        requestParams.put("code", code);
        requestParams.put("device", "1");
        requestParams.put("deviceCode", deviceCode);
        RequestFactory.execApi(ApiType.APPUSER_SHORTCUTLOGIN, requestParams, callBack);
    }

    /**
     * Only the phone number is sent to request the code that fastLogin then uses.
     */
    public static void getFastCode(ApiCallBack callBack, String phoneNum) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("phoneNum", phoneNum);
        RequestFactory.execApi(ApiType.APPUSER_SHORTCUTCODE, requestParams, callBack);
    }
}
