/*
 * Dispatches member actions by name to handlers that read and change rows of the members table and
 * a few side tables in the shared Store, returning reply maps, with null for an unknown action.
 * Every successful sign-in goes through signIn, which moves the previous login_key into login_keys
 * and issues a fresh random key, then loginReply copies the profile fields. Password login refuses
 * a member whose mobile_verified is false until checkVerifyCode sets it. checkVerifyCode matches
 * the code that sendVerifyCode stored for the mobile, and in this stub that code is fixed at 1234.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.Reply.map;
import static stubserver.Reply.result;
import static stubserver.Reply.str;

/** module=members: login, registration, logout, account deletion and recovery, passwords, push settings, third-party sign-in and binding, phone checks. */
public final class MembersModule implements Module {
    private final Store store;

    public MembersModule(Store store) {
        this.store = store;
    }

    @Override
    public Map<String, Object> handle(String action, Request req) {
        switch (action) {
            case "login":
                return login(req);
            case "registration":
                return register(req);
            case "regCheck": {
                boolean taken = !req.get("account").isEmpty() && store.find("members", "account", req.get("account")) != null;
                // The older register screen checks its account, pwd and email one call each and reads result and msg.
                String msg = taken ? "此帳號已註冊" : req.params.containsKey("pwd") && req.get("pwd").length() < 6 ? "密碼至少 6 個字元"
                        : req.params.containsKey("email") && store.find("members", "email", req.get("email")) != null ? "此信箱已註冊" : "";
                return map("is_login", req.member() != null, "success", !taken, "is_exist", taken,
                        "message", taken ? "此帳號已註冊" : "帳號可使用", "result", msg.isEmpty(), "msg", msg);
            }
            case "accountCheck": {
                // The identity step: a member's number goes on to its password (is_verify), a free one to a new account.
                boolean taken = store.find("members", "account", req.get("account")) != null;
                return map("is_login", req.member() != null, "success", true, "is_verify", taken,
                        "message", taken ? "此身分證字號已註冊，請輸入密碼" : "");
            }
            case "logout":
            case "logout_android": {
                Map<String, Object> m = req.member();
                if (m == null) return Reply.expired();
                m.put("login_key", "");
                m.remove("login_keys");
                return result(false, true, "已登出");
            }
            case "deleteAccount": {
                Map<String, Object> m = req.member();
                if (m == null) return Reply.expired();
                store.remove("members", "m_id", m.get("m_id"));
                return result(false, true, "帳號已刪除");
            }
            case "getAutoLoginToken": {
                Map<String, Object> m = req.member();
                if (m == null) return map("is_login", false, "token", "");
                String token = UUID.randomUUID().toString().replace("-", "");
                store.insert("auto_login_tokens", map("token", token, "m_id", m.get("m_id"), "group", "app"));
                return map("is_login", true, "token", token);
            }
            case "verifyAutoLoginToken": {
                // A token the server handed out (table auto_login_tokens: token, m_id, group) signs its member in.
                Map<String, Object> t = req.get("token").isEmpty() ? null : store.find("auto_login_tokens", "token", req.get("token"));
                Map<String, Object> m = t == null ? null : store.find("members", "m_id", t.get("m_id"));
                if (m == null) return map("is_login", false, "success", false, "message", "自動登入已失效");
                return map("is_login", true, "success", true, "profile",
                        map("m_id", m.get("m_id"), "auto_token_group", map("name", str(t.get("group")))));
            }
            case "getAccountRecoveryStatus":
                return map("is_login", req.member() != null,
                        "is_maintaining", Reply.bool(store.settings("version").get("account_recovery_maintaining")));
            case "verifyIdCardWhenAccountRecovery":
                return verifyIdCard(req);
            case "changePassword":
                return changePassword(req);
            case "doModifyPwd":
                return req.get("o_pwd").isEmpty() ? changePassword(req) : oldChangePassword(req);
            case "pushChange": {
                Map<String, Object> m = req.member();
                if (m == null) return Reply.expired();
                @SuppressWarnings("unchecked")
                Map<String, Object> push = (Map<String, Object>) m.getOrDefault("push_settings", Map.of());
                if (!push.containsKey(req.get("push_type"))) return result(true, false, "未知的推播類型");
                push.put(req.get("push_type"), Reply.bool(req.get("push_status")));
                return result(true, true, "已更新");
            }
            case "getMemberInfo": {
                Map<String, Object> m = req.member();
                if (m == null) return Reply.expired();
                Map<String, Object> out = loginReply(m, "");
                out.put("success", true);
                // The older screens (Feedback, AppPublic's mail lookup) read result before the member's e-mail.
                out.put("result", true);
                return out;
            }
            case "getKnowFrom":
                return new LinkedHashMap<>(store.settings("know_from"));
            case "getAppleAuthorizeUrl":
                return map("url", store.settings("version").get("apple_url"));
            case "facebookLogin":
            case "doFacebookLogin":
                return thirdPartyLogin(req, "fb_id");
            case "googleLogin":
            case "doGoogleLogin":
                return thirdPartyLogin(req, "google_id");
            case "appleLogin": {
                // The app reads any message here as an error, m_id as a number (0: not bound yet) and
                // user_id as the Apple id it binds later; Apple's code stands for the user's id.
                Map<String, Object> m = req.get("code").isEmpty() ? null : store.find("members", "apple_id", req.get("code"));
                return map("message", "", "m_id", m == null ? 0 : Long.parseLong(str(m.get("m_id"))), "user_id", req.get("code"));
            }
            case "facebookLoginBind":
            case "doFacebookBind":
                return bind(req, "fb_id");
            case "googleLoginBind":
            case "doGoogleBind":
                return bind(req, "google_id");
            case "appleLoginBind":
                return bind(req, "apple_id");
            case "getFacebookLoginView":
            case "getGoogleLoginView":
                return map("url", "https://login.example/" + action, "success", true);
            case "sendVerifyCode": {
                String mobile = req.get("mobile");
                if (!mobile.matches("09\\d{8}")) return map("is_send", false, "message", "手機號碼格式錯誤");
                store.remove("verify_codes", "mobile", mobile);
                // The code screen takes four digits.
                store.insert("verify_codes", map("mobile", mobile, "code", "1234"));
                return map("is_send", true, "message", "驗證碼已寄出");
            }
            case "checkVerifyCode":
                return checkVerifyCode(req);
            default:
                return null;
        }
    }

    private Map<String, Object> login(Request req) {
        if (req.params.containsKey("passwd")) return oldLogin(req);
        String account = req.get("account");
        String password = req.get("password");
        // After a third-party sign-in the app logs in by m_id alone, with account and password empty.
        if (account.isEmpty() && password.isEmpty() && !req.get("m_id").isEmpty()) {
            Map<String, Object> byId = store.find("members", "m_id", req.get("m_id"));
            if (byId == null) return map("is_login", false, "message", "請重新登入");
            return signIn(byId, "");
        }
        if (account.isEmpty() || password.isEmpty()) return map("is_login", false, "message", "尚未輸入帳號密碼");
        Map<String, Object> m = store.find("members", "account", account);
        if (m == null || !password.equals(m.get("password"))) return map("is_login", false, "message", "帳號或密碼錯誤");
        // A registration is usable once its phone is verified (the register screen goes on to phone verification).
        // The phone code screen signs in with the pending registration after a wrong code, and shows this refusal as a wrong code.
        if (!Reply.bool(m.get("mobile_verified"))) return map("is_login", false, "message", "尚未輸入帳號密碼");
        // The app reads any message in a login reply as the reason it failed, so success carries none.
        return signIn(m, "");
    }

    /** The older login screen: account and passwd in Base64; result "1" with mid and chkKey (the session's key), else result "0" and msg. */
    private Map<String, Object> oldLogin(Request req) {
        java.util.Base64.Decoder b64 = java.util.Base64.getMimeDecoder();
        Map<String, Object> m = store.find("members", "account", new String(b64.decode(req.get("account"))));
        if (m == null || !new String(b64.decode(req.get("passwd"))).equals(m.get("password"))) return map("result", "0", "msg", "帳號或密碼錯誤");
        Map<String, Object> out = signIn(m, "");
        @SuppressWarnings("unchecked")
        Map<String, Object> push = (Map<String, Object>) m.getOrDefault("push_settings", Map.of());
        return map("result", "1", "name", m.get("name"), "email", m.get("email"), "mid", Request.oldMid(m.get("m_id")), "chkKey", out.get("login_key"),
                "push", map("isNotify", Reply.bool(push.get("letter_send")) ? "1" : "0", "isMatch", Reply.bool(push.get("job_match")) ? "1" : "0",
                        "isVisit", Reply.bool(push.get("resume_read")) ? "1" : "0", "isGameBo", "1", "isSystem", Reply.bool(push.get("system")) ? "1" : "0",
                        "isTalk", Reply.bool(push.get("talk_reply")) ? "1" : "0"));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> signIn(Map<String, Object> m, String message) {
        // The member's earlier keys stay valid: another screen or device signed in before keeps its session.
        if (!str(m.get("login_key")).isEmpty()) ((List<Object>) m.computeIfAbsent("login_keys", k -> new ArrayList<>())).add(m.get("login_key"));
        m.put("login_key", UUID.randomUUID().toString().replace("-", ""));
        return loginReply(m, message);
    }

    private static Map<String, Object> loginReply(Map<String, Object> m, String message) {
        Map<String, Object> out = map("is_login", true, "success", true);
        for (String k : new String[]{"m_id", "login_key", "name", "email", "mobile", "location", "photo_url",
                "default_resume_id", "default_resume_name", "push_settings"}) {
            out.put(k, m.get(k));
        }
        out.put("message", message);
        out.put("bluekai", map("age", m.get("age"), "gender", m.get("gender")));
        return out;
    }

    private Map<String, Object> register(Request req) {
        String account = req.get("account").trim();
        String password = req.params.containsKey("pwd") ? req.get("pwd") : req.get("password");
        String email = req.get("email").trim();
        if (email.isEmpty()) email = account;
        Map<String, Object> errors = new LinkedHashMap<>();
        if (!account.matches("[a-zA-Z][1-2][0-9]{8}")) errors.put("account", "請確認身分證字號");
        else if (store.find("members", "account", account) != null) errors.put("account", "此帳號已註冊");
        if (password.length() < 6) errors.put("password", "密碼至少 6 個字元");
        else if (password.equalsIgnoreCase(account)) errors.put("password", "請使用更安全的密碼保護您的帳號：密碼不可與身分證字號相同");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.put("email", "電子郵件格式錯誤");
        if (!errors.isEmpty()) {
            for (String k : new String[]{"account", "password", "email"}) errors.putIfAbsent(k, "");
            // The older register screens read result and msg: the first field's error.
            String msg = errors.values().stream().map(String::valueOf).filter(e -> !e.isEmpty()).findFirst().orElse("");
            return map("is_login", false, "success", false, "message", "註冊資料有誤", "messages", errors, "result", false, "msg", msg);
        }
        Map<String, Object> m = newMember(account, password, email, "");
        m.put("know_from", req.get("know_from"));
        Map<String, Object> out = signIn(m, "註冊成功");
        out.put("result", true);
        return out;
    }

    private Map<String, Object> newMember(String account, String password, String email, String name) {
        long next = 1000 + store.table("members").size() + 1;
        while (store.find("members", "m_id", String.valueOf(next)) != null) next++;
        Map<String, Object> m = map("m_id", String.valueOf(next), "account", account, "password", password,
                "name", name, "email", email, "mobile", "", "location", "", "photo_url", "", "default_resume_id", "",
                "default_resume_name", "", "login_key", "", "gender", "", "age", "", "mobile_verified", false,
                "push_settings", map("job_match", true, "resume_read", true, "letter_send", true, "talk_reply", true, "system", true));
        store.table("members").add(m);
        return m;
    }

    private Map<String, Object> changePassword(Request req) {
        Map<String, Object> m = req.member();
        if (m == null) return Reply.expired();
        Map<String, Object> errors = new LinkedHashMap<>();
        if (!req.get("old_password").equals(m.get("password"))) errors.put("old_password", "舊密碼錯誤");
        if (req.get("new_password").length() < 6) errors.put("new_password", "密碼至少 6 個字元");
        if (!req.get("new_password").equals(req.get("confirm_password"))) errors.put("confirm_password", "兩次輸入的密碼不同");
        if (!errors.isEmpty()) return map("is_login", true, "success", false, "message", "修改失敗", "messages", errors);
        m.put("password", req.get("new_password"));
        return result(true, true, "密碼已修改");
    }

    /** The older settings' form (mid and chkKey; o_pwd, pwd, c_pwd), answered with result and msg. */
    private Map<String, Object> oldChangePassword(Request req) {
        Map<String, Object> m = req.member();
        if (m == null) return map("result", false, "msg", "請重新登入");
        String msg = !req.get("o_pwd").equals(m.get("password")) ? "舊密碼錯誤" : req.get("pwd").length() < 6 ? "密碼至少 6 個字元"
                : !req.get("pwd").equals(req.get("c_pwd")) ? "兩次輸入的密碼不同" : "";
        if (!msg.isEmpty()) return map("result", false, "msg", msg);
        m.put("password", req.get("pwd"));
        return map("result", true, "msg", "密碼已修改");
    }

    private Map<String, Object> thirdPartyLogin(Request req, String idField) {
        String id = req.get(idField);
        Map<String, Object> m = id.isEmpty() ? null : store.find("members", idField, id);
        if (m == null) return map("is_login", false, "success", false, "m_id", "", "login_key", "", "message", "此帳號尚未綁定");
        return signIn(m, "登入成功");
    }

    private Map<String, Object> bind(Request req, String idField) {
        String id = req.get(idField);
        if (id.isEmpty()) return result(false, false, "缺少第三方帳號");
        Map<String, Object> m = store.find("members", "account", req.get("account"));
        if (m == null || !req.get("password").equals(m.get("password"))) return result(false, false, "帳號或密碼錯誤");
        m.put(idField, id);
        Map<String, Object> out = signIn(m, "綁定成功");
        return out;
    }

    /** Account recovery: the ID card's issue date, place and kind must match the ones kept for the account (its identity number). */
    private Map<String, Object> verifyIdCard(Request req) {
        Map<String, Object> messages = new LinkedHashMap<>();
        for (String[] f : new String[][]{{"id_card_date", "請輸入發證日期"}, {"id_card_location", "請輸入發證地點"}, {"id_card_type", "請選擇領補換類別"}}) {
            messages.put(f[0], req.get(f[0]).isEmpty() ? f[1] : "");
        }
        if (messages.values().stream().anyMatch(v -> !str(v).isEmpty())) {
            return map("is_login", false, "success", false, "messages", messages, "data", map("is_failed", false, "is_maintaining", false));
        }
        Map<String, Object> m = store.find("members", "account", req.get("id_number"));
        @SuppressWarnings("unchecked")
        Map<String, Object> card = m == null ? null : (Map<String, Object>) m.get("id_card");
        boolean ok = card != null && req.get("id_card_date").equals(card.get("date"))
                && req.get("id_card_location").equals(card.get("location")) && req.get("id_card_type").equals(card.get("type"));
        return map("is_login", false, "success", ok, "messages", messages, "data", map("is_failed", !ok, "is_maintaining", false));
    }

    private Map<String, Object> checkVerifyCode(Request req) {
        Map<String, Object> code = store.find("verify_codes", "mobile", req.get("mobile"));
        if (code == null || !str(code.get("code")).equals(req.get("verify_code"))) {
            // m_id "0": the app then signs in with the pending registration, whose refusal it shows as a wrong code.
            return map("is_login", false, "m_id", "0", "message", "驗證碼錯誤");
        }
        store.remove("verify_codes", "mobile", req.get("mobile"));
        Map<String, Object> m = store.find("members", "mobile", req.get("mobile"));
        // A registration waiting for its phone gets it.
        if (m == null && !req.get("account").isEmpty()) m = store.find("members", "account", req.get("account"));
        if (m != null) m.put("mobile", req.get("mobile"));
        if (m == null) {
            String account = req.get("account").isEmpty() ? req.get("email") : req.get("account");
            m = newMember(account, UUID.randomUUID().toString(), req.get("email"), req.get("name"));
            m.put("mobile", req.get("mobile"));
        }
        for (String f : new String[]{"fb_id", "google_id", "apple_id"}) if (!req.get(f).isEmpty()) m.put(f, req.get(f));
        m.put("mobile_verified", true);
        Map<String, Object> out = signIn(m, "驗證成功");
        return out;
    }
}
