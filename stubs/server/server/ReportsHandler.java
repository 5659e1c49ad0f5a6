package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import server.DrivingServer.Call;
import server.DrivingServer.Refusal;

/**
 * Reports part: accident and near-miss reports (table "accidents"), daily vehicle inspections
 * (table "inspections"), driver certificates (table "certificates") and the photos uploaded for
 * them (table "files": fileName, content). The forms' configuration comes from data.json
 * ("accidentTypes" by report type, "inspection", "certificates"). A path with an id in it is
 * routed when the record is made.
 */
final class ReportsHandler {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ReportsHandler() {
    }

    static void register(DrivingServer s) {
        s.route("api/oss/batchUploadWithFileNameForWeb", ReportsHandler::upload);
        for (String type : s.data.getAsJsonObject("accidentTypes").keySet()) {
            s.route("api/app/accident/getAccidentType/" + type, call -> {
                call.user();
                return s.data.getAsJsonObject("accidentTypes").get(type);
            });
        }
        s.route("api/app/accident/add", ReportsHandler::addAccident);
        s.route("api/app/accident/query", ReportsHandler::queryAccidents);
        s.route("api/app/inspect/getInspectAll", call -> {
            call.user();
            return s.data.get("inspection");
        });
        s.route("api/app/inspect/add", ReportsHandler::addInspection);
        s.route("api/app/inspect/update", ReportsHandler::reform);
        s.route("api/app/inspect/query", ReportsHandler::queryInspections);
        s.route("api/app/inspect/getInspectInfo", ReportsHandler::inspection);
        s.route("api/app/certificate/queryCertificate", ReportsHandler::certificates);
        s.route("api/app/certificate/addCertificate", call -> saveCertificate(call, false));
        s.route("api/app/certificate/update", call -> saveCertificate(call, true));
    }

    /** Keeps each file part of the multipart body under a new name; answers their addresses. */
    private static Object upload(Call call) throws Refusal {
        call.user();
        String dir = call.str("filePath");
        List<String> urls = new ArrayList<>();
        String text = new String(call.body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("\r\n--")) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("filename=")) continue;
            String content = part.substring(head + 4);
            if (content.isEmpty()) continue;
            String name = (dir == null ? "" : dir + "/") + UUID.randomUUID() + ".jpg";
            JsonObject file = new JsonObject();
            file.addProperty("fileName", name);
            file.addProperty("content", content);
            call.server.store.table("files").add(file);
            urls.add(call.server.url() + "/files/" + name);
        }
        if (urls.isEmpty()) throw new Refusal("请选择图片");
        return urls;
    }

    private static JsonObject json(Call call, String name) throws Refusal {
        String text = call.str(name);
        if (text == null) throw new Refusal("提交内容为空");
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static String text(JsonObject row, String name) {
        JsonElement e = row.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static List<JsonObject> mine(Call call, String table) throws Refusal {
        int userId = call.user().id;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : call.server.store.table(table)) {
            if (row.get("userId").getAsInt() == userId) list.add(0, row);
        }
        return list;
    }

    private static Object page(Call call, List<JsonObject> all) {
        int size = Math.max(1, call.integer(20, "pageSize"));
        int page = Math.max(1, call.integer(1, "page"));
        int from = Math.min(all.size(), (page - 1) * size);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("records", all.subList(from, Math.min(all.size(), from + size)));
        result.put("total", all.size());
        return result;
    }

    /** A report needs its plate, place and time; its items are kept as sent. */
    private static Object addAccident(Call call) throws Refusal {
        JsonObject report = json(call, "jsonData");
        for (String[] field : new String[][]{{"plateNum", "请输入车牌号"}, {"address", "请选择事故地点"}, {"happenTime", "请选择事故时间"}}) {
            if (text(report, field[0]).isEmpty()) throw new Refusal(field[1]);
        }
        String type = text(report, "type");
        if (!call.server.data.getAsJsonObject("accidentTypes").has(type)) throw new Refusal("类型错误");
        int id = call.server.store.nextId();
        report.addProperty("id", id);
        report.addProperty("userId", call.user().id);
        report.addProperty("escalationName", text(report, "plateNum") + " " + text(report, "happenTime"));
        report.addProperty("createDate", LocalDateTime.now().format(TIME));
        call.server.store.table("accidents").add(report);
        call.server.route("api/app/accident/getAccidentInfo/" + type + "/" + id, c -> accident(c, report));
        return true;
    }

    private static Object queryAccidents(Call call) throws Refusal {
        String type = call.str("type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : mine(call, "accidents")) {
            if (text(row, "type").equals(type)) list.add(row);
        }
        return page(call, list);
    }

    /** The form of the report's type with what the report chose, wrote and uploaded filled in. */
    private static Object accident(Call call, JsonObject report) throws Refusal {
        if (report.get("userId").getAsInt() != call.user().id) throw new Refusal("记录不存在");
        JsonArray form = call.server.data.getAsJsonObject("accidentTypes").getAsJsonArray(text(report, "type")).deepCopy();
        for (JsonElement e : form) {
            JsonObject entity = e.getAsJsonObject();
            for (JsonElement sent : report.getAsJsonArray("dataJson")) {
                JsonObject item = sent.getAsJsonObject();
                if (!text(item, "type").equals(text(entity, "type"))) continue;
                boolean sameEntity = text(item, "accidentType").equals(text(entity, "id"));
                if (!sameEntity && !"1".equals(text(entity, "type"))) continue;
                for (String key : new String[]{"context", "imgPaths", "vehicleDamagePosition"}) {
                    if (item.has(key)) entity.add(key, item.get(key));
                }
                List<String> ids = new ArrayList<>(List.of(text(item, "ids").split(",")));
                ids.add(text(item, "accidentType"));
                for (JsonElement d : entity.getAsJsonArray("list")) {
                    JsonObject data = d.getAsJsonObject();
                    if (ids.contains(text(data, "id"))) data.addProperty("isSelect", 1);
                }
            }
        }
        JsonObject escalation = new JsonObject();
        for (String key : new String[]{"plateNum", "happenTime", "address"}) escalation.add(key, report.get(key));
        JsonObject detail = new JsonObject();
        detail.add("accidentEscalation", escalation);
        detail.add("list", form);
        return detail;
    }

    /** A new inspection: its abnormal items are counted; the day's inspection is then done. */
    private static Object addInspection(Call call) throws Refusal {
        Store.User user = call.user();
        if (text(call.params, "plateNum").isEmpty()) throw new Refusal("请输入车牌号");
        JsonArray items = JsonParser.parseString(call.str("jsonData")).getAsJsonArray();
        JsonObject row = new JsonObject();
        int id = call.server.store.nextId();
        row.addProperty("id", id);
        row.addProperty("userId", user.id);
        row.addProperty("plateNum", call.str("plateNum"));
        row.addProperty("address", call.str("address"));
        row.addProperty("inspectName", "车辆检查");
        row.addProperty("createDate", LocalDateTime.now().format(TIME));
        row.addProperty("num", items.size());
        row.addProperty("isFinish", items.size() > 0 ? 1 : 0);
        row.add("imageList", call.params.get("images"));
        row.add("items", items);
        call.server.store.table("inspections").add(row);
        user.userConfig.addProperty("isInspectNear", 0);
        user.userConfig.addProperty("inspectDate", LocalDate.now().toString());
        return true;
    }

    private static JsonObject ownInspection(Call call, int id) throws Refusal {
        for (JsonObject row : mine(call, "inspections")) {
            if (row.get("id").getAsInt() == id) return row;
        }
        throw new Refusal("记录不存在");
    }

    /** A reform gives each abnormal item its text and photos; the inspection is then finished. */
    private static Object reform(Call call) throws Refusal {
        JsonObject row = ownInspection(call, call.integer(-1, "id"));
        JsonArray reforms = JsonParser.parseString(call.str("jsonData")).getAsJsonArray();
        for (JsonElement r : reforms) {
            JsonObject reform = r.getAsJsonObject();
            for (JsonElement i : row.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                if (text(item, "detailId").equals(text(reform, "detailId"))) {
                    item.add("reformContext", reform.get("reformContext"));
                    item.add("imgsListOk", reform.get("imgsListOk"));
                }
            }
        }
        row.addProperty("isFinish", 2);
        return true;
    }

    private static Object queryInspections(Call call) throws Refusal {
        return page(call, mine(call, "inspections"));
    }

    /** The inspection's abnormal items inside their groups of the configuration. */
    private static Object inspection(Call call) throws Refusal {
        JsonObject row = ownInspection(call, call.integer(-1, "id"));
        JsonObject config = call.server.data.getAsJsonObject("inspection").deepCopy();
        for (String list : new String[]{"typeList", "customList"}) {
            JsonArray groups = new JsonArray();
            for (JsonElement g : config.getAsJsonArray(list)) {
                JsonObject group = g.getAsJsonObject();
                JsonArray details = new JsonArray();
                for (JsonElement d : group.getAsJsonArray("detailList")) {
                    JsonObject detail = d.getAsJsonObject();
                    for (JsonElement i : row.getAsJsonArray("items")) {
                        JsonObject item = i.getAsJsonObject();
                        if (!text(item, "detailId").equals(text(detail, "id"))) continue;
                        detail.add("imgsList", item.get("repairImgs"));
                        detail.add("reformContext", item.get("reformContext"));
                        detail.add("imgsListOk", item.get("imgsListOk"));
                        details.add(detail);
                    }
                }
                group.add("detailList", details);
                if (details.size() > 0) groups.add(group);
            }
            config.add(list, groups);
        }
        JsonObject top = new JsonObject();
        top.add("plateNum", row.get("plateNum"));
        top.add("imageList", row.get("imageList"));
        JsonObject answer = new JsonObject();
        answer.add("inspect", top);
        answer.add("EveryInspectDao", config);
        return answer;
    }

    /** The kinds of certificate, each with the user's one if added and its state by the date. */
    private static Object certificates(Call call) throws Refusal {
        List<JsonObject> mine = mine(call, "certificates");
        JsonArray answer = new JsonArray();
        for (JsonElement k : call.server.data.getAsJsonArray("certificates")) {
            JsonObject kind = k.getAsJsonObject().deepCopy();
            kind.addProperty("isAdd", 0);
            for (JsonObject info : mine) {
                if (text(info, "certificateType").equals(text(kind, "id"))) {
                    JsonObject shown = info.deepCopy();
                    shown.addProperty("status", status(text(info, "becomeDate")));
                    kind.add("certificateInfo", shown);
                    kind.addProperty("isAdd", 1);
                }
            }
            answer.add(kind);
        }
        return answer;
    }

    /** 2 expired, 1 expiring within 30 days, 0 valid. */
    private static int status(String date) {
        LocalDate end = LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-M-d"));
        LocalDate today = LocalDate.now();
        return end.isBefore(today) ? 2 : end.isBefore(today.plusDays(30)) ? 1 : 0;
    }

    private static Object saveCertificate(Call call, boolean update) throws Refusal {
        Store.User user = call.user();
        JsonObject info = json(call, "jsonData");
        String type = text(info, "certificateType");
        if (type.isEmpty() || "-1".equals(type)) throw new Refusal("证件类型错误");
        try {
            status(text(info, "becomeDate"));
        } catch (RuntimeException e) {
            throw new Refusal("请选择到期时间");
        }
        List<JsonObject> table = call.server.store.table("certificates");
        for (JsonObject old : mine(call, "certificates")) {
            boolean same = update ? text(old, "id").equals(text(info, "id")) : text(old, "certificateType").equals(type);
            if (!same) continue;
            if (!update) throw new Refusal("该证件已添加");
            info.addProperty("userId", user.id);
            table.set(table.indexOf(old), info);
            return true;
        }
        if (update) throw new Refusal("证件不存在");
        int id = call.server.store.nextId();
        info.addProperty("id", id);
        info.addProperty("userId", user.id);
        table.add(info);
        call.server.route("api/app/certificate/delete/" + id, c -> {
            JsonObject own = null;
            for (JsonObject row : mine(c, "certificates")) {
                if (row.get("id").getAsInt() == id) own = row;
            }
            if (own == null) throw new Refusal("证件不存在");
            c.server.store.table("certificates").remove(own);
            return true;
        });
        return true;
    }
}
