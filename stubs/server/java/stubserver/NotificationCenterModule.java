package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/** module=notificationCenter: the notification lists (all, letters, visits) grouped by time, a letter, its reply samples, replying. */
public final class NotificationCenterModule implements Module {
    private final Store store;

    public NotificationCenterModule(Store store) {
        this.store = store;
    }

    @Override
    public Map<String, Object> handle(String action, Request req) {
        Map<String, Object> member = req.member();
        switch (action) {
            case "getAllNotifications":
                return list(req, member, null);
            case "getLetterNotifications":
                return list(req, member, "letter");
            case "getVisitNotifications":
                return list(req, member, "visit");
            case "getNotificationLetter":
                return letter(store, req, member, true);
            case "getNotificationLetterReply":
                if (member == null) return map("is_login", false, "samples", List.of(), "message", "請重新登入");
                return map("is_login", true, "samples", store.table("reply_samples"), "message", "");
            case "replyLetter":
                return reply(store, req, member);
            case "getNotificationContent":
                return content(req, member);
            default:
                return null;
        }
    }

    private Map<String, Object> list(Request req, Map<String, Object> member, String kind) {
        if (member == null) return map("is_login", false, "total", 0, "data", List.of(), "message", "請重新登入");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> n : store.findAll("notifications", "m_id", member.get("m_id"))) {
            if (kind == null || kind.equals(n.get("kind"))) rows.add(n);
        }
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> n : Reply.page(rows, req)) {
            groups.computeIfAbsent(str(n.get("title")), k -> new ArrayList<>()).add(Reply.pick(n, "id", "sub_title", "company_name", "job_name",
                    "notification_type", "notification_time", "is_readed"));
        }
        List<Object> data = new ArrayList<>();
        groups.forEach((title, items) -> data.add(map("title", title, "list", items)));
        return map("is_login", true, "total", rows.size(), "data", data, "message", "");
    }

    /** One notification's content: title, date and its text (the letter's last reply, else company and job). */
    private Map<String, Object> content(Request req, Map<String, Object> member) {
        if (member == null) return map("is_login", false, "message", "請重新登入");
        Map<String, Object> n = store.find("notifications", "id", req.get("id"));
        if (n == null || !Store.same(n.get("m_id"), member.get("m_id"))) return map("is_login", true, "message", "找不到此通知");
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> records = (List<Map<String, Object>>) n.getOrDefault("reply_records", List.of());
        String text = records.isEmpty() ? str(n.get("company_name")) + " " + str(n.get("job_name")) : str(records.get(records.size() - 1).get("content"));
        return map("is_login", true, "data", map("title", n.get("sub_title"), "date", n.get("notification_time"), "content", text));
    }

    /** A letter as MailRecord; reading it marks it read. */
    static Map<String, Object> letter(Store store, Request req, Map<String, Object> member, boolean markRead) {
        if (member == null) return map("is_login", false, "message", "請重新登入");
        Map<String, Object> n = store.find("notifications", "id", req.get("id"));
        if (n == null || !Store.same(n.get("m_id"), member.get("m_id")) || !"letter".equals(n.get("kind"))) {
            return map("is_login", true, "message", "找不到此信件");
        }
        if (markRead) n.put("is_readed", true);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> records = (List<Map<String, Object>>) n.computeIfAbsent("reply_records", k -> new ArrayList<>());
        Map<String, Object> last = records.isEmpty() ? map() : records.get(records.size() - 1);
        boolean jobOpen = store.find("jobs", "id", n.get("job_id")) != null;
        return map("is_login", true, "job_id", n.get("job_id"), "job_name", n.get("job_name"), "is_job_viewable", jobOpen,
                "company_id", n.get("company_id"), "company_name", n.get("company_name"), "is_company_viewable", true,
                "contact_name", n.get("contact_name"), "contact_phone", n.get("contact_phone"), "is_contact_viewable", true,
                "is_reply_enabled", true, "last_reply_name", str(last.get("name")), "last_reply_time", str(last.get("date_time")),
                "last_reply_content", str(last.get("content")), "reply_records", records, "message", "");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> reply(Store store, Request req, Map<String, Object> member) {
        if (member == null) return Reply.expired();
        Map<String, Object> n = store.find("notifications", "id", req.get("id"));
        if (n == null || !Store.same(n.get("m_id"), member.get("m_id"))) return Reply.result(true, false, "找不到此信件");
        if (req.get("content").isBlank()) return Reply.result(true, false, "請輸入回覆內容");
        ((List<Object>) n.computeIfAbsent("reply_records", k -> new ArrayList<>()))
                .add(map("name", member.get("name"), "date_time", "剛剛", "content", req.get("content")));
        return Reply.result(true, true, "已回覆");
    }
}
