/*
 * Part of the stand-in of the app's backend (see StandIn): the shop's home page and album (HomeService).
 * The home page shows the "banners", the "goods" marked "rec" (the hot grid) and "like" (the grid below),
 * and the user of the token.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class HomeApi {

    static void add(StandIn s) {
        s.on("GET", "/service/home", r -> {
            JsonObject user = s.userOrNull(r);
            JsonObject data = new JsonObject();
            data.add("banner", s.list("banners"));
            data.add("rec", marked(s, "rec"));
            data.add("like", marked(s, "like"));
            if (user != null) {
                data.add("userInfo", StandIn.without(user, "password"));
            }
            return data;
        });

        s.on("GET", "/service/album", r -> {
            s.userOrNull(r);
            return s.list("album");
        });
    }

    /** The goods whose boolean field is true. */
    private static JsonArray marked(StandIn s, String field) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("goods")) {
            JsonElement flag = e.getAsJsonObject().get(field);
            if (flag != null && flag.getAsBoolean()) {
                out.add(e);
            }
        }
        return out;
    }
}
