package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.DrivingServer.Call;
import server.DrivingServer.Refusal;

/**
 * Messages part: the user's messages of table "notices" (userId, id, type 1 score, 2 weather, others notices,
 * titles, contents, weatherId, createDate, read) by kind and page, reading one, a weather warning's detail;
 * the daily messages of table "userMessages" (same fields) by page, reading one or all.
 * Weather: the public weather service's query (its own raw answer) from table "weather" (city, realtime, future),
 * and the disaster warnings of table "disasterWarnings" (city, district, cityCode, content, result, weatherInfo,
 * diasterWeatherInfo) for a district. App update: the newest of table "versions" (appVersion, description, isUpdate,
 * url, terminal) for the app's terminal when it is newer than the version the app sends, else none.
 */
final class MessagesHandler {
    private MessagesHandler() {
    }

    static void register(DrivingServer s) {
        s.route("api/app/notice/listPage", call -> page(call, mine(call, "notices", 0)));
        s.route("api/app/notice/listPageScore", call -> page(call, mine(call, "notices", 1)));
        s.route("api/app/notice/listPageWeather", call -> page(call, mine(call, "notices", 2)));
        s.route("api/app/notice/readNotice", call -> read(call, "notices"));
        s.route("api/app/notice/readScore", call -> read(call, "notices"));
        s.route("api/app/notice/readWeather", call -> read(call, "notices"));
        s.route("api/app/notice/getWeatherPushInfo", MessagesHandler::weatherInfo);
        s.route("api/app/userMsg/pageMsg", call -> page(call, mine(call, "userMessages", -1)));
        s.route("api/app/userMsg/readMsg", MessagesHandler::readDaily);
        s.route("simpleWeather/query", MessagesHandler::weather);
        s.route("api/app/weather/getWeather", MessagesHandler::disasters);
        s.route("api/app/version/getNewVersionList", MessagesHandler::newestVersion);
    }

    /** The user's rows of the table, newest first; kind 1 or 2 picks that type, 0 the other types, -1 all. */
    private static List<JsonObject> mine(Call call, String table, int kind) throws Refusal {
        String userId = String.valueOf(call.user().id);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : call.server.store.table(table)) {
            if (!userId.equals(str(row, "userId"))) continue;
            int type = (int) num(row, "type");
            boolean fits = kind < 0 || (kind == 0 ? type != 1 && type != 2 : type == kind);
            if (fits) list.add(0, row);
        }
        return list;
    }

    /** One page {records, total}; each record carries readType 1 once read, else 0. */
    private static Object page(Call call, List<JsonObject> all) {
        int size = Math.max(1, call.integer(20, "pageSize"));
        int page = Math.max(1, call.integer(1, "page"));
        int from = Math.min(all.size(), (page - 1) * size);
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject row : all.subList(from, Math.min(all.size(), from + size))) {
            JsonObject record = row.deepCopy();
            record.addProperty("readType", isRead(row) ? 1 : 0);
            records.add(record);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("records", records);
        result.put("total", all.size());
        return result;
    }

    private static Object read(Call call, String table) throws Refusal {
        String id = call.str("id");
        for (JsonObject row : mine(call, table, -1)) {
            if (str(row, "id").equals(id)) {
                row.addProperty("read", true);
                return true;
            }
        }
        throw new Refusal("消息不存在");
    }

    private static Object readDaily(Call call) throws Refusal {
        if ("true".equals(call.str("all"))) {
            for (JsonObject row : mine(call, "userMessages", -1)) row.addProperty("read", true);
            return true;
        }
        return read(call, "userMessages");
    }

    /** The weather warning of that id (or weatherId). */
    private static Object weatherInfo(Call call) throws Refusal {
        String id = call.str("id");
        for (JsonObject row : mine(call, "notices", 2)) {
            if (str(row, "id").equals(id) || str(row, "weatherId").equals(id)) return row;
        }
        throw new Refusal("预警不存在");
    }

    /** The weather of a city as the public service answers: reason, result and error_code (0 when found). */
    private static Object weather(Call call) {
        Map<String, Object> answer = new LinkedHashMap<>();
        String city = java.util.Objects.toString(call.str("city"), "").replaceAll("[市县区]$", "");
        JsonObject found = null;
        for (JsonObject row : call.server.store.table("weather")) {
            if (!city.isEmpty() && str(row, "city").replaceAll("[市县区]$", "").equals(city)) found = row;
        }
        int code = call.str("key") == null ? 10001 : found == null ? 207301 : 0;
        answer.put("reason", code == 10001 ? "错误的请求KEY" : code == 0 ? "查询成功!" : "错误的查询城市名");
        answer.put("result", found);
        answer.put("error_code", code);
        return new DrivingServer.Raw(answer);
    }

    /** The disaster warnings kept for the district of that city code, newest first. */
    private static Object disasters(Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : call.server.store.table("disasterWarnings")) {
            if (str(row, "cityCode").equals(call.str("cityCode")) && str(row, "district").equals(call.str("district"))) {
                list.add(0, row);
            }
        }
        return list;
    }

    private static Object newestVersion(Call call) {
        JsonObject newest = null;
        for (JsonObject row : call.server.store.table("versions")) {
            boolean forTerminal = str(row, "terminal").isEmpty() || str(row, "terminal").equals(call.str("terminal"));
            if (forTerminal && (newest == null || versionNumber(str(row, "appVersion")) > versionNumber(str(newest, "appVersion")))) {
                newest = row;
            }
        }
        String sent = java.util.Objects.toString(call.str("appversion"), "");
        return newest != null && versionNumber(str(newest, "appVersion")) > versionNumber(sent) ? newest : null;
    }

    /** "1.1.5.2" as 1_001_005_002: up to four parts of three digits each, so that versions compare part by part as the app compares them. */
    private static long versionNumber(String version) {
        String[] parts = version.split("\\.");
        long number = 0;
        for (int i = 0; i < 4; i++) number = number * 1000 + (i < parts.length && parts[i].matches("\\d{1,3}") ? Long.parseLong(parts[i]) : 0);
        return number;
    }

    private static boolean isRead(JsonObject row) {
        JsonElement value = row.get("read");
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    private static double num(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    private static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
