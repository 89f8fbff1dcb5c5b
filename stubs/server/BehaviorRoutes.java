// Part of the stand-in for the app's server (stubs/server).
package server;

import com.google.gson.JsonObject;
import com.valrania.yxmclient.okhttp.ApiType;

/**
 * The usage statistics path: each page the user left, how long it was shown and what it showed,
 * kept in the "behaviors" collection.
 */
public class BehaviorRoutes {

    public static void register(Router router, final Store store) {
        // 页面停留统计: leftPage, duration (seconds), itemId (a home channel) or objectId, keyWords
        router.add(ApiType.BEHAVIOR_BEHAVIOR, new Router.Handler() {
            @Override
            public JsonObject handle(Request req) {
                JsonObject behavior = new JsonObject();
                behavior.addProperty("leftPage", req.param("leftPage"));
                behavior.addProperty("duration", req.param("duration"));
                behavior.addProperty("itemId", req.param("itemId"));
                behavior.addProperty("objectId", req.param("objectId"));
                behavior.addProperty("keyWords", req.param("keyWords"));
                store.insert("behaviors", behavior);
                return null;
            }
        });
    }
}
