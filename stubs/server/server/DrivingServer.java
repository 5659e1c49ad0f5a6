package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in for the app's own server (the services at "/love-user/", "/love-driving/",
 * "/driving-course/" and the weather service), on the JDK's HTTP server with Gson.
 * Every answer has the shape the app reads: {"code":200,"success":true,"msg":"...","data":...};
 * a refusal carries another code, success false and the message the app shows.
 * Routes are matched on the path after the service prefix (so one endpoint answers under any
 * prefix), or on the full path. Each part registers its endpoints in its own handler file and
 * adds it to PARTS. What the app sends is kept in {@link Store}; read-only content comes from
 * stubs/server/data.json.
 */
public final class DrivingServer {

    /** One endpoint: returns the data of a successful answer or throws a {@link Refusal}. */
    public interface Handler {
        Object handle(Call call) throws Refusal;
    }

    /** A refused request: its code and the message the app shows. */
    public static final class Refusal extends Exception {
        public final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Refusal(String msg) {
            this(500, msg);
        }
    }

    /** An answer sent as it is, without the wrapper (the weather service answers so). */
    public record Raw(Object body) {
    }

    /** A part's handler file: registers its routes. */
    private interface Part extends Consumer<DrivingServer> {
    }

    /** The handler files of the parts, one line each. */
    private static final Part[] PARTS = {
            AccountHandler::register,
            MainHandler::register,
            RecordingHandler::register,
            SgcHandler::register,
            AccountMoreHandler::register,
            CourseHandler::register,
            TripsHandler::register,
            MessagesHandler::register,
            ReportsHandler::register,
    };

    public static final int DEFAULT_PORT = 18080;

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    public final Store store = new Store();
    public final JsonObject data;

    private DrivingServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
    }

    /** Starts the server on 127.0.0.1 at the given port (0 picks a free one). */
    public static DrivingServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            DrivingServer server = new DrivingServer(http, readData());
            for (Part part : PARTS) {
                part.accept(server);
            }
            http.createContext("/", server::serve);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("server did not start on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base address the app's Retrofit host setting points at, e.g. http://127.0.0.1:18080 */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** Registers an endpoint by its path, without leading slash, e.g. "api/app/user/login". */
    public void route(String path, Handler handler) {
        routes.put(strip(path), handler);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", DEFAULT_PORT);
        DrivingServer server = start(port);
        System.out.println("[server] listening on " + server.url());
    }

    /** Finds stubs/server/data.json from the working directory or one of its parents. */
    private static JsonObject readData() throws IOException {
        String given = System.getProperty("server.data");
        Path dir = Paths.get("").toAbsolutePath();
        Path file = given != null ? Paths.get(given) : null;
        while (file == null && dir != null) {
            Path candidate = dir.resolve("stubs/server/data.json");
            if (Files.exists(candidate)) file = candidate;
            dir = dir.getParent();
        }
        if (file == null) throw new IOException("stubs/server/data.json not found");
        return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String strip(String path) {
        while (path.startsWith("/")) path = path.substring(1);
        return path;
    }

    private Handler find(String path) {
        String p = strip(path);
        Handler handler = routes.get(p);
        int slash = p.indexOf('/');
        if (handler == null && slash > 0) handler = routes.get(p.substring(slash + 1));
        return handler;
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            Call call = new Call(this, exchange);
            Handler handler = find(exchange.getRequestURI().getPath());
            if (handler == null) throw new Refusal(404, "接口不存在: " + exchange.getRequestURI().getPath());
            answer.addProperty("code", 200);
            answer.addProperty("success", true);
            answer.addProperty("msg", "操作成功");
            Object result = handler.handle(call);
            if (result instanceof Raw raw) answer = GSON.toJsonTree(raw.body()).getAsJsonObject();
            else answer.add("data", GSON.toJsonTree(result));
        } catch (Refusal refusal) {
            answer.addProperty("code", refusal.code);
            answer.addProperty("success", false);
            answer.addProperty("msg", refusal.getMessage());
            answer.add("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer.addProperty("code", 500);
            answer.addProperty("success", false);
            answer.addProperty("msg", "服务器错误: " + e);
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * One request: its parameters merged from the query string and a JSON or form body,
     * the raw body for multipart uploads, and the token header.
     */
    public static final class Call {
        public final DrivingServer server;
        public final String method;
        public final String path;
        public final JsonObject params = new JsonObject();
        public final byte[] body;
        public final String token;

        Call(DrivingServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            body = exchange.getRequestBody().readAllBytes();
            addForm(exchange.getRequestURI().getRawQuery());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.contains("json") || text.startsWith("{")) {
                JsonElement json = text.isEmpty() ? null : JsonParser.parseString(text);
                if (json != null && json.isJsonObject()) {
                    json.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
                }
            } else if (type.contains("x-www-form-urlencoded")) {
                addForm(text);
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null) auth = exchange.getRequestHeaders().getFirst("token");
            if (auth != null && auth.startsWith("Bearer ")) auth = auth.substring(7);
            token = auth == null || auth.isBlank() ? null : auth.trim();
        }

        private void addForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.addProperty(key, value);
            }
        }

        /** The first non-empty parameter among the names, or null. */
        public String str(String... names) {
            for (String name : names) {
                JsonElement value = params.get(name);
                if (value != null && !value.isJsonNull()) {
                    String s = value.isJsonPrimitive() ? value.getAsString() : value.toString();
                    if (!s.trim().isEmpty()) return s.trim();
                }
            }
            return null;
        }

        public int integer(int fallback, String... names) {
            String s = str(names);
            try {
                return s == null ? fallback : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The signed-in user of the token header; refused with code 508 when there is none. */
        public Store.User user() throws Refusal {
            Store.User user = server.store.userOfToken(token);
            if (user == null) throw new Refusal(508, "登录已过期，请重新登录");
            return user;
        }
    }
}
