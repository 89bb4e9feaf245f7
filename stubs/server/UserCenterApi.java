// API stand-in server: the user-centre screens: real-name check (CHECKVIEW, CHECK), upload token, bank card (ACCOUNT), tasks (TASKS, GETREWARD).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class UserCenterApi extends Api {
    private static final String[] EXAMPLES = {"face_example", "back_example", "self_example"};

    @Override
    public void register(ApiServer server) {
        JsonObject checkView = server.seed.getAsJsonObject("check_view");
        // The example pictures are stored files (placeholders, one colour each) under the seed's keys.
        for (int i = 0; i < EXAMPLES.length; i++) server.files.put(str(checkView, EXAMPLES[i]), png(0x3366CC + 0x334400 * i));
        server.route("api/user/check_view", call -> {
            JsonObject view = checkView.deepCopy();
            call.urls(view, EXAMPLES);
            return ApiServer.ok(view);
        });
        // The file address is the prefix plus the key the upload stored.
        server.route("api/upload/token", call -> {
            call.user();
            String token = UUID.randomUUID().toString();
            server.uploadTokens.add(token);
            Map<String, Object> qn = new LinkedHashMap<>();
            qn.put("token", token);
            qn.put("url", call.url(""));
            return ApiServer.ok(qn);
        });
        // The submission waits for review (state 2) in the caller's "check".
        server.route("api/user/check", call -> {
            if (!call.param("ID_num").matches("\\d{17}[\\dXx]")) throw new ApiServer.Fail(0, "身份证号格式不正确");
            JsonObject check = call.copy(new JsonObject(), "ID_num", "real_name", "face", "back", "img");
            check.addProperty("state", "2");
            call.user().add("check", check);
            return ApiServer.done("提交成功，请等待审核");
        });
        // One card per type in the caller's "accounts"; an update keeps its id and goes back to review.
        server.route("api/user/account", call -> {
            JsonObject user = call.user();
            String type = call.param("type");
            if (!user.has("accounts")) user.add("accounts", new JsonObject());
            String id = str(user, "id") + type;
            if (call.param("id") != null && !call.param("id").equals(id)) throw new ApiServer.Fail(0, "账户不存在");
            JsonObject card = call.copy(new JsonObject(), "real_name", "account", "remark", "child_remark");
            card.addProperty("account_id", id);
            card.addProperty("state", "2");
            user.getAsJsonObject("accounts").add(type, card);
            return ApiServer.done("提交成功，请等待审核");
        });
        // A task is done when the caller's field it needs is filled; claimed ids are kept in "rewards".
        server.route("api/task/list", call -> {
            JsonObject user = call.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement t : server.seed.getAsJsonArray("tasks")) {
                JsonObject task = pick(t, "id", "icon", "title", "brief", "amount");
                task.addProperty("status", status(user, t.getAsJsonObject()));
                rows.add(task);
            }
            return ApiServer.rows(rows);
        });
        server.route("api/task/reward", call -> {
            JsonObject user = call.user();
            for (JsonElement t : server.seed.getAsJsonArray("tasks")) {
                JsonObject task = t.getAsJsonObject();
                if (!str(task, "id").equals(call.param("id"))) continue;
                int status = status(user, task);
                if (status != 0) throw new ApiServer.Fail(0, status == 1 ? "奖励已领取" : "任务未完成");
                list(user, "rewards").add(task.get("id"));
                user.addProperty("money", num(user, "money").add(num(task, "amount")));
                return ApiServer.done("领取成功");
            }
            throw new ApiServer.Fail(0, "任务不存在");
        });
    }

    /** 1 claimed, 0 done and to claim, -1 to do. */
    private static int status(JsonObject user, JsonObject task) {
        if (array(user, "rewards").contains(task.get("id"))) return 1;
        JsonElement need = user.get(str(task, "need"));
        boolean done = need != null && !need.isJsonNull() && (need.isJsonArray() ? need.getAsJsonArray().size() > 0 : !need.getAsString().isEmpty());
        return done ? 0 : -1;
    }

    private static byte[] png(int rgb) {
        BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 40; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
