package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/** module=folder: collected jobs and followed companies with their folders; collecting, following and folder edits. */
public final class FolderModule implements Module {
    private final Store store;

    public FolderModule(Store store) {
        this.store = store;
    }

    @Override
    public Map<String, Object> handle(String action, Request req) {
        Map<String, Object> member = req.member();
        if (member == null) return map("is_login", false, "success", false, "message", "請重新登入", "total", 0, "folders", List.of(), "data", List.of());
        Object mId = member.get("m_id");
        // The older collect screens (mid and chkKey) read their folders and jobs keyed by id under reData.
        if (req.params.containsKey("chkKey") && (action.equals("getFolderList") || action.equals("getList"))) return old(action, req, mId);
        switch (action) {
            case "getCollectJobs":
            case "getList": {
                List<Map<String, Object>> rows = inFolder("collects", mId, req.get("folder_id"));
                List<Object> data = new ArrayList<>();
                for (Map<String, Object> c : Reply.page(rows, req)) {
                    Map<String, Object> job = store.find("jobs", "id", c.get("job_id"));
                    data.add(map("id", Reply.num(c.get("job_id")), "job_name", job == null ? "" : job.get("job_name"), "company_name", job == null ? "" : job.get("company_name"),
                            "job_salary", job == null ? "" : job.get("job_salary"), "job_area", job == null ? "" : job.get("job_area"),
                            "is_fast_reply", job != null && ((List<?>) job.get("features")).contains("F2"), "is_viewable", job != null, "isCollecting", true));
                }
                // The app reads any message here (even an empty one) as an error, so the list carries none.
                return map("is_login", true, "total", rows.size(), "folders", folders(mId, "job", req.get("folder_id")), "data", data);
            }
            case "getFollowCompanies": {
                List<Map<String, Object>> rows = inFolder("follows", mId, req.get("folder_id"));
                List<Object> data = new ArrayList<>();
                for (Map<String, Object> f : Reply.page(rows, req)) {
                    Map<String, Object> co = store.find("companies", "id", f.get("company_id"));
                    data.add(map("id", Reply.num(f.get("company_id")), "company_name", co == null ? "" : co.get("company_name"),
                            "job_num", String.valueOf(store.findAll("jobs", "company_id", f.get("company_id")).size()),
                            "staffs", co == null ? "" : co.get("staffs"), "tags", co == null ? List.of() : co.get("tags"), "isFollowing", true));
                }
                // The app reads any message here (even an empty one) as an error, so the list carries none.
                return map("is_login", true, "total", rows.size(), "folders", folders(mId, "company", req.get("folder_id")), "data", data);
            }
            case "getFolderList":
                return map("is_login", true, "success", true, "data", folders(mId, req.get("type").equals("company") ? "company" : "job", ""), "message", "");
            case "collect":
            case "save": {
                if (!req.params.containsKey("chkKey")) return add("collects", "job_id", "jobs", mId, req);
                // The older collect dialog: ty (or type) job or comp, into folder fld_id or into a new folder fld_name (new=y); it reads result and msg.
                boolean comp = (req.get("ty") + req.get("type")).equals("comp");
                if (req.get("new").equals("y")) {
                    if (req.get("fld_name").isBlank()) return map("result", false, "msg", "請輸入資料夾名稱");
                    req.params.put("folder_id", str(store.insert("folders", map("m_id", mId, "folder_name", req.get("fld_name").trim(), "kind", comp ? "company" : "job")).get("id")));
                } else if (!req.get("fld_id").isEmpty()) req.params.put("folder_id", req.get("fld_id"));
                if (comp) req.params.putIfAbsent("company_id", req.get("comp_id"));
                return old(comp ? add("follows", "company_id", "companies", mId, req) : add("collects", "job_id", "jobs", mId, req));
            }
            case "uncollect":
                if (req.params.containsKey("chkKey")) {
                    req.params.put("id", req.get("del_id"));
                    return old(req.get("type").equals("comp") ? drop("follows", "company_id", mId, req) : drop("collects", "job_id", mId, req));
                }
                return drop("collects", "job_id", mId, req);
            case "follow":
                return add("follows", "company_id", "companies", mId, req);
            case "unfollow":
                return drop("follows", "company_id", mId, req);
            case "addFolder": {
                // The older collect screens name the folder fld_name and read result and msg.
                boolean older = req.params.containsKey("chkKey");
                String name = req.get(older ? "fld_name" : "folder_name").trim();
                if (name.isEmpty()) return older(older, Reply.result(true, false, "請輸入資料夾名稱"));
                Map<String, Object> f = store.insert("folders", map("m_id", mId, "folder_name", name, "kind", kind(req)));
                Map<String, Object> out = Reply.result(true, true, "已新增");
                out.put("id", f.get("id"));
                return older(older, out);
            }
            case "delFolder": {
                // The older collect screens send the ticked folders as one list, "3" or "3,5,".
                boolean older = req.params.containsKey("chkKey");
                List<Map<String, Object>> gone = new ArrayList<>();
                for (String id : req.get("folder_id").split(",")) {
                    if (id.isBlank()) continue;
                    Map<String, Object> f = store.find("folders", "id", id.trim());
                    if (f == null || !Store.same(f.get("m_id"), mId)) return older(older, Reply.result(true, false, "找不到資料夾"));
                    gone.add(f);
                }
                if (gone.isEmpty()) return older(older, Reply.result(true, false, "找不到資料夾"));
                for (Map<String, Object> f : gone) {
                    store.table("folders").remove(f);
                    store.remove("collects", "folder_id", f.get("id"));
                    store.remove("follows", "folder_id", f.get("id"));
                }
                return older(older, Reply.result(true, true, "已刪除"));
            }
            default:
                return null;
        }
    }

    private Map<String, Object> old(String action, Request req, Object mId) {
        String kind = kind(req);
        String table = kind.equals("job") ? "collects" : "follows", key = kind.equals("job") ? "job_id" : "company_id";
        Map<String, Object> rows = new java.util.LinkedHashMap<>();
        String name = "";
        if (action.equals("getFolderList")) {
            for (Map<String, Object> f : store.findAll("folders", "m_id", mId)) {
                if (kind.equals(f.get("kind"))) rows.put(str(f.get("id")), map("sort", String.valueOf(rows.size()), "fld_name", f.get("folder_name"),
                        "saveNum", String.valueOf(store.findAll(table, "folder_id", f.get("id")).size())));
            }
        } else {
            Map<String, Object> f = store.find("folders", "id", req.get("fld_id"));
            name = f == null ? "" : str(f.get("folder_name"));
            for (Map<String, Object> c : inFolder(table, mId, req.get("fld_id"))) {
                Map<String, Object> t = store.find(kind.equals("job") ? "jobs" : "companies", "id", c.get(key));
                rows.put(str(c.get(key)), kind.equals("job")
                        ? map("sort", String.valueOf(rows.size()), "name", t == null ? "" : t.get("job_name"), "salary", t == null ? "" : t.get("job_salary"),
                                "comp_name", t == null ? "" : t.get("company_name"), "location", t == null ? "" : t.get("job_area"), "collect_time", "", "job_status", t == null ? "0" : "1")
                        : map("sort", String.valueOf(rows.size()), "name", t == null ? "" : t.get("company_name"), "industry", t == null ? "" : t.get("industry"),
                                "viewer", String.valueOf(store.findAll("jobs", "company_id", c.get(key)).size()), "staffs", t == null ? "" : t.get("staffs"),
                                "comp_status", t == null ? "0" : "1", "ad_status", "0", "collect_time", ""));
            }
        }
        Map<String, Object> reply = map("result", true, "noData", rows.isEmpty(), "total", rows.size(), "fld_name", name, "reData", rows);
        // The older job page reads the member's default resumes (0 or 1) from its folder list as from its detail.
        Map<String, Object> member = req.member();
        if (action.equals("getFolderList")) reply.put("resumeDefault_count", member != null && store.find("resumes", "id", member.get("default_resume_id")) != null ? "1" : "0");
        return reply;
    }

    /** The folders' kind a call names: the app's type=company, the older screens' type=comp or ty=comp (the saved-company screen sends only ty). */
    private static String kind(Request req) {
        return req.get("type").equals("company") || req.get("type").equals("comp") || req.get("ty").equals("comp") ? "company" : "job";
    }

    private static Map<String, Object> older(boolean older, Map<String, Object> reply) {
        return older ? old(reply) : reply;
    }

    /** A reply as the older screens read it: result and msg. */
    private static Map<String, Object> old(Map<String, Object> reply) {
        reply.put("result", reply.get("success"));
        reply.put("msg", reply.getOrDefault("message", ""));
        return reply;
    }

    private List<Map<String, Object>> inFolder(String table, Object mId, String folderId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : store.findAll(table, "m_id", mId)) {
            if (folderId.isEmpty() || "0".equals(folderId) || Store.same(r.get("folder_id"), folderId)) out.add(r);
        }
        return out;
    }

    private List<Object> folders(Object mId, String kind, String selected) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> f : store.findAll("folders", "m_id", mId)) {
            if (kind.equals(f.get("kind"))) out.add(map("id", Reply.num(f.get("id")), "folder_name", f.get("folder_name"), "isSelected", Store.same(f.get("id"), selected),
                    // the folder-menu form of the same row (CollectFolder's list): value = id, text = name, collect_num = its count
                    "value", Reply.num(f.get("id")), "text", f.get("folder_name"),
                    "collect_num", store.findAll(kind.equals("job") ? "collects" : "follows", "folder_id", f.get("id")).size()));
        }
        return out;
    }

    /** The target's id: the app sends it as "id" (FollowData.id); job_id / company_id also work. */
    private static String targetId(String key, Request req) {
        return req.get(key).isEmpty() ? req.get("id") : req.get(key);
    }

    private Map<String, Object> add(String table, String key, String target, Object mId, Request req) {
        String id = targetId(key, req);
        if (store.find(target, "id", id) == null) return Reply.result(true, false, "找不到資料");
        for (Map<String, Object> r : store.findAll(table, "m_id", mId)) if (Store.same(r.get(key), id)) return Reply.result(true, true, "已在清單中");
        String folder = req.get("folder_id");
        if (folder.isEmpty() || "0".equals(folder)) {
            for (Map<String, Object> f : store.findAll("folders", "m_id", mId)) {
                if ((table.equals("collects") ? "job" : "company").equals(f.get("kind"))) { folder = str(f.get("id")); break; }
            }
        }
        store.insert(table, map("m_id", mId, key, Store.asLong(id), "folder_id", Store.asLong(folder)));
        return Reply.result(true, true, "已加入");
    }

    private Map<String, Object> drop(String table, String key, Object mId, Request req) {
        String id = targetId(key, req);
        boolean removed = store.table(table).removeIf(r -> Store.same(r.get("m_id"), mId) && Store.same(r.get(key), id));
        return Reply.result(true, removed, removed ? "已移除" : "不在清單中");
    }
}
