package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import server.DrivingServer.Call;
import server.DrivingServer.Refusal;
import server.Store.User;

/**
 * Endpoints of the account part beside AccountHandler: name, e-mail and avatar, cancellation,
 * company binding, settings switches, VIP products and orders, VIP exchange, the points mall,
 * questions, the me-tab info items, articles and feedback. Payment stays unpaid: an order is
 * kept, but no payment app can pay it here, so order and pay queries answer false. A VIP exchange
 * code is accepted only when it stands in the store's "vipCodes" table, which starts empty.
 */
final class AccountMoreHandler {

    private AccountMoreHandler() {
    }

    /** The mall's goods: a JD e-card of each face value, costing 100 points a yuan. */
    private static final int[] FACE_VALUES = {10, 50, 100};
    static final int POINTS_PER_YUAN = 100;

    static void register(DrivingServer s) {
        s.route("api/app/user/updateInfo", call -> {
            User user = call.user();
            String name = call.str("nickName", "nickname", "name");
            if (name == null) throw new Refusal("请输入昵称");
            if (name.length() > 20) throw new Refusal("昵称不能超过20个字");
            user.nickName = name;
            return true;
        });
        s.route("api/app/user/updateUser", call -> {
            User user = call.user();
            String avatar = call.str("avatar", "headUrl", "headImage", "avatarUrl");
            if (avatar != null) user.avatar = avatar;
            String name = call.str("nickName");
            if (name != null) user.nickName = name;
            return true;
        });
        s.route("api/app/user/updateEmail", call -> {
            User user = call.user();
            String email = call.str("email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refusal("请输入正确的邮箱");
            user.email = email;
            return true;
        });
        s.route("api/app/user/cancellation", call -> {
            call.server.store.removeUser(call.user());
            return true;
        });
        s.route("api/app/user/bindCompany", AccountMoreHandler::bindCompany);
        s.route("api/app/user/changeCompany", AccountMoreHandler::bindCompany);
        s.route("api/app/userConfig/updateConfig", call -> {
            User user = call.user();
            String type = call.str("type");
            if (type == null) throw new Refusal("参数错误");
            user.userConfig.addProperty(type, call.integer(0, "value"));
            return true;
        });

        s.route("api/app/vip/getProducts", AccountMoreHandler::products);
        s.route("api/app/pay/requestPay", AccountMoreHandler::requestPay);
        s.route("api/app/pay/queryOrder", AccountMoreHandler::paid);
        s.route("api/app/pay/queryPay", AccountMoreHandler::paid);
        s.route("api/app/vip/exchangeVip", AccountMoreHandler::exchangeVip);
        s.route("api/app/vip/getVipList", call -> page(call, mine(call, "vipOrders", true)));
        s.route("api/app/vip/getVipRecord", call -> page(call, mine(call, "vipExchanges", false)));

        s.route("api/app/pay/sendOrderCode", call -> {
            call.user();
            String phone = call.str("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new Refusal("请输入正确手机号");
            System.out.println("[server] order code for " + phone + ": " + call.server.store.newCode(phone));
            return true;
        });
        s.route("api/app/commodity/commodityPage", call -> {
            call.user();
            return page(call, commodities());
        });
        s.route("api/app/order/checkUserPoints", call -> {
            User user = call.user();
            return user.userPoints >= points(commodity(call.integer(-1, "id")));
        });
        s.route("api/app/order/exchange", AccountMoreHandler::exchangeGoods);
        s.route("api/app/order/orderPage", call -> page(call, mine(call, "goodsOrders", false)));

        s.route("api/app/systemQuestion/getList", call -> questions());
        for (String group : new String[]{"contact", "about", "introduction", "service",
                "TECHNICALPROBLEMS", "AGREEMENT", "GETTINGSTARTED", "TECHNICALSUPPORT"}) {
            s.route("api/app/platform/getByGroupName/" + group, call -> infoItem(call, group));
        }
        s.route("api/article/getArticle", AccountMoreHandler::articles);
        s.route("api/app/feedback/add", AccountMoreHandler::feedback);
        // The first-run guides of each phone maker (the app's guide_host setting points their address here)
        for (String maker : new String[]{"huawei", "xiaomi", "vivo", "samsung"}) {
            s.route("update/guide/" + maker + "/" + maker + ".json", call -> new DrivingServer.Raw(guide()));
        }
        // Working hours: the user's own once saved (this registration follows MainHandler's fixed answer and replaces it)
        s.route("api/app/workingHour/getWorkingHours", call -> workHours(call, null));
        s.route("api/app/user/updateWorkHour", call -> workHours(call, call.str("value")));
        s.route("api/app/workingHour/editRecordWay", call -> {
            call.user().userConfig.addProperty("isAutomatic", call.integer(0, "isAutomatic"));
            return true;
        });
    }

    /** The guide's steps: what to allow, a picture of where, and which settings page the step opens. */
    private static Map<String, Object> guide() {
        List<Map<String, Object>> steps = new ArrayList<>();
        String[][] items = {
                {"允许定位和活动识别", "在权限管理中将定位设为“始终允许”，并允许身体活动。", "permission"},
                {"允许后台运行", "在电池设置中关闭对本应用的省电限制，并允许自启动。", "setting"}};
        for (String[] item : items) {
            Map<String, Object> step = new LinkedHashMap<>();
            step.put("iconImage", "");
            step.put("title", item[0]);
            step.put("content", item[1]);
            step.put("guideImages", new ArrayList<String>());
            step.put("goToType", item[2]);
            steps.add(step);
        }
        Map<String, Object> guide = new LinkedHashMap<>();
        guide.put("list", steps);
        return guide;
    }

    /** The user's working hours (the fixed week until the user saves one); a JSON list of days given replaces them. */
    private static Object workHours(Call call, String value) throws Refusal {
        User user = call.user();
        List<JsonObject> saved = call.server.store.table("workHours");
        JsonObject mine = null;
        for (JsonObject record : saved) if (record.get("userId").getAsInt() == user.id) mine = record;
        if (value == null) return mine != null ? mine.get("days") : call.server.data.get("workingHours");
        JsonArray days;
        try {
            days = com.google.gson.JsonParser.parseString(value).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Refusal("参数错误");
        }
        for (JsonElement day : days) {
            JsonObject d = day.getAsJsonObject();
            String start = d.has("startTime") ? d.get("startTime").getAsString() : "";
            String end = d.has("endTime") ? d.get("endTime").getAsString() : "";
            if (!start.isEmpty() && !end.isEmpty() && start.compareTo(end) >= 0) throw new Refusal("时间范围选择错误");
        }
        if (mine == null) {
            mine = new JsonObject();
            mine.addProperty("userId", user.id);
            saved.add(mine);
        }
        mine.add("days", days);
        return true;
    }

    /** Binds the user to the company of a known invite code (bind and change alike). */
    private static Object bindCompany(Call call) throws Refusal {
        User user = call.user();
        String code = call.str("inviteCode");
        if (code == null) throw new Refusal("请输入邀请码");
        JsonElement company = call.server.data.getAsJsonObject("companies").get(code.toUpperCase());
        if (company == null) throw new Refusal("邀请码错误");
        JsonObject c = company.getAsJsonObject();
        user.inviteCode = code.toUpperCase();
        user.companyId = c.get("companyId").getAsInt();
        user.companyName = c.get("companyName").getAsString();
        return true;
    }

    private static Object products(Call call) throws Refusal {
        call.user();
        JsonArray records = new JsonArray();
        records.add(product(1, "月度会员", "12.00", 30));
        records.add(product(2, "季度会员", "30.00", 90));
        records.add(product(3, "年度会员", "98.00", 365));
        JsonObject bean = new JsonObject();
        bean.add("records", records);
        return bean;
    }

    private static JsonObject product(int id, String name, String amount, int days) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("name", name);
        p.addProperty("amount", amount);
        p.addProperty("context", name);
        p.addProperty("days", days);
        return p;
    }

    /** Keeps an unpaid order; the payment request data is what a payment app would need. */
    private static Object requestPay(Call call) throws Refusal {
        User user = call.user();
        String memberId = call.str("memberId");
        String way = call.str("type", "payWay");
        if (memberId == null || way == null) throw new Refusal("参数错误");
        JsonObject order = new JsonObject();
        order.addProperty("userId", user.id);
        order.addProperty("memberId", memberId);
        order.addProperty("orderNo", UUID.randomUUID().toString().replace("-", ""));
        order.addProperty("orderId", String.valueOf(call.server.store.nextId()));
        order.addProperty("payWay", way);
        order.addProperty("paid", false);
        // Alipay takes an order string, WeChat (pay way 2) the parameters of its pay request.
        JsonObject wechat = new JsonObject();
        // A WeChat Pay request from an app also needs partnerid, noncestr, timestamp and a sign;
        // this answer gives only appid, prepayid and package.
        wechat.addProperty("appid", "YOUR_WX_APP_ID");
        wechat.addProperty("prepayid", order.get("orderNo").getAsString());
        wechat.addProperty("package", "Sign=WXPay");
        // Alipay's SDK takes a signed order string holding app_id, biz_content, sign and more; for
        // Alipay this answer gives only "orderNo=" followed by the order number.
        order.addProperty("requestData", "2".equals(way) ? wechat.toString() : "orderNo=" + order.get("orderNo").getAsString());
        call.server.store.table("payOrders").add(order);
        return order;
    }

    /** Whether the order is paid: never here, as no payment app can pay it. */
    private static Object paid(Call call) throws Refusal {
        User user = call.user();
        String orderNo = call.str("orderNo");
        for (JsonObject order : call.server.store.table("payOrders")) {
            if (order.get("orderNo").getAsString().equals(orderNo) && order.get("userId").getAsInt() == user.id) {
                return order.get("paid").getAsBoolean();
            }
        }
        throw new Refusal("订单不存在");
    }

    private static Object exchangeVip(Call call) throws Refusal {
        User user = call.user();
        String code = call.str("code");
        if (code == null) throw new Refusal("请输入兑换码");
        List<JsonObject> codes = call.server.store.table("vipCodes");
        JsonObject found = null;
        for (JsonObject c : codes) {
            if (c.get("code").getAsString().equalsIgnoreCase(code)) found = c;
        }
        if (found == null) throw new Refusal("兑换码无效");
        codes.remove(found);
        int days = found.has("days") ? found.get("days").getAsInt() : 30;
        long from = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            if (user.vipExpireTime != null && format.parse(user.vipExpireTime).getTime() > from) {
                from = format.parse(user.vipExpireTime).getTime();
            }
        } catch (java.text.ParseException ignored) {
            // an unreadable expiry counts from now
        }
        user.vipType = 1;
        user.vipExpireTime = format.format(new Date(from + days * 86_400_000L));
        JsonObject record = new JsonObject();
        record.addProperty("userId", user.id);
        record.addProperty("orderName", "兑换会员" + days + "天");
        record.addProperty("payTime", format.format(new Date()));
        record.addProperty("vipTime", "有效期至" + user.vipExpireTime);
        call.server.store.table("vipExchanges").add(record);
        return true;
    }

    private static List<JsonObject> commodities() {
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < FACE_VALUES.length; i++) {
            JsonObject goods = new JsonObject();
            goods.addProperty("id", i + 1);
            goods.addProperty("commodityName", "京东E卡" + FACE_VALUES[i] + "元");
            goods.addProperty("commodityUrl", "");
            goods.addProperty("faceValue", FACE_VALUES[i]);
            list.add(goods);
        }
        return list;
    }

    private static JsonObject commodity(int id) throws Refusal {
        for (JsonObject goods : commodities()) {
            if (goods.get("id").getAsInt() == id) return goods;
        }
        throw new Refusal("商品不存在");
    }

    static int points(JsonObject goods) {
        return goods.get("faceValue").getAsInt() * POINTS_PER_YUAN;
    }

    /** Spends the goods' points after checking the order code sent to the phone; keeps the order. */
    private static Object exchangeGoods(Call call) throws Refusal {
        User user = call.user();
        String phone = call.str("phone");
        String code = call.str("code");
        JsonObject goods = commodity(call.integer(-1, "commodityId", "id"));
        if (phone == null || code == null || !code.equals(call.server.store.codeFor(phone))) {
            throw new Refusal("验证码错误");
        }
        int cost = points(goods);
        synchronized (user) {
            if (user.userPoints < cost) throw new Refusal("积分不足");
            user.userPoints -= cost;
        }
        JsonObject order = goods.deepCopy();
        order.addProperty("userId", user.id);
        order.addProperty("id", call.server.store.nextId());
        order.addProperty("phone", phone);
        order.addProperty("orderKeys", UUID.randomUUID().toString().substring(0, 16).toUpperCase());
        order.addProperty("orderStatus", 1);
        call.server.store.table("goodsOrders").add(0, order);
        return true;
    }

    /** The user's records of a table, newest first (paid ones only where asked). */
    private static List<JsonObject> mine(Call call, String table, boolean paidOnly) throws Refusal {
        User user = call.user();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : call.server.store.table(table)) {
            if (record.get("userId").getAsInt() != user.id) continue;
            if (paidOnly && !(record.has("paid") && record.get("paid").getAsBoolean())) continue;
            list.add(record);
        }
        return list;
    }

    /** One page {records, size, total} of the list, by page (from 1) and pageSize. */
    private static Object page(Call call, List<JsonObject> all) {
        int size = Math.max(1, call.integer(20, "pageSize", "size"));
        int page = Math.max(1, call.integer(1, "page", "current", "pageNum"));
        int from = Math.min(all.size(), (page - 1) * size);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("records", all.subList(from, Math.min(all.size(), from + size)));
        result.put("size", size);
        result.put("total", all.size());
        return result;
    }

    private static Object questions() {
        String[][] items = {
                {"1", "为什么没有记录行程？", "请确认已开启定位权限（始终允许）与后台运行，并关闭省电优化。"},
                {"2", "如何让应用在后台稳定运行？", "在“我的-设置-后台运行”中按提示开启自启动与电池白名单。"},
                {"3", "积分如何获得与使用？", "安全驾驶、完成课程可获得积分，积分可在积分商城兑换京东E卡。"}
        };
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] item : items) {
            Map<String, String> q = new LinkedHashMap<>();
            q.put("id", item[0]);
            q.put("question", item[1]);
            q.put("answer", item[2]);
            list.add(q);
        }
        return list;
    }

    private static Object infoItem(Call call, String group) throws Refusal {
        call.user();
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", group);
        item.put("groupName", group);
        item.put("name", group);
        item.put("configValue", "contact".equals(group) || "TECHNICALSUPPORT".equals(group)
                ? "客服电话：021-00000000<br/>邮箱：service@example.com"
                : "AGREEMENT".equals(group) ? "<h3>服务条款与隐私政策</h3><p>我们仅为记录和分析行程收集所需的数据。</p>"
                : "TECHNICALPROBLEMS".equals(group) ? "<p>行程未记录时，请检查定位权限和后台运行设置。</p>"
                : "安全驾驶助手：记录行程、分析驾驶行为，帮助您安全出行。");
        item.put("description", "");
        item.put("enabled", true);
        item.put("scoped", 0);
        for (String key : new String[]{"createDate", "createUser", "createUserId", "updateDate", "updateUser", "updateUserId"}) {
            item.put(key, "");
        }
        return item;
    }

    /** Articles whose title holds the keyword (all without one), as a page of the answer. */
    static Object articles(Call call) {
        String keyword = call.str("keyword", "title", "mainTitle", "searchValue");
        String[] titles = {"雨天驾驶安全指南", "疲劳驾驶的危害", "夜间行车注意事项", "高速公路安全驾驶"};
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            if (keyword != null && !titles[i].contains(keyword)) continue;
            Map<String, Object> article = new LinkedHashMap<>();
            article.put("id", i + 1);
            article.put("mainTitle", titles[i]);
            article.put("h5Link", call.server.url() + "/love-driving/h5/article/" + (i + 1));
            records.add(article);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", records);
        page.put("total", records.size());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("pageArticle", page);
        return answer;
    }

    /** Keeps the feedback's text parts and the number of files of the multipart body. */
    private static Object feedback(Call call) throws Refusal {
        User user = call.user();
        JsonObject record = new JsonObject();
        record.addProperty("userId", user.id);
        int files = 0;
        String text = new String(call.body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("\r\n--")) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (headers.contains("filename=")) {
                files++;
            } else {
                String value = part.substring(head + 4);
                value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8).trim();
                // the app's form fields come JSON-encoded (Retrofit's Gson converter): "text"
                if (value.startsWith("\"")) value = com.google.gson.JsonParser.parseString(value).getAsString();
                record.addProperty(name.group(1), value);
            }
        }
        record.addProperty("files", files);
        // the app sends the text as "context" and the contact as "phone"
        if (!record.has("content") && record.has("context")) record.add("content", record.get("context"));
        if (!record.has("content") || record.get("content").getAsString().isEmpty()) throw new Refusal("请输入反馈内容");
        call.server.store.table("feedback").add(record);
        return true;
    }
}
