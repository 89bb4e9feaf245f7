// API stand-in server: MainActivity's own calls (location, gifts and their files, skill choice, feedback, room check) and the update APK.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MainExtrasApi extends Api {
    /** The stored update APK, served at files/APK. */
    public static final String APK = "yuba_update.apk";

    @Override
    public void register(ApiServer server) {
        // Gift animation files (seed "gifts": file key to the app's placeholder asset it copies).
        JsonObject gifts = server.seed.getAsJsonObject("gifts");
        for (Map.Entry<String, JsonElement> gift : gifts.entrySet()) {
            try {
                server.files.put(gift.getKey(), Files.readAllBytes(Paths.get("src/main/assets", gift.getValue().getAsString())));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // The update package here is 256 KiB of the bytes 0 to 255 repeated, so it is not a real
        // APK, which is a ZIP archive; a client that downloads it can exercise the download, but
        // installing it will fail.
        byte[] apk = new byte[256 * 1024];
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        server.files.put(APK, apk);

        server.route("api/user/change", call -> {
            call.copy(call.user(), "log", "lat", "place", "city");
            return ApiServer.ok(null);
        });
        server.route("api/gift/list", call -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (String file : gifts.keySet()) list.add(Collections.singletonMap("img", call.url(file)));
            return ApiServer.ok(list);
        });
        // The skill prompt's answer, kept on the user.
        server.route("api/main/change", call -> {
            call.user().addProperty("main_change", call.param("type"));
            return ApiServer.ok(null);
        });
        server.route("api/feedback", call -> {
            list(call.user(), "feedback").add(call.copy(new JsonObject(), "content", "market", "type"));
            return ApiServer.ok(null);
        });
        // A room's lock for the caller: the owner has power 1, anyone else 4 (must give the password,
        // which is checked here when given and never sent).
        server.route("api/room/check", call -> {
            for (JsonElement room : server.seed.getAsJsonArray("rooms")) {
                JsonObject r = room.getAsJsonObject();
                if (str(r, "room_id").equals(call.param("room_id"))) {
                    if (call.param("password") != null && !str(r, "password").equals(call.param("password"))) {
                        throw new ApiServer.Fail(0, "密码错误");
                    }
                    JsonObject check = pick(r, "is_lock");
                    check.addProperty("power", str(call.user(), "id").equals(str(r, "owner")) ? 1 : 4);
                    return ApiServer.ok(check);
                }
            }
            throw new ApiServer.Fail(0, "房间不存在");
        });
    }
}
