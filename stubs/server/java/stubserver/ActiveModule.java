package stubserver;

import java.util.Map;

import static stubserver.Reply.map;

/** module=active: the campaign banner check, the account tab's coupon banner and the update-resume mission. */
public final class ActiveModule implements Module {
    private final Store store;

    public ActiveModule(Store store) {
        this.store = store;
    }

    @Override
    public Map<String, Object> handle(String action, Request req) {
        Map<String, Object> member = req.member();
        switch (action) {
            case "checkActivity":
                return map("activity_image", "", "activity_pop_style", "none", "show", false,
                        "loginKey", member == null ? "" : member.get("login_key"));
            case "checkCoupon":
                if (member == null) return map("activity_tip_text", "", "activity_tip_style", "none", "haveData", false, "loginKey", "", "resumeID", "");
                boolean hasResume = !store.findAll("resumes", "m_id", member.get("m_id")).isEmpty();
                return map("activity_tip_text", hasResume ? "" : "完成履歷即可參加活動", "activity_tip_style", hasResume ? "none" : "tip",
                        "haveData", !hasResume, "loginKey", member.get("login_key"), "resumeID", member.get("default_resume_id"));
            case "checkUpdateResumeMission":
            case "finishUpdateResumeMission": {
                // The update-resume mission: finishing it (for a resume of the member's) is kept on the member.
                if (member == null) return Reply.expired();
                if (action.equals("finishUpdateResumeMission")) {
                    Map<String, Object> resume = store.find("resumes", "id", req.get("resume_id"));
                    if (resume == null || !Store.same(resume.get("m_id"), member.get("m_id"))) return map("is_login", true, "message", "找不到履歷");
                    member.put("update_resume_mission_done", true);
                    return map("is_login", true, "data", map("activity_image", "", "activity_url", ""));
                }
                boolean done = Reply.bool(member.get("update_resume_mission_done"));
                return map("is_login", true, "data", map("activity_tip_text", done ? "" : "更新履歷即可完成任務", "activity_tip_url", ""));
            }
            default:
                return null;
        }
    }
}
