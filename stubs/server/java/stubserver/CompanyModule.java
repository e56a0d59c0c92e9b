package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;

/** module=company: a company's page and its open jobs. A found company carries no "message": the app reads any message as a notice instead of the page. */
public final class CompanyModule implements Module {
    private final Store store;

    public CompanyModule(Store store) {
        this.store = store;
    }

    @Override
    public Map<String, Object> handle(String action, Request req) {
        Map<String, Object> member = req.member();
        switch (action) {
            case "getCompanyInfo":
                return info(store, req.get("company_id"), member);
            case "getCompanyJobs":
                return jobs(store, req, member);
            default:
                return null;
        }
    }

    static Map<String, Object> info(Store store, String companyId, Map<String, Object> member) {
        Map<String, Object> c = store.find("companies", "id", companyId);
        if (c == null) return map("is_login", member != null, "message", "找不到此公司");
        boolean followed = false;
        if (member != null) {
            for (Map<String, Object> f : store.findAll("follows", "m_id", member.get("m_id"))) followed |= Store.same(f.get("company_id"), companyId);
        }
        Map<String, Object> out = Reply.pick(c, "industry", "capital", "staffs", "phone", "fax", "company_name", "address", "contact_name",
                "web_url", "intro", "services", "welfare", "env_photos", "company_features");
        out.put("is_login", member != null);
        out.put("is_followed", followed);
        out.put("id", Reply.num(c.get("id")));
        out.put("has_job", !store.findAll("jobs", "company_id", c.get("id")).isEmpty());
        return out;
    }

    static Map<String, Object> jobs(Store store, Request req, Map<String, Object> member) {
        List<Map<String, Object>> all = store.findAll("jobs", "company_id", req.get("company_id"));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> j : Reply.page(all, req)) rows.add(JobSearchModule.vacancy(store, j, member));
        return map("is_login", member != null, "total", all.size(), "data", rows);
    }
}
