// API stand-in server: the daily sign-in (URLs.SIGN): type 0 this month's sign-ins, type 1 signs today in once.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SignApi extends Api {
    @Override
    public void register(ApiServer server) {
        // The caller's sign-in dates (yyyy-MM-dd) are kept in its user as "signs".
        server.route("api/sign", call -> {
            JsonArray signs = list(call.user(), "signs");
            LocalDate today = LocalDate.now();
            if (call.intParam("type", 0) == 1) {
                if (signs.contains(new JsonPrimitive(today.toString()))) throw new ApiServer.Fail(0, "今日已签到，明天再来吧");
                signs.add(today.toString());
            }
            List<Map<String, String>> month = new ArrayList<>();
            for (JsonElement date : signs) {
                if (date.getAsString().startsWith(today.toString().substring(0, 8))) month.add(Collections.singletonMap("date", date.getAsString()));
            }
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("signs", month);
            view.put("end_day", today.withDayOfMonth(today.lengthOfMonth()).toString());
            view.put("array_list", today.lengthOfMonth());
            return ApiServer.ok(view);
        });
    }
}
