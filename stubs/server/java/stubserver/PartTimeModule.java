package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;

/** module=partTime (the older screens): part-time jobs, with the job search filters. */
public final class PartTimeModule implements Module {
    private final Store store;

    public PartTimeModule(Store store) {
        this.store = store;
    }

    @Override
    public Map<String, Object> handle(String action, Request req) {
        if (!action.equals("getMatchJobList") && !action.equals("getJobList")) return null;
        Map<String, Object> member = req.member();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> j : JobSearchModule.filter(store, req, member)) if (Reply.bool(j.get("part_time"))) found.add(j);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> j : Reply.page(found, req)) rows.add(JobSearchModule.vacancy(store, j, member));
        return map("is_login", member != null, "success", true, "message", "", "total", found.size(), "data", rows);
    }
}
