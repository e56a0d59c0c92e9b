package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.num;
import static stubserver.Reply.str;
import static stubserver.Reply.values;

/** module=jobSearch: the job list with its filters and paging, the map's jobs of an area and job count per city, job detail, similar and recommended jobs (and their rating), saved match conditions. */
public final class JobSearchModule implements Module {
    private final Store store;

    public JobSearchModule(Store store) {
        this.store = store;
    }

    @Override
    public Map<String, Object> handle(String action, Request req) {
        Map<String, Object> member = req.member();
        switch (action) {
            case "getJobs":
            case "getJobList": {
                List<Map<String, Object>> found = filter(store, req, member);
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> job : Reply.page(found, req)) rows.add(vacancy(store, job, member));
                // No message on a result: the app reads any message, even "", as an error.
                return map("is_login", member != null, "total", found.size(), "data", rows, "noData", found.isEmpty(), "reData", oldRows(found, req),
                        "bluekai", map("job_category", req.get("ab"), "job_classification", "", "region", req.get("aa"), "industry_category", ""));
            }
            case "getFilterTotal":
                return map("is_login", member != null, "success", true, "total", filter(store, req, member).size(), "message", "");
            case "getJobDetail":
                return detail(req, member);
            case "getShortTimeJobInfo":
                return shortTimeDetail(req, member);
            case "getSimilarJobs":
            case "getSimilarJob":
                return similar(req, member);
            case "getRecommendJobs": {
                // The jobs recommended after a job: the others of its category that the member hasn't applied to.
                Map<String, Object> job = store.find("jobs", "id", req.get("job_id"));
                Object mId = member == null ? null : member.get("m_id");
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> other : job == null ? List.<Map<String, Object>>of() : store.table("jobs")) {
                    if (other == job || !Store.same(other.get("category_code"), job.get("category_code")) || applied(store, mId, other.get("id"))) continue;
                    Map<String, Object> row = vacancy(store, other, member);
                    row.putAll(map("id", str(other.get("id")), "is_recommend", true, "is_verified", false, "tags", List.of(categoryText(other.get("category_code")))));
                    rows.add(row);
                }
                return map("is_login", member != null, "data", rows);
            }
            case "evaluateRecommendJobs": {
                // The stars (1 to 5) given to a job's recommendations, kept with the member if signed in.
                int score = req.getInt("score", 0);
                boolean kept = score >= 1 && score <= 5 && store.find("jobs", "id", req.get("job_id")) != null;
                if (kept) store.insert("recommend_ratings", map("job_id", req.get("job_id"), "m_id", member == null ? null : member.get("m_id"), "score", score));
                return map("is_login", member != null, "success", kept);
            }
            case "getMatchJobs":
            case "getMatchJobList": {
                if (req.params.containsKey("chkKey")) return oldMatchJobs(req, member);
                if (member == null) return Reply.expired();
                Map<String, Object> match = store.find("matches", "id", req.get("id"));
                if (match == null || !Store.same(match.get("m_id"), member.get("m_id"))) {
                    return map("is_login", true, "message", "找不到配對條件", "title", "", "tags", List.of(), "total", 0, "data", List.of());
                }
                List<Map<String, Object>> found = matching(match);
                // The dates the match found jobs on, newest first, with their counts (a match result a date); match_date picks one.
                Map<String, Integer> dates = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
                for (Map<String, Object> job : found) dates.merge(str(job.get("date_time")), 1, Integer::sum);
                List<Object> menu = new ArrayList<>();
                dates.forEach((date, n) -> menu.add(map("text", date + " (" + n + ")", "value", date)));
                if (!req.get("match_date").isEmpty()) found.removeIf(job -> !str(job.get("date_time")).equals(req.get("match_date")));
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> job : Reply.page(found, req)) rows.add(vacancy(store, job, member));
                // No message on a result (as getJobList): the app reads any message, even "", as an error.
                return map("is_login", true, "title", match.get("title"), "tags", match.get("tags"), "total", found.size(), "data", rows,
                        "match_date_menu", menu, "setting_is_delete", false);
            }
            case "getMatchList":
            case "getMatchListNum": {
                if (req.params.containsKey("chkKey")) return oldMatches(member);
                if (member == null) return Reply.expired();
                List<Map<String, Object>> matches = store.findAll("matches", "m_id", member.get("m_id"));
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> m : Reply.page(matches, req)) {
                    List<Map<String, Object>> found = matching(m);
                    long fresh = found.stream().filter(j -> num(j.get("days_ago")) <= 1).count();
                    if (action.equals("getMatchList")) {
                        rows.add(map("id", m.get("id"), "title", m.get("title"), "match_num", String.valueOf(found.size()), "new_num", String.valueOf(fresh), "tags", m.get("tags")));
                    } else {
                        rows.add(map("id", m.get("id"), "match_num", String.valueOf(found.size()), "new_num", String.valueOf(fresh)));
                    }
                }
                // The app reads any message here (even an empty one) as an error, so the list carries none.
                return map("is_login", true, "total", matches.size(), "data", rows);
            }
            case "delMatch": {
                if (req.params.containsKey("chkKey")) return oldDelete(req, member);
                if (member == null) return Reply.expired();
                Map<String, Object> match = store.find("matches", "id", req.get("id"));
                if (match == null || !Store.same(match.get("m_id"), member.get("m_id"))) return Reply.result(true, false, "找不到配對條件");
                store.remove("matches", "id", req.get("id"));
                return Reply.result(true, true, "已刪除");
            }
            case "getJobsOfMap": {
                // The jobs of the condition inside the map's visible area (lat_min..lat_max, lng_min..lng_max; all when absent).
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> job : filter(store, req, member)) {
                    if (inArea(req, job)) rows.add(vacancy(store, job, member));
                }
                return map("is_login", member != null, "total", rows.size(), "data", rows,
                        "bluekai", map("job_category", req.get("ab"), "job_classification", "", "region", req.get("aa"), "industry_category", ""));
            }
            case "getJobCountOfMap": {
                // The condition's job count per city (the area's first three characters), placed at the mean of its jobs.
                Map<String, List<Map<String, Object>>> byCity = new LinkedHashMap<>();
                for (Map<String, Object> job : filter(store, req, member)) {
                    String area = str(job.get("job_area"));
                    byCity.computeIfAbsent(area.length() > 3 ? area.substring(0, 3) : area, k -> new ArrayList<>()).add(job);
                }
                List<Object> rows = new ArrayList<>();
                for (Map.Entry<String, List<Map<String, Object>>> city : byCity.entrySet()) {
                    double lat = 0, lng = 0;
                    for (Map<String, Object> job : city.getValue()) {
                        lat += Double.parseDouble(str(job.get("lat")));
                        lng += Double.parseDouble(str(job.get("lon")));
                    }
                    int n = city.getValue().size();
                    rows.add(map("city_name", city.getKey(), "lat", lat / n, "lng", lng / n, "total", String.valueOf(n)));
                }
                return map("is_login", member != null, "total", rows.size(), "data", rows);
            }
            case "keywordAutoComplete": {
                String kw = req.get("keyword").isEmpty() ? req.get("ad") : req.get("keyword");
                List<Object> words = new ArrayList<>();
                for (Map<String, Object> job : store.table("jobs")) {
                    if (!kw.isEmpty() && str(job.get("job_name")).toLowerCase().contains(kw.toLowerCase())) words.add(job.get("job_name"));
                }
                // The older search screen reads its suggestions as one comma-separated reData.
                return map("result", !words.isEmpty(), "reData", String.join(",", words.stream().map(String::valueOf).toList()));
            }
            default:
                return null;
        }
    }

    /** The older search screens' rows (SearchResult, SearchResultPartMatch): the page's jobs keyed by job id, with their place. */
    static Map<String, Object> oldRows(List<Map<String, Object>> found, Request req) {
        Map<String, Object> reData = new LinkedHashMap<>();
        for (Map<String, Object> job : Reply.page(found, req)) {
            reData.put(str(job.get("id")), map("name", job.get("job_name"), "comp_name", job.get("company_name"), "area", job.get("job_area"),
                    "date", job.get("date_time"), "salary", job.get("job_salary"), "sort_by", "0", "sort", String.valueOf(reData.size())));
        }
        return reData;
    }

    /**
     * The older match list (JobMatch, mid and chkKey): the member's match conditions keyed by id, each its title (list),
     * its tags (detail), the jobs it finds (total) and those of the last day (new_total), in the member's order (sort).
     */
    private Map<String, Object> oldMatches(Map<String, Object> member) {
        if (member == null) return map("result", false, "noData", true, "msg", "請重新登入");
        List<Map<String, Object>> matches = store.findAll("matches", "m_id", member.get("m_id"));
        Map<String, Object> reData = new LinkedHashMap<>();
        for (Map<String, Object> m : matches) {
            List<Map<String, Object>> found = matching(m);
            reData.put(str(m.get("id")), map("list", m.get("title"), "detail", String.join("、", ((List<?>) m.getOrDefault("tags", List.of())).stream().map(String::valueOf).toList()),
                    "total", String.valueOf(found.size()), "new_total", String.valueOf(found.stream().filter(j -> num(j.get("days_ago")) <= 1).count()),
                    "sort", String.valueOf(reData.size())));
        }
        return map("result", true, "noData", matches.isEmpty(), "total", matches.size(), "reData", reData);
    }

    /** The older match's jobs (SearchResultPartMatch opened with jobMatchId): the search screen's rows and the condition's title. */
    private Map<String, Object> oldMatchJobs(Request req, Map<String, Object> member) {
        if (member == null) return map("result", false, "noData", true, "msg", "請重新登入");
        Map<String, Object> match = store.find("matches", "id", req.get("id"));
        if (match == null || !Store.same(match.get("m_id"), member.get("m_id"))) return map("result", true, "noData", true, "total", 0, "msg", "找不到配對條件");
        List<Map<String, Object>> found = matching(match);
        return map("result", true, "noData", found.isEmpty(), "total", found.size(), "reData", oldRows(found, req), "match_condition", match.get("title"));
    }

    /** The older match list's delete: the member's conditions named in match_id (comma-separated). */
    private Map<String, Object> oldDelete(Request req, Map<String, Object> member) {
        if (member == null) return map("result", false, "msg", "請重新登入");
        List<String> ids = values(req.get("match_id"));
        boolean dropped = store.table("matches").removeIf(m -> Store.same(m.get("m_id"), member.get("m_id")) && ids.contains(str(m.get("id"))));
        return dropped ? map("result", true, "msg", "已刪除配對信件") : map("result", false, "msg", "找不到配對條件");
    }

    private static boolean inArea(Request req, Map<String, Object> job) {
        if (req.get("lat_min").isEmpty()) return true;
        double lat = Double.parseDouble(str(job.get("lat")));
        double lng = Double.parseDouble(str(job.get("lon")));
        return lat >= Double.parseDouble(req.get("lat_min")) && lat <= Double.parseDouble(req.get("lat_max"))
                && lng >= Double.parseDouble(req.get("lng_min")) && lng <= Double.parseDouble(req.get("lng_max"));
    }

    private List<Map<String, Object>> matching(Map<String, Object> match) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> job : store.table("jobs")) {
            if (Store.same(job.get("category_code"), match.get("category_code")) && str(job.get("area_code")).startsWith(str(match.get("area_prefix")))) out.add(job);
        }
        return out;
    }

    /** The jobs passing every filter field the request carries (empty fields match all), newest first with top jobs ahead, or in the order the sort field picks. */
    static List<Map<String, Object>> filter(Store store, Request req, Map<String, Object> member) {
        List<Map<String, Object>> out = new ArrayList<>();
        String keyword = req.get("ad").trim().toLowerCase();
        int min = req.getInt("ak_min", 0);
        int max = req.getInt("ak_max", Integer.MAX_VALUE);
        List<String> updated = values(req.get("al"));
        for (Map<String, Object> job : store.table("jobs")) {
            if (member != null && store.find("blocked", "key", member.get("m_id") + ":" + job.get("company_id")) != null) continue;
            if (!keyword.isEmpty() && !(str(job.get("job_name")) + " " + str(job.get("company_name")) + " " + str(job.get("job_description"))).toLowerCase().contains(keyword)) continue;
            if (!anyPrefix(OldMenu.currentLocations(store.settings("menu"), values(req.get("aa"))), str(job.get("area_code")))) continue;
            if (!anyPrefix(OldMenu.current(store.settings("menu"), values(req.get("ab"))), str(job.get("category_code")))) continue;
            if (!in(values(req.get("an")), job.get("work_period"))) continue;
            if (!in(values(req.get("ap")), job.get("vacation"))) continue;
            if (!in(values(req.get("ag")), job.get("education"))) continue;
            if (!in(values(req.get("ak")), job.get("salary_type"))) continue;
            if (!in(values(req.get("ah")), job.get("identity"))) continue;
            if (!in(values(req.get("ai")), job.get("grade"))) continue;
            if (!in(values(req.get("af")), job.get("work_exp"))) continue;
            if (!values(req.get("as")).isEmpty() && !((List<?>) job.get("features")).stream().map(String::valueOf).anyMatch(values(req.get("as"))::contains)) continue;
            if (num(job.get("salary_max")) < min || num(job.get("salary_min")) > max) continue;
            if (!updated.isEmpty()) {
                int days = 0;
                for (String u : updated) days = Math.max(days, Integer.parseInt(u.replaceAll("\\D", "0")));
                if (num(job.get("days_ago")) >= days) continue;
            }
            out.add(job);
        }
        out.sort((a, b) -> Reply.bool(a.get("is_on_top")) != Reply.bool(b.get("is_on_top"))
                ? (Reply.bool(a.get("is_on_top")) ? -1 : 1)
                : Integer.compare(num(a.get("days_ago")), num(b.get("days_ago"))));
        if (req.get("sort").equals("jobUpdate")) out.sort(Comparator.comparingInt(j -> num(j.get("days_ago"))));
        if (req.get("sort").equals("salary")) out.sort(Comparator.comparingInt(j -> -num(j.get("salary_max"))));
        return out;
    }

    private static boolean in(List<String> wanted, Object value) {
        return wanted.isEmpty() || wanted.contains(str(value));
    }

    /** A wanted code matches a job's code it equals or begins (a city's code selects its districts). */
    private static boolean anyPrefix(List<String> wanted, String code) {
        if (wanted.isEmpty()) return true;
        for (String w : wanted) {
            if (code.equals(w) || code.startsWith(w.replaceAll("0+$", ""))) return true;
        }
        return false;
    }

    /** One JobVacancy of a list reply. */
    static Map<String, Object> vacancy(Store store, Map<String, Object> job, Map<String, Object> member) {
        Object mId = member == null ? null : member.get("m_id");
        return map("id", num(job.get("id")), "job_name", job.get("job_name"), "company_name", job.get("company_name"),
                "job_salary", job.get("job_salary"), "job_area", job.get("job_area"), "date_time", job.get("date_time"),
                "is_on_top", Reply.bool(job.get("is_on_top")), "is_new", num(job.get("days_ago")) <= 1,
                "is_urgent_job", ((List<?>) job.get("features")).contains("F1"),
                "is_fast_reply", ((List<?>) job.get("features")).contains("F2"), "is_recommend", false,
                "isApplied", applied(store, mId, job.get("id")), "isCollecting", collected(store, mId, job.get("id")));
    }

    static boolean applied(Store store, Object mId, Object jobId) {
        for (Map<String, Object> a : store.findAll("applies", "m_id", mId)) if (Store.same(a.get("job_id"), jobId)) return true;
        return false;
    }

    static boolean collected(Store store, Object mId, Object jobId) {
        for (Map<String, Object> c : store.findAll("collects", "m_id", mId)) if (Store.same(c.get("job_id"), jobId)) return true;
        return false;
    }

    private Map<String, Object> detail(Request req, Map<String, Object> member) {
        Map<String, Object> job = store.find("jobs", "id", req.get("job_id"));
        if (job == null) return map("is_login", member != null, "message", "此職缺已關閉", "tip_message", "此職缺已關閉");
        Map<String, Object> company = store.find("companies", "id", job.get("company_id"));
        Object mId = member == null ? null : member.get("m_id");
        List<Object> features = new ArrayList<>();
        for (Object f : (List<?>) job.get("features")) features.add("F1".equals(f) ? "急徵" : "快速回覆");
        if (req.params.containsKey("testcode")) return oldDetail(job, company, member, features);
        return map("is_login", member != null, "tip_message", "", "message", "",
                "is_folder", collected(store, mId, job.get("id")), "defaultResumeId", member == null ? "" : member.get("default_resume_id"),
                "is_apply", applied(store, mId, job.get("id")), "profile_id", num(job.get("id")), "company_id", num(job.get("company_id")),
                "job_title", job.get("job_name"), "comp_name", job.get("company_name"), "job_description", job.get("job_description"),
                "job_location", job.get("job_area"), "lat", job.get("lat"), "lon", job.get("lon"),
                "work_period", label(store, "work_period", job.get("work_period")), "vacation", label(store, "vacation", job.get("vacation")),
                "salary", job.get("job_salary"), "job_category", categoryText(job.get("category_code")), "job_type", Reply.bool(job.get("part_time")) ? "兼職" : "全職",
                "identity_status", label(store, "identity", job.get("identity")), "trip", "無", "manage_response", "不需負擔管理責任",
                "work_start_status", "錄取後可上班", "experience", label(store, "work_exp", job.get("work_exp")),
                "education", label(store, "education", job.get("education")), "lang_val", "不拘", "expertise", "", "skills", "",
                "motocycle_license", "", "require_people", job.get("require_people"), "condition_etc", "", "contacter", job.get("contact_name"),
                "contact_email", job.get("contact_email"), "contact_tel", job.get("contact_tel"), "contact_phone", "",
                "contact_addr", company == null ? "" : company.get("address"), "etc", "", "job_update", job.get("date_time"),
                "job_feature", features, "comp_feature", company == null ? List.of() : company.get("company_features"),
                "share_url", "https://jobs.example/job/" + job.get("id"), "text_ads", List.of(),
                "bluekai", map("job_category", job.get("category_code"), "job_classification", "", "region", job.get("area_code"), "industry_category", company == null ? "" : company.get("industry_code")),
                "message_is_enable", member != null, "apply_is_enable", !applied(store, mId, job.get("id")));
    }

    /** The older JobDetail's reply: result, the member's count of default resumes and reData keyed by the job's id, its rows under the names the screen lays out. */
    private Map<String, Object> oldDetail(Map<String, Object> job, Map<String, Object> company, Map<String, Object> member, List<Object> features) {
        Object mId = member == null ? null : member.get("m_id");
        // The place of work as the screen joins it: the job's area (job_location_title), then the street of the company's
        // address when the company is in that area (job_address_val, which the map opens).
        String area = str(job.get("job_area")), address = company == null ? "" : str(company.get("address"));
        Map<String, Object> item = map("id", str(job.get("company_id")), "HTML_NAME", job.get("company_name"), "name_val", job.get("job_name"),
                "job_description_val", job.get("job_description"), "job_val", categoryText(job.get("category_code")), "require_people", job.get("require_people"),
                "salary_val", job.get("job_salary"), "grade_val", Reply.bool(job.get("part_time")) ? "兼職" : "全職",
                "identity_status_val", label(store, "identity", job.get("identity")), "vacation_val", label(store, "vacation", job.get("vacation")),
                "work_period_val", label(store, "work_period", job.get("work_period")), "job_update", job.get("date_time"),
                "cum_experience_val", label(store, "work_exp", job.get("work_exp")), "education_val", label(store, "education", job.get("education")),
                "conmap_metact_val", job.get("contact_name"), "contact_email_val", job.get("contact_email"), "contact_tel_num_val", job.get("contact_tel"),
                "job_location_title", area, "job_address_val", address.startsWith(area) ? address.substring(area.length()) : "", "lat_val", job.get("lat"), "lng_val", job.get("lon"),
                "job_feature", features, "comp_feature", company == null ? List.of() : company.get("company_features"),
                "alreadyApply", applied(store, mId, job.get("id")) ? "YES" : "NO", "alreadySave", collected(store, mId, job.get("id")) ? "YES" : "NO");
        // resumeDefault_count: the member's default resumes (0 or 1), which decide whether 線上詢問 opens.
        boolean hasDefault = member != null && store.find("resumes", "id", member.get("default_resume_id")) != null;
        return map("result", true, "noData", false, "resumeDefault_count", hasDefault ? "1" : "0", "reData", map(str(job.get("id")), item));
    }

    /** A short-time (part-time) job's page; its contact details only for a member ("請先登入查看" otherwise). */
    private Map<String, Object> shortTimeDetail(Request req, Map<String, Object> member) {
        Map<String, Object> job = store.find("jobs", "id", req.get("job_id"));
        if (job == null || !Reply.bool(job.get("part_time"))) return map("is_login", member != null, "status_code", "404", "message", "此職缺已關閉");
        Object mId = member == null ? null : member.get("m_id");
        Map<String, Object> company = store.find("companies", "id", job.get("company_id"));
        String hidden = "請先登入查看";
        Map<String, Object> data = map("already_apply", applied(store, mId, job.get("id")), "apply_is_enable", !applied(store, mId, job.get("id")),
                "company_id", str(job.get("company_id")), "company_name", job.get("company_name"), "contact_name", job.get("contact_name"),
                "contact_mobile", member == null ? hidden : job.get("contact_tel"), "contact_email", member == null ? hidden : job.get("contact_email"),
                "grade", label(store, "grade", job.get("grade")), "job_address", company == null ? job.get("job_area") : company.get("address"),
                "job_category", categoryText(job.get("category_code")), "job_description", job.get("job_description"),
                "job_name", job.get("job_name"), "job_update", job.get("date_time"), "latitude", job.get("lat"), "longitude", job.get("lon"),
                "require_people", job.get("require_people"), "salary", job.get("job_salary"), "work_period", label(store, "work_period", job.get("work_period")));
        return map("is_login", member != null, "status_code", "200", "data", data);
    }

    /** A job category's text: the job_type menu holds the categories inside its groups. */
    @SuppressWarnings("unchecked")
    private String categoryText(Object code) {
        Object groups = store.settings("menu").get("job_type");
        if (groups instanceof List) {
            for (Map<String, Object> g : (List<Map<String, Object>>) groups) {
                for (Map<String, Object> d : (List<Map<String, Object>>) g.get("list")) if (Store.same(d.get("value"), code)) return str(d.get("text"));
            }
        }
        return str(code);
    }

    /** The menu text of a code, from the stored menu's group of that name. */
    @SuppressWarnings("unchecked")
    static String label(Store store, String group, Object code) {
        Object list = store.settings("menu").get(group);
        if (list instanceof List) {
            for (Map<String, Object> d : (List<Map<String, Object>>) list) if (Store.same(d.get("value"), code)) return str(d.get("text"));
        }
        return str(code);
    }

    private Map<String, Object> similar(Request req, Map<String, Object> member) {
        Map<String, Object> job = store.find("jobs", "id", req.get("job_id"));
        Object mId = member == null ? null : member.get("m_id");
        List<Object> rows = new ArrayList<>();
        if (job != null) {
            for (Map<String, Object> other : store.table("jobs")) {
                if (other == job || !Store.same(other.get("category_code"), job.get("category_code"))) continue;
                rows.add(map("id", str(other.get("id")), "is_folder", collected(store, mId, other.get("id")), "job_name", other.get("job_name"),
                        "comp_name", other.get("company_name"), "job_location", other.get("job_area"), "salary", other.get("job_salary"),
                        "job_update", other.get("date_time"), "isApplied", applied(store, mId, other.get("id")), "isCollected", collected(store, mId, other.get("id"))));
            }
        }
        if (req.get("action").equals("getSimilarJob")) {
            // The older JobDetail reads result, noData and reData.similar_job, rows keyed by job id.
            Map<String, Object> similar = new LinkedHashMap<>();
            for (Object r : rows) {
                Map<?, ?> row = (Map<?, ?>) r;
                similar.put(str(row.get("id")), map("name", row.get("job_name"), "comp_name", row.get("comp_name"), "area", row.get("job_location"),
                        "salary", row.get("salary"), "jobDate", row.get("job_update")));
            }
            return map("result", job != null, "noData", similar.isEmpty(), "reData", map("similar_job", similar));
        }
        // No message on a result: SimilarJobsConsumer publishes only a reply without one.
        if (job == null) return map("is_login", member != null, "message", "此職缺已關閉", "recommendjob", rows);
        return map("is_login", member != null, "recommendjob", rows);
    }
}
