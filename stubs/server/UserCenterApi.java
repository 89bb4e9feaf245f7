// API stand-in server: the user-centre screens: real-name check (CHECKVIEW, CHECK), upload token, bank card (ACCOUNT), tasks (TASKS, GETREWARD).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class UserCenterApi implements Api {
    private static final String[] EXAMPLES = {"face_example", "back_example", "self_example"};
    private static final String[] CHECK = {"ID_num", "real_name", "face", "back", "img"};
    private static final String[] CARD = {"real_name", "account", "remark", "child_remark"};

    @Override
    public void register(ApiServer server) {
        JsonObject checkView = server.seed.getAsJsonObject("check_view");
        // The example pictures are stored files (placeholders, one colour each) under the seed's keys.
        for (int i = 0; i < EXAMPLES.length; i++) server.files.put(checkView.get(EXAMPLES[i]).getAsString(), png(0x3366CC + 0x334400 * i));
        server.route("api/user/check_view", call -> {
            Map<String, Object> view = new LinkedHashMap<>();
            for (String example : EXAMPLES) view.put(example, call.baseUrl() + "files/" + checkView.get(example).getAsString());
            view.put("check_explain", checkView.get("check_explain").getAsString());
            return ApiServer.ok(view);
        });
        // The file address is the prefix plus the key the upload stored.
        server.route("api/upload/token", call -> {
            call.user();
            Map<String, Object> qn = new LinkedHashMap<>();
            qn.put("token", server.uploadToken());
            qn.put("url", call.baseUrl() + "files/");
            return ApiServer.ok(qn);
        });
        // The submission waits for review (state 2) in the caller's "check".
        server.route("api/user/check", call -> {
            JsonObject check = filled(call, CHECK, "请完善认证资料");
            if (!check.get("ID_num").getAsString().matches("\\d{17}[\\dXx]")) throw new ApiServer.Fail(0, "身份证号格式不正确");
            check.addProperty("state", "2");
            call.user().add("check", check);
            return done("提交成功，请等待审核");
        });
        // One card per type in the caller's "accounts"; an update keeps its id and goes back to review.
        server.route("api/user/account", call -> {
            JsonObject user = call.user();
            String type = String.valueOf(call.intParam("type", 1));
            if (!user.has("accounts")) user.add("accounts", new JsonObject());
            JsonObject old = user.getAsJsonObject("accounts").getAsJsonObject(type);
            String id = call.param("id");
            if (id != null && (old == null || !id.equals(old.get("account_id").getAsString()))) throw new ApiServer.Fail(0, "账户不存在");
            JsonObject card = filled(call, CARD, "请完善账户信息");
            card.addProperty("account_id", user.get("id").getAsString() + type);
            card.addProperty("state", "2");
            user.getAsJsonObject("accounts").add(type, card);
            return done("提交成功，请等待审核");
        });
        // A task is done when the caller's field it needs is filled; claimed ids are kept in "rewards".
        server.route("api/task/list", call -> {
            JsonObject user = call.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement t : server.seed.getAsJsonArray("tasks")) {
                JsonObject task = t.getAsJsonObject().deepCopy();
                task.addProperty("status", status(user, task));
                task.remove("need");
                rows.add(task);
            }
            return ApiServer.rows(rows);
        });
        server.route("api/task/reward", call -> {
            JsonObject user = call.user();
            for (JsonElement t : server.seed.getAsJsonArray("tasks")) {
                JsonObject task = t.getAsJsonObject();
                if (task.get("id").getAsInt() != call.intParam("id", 0)) continue;
                int status = status(user, task);
                if (status != 0) throw new ApiServer.Fail(0, status == 1 ? "奖励已领取" : "任务未完成");
                if (!user.has("rewards")) user.add("rewards", new JsonArray());
                user.getAsJsonArray("rewards").add(task.get("id"));
                BigDecimal money = user.has("money") ? user.get("money").getAsBigDecimal() : BigDecimal.ZERO;
                user.addProperty("money", money.add(task.get("amount").getAsBigDecimal()));
                return done("领取成功");
            }
            throw new ApiServer.Fail(0, "任务不存在");
        });
    }

    /** 1 claimed, 0 done and to claim, -1 to do. */
    private static int status(JsonObject user, JsonObject task) {
        if (user.has("rewards") && user.getAsJsonArray("rewards").contains(task.get("id"))) return 1;
        JsonElement need = user.get(task.get("need").getAsString());
        boolean done = need != null && !need.isJsonNull() && (need.isJsonArray() ? need.getAsJsonArray().size() > 0 : !need.getAsString().isEmpty());
        return done ? 0 : -1;
    }

    /** The named parameters (each required) as a JSON object. */
    private static JsonObject filled(Call call, String[] names, String missing) {
        JsonObject values = new JsonObject();
        for (String name : names) {
            String value = call.param(name);
            if (value == null || value.trim().isEmpty()) throw new ApiServer.Fail(0, missing);
            values.addProperty(name, value);
        }
        return values;
    }

    private static Map<String, Object> done(String msg) {
        Map<String, Object> answer = ApiServer.ok(null);
        answer.put("msg", msg);
        return answer;
    }

    private static byte[] png(int rgb) {
        BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 40; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
