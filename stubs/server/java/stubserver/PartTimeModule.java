package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/**
 * module=partTime (the older part-time search, SearchResultPartMatch): part-time jobs, with the job search filters;
 * the form's area picks come as cd, the codes the older search sends as aa. The reply is the older search's:
 * noData, total and reData, the page's rows keyed by job id.
 */
public final class PartTimeModule implements Module {
    private final Store store;

    public PartTimeModule(Store store) {
        this.store = store;
    }

    @Override
    public Map<String, Object> handle(String action, Request req) {
        if (!action.equals("getMatchJobList") && !action.equals("getJobList")) return null;
        Map<String, Object> member = req.member();
        if (req.get("aa").isEmpty()) req.params.put("aa", req.get("cd"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> j : JobSearchModule.filter(store, req, member)) if (Reply.bool(j.get("part_time"))) found.add(j);
        Map<String, Object> reData = new LinkedHashMap<>();
        for (Map<String, Object> j : Reply.page(found, req)) {
            reData.put(str(j.get("id")), map("name", j.get("job_name"), "comp_name", j.get("company_name"), "area", j.get("job_area"),
                    "date", j.get("date_time"), "salary", j.get("job_salary"), "sort_by", "0", "sort", String.valueOf(reData.size())));
        }
        return map("total", found.size(), "noData", found.isEmpty(), "reData", reData);
    }
}
