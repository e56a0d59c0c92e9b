package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/** module=visit (the older screens, mid and chkKey): companies that viewed the member's resume; deleting entries, following their companies. */
public final class VisitModule implements Module {
    private final Store store;

    public VisitModule(Store store) {
        this.store = store;
    }

    @Override
    public Map<String, Object> handle(String action, Request req) {
        Map<String, Object> member = req.member();
        if (member == null) return map("result", false, "msg", "請重新登入");
        switch (action) {
            case "getVisitList": {
                // The older screen (Visit, mid and chkKey): one page of 20 keyed by visit id; sort keeps their order.
                List<Map<String, Object>> all = store.findAll("visits", "m_id", member.get("m_id"));
                Map<String, Object> rows = new LinkedHashMap<>();
                for (Map<String, Object> v : Reply.page(all, req)) {
                    Map<String, Object> co = store.find("companies", "id", v.get("company_id"));
                    rows.put(str(v.get("id")), map("sort", String.valueOf(all.indexOf(v)), "visit_from", str(v.get("company_id")), "comp_name", co == null ? "" : co.get("company_name"),
                            "industry", co == null ? "" : co.get("industry"), "viewer", String.valueOf(store.findAll("jobs", "company_id", v.get("company_id")).size()),
                            "staffs", co == null ? "" : co.get("staffs"), "i_time", v.get("visited_at")));
                }
                return map("result", true, "noData", rows.isEmpty(), "total", all.size(), "reData", rows);
            }
            case "listAction": {
                // visit_id: one id or a comma list; type del_data deletes the visits, save_comp follows their companies.
                List<Map<String, Object>> visits = new ArrayList<>();
                for (String id : Reply.values(req.get("visit_id"))) {
                    Map<String, Object> v = store.find("visits", "id", id);
                    if (v != null && Store.same(v.get("m_id"), member.get("m_id"))) visits.add(v);
                }
                if (visits.isEmpty()) return map("result", false, "msg", "找不到紀錄");
                if ("save_comp".equals(req.get("type"))) {
                    for (Map<String, Object> v : visits) {
                        Request add = new Request(store);
                        add.params.putAll(Map.of("mid", str(member.get("m_id")), "chkKey", str(member.get("login_key")), "company_id", str(v.get("company_id"))));
                        new FolderModule(store).handle("follow", add);
                    }
                    return map("result", true, "msg", "收藏公司完成");
                }
                store.table("visits").removeAll(visits);
                return map("result", true, "msg", "刪除成功");
            }
            default:
                return null;
        }
    }
}
