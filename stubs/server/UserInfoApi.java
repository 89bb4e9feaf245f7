// API stand-in server: another user's profile and what it offers (OTHERINFO, DYLIST, BALANCE, USERUP, PULLLACK, REMOVEPULLLACK, UNLOCK, SENINVITEMSG, SEXSTRANGE, INVITEUPDATE, INVITESIGN).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Seed {@code needs} (published by {@code user_id}), {@code dynamics} (by {@code user_id},
 * {@code time}); config {@code sign_limit} (sign-ups a day), {@code sex_chat_limit} (new chats a
 * day through SEXSTRANGE), {@code unlock_money} / {@code unlock_money_line} (unlock prices).
 * User fields used here: the profile fields, {@code skill_list}, {@code imgs}, {@code vod},
 * {@code gift_list} (file keys become addresses of files/KEY), {@code votes} (voter id: 1 up, 2 down),
 * {@code contacts} ("id:wx"/"id:qq" unlocked), {@code blacks}, {@code free_nums}, {@code free_num},
 * {@code total} (diamonds), {@code invites}, {@code signed} (needs signed up for, with the remark);
 * {@code unlocked} (chats opened, ChatApi) also gives the power to vote.
 */
public class UserInfoApi extends Api {
    private static final String[] PROFILE = {"nick_name", "sex", "age", "job", "place", "status", "sign", "tag",
            "coin_sort", "is_real", "ID", "wx_number", "qq_number", "header_img"};

    @Override
    public void register(ApiServer server) {
        JsonObject config = server.seed.getAsJsonObject("config");

        server.route("api/user/other", call -> {
            JsonObject me = call.user();
            String myId = str(me, "id");
            String id = call.param("id");
            JsonObject user = user(server, id);
            JsonObject view = pick(user, PROFILE);
            call.urls(view, "header_img");
            view.addProperty("uuid", id);
            view.add("skill_list", items(call, array(user, "skill_list"), "skill_name", "img", "type"));
            view.add("vod", items(call, array(user, "vod"), "pid", "img", "url"));
            view.add("imgs", items(call, array(user, "imgs"), "img"));
            view.add("gift_list", items(call, array(user, "gift_list"), "gift_name", "img", "price", "num"));
            int count = 0;
            for (JsonElement gift : array(user, "gift_list")) count += gift.getAsJsonObject().get("num").getAsInt();
            view.addProperty("gift_count", count);
            int[] votes = new int[3];
            JsonObject byVoter = user.has("votes") ? user.getAsJsonObject("votes") : new JsonObject();
            for (Map.Entry<String, JsonElement> vote : byVoter.entrySet()) votes[vote.getValue().getAsInt()]++;
            view.addProperty("up_num", votes[1]);
            view.addProperty("down_num", votes[2]);
            view.addProperty("up_status", byVoter.has(myId) ? byVoter.get(myId).getAsInt() : 0);
            JsonArray gets = new JsonArray();
            for (String type : new String[]{"wx", "qq"}) if (has(me, "contacts", id + ":" + type)) gets.add(type);
            view.add("gets", gets);
            view.addProperty("have_up_power", gets.size() > 0 || has(me, "unlocked", id) ? 1 : 0);
            view.addProperty("is_follow", has(me, "blacks", id) ? 2 : 0);
            view.add("needs", needs(server, id));
            return ApiServer.ok(view);
        });

        // The user's dynamics, newest first.
        server.route("api/dynamic/list", call -> {
            call.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement d : server.seed.getAsJsonArray("dynamics")) {
                if (str(d.getAsJsonObject(), "user_id").equals(call.param("user_id"))) list.add(d.getAsJsonObject());
            }
            list.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject d : list) {
                JsonObject view = pick(d, "url");
                call.urls(view, "url");
                JsonArray imgs = new JsonArray();
                for (JsonElement img : array(d, "imgs")) imgs.add(call.url(img.getAsString()));
                view.add("imgs", imgs);
                views.add(view);
            }
            return ApiServer.ok(Collections.singletonMap("data", views));
        });

        server.route("api/user/balance", call -> ApiServer.ok(Collections.singletonMap("total", num(call.user(), "total").toPlainString())));

        // Like (1), dislike (2) or neither (0).
        server.route("api/user/up", call -> {
            JsonObject user = user(server, call.param("id"));
            if (!user.has("votes")) user.add("votes", new JsonObject());
            JsonObject votes = user.getAsJsonObject("votes");
            int status = call.intParam("status", 0);
            if (status == 0) votes.remove(str(call.user(), "id"));
            else votes.addProperty(str(call.user(), "id"), status);
            return ApiServer.done(status == 1 ? "点赞成功" : status == 2 ? "已踩" : "已取消");
        });

        server.route("api/black/pull", call -> {
            if (!has(call.user(), "blacks", call.param("id"))) list(call.user(), "blacks").add(call.param("id"));
            return ApiServer.done("已拉黑");
        });
        server.route("api/black/remove", call -> {
            list(call.user(), "blacks").remove(new JsonPrimitive(call.param("id")));
            return ApiServer.done("已取消拉黑");
        });

        // Unlocks a contact: a free use (free_nums, then free_num for coin_sort 5), else the unlock price
        // (unlock_money when the user's first skill is offline, unlock_money_line otherwise).
        server.route("api/unlock/contact", call -> {
            JsonObject me = call.user();
            String contact = call.param("id") + ":" + call.param("type");
            if (has(me, "contacts", contact)) return ApiServer.ok(null);
            JsonArray skills = array(user(server, call.param("id")), "skill_list");
            boolean offline = skills.size() > 0 && skills.get(0).getAsJsonObject().get("type").getAsInt() != 1;
            BigDecimal price = config.get(offline ? "unlock_money" : "unlock_money_line").getAsBigDecimal();
            if (num(me, "coin_sort").intValue() == 5) pay(me, price, "free_nums", "free_num");
            else pay(me, price, "free_nums");
            list(me, "contacts").add(contact);
            return ApiServer.ok(null);
        });

        // Asks the user to fill in the contact it left empty.
        server.route("api/invite/send_msg", call -> {
            JsonObject user = user(server, call.param("id"));
            String invite = str(call.user(), "id") + ":" + call.param("type");
            if (!has(user, "invites", invite)) list(user, "invites").add(invite);
            return ApiServer.done("已邀请TA填写");
        });

        // A chat that does not go through STRANGE1: sex_chat_limit new chats a day.
        server.route("api/unlock/sex_strange", call -> {
            JsonArray today = today(call.user(), "sex_chats");
            if (!today.contains(new JsonPrimitive(call.param("id")))) {
                if (today.size() >= config.get("sex_chat_limit").getAsInt()) throw new ApiServer.Fail(401, "今日聊天次数已达上限");
                today.add(call.param("id"));
            }
            return ApiServer.ok(null);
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
            data.put("needSignNum", config.get("sign_limit").getAsInt());
            List<String> tags = new ArrayList<>();
            if (skill != null && !str(skill, "tag").isEmpty()) Collections.addAll(tags, str(skill, "tag").split(","));
            data.put("tags", tags);
            return ApiServer.ok(data);
        });

        // Signs up for need id with the chosen tags (remark), within today's limit.
        server.route("api/invite/sign", call -> {
            JsonArray today = today(call.user(), "need_signs");
            if (today.size() >= config.get("sign_limit").getAsInt()) throw new ApiServer.Fail(0, "今日报名次数已用完");
            JsonObject sign = call.copy(new JsonObject(), "id", "remark");
            list(call.user(), "signed").add(sign);
            today.add(call.param("id"));
            return ApiServer.done("报名成功");
        });
    }

    /** The needs that user id published, as callers read them. */
    static JsonArray needs(ApiServer server, String id) {
        JsonArray needs = new JsonArray();
        for (JsonElement need : server.seed.getAsJsonArray("needs")) {
            if (str(need.getAsJsonObject(), "user_id").equals(id)) needs.add(pick(need, "id", "skill_id", "skill_type", "skill_name", "content"));
        }
        return needs;
    }

    /** The list's items with just the keys, their file keys ("img", "url") made addresses. */
    private static JsonArray items(Call call, JsonArray list, String... keys) {
        JsonArray items = new JsonArray();
        for (JsonElement item : list) {
            JsonObject view = pick(item, keys);
            call.urls(view, "img", "url");
            items.add(view);
        }
        return items;
    }

    private static JsonObject skill(JsonObject me, int skillId) {
        for (JsonElement s : array(me, "skill_list")) if (s.getAsJsonObject().get("skill_id").getAsInt() == skillId) return s.getAsJsonObject();
        return null;
    }
}
