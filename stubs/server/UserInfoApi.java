// API stand-in server: another user's profile and what it offers (OTHERINFO, DYLIST, BALANCE, USERUP, PULLLACK, REMOVEPULLLACK, UNLOCK, SENINVITEMSG, SEXSTRANGE, INVITEUPDATE, INVITESIGN).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Seed key {@code userinfo}: its {@code users} join the server's users, {@code needs} (published by
 * {@code user_id}), {@code dynamics} (by {@code user_id}, {@code time}),
 * {@code sign_limit} (sign-ups a day) and {@code sex_chat_limit} (new chats a day through SEXSTRANGE).
 * User fields used here: the profile fields, {@code skill_list}, {@code imgs}, {@code vod},
 * {@code gift_list} (file keys become addresses of files/KEY), {@code votes} (voter id: 1 up, 2 down),
 * {@code contacts} ("id:wx"/"id:qq" unlocked), {@code blacks}, {@code free_nums}, {@code free_num},
 * {@code total} (diamonds), {@code invites}, {@code signed} (needs signed up for, with the remark);
 * {@code unlocked} (chats opened, ChatApi) also gives the power to vote.
 */
public class UserInfoApi implements Api {
    private static final String[] PROFILE = {"nick_name", "sex", "age", "job", "place", "status", "sign", "tag",
            "coin_sort", "is_real", "ID", "wx_number", "qq_number", "header_img", "skill_list", "vod", "gift_list"};

    @Override
    public void register(ApiServer server) {
        JsonObject area = server.seed.getAsJsonObject("userinfo");
        JsonObject config = server.seed.getAsJsonObject("config");
        for (JsonElement user : area.getAsJsonArray("users")) {
            server.users.putIfAbsent(str(user.getAsJsonObject(), "id"), user.getAsJsonObject().deepCopy());
            for (JsonElement gift : array(user.getAsJsonObject(), "gift_list")) {
                server.files.computeIfAbsent(str(gift.getAsJsonObject(), "img"), key -> png());
            }
        }
        JsonArray needs = area.getAsJsonArray("needs");

        server.route("api/user/other", call -> {
            JsonObject me = call.user();
            String id = call.param("id");
            JsonObject user = target(server, id);
            JsonObject view = new JsonObject();
            view.addProperty("uuid", id);
            for (String key : PROFILE) if (user.has(key)) view.add(key, user.get(key).deepCopy());
            view.addProperty("age", str(user, "age"));
            url(call, view, "header_img");
            JsonArray imgs = new JsonArray();
            for (JsonElement img : array(user, "imgs")) {
                JsonObject photo = new JsonObject();
                photo.addProperty("img", call.baseUrl() + "files/" + img.getAsString());
                imgs.add(photo);
            }
            view.add("imgs", imgs);
            for (String list : new String[]{"skill_list", "vod", "gift_list"}) {
                view.add(list, array(view, list));
                for (JsonElement e : array(view, list)) url(call, e.getAsJsonObject(), "img", "url");
            }
            int count = 0;
            for (JsonElement gift : array(user, "gift_list")) count += gift.getAsJsonObject().get("num").getAsInt();
            view.addProperty("gift_count", count);
            int[] votes = new int[3];
            JsonObject byVoter = user.has("votes") ? user.getAsJsonObject("votes") : new JsonObject();
            for (Map.Entry<String, JsonElement> vote : byVoter.entrySet()) votes[vote.getValue().getAsInt()]++;
            view.addProperty("up_num", votes[1]);
            view.addProperty("down_num", votes[2]);
            view.addProperty("up_status", byVoter.has(str(me, "id")) ? byVoter.get(str(me, "id")).getAsInt() : 0);
            view.addProperty("have_up_power", power(me, id) ? 1 : 0);
            view.addProperty("is_follow", has(me, "blacks", id) ? 2 : 0);
            JsonArray gets = new JsonArray();
            for (String type : new String[]{"wx", "qq"}) if (has(me, "contacts", id + ":" + type)) gets.add(type);
            view.add("gets", gets);
            JsonArray published = new JsonArray();
            for (JsonElement need : needs) {
                if (!str(need.getAsJsonObject(), "user_id").equals(id)) continue;
                published.add(need);
            }
            view.add("needs", published);
            return ApiServer.ok(view);
        });

        // The user's dynamics, newest first.
        server.route("api/dynamic/list", call -> {
            call.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement d : area.getAsJsonArray("dynamics")) {
                if (str(d.getAsJsonObject(), "user_id").equals(call.param("user_id"))) list.add(d.getAsJsonObject().deepCopy());
            }
            list.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
            for (JsonObject d : list) {
                JsonArray imgs = new JsonArray();
                for (JsonElement img : array(d, "imgs")) imgs.add(call.baseUrl() + "files/" + img.getAsString());
                d.add("imgs", imgs);
                url(call, d, "url");
            }
            return ApiServer.ok(Collections.singletonMap("data", list));
        });

        server.route("api/user/balance", call -> ApiServer.ok(Collections.singletonMap("total", num(call.user(), "total").toPlainString())));

        // Like (1), dislike (2) or neither (0): only after unlocking a contact or opening a chat.
        server.route("api/user/up", call -> {
            JsonObject me = call.user();
            String id = call.param("id");
            JsonObject user = target(server, id);
            if (!power(me, id)) throw new ApiServer.Fail(0, "解锁TA的联系方式或与TA聊天后，才能评价TA");
            if (!user.has("votes")) user.add("votes", new JsonObject());
            int status = call.intParam("status", 0);
            if (status == 1 || status == 2) user.getAsJsonObject("votes").addProperty(str(me, "id"), status);
            else user.getAsJsonObject("votes").remove(str(me, "id"));
            return done(status == 1 ? "点赞成功" : status == 2 ? "已踩" : "已取消");
        });

        server.route("api/black/pull", call -> {
            JsonObject me = call.user();
            String id = call.param("id");
            target(server, id);
            if (!has(me, "blacks", id)) list(me, "blacks").add(id);
            return done("已拉黑");
        });
        server.route("api/black/remove", call -> {
            JsonObject me = call.user();
            list(me, "blacks").remove(new JsonPrimitive(call.param("id")));
            return done("已取消拉黑");
        });

        // Unlocks a contact: a free use (free_nums, then free_num for coin_sort 5), else the unlock price.
        server.route("api/unlock/contact", call -> {
            JsonObject me = call.user();
            String id = call.param("id");
            String type = call.param("type");
            JsonObject user = target(server, id);
            if (!"wx".equals(type) && !"qq".equals(type)) throw new ApiServer.Fail(0, "类型错误");
            if (str(user, type + "_number").isEmpty()) throw new ApiServer.Fail(0, "TA还未填写");
            if (has(me, "contacts", id + ":" + type)) return ApiServer.ok(null);
            if (num(me, "free_nums").intValue() > 0) {
                me.addProperty("free_nums", num(me, "free_nums").intValue() - 1);
            } else if (num(me, "coin_sort").intValue() == 5 && num(me, "free_num").intValue() > 0) {
                me.addProperty("free_num", num(me, "free_num").intValue() - 1);
            } else {
                JsonArray skills = array(user, "skill_list");
                boolean offline = skills.size() > 0 && skills.get(0).getAsJsonObject().get("type").getAsInt() != 1;
                BigDecimal price = config.get(offline ? "unlock_money" : "unlock_money_line").getAsBigDecimal();
                if (num(me, "total").compareTo(price) < 0) throw new ApiServer.Fail(0, "钻石不足");
                me.addProperty("total", num(me, "total").subtract(price).toPlainString());
            }
            list(me, "contacts").add(id + ":" + type);
            return ApiServer.ok(null);
        });

        // Asks the user to fill in the contact it left empty.
        server.route("api/invite/send_msg", call -> {
            JsonObject me = call.user();
            JsonObject user = target(server, call.param("id"));
            if (!str(user, call.param("type") + "_number").isEmpty()) throw new ApiServer.Fail(0, "TA已填写");
            String invite = str(me, "id") + ":" + call.param("type");
            if (!has(user, "invites", invite)) list(user, "invites").add(invite);
            return done("已邀请TA填写");
        });

        // A chat that does not go through STRANGE1: sex_chat_limit new chats a day.
        server.route("api/unlock/sex_strange", call -> {
            JsonObject me = call.user();
            String id = call.param("id");
            target(server, id);
            JsonArray today = today(me, "sex_chats");
            if (!today.contains(new JsonPrimitive(id))) {
                if (today.size() >= area.get("sex_chat_limit").getAsInt()) throw new ApiServer.Fail(401, "今日聊天次数已达上限");
                today.add(id);
            }
            return ApiServer.ok(new JsonObject());
        });

        // The check before signing up for a need asking for skill id.
        server.route("api/invite/update", call -> {
            JsonObject me = call.user();
            JsonObject skill = skill(me, call.intParam("id", 0));
            JsonArray skills = array(me, "skill_list");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_real", num(me, "is_real").intValue());
            data.put("hasSkill", skill == null ? 0 : 1);
            data.put("type", skills.size() == 0 ? 0 : skills.get(0).getAsJsonObject().get("type").getAsInt());
            data.put("num", today(me, "need_signs").size());
            data.put("needSignNum", area.get("sign_limit").getAsInt());
            List<String> tags = new ArrayList<>();
            if (skill != null && !str(skill, "tag").isEmpty()) Collections.addAll(tags, str(skill, "tag").split(","));
            data.put("tags", tags);
            return ApiServer.ok(data);
        });

        // Signs up for need id with the chosen tags (remark), within today's limit.
        server.route("api/invite/sign", call -> {
            JsonObject me = call.user();
            JsonObject need = null;
            for (JsonElement n : needs) if (str(n.getAsJsonObject(), "id").equals(call.param("id"))) need = n.getAsJsonObject();
            if (need == null) throw new ApiServer.Fail(0, "需求不存在");
            String myId = str(me, "id");
            if (str(need, "user_id").equals(myId)) throw new ApiServer.Fail(0, "不能报名自己发布的需求！");
            if (skill(me, need.get("skill_id").getAsInt()) == null) throw new ApiServer.Fail(0, "当前未申请【" + str(need, "skill_name") + "】技能");
            JsonArray today = today(me, "need_signs");
            if (today.size() >= area.get("sign_limit").getAsInt()) throw new ApiServer.Fail(0, "今日报名次数已用完");
            for (JsonElement s : array(me, "signed")) {
                if (str(s.getAsJsonObject(), "id").equals(str(need, "id"))) throw new ApiServer.Fail(0, "已报名过该需求");
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("id", str(need, "id"));
            sign.addProperty("remark", call.param("remark"));
            list(me, "signed").add(sign);
            today.add(str(need, "id"));
            return done("报名成功");
        });
    }

    /** A success answer with its message. */
    private static Map<String, Object> done(String msg) {
        Map<String, Object> answer = ApiServer.ok(null);
        answer.put("msg", msg);
        return answer;
    }

    private static JsonObject target(ApiServer server, String id) {
        if (id == null || !server.users.containsKey(id)) throw new ApiServer.Fail(0, "用户不存在");
        return server.users.get(id);
    }

    private static boolean power(JsonObject me, String id) {
        return has(me, "contacts", id + ":wx") || has(me, "contacts", id + ":qq") || has(me, "unlocked", id);
    }

    private static JsonObject skill(JsonObject me, int skillId) {
        for (JsonElement s : array(me, "skill_list")) if (s.getAsJsonObject().get("skill_id").getAsInt() == skillId) return s.getAsJsonObject();
        return null;
    }

    /** The ids recorded today under key ({date, ids}), reset on a new day. */
    private static JsonArray today(JsonObject me, String key) {
        String date = LocalDate.now().toString();
        if (!me.has(key) || !str(me.getAsJsonObject(key), "date").equals(date)) {
            JsonObject day = new JsonObject();
            day.addProperty("date", date);
            day.add("ids", new JsonArray());
            me.add(key, day);
        }
        return me.getAsJsonObject(key).getAsJsonArray("ids");
    }

    private static void url(Call call, JsonObject o, String... keys) {
        for (String key : keys) if (!str(o, key).isEmpty()) o.addProperty(key, call.baseUrl() + "files/" + str(o, key));
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** The array under key, added when missing. */
    private static JsonArray list(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static boolean has(JsonObject o, String key, String value) {
        return array(o, key).contains(new JsonPrimitive(value));
    }

    private static BigDecimal num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A small picture standing in for a gift's animation file. */
    private static byte[] png() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
