/*
 * Gives the personal-centre screens one shared entry point for their server calls. Each public
 * method except waitCodeAsyn hands its arguments, unchanged and in the same order, to the matching
 * static method of PersonalRequest. Results therefore arrive through the ApiCallBack passed in,
 * and nothing about a request is kept here. waitCodeAsyn instead runs a sixty-second countdown on
 * a TextView, such as a button that sends a verification code.
 */
package com.valrania.yxmclient.action.personal.logic;

import android.os.AsyncTask;
import android.widget.TextView;

import com.valrania.yxmclient.action.personal.dao.PersonalRequest;
import com.valrania.yxmclient.okhttp.ApiCallBack;

import java.util.HashMap;

public class PersonalLogic {
    private PersonalLogic() {

    }

    /**
     * The only field: the instance, created lazily.
     */
    private static PersonalLogic instance;



    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PersonalLogic getInstance() {
        if (instance == null) {
            instance = new PersonalLogic();
        }
        return instance;
    }

    public void setPingjia(ApiCallBack apiCallBack, String userId, String orderId, String secretStar, String serviceStar, String infraStar) {
        PersonalRequest.setPingjia(apiCallBack, userId, orderId, secretStar, serviceStar, infraStar);

    }

    /**
     * curPage is a string. The collection fragment passes its int page with an empty string
     * appended, and type 1.
     */
    public void getCollectList(ApiCallBack apiCallBack, String userId, String curPage, int type) {
        PersonalRequest.getCollectList(apiCallBack, userId, curPage, type);
    }

    /**
     * Takes both the id of the user whose list is wanted and the caller's own id, in that order.
     */
    public void getAttentionList(ApiCallBack apiCallBack, String userId, String curPage, String myUserId, int type) {
        PersonalRequest.getAttentionList(apiCallBack, userId, curPage, myUserId, type);
    }

    public void getMyAttentionList(ApiCallBack apiCallBack, String userId, String curPage, int type) {
        PersonalRequest.getMyAttentionList(apiCallBack, userId, curPage, type);
    }

    public void getOrders(ApiCallBack apiCallBack, String userId, String status) {
        PersonalRequest.getOrders(apiCallBack, userId, status);
    }

    public void getLeftMoney(ApiCallBack apiCallBack, String userId) {
        PersonalRequest.getLeftMoney(apiCallBack, userId);
    }

    public void getBalanceDetail(ApiCallBack apiCallBack, String userId, String page) {
        PersonalRequest.getBalanceDetail(apiCallBack, userId, page);
    }

    public void resetPswCode(ApiCallBack apiCallBack, String phoneNum) {
        PersonalRequest.resetPswCode(apiCallBack, phoneNum);
    }

    public void resetPsw(ApiCallBack apiCallBack, String phoneNum, String code, String passWord) {
        PersonalRequest.resetPsw(apiCallBack, phoneNum, code, passWord);
    }

    /**
     * Disables the given view and counts down from 60, once per second, showing the seconds left
     * in its text. At the end it puts the default label back. tv is captured by the local task
     * class, so it must be effectively final, which it is as a parameter never reassigned.
     */
    public void waitCodeAsyn(TextView tv) {
        class WaittingTask extends AsyncTask<Void, Integer, Boolean> {
            @Override
            protected void onPreExecute() {
                // Runs on the UI thread before the background loop starts, so the count shows from
                // the first moment.
                tv.setText("(60)重新获取");
                tv.setEnabled(false);
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                tv.setText("获取验证码");
                super.onPostExecute(aBoolean);
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                // Values come from publishProgress and are delivered on the UI thread.
                tv.setText(String.format("(%s)重新获取", values[0]));
                // Example: counts 59 down to 2 keep the view disabled, and 1 enables it one second
                // before the loop ends.
                if (values[0] > 1) {
                    tv.setEnabled(false);
                } else {
                    tv.setEnabled(true);
                }
                super.onProgressUpdate(values);
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                // Each pass sleeps one second and then publishes the new count, so 60 passes take
                // about a minute and publish 59 down to 0.
                int times = 60;
                while (times > 0) {
                    try {
                        Thread.sleep(1000);
                        times--;
                        publishProgress(times);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An interrupt or other failure ends the loop early. doInBackground still
                        // returns true, so onPostExecute runs as usual.
                        break;
                    }
                }
                return true;
            }
        }
        // Each call starts its own task, independent of any earlier countdown.
        new WaittingTask().execute();
    }

    /**
     * The same map object is passed on; no copy is made at this layer.
     */
    public void modifyInfo(ApiCallBack callBack, String filePartName, HashMap<String, String> params) {
        PersonalRequest.modifyInfo(callBack, filePartName, params);
    }

    /**
     * Here userId comes before phoneNum, unlike bindPhoneNum and getBandCode, so callers must
     * follow each signature's own order.
     */
    public void getCodeByVerify(ApiCallBack callBack, String userId, String phoneNum, String type) {
        PersonalRequest.getCodeByVerify(callBack, userId, phoneNum, type);
    }

    public void modifyPswAndVerify(ApiCallBack callBack, String userId, String passWord, String code,
                                   String phoneNum, String type) {
        PersonalRequest.modifyPswAndVerify(callBack, userId, passWord, code, phoneNum, type);
    }

    public void registerUser(ApiCallBack callBack, String mobile, String validateCode, String password) {
        PersonalRequest.registerUser(callBack, mobile, validateCode, password);
    }

    public void login(ApiCallBack callBack, String userName, String password) {
        PersonalRequest.login(callBack, userName, password);
    }

    public void getValidateCode(ApiCallBack callBack, String mobile) {
        PersonalRequest.getValidateCode(callBack, mobile);
    }

    public void loginByOther(ApiCallBack callBack, String thirdpartToken, String nickName, String avatar, String openid) {
        PersonalRequest.loginByOther(callBack, thirdpartToken, nickName, avatar, openid);
    }

    public void getFansNum(ApiCallBack callBack, String userId) {
        PersonalRequest.getFansNum(callBack, userId);
    }

    public void orderRefund(ApiCallBack callBack, String userId, String orderId) {
        PersonalRequest.orderRefund(callBack, userId, orderId);
    }

    public void orderDetail(ApiCallBack callBack, String userId, String orderId) {
        PersonalRequest.orderDetail(callBack, userId, orderId);
    }

    public void orderCancel(ApiCallBack callBack, String userId, String orderId) {
        PersonalRequest.orderCancel(callBack, userId, orderId);
    }

    public void orderCancelRefund(ApiCallBack callBack, String userId, String orderId) {
        PersonalRequest.orderCancelRefund(callBack, userId, orderId);
    }

    public void getCoupon(ApiCallBack callBack, String userId) {
        PersonalRequest.getCoupon(callBack, userId);
    }

    public void convertCoupon(ApiCallBack callBack, String userId, String code) {
        PersonalRequest.convertCoupon(callBack, userId, code);
    }

    public void getOtherInfo(ApiCallBack callBack, String userId, String myUserId) {
        PersonalRequest.getOtherInfo(callBack, userId, myUserId);
    }

    public void getDocAllDiary(ApiCallBack callBack, String docId, String userId, String page, int type) {
        PersonalRequest.getDocAllDiary(callBack, docId, userId, page, type);
    }

    public void getHosAllDiary(ApiCallBack callBack, String hosId, String userId, String page, int type) {
        PersonalRequest.getHosAllDiary(callBack, hosId, userId, page, type);
    }

    public void bindPhoneNum(ApiCallBack callBack, String phoneNum, String userId, String code, String passWord) {
        PersonalRequest.bindPhoneNum(callBack, phoneNum, userId, code, passWord);
    }

    public void getBandCode(ApiCallBack callBack, String phoneNum, String userId) {
        PersonalRequest.getBandCode(callBack, phoneNum, userId);
    }

    /**
     * kind comes before userId in this call.
     */
    public void getCouponByType(ApiCallBack callBack, String kind, String userId) {
        PersonalRequest.getCouponByType(callBack, kind, userId);
    }

    public void feedBack(ApiCallBack callBack, String userId, String content) {
        PersonalRequest.feedBack(callBack, userId, content);
    }

    /**
     * Takes only a page and no user id, as does addressList, which takes no arguments beyond the
     * callback.
     */
    public void getMyInformation(ApiCallBack callBack, String page) {
        PersonalRequest.getMyInformation(callBack, page);
    }

    public void getOtherInformation(ApiCallBack callBack, String page, String userId) {
        PersonalRequest.getOtherInformation(callBack, page, userId);
    }

    public void addAddress(ApiCallBack callBack, String consignee, String phone, String address, String defaults) {
        PersonalRequest.addAddress(callBack, consignee, phone, address, defaults);
    }

    public void modifyAddress(ApiCallBack callBack, String id, String consignee, String phone, String address, String defaults) {
        PersonalRequest.modifyAddress(callBack, id, consignee, phone, address, defaults);
    }

    public void deleteAddress(ApiCallBack callBack, String id) {
        PersonalRequest.deleteAddress(callBack, id);
    }

    public void addressList(ApiCallBack callBack) {
        PersonalRequest.addressList(callBack);
    }

    public void messageRead(ApiCallBack callBack, String typeId, String objectId) {
        PersonalRequest.messageRead(callBack, typeId, objectId);
    }

    public void fastLogin(ApiCallBack callBack, String phoneNum, String code, String deviceCode) {
        PersonalRequest.fastLogin(callBack, phoneNum, code, deviceCode);
    }

    public void getFastCode(ApiCallBack callBack, String phoneNum) {
        PersonalRequest.getFastCode(callBack, phoneNum);
    }
}
