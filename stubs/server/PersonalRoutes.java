// Part of the stand-in for the app's server (stubs/server).
package server;

import com.google.gson.JsonObject;
import com.valrania.yxmclient.okhttp.ApiType;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The personal area's paths (我的): a user's 美币 balance and its details.
 */
public class PersonalRoutes {

    public static void register(Router router, final Store store) {
        // 我的钱包: userId -> balance
        router.add(ApiType.MONEY_LEFT, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject user = user(store, req.param("userId"));
                String balance = Store.str(user, "balance");
                JsonObject out = new JsonObject();
                out.addProperty("balance", balance == null ? "0" : balance);
                return out;
            }
        });
        // 我的账户明细: userId, page -> balance (newest first)
        router.add(ApiType.BALANCE_DETAILS, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject user = user(store, req.param("userId"));
                List<JsonObject> details = store.filter("balanceDetails", "userId", Store.str(user, "id"));
                Collections.sort(details, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return String.valueOf(Store.str(b, "createtime")).compareTo(String.valueOf(Store.str(a, "createtime")));
                    }
                });
                JsonObject out = new JsonObject();
                out.add("balance", Store.array(Store.page(details, req.page())));
                return out;
            }
        });
    }

    private static JsonObject user(Store store, String userId) {
        JsonObject user = store.find("users", userId);
        if (user == null) {
            throw new ApiError("用户不存在");
        }
        return user;
    }
}
