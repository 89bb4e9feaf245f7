// API stand-in server: signing in with another account (URLs.OTHERLOGIN, e.g. QQ) and the caller's published needs (URLs.MYINVITED).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class LoginApi implements Api {
    @Override
    public void register(ApiServer server) {
        // The user of (type, open_id) signs in; the first sign-in creates it and answers is_register 1.
        server.route("api/login/other", call -> {
            if (call.param("type") == null || call.param("open_id") == null) throw new ApiServer.Fail(0, "登录信息不全");
            String account = call.param("type") + ":" + call.param("open_id");
            JsonObject user = null;
            for (JsonObject u : server.users.values()) {
                if (u.has("account") && u.get("account").getAsString().equals(account)) user = u;
            }
            boolean first = user == null;
            if (first) {
                user = server.newUser();
                user.addProperty("account", account);
                user.addProperty("nick_name", call.param("nick_name"));
                user.addProperty("header_img", call.param("header_img"));
                user.addProperty("sex", call.intParam("sex", 2));
            }
            for (String field : new String[]{"model", "log", "lat", "place"}) {
                if (call.param(field) != null) user.addProperty(field, call.param(field));
            }
            String id = user.get("id").getAsString();
            Map<String, Object> login = new LinkedHashMap<>();
            login.put("token", server.issueToken(id));
            // The IM token: the IM client takes its first 8 characters as the user id.
            login.put("r_token", id + UUID.randomUUID().toString().replace("-", ""));
            login.put("uuid", Long.parseLong(id));
            login.put("nick_name", user.get("nick_name").getAsString());
            login.put("is_register", first ? 1 : 0);
            return ApiServer.ok(login);
        });
        // The caller's needs (seed "needs" by user_id).
        server.route("api/need/my_invited", call -> {
            String id = call.user().get("id").getAsString();
            List<JsonElement> needs = new ArrayList<>();
            for (JsonElement need : server.seed.getAsJsonArray("needs")) {
                if (need.getAsJsonObject().get("user_id").getAsString().equals(id)) needs.add(need);
            }
            return ApiServer.rows(needs);
        });
    }
}
