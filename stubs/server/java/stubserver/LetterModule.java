package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;

/** module=letter (the older screens' mail box): list, a letter, reply samples, replying, deleting. */
public final class LetterModule implements Module {
    private final Store store;

    public LetterModule(Store store) {
        this.store = store;
    }

    @Override
    public Map<String, Object> handle(String action, Request req) {
        Map<String, Object> member = req.member();
        switch (action) {
            case "getLetterList": {
                if (member == null) return Reply.expired();
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> n : store.findAll("notifications", "m_id", member.get("m_id"))) {
                    if ("letter".equals(n.get("kind"))) rows.add(Reply.pick(n, "id", "sub_title", "company_name", "job_name", "notification_time", "is_readed"));
                }
                return map("is_login", true, "success", true, "total", rows.size(), "data", Reply.page(rows, req), "message", "");
            }
            case "getLetterDetail":
                return NotificationCenterModule.letter(store, req, member, true);
            case "getLetterReplyData":
                return map("is_login", member != null, "samples", store.table("reply_samples"), "message", "");
            case "replyLetter":
                return NotificationCenterModule.reply(store, req, member);
            case "listAction": {
                if (member == null) return Reply.expired();
                Map<String, Object> n = store.find("notifications", "id", req.get("id"));
                if (n == null || !Store.same(n.get("m_id"), member.get("m_id"))) return Reply.result(true, false, "找不到此信件");
                store.table("notifications").remove(n);
                return Reply.result(true, true, "已刪除");
            }
            default:
                return null;
        }
    }
}
