// API stand-in server: the hall tab: skill categories (URLs.CATE) and skill entries (URLs.REGISTER), from seed.json "hall".
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HallApi extends Api {
    @Override
    public void register(ApiServer server) {
        // The offline categories.
        server.route("api/skill/cate", call -> ApiServer.ok(Collections.singletonMap("underline", server.seed.getAsJsonObject("hall").get("cate"))));
        // Newest first; sort 2 nearest to the sent lat/log, sort 3 entries with WeChat/QQ first.
        server.route("api/home/register", call -> {
            String city = call.param("city");
            int type = call.intParam("type", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.seed.getAsJsonObject("hall").getAsJsonArray("register")) {
                JsonObject entry = e.getAsJsonObject();
                if ((city == null || city.equals(str(entry, "city"))) && (type == 0 || type == entry.get("type").getAsInt())) found.add(entry);
            }
            Comparator<JsonObject> order = Comparator.comparing((JsonObject o) -> str(o, "time")).reversed();
            int sort = call.intParam("sort", 1);
            if (sort == 2 && call.param("lat") != null) {
                double lat = Double.parseDouble(call.param("lat")), log = Double.parseDouble(call.param("log"));
                order = Comparator.comparingDouble(o -> Math.hypot(o.get("lat").getAsDouble() - lat, o.get("log").getAsDouble() - log));
            } else if (sort == 3) {
                order = Comparator.comparingInt((JsonObject o) -> -o.get("wx").getAsInt()).thenComparing(order);
            }
            found.sort(order);
            int size = call.intParam("pageSize", 10), from = Math.min(found.size(), (call.intParam("page", 1) - 1) * size);
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject entry : found.subList(from, Math.min(found.size(), from + size))) page.add(pick(entry, "nick_name", "header_img", "skill_name"));
            return ApiServer.ok(Collections.singletonMap("data", page));
        });
    }
}
