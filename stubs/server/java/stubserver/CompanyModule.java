package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;

/**
 * module=company: a company's page (also the VIP page's form) and its open jobs, and the same for short-time (part-time) work.
 * A found company carries no "message": the app reads any message as a notice instead of the page.
 */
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
            case "getVipCompanyInfo":
                return vipInfo(store, req.get("company_id"), member);
            case "getShortTimeCompanyInfo":
                return shortTimeInfo(store, req.get("company_id"), member);
            case "getShortTimeCompanyJobs":
                return shortTimeJobs(store, req, member);
            case "getCompanyByKeywords": {
                // The companies whose name holds the keyword (name, industry and scale as text/value pairs).
                if (member == null) return Reply.expired();
                String keyword = req.get("keyword").trim();
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> c : store.table("companies")) {
                    if (keyword.isEmpty() || !Reply.str(c.get("company_name")).contains(keyword)) continue;
                    rows.add(map("name", map("text", c.get("company_name"), "value", Reply.str(c.get("id"))),
                            "industry", map("text", c.get("industry"), "value", Reply.str(c.get("industry_code"))),
                            "scale", map("text", c.get("staffs"), "value", "")));
                }
                return map("is_login", true, "data", rows);
            }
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

    /** The VIP company page: the company under "data" with its VIP fields (only those it has), follow state and job count. */
    static Map<String, Object> vipInfo(Store store, String companyId, Map<String, Object> member) {
        Map<String, Object> c = store.find("companies", "id", companyId);
        if (c == null) return map("is_login", member != null, "message", "找不到此公司");
        Map<String, Object> data = new LinkedHashMap<>();
        for (String k : new String[]{"address", "brands", "capital", "company_name", "contact_name", "env_photos", "fax", "industry", "intro",
                "is_fast_reply", "is_plus_version", "logo_url", "phone", "prevention", "services", "share_link", "staffs", "statutory", "web_url"}) {
            if (c.get(k) != null) data.put(k, c.get(k));
        }
        if (c.get("company_features") != null) data.put("features", c.get("company_features"));
        boolean followed = false;
        if (member != null) {
            for (Map<String, Object> f : store.findAll("follows", "m_id", member.get("m_id"))) followed |= Store.same(f.get("company_id"), companyId);
        }
        data.put("is_followed", followed);
        data.put("jobs_count", store.findAll("jobs", "company_id", c.get("id")).size());
        return map("is_login", member != null, "message", "", "data", data);
    }

    static Map<String, Object> jobs(Store store, Request req, Map<String, Object> member) {
        List<Map<String, Object>> all = store.findAll("jobs", "company_id", req.get("company_id"));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> j : Reply.page(all, req)) rows.add(JobSearchModule.vacancy(store, j, member));
        return map("is_login", member != null, "total", all.size(), "data", rows);
    }

    /** The short-time company page: photo URLs as plain strings, the features, whether it has short-time jobs. */
    static Map<String, Object> shortTimeInfo(Store store, String companyId, Map<String, Object> member) {
        Map<String, Object> c = store.find("companies", "id", companyId);
        if (c == null) return map("is_login", member != null, "status_code", "404", "message", "找不到此公司");
        Map<String, Object> data = Reply.pick(c, "address", "capital", "company_name", "industry", "intro", "phone", "staffs", "web_url");
        List<Object> photos = new ArrayList<>();
        Object env = c.get("env_photos");
        if (env instanceof List) for (Object p : (List<?>) env) photos.add(((Map<?, ?>) p).get("photo_url"));
        data.put("env_photos", photos);
        data.put("features", c.get("company_features"));
        data.put("have_jobs", !shortTimeRows(store, companyId).isEmpty());
        return map("is_login", member != null, "status_code", "200", "data", data);
    }

    /** A company's short-time (part-time) jobs, one page of them. */
    static Map<String, Object> shortTimeJobs(Store store, Request req, Map<String, Object> member) {
        List<Map<String, Object>> all = shortTimeRows(store, req.get("company_id"));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> j : Reply.page(all, req)) {
            Map<String, Object> row = Reply.pick(j, "company_name", "date_time", "job_area", "job_name", "job_salary", "is_on_top");
            row.put("id", Reply.str(j.get("id")));
            row.put("is_short_time_job", true);
            row.put("is_new", Reply.num(j.get("days_ago")) == 0);
            rows.add(row);
        }
        return map("is_login", member != null, "status_code", "200", "total", all.size(), "data", rows);
    }

    private static List<Map<String, Object>> shortTimeRows(Store store, String companyId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> j : store.findAll("jobs", "company_id", companyId)) if (Reply.bool(j.get("part_time"))) out.add(j);
        return out;
    }
}
