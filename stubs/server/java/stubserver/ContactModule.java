package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;

/** module=contact (the older screens' online contact): the records, one record, sending, deleting. */
public final class ContactModule implements Module {
    private final Store store;

    public ContactModule(Store store) {
        this.store = store;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> handle(String action, Request req) {
        Map<String, Object> member = req.member();
        if (member == null) return Reply.expired();
        Map<String, Object> c = store.find("contacts", "id", req.get("id"));
        if (c != null && !Store.same(c.get("m_id"), member.get("m_id"))) c = null;
        switch (action) {
            case "getContactRecordList": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> r : store.findAll("contacts", "m_id", member.get("m_id"))) {
                    Map<String, Object> co = store.find("companies", "id", r.get("company_id"));
                    rows.add(map("id", r.get("id"), "title", r.get("title"), "company_name", co == null ? "" : co.get("company_name")));
                }
                return map("is_login", true, "success", true, "total", rows.size(), "data", Reply.page(rows, req), "message", "");
            }
            case "getContactRecordDetail":
                if (c == null) return Reply.result(true, false, "找不到紀錄");
                return map("is_login", true, "success", true, "data", c.get("records"), "title", c.get("title"), "message", "");
            case "sendMsg": {
                if (c == null) return Reply.result(true, false, "找不到紀錄");
                String text = req.get("content").isEmpty() ? req.get("msg") : req.get("content");
                if (text.isBlank()) return Reply.result(true, false, "請輸入訊息");
                ((List<Object>) c.get("records")).add(map("from", "member", "text", text, "time", "剛剛"));
                return Reply.result(true, true, "已送出");
            }
            case "deleteRecord":
                if (c == null) return Reply.result(true, false, "找不到紀錄");
                store.table("contacts").remove(c);
                return Reply.result(true, true, "已刪除");
            default:
                return null;
        }
    }
}
