package stubserver;

import java.util.Map;

/** module=comp (the older screens' company page): details and jobs, as module=company answers them. */
public final class CompModule implements Module {
    private final Store store;

    public CompModule(Store store) {
        this.store = store;
    }

    @Override
    public Map<String, Object> handle(String action, Request req) {
        String id = req.get("company_id").isEmpty() ? req.get("id") : req.get("company_id");
        switch (action) {
            case "getCompDetail": {
                // The older CompDetail: total (its jobs) and reData keyed by comp_id, the rows under the names it lays out.
                Map<String, Object> c = store.find("companies", "id", req.get("comp_id"));
                if (c == null) return Reply.map("result", false, "noData", true, "msg", "找不到此公司");
                boolean followed = false;
                Map<String, Object> member = req.member();
                if (member != null) {
                    for (Map<String, Object> f : store.findAll("follows", "m_id", member.get("m_id"))) followed |= Store.same(f.get("company_id"), c.get("id"));
                }
                return Reply.map("result", true, "noData", false, "total", store.findAll("jobs", "company_id", c.get("id")).size(), "reData",
                        Reply.map(req.get("comp_id"), Reply.map("HTML_NAME", c.get("company_name"), "HTML_INDUSTRY", c.get("industry"), "staffs", c.get("staffs"),
                                "capital", c.get("capital"), "contact", c.get("contact_name"), "tel", c.get("phone"), "fax", c.get("fax"), "web_url", c.get("web_url"),
                                "contact_address", c.get("address"), "HTML_DESCRIPTION", c.get("intro"), "HTML_SERVICES", c.get("services"),
                                "HTML_BONUS", c.get("welfare"), "alreadySave", followed ? "YES" : "NO")));
            }
            case "getCompJobs":
                req.params.put("company_id", id);
                return CompanyModule.jobs(store, req, req.member());
            default:
                return null;
        }
    }
}
