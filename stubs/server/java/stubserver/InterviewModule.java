package stubserver;

import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/** module=interview: an interview invitation, accepting, declining or cancelling it, and the reason samples. */
public final class InterviewModule implements Module {
    private final Store store;

    public InterviewModule(Store store) {
        this.store = store;
    }

    @Override
    public Map<String, Object> handle(String action, Request req) {
        Map<String, Object> member = req.member();
        if (member == null) return map("is_login", false, "success", false, "message", "請重新登入", "samples", List.of());
        Map<String, Object> iv = store.find("interviews", "id", req.get("id"));
        if (iv != null && !Store.same(iv.get("m_id"), member.get("m_id"))) iv = null;
        switch (action) {
            case "getInterviewRecord": {
                if (iv == null) return map("is_login", true, "message", "找不到面試邀請");
                Map<String, Object> job = store.find("jobs", "id", iv.get("job_id"));
                // The job row opens while the job is there.
                return map("is_login", true, "bottom_button_style", buttons(iv), "job_info_style", job == null ? "3" : "1", "job_id", str(iv.get("job_id")), "job_name", job == null ? "" : job.get("job_name"),
                        "job_salary", job == null ? "" : job.get("job_salary"), "interview_time", iv.get("interview_time"),
                        "interview_address", iv.get("interview_address"),
                        "googleMapDaddrUrl", "https://maps.google.com/maps?daddr=" + iv.get("latitude") + "," + iv.get("longitude"),
                        "longitude", iv.get("longitude"), "latitude", iv.get("latitude"), "contact_name", iv.get("contact_name"),
                        "contact_phone", iv.get("contact_phone"), "contact_tel_phone", iv.get("contact_tel_phone"),
                        "interview_remark", iv.get("interview_remark"), "cancel_reason", str(iv.get("reason")),
                        "cancel_title", switch (str(iv.get("status"))) { case "3" -> "婉拒原因"; case "4" -> "取消原因"; default -> ""; },
                        "message", "", "type", iv.get("status"));
            }
            case "getInterviewDenyEdit":
            case "getInterviewCancelEdit":
                return map("is_login", true, "samples", store.table("cancel_samples"), "message", iv == null ? "找不到面試邀請" : "");
            case "changeInterviewStatus": {
                if (iv == null) return Reply.result(true, false, "找不到面試邀請");
                String status = req.get("status");
                if (status.isEmpty()) return Reply.result(true, false, "缺少狀態");
                if ("3".equals(str(iv.get("status"))) || "4".equals(str(iv.get("status")))) return Reply.result(true, false, "此面試已取消");
                iv.put("status", status);
                iv.put("reason", req.get("reason"));
                return Reply.result(true, true, "已更新");
            }
            default:
                return null;
        }
    }

    /** The buttons follow the status the app set (2 accepted, 3 rejected, 4 cancelled): accept or reject an invitation, cancel an accepted one, none after a refusal. */
    static String buttons(Map<String, Object> iv) {
        return switch (str(iv.get("status"))) { case "2" -> "3"; case "3" -> "5"; case "4" -> "6"; default -> "1"; };
    }
}
