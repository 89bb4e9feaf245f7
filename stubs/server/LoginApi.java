// API stand-in server: signing in with another account (URLs.OTHERLOGIN, e.g. QQ) and the caller's published needs (URLs.MYINVITED).
package server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class LoginApi extends Api {
    @Override
    public void register(ApiServer server) {
        // The user of (type, open_id) signs in; the first sign-in creates it and answers is_register 1.
        server.route("api/login/other", call -> {
            String account = call.param("type") + ":" + call.param("open_id");
            JsonObject user = null;
            for (JsonObject u : server.users.values()) if (str(u, "account").equals(account)) user = u;
            boolean first = user == null;
            if (first) {
                user = server.newUser();
                user.addProperty("account", account);
                call.copy(user, "nick_name", "header_img", "sex");
            }
            call.copy(user, "log", "lat", "place");
            String id = str(user, "id");
            Map<String, Object> login = new LinkedHashMap<>();
            login.put("token", server.issueToken(id));
            // The IM token: the IM client takes its first 8 characters as the user id.
            login.put("r_token", id + UUID.randomUUID().toString().replace("-", ""));
            login.put("uuid", Long.parseLong(id));
            login.put("nick_name", str(user, "nick_name"));
            login.put("is_register", first ? 1 : 0);
            return ApiServer.ok(login);
        });
        server.route("api/need/my_invited", call -> ApiServer.rows(UserInfoApi.needs(server, str(call.user(), "id"))));
    }
}
