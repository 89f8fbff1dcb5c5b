/*
 * Lazily created singleton that keeps the logged-in user and assorted flags in the
 * SharedPreferences file named by APP_SHARD. The user is stored as JSON under "userInfoNew" and
 * cached in userBean after the first read. setUserInfo also stores an EaseUser copy under the
 * user's id, which getOtherUserInfo looks up first in memory and then in preferences. Every write
 * uses commit(), so each one completes before the method returns.
 */
package com.valrania.yxmclient.utils;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.valrania.yxmclient.action.personal.model.UserBean;
import com.valrania.yxmclient.base.MyApp;

import java.util.HashMap;
import java.util.Map;

public class PDFConfig {
    public static PDFConfig pdfConfig;
    public static final String APP_SHARD = "com.valrania.yxmclient";
    public static final String ICON_URL = "https://app.sample-clinic.example/appuser/gimage?userId=";
    public static final String ICON_CYCLE = "https://app.sample-clinic.example/cycle/gimage?cycleId=";
    public static final boolean DBUG_MODE = false;

    private UserBean userBean;
    /**
     * Mode 0 is Context.MODE_PRIVATE. The preferences are obtained when the class loads, so
     * MyApp's context must exist before PDFConfig is first used.
     */
    private static SharedPreferences sharePre = MyApp.getAppContext().getSharedPreferences(APP_SHARD, 0);

    private Map<String, UserBean> chaters;
    private Map<String,EaseUser> users;
    private HashMap<String,String> nameMap;

    private PDFConfig() {
        chaters = new HashMap<>();
        users = new HashMap<>();
    }

    /**
     * The instance is created on the first call, and that same instance is returned after.
     */
    public static PDFConfig getInstance() {
        if (pdfConfig == null) {
            pdfConfig = new PDFConfig();
        }
        return pdfConfig;
    }

    /**
     * The parsed user is cached only when Gson returns a non-null bean; otherwise the preference
     * is read again on the next call. Any parse exception makes this return null.
     */
    public UserBean getUserInfo() {
        try {
            if (userBean == null) {
                String userInfoStr = sharePre.getString("userInfoNew", "");
                userBean = new Gson().fromJson(userInfoStr, UserBean.class);
            }
            return userBean;
        } catch (Exception e) {
            return null;
        }
    }

    public String getUserId() {
        // When no user is stored, this returns "" rather than null, and callers such as
        // isDrawRedPacket build keys with it.
        return getUserInfo() == null ? "" : getUserInfo().userId;
    }

    /**
     * The JSON is committed before the cache is updated. With null, as logout passes, Gson writes
     * "null" and userBean is cleared; then userInfo.userId throws, the empty catch ends the
     * method, and no EaseUser is stored.
     */
    public void setUserInfo(UserBean userInfo) {
        try {
            sharePre.edit().putString("userInfoNew", new Gson().toJson(userInfo)).commit();
            userBean = userInfo;
            EaseUser user = new EaseUser(userInfo.userId);
            user.setAvatar(userInfo.headImage);
            user.setNick(userInfo.nickName);
            setOtherInfo(userInfo.userId,user);
        } catch (Exception e) {
        }
    }

    /**
     * The raw userId is the preference key itself, in the same file as the fixed keys such as
     * "phone" or "OpenNotify".
     */
    public void setOtherInfo(String userId,EaseUser userInfo) {
        try {
            sharePre.edit().putString(userId, new Gson().toJson(userInfo)).commit();
            users.put(userId,userInfo);
        } catch (Exception e) {
        }
    }

    /**
     * A value loaded from preferences is not put back into users, so every cache miss reads
     * preferences again; a parse failure gives null.
     */
    public EaseUser getOtherUserInfo(String userid) {
        EaseUser user = users.get(userid);
        if (user != null)
            return user;
        else {
            try {
                String userInfoStr = sharePre.getString(userid, "");
                user = new Gson().fromJson(userInfoStr, EaseUser.class);
            } catch (Exception e) {
                user = null;
            }
        }
        return user;
    }

    public boolean isOpenNotify() {
        return sharePre.getBoolean("OpenNotify", true);
    }

    public void setNotify(boolean notify) {
        sharePre.edit().putBoolean("OpenNotify", notify).commit();
    }

    public boolean isLogin() {
        if (getUserInfo() == null)
            return false;
        else
            return true;
    }

    /**
     * This defaults to true until setLoginInfo(false) is called; the update and channel flags
     * below work the same way.
     */
    public boolean isFirstLogin() {
        return sharePre.getBoolean("isFirstL", true);
    }



    public void setLoginInfo(boolean isFirstLogin) {
        sharePre.edit().putBoolean("isFirstL", isFirstLogin).commit();
    }

    public boolean isFirstUpdate() {
        return sharePre.getBoolean("isFirstUpdate", true);
    }

    public void setUpdateInfo(boolean isFirstUpdate) {
        sharePre.edit().putBoolean("isFirstUpdate", isFirstUpdate).commit();
    }

    public boolean isFirstChannel() {
        return sharePre.getBoolean("isFirstChannel", true);
    }

    public void setChannelInfo(boolean isFirstChannel) {
        sharePre.edit().putBoolean("isFirstChannel", isFirstChannel).commit();
    }

    /**
     * Each item keeps two strings under "rTime" + itemName and "refreshTime" + itemName, each
     * committed separately.
     */
    public void putRefreshTime(String itemName, String rTime, String refreshTime) {
        sharePre.edit().putString("rTime" + itemName, rTime).commit();
        sharePre.edit().putString("refreshTime" + itemName, refreshTime).commit();
    }

    /**
     * Either entry that has never been stored falls back to the current local time string.
     */
    public String[] getRefreshTime(String itemName) {
        String[] result = new String[2];
        result[0] = sharePre.getString("rTime" + itemName, TimeUtil.currentLocalTimeString());
        result[1] = sharePre.getString("refreshTime" + itemName, TimeUtil.currentLocalTimeString());
        return result;
    }

    public void putLocaInfo(String city, String cityId) {
        sharePre.edit().putString("LocaInfo", city).commit();
        sharePre.edit().putString("LocaInfoId", cityId).commit();
    }

    /**
     * When no city is stored, this returns 全国 with id "0".
     */
    public String[] getLastLoca() {
        String[] result = new String[2];
        result[0] = sharePre.getString("LocaInfo", "全国");
        result[1] = sharePre.getString("LocaInfoId", "0");
        return result;
    }

    /**
     * The flag is scoped per user by appending the current user id, which is "" when no one is
     * logged in.
     */
    public boolean isDrawRedPacket() {
        return sharePre.getBoolean("isDrawRedPacket" + PDFConfig.getInstance().getUserId(), false);
    }

    public void drawRedPacket(boolean isdrawRedPacket) {
        sharePre.edit().putBoolean("isDrawRedPacket" + PDFConfig.getInstance().getUserId(), isdrawRedPacket).commit();
    }


    /**
     * The stored user is cleared first, so isLogin returns false before the EMClient logout runs.
     */
    public void logout() {
        setUserInfo(null);
        EMClient.getInstance().logout(true);
        EMClient.getInstance().chatManager().deleteConversation("", true);
    }

    /**
     * Asynchronous EMClient logout that passes false and only logs success or the error code and
     * message.
     */
    private void signOut() {
        //调用sdk的退出登录方法，第一个参数表示是否解绑推送的token，没有使用推送或者被踢都要传false
        EMClient.getInstance().logout(false, new EMCallBack() {

            @Override
            public void onSuccess() {
                Log.i("PDFConfig", "logout success");
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(final int code, final String error) {
                Log.i("PDFConfig", "logout error " + code + " - " + error);
            }
        });
    }

    /**
     * Each value is committed under its own key; getPhoneAndPsw reads them back with "" as the
     * default.
     */
    public void savePhoneAndPsw(String phone,String psw){
        sharePre.edit().putString("phone",phone).commit();
        sharePre.edit().putString("psw",psw).commit();
    }

    public void saveThirdToken(String str){
        sharePre.edit().putString("thirdToken",str).commit();
    }

    public String getThirdToken(){
        return sharePre.getString("thirdToken","");
    }

    public String[] getPhoneAndPsw(){
        String[] result = new String[2];
        result[0] = sharePre.getString("phone","");
        result[1] = sharePre.getString("psw","");
        return result;
    }
}
