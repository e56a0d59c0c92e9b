package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/**
 * module=resume, the current version's profile and wanted-job pages of a resume: getProfileInfoEdit reads
 * the profile (the member's own details until the page saves one), saveProfileInfo checks and keeps the
 * fields sent, also as the resume's parts (the review shows them); getJobConditionEdit reads the wanted job,
 * saveJobCondition checks its required fields and keeps it. Fields are answered as {text, value}; a refused
 * save answers a message per field. A kept page also gives the edit home its summary (profile_info, hope_job).
 */
final class ResumePages {
    private ResumePages() {
    }

    private static final String[] PROFILE = {"name", "account", "birthday", "location", "address", "email", "mobile",
            "phone_area", "phone_number", "contact_time", "identity", "personality_tags"};
    private static final String[] HOPE_JOB = {"job_name", "job_type", "grade", "allow_dispatch", "period", "location",
            "vacation", "salary_type", "salary_min", "salary_max", "work_start_type", "work_start_date", "industry"};

    /** The answer to a page action, or null when the action is not one of them. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> handle(String action, Request req, Map<String, Object> resume, Map<String, Object> member) {
        boolean profile = action.equals("getProfileInfoEdit") || action.equals("saveProfileInfo");
        if (!profile && !action.equals("getJobConditionEdit") && !action.equals("saveJobCondition")) return null;
        if (resume == null) return map("is_login", true, "success", false, "message", "找不到履歷");
        Map<String, Object> kept = (Map<String, Object>) resume.computeIfAbsent(profile ? "profile" : "hope_job", k -> new LinkedHashMap<>());
        if (profile && kept.isEmpty()) {
            for (String f : new String[]{"name", "account", "birthday", "location", "address", "email", "mobile"}) kept.put(f, str(member.get(f)));
        }
        if (action.startsWith("get")) {
            return map("is_login", true, "status_code", "200", "message", "", "data", profile ? profile(kept) : hopeJob(kept));
        }
        Map<String, Object> messages = profile ? checkProfile(req) : checkHopeJob(req);
        if (!messages.isEmpty()) {
            return map("is_login", true, "success", false, "messages", messages, "message_style", "1",
                    "message_data", map("content", "請確認欄位內容", "style", "", "title", ""));
        }
        Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
        for (String f : profile ? PROFILE : HOPE_JOB) {
            if (!req.params.containsKey(f)) continue;
            kept.put(f, req.get(f));
            if (profile) parts.put(f, req.get(f));
        }
        if (profile) {
            kept.put("link_types", new ArrayList<>(req.lists.getOrDefault("link_types[]", List.of())));
            kept.put("links", new ArrayList<>(req.lists.getOrDefault("links[]", List.of())));
            parts.put("profile_info", str(kept.get("email")) + "｜" + str(kept.get("address")));
            return map("is_login", true, "success", true, "message", "已儲存", "message_style", "1",
                    "message_data", map("content", "已儲存", "style", "1", "title", ""));
        }
        parts.put("hope_job", req.get("job_name"));
        return map("is_login", true, "success", true, "message", "已儲存", "message_style", "2",
                "message_data", map("content", "已更新求職條件", "style", "1", "title", "儲存成功"));
    }

    private static Map<String, Object> tv(Object value) {
        return map("text", str(value), "value", str(value));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> profile(Map<String, Object> kept) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String f : new String[]{"name", "account", "birthday", "location", "address", "email", "mobile", "identity", "personality_tags"}) {
            data.put(f, tv(kept.get(f)));
        }
        data.put("contact_time", tv(kept.get("contact_time")));
        data.put("phone", map("area", tv(kept.get("phone_area")), "number", tv(kept.get("phone_number"))));
        List<Object> links = new ArrayList<>();
        List<String> types = (List<String>) kept.getOrDefault("link_types", List.of());
        List<String> urls = (List<String>) kept.getOrDefault("links", List.of());
        for (int i = 0; i < urls.size(); i++) links.add(map("type", tv(i < types.size() ? types.get(i) : ""), "url", tv(urls.get(i))));
        data.put("links", links);
        return data;
    }

    private static Map<String, Object> hopeJob(Map<String, Object> kept) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String f : new String[]{"job_name", "job_type", "grade", "period", "location", "vacation", "industry"}) data.put(f, tv(kept.get(f)));
        data.put("allow_dispatch", map("text", "", "value", Reply.bool(kept.get("allow_dispatch"))));
        data.put("salary", map("type", tv(kept.get("salary_type")),
                "min", map("text", str(kept.get("salary_min")), "value", Reply.num(kept.get("salary_min"))),
                "max", map("text", str(kept.get("salary_max")), "value", Reply.num(kept.get("salary_max")))));
        data.put("work_start", map("type", tv(kept.get("work_start_type")), "date", tv(kept.get("work_start_date"))));
        return data;
    }

    private static Map<String, Object> checkProfile(Request req) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Only the fields sent are checked (and kept): a page may save part of the profile.
        if (req.params.containsKey("name") && req.get("name").isBlank()) m.put("name", "請輸入姓名");
        if (req.params.containsKey("email") && !req.get("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) m.put("email", "電子信箱格式錯誤");
        if (!req.get("mobile").isEmpty() && !req.get("mobile").matches("09\\d{8}")) m.put("mobile", "手機號碼格式錯誤");
        if (req.params.containsKey("mobile") && req.get("mobile").isEmpty() && req.get("phone_number").isEmpty()) m.put("phone", "請輸入聯絡電話");
        return m;
    }

    private static Map<String, Object> checkHopeJob(Request req) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (req.get("job_name").isBlank()) m.put("job_name", "請輸入希望職稱");
        if (req.get("job_type").isEmpty()) m.put("job_type", "請選擇希望職類");
        if (req.get("location").isEmpty()) m.put("location", "請選擇希望地點");
        int min = Reply.num(req.get("salary_min")), max = Reply.num(req.get("salary_max"));
        if (req.get("salary_type").isEmpty() && max > 0 && min > max) m.put("salary", "最低薪資不可高於最高薪資");
        return m;
    }
}
