package stubserver;

import java.util.Map;

import static stubserver.Reply.map;

/** module=active: the campaign banner check and the account tab's coupon banner. */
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
            default:
                return null;
        }
    }
}
