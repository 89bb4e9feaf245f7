// API stand-in server: one screen area's endpoints (each area is one class, registered in ApiServer.AREAS), and the store helpers they share.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;

public abstract class Api {
    /** Adds this area's routes with server.route(path, route). */
    public abstract void register(ApiServer server);

    /** Answers one request: the object is sent as JSON, a byte[] as it is, null as 404. */
    public interface Route {
        Object answer(Call call) throws Exception;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static BigDecimal num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }

    /** The array under key, empty when missing. */
    static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** The array under key, added when missing. */
    static JsonArray list(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static boolean has(JsonObject o, String key, String value) {
        return array(o, key).contains(new JsonPrimitive(value));
    }

    /** A copy of the keys that o holds. */
    static JsonObject pick(JsonElement o, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) if (o.getAsJsonObject().has(key)) copy.add(key, o.getAsJsonObject().get(key).deepCopy());
        return copy;
    }

    /** The user of id, or the failure 用户不存在. */
    static JsonObject user(ApiServer server, String id) {
        if (id == null || !server.users.containsKey(id)) throw new ApiServer.Fail(0, "用户不存在");
        return server.users.get(id);
    }

    /** The ids the user recorded today under key ({date, ids}), reset on a new day. */
    static JsonArray today(JsonObject user, String key) {
        String date = LocalDate.now().toString();
        if (!user.has(key) || !str(user.getAsJsonObject(key), "date").equals(date)) {
            JsonObject day = new JsonObject();
            day.addProperty("date", date);
            day.add("ids", new JsonArray());
            user.add(key, day);
        }
        return user.getAsJsonObject(key).getAsJsonArray("ids");
    }

    /** Spends one use of the first of the free-use fields that has any, else the price from the balance (total). */
    static void pay(JsonObject user, BigDecimal price, String... free) {
        for (String key : free) {
            if (num(user, key).intValue() > 0) {
                user.addProperty(key, num(user, key).intValue() - 1);
                return;
            }
        }
        if (num(user, "total").compareTo(price) < 0) throw new ApiServer.Fail(0, "钻石不足");
        user.addProperty("total", num(user, "total").subtract(price).toPlainString());
    }
}
