package stubserver;

import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/**
 * module=safetyInterview: the interview safety report. The member fills in where and when an interview
 * is (startUpSafetyInterview keeps it as a record), then gets a text to share with family or friends.
 */
public final class SafetyInterviewModule implements Module {
    private final Store store;

    public SafetyInterviewModule(Store store) {
        this.store = store;
    }

    @Override
    public Map<String, Object> handle(String action, Request req) {
        Map<String, Object> member = req.member();
        if (member == null) return map("is_login", false, "message", "請重新登入", "message_data", map("content", "請重新登入"));
        switch (action) {
            case "getSafetyInterviewEditData": {
                Map<String, Object> job = store.find("jobs", "id", req.get("job_id"));
                Map<String, Object> record = own(req.get("record_id"), member);
                return map("is_login", true, "job_name", job == null ? "" : job.get("job_name"),
                        "company_name", job == null ? "" : job.get("company_name"),
                        "interview_time", field(record, "interview_time"), "interview_area", field(record, "interview_area"),
                        "interview_address", field(record, "interview_address"), "interview_remark", field(record, "interview_remark"));
            }
            case "startUpSafetyInterview": {
                if (req.get("interview_time").isBlank() || req.get("interview_address").isBlank()) {
                    return map("is_login", true, "success", false, "message_data", map("content", "請填寫面試時間與地點"));
                }
                Map<String, Object> job = store.find("jobs", "id", req.get("job_id"));
                Map<String, Object> record = store.insert("safety_reports", map("m_id", member.get("m_id"), "job_id", req.get("job_id"),
                        "job_name", job == null ? "" : job.get("job_name"), "company_name", job == null ? "" : job.get("company_name"),
                        "interview_time", req.get("interview_time"), "interview_area", req.get("interview_area"),
                        "interview_address", req.get("interview_address"), "interview_remark", req.get("interview_remark")));
                return map("is_login", true, "success", true, "record_id", str(record.get("id")));
            }
            case "getSafetyInterviewShareContent": {
                Map<String, Object> r = own(req.get("record_id"), member);
                if (r == null) return map("is_login", true, "message_data", map("content", "找不到面試安全回報"));
                return map("is_login", true, "share_content", "我將於 " + r.get("interview_time") + " 到 " + r.get("company_name")
                        + "（" + r.get("interview_area") + r.get("interview_address") + "）面試「" + r.get("job_name") + "」。"
                        + (str(r.get("interview_remark")).isEmpty() ? "" : "備註：" + r.get("interview_remark")));
            }
            default:
                return null;
        }
    }

    private Map<String, Object> own(String recordId, Map<String, Object> member) {
        Map<String, Object> r = store.find("safety_reports", "id", recordId);
        return r != null && Store.same(r.get("m_id"), member.get("m_id")) ? r : null;
    }

    private static Map<String, Object> field(Map<String, Object> record, String key) {
        String value = record == null ? "" : str(record.get(key));
        return map("text", value, "value", value);
    }
}
