package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;

/** module=visit (the older screens): companies that viewed the member's resume; deleting an entry. */
public final class VisitModule implements Module {
    private final Store store;

    public VisitModule(Store store) {
        this.store = store;
    }

    @Override
    public Map<String, Object> handle(String action, Request req) {
        Map<String, Object> member = req.member();
        if (member == null) return Reply.expired();
        switch (action) {
            case "getVisitList": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> v : store.findAll("visits", "m_id", member.get("m_id"))) {
                    Map<String, Object> co = store.find("companies", "id", v.get("company_id"));
                    rows.add(map("id", v.get("id"), "company_id", v.get("company_id"), "company_name", co == null ? "" : co.get("company_name"), "visited_at", v.get("visited_at")));
                }
                return map("is_login", true, "success", true, "total", rows.size(), "data", Reply.page(rows, req), "message", "");
            }
            case "listAction": {
                boolean removed = store.table("visits").removeIf(v -> Store.same(v.get("id"), req.get("id")) && Store.same(v.get("m_id"), member.get("m_id")));
                return Reply.result(true, removed, removed ? "已刪除" : "找不到紀錄");
            }
            default:
                return null;
        }
    }
}
