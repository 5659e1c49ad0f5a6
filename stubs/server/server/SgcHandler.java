package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import server.DrivingServer.Call;
import server.DrivingServer.Refusal;
import server.Store.User;

/**
 * Endpoints of the company-vehicle part (sgc) of the server stand-in: driver authorisation,
 * vehicle registration, use, return and linking, approvals, manager lists, route risk sources and
 * safety observation. Every application is kept as sent and becomes an approval request
 * (authType 0 driver authorisation, 1 registration, 2 use, 3 linking, 4 return) that the
 * applicant lists under "my applications" and the other users of the company under "pending";
 * processing or cancelling one changes its status for both, and an approved request takes effect
 * (authorised driver, registered or linked vehicle, vehicle in use); a return takes effect at once.
 */
final class SgcHandler {

    private static final String REQUESTS = "sgc.requests";
    private static final String VEHICLES = "sgc.vehicles";
    private static final String ASSOCS = "sgc.assocs";
    private static final String USAGES = "sgc.usages";
    private static final String DRIVERS = "sgc.drivers";
    private static final String CATEGORIES = "sgc.categories";
    private static final String SOURCES = "sgc.sources";
    private static final String OBSERVATIONS = "sgc.observations";

    /** Read-only company settings the forms show: rules, checklists, questions and risk sources. */
    private static final JsonObject CONFIG = JsonParser.parseString("{"
            + "\"statement\":{\"title\":\"公务驾驶安全声明\",\"statement\":\"本人承诺遵守交通法规与公司安全驾驶制度，不酒驾、不疲劳驾驶、不超速。\"},"
            + "\"goldenRules\":[{\"icon\":\"\",\"remark\":\"安全驾驶黄金法则\"},{\"icon\":\"\",\"remark\":\"系好安全带\"},{\"icon\":\"\",\"remark\":\"不使用手机\"},{\"icon\":\"\",\"remark\":\"不超速行驶\"},{\"icon\":\"\",\"remark\":\"不酒后驾驶\"}],"
            + "\"inspect\":[{\"id\":1,\"configName\":\"轮胎气压正常\"},{\"id\":2,\"configName\":\"灯光正常\"},{\"id\":3,\"configName\":\"刹车正常\"}],"
            + "\"usage\":[{\"id\":1,\"configName\":\"车辆外观无损\"},{\"id\":2,\"configName\":\"油量充足\"}],"
            + "\"risks\":[{\"id\":1,\"riskName\":\"疲劳驾驶\",\"riskDescribe\":\"出发前休息充足\"},{\"id\":2,\"riskName\":\"恶劣天气\",\"riskDescribe\":\"已了解沿途天气\"}],"
            + "\"questions\":[{\"id\":1,\"questionNumber\":1,\"questionContent\":\"驾驶员是否系好安全带？\",\"questionOptions\":\"[{\\\"code\\\":\\\"1\\\",\\\"text\\\":\\\"是\\\"},{\\\"code\\\":\\\"0\\\",\\\"text\\\":\\\"否\\\"}]\"},"
            + "{\"id\":2,\"questionNumber\":2,\"questionContent\":\"行驶中是否使用手机？\",\"questionOptions\":\"[{\\\"code\\\":\\\"1\\\",\\\"text\\\":\\\"是\\\"},{\\\"code\\\":\\\"0\\\",\\\"text\\\":\\\"否\\\"}]\"}],"
            + "\"categories\":[{\"id\":1,\"name\":\"道路风险\",\"isCustom\":0},{\"id\":2,\"name\":\"环境风险\",\"isCustom\":0}],"
            + "\"sources\":[{\"id\":1,\"categoryId\":1,\"name\":\"急弯\"},{\"id\":2,\"categoryId\":1,\"name\":\"陡坡\"},{\"id\":3,\"categoryId\":2,\"name\":\"学校路段\"}]"
            + "}").getAsJsonObject();

    private SgcHandler() {
    }

    static void register(DrivingServer s) {
        s.route("api/app/statement/getCompanyStatement", call -> CONFIG.get("statement"));
        s.route("api/app/goldenRule/getCompanyGoldenRule", call -> CONFIG.get("goldenRules"));
        s.route("api/app/vehicleInfoConfig/getConfig", call -> CONFIG.get("inspect"));
        s.route("api/app/vehicleUsageConfig/getConfig", call -> CONFIG.get("usage"));
        s.route("api/app/vehicleUsageRiskConfig/getConfig", call -> CONFIG.get("risks"));
        s.route("api/app/safetyQuestionConfig/getConfig", call -> CONFIG.get("questions"));

        s.route("api/app/user/getCompanyUserByQuery", SgcHandler::companyUsers);
        s.route("api/app/driverAuth/applyAuth", call -> apply(call, 0, -1, null));
        s.route("api/app/driverAuth/pageAuthDriver", SgcHandler::pageDrivers);
        s.route("api/app/driverAuth/authDriverDetail", call -> driverOf(call, call.integer(-1, "id")));
        s.route("api/app/vehicleUsage/checkAuth", call -> driverOf(call, call.user().id) != null);

        s.route("api/app/vehicleInfo/registerVehicle", SgcHandler::registerVehicle);
        s.route("api/app/vehicleInfo/updateVehicle", SgcHandler::updateVehicle);
        s.route("api/app/vehicleInfo/pageVehicle", SgcHandler::pageVehicles);
        s.route("api/app/vehicleInfo/vehicleDetail", call -> find(call, VEHICLES, "id", call.integer(-1, "id")));
        s.route("api/app/vehicleInfo/queryVehicleByPlate", SgcHandler::vehicleByPlate);

        s.route("api/app/driverVehicleAssoc/assocList", SgcHandler::assocList);
        s.route("api/app/driverVehicleAssoc/applyAssoc", SgcHandler::applyAssoc);
        s.route("api/app/driverVehicleAssoc/unbindAssoc", SgcHandler::unbindAssoc);

        s.route("api/app/vehicleUsage/usageVehicle", SgcHandler::useVehicle);
        s.route("api/app/vehicleUsage/vehicleInUse", call -> usages(call, call.user().id));
        s.route("api/app/vehicleUsage/vehicleInWork", call -> usages(call, null));
        s.route("api/app/vehicleReturn/returnVehicle", SgcHandler::returnVehicle);

        s.route("api/app/approval/myApprovals", call -> page(call, true));
        s.route("api/app/approval/pendingApprovals", call -> page(call, false));
        s.route("api/app/approval/approvalsCount", SgcHandler::count);
        s.route("api/app/approval/authDetail", SgcHandler::detail);
        s.route("api/app/approval/cancelApproval", SgcHandler::cancel);
        s.route("api/app/approval/processApproval", SgcHandler::process);

        s.route("api/app/peakRiskSource/saveCustomCategory", SgcHandler::saveCategory);
        s.route("api/app/peakRiskSource/saveCustomSource", SgcHandler::saveSource);
        // the app puts the category id in the path: one route per known category
        // 0: the top-level categories
        routeCategory(s, 0);
        for (JsonElement c : CONFIG.getAsJsonArray("categories")) routeCategory(s, c.getAsJsonObject().get("id").getAsInt());
        s.route("api/app/safetyObservation/answer", call -> {
            JsonObject answer = call.params.deepCopy();
            answer.addProperty("userId", call.user().id);
            answer.addProperty("createTime", now());
            call.server.store.table(OBSERVATIONS).add(answer);
            return true;
        });
    }

    private static void routeCategory(DrivingServer s, int id) {
        s.route("api/app/peakRiskSource/getRiskSource/" + id, call -> sources(call, id));
        s.route("api/app/peakRiskSource/getRiskCategory/" + id, call -> categories(call, id));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static JsonObject find(Call call, String table, String key, int id) throws Refusal {
        for (JsonObject row : call.server.store.table(table)) {
            if (row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsInt() == id) return row;
        }
        throw new Refusal("记录不存在");
    }

    /** Keeps an application as sent and opens its approval request; returns true. */
    private static Object apply(Call call, int authType, int vehicleType, String plate) throws Refusal {
        newRequest(call, authType, vehicleType, plate);
        return true;
    }

    /** The request apply keeps, pending with the approvers the applicant chose. */
    private static JsonObject newRequest(Call call, int authType, int vehicleType, String plate) throws Refusal {
        User user = call.user();
        Store store = call.server.store;
        JsonObject request = new JsonObject();
        int requestId = store.nextId();
        request.addProperty("requestId", requestId);
        request.addProperty("id", requestId);
        request.addProperty("authType", authType);
        request.addProperty("vehicleType", vehicleType);
        request.addProperty("licensePlate", plate);
        request.addProperty("currentStatus", "PENDING");
        request.addProperty("applicantId", user.id);
        request.addProperty("companyId", user.companyId);
        request.addProperty("nickName", user.nickName);
        request.addProperty("deptName", user.departmentName);
        request.addProperty("createTime", now());
        request.add("payload", call.params.deepCopy());
        JsonArray steps = new JsonArray();
        steps.add(step(user.nickName, "APPROVED", "发起申请", null));
        // the approvers the applicant chose (user ids), each a pending step
        JsonElement approvers = call.params.get("approverList");
        if (approvers != null && approvers.isJsonArray()) {
            for (JsonElement id : approvers.getAsJsonArray()) {
                if (id.isJsonNull()) continue;
                for (User u : store.users()) {
                    if (u.id == id.getAsInt() && u.id != user.id) {
                        JsonObject pending = step(u.nickName, "PENDING", "审批人", null);
                        pending.addProperty("userId", u.id);
                        steps.add(pending);
                    }
                }
            }
        }
        request.add("approverResultList", steps);
        store.table(REQUESTS).add(request);
        return request;
    }

    private static JsonObject step(String nickName, String status, String applyType, String reason) {
        JsonObject step = new JsonObject();
        step.addProperty("nickName", nickName);
        step.addProperty("approveStatus", status);
        step.addProperty("applyType", applyType);
        step.addProperty("approveReason", reason);
        step.addProperty("createTime", now());
        return step;
    }

    private static Object registerVehicle(Call call) throws Refusal {
        // the edit form of public and private cars sends the registration again with the vehicle's id
        if (call.str("id") != null) return updateVehicle(call);
        String plate = call.str("licensePlate");
        if (plate == null) throw new Refusal("请输入车牌号");
        for (JsonObject v : call.server.store.table(VEHICLES)) {
            if (plate.equalsIgnoreCase(str(v, "licensePlate"))) throw new Refusal("该车辆已登记");
        }
        return apply(call, 1, call.integer(0, "type"), plate);
    }

    private static Object updateVehicle(Call call) throws Refusal {
        call.user();
        JsonObject vehicle = find(call, VEHICLES, "id", call.integer(-1, "id"));
        call.params.entrySet().forEach(e -> {
            if (!e.getKey().equals("id")) vehicle.add(e.getKey(), e.getValue());
        });
        return true;
    }

    /** Registered vehicles of the company, by type ("type") and plate or manager ("query"). */
    private static Object pageVehicles(Call call) throws Refusal {
        User user = call.user();
        String query = call.str("query", "keyword");
        int type = call.integer(-1, "type");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : call.server.store.table(VEHICLES)) {
            if (v.get("companyId").getAsInt() != user.companyId) continue;
            if (type >= 0 && v.has("type") && !v.get("type").isJsonNull() && v.get("type").getAsInt() != type) continue;
            if (query != null && !contains(v, query, "licensePlate", "vehicleManager")) continue;
            out.add(v);
        }
        return out;
    }

    private static Object vehicleByPlate(Call call) throws Refusal {
        User user = call.user();
        String plate = call.str("licensePlate", "plate", "query");
        for (JsonObject v : call.server.store.table(VEHICLES)) {
            if (v.get("companyId").getAsInt() == user.companyId && str(v, "licensePlate").equalsIgnoreCase(String.valueOf(plate))) return v;
        }
        throw new Refusal("未找到该车辆");
    }

    /** The vehicles linked to the signed-in driver, of one type when "type" is given. */
    private static Object assocList(Call call) throws Refusal {
        User user = call.user();
        int type = call.integer(-1, "type");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : call.server.store.table(ASSOCS)) {
            if (a.get("userId").getAsInt() != user.id) continue;
            JsonObject vehicle = find(call, VEHICLES, "id", a.get("vehicleId").getAsInt()).deepCopy();
            if (type >= 0 && vehicle.has("type") && vehicle.get("type").getAsInt() != type) continue;
            vehicle.addProperty("assocId", a.get("id").getAsInt());
            out.add(vehicle);
        }
        return out;
    }

    private static Object applyAssoc(Call call) throws Refusal {
        JsonObject vehicle = find(call, VEHICLES, "id", call.integer(-1, "vehicleId", "id"));
        for (JsonObject a : call.server.store.table(ASSOCS)) {
            if (a.get("userId").getAsInt() == call.user().id && a.get("vehicleId").getAsInt() == vehicle.get("id").getAsInt()) {
                throw new Refusal("已关联该车辆");
            }
        }
        call.params.addProperty("vehicleId", vehicle.get("id").getAsInt());
        return apply(call, 3, vehicle.get("type").getAsInt(), str(vehicle, "licensePlate"));
    }

    private static Object unbindAssoc(Call call) throws Refusal {
        User user = call.user();
        int id = call.integer(-1, "id");
        return call.server.store.table(ASSOCS).removeIf(a -> a.get("userId").getAsInt() == user.id
                && (a.get("id").getAsInt() == id || a.get("vehicleId").getAsInt() == id));
    }

    /** A use application needs an approved driver authorisation. */
    private static Object useVehicle(Call call) throws Refusal {
        if (driverOf(call, call.user().id) == null) throw new Refusal("您尚未取得公务驾驶授权");
        String plate = call.str("licensePlate");
        if (plate == null) throw new Refusal("请选择车牌号");
        for (JsonObject u : call.server.store.table(USAGES)) {
            if (plate.equalsIgnoreCase(str(u, "licensePlate")) && !"RETURNED".equals(str(u, "status"))) {
                throw new Refusal("该车辆正在使用中");
            }
        }
        // each risk point of the route gets an id, its detail served under it
        JsonElement points = call.params.get("riskPoints");
        if (points != null && points.isJsonArray()) {
            for (JsonElement p : points.getAsJsonArray()) {
                JsonObject point = p.getAsJsonObject();
                int id = call.server.store.nextId();
                point.addProperty("id", id);
                call.server.route("api/app/peakRiskPoint/getriskPointDetail/" + id, c -> riskPointDetail(point));
            }
        }
        return apply(call, 2, call.integer(0, "type"), plate);
    }

    /** A risk point as sent, with its categories and source as the detail screen reads them. */
    private static JsonObject riskPointDetail(JsonObject point) {
        JsonObject d = new JsonObject();
        for (String key : new String[]{"id", "riskPoint", "riskPlace", "imgUrl"}) d.add(key, point.get(key));
        d.add("bigCategory", named(point, "categoryBigId", "categoryBigName"));
        d.add("smallCategory", named(point, "categoryMinId", "categoryMinName"));
        JsonObject source = named(point, "sourceId", "sourceName");
        source.add("potentialFallout", point.get("potentialFallout"));
        source.add("measure", point.get("measure"));
        source.add("imgUrl", point.get("sourceFlag"));
        d.add("riskSourceDTO", source);
        return d;
    }

    private static JsonObject named(JsonObject point, String id, String name) {
        JsonObject o = new JsonObject();
        o.add("id", point.get(id));
        o.add("name", point.get(name));
        return o;
    }

    /** Vehicles in use: the user's own (userId given) or the whole company's, by plate ("licensePlate") when given. */
    private static Object usages(Call call, Integer userId) throws Refusal {
        User user = call.user();
        String plate = call.str("licensePlate");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : call.server.store.table(USAGES)) {
            if (u.get("companyId").getAsInt() != user.companyId || "RETURNED".equals(str(u, "status"))) continue;
            if (userId != null && u.get("userId").getAsInt() != userId) continue;
            if (plate != null && !str(u, "licensePlate").contains(plate)) continue;
            out.add(u);
        }
        return out;
    }

    /** A return names the usage by its request id (vehicleUsage.requestId). */
    private static Object returnVehicle(Call call) throws Refusal {
        User user = call.user();
        JsonElement usageOf = call.params.get("vehicleUsage");
        JsonObject given = usageOf != null && usageOf.isJsonObject() ? usageOf.getAsJsonObject() : new JsonObject();
        JsonElement requestId = given.get("requestId");
        if (requestId == null || requestId.isJsonNull()) throw new Refusal("请选择要归还的车辆");
        JsonObject usage = find(call, USAGES, "requestId", requestId.getAsInt());
        if (usage.get("userId").getAsInt() != user.id) throw new Refusal("只能归还本人使用的车辆");
        if (call.str("returnTime") == null) throw new Refusal("请选择还车时间");
        call.params.addProperty("usageId", usage.get("id").getAsInt());
        // a return is approved by no one (its detail screen offers no approval): it takes effect at once
        JsonObject r = newRequest(call, 4, usage.get("type").getAsInt(), str(usage, "licensePlate"));
        r.addProperty("currentStatus", "RETURNED");
        take(call, r, r);
        return true;
    }

    /** My applications (mine) or the company's pending approvals of others, paged as {records,total}. */
    private static Object page(Call call, boolean mine) throws Refusal {
        User user = call.user();
        int page = Math.max(1, call.integer(1, "page", "pageNum", "current"));
        int size = Math.max(1, call.integer(20, "pageSize", "size"));
        int authType = call.integer(-1, "authType", "authorizeType");
        String status = call.str("currentStatus", "status");
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> requests = call.server.store.table(REQUESTS);
        for (int i = requests.size() - 1; i >= 0; i--) {
            JsonObject r = requests.get(i);
            boolean own = r.get("applicantId").getAsInt() == user.id;
            if (mine != own || r.get("companyId").getAsInt() != user.companyId) continue;
            if (!mine && !approverOf(r, user)) continue;
            if (!mine && !"PENDING".equals(str(r, "currentStatus")) && status == null) continue;
            if (authType >= 0 && r.get("authType").getAsInt() != authType) continue;
            if (status != null && !status.equals(str(r, "currentStatus"))) continue;
            all.add(summary(r));
        }
        JsonObject model = new JsonObject();
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) records.add(all.get(i));
        model.add("records", records);
        model.addProperty("total", all.size());
        model.addProperty("current", page);
        model.addProperty("size", size);
        return model;
    }

    private static JsonObject summary(JsonObject request) {
        JsonObject s = request.deepCopy();
        s.remove("payload");
        return s;
    }

    private static Object count(Call call) throws Refusal {
        User user = call.user();
        int pending = 0;
        int applications = 0;
        for (JsonObject r : call.server.store.table(REQUESTS)) {
            if (r.get("companyId").getAsInt() != user.companyId) continue;
            if (r.get("applicantId").getAsInt() == user.id) {
                if ("PENDING".equals(str(r, "currentStatus"))) applications++;
            }
            else if ("PENDING".equals(str(r, "currentStatus")) && approverOf(r, user)) pending++;
        }
        JsonObject count = new JsonObject();
        count.addProperty("pendingApprovalsCount", pending);
        count.addProperty("myApprovalsCount", applications);
        return count;
    }

    /**
     * The detail of a request: the application as sent (top level, and as peakVehicleInfo,
     * peakVehicleUsage or vehicleReturnInfo for the vehicle requests) and the approval steps.
     */
    private static Object detail(Call call) throws Refusal {
        User user = call.user();
        JsonObject r = find(call, REQUESTS, "requestId", call.integer(-1, "requestId", "id"));
        if (r.get("companyId").getAsInt() != user.companyId) throw new Refusal("无权查看");
        JsonObject payload = r.getAsJsonObject("payload");
        JsonObject d = payload.deepCopy();
        summary(r).entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
        d.addProperty("applicantName", str(r, "nickName"));
        int authType = r.get("authType").getAsInt();
        JsonObject part = payload.deepCopy();
        part.add("approverResultList", r.get("approverResultList"));
        if (authType == 0) {
            part.addProperty("applicantName", str(r, "nickName"));
            part.addProperty("deptName", str(r, "deptName"));
            if (payload.has("trained")) part.add("isTrained", payload.get("trained"));
            if (r.has("peakDriverApprovalDetails")) part.add("peakDriverApprovalDetails", r.get("peakDriverApprovalDetails"));
            d.add("driverAuthDetail", part);
        }
        if (authType == 1) d.add("peakVehicleInfo", part);
        if (authType == 3) {
            JsonObject vehicle = find(call, VEHICLES, "id", payload.get("vehicleId").getAsInt()).deepCopy();
            vehicle.add("approverResultList", r.get("approverResultList"));
            d.add("peakVehicleInfo", vehicle);
        }
        if (authType == 2) d.add("peakVehicleUsage", part);
        if (authType == 4) {
            JsonObject usage = find(call, USAGES, "id", payload.get("usageId").getAsInt()).deepCopy();
            usage.add("approverResultList", r.get("approverResultList"));
            part.add("vehicleUsage", usage);
            d.add("vehicleReturnInfo", part);
            d.add("peakVehicleUsage", usage);
        }
        return d;
    }

    private static Object cancel(Call call) throws Refusal {
        User user = call.user();
        JsonObject r = find(call, REQUESTS, "requestId", call.integer(-1, "requestId"));
        if (r.get("applicantId").getAsInt() != user.id) throw new Refusal("只能撤销本人的申请");
        if (!"PENDING".equals(str(r, "currentStatus"))) throw new Refusal("该申请已处理，无法撤销");
        r.addProperty("currentStatus", "CANCELLED");
        r.getAsJsonArray("approverResultList").add(step(user.nickName, "CANCELLED", "撤销", null));
        return true;
    }

    /** Approves ("approve" true) or rejects a pending request of another user; approval takes effect. */
    private static Object process(Call call) throws Refusal {
        User user = call.user();
        JsonObject r = find(call, REQUESTS, "requestId", call.integer(-1, "requestId"));
        if (r.get("applicantId").getAsInt() == user.id) throw new Refusal("不能审批本人的申请");
        if (r.get("companyId").getAsInt() != user.companyId) throw new Refusal("无权审批");
        if (!"PENDING".equals(str(r, "currentStatus"))) throw new Refusal("该申请已处理");
        if (!approverOf(r, user)) throw new Refusal("您不是该申请的审批人");
        String approve = call.str("approve");
        boolean approved = "true".equalsIgnoreCase(approve) || "1".equals(approve);
        String reason = call.str("reason");
        if (!approved && reason == null) throw new Refusal("请输入拒绝原因");
        JsonObject mine = null;
        boolean waiting = false;
        for (JsonElement e : r.getAsJsonArray("approverResultList")) {
            JsonObject step = e.getAsJsonObject();
            if (!"PENDING".equals(str(step, "approveStatus"))) continue;
            if (mine == null && step.has("userId") && step.get("userId").getAsInt() == user.id) mine = step;
            else waiting = true;
        }
        if (mine == null) {
            mine = step(user.nickName, "PENDING", "审批人", null);
            r.getAsJsonArray("approverResultList").add(mine);
        }
        mine.addProperty("approveStatus", approved ? "APPROVED" : "REJECTED");
        mine.addProperty("approveReason", reason);
        mine.addProperty("createTime", now());
        if (decisionDetails(call) != null) r.add("peakDriverApprovalDetails", decisionDetails(call));
        // a rejection ends the request; it is approved once no chosen approver is still waiting
        if (!approved) r.addProperty("currentStatus", "REJECTED");
        else if (!waiting) {
            r.addProperty("currentStatus", "APPROVED");
            take(call, r, r);
        }
        return true;
    }

    /** Whether the user may approve the request: a step of theirs, or no approvers were chosen. */
    private static boolean approverOf(JsonObject r, User user) {
        boolean chosen = false;
        for (JsonElement e : r.getAsJsonArray("approverResultList")) {
            JsonObject step = e.getAsJsonObject();
            if (!step.has("userId")) continue;
            chosen = true;
            if (step.get("userId").getAsInt() == user.id) return true;
        }
        return !chosen && r.get("applicantId").getAsInt() != user.id;
    }

    private static JsonElement decisionDetails(Call call) {
        JsonElement details = call.params.get("peakDriverApprovalDetails");
        return details == null || details.isJsonNull() ? null : details;
    }

    private static void take(Call call, JsonObject r, JsonObject decision) throws Refusal {
        Store store = call.server.store;
        JsonObject payload = r.getAsJsonObject("payload");
        int applicant = r.get("applicantId").getAsInt();
        switch (r.get("authType").getAsInt()) {
            case 0: {
                JsonObject driver = payload.deepCopy();
                store.table(DRIVERS).removeIf(d -> d.get("userId").getAsInt() == applicant);
                driver.addProperty("id", applicant);
                driver.addProperty("userId", applicant);
                driver.addProperty("applicantName", str(r, "nickName"));
                driver.addProperty("deptName", str(r, "deptName"));
                driver.addProperty("companyId", r.get("companyId").getAsInt());
                if (decision.has("peakDriverApprovalDetails")) driver.add("peakDriverApprovalDetails", decision.get("peakDriverApprovalDetails"));
                driver.add("approverResultList", decision.get("approverResultList"));
                store.table(DRIVERS).add(driver);
                break;
            }
            case 1: {
                JsonObject vehicle = payload.deepCopy();
                vehicle.addProperty("id", store.nextId());
                vehicle.addProperty("requestId", r.get("requestId").getAsInt());
                vehicle.addProperty("companyId", r.get("companyId").getAsInt());
                store.table(VEHICLES).add(vehicle);
                JsonObject assoc = new JsonObject();
                assoc.addProperty("id", store.nextId());
                assoc.addProperty("userId", applicant);
                assoc.addProperty("vehicleId", vehicle.get("id").getAsInt());
                store.table(ASSOCS).add(assoc);
                break;
            }
            case 2: {
                JsonObject usage = payload.deepCopy();
                usage.addProperty("id", store.nextId());
                usage.addProperty("requestId", r.get("requestId").getAsInt());
                usage.addProperty("userId", applicant);
                usage.addProperty("userName", str(r, "nickName"));
                usage.addProperty("deptName", str(r, "deptName"));
                usage.addProperty("companyId", r.get("companyId").getAsInt());
                usage.addProperty("status", "IN_USE");
                store.table(USAGES).add(usage);
                break;
            }
            case 3: {
                JsonObject assoc = new JsonObject();
                assoc.addProperty("id", store.nextId());
                assoc.addProperty("userId", applicant);
                assoc.addProperty("vehicleId", payload.get("vehicleId").getAsInt());
                store.table(ASSOCS).add(assoc);
                break;
            }
            default: {
                JsonObject usage = find(call, USAGES, "id", payload.get("usageId").getAsInt());
                usage.addProperty("status", "RETURNED");
                for (JsonObject req : store.table(REQUESTS)) {
                    if (usage.get("requestId").getAsInt() == req.get("requestId").getAsInt()) req.addProperty("currentStatus", "RETURNED");
                }
            }
        }
    }

    /** Other users of the signed-in user's company whose name or phone holds "query" (approvers, observed people). */
    private static Object companyUsers(Call call) throws Refusal {
        User user = call.user();
        String query = call.str("query");
        List<JsonObject> out = new ArrayList<>();
        for (User u : call.server.store.users()) {
            if (u.id == user.id || u.companyId != user.companyId) continue;
            if (query != null && !u.nickName.contains(query) && !u.phone.contains(query)) continue;
            // what a person picker shows, not the account's tokens
            JsonObject person = new JsonObject();
            person.addProperty("id", u.id);
            person.addProperty("nickName", u.nickName);
            person.addProperty("phone", u.phone);
            person.addProperty("avatar", u.avatar);
            person.addProperty("departmentId", u.departmentId);
            person.addProperty("departmentName", u.departmentName);
            person.addProperty("companyName", u.companyName);
            out.add(person);
        }
        return out;
    }

    /** The authorised driver with the given user id, or null. */
    private static JsonObject driverOf(Call call, int userId) throws Refusal {
        User user = call.user();
        for (JsonObject d : call.server.store.table(DRIVERS)) {
            if (d.get("userId").getAsInt() == userId && d.get("companyId").getAsInt() == user.companyId) return d;
        }
        return null;
    }

    /** Authorised drivers of the company, by name or phone ("query"), paged as {records,total}. */
    private static Object pageDrivers(Call call) throws Refusal {
        User user = call.user();
        String query = call.str("query", "keyword");
        JsonArray records = new JsonArray();
        for (JsonObject d : call.server.store.table(DRIVERS)) {
            if (d.get("companyId").getAsInt() != user.companyId) continue;
            if (query != null && !contains(d, query, "applicantName", "phone")) continue;
            records.add(d);
        }
        JsonObject model = new JsonObject();
        model.add("records", records);
        model.addProperty("total", records.size());
        return model;
    }

    private static List<JsonObject> categories(Call call, int parent) throws Refusal {
        User user = call.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : CONFIG.getAsJsonArray("categories")) out.add(c.getAsJsonObject());
        for (JsonObject c : call.server.store.table(CATEGORIES)) {
            if (c.get("userId").getAsInt() == user.id) out.add(c);
        }
        return out;
    }

    private static List<JsonObject> sources(Call call, int categoryId) throws Refusal {
        User user = call.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : CONFIG.getAsJsonArray("sources")) {
            if (e.getAsJsonObject().get("categoryId").getAsInt() == categoryId) out.add(e.getAsJsonObject());
        }
        for (JsonObject c : call.server.store.table(SOURCES)) {
            if (c.get("userId").getAsInt() == user.id && c.get("categoryId").getAsInt() == categoryId) out.add(c);
        }
        return out;
    }

    private static Object saveCategory(Call call) throws Refusal {
        User user = call.user();
        String name = call.str("name", "categoryName");
        if (name == null) throw new Refusal("请输入类别名称");
        JsonObject c = call.params.deepCopy();
        int id = call.server.store.nextId() + 1000;
        c.addProperty("id", id);
        c.addProperty("name", name);
        c.addProperty("isCustom", 1);
        c.addProperty("userId", user.id);
        call.server.store.table(CATEGORIES).add(c);
        routeCategory(call.server, id);
        return true;
    }

    private static Object saveSource(Call call) throws Refusal {
        User user = call.user();
        String name = call.str("name", "sourceName");
        if (name == null) throw new Refusal("请输入风险源名称");
        JsonObject c = call.params.deepCopy();
        c.addProperty("id", call.server.store.nextId() + 1000);
        c.addProperty("name", name);
        c.addProperty("categoryId", call.integer(-1, "categoryId", "riskCategoryId"));
        c.addProperty("userId", user.id);
        call.server.store.table(SOURCES).add(c);
        return true;
    }

    private static boolean contains(JsonObject row, String query, String... keys) {
        for (String key : keys) {
            if (str(row, key).contains(query)) return true;
        }
        return false;
    }

    private static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
