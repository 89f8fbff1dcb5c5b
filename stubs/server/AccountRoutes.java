// Part of the stand-in for the app's server (stubs/server).
package server;

import com.google.gson.JsonObject;
import com.valrania.yxmclient.okhttp.ApiType;

import java.util.List;
import java.util.function.Predicate;

/**
 * The account paths: logging in with a password, an SMS code or a third-party account,
 * registering and resetting the password. SMS codes are kept under the phone number as the
 * app's Des3Encrypt encodes it.
 */
public class AccountRoutes {

    public static void register(Router router, final Store store) {
        // 登录: userName (phone or user name), passWord (MD5 hex) -> data (UserBean)
        router.add(ApiType.LOGIN, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String name = req.param("userName");
                JsonObject user = store.findBy("users", "phoneNum", name);
                if (user == null) {
                    user = store.findBy("users", "userName", name);
                }
                if (user == null || !String.valueOf(req.param("passWord")).equalsIgnoreCase(Store.str(user, "password"))) {
                    throw new ApiError("用户名或密码错误");
                }
                return data(user);
            }
        });
        // 注册验证码: phoneNo (Des3) -> a code for a number not yet registered
        router.add(ApiType.GET_VALIDATE_CODE, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String encoded = req.param("phoneNo");
                if (encoded == null || userByEncodedPhone(store, encoded) != null) {
                    throw new ApiError("该用户已存在");
                }
                store.sendSms(encoded);
                return null;
            }
        });
        // 注册: userName (phone), regisCode, passWord (MD5 hex) -> stores the user
        router.add(ApiType.REGISTER_USER, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String phone = req.param("userName");
                store.checkCode(phone == null ? null : StubServer.des3(phone), req.param("regisCode"));
                if (store.findBy("users", "phoneNum", phone) != null) {
                    throw new ApiError("该用户已存在");
                }
                newUser(store, "1", phone, req.param("passWord"), "", "");
                return null;
            }
        });
        // 快捷登录验证码: phoneNum (Des3) of a registered user
        router.add(ApiType.APPUSER_SHORTCUTCODE, codeToUser(store, "该手机号尚未注册"));
        // 快捷登录: phoneNum (Des3), code, device, deviceCode -> data (UserBean)
        router.add(ApiType.APPUSER_SHORTCUTLOGIN, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String encoded = req.param("phoneNum");
                store.checkCode(encoded, req.param("code"));
                JsonObject user = userByEncodedPhone(store, encoded);
                if (user == null) {
                    throw new ApiError("该手机号尚未注册");
                }
                return data(user);
            }
        });
        // 找回密码验证码: phoneNum (Des3) of a registered user
        router.add(ApiType.APPUSER_LOSTPW, codeToUser(store, "用户信息不存在"));
        // 重置密码: phoneNum, code, passWord (MD5 hex)
        router.add(ApiType.APPUSER_FINDPW, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String phone = req.param("phoneNum");
                store.checkCode(phone == null ? null : StubServer.des3(phone), req.param("code"));
                JsonObject user = store.findBy("users", "phoneNum", phone);
                if (user == null) {
                    throw new ApiError("用户信息不存在");
                }
                JsonObject changes = new JsonObject();
                changes.addProperty("password", req.param("passWord"));
                store.update("users", Store.str(user, "id"), changes);
                return null;
            }
        });
        // 第三方登录: thirdToken, openId, name, icon, areaId, device -> user (ThirdUser); a new
        // account is stored with type "0" and no phone until one is bound
        router.add(ApiType.THIRDPLOGIN, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String token = req.param("thirdToken");
                if (token == null || token.isEmpty()) {
                    throw new ApiError("授权失败");
                }
                JsonObject user = store.findBy("users", "thirdToken", token);
                if (user == null) {
                    user = newUser(store, "0", "", null, req.param("name"), req.param("icon"));
                    user.addProperty("thirdToken", token);
                    user.addProperty("openId", req.param("openId"));
                    user.addProperty("areaId", req.param("areaId"));
                }
                JsonObject third = user.deepCopy();
                third.remove("password");
                third.remove("userName");
                third.addProperty("username", Store.str(user, "userName"));
                JsonObject out = new JsonObject();
                out.add("user", third);
                return out;
            }
        });
    }

    /**
     * Sends a code to the encoded phone number phoneNum of a registered user; message is the
     * failure for any other number.
     */
    private static Router.Handler codeToUser(final Store store, final String message) {
        return new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                String encoded = req.param("phoneNum");
                if (encoded == null || userByEncodedPhone(store, encoded) == null) {
                    throw new ApiError(message);
                }
                store.sendSms(encoded);
                return null;
            }
        };
    }

    /**
     * Stores a new user of the type ("1" registered, "0" a third-party account without a phone)
     * with no follows, fans or 美币; its chat id follows from its id.
     */
    static JsonObject newUser(Store store, String type, String phone, String password, String nickName, String headImage) {
        JsonObject user = new JsonObject();
        user.addProperty("type", type);
        user.addProperty("userName", phone);
        user.addProperty("phoneNum", phone);
        user.addProperty("password", password);
        user.addProperty("nickName", nickName);
        user.addProperty("headImage", headImage);
        user.addProperty("gender", "");
        user.addProperty("authKey", "");
        user.addProperty("attentionNum", "0");
        user.addProperty("fansNum", "0");
        user.addProperty("blacklist", "0");
        user.addProperty("balance", "0");
        store.insert("users", user);
        user.addProperty("chatId", "yxm" + Store.str(user, "id"));
        return user;
    }

    /**
     * The stored user whose phone number the app's Des3Encrypt encodes to encoded, or null.
     */
    private static JsonObject userByEncodedPhone(Store store, final String encoded) {
        List<JsonObject> users = store.filter("users", new Predicate<JsonObject>() {
            @Override
            public boolean test(JsonObject user) {
                String phone = Store.str(user, "phoneNum");
                return phone != null && !phone.isEmpty() && encoded.equals(StubServer.des3(phone));
            }
        });
        return users.isEmpty() ? null : users.get(0);
    }

    private static JsonObject data(JsonObject user) {
        JsonObject out = new JsonObject();
        out.add("data", userBean(user));
        return out;
    }

    /**
     * A stored user as the app's UserBean: its id as userId, without the password.
     */
    static JsonObject userBean(JsonObject user) {
        JsonObject bean = user.deepCopy();
        bean.remove("password");
        bean.addProperty("userId", Store.str(user, "id"));
        return bean;
    }
}
