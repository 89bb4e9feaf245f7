// API stand-in server: the signed-in user's own profile (URLs.GETUSER_INFO), with the app's prices in config.
package server;

import com.google.gson.JsonObject;

public class UserApi implements Api {
    @Override
    public void register(ApiServer server) {
        server.route("api/user/info", call -> {
            JsonObject info = call.user().deepCopy();
            info.add("config", server.seed.getAsJsonObject("config"));
            return ApiServer.ok(info);
        });
    }
}
