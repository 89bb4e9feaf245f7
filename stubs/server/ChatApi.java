// API stand-in server: skill listings (SKILLDETAIL, SKILLCOUNT) and the paid first chat with a user (STRANGE1, UNLOCKLT, BECKONING, INVITEORDER).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The caller's user fields used here: {@code total} (diamond balance), {@code free_num} (free uses
 * left), {@code level} (VIP level), {@code unlocked} (ids whose chat is opened), {@code pay_num}
 * (chats opened with a heart red packet), {@code chats} (today's newly opened chats), {@code orders}.
 * Seed {@code config}: {@code chat_price}, {@code chat_limit} new chats a day below
 * {@code chat_free_level}. Seed {@code skills}: listings by {@code id} (the apply id), owner in
 * {@code user_id}; a listing's {@code voice} is a stored file key, served at files/KEY.
 */
public class ChatApi implements Api {
    @Override
    public void register(ApiServer server) {
        JsonObject config = server.seed.getAsJsonObject("config");
        for (JsonElement skill : server.seed.getAsJsonArray("skills")) {
            String voice = str(skill.getAsJsonObject(), "voice");
            if (!voice.isEmpty() && !server.files.containsKey(voice)) server.files.put(voice, silentWav(3));
        }

        server.route("api/skill/detail", call -> {
            JsonObject skill = skill(server, call.param("id"));
            JsonObject owner = server.users.get(str(skill, "user_id"));
            JsonObject view = skill.deepCopy();
            view.remove("forms");
            for (String key : new String[]{"nick_name", "sex", "age", "job", "status", "coin_sort", "header_img"}) {
                if (owner.has(key)) view.add(key, owner.get(key));
            }
            // Stored file keys become addresses of files/KEY.
            url(call, view, "voice", "img", "header_img");
            for (JsonElement item : view.getAsJsonArray("items")) url(call, item.getAsJsonObject(), "img", "src");
            return ApiServer.ok(view);
        });
        server.route("api/skill/count", call -> {
            JsonObject skill = skill(server, call.param("id"));
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("forms", skill.has("forms") ? skill.get("forms") : new JsonArray());
            return ApiServer.ok(view);
        });

        // The check before a chat: 401 when today's new chats are used up below the free level.
        server.route("api/unlock/strange", call -> {
            JsonObject me = call.user();
            String id = target(server, call);
            boolean first = !has(me, "unlocked", id);
            int freeLevel = config.get("chat_free_level").getAsInt();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("level", freeLevel);
            data.put("price", config.get("chat_price").getAsString());
            data.put("free_num", num(me, "free_num").intValue());
            data.put("total", num(me, "total").toPlainString());
            data.put("is_first", first ? 1 : 0);
            data.put("pay_num", num(me, "pay_num").intValue());
            Map<String, Object> answer = ApiServer.ok(data);
            if (first && num(me, "level").intValue() < freeLevel && today(me).size() >= config.get("chat_limit").getAsInt()) {
                answer.put("code", 401);
                answer.put("msg", "今日聊天已达上限");
            }
            return answer;
        });
        // Opens the chat with a free use, else for the chat price.
        server.route("api/unlock/chat", call -> {
            JsonObject me = call.user();
            String id = target(server, call);
            if (!has(me, "unlocked", id)) pay(me, new BigDecimal(config.get("chat_price").getAsString()));
            return open(me, id);
        });
        // Opens the chat with a heart red packet, paid by a free use, else the chat price.
        server.route("api/beckoning", call -> {
            JsonObject me = call.user();
            String id = target(server, call);
            pay(me, new BigDecimal(config.get("chat_price").getAsString()));
            me.addProperty("pay_num", num(me, "pay_num").intValue() + 1);
            return open(me, id);
        });
        // Orders the owner's listing (skill_id): a free use, else the listing's mini_price.
        server.route("api/invite/order", call -> {
            JsonObject me = call.user();
            String id = target(server, call);
            JsonObject listing = null;
            for (JsonElement skill : server.seed.getAsJsonArray("skills")) {
                JsonObject s = skill.getAsJsonObject();
                if (str(s, "user_id").equals(id) && str(s, "skill_id").equals(call.param("skill_id"))) listing = s;
            }
            if (listing == null) throw new ApiServer.Fail(0, "技能不存在");
            pay(me, new BigDecimal(str(listing, "mini_price")));
            if (!me.has("orders")) me.add("orders", new JsonArray());
            JsonObject order = new JsonObject();
            order.addProperty("user_id", id);
            order.addProperty("skill_id", str(listing, "skill_id"));
            me.getAsJsonArray("orders").add(order);
            return open(me, id);
        });
    }

    private static JsonObject skill(ApiServer server, String id) {
        for (JsonElement skill : server.seed.getAsJsonArray("skills")) {
            if (str(skill.getAsJsonObject(), "id").equals(id)) return skill.getAsJsonObject();
        }
        throw new ApiServer.Fail(0, "技能不存在");
    }

    private static void url(Call call, JsonObject o, String... keys) {
        for (String key : keys) if (!str(o, key).isEmpty()) o.addProperty(key, call.baseUrl() + "files/" + str(o, key));
    }

    private static String target(ApiServer server, Call call) {
        String id = call.param("id");
        if (id == null || !server.users.containsKey(id)) throw new ApiServer.Fail(0, "用户不存在");
        return id;
    }

    /** Spends a free use, else the price from the balance. */
    private static void pay(JsonObject me, BigDecimal price) {
        if (num(me, "free_num").intValue() > 0) {
            me.addProperty("free_num", num(me, "free_num").intValue() - 1);
        } else if (num(me, "total").compareTo(price) >= 0) {
            me.addProperty("total", num(me, "total").subtract(price));
        } else {
            throw new ApiServer.Fail(0, "钻石不足");
        }
    }

    /** Records the opened chat (and today's new chat) and answers the caller's uses and balance. */
    private static Map<String, Object> open(JsonObject me, String id) {
        if (!has(me, "unlocked", id)) {
            if (!me.has("unlocked")) me.add("unlocked", new JsonArray());
            me.getAsJsonArray("unlocked").add(id);
            today(me).add(id);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("free_num", num(me, "free_num").intValue());
        data.put("total", num(me, "total").toPlainString());
        return ApiServer.ok(data);
    }

    private static JsonArray today(JsonObject me) {
        String date = LocalDate.now().toString();
        if (!me.has("chats") || !str(me.getAsJsonObject("chats"), "date").equals(date)) {
            JsonObject chats = new JsonObject();
            chats.addProperty("date", date);
            chats.add("ids", new JsonArray());
            me.add("chats", chats);
        }
        return me.getAsJsonObject("chats").getAsJsonArray("ids");
    }

    private static boolean has(JsonObject o, String key, String id) {
        return o.has(key) && o.getAsJsonArray(key).contains(new JsonPrimitive(id));
    }

    private static BigDecimal num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A valid WAV file: the given seconds of 8 kHz 8-bit mono silence. */
    static byte[] silentWav(int seconds) {
        int n = 8000 * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('R'); out.write('I'); out.write('F'); out.write('F');
        le(out, 36 + n, 4);
        for (char c : "WAVEfmt ".toCharArray()) out.write(c);
        le(out, 16, 4); le(out, 1, 2); le(out, 1, 2); le(out, 8000, 4); le(out, 8000, 4); le(out, 1, 2); le(out, 8, 2);
        for (char c : "data".toCharArray()) out.write(c);
        le(out, n, 4);
        for (int i = 0; i < n; i++) out.write(128);
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) out.write(v >> (8 * i) & 0xff);
    }
}
