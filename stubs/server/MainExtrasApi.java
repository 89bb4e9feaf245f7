// API stand-in server: MainActivity's own calls (location, gifts and their files, skill choice, feedback, room check) and the update APK.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MainExtrasApi implements Api {
    /** The stored update APK, served at files/APK. */
    public static final String APK = "yuba_update.apk";

    @Override
    public void register(ApiServer server) {
        // Gift animation files (seed "gifts": file is the key, asset the app's placeholder it copies).
        for (JsonElement gift : server.seed.getAsJsonArray("gifts")) {
            JsonObject g = gift.getAsJsonObject();
            try {
                server.files.put(g.get("file").getAsString(), Files.readAllBytes(Paths.get("src/main/assets", g.get("asset").getAsString())));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        byte[] apk = new byte[256 * 1024];
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        server.files.put(APK, apk);

        // The caller's location: only the fields sent are stored on the user.
        server.route("api/user/change", call -> {
            JsonObject user = call.user();
            for (String field : new String[]{"log", "lat", "place", "city"}) {
                if (call.param(field) != null) user.addProperty(field, call.param(field));
            }
            return ApiServer.ok(new JsonObject());
        });
        server.route("api/gift/list", call -> {
            List<Map<String, Object>> gifts = new ArrayList<>();
            for (JsonElement gift : server.seed.getAsJsonArray("gifts")) {
                JsonObject g = gift.getAsJsonObject();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", g.get("id").getAsInt());
                row.put("name", g.get("name").getAsString());
                row.put("price", g.get("price").getAsInt());
                row.put("img", call.baseUrl() + "files/" + g.get("file").getAsString());
                gifts.add(row);
            }
            return ApiServer.ok(gifts);
        });
        // The skill prompt's answer: kept on the user, which stops the prompt (check_skill 0).
        server.route("api/main/change", call -> {
            JsonObject user = call.user();
            user.addProperty("main_change", call.intParam("type", 0));
            user.addProperty("check_skill", 0);
            return ApiServer.ok(new JsonObject());
        });
        server.route("api/feedback", call -> {
            JsonObject user = call.user();
            if (call.param("content") == null || call.param("content").trim().isEmpty()) throw new ApiServer.Fail(0, "请填写内容");
            if (!user.has("feedback")) user.add("feedback", new JsonArray());
            JsonObject feedback = new JsonObject();
            feedback.addProperty("content", call.param("content"));
            feedback.addProperty("market", call.param("market"));
            feedback.addProperty("type", call.intParam("type", 0));
            user.getAsJsonArray("feedback").add(feedback);
            return ApiServer.ok(new JsonObject());
        });
        // A room's lock for the caller: the owner has power 1, anyone else 4 (must give the password).
        server.route("api/room/check", call -> {
            String id = call.user().get("id").getAsString();
            for (JsonElement room : server.seed.getAsJsonArray("rooms")) {
                JsonObject r = room.getAsJsonObject();
                if (r.get("room_id").getAsString().equals(call.param("room_id"))) {
                    Map<String, Object> check = new LinkedHashMap<>();
                    check.put("is_lock", r.get("is_lock").getAsInt());
                    check.put("power", id.equals(r.get("owner").getAsString()) ? 1 : 4);
                    check.put("password", r.get("password").getAsString());
                    return ApiServer.ok(check);
                }
            }
            throw new ApiServer.Fail(0, "房间不存在");
        });
    }
}
