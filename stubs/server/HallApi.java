// API stand-in server: the hall tab: skill categories (URLs.CATE, type getAll) and skill entries (URLs.REGISTER), from seed.json "hall".
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HallApi implements Api {
    @Override
    public void register(ApiServer server) {
        server.route("api/skill/cate", call -> {
            if (!"getAll".equals(call.param("type"))) throw new ApiServer.Fail(0, "未知的分类类型");
            return ApiServer.ok(server.seed.getAsJsonObject("hall").get("cate"));
        });
        // Newest first; sort 2 nearest to the sent lat/log, sort 3 entries with WeChat/QQ first.
        server.route("api/home/register", call -> {
            String city = call.param("city");
            int type = call.intParam("type", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : server.seed.getAsJsonObject("hall").getAsJsonArray("register")) {
                JsonObject entry = e.getAsJsonObject();
                if ((city == null || city.equals(entry.get("city").getAsString())) && (type == 0 || type == entry.get("type").getAsInt())) found.add(entry);
            }
            Comparator<JsonObject> order = Comparator.comparing((JsonObject o) -> o.get("time").getAsString()).reversed();
            int sort = call.intParam("sort", 1);
            if (sort == 2 && call.param("lat") != null) {
                double lat = Double.parseDouble(call.param("lat")), log = Double.parseDouble(call.param("log"));
                order = Comparator.comparingDouble(o -> Math.hypot(o.get("lat").getAsDouble() - lat, o.get("log").getAsDouble() - log));
            } else if (sort == 3) {
                order = Comparator.comparingInt((JsonObject o) -> -o.get("wx").getAsInt()).thenComparing(order);
            }
            found.sort(order);
            int size = call.intParam("pageSize", 10), from = Math.min(found.size(), (call.intParam("page", 1) - 1) * size);
            return ApiServer.ok(Collections.singletonMap("data", found.subList(from, Math.min(found.size(), from + size))));
        });
    }
}
