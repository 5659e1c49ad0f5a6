package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * In-memory store of the server stand-in: what the app sends (users, tokens, sent codes,
 * settings) is kept here for the life of the server. Parts keep their own records in
 * {@link #table(String)}.
 */
public final class Store {

    /** One account; the fields the app reads are named as in its user info bean. */
    public static final class User {
        public int id;
        public String loginName = "";
        public String nickName = "";
        public String phone = "";
        public String email = "";
        public String avatar = "";
        public String inviteCode = "";
        public int companyId;
        public String companyName = "";
        public int departmentId;
        public String departmentName = "";
        public String clientType = "APP";
        public String appToken = "";
        public String jpushId = "";
        public String carTypeId = "";
        public String carTypeName = "";
        public String carTypeCode = "";
        public boolean lock;
        public int idType;
        public int readPrivacy;
        public int privacy;
        public int vipType;
        public String vipExpireTime;
        public int rewardDays;
        public int userPoints;
        public String privacyVersion;
        public JsonObject userConfig = new JsonObject();
        public Map<String, String> privacySettings = new LinkedHashMap<>();
        public transient String password;
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private int nextId = 1001;

    public synchronized int nextId() {
        return nextId++;
    }

    /** Makes and keeps a new 6-digit code for the account; it replaces any earlier one. */
    public synchronized String newCode(String account) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(account, code);
        return code;
    }

    /** The last code sent to the account, or null. */
    public synchronized String codeFor(String account) {
        return codes.get(account);
    }

    public synchronized User userByAccount(String account) {
        for (User user : users.values()) {
            if (account.equals(user.phone) || account.equals(user.email) || account.equals(user.loginName)) {
                return user;
            }
        }
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    public synchronized User addUser(User user) {
        user.id = nextId();
        users.put(user.id, user);
        return user;
    }

    public synchronized void removeUser(User user) {
        users.remove(user.id);
        tokens.values().removeIf(id -> id == user.id);
    }

    public synchronized String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        user.appToken = token;
        return token;
    }

    public synchronized void dropToken(String token) {
        tokens.remove(token);
    }

    public synchronized User userOfToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** A named list of records that a part keeps (created empty on first use). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }
}
