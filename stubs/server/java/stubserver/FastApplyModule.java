package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/**
 * module=fastApply: a short-time job's fast apply. A mobile gets a code by SMS (checkMobile; the code is
 * kept in verify_codes), the code is checked (checkVerifyCodeWhenSignIn: the member of that mobile, if any,
 * and whether this device is new to it), a new mobile signs up with an identity number
 * (checkIdNumberWhenSignUp) and a known one on a new device proves the account's identity number
 * (checkIdNumberWhenBinding); then the member's short resume (getShortResume) and the application
 * (applyJob: with one of the member's resumes, or with the short resume's fields and photo, which it keeps).
 */
public final class FastApplyModule implements Module {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final Store store;

    public FastApplyModule(Store store) {
        this.store = store;
    }

    @Override
    public Map<String, Object> handle(String action, Request req) {
        switch (action) {
            case "checkMobile":
                return checkMobile(req);
            case "checkVerifyCodeWhenSignIn":
                return checkCode(req);
            case "checkIdNumberWhenSignUp":
                return signUp(req);
            case "checkIdNumberWhenBinding":
                return bind(req);
            case "getShortResume":
                return shortResume(req);
            case "applyJob":
                return apply(req);
            default:
                return null;
        }
    }

    private Map<String, Object> checkMobile(Request req) {
        String mobile = req.get("mobile");
        if (!mobile.matches("09\\d{8}")) {
            return map("is_login", false, "success", false, "already_send", false, "is_verified", false,
                    "messages", map("mobile", "手機號碼格式錯誤"));
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        store.remove("verify_codes", "mobile", mobile);
        store.insert("verify_codes", map("mobile", mobile, "code", code));
        return map("is_login", false, "success", true, "already_send", true,
                "is_verified", store.find("members", "mobile", mobile) != null, "messages", map("mobile", ""));
    }

    private Map<String, Object> checkCode(Request req) {
        String mobile = req.get("mobile");
        Map<String, Object> code = store.find("verify_codes", "mobile", mobile);
        if (code == null || req.get("verify_code").isEmpty() || !str(code.get("code")).equals(req.get("verify_code"))) {
            return map("success", false, "status_code", "400", "message", "驗證碼錯誤",
                    "messages", map("verify_code", "驗證碼錯誤"), "m_id", 0, "is_new_device", false);
        }
        store.remove("verify_codes", "mobile", mobile);
        store.remove("verified_mobiles", "mobile", mobile);
        store.insert("verified_mobiles", map("mobile", mobile, "device_id", req.get("device_id")));
        Map<String, Object> m = store.find("members", "mobile", mobile);
        boolean newDevice = m == null || !devices(m).contains(req.get("device_id"));
        return map("success", true, "status_code", "200", "m_id", m == null ? 0 : Store.asLong(m.get("m_id")),
                "is_new_device", newDevice, "messages", map("verify_code", ""));
    }

    /** A mobile whose code this device passed (checkVerifyCodeWhenSignIn), else null. */
    private Map<String, Object> verified(Request req) {
        Map<String, Object> v = store.find("verified_mobiles", "mobile", req.get("mobile"));
        return v != null && Store.same(v.get("device_id"), req.get("device_id")) ? v : null;
    }

    private Map<String, Object> signUp(Request req) {
        if (verified(req) == null) return idReply(false, 0, "請先完成手機驗證", "");
        String idNumber = req.get("id_number").trim().toUpperCase();
        if (!idNumber.matches("[A-Z][12]\\d{8}")) return idReply(false, 0, "", "身分證字號格式錯誤");
        if (store.find("members", "account", idNumber) != null) return idReply(false, 0, "", "此身分證字號已註冊");
        if (store.find("members", "mobile", req.get("mobile")) != null) return idReply(false, 0, "此手機號碼已註冊", "");
        long next = 1000 + store.table("members").size() + 1;
        while (store.find("members", "m_id", String.valueOf(next)) != null) next++;
        List<Object> devices = new ArrayList<>();
        devices.add(req.get("device_id"));
        store.table("members").add(map("m_id", String.valueOf(next), "account", idNumber, "password", "",
                "name", "", "email", "", "mobile", req.get("mobile"), "location", "", "photo_url", "", "default_resume_id", "",
                "default_resume_name", "", "login_key", "", "gender", "", "age", "", "mobile_verified", true, "devices", devices,
                "push_settings", map("job_match", true, "resume_read", true, "letter_send", true, "talk_reply", true, "system", true)));
        store.remove("verified_mobiles", "mobile", req.get("mobile"));
        return idReply(true, next, "", "");
    }

    private Map<String, Object> bind(Request req) {
        if (verified(req) == null) return idReply(false, 0, "請先完成手機驗證", "");
        Map<String, Object> m = store.find("members", "mobile", req.get("mobile"));
        if (m == null) return idReply(false, 0, "此手機號碼尚未註冊", "");
        if (!str(m.get("account")).equalsIgnoreCase(req.get("id_number").trim())) return idReply(false, 0, "", "身分證字號與帳號不符");
        devices(m).add(req.get("device_id"));
        store.remove("verified_mobiles", "mobile", req.get("mobile"));
        return idReply(true, Store.asLong(m.get("m_id")), "", "");
    }

    private static Map<String, Object> idReply(boolean ok, long mId, String message, String idNumberError) {
        return map("success", ok, "status_code", ok ? "200" : "400", "m_id", mId, "message", message,
                "messages", map("id_number", idNumberError));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> devices(Map<String, Object> m) {
        Object d = m.get("devices");
        if (!(d instanceof List)) {
            d = new ArrayList<>();
            m.put("devices", d);
        }
        return (List<Object>) d;
    }

    private Map<String, Object> shortResume(Request req) {
        Map<String, Object> m = req.member();
        if (m == null) return map("is_login", false, "message", "請重新登入");
        return map("is_login", true, "data", map("name", map("text", str(m.get("name")), "value", str(m.get("name"))),
                "email", map("text", str(m.get("email")), "value", str(m.get("email")))));
    }

    private Map<String, Object> apply(Request req) {
        Map<String, Object> m = req.member();
        if (m == null) return Reply.expired();
        Map<String, Object> job = store.find("jobs", "id", req.get("job_id"));
        if (job == null) return Reply.result(true, false, "此職缺已關閉");
        if (JobSearchModule.applied(store, m.get("m_id"), job.get("id"))) return Reply.result(true, false, "您已應徵過此職缺");
        if (!req.get("resume_id").isEmpty()) {
            Map<String, Object> resume = store.find("resumes", "id", req.get("resume_id"));
            if (resume == null || !Store.same(resume.get("m_id"), m.get("m_id"))) return Reply.result(true, false, "請選擇履歷");
            store.insert("applies", map("m_id", m.get("m_id"), "job_id", job.get("id"), "resume_id", req.get("resume_id"),
                    "record_status", "未讀", "applied_at", "剛剛", "title", "快速應徵", "content", "", "fast_apply", true));
            return Reply.result(true, true, "應徵成功");
        }
        String name = req.get("name").trim();
        String email = req.get("email").trim();
        if (name.isEmpty()) return Reply.result(true, false, "請填寫姓名");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.result(true, false, "電子郵件格式錯誤");
        m.put("name", name);
        if (!email.isEmpty()) m.put("email", email);
        if (req.files.containsKey("photo")) m.put("photo_url", "https://img.example/" + m.get("m_id") + "/photo.jpg");
        store.insert("applies", map("m_id", m.get("m_id"), "job_id", job.get("id"), "resume_id", "", "record_status", "未讀",
                "applied_at", "剛剛", "title", "快速應徵", "content", "", "name", name, "email", email, "mobile", str(m.get("mobile")),
                "photo_url", req.files.containsKey("photo") ? str(m.get("photo_url")) : "", "fast_apply", true));
        return Reply.result(true, true, "應徵成功");
    }
}
