// Part of the stand-in for the app's server (stubs/server).
package server;

import com.google.gson.JsonObject;
import com.valrania.yxmclient.okhttp.ApiType;

/**
 * The account paths: logging in (and, with the account screens, registering and codes).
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
                JsonObject out = new JsonObject();
                out.add("data", userBean(user));
                return out;
            }
        });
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
