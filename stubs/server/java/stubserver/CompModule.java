package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.str;

/** module=comp (the older screens' company page, CompDetail, and its job list, CompJobList): the company's details and its jobs. */
public final class CompModule implements Module {
    private final Store store;

    public CompModule(Store store) {
        this.store = store;
    }

    @Override
    public Map<String, Object> handle(String action, Request req) {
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
                // The environment photos as three lists side by side: the big photos, their thumbnails and their captions.
                List<Object> big = new ArrayList<>(), small = new ArrayList<>(), desc = new ArrayList<>();
                if (c.get("env_photos") instanceof List) for (Object p : (List<?>) c.get("env_photos")) {
                    big.add(((Map<?, ?>) p).get("photo_url"));
                    small.add(((Map<?, ?>) p).get("thumb_photo_url"));
                    desc.add(((Map<?, ?>) p).get("photo_description"));
                }
                Map<String, Object> detail = Reply.map("HTML_NAME", c.get("company_name"), "HTML_INDUSTRY", c.get("industry"), "staffs", c.get("staffs"),
                        "capital", c.get("capital"), "contact", c.get("contact_name"), "tel", c.get("phone"), "fax", c.get("fax"), "web_url", c.get("web_url"),
                        "contact_address", c.get("address"), "HTML_DESCRIPTION", c.get("intro"), "HTML_SERVICES", c.get("services"),
                        "HTML_BONUS", c.get("welfare"), "alreadySave", followed ? "YES" : "NO");
                if (!big.isEmpty()) {
                    detail.put("photo_big", big);
                    detail.put("photo_small", small);
                    detail.put("photo_desc", desc);
                }
                return Reply.map("result", true, "noData", false, "total", store.findAll("jobs", "company_id", c.get("id")).size(), "reData",
                        Reply.map(req.get("comp_id"), detail));
            }
            case "getCompJobs": {
                // The older CompJobList (comp_id, page): total and reData, the page's jobs of that company keyed by job id,
                // each with its place (sort) and the names its rows lay out.
                List<Map<String, Object>> all = store.findAll("jobs", "company_id", req.get("comp_id"));
                if (all.isEmpty()) return Reply.map("result", true, "noData", true, "total", 0, "msg", "查無資料");
                Map<String, Object> reData = new LinkedHashMap<>();
                for (Map<String, Object> j : Reply.page(all, req)) {
                    reData.put(str(j.get("id")), Reply.map("sort", String.valueOf(all.indexOf(j)), "job_name", j.get("job_name"), "comp_name", j.get("company_name"),
                            "job_desc", j.get("job_description"), "salary", j.get("job_salary"), "job_update", j.get("date_time")));
                }
                return Reply.map("result", true, "noData", false, "total", all.size(), "reData", reData);
            }
            default:
                return null;
        }
    }
}
