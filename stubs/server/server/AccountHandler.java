package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import server.DrivingServer.Call;
import server.DrivingServer.Refusal;
import server.Store.User;

/**
 * Endpoints of the account part of the server stand-in: privacy consent, sign-in codes, login,
 * register, find and change password, invite codes, user info and logout.
 * A code is "sent" by printing it on the server's console (no SMS or mail here); only the last
 * code made for an account signs that account in.
 */
final class AccountHandler {

    private AccountHandler() {
    }

    static void register(DrivingServer s) {
        s.route("api/app/privacy/getLatestPrivacy", call -> s.data.get("privacy"));
        s.route("api/app/user/privacy/saveUserPrivacy", AccountHandler::savePrivacy);
        s.route("api/app/user/privacy/updateUserPrivacy", AccountHandler::updatePrivacy);
        s.route("api/app/user/sendCode", AccountHandler::sendCode);
        s.route("api/app/user/sendEmail", AccountHandler::sendCode);
        s.route("api/app/user/login", AccountHandler::login);
        s.route("api/app/user/registerByPhone", AccountHandler::register);
        s.route("api/app/user/registerByEmail", AccountHandler::register);
        s.route("api/app/user/resetPassword", AccountHandler::resetPassword);
        s.route("api/app/user/checkInviteCode", call -> company(call, call.str("inviteCode")) != null);
        s.route("api/app/user/getUserInfo", Call::user);
        s.route("api/app/user/getUserConfig", Call::user);
        s.route("api/app/user/collectUserInfo", call -> {
            call.user();
            return null;
        });
        // The privacy policy of the user's company: its privacyContent in data.json, else the app's own.
        s.route("api/app/user/getCompanyPrivacy", call -> {
            JsonObject company = company(call, call.user().inviteCode);
            return company != null && company.has("privacyContent") ? company.get("privacyContent")
                    : s.data.getAsJsonObject("privacy").get("content");
        });
        s.route("api/app/user/logout", call -> {
            call.user();
            call.server.store.dropToken(call.token);
            return true;
        });
    }

    /** The company of a known invite code from data.json; an unknown non-empty code is refused. */
    private static JsonObject company(Call call, String inviteCode) throws Refusal {
        if (inviteCode == null) return null;
        JsonElement company = call.server.data.getAsJsonObject("companies").get(inviteCode.toUpperCase());
        if (company == null) throw new Refusal("邀请码错误");
        return company.getAsJsonObject();
    }

    private static String account(Call call) throws Refusal {
        String account = call.str("username", "account", "phone", "email");
        if (account == null) throw new Refusal("请输入手机号或邮箱");
        return account;
    }

    private static void checkCode(Call call, String account, String code) throws Refusal {
        if (code == null) throw new Refusal("请输入验证码");
        if (!code.equals(call.server.store.codeFor(account))) throw new Refusal("验证码错误");
    }

    private static Object sendCode(Call call) throws Refusal {
        String account = account(call);
        String code = call.server.store.newCode(account);
        System.out.println("[server] code for " + account + ": " + code);
        return true;
    }

    /**
     * Signs in by the last code sent to the account, or by the account's password; an account
     * seen for the first time is created. A given invite code must be known and sets the company.
     */
    private static Object login(Call call) throws Refusal {
        Store store = call.server.store;
        String account = account(call);
        String secret = call.str("password", "code");
        JsonObject company = company(call, call.str("inviteCode"));
        User user = store.userByAccount(account);
        boolean byCode = secret != null && secret.equals(store.codeFor(account));
        boolean byPassword = user != null && user.password != null && user.password.equals(secret);
        if (!byCode && !byPassword) {
            if (secret == null) throw new Refusal("请输入验证码");
            boolean passwordOnly = store.codeFor(account) == null && user != null && user.password != null;
            throw new Refusal(passwordOnly ? "密码错误" : "验证码错误");
        }
        if (user == null) user = store.addUser(newUser(call, account));
        if (company != null) join(user, company, call.str("inviteCode"));
        // the user's type is the account's, whatever the login screen sends: 1 a user of a company, else 0
        user.idType = user.companyId != 0 ? 1 : 0;
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("accessToken", store.newToken(user));
        model.put("refreshToken", UUID.randomUUID().toString());
        model.put("userId", String.valueOf(user.id));
        model.put("idType", user.idType);
        model.put("inviteCode", user.inviteCode);
        return model;
    }

    /** Registers a phone or e-mail account with the code sent to it and an optional password. */
    private static Object register(Call call) throws Refusal {
        Store store = call.server.store;
        String account = account(call);
        checkCode(call, account, call.str("code", "smsCode"));
        if (store.userByAccount(account) != null) throw new Refusal("该账号已注册");
        String inviteCode = call.str("inviteCode", "companyCode");
        JsonObject company = company(call, inviteCode);
        User user = newUser(call, account);
        user.password = call.str("password", "pwd");
        if (company != null) join(user, company, inviteCode);
        store.addUser(user);
        return true;
    }

    /** Sets a new password after checking the code sent to the account (find or change password). */
    private static Object resetPassword(Call call) throws Refusal {
        String account = account(call);
        checkCode(call, account, call.str("code", "smsCode"));
        User user = call.server.store.userByAccount(account);
        if (user == null) throw new Refusal("账号不存在");
        String password = call.str("password", "newPassword", "pwd");
        if (password == null || password.length() < 6) throw new Refusal("密码至少是6位");
        user.password = password;
        return true;
    }

    private static Object savePrivacy(Call call) throws Refusal {
        User user = call.user();
        user.privacyVersion = call.str("privacyVersion", "version");
        user.readPrivacy = 1;
        return true;
    }

    /** Keeps each permission answer the app sends, e.g. {"location":"同意"} or type/value. */
    private static Object updatePrivacy(Call call) throws Refusal {
        User user = call.user();
        String type = call.str("type");
        if (type != null) {
            user.privacySettings.put(type, call.str("value"));
        } else {
            for (String key : call.params.keySet()) {
                if (!key.equals("privacyVersion") && !key.equals("appVersion")) {
                    user.privacySettings.put(key, call.str(key));
                }
            }
        }
        return true;
    }

    private static User newUser(Call call, String account) {
        User user = new User();
        user.loginName = account;
        user.nickName = account;
        if (account.contains("@")) user.email = account;
        else user.phone = account;
        user.userConfig = call.server.data.getAsJsonObject("userConfig").deepCopy();
        return user;
    }

    private static void join(User user, JsonObject company, String inviteCode) {
        user.inviteCode = inviteCode.toUpperCase();
        user.companyId = company.get("companyId").getAsInt();
        user.companyName = company.get("companyName").getAsString();
        user.privacy = company.has("privacy") ? company.get("privacy").getAsInt() : 0;
    }
}
