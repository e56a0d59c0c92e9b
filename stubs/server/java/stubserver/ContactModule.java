package stubserver;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/**
 * module=contact (the older screens' online inquiry, OnlineContact and OnlineContactDetail, with mid and chkKey): a member's
 * inquiry is about one job (js_id) of one company (comp_id), its messages kept with the time they were sent (seconds).
 * The list is a page (page, perPage) of the inquiries keyed by id, latest first; the detail is the job with its messages
 * keyed by their send time, the member's own marked who=self; sending adds a message (and the inquiry, on a job's first);
 * deleting drops the inquiries of the jobs named (js_id, comma-separated). Each answer has result, noData and msg.
 */
public final class ContactModule implements Module {
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("MM/dd HH:mm").withZone(ZoneId.of("Asia/Taipei"));
    private final Store store;

    public ContactModule(Store store) {
        this.store = store;
    }

    @Override
    public Map<String, Object> handle(String action, Request req) {
        Map<String, Object> member = req.member();
        if (member == null) return map("result", false, "noData", true, "msg", "請重新登入");
        Object mId = member.get("m_id");
        switch (action) {
            case "getContactRecordList":
                return list(mId, req);
            case "getContactRecordDetail":
                return detail(member, req);
            case "sendMsg": {
                String text = req.get("content");
                if (text.isBlank()) return map("result", true, "noData", true, "msg", "請輸入要傳送的訊息內容");
                Map<String, Object> job = store.find("jobs", "id", req.get("js_id"));
                if (job == null) return map("result", false, "noData", true, "msg", "該職缺已關閉");
                Map<String, Object> c = inquiry(mId, req.get("js_id"), "");
                if (c == null) {
                    c = store.insert("contacts", map("m_id", mId, "company_id", job.get("company_id"), "job_id", job.get("id"), "title", "職缺詢問", "records", new ArrayList<>()));
                    c.put("id", str(c.get("id")));
                }
                long sent = req.get("send_time").matches("\\d+") ? Long.parseLong(req.get("send_time")) : Instant.now().getEpochSecond();
                records(c).add(map("from", "member", "text", text, "sent_at", sent, "read", false));
                return map("result", true, "noData", false, "msg", "");
            }
            case "deleteRecord": {
                List<String> jobs = Reply.values(req.get("js_id"));
                boolean dropped = store.table("contacts").removeIf(c -> Store.same(c.get("m_id"), mId) && jobs.contains(str(c.get("job_id"))));
                return dropped ? map("result", true, "noData", false, "msg", "已刪除詢問紀錄") : map("result", false, "noData", true, "msg", "找不到詢問紀錄");
            }
            default:
                return null;
        }
    }

    /** The member's inquiries, the latest message first: each its job, company, last message and the company's unread count. */
    private Map<String, Object> list(Object mId, Request req) {
        List<Map<String, Object>> mine = new ArrayList<>(store.findAll("contacts", "m_id", mId));
        mine.sort((a, b) -> Long.compare(last(b), last(a)));
        int per = Math.max(1, req.getInt("perPage", 20)), page = Math.max(1, req.getInt("page", 1));
        Map<String, Object> reData = new LinkedHashMap<>();
        for (int i = (page - 1) * per; i < Math.min(mine.size(), page * per); i++) {
            Map<String, Object> c = mine.get(i);
            Map<String, Object> job = store.find("jobs", "id", c.get("job_id"));
            List<Map<String, Object>> records = records(c);
            Map<String, Object> lastOne = records.isEmpty() ? map() : records.get(records.size() - 1);
            long unread = records.stream().filter(r -> !"member".equals(r.get("from")) && !Reply.bool(r.get("read"))).count();
            reData.put(str(c.get("id")), map("js_id", str(c.get("job_id")), "comp_id", str(c.get("company_id")),
                    "job_name", job == null ? "" : job.get("job_name"), "comp_name", companyName(c.get("company_id")),
                    "job_status", job == null ? "0" : "1", "last_content", str(lastOne.get("text")),
                    "last_time", records.isEmpty() ? "" : SHOWN.format(Instant.ofEpochSecond(Store.asLong(lastOne.get("sent_at")))),
                    "not_read_num", String.valueOf(unread), "sort", String.valueOf(i)));
        }
        return map("result", true, "noData", mine.isEmpty(), "total", mine.size(), "reData", reData, "msg", "");
    }

    /**
     * One job's inquiry: the job (name, pay, company, 1 while it is open), when the member applied to it, and its messages
     * keyed by send time; the company's messages are read once the member has them.
     */
    private Map<String, Object> detail(Map<String, Object> member, Request req) {
        Map<String, Object> job = store.find("jobs", "id", req.get("js_id"));
        Map<String, Object> out = map("result", true, "job_name", job == null ? "" : job.get("job_name"), "salary", job == null ? "" : job.get("job_salary"),
                "comp_name", job == null ? companyName(req.get("comp_id")) : job.get("company_name"), "job_status", job == null ? "0" : "1");
        if (req.get("already_apply").equals("true") && job != null) {
            for (Map<String, Object> a : store.findAll("applies", "m_id", member.get("m_id"))) {
                if (Store.same(a.get("job_id"), job.get("id"))) out.put("alreadyApplyTimeMsg", "您已於 " + a.get("applied_at") + " 應徵此職缺");
            }
        }
        Map<String, Object> c = inquiry(member.get("m_id"), req.get("js_id"), req.get("comp_id"));
        List<Map<String, Object>> records = c == null ? List.of() : records(c);
        Map<String, Object> reData = new LinkedHashMap<>();
        for (Map<String, Object> r : records) {
            long at = Store.asLong(r.get("sent_at"));
            while (reData.containsKey(String.valueOf(at))) at++;
            boolean mine = "member".equals(r.get("from"));
            reData.put(String.valueOf(at), map("content", r.get("text"), "who", mine ? "self" : "comp", "send_time", SHOWN.format(Instant.ofEpochSecond(at)),
                    "status", mine && Reply.bool(r.get("read")) ? "2" : "1", "send_status", "1", "method", ""));
            if (!mine) r.put("read", true);
        }
        out.put("noData", reData.isEmpty());
        out.put("total", reData.size());
        out.put("reData", reData);
        out.put("msg", "");
        return out;
    }

    /** The member's inquiry about a job (and of that company, when named), or null. */
    private Map<String, Object> inquiry(Object mId, String jobId, String companyId) {
        for (Map<String, Object> c : store.findAll("contacts", "m_id", mId)) {
            if (Store.same(c.get("job_id"), jobId) && (companyId.isEmpty() || Store.same(c.get("company_id"), companyId))) return c;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> records(Map<String, Object> c) {
        return (List<Map<String, Object>>) c.computeIfAbsent("records", k -> new ArrayList<>());
    }

    private static long last(Map<String, Object> c) {
        long at = 0;
        for (Map<String, Object> r : records(c)) at = Math.max(at, Store.asLong(r.get("sent_at")));
        return at;
    }

    private String companyName(Object id) {
        Map<String, Object> co = store.find("companies", "id", id);
        return co == null ? "" : str(co.get("company_name"));
    }
}
