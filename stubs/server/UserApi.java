// API stand-in server: the signed-in user's own profile (URLs.GETUSER_INFO) with their share address (base + share/ID) and the unlock prices of seed config.
package server;

import com.google.gson.JsonObject;

public class UserApi extends Api {
    @Override
    public void register(ApiServer server) {
        server.route("api/user/info", call -> {
            JsonObject info = pick(call.user(), "id", "nick_name", "header_img", "sex", "is_real", "coin_sort", "free_num", "free_nums");
            info.addProperty("share", call.base() + "share/" + str(info, "id"));
            info.add("config", pick(server.seed.get("config"), "unlock_money", "unlock_money_line"));
            return ApiServer.ok(info);
        });
    }
}
