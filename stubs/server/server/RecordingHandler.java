package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

import server.DrivingServer.Call;
import server.DrivingServer.Refusal;

/**
 * Endpoints of the trip recording part of the server stand-in: trip files and trips (kept in the
 * tables "files" and "journeys" for the trips part to list), the after-trip score, and the
 * recording's status calls. A trip's score is worked out from its recorded lines: each line ends
 * with the risk flags (speed deviation, hard acceleration, hard braking, emergency braking) that
 * the app's RiskRecorder writes; the trip's risk events (detailDaoList) add the phone calls while
 * driving (behavior 4). Each flagged line joins the trip's risk events (detailDaoList, counted in
 * detailNumber) where it was recorded, and its points (latitude, longitude, speed, time) are the
 * route of the trip's detail (pointOssVo); an event's G value (gravityValue) is the size of the
 * acceleration, in g, its line holds. The score is 100 less 2 per acceleration or braking, 5 per emergency
 * braking, 3 per point above 120 km/h and 3 per phone call, and never below 0. The heartbeat
 * while driving, the app's status and permissions are kept; the company's driving settings come
 * from data.json where it has them; each user gets one key for the motion service.
 */
final class RecordingHandler {

    /** Field positions in a recorded line: speed (km/h), the acceleration's size in g and the last three risk flags. */
    private static final int SPEED = 3;
    private static final int GRAVITY = 38;
    private static final int ACCELERATE = 43;
    private static final int BRAKE = 44;
    private static final int EMERGENCY = 45;
    private static final double OVERSPEED_KMH = 120.0;
    private static final int PHONE_USE = 4;

    private RecordingHandler() {
    }

    static void register(DrivingServer s) {
        s.route("api/oss/uploadWithFileName", RecordingHandler::uploadFile);
        s.route("api/oss/uploadWithFileNameForWeb", RecordingHandler::uploadFile);
        s.route("api/app/journey/insertJourney", RecordingHandler::insertJourney);
        s.route("api/app/journey/saveJourney", RecordingHandler::insertJourney);
        s.route("api/app/journey/getLastScoreNew", RecordingHandler::lastScore);
        s.route("api/app/journey/updateLastScore", call -> {
            call.user();
            for (JsonObject journey : call.server.store.table("journeys")) {
                if (journey.get("id").getAsInt() == call.integer(-1, "id")) journey.addProperty("scoreRead", true);
            }
            return true;
        });
        s.route("api/app/journey/startRecordCoordinate", call -> keep(call, "coordinates"));
        s.route("api/app/journey/uploadCoordinate", call -> keep(call, "coordinates"));
        s.route("api/sensor/insertSensor", call -> keep(call, "sensors"));
        s.route("api/app/driver/uploadAppStatus", call -> keep(call, "appStatus"));
        s.route("api/app/driver/uploadAppPurview", call -> keep(call, "permissions"));
        s.route("api/app/coreMotion/getApiKey", RecordingHandler::apiKey);
        s.route("api/app/user/getApiKey", RecordingHandler::apiKey);
        s.route("api/app/journey/getUserTodayJourney", RecordingHandler::todayDriving);
        // Passenger mode: its end (now plus the chosen minutes, or 0 when ended) comes back in the user's config.
        s.route("api/app/user/addFinishUserTime", call -> {
            call.user().userConfig.addProperty("finishUserTime", System.currentTimeMillis() + call.integer(0, "time") * 60_000L);
            return keep(call, "finishTimes");
        });
        s.route("api/app/user/finishUserTime", call -> {
            call.user().userConfig.addProperty("finishUserTime", 0L);
            return keep(call, "finishTimes");
        });
        s.route("api/app/user/drivingHeart", call -> keep(call, "heartbeats"));
        // The company's driving settings; null (the app's defaults) where data.json names none.
        s.route("api/app/triedTime/getTriedTime", call -> setting(call, "tiredConfig"));
        s.route("api/app/speed/getCompanySpeed", call -> setting(call, "speedConfigs"));
        s.route("api/app/modeDetail/queryModeDetail", call -> setting(call, "algorithmConfig"));
        s.route("api/app/coreMotion/getCoreMotion", call -> setting(call, "coreMotion"));
    }

    private static Object setting(Call call, String name) throws Refusal {
        call.user();
        return call.server.data.get(name);
    }

    /** The user's key for the motion service: made at the first request, the same one after. */
    private static Object apiKey(Call call) throws Refusal {
        Store.User user = call.user();
        List<JsonObject> keys = call.server.store.table("apiKeys");
        for (JsonObject key : keys) {
            if (key.get("userId").getAsInt() == user.id) return key.get("apiKey").getAsString();
        }
        JsonObject key = new JsonObject();
        key.addProperty("userId", user.id);
        key.addProperty("apiKey", java.util.UUID.randomUUID().toString().replace("-", ""));
        keys.add(key);
        return key.get("apiKey").getAsString();
    }

    /** The seconds the user drove today: the spans of today's trips. */
    private static Object todayDriving(Call call) throws Refusal {
        Store.User user = call.user();
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        String today = java.time.LocalDate.now().toString();
        long seconds = 0;
        for (JsonObject journey : call.server.store.table("journeys")) {
            if (journey.get("userId").getAsInt() != user.id || !journey.has("startTime") || !journey.has("endTime")) continue;
            String start = journey.get("startTime").getAsString();
            if (!start.startsWith(today)) continue;
            try {
                seconds += java.time.Duration.between(java.time.LocalDateTime.parse(start, format),
                        java.time.LocalDateTime.parse(journey.get("endTime").getAsString(), format)).getSeconds();
            } catch (java.time.format.DateTimeParseException ignored) {
                // a trip without readable times counts as no driving
            }
        }
        JsonObject config = new JsonObject();
        config.addProperty("duration", seconds);
        return config;
    }

    /** Keeps what the app sends, with its user, in the named table. */
    private static Object keep(Call call, String table) throws Refusal {
        JsonObject row = call.params.deepCopy();
        row.addProperty("userId", call.user().id);
        call.server.store.table(table).add(row);
        return true;
    }

    /** Keeps the uploaded file's content under its name and answers its address. */
    private static Object uploadFile(Call call) throws Refusal {
        call.user();
        String name = call.str("fileName");
        if (name == null) throw new Refusal("文件名为空");
        JsonObject file = new JsonObject();
        file.addProperty("fileName", name);
        file.addProperty("content", multipartFile(call.body));
        call.server.store.table("files").add(file);
        return call.server.url() + "/files/" + name;
    }

    /** The content of the first part of a multipart body. */
    static String multipartFile(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8);
        int lineEnd = text.indexOf("\r\n");
        int start = text.indexOf("\r\n\r\n");
        if (lineEnd < 0 || start < 0) return text;
        String boundary = text.substring(0, lineEnd);
        int end = text.indexOf("\r\n" + boundary, start + 4);
        return text.substring(start + 4, end < 0 ? text.length() : end);
    }

    /** Keeps a trip with its score, worked out from the lines of its file. */
    private static Object insertJourney(Call call) throws Refusal {
        Store.User user = call.user();
        JsonObject journey = call.params.deepCopy();
        int id = call.server.store.nextId();
        journey.addProperty("id", id);
        journey.addProperty("userId", user.id);
        // the app sends metres; a trip's distance is kept in km, as its lists, score and share card show it
        if (journey.has("distance") && !journey.get("distance").isJsonNull()) {
            journey.addProperty("distance", journey.get("distance").getAsDouble() / 1000);
        }
        String way = call.str("wayUrl");
        String content = "";
        for (JsonObject file : call.server.store.table("files")) {
            if (way != null && way.endsWith("/" + file.get("fileName").getAsString())) {
                content = file.get("content").getAsString();
            }
        }
        int accelerate = 0, brake = 0, emergency = 0, overspeed = 0;
        com.google.gson.JsonArray events = journey.has("detailDaoList") && journey.get("detailDaoList").isJsonArray()
                ? journey.getAsJsonArray("detailDaoList") : new com.google.gson.JsonArray();
        com.google.gson.JsonArray points = new com.google.gson.JsonArray();
        for (String line : content.split("\n")) {
            String[] f = line.split("\\|");
            if (f.length <= EMERGENCY) continue;
            JsonObject point = new JsonObject();
            point.addProperty("x", f[0]);
            point.addProperty("y", f[1]);
            point.addProperty("speed", f[SPEED]);
            point.addProperty("time", f[2]);
            points.add(point);
            accelerate += event(events, f, "1".equals(f[ACCELERATE]), 2);
            brake += event(events, f, "1".equals(f[BRAKE]), 1);
            emergency += event(events, f, "1".equals(f[EMERGENCY]), 6);
            try {
                overspeed += event(events, f, Double.parseDouble(f[SPEED]) > OVERSPEED_KMH, 5);
            } catch (NumberFormatException ignored) {
                // a line without a speed counts as no speeding
            }
        }
        journey.add("detailDaoList", events);
        JsonObject route = new JsonObject();
        route.add("records", points);
        journey.add("pointOssVo", route);
        int distraction = 0;
        for (com.google.gson.JsonElement event : events) {
            com.google.gson.JsonElement behavior = event.getAsJsonObject().get("dangerousBehavior");
            distraction += behavior != null && !behavior.isJsonNull() && behavior.getAsInt() == PHONE_USE ? 1 : 0;
        }
        journey.addProperty("detailNumber", events.size());
        journey.addProperty("distractionCount", distraction);
        journey.addProperty("rapidlyAccelerateCount", accelerate);
        journey.addProperty("brakesCount", brake);
        journey.addProperty("overspeedCount", overspeed);
        journey.addProperty("score", Math.max(0, 100 - 2 * (accelerate + brake) - 5 * emergency - 3 * overspeed - 3 * distraction));
        journey.addProperty("scoreRead", false);
        call.server.store.table("journeys").add(journey);
        return id;
    }

    /** A flagged line becomes a risk event of the given kind (dangerousBehavior) where it was recorded; 1 if flagged. */
    private static int event(com.google.gson.JsonArray events, String[] f, boolean flagged, int kind) {
        if (!flagged) return 0;
        JsonObject event = new JsonObject();
        event.addProperty("dangerousBehavior", kind);
        event.addProperty("latitude", f[0]);
        event.addProperty("longitude", f[1]);
        event.addProperty("speed", f[SPEED]);
        try {
            event.addProperty("gravityValue", Double.parseDouble(f[GRAVITY]));
        } catch (NumberFormatException ignored) {
            // a line without a readable acceleration gives an event without its G value
        }
        try {
            event.addProperty("happenTime", java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(Long.parseLong(f[2])),
                    java.time.ZoneId.systemDefault()).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        } catch (NumberFormatException ignored) {
            // a line without a readable time gives an event without one
        }
        events.add(event);
        return 1;
    }

    /** The score of the user's latest trip (status 1 while it is unread), or null with no trip. */
    private static Object lastScore(Call call) throws Refusal {
        Store.User user = call.user();
        List<JsonObject> journeys = call.server.store.table("journeys");
        for (int i = journeys.size() - 1; i >= 0; i--) {
            JsonObject journey = journeys.get(i);
            if (journey.get("userId").getAsInt() != user.id) continue;
            JsonObject score = new JsonObject();
            for (String key : new String[]{"score", "overspeedCount", "rapidlyAccelerateCount", "brakesCount", "distractionCount", "distance"}) {
                if (journey.has(key)) score.add(key, journey.get(key));
            }
            score.addProperty("status", journey.get("scoreRead").getAsBoolean() ? 0 : 1);
            score.add("journey", journey);
            return score;
        }
        return null;
    }
}
