package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.DrivingServer.Call;
import server.DrivingServer.Refusal;
import server.Store.User;

/**
 * Endpoints of the main screen and its tabs: home totals and trend, score, driver analysis, the
 * trips list (with type changes and their approval), the platform tab's menu config, and the
 * small calls the main screen makes on start (approvals, golden rules and the statement of the
 * platform tab are the vehicle part's, in SgcHandler; the last score, improve check and app status
 * the recording part's).
 * Trips are the records of table "journeys" (one JSON object per trip, in the fields of the app's
 * Records, with "userId"); the recording part adds them there.
 */
final class MainHandler {

    static final String JOURNEYS = "journeys";

    private MainHandler() {
    }

    static void register(DrivingServer s) {
        s.route("api/app/journey/queryHome", MainHandler::queryHome);
        s.route("api/app/journey/queryJourneyHome", call -> lastJourneys(call, 30));
        s.route("api/app/journey/queryJourney", MainHandler::queryJourney);
        s.route("api/app/journey/updateState", call -> updateType(call, false));
        s.route("api/app/journey/updateStateApprove", call -> updateType(call, true));
        s.route("api/app/journey/queryCompanyHome", MainHandler::companyHome);
        s.route("api/app/score/queryScoreTotal", MainHandler::scoreTotal);
        s.route("api/app/analysis/getDriverAnalysis", MainHandler::analysis);
        s.route("api/app/notice/getNumberNew", MainHandler::unreadCount);
        s.route("api/app/notice/readAll", MainHandler::readAll);
        s.route("api/app/workingHour/getWorkingHours", call -> {
            call.user();
            return s.data.get("workingHours");
        });
        s.route("api/app/drivingMode/queryDrivingMode", call -> {
            call.user();
            return s.data.get("drivingMode");
        });
        s.route("api/app/menuConfig/queryMenuConfig", call -> {
            call.user();
            return s.data.get("menuConfig");
        });
        s.route("api/app/achieve/checkAchieve", call -> {
            call.user();
            return false;
        });
        s.route("api/app/speed/getCompanySpeed", call -> {
            call.user();
            return new JsonArray();
        });
        // The company's approval settings: journeyApprove of its entry in data.json (none: no approval).
        s.route("api/app/companyConfig/getCompanyConfig", call -> {
            User user = call.user();
            JsonObject config = new JsonObject();
            for (Map.Entry<String, JsonElement> company : s.data.getAsJsonObject("companies").entrySet()) {
                JsonObject entry = company.getValue().getAsJsonObject();
                if (entry.get("companyId").getAsInt() == user.companyId && entry.has("journeyApprove")) {
                    config.add("journeyApprove", entry.get("journeyApprove"));
                }
            }
            return config;
        });
        s.route("api/app/user/registerJpush", call -> {
            User user = call.user();
            user.jpushId = call.str("registrationId");
            return true;
        });
    }

    /** The signed-in user's trips, newest first. */
    static List<JsonObject> journeys(Call call) throws Refusal {
        String userId = String.valueOf(call.user().id);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject journey : call.server.store.table(JOURNEYS)) {
            if (userId.equals(str(journey, "userId"))) list.add(journey);
        }
        list.sort(Comparator.comparing((JsonObject j) -> str(j, "startTime")).reversed());
        return list;
    }

    /** The trips whose start day lies within beginDate..endDate (either may be empty). */
    private static List<JsonObject> inRange(Call call) throws Refusal {
        String begin = call.str("beginDate");
        String end = call.str("endDate");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject journey : journeys(call)) {
            String day = str(journey, "startTime");
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if (begin != null && day.compareTo(begin) < 0) continue;
            if (end != null && day.compareTo(end) > 0) continue;
            list.add(journey);
        }
        return list;
    }

    private static Object queryHome(Call call) throws Refusal {
        double distance = 0;
        double duration = 0;
        List<JsonObject> list = inRange(call);
        for (JsonObject journey : list) {
            distance += num(journey, "distance");
            duration += num(journey, "duration");
        }
        Map<String, Object> top = new LinkedHashMap<>();
        top.put("distance", distance);
        top.put("duration", duration);
        top.put("numbers", list.size());
        top.put("finishDistance", distance);
        return top;
    }

    private static Object lastJourneys(Call call, int count) throws Refusal {
        List<JsonObject> list = journeys(call);
        return list.subList(0, Math.min(count, list.size()));
    }

    /** One page of the trips list: {records, total, current, size, pages}. */
    private static Object queryJourney(Call call) throws Refusal {
        List<JsonObject> list = inRange(call);
        int page = Math.max(1, call.integer(1, "page", "current"));
        int size = Math.max(1, call.integer(20, "pageSize", "size"));
        int from = Math.min((page - 1) * size, list.size());
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("records", list.subList(from, Math.min(from + size, list.size())));
        model.put("total", list.size());
        model.put("current", page);
        model.put("size", size);
        model.put("pages", (list.size() + size - 1) / size);
        model.put("hitCount", false);
        model.put("searchCount", true);
        return model;
    }

    /**
     * Sets a trip's type (1 business, 2 private, 3 passenger). With a reason the change waits for
     * approval: approveStatus 0 (pending) and the reason are kept, the type stays.
     */
    private static Object updateType(Call call, boolean withReason) throws Refusal {
        int id = call.integer(-1, "journeyId", "id");
        int state = call.integer(-1, "state", "type");
        if (state < 1 || state > 3) throw new Refusal("行程类型错误");
        for (JsonObject journey : journeys(call)) {
            if ((int) num(journey, "id") != id) continue;
            if (journey.has("approveStatus") && !journey.get("approveStatus").isJsonNull()
                    && journey.get("approveStatus").getAsInt() == 0) {
                throw new Refusal("行程变更审批中");
            }
            if (withReason) {
                String reason = call.str("reason", "approveReason");
                if (reason == null) throw new Refusal("请填写您的变更理由");
                journey.addProperty("approveStatus", 0);
                journey.addProperty("approveReason", reason);
                journey.addProperty("approveType", state);
            } else {
                journey.addProperty("type", state);
            }
            return true;
        }
        throw new Refusal("行程不存在");
    }

    /** The company home in one answer: score, totals, analysis pages, the articles and the last trips. */
    private static Object companyHome(Call call) throws Refusal {
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("centerTotalModel", scoreTotal(call));
        home.put("routeTopNumber", queryHome(call));
        home.put("analyseData", analysis(call));
        home.put("articleResponse", AccountMoreHandler.articles(call));
        home.put("journeyHomeData", lastJourneys(call, 30));
        return home;
    }

    /**
     * The user's average trip score against the company's; isOk once the user has a scored trip.
     * Company scores are over all users of the same company.
     */
    private static Object scoreTotal(Call call) throws Refusal {
        User user = call.user();
        double own = average(journeys(call), "score");
        double companySum = 0;
        int companyCount = 0;
        double companyTop = 0;
        double allTop = 0;
        for (JsonObject journey : call.server.store.table(JOURNEYS)) {
            double score = num(journey, "score");
            allTop = Math.max(allTop, score);
            User owner = owner(call, str(journey, "userId"));
            if (owner != null && owner.companyId == user.companyId) {
                companySum += score;
                companyCount++;
                companyTop = Math.max(companyTop, score);
            }
        }
        Map<String, Object> total = new LinkedHashMap<>();
        total.put("score", own);
        total.put("companyScore", companyCount == 0 ? 0 : companySum / companyCount);
        total.put("companyTopScore", companyTop);
        total.put("allTopScore", allTop);
        total.put("isOk", !journeys(call).isEmpty());
        return total;
    }

    /**
     * One entry per item of data.json "analyse" (type, explain, unit, and the trip field it
     * averages): the mean over the last ten trips, over this month's and over all of them.
     */
    private static Object analysis(Call call) throws Refusal {
        List<JsonObject> all = journeys(call);
        List<JsonObject> month = new ArrayList<>();
        String thisMonth = LocalDate.now().toString().substring(0, 7);
        for (JsonObject journey : all) {
            if (str(journey, "startTime").startsWith(thisMonth)) month.add(journey);
        }
        List<JsonObject> ten = all.subList(0, Math.min(10, all.size()));
        JsonArray result = new JsonArray();
        for (JsonElement element : call.server.data.getAsJsonArray("analyse")) {
            JsonObject item = element.getAsJsonObject();
            String field = item.get("field").getAsString();
            JsonObject bean = new JsonObject();
            bean.addProperty("analyseType", item.get("analyseType").getAsString());
            bean.addProperty("analyseExplain", item.get("analyseExplain").getAsString());
            bean.addProperty("unit", item.get("unit").getAsString());
            bean.addProperty("tenData", average(ten, field));
            bean.addProperty("monthData", average(month, field));
            bean.addProperty("allData", average(all, field));
            bean.addProperty("rateData", 0.0);
            bean.addProperty("tenExplain", "近10次行程");
            bean.addProperty("allExplain", "全部行程");
            result.add(bean);
        }
        return result;
    }

    /**
     * Unread messages of table "notices" (kept by the messages part: userId, type 1 score, 2 weather,
     * others notices, read) counted per kind for the badges.
     */
    private static Object unreadCount(Call call) throws Refusal {
        int score = 0, weather = 0, notice = 0;
        for (JsonObject message : notices(call)) {
            if (message.has("read") && message.get("read").getAsBoolean()) continue;
            int type = (int) num(message, "type");
            if (type == 1) score++;
            else if (type == 2) weather++;
            else notice++;
        }
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("scoreCount", score);
        count.put("weatherCount", weather);
        count.put("noticeCount", notice);
        count.put("sum", score + weather + notice);
        return count;
    }

    /** Marks every message of the kind as read. */
    private static Object readAll(Call call) throws Refusal {
        int type = call.integer(0, "type");
        for (JsonObject message : notices(call)) {
            if ((int) num(message, "type") == type) message.addProperty("read", true);
        }
        return true;
    }

    private static List<JsonObject> notices(Call call) throws Refusal {
        String userId = String.valueOf(call.user().id);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject message : call.server.store.table("notices")) {
            if (userId.equals(str(message, "userId"))) list.add(message);
        }
        return list;
    }

    private static User owner(Call call, String userId) {
        for (User user : call.server.store.users()) {
            if (String.valueOf(user.id).equals(userId)) return user;
        }
        return null;
    }

    private static double average(List<JsonObject> list, String field) {
        if (list.isEmpty()) return 0;
        double sum = 0;
        for (JsonObject journey : list) sum += num(journey, field);
        return sum / list.size();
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
