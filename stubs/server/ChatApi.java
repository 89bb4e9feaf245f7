// API stand-in server: skill listings (SKILLDETAIL, SKILLCOUNT) and the paid first chat with a user (STRANGE1, UNLOCKLT, BECKONING, INVITEORDER).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Collections;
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
public class ChatApi extends Api {
    @Override
    public void register(ApiServer server) {
        JsonObject config = server.seed.getAsJsonObject("config");
        BigDecimal price = config.get("chat_price").getAsBigDecimal();
        for (JsonElement skill : server.seed.getAsJsonArray("skills")) {
            String voice = str(skill.getAsJsonObject(), "voice");
            if (!voice.isEmpty()) server.files.put(voice, silentWav());
        }

        server.route("api/skill/detail", call -> {
            JsonObject view = skill(server, call.param("id")).deepCopy();
            view.remove("id");
            view.remove("forms");
            JsonObject owner = pick(server.users.get(str(view, "user_id")), "nick_name", "sex", "age", "job", "status", "coin_sort", "header_img");
            for (Map.Entry<String, JsonElement> field : owner.entrySet()) view.add(field.getKey(), field.getValue());
            call.urls(view, "voice", "img", "header_img");
            for (JsonElement item : view.getAsJsonArray("items")) call.urls(item.getAsJsonObject(), "img", "src");
            return ApiServer.ok(view);
        });
        server.route("api/skill/count", call -> ApiServer.ok(Collections.singletonMap("forms", array(skill(server, call.param("id")), "forms"))));

        // The check before a chat: 401 when today's new chats are used up below the free level.
        server.route("api/unlock/strange", call -> {
            JsonObject me = call.user();
            boolean first = !has(me, "unlocked", call.param("id"));
            int freeLevel = config.get("chat_free_level").getAsInt();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("level", freeLevel);
            data.put("price", price.toPlainString());
            data.put("free_num", num(me, "free_num").intValue());
            data.put("total", num(me, "total").toPlainString());
            data.put("is_first", first ? 1 : 0);
            data.put("pay_num", num(me, "pay_num").intValue());
            Map<String, Object> answer = ApiServer.ok(data);
            if (first && num(me, "level").intValue() < freeLevel && today(me, "chats").size() >= config.get("chat_limit").getAsInt()) {
                answer.put("code", 401);
                answer.put("msg", "今日聊天已达上限");
            }
            return answer;
        });
        // Opens the chat with a free use, else for the chat price.
        server.route("api/unlock/chat", call -> {
            JsonObject me = call.user();
            if (!has(me, "unlocked", call.param("id"))) pay(me, price, "free_num");
            return open(me, call.param("id"));
        });
        // Opens the chat with a heart red packet, paid by a free use, else the chat price.
        server.route("api/beckoning", call -> {
            JsonObject me = call.user();
            pay(me, price, "free_num");
            me.addProperty("pay_num", num(me, "pay_num").intValue() + 1);
            return open(me, call.param("id"));
        });
        // Orders the owner's listing (skill_id): a free use, else the listing's mini_price.
        server.route("api/invite/order", call -> {
            JsonObject me = call.user();
            String id = call.param("id");
            for (JsonElement skill : server.seed.getAsJsonArray("skills")) {
                JsonObject listing = skill.getAsJsonObject();
                if (!str(listing, "user_id").equals(id) || !str(listing, "skill_id").equals(call.param("skill_id"))) continue;
                pay(me, num(listing, "mini_price"), "free_num");
                list(me, "orders").add(pick(listing, "user_id", "skill_id"));
                return open(me, id);
            }
            throw new ApiServer.Fail(0, "技能不存在");
        });
    }

    private static JsonObject skill(ApiServer server, String id) {
        for (JsonElement skill : server.seed.getAsJsonArray("skills")) {
            if (str(skill.getAsJsonObject(), "id").equals(id)) return skill.getAsJsonObject();
        }
        throw new ApiServer.Fail(0, "技能不存在");
    }

    /** Records the opened chat (and today's new chat). */
    private static Map<String, Object> open(JsonObject me, String id) {
        if (!has(me, "unlocked", id)) {
            list(me, "unlocked").add(id);
            today(me, "chats").add(id);
        }
        return ApiServer.ok(null);
    }

    /** A valid WAV file: 3 seconds of 8 kHz 8-bit mono silence. */
    private static byte[] silentWav() {
        int n = 8000 * 3;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (char c : "RIFF".toCharArray()) out.write(c);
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
