package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.DrivingServer.Call;
import server.DrivingServer.Refusal;
import server.Store.User;

/**
 * Endpoints of the trips and reports part: a trip's detail (its risk events by kind), the
 * tiredness rules and the analysis dictionary, appeals against an event, the monthly report and
 * sending it by e-mail, the drivers' ranking, the medals (and pushing newly earned ones), the
 * improvement a trip asks for, and the mileage report. All of it is
 * worked out from the trips of table "journeys" (kept by the recording part, one JSON object per
 * trip with "userId", its totals and its events in "detailDaoList"); what is sent is kept in the
 * tables "appeals", "reportMails" and "mileageMails".
 */
final class TripsHandler {

    static final String JOURNEYS = "journeys";

    /** The event lists of a trip's detail, each with the risk kinds (dangerousBehavior) it holds. */
    private static final Object[][] DETAIL_LISTS = {
            {"brakesList", new int[]{1, 13, 14}},
            {"rapidlyAccelerateList", new int[]{2}},
            {"quickTurnList", new int[]{3}},
            {"distractionList", new int[]{4, 7, 8, 9}},
            {"overSpeedList", new int[]{5}},
            {"emergencyBrakeList", new int[]{6}},
            {"goodBrakeList", new int[]{20}},
            {"goodStartList", new int[]{21}},
            {"goodDriveList", new int[]{22}},
    };

    /** The counts of the monthly report: kind, unit and the trip field summed. */
    private static final String[][] REPORT_ITEMS = {
            {"急刹车", "次", "brakesCount"},
            {"急加速", "次", "rapidlyAccelerateCount"},
            {"超速", "次", "overspeedCount"},
            {"分神驾驶", "次", "distractionCount"},
    };

    /** Medals: id, title, how it is earned, and the trips, kilometres or best score it needs. */
    private static final Object[][] MEDALS = {
            {"1", "初次出行", "完成第一次行程", "trips", 1.0},
            {"2", "行程达人", "累计完成10次行程", "trips", 10.0},
            {"3", "百里之行", "累计行驶100公里", "distance", 100.0},
            {"4", "完美驾驶", "单次行程得分100分", "score", 100.0},
    };

    private TripsHandler() {
    }

    static void register(DrivingServer s) {
        s.route("api/app/journey/queryJourneyDetailByList", TripsHandler::detail);
        s.route("api/app/analysis/getAnalysisDict", call -> {
            call.user();
            return s.data.get("analyse");
        });
        s.route("api/app/journey/appeal", TripsHandler::appeal);
        s.route("api/app/journey/getMonthReport", TripsHandler::monthReport);
        s.route("api/app/journey/sendReportToEmail", TripsHandler::sendReport);
        s.route("api/app/analysis/getDriverRankingByType", TripsHandler::ranking);
        s.route("api/app/analysis/getDriverRanking", TripsHandler::ranking);
        s.route("api/app/achieve/getUserAchieve", TripsHandler::medals);
        s.route("api/app/achieve/checkAchieve", TripsHandler::checkAchieve);
        s.route("api/userImprove/checkImprove", TripsHandler::checkImprove);
        s.route("api/app/journey/queryMileage", TripsHandler::mileage);
        s.route("api/app/journey/sendMileageReport", TripsHandler::sendMileage);
    }

    /** The trips of one user. */
    private static List<JsonObject> tripsOf(Call call, int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject journey : call.server.store.table(JOURNEYS)) {
            if (String.valueOf(userId).equals(str(journey, "userId"))) list.add(journey);
        }
        return list;
    }

    /** The trips of one user that started in the given month ("yyyy-MM"). */
    private static List<JsonObject> tripsIn(Call call, int userId, String month) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject journey : tripsOf(call, userId)) {
            if (str(journey, "startTime").startsWith(month)) list.add(journey);
        }
        return list;
    }

    /** The events of a trip; each gets a lasting id (trip id and index) the first time it is read. */
    private static List<JsonObject> events(JsonObject journey) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement details = journey.get("detailDaoList");
        if (details == null || !details.isJsonArray()) return list;
        int index = 0;
        for (JsonElement element : details.getAsJsonArray()) {
            JsonObject event = element.getAsJsonObject();
            if (!event.has("id") || event.get("id").isJsonNull()) {
                event.addProperty("id", str(journey, "id") + "-" + index);
            }
            event.addProperty("journeyId", str(journey, "id"));
            list.add(event);
            index++;
        }
        return list;
    }

    /** A trip's detail: its events sorted into the lists of the app's detail model, with its totals. */
    private static Object detail(Call call) throws Refusal {
        User user = call.user();
        String id = call.str("journeyId", "id");
        for (JsonObject journey : tripsOf(call, user.id)) {
            if (!str(journey, "id").equals(id)) continue;
            JsonObject detail = new JsonObject();
            List<JsonObject> events = events(journey);
            for (Object[] list : DETAIL_LISTS) {
                JsonArray array = new JsonArray();
                for (JsonObject event : events) {
                    int kind = (int) num(event, "dangerousBehavior");
                    for (int k : (int[]) list[1]) if (k == kind) array.add(event);
                }
                detail.add((String) list[0], array);
            }
            detail.addProperty("duration", num(journey, "duration"));
            detail.addProperty("tiredTime", num(journey, "tiredTime"));
            detail.addProperty("nightTiredTime", num(journey, "nightTiredTime"));
            detail.add("pointOssVo", journey.has("pointOssVo") ? journey.get("pointOssVo") : new JsonObject());
            return detail;
        }
        throw new Refusal("行程不存在");
    }

    /** An appeal against one of the user's own events: the event shows as appealed and in hand. */
    private static Object appeal(Call call) throws Refusal {
        User user = call.user();
        String id = call.str("id");
        String content = call.str("content");
        if (content == null) throw new Refusal("请输入申诉理由");
        for (JsonObject journey : tripsOf(call, user.id)) {
            for (JsonObject event : events(journey)) {
                if (!str(event, "id").equals(id)) continue;
                if (num(event, "isAppeal") == 2) throw new Refusal("该行为已申诉");
                event.addProperty("isAppeal", 2);
                event.addProperty("isDispose", 1);
                JsonObject appeal = new JsonObject();
                appeal.addProperty("userId", user.id);
                appeal.addProperty("eventId", id);
                appeal.addProperty("content", content);
                call.server.store.table("appeals").add(appeal);
                return true;
            }
        }
        throw new Refusal("行为记录不存在");
    }

    private static String month(int year, int month) {
        return String.format("%04d-%02d", year, month);
    }

    private static String previousMonth(int year, int month) {
        return month == 1 ? month(year - 1, 12) : month(year, month - 1);
    }

    /** The users of the company of the given user (or only that user when it has none). */
    private static List<User> colleagues(Call call, User user) {
        List<User> list = new ArrayList<>();
        for (User other : call.server.store.users()) {
            if (other.id == user.id || (user.companyId != 0 && other.companyId == user.companyId)) list.add(other);
        }
        return list;
    }

    /**
     * The report of one month: the user's average score, distance (km) and driving time (hours),
     * against the company's average and top tenth, and the month's counts of each risk against
     * the month before. A month without trips has no report.
     */
    private static Object monthReport(Call call) throws Refusal {
        User user = call.user();
        int year = call.integer(0, "year");
        int monthNumber = call.integer(0, "month");
        String month = month(year, monthNumber);
        List<JsonObject> trips = tripsIn(call, user.id, month);
        if (trips.isEmpty()) throw new Refusal("暂无该月月报数据");
        List<JsonObject> last = tripsIn(call, user.id, previousMonth(year, monthNumber));
        List<Double> companyScores = new ArrayList<>();
        for (User other : colleagues(call, user)) {
            List<JsonObject> theirs = tripsIn(call, other.id, month);
            if (!theirs.isEmpty()) companyScores.add(average(theirs, "score"));
        }
        int userScore = (int) Math.round(average(trips, "score"));
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("userScore", userScore);
        report.put("userRiskLevel", userScore >= 90 ? "低风险" : userScore >= 60 ? "中风险" : "高风险");
        report.put("riskEvaluate", "本月共" + trips.size() + "次行程");
        double distance = sum(trips, "distance");
        report.put("sumDistance", distance);
        report.put("driveTime", sum(trips, "duration") / 3600.0);
        report.put("dayAvgDistance", distance / trips.stream().map(t -> str(t, "startTime").substring(0, 10)).distinct().count());
        report.put("companyAvgScore", (int) Math.round(companyScores.stream().mapToDouble(d -> d).average().orElse(0)));
        report.put("companyTenScore", (int) Math.round(topTenth(companyScores)));
        report.put("departAvgScore", report.get("companyAvgScore"));
        report.put("departTenScore", report.get("companyTenScore"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (String[] item : REPORT_ITEMS) {
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("analyseType", item[0]);
            detail.put("unit", item[1]);
            detail.put("userNum", sum(trips, item[2]));
            detail.put("compareLastNum", sum(trips, item[2]) - sum(last, item[2]));
            items.add(detail);
        }
        report.put("dataMonth", items);
        return report;
    }

    /** The mean of the best tenth (at least one) of the values, or 0 without values. */
    private static double topTenth(List<Double> values) {
        if (values.isEmpty()) return 0;
        List<Double> sorted = new ArrayList<>(values);
        sorted.sort(Comparator.reverseOrder());
        int n = Math.max(1, sorted.size() / 10);
        return sorted.subList(0, n).stream().mapToDouble(d -> d).average().orElse(0);
    }

    /** Sends a month's report to the user's e-mail address (kept in "reportMails"). */
    private static Object sendReport(Call call) throws Refusal {
        User user = call.user();
        if (user.email == null || user.email.isEmpty()) throw new Refusal("请先绑定邮箱");
        int year = call.integer(0, "year");
        int month = call.integer(0, "month");
        if (tripsIn(call, user.id, month(year, month)).isEmpty()) throw new Refusal("暂无该月月报数据");
        JsonObject mail = new JsonObject();
        mail.addProperty("userId", user.id);
        mail.addProperty("email", user.email);
        mail.addProperty("year", year);
        mail.addProperty("month", month);
        call.server.store.table("reportMails").add(mail);
        return true;
    }

    /**
     * The drivers of the user's company by the average score of their trips (type 0 best first,
     * type 1 lowest first), numbered; drivers without trips are left out. "driver" is the user's
     * own row.
     */
    private static Object ranking(Call call) throws Refusal {
        User user = call.user();
        int type = call.integer(0, "type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User other : colleagues(call, user)) {
            List<JsonObject> trips = tripsOf(call, other.id);
            if (trips.isEmpty()) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", other.id);
            row.put("name", other.nickName.isEmpty() ? other.loginName : other.nickName);
            row.put("headImg", other.avatar);
            row.put("newestScore", average(trips, "score"));
            rows.add(row);
        }
        Comparator<Map<String, Object>> byScore = Comparator.comparingDouble(r -> (Double) r.get("newestScore"));
        rows.sort(type == 1 ? byScore : byScore.reversed());
        Map<String, Object> driver = null;
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("num", i + 1);
            if ((int) rows.get(i).get("userId") == user.id) driver = rows.get(i);
        }
        Map<String, Object> ranking = new LinkedHashMap<>();
        ranking.put("list", rows);
        ranking.put("driver", driver);
        return ranking;
    }

    /** The medals the user's trips have earned; the latest is the last of them. */
    private static Object medals(Call call) throws Refusal {
        List<Map<String, Object>> earned = earned(call);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("recentAchieve", earned.isEmpty() ? null : earned.get(earned.size() - 1));
        bean.put("userAchieveList", earned);
        return bean;
    }

    /**
     * After a trip: each medal earned and not yet announced is pushed to the user's device as a
     * notification of push type 13 (kept in table "pushes" under the device's registration id,
     * for the push service to deliver) and counts as announced ("announcedMedals").
     */
    private static Object checkAchieve(Call call) throws Refusal {
        User user = call.user();
        List<JsonObject> announced = call.server.store.table("announcedMedals");
        int count = 0;
        for (Map<String, Object> medal : earned(call)) {
            if (announced.stream().anyMatch(a -> str(a, "userId").equals(String.valueOf(user.id))
                    && str(a, "id").equals(medal.get("id")))) continue;
            JsonObject mark = new JsonObject();
            mark.addProperty("userId", user.id);
            mark.addProperty("id", (String) medal.get("id"));
            announced.add(mark);
            JsonObject message = new JsonObject();
            message.addProperty("typePush", "13");
            message.addProperty("titles", (String) medal.get("title"));
            message.addProperty("contents", (String) medal.get("achieveCond"));
            message.addProperty("achieveUrl", (String) medal.get("imgUrl"));
            JsonObject extras = new JsonObject();
            extras.addProperty("url", message.toString());
            JsonObject push = new JsonObject();
            push.addProperty("registrationId", user.jpushId);
            push.addProperty("extras", extras.toString());
            call.server.store.table("pushes").add(push);
            count++;
        }
        return count;
    }

    /** Improvement types by risk kind (dangerousBehavior): braking, acceleration, turns, distraction, emergency braking. */
    private static final int[][] IMPROVE_TYPES = {{1, 1}, {13, 1}, {14, 1}, {2, 2}, {3, 3}, {4, 4}, {7, 4}, {8, 4}, {9, 4}, {6, 6}};

    /** The improvement the user's latest trip asks for: the type of its most frequent risk, or null without one. */
    private static Object checkImprove(Call call) throws Refusal {
        List<JsonObject> trips = tripsOf(call, call.user().id);
        if (trips.isEmpty()) return null;
        int[] counts = new int[7];
        for (JsonObject event : events(trips.get(trips.size() - 1))) {
            for (int[] pair : IMPROVE_TYPES) if (pair[0] == (int) num(event, "dangerousBehavior")) counts[pair[1]]++;
        }
        int type = 0;
        for (int t = 1; t < counts.length; t++) if (counts[t] > counts[type]) type = t;
        if (type == 0) return null;
        Map<String, Object> improve = new LinkedHashMap<>();
        improve.put("type", type);
        return improve;
    }

    /** The medals the user's trips have earned, in the order of MEDALS. */
    private static List<Map<String, Object>> earned(Call call) throws Refusal {
        List<JsonObject> trips = tripsOf(call, call.user().id);
        double bestScore = trips.stream().mapToDouble(t -> num(t, "score")).max().orElse(0);
        List<Map<String, Object>> earned = new ArrayList<>();
        for (Object[] medal : MEDALS) {
            double have = switch ((String) medal[3]) {
                case "trips" -> trips.size();
                case "distance" -> sum(trips, "distance");
                default -> bestScore;
            };
            if (have < (Double) medal[4]) continue;
            Map<String, Object> achieve = new LinkedHashMap<>();
            achieve.put("id", medal[0]);
            achieve.put("title", medal[1]);
            achieve.put("achieveCond", medal[2]);
            achieve.put("imgUrl", call.server.url() + "/files/medal_" + medal[0] + ".png");
            earned.add(achieve);
        }
        return earned;
    }

    /** The trips of the user that started within startTime..endTime (days, either may be empty). */
    private static List<JsonObject> tripsBetween(Call call) throws Refusal {
        String begin = call.str("startTime");
        String end = call.str("endTime");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject journey : tripsOf(call, call.user().id)) {
            String day = str(journey, "startTime");
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if (begin != null && day.compareTo(begin.substring(0, Math.min(10, begin.length()))) < 0) continue;
            if (end != null && day.compareTo(end.substring(0, Math.min(10, end.length()))) > 0) continue;
            list.add(journey);
        }
        return list;
    }

    /** Distance (km) and driving time (seconds) of the trips in the range. */
    private static Object mileage(Call call) throws Refusal {
        List<JsonObject> trips = tripsBetween(call);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("distance", sum(trips, "distance"));
        bean.put("duration", sum(trips, "duration"));
        return bean;
    }

    /** Sends the mileage of the range to the given address (kept in "mileageMails"). */
    private static Object sendMileage(Call call) throws Refusal {
        String email = call.str("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refusal("邮箱格式错误");
        List<JsonObject> trips = tripsBetween(call);
        JsonObject mail = new JsonObject();
        mail.addProperty("userId", call.user().id);
        mail.addProperty("email", email);
        mail.addProperty("mileage", sum(trips, "distance"));
        call.server.store.table("mileageMails").add(mail);
        return true;
    }

    private static double sum(List<JsonObject> list, String field) {
        double sum = 0;
        for (JsonObject journey : list) sum += num(journey, field);
        return sum;
    }

    private static double average(List<JsonObject> list, String field) {
        return list.isEmpty() ? 0 : sum(list, field) / list.size();
    }

    private static double num(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value == null || value.isJsonNull()) return 0;
        try {
            return value.getAsDouble();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
