/*
 * Serves the activeApply actions of the stub server from the shared Store: handle picks a method
 * by action name, and each reads or writes the "applies" table and joins it with "jobs",
 * "resumes", "collects" and "apply_templates". The logged-in member comes from req.member(). When
 * that is null, each action returns its own logged-out reply rather than failing. A record is only
 * shown, deleted or collected when its m_id matches the member's. Requests that carry js_id or
 * rsa_id use the older screens' reply shape (result, noData, msg, reData). The others get
 * is_login, success and message. Apply records written by apply are what the list, detail and
 * delete actions later read back.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/** module=activeApply: applying for a job (form data, the application itself), the apply records, one record, deleting one; the older screens' forms of the last three. */
public final class ActiveApplyModule implements Module {
    /**
     * The same Store the other modules use, so an apply inserted here is seen by
     * JobSearchModule.applied and by FolderModule.
     */
    private final Store store;

    public ActiveApplyModule(Store store) {
        this.store = store;
    }

    @Override
    public Map<String, Object> handle(String action, Request req) {
        // Read once and passed to every branch; null means no signed-in member, and each branch
        // checks for that before using it.
        Map<String, Object> member = req.member();
        switch (action) {
            case "getActiveData":
                return applyForm(req, member);
            case "activeApplyJob":
                return apply(req, member);
            case "getActiveList":
                return oldList(req, member);
            case "getActiveDetail":
                return oldDetail(req, member);
            case "listAction":
                return oldAction(req, member);
            case "getApplyRecords": {
                if (member == null) return map("is_login", false, "total", 0, "data", List.of(), "message", "請重新登入");
                // The total below counts all of the member's records, while data holds only the
                // page Reply.page cuts from them.
                List<Map<String, Object>> all = store.findAll("applies", "m_id", member.get("m_id"));
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> a : Reply.page(all, req)) {
                    Map<String, Object> job = store.find("jobs", "id", a.get("job_id"));
                    // A record whose job is gone still gets a row, with empty job and company
                    // names.
                    rows.add(map("id", str(a.get("id")), "job_name", job == null ? "" : job.get("job_name"), "company_name", job == null ? "" : job.get("company_name"),
                            "record_status", a.get("record_status"), "applied_at", a.get("applied_at")));
                }
                return map("is_login", true, "total", all.size(), "data", rows, "message", "");
            }
            case "getApplyRecord":
                return record(req, member);
            case "delete": {
                if (member == null) return Reply.expired();
                Map<String, Object> a = store.find("applies", "id", req.get("id"));
                // A missing id and another member's record get the same not-found reply, and
                // nothing is removed.
                if (a == null || !Store.same(a.get("m_id"), member.get("m_id"))) return Reply.result(true, false, "找不到應徵紀錄");
                store.table("applies").remove(a);
                return Reply.result(true, true, "已刪除");
            }
            default:
                // Any action not listed here gives null.
                return null;
        }
    }

    /** The older apply records (HuntingRec, mid and chkKey): a page (page, perPage) keyed by record id; the status in the words the row shows (未被讀取, 已被讀取, 企業回覆). */
    private Map<String, Object> oldList(Request req, Map<String, Object> member) {
        if (member == null) return map("result", false, "msg", "請重新登入");
        List<Map<String, Object>> all = store.findAll("applies", "m_id", member.get("m_id"));
        // perPage is at least 1 and page at least 1, and from is capped at the list size. For
        // example, with 45 records and perPage 20, page 3 starts at 40 and gives 5 rows. Page 4
        // starts at 45 and gives none, so noData is true.
        int per = Math.max(1, req.getInt("perPage", 20));
        int from = Math.min(all.size(), (Math.max(1, req.getInt("page", 1)) - 1) * per);
        // A LinkedHashMap keeps the rows in store order even though they are keyed by record id.
        Map<String, Object> rows = new java.util.LinkedHashMap<>();
        for (Map<String, Object> a : all.subList(from, Math.min(all.size(), from + per))) {
            Map<String, Object> job = store.find("jobs", "id", a.get("job_id"));
            String status = str(a.get("record_status"));
            // sort is the record's place in the member's whole list, not in this page. Status 未讀
            // shows as 未被讀取 and 已讀 as 已被讀取. Any other status, including the reply states, shows as
            // 企業回覆.
            rows.put(str(a.get("id")), map("sort", String.valueOf(all.indexOf(a)), "jsId", str(a.get("job_id")), "jobName", job == null ? "" : job.get("job_name"),
                    "compName", job == null ? "" : job.get("company_name"), "send_time", a.get("applied_at"),
                    "status", status.equals("未讀") ? "未被讀取" : status.equals("已讀") ? "已被讀取" : "企業回覆"));
        }
        return map("result", true, "noData", rows.isEmpty(), "total", all.size(), "reData", rows);
    }

    /** One older apply record (rsa_id) as rows of a form: section, field, value, text per group. */
    private Map<String, Object> oldDetail(Request req, Map<String, Object> member) {
        // With no member, a stays null, and the check below returns before member.get is reached.
        Map<String, Object> a = member == null ? null : store.find("applies", "id", req.get("rsa_id"));
        if (a == null || !Store.same(a.get("m_id"), member.get("m_id"))) return map("result", false, "noData", true, "msg", "找不到應徵紀錄");
        Map<String, Object> job = store.find("jobs", "id", a.get("job_id"));
        Map<String, Object> resume = store.find("resumes", "id", a.get("resume_id"));
        boolean saved = false;
        // alreadySave is YES when any of the member's collects points at this record's job.
        for (Map<String, Object> c : store.findAll("collects", "m_id", member.get("m_id"))) saved |= Store.same(c.get("job_id"), a.get("job_id"));
        List<Object> fields = new ArrayList<>();
        // Six text fields in one section; value and text below each hold one group of six entries
        // in the same order.
        for (String t : new String[]{"應徵職務", "應徵公司", "應徵履歷", "信件狀態", "應徵時間", "應徵內容"}) fields.add(map("title", t, "type", "text", "required", "0"));
        return map("result", true, "noData", false, "reData", map(str(a.get("id")), map("section", List.of("應徵紀錄"), "field", List.of(fields),
                "value", List.of(List.of(job == null ? "" : str(job.get("id")), job == null ? "" : str(job.get("company_id")), "", "", "", "")),
                "text", List.of(List.of(job == null ? "" : str(job.get("job_name")), job == null ? "" : str(job.get("company_name")), resume == null ? "" : str(resume.get("resume_name")),
                        str(a.get("record_status")), str(a.get("applied_at")), str(a.get("content")))),
                "alreadySave", saved ? "YES" : "NO")));
    }

    /** rsa_id: one record id or a comma list; type del_data deletes the records, save_job collects their jobs. */
    private Map<String, Object> oldAction(Request req, Map<String, Object> member) {
        if (member == null) return map("result", false, "msg", "請重新登入");
        List<Map<String, Object>> records = new ArrayList<>();
        // Ids that are missing or belong to another member are dropped without error; only an
        // empty result is reported.
        for (String id : Reply.values(req.get("rsa_id"))) {
            Map<String, Object> a = store.find("applies", "id", id);
            if (a != null && Store.same(a.get("m_id"), member.get("m_id"))) records.add(a);
        }
        if (records.isEmpty()) return map("result", false, "noData", true, "msg", "找不到應徵紀錄");
        if ("save_job".equals(req.get("type"))) {
            for (Map<String, Object> a : records) {
                // Each job is collected through FolderModule's own collect action. A fresh Request
                // is built for it carrying the member's mid and chkKey so it resolves to the same
                // member; its reply is ignored.
                Request add = new Request(store);
                add.params.putAll(Map.of("mid", str(member.get("m_id")), "chkKey", str(member.get("login_key")), "job_id", str(a.get("job_id"))));
                new FolderModule(store).handle("collect", add);
            }
            return map("result", true, "noData", false, "msg", "收藏工作完成");
        }
        // Any type other than save_job deletes the member's matched records.
        store.table("applies").removeAll(records);
        return map("result", true, "noData", false, "msg", "刪除成功");
    }

    private Map<String, Object> applyForm(Request req, Map<String, Object> member) {
        if (member == null) return map("is_login", false, "message", "請重新登入");
        // The older screen sends js_id instead of job_id, and is answered in its own form layout.
        if (req.params.containsKey("js_id")) return oldApplyForm(req, member);
        Map<String, Object> job = store.find("jobs", "id", req.get("job_id"));
        List<Object> resumes = new ArrayList<>();
        for (Map<String, Object> r : store.findAll("resumes", "m_id", member.get("m_id"))) resumes.add(Reply.pick(r, "id", "resume_name", "score", "score_feedback"));
        // Applying is enabled only when the job exists, the member has not applied to it, and has
        // at least one resume. The tip prefers the already-applied message over the no-resume one.
        boolean applied = job != null && JobSearchModule.applied(store, member.get("m_id"), job.get("id"));
        return map("is_login", true, "is_job_opened", job != null, "is_resume_opened", !resumes.isEmpty(), "is_apply_enabled", job != null && !applied && !resumes.isEmpty(),
                "job_id", req.get("job_id"), "company_id", job == null ? "" : str(job.get("company_id")), "resumes", resumes,
                "templates", store.table("apply_templates"), "tip_message", applied ? "您已應徵過此職缺" : resumes.isEmpty() ? "請先建立履歷" : "", "message", "");
    }

    /** The older apply form (HuntingInviteDetail, by js_id): the job, a resume wheel (the default first chosen) and a letter template wheel, as HuntingManger lays them out. */
    private Map<String, Object> oldApplyForm(Request req, Map<String, Object> member) {
        // member is non-null here, since applyForm checks it before delegating.
        Map<String, Object> job = store.find("jobs", "id", req.get("js_id"));
        if (job == null) return map("result", false, "noData", true, "msg", "此職缺已關閉");
        Map<String, Object> resumes = new java.util.LinkedHashMap<>(), templates = new java.util.LinkedHashMap<>();
        for (Map<String, Object> r : store.findAll("resumes", "m_id", member.get("m_id"))) resumes.put(str(r.get("id")), r.get("resume_name"));
        // With no resumes, the form is not built; the reply has result true but noData true.
        if (resumes.isEmpty()) return map("result", true, "noData", true, "msg", "請先建立履歷", "msg_tag", "");
        for (Map<String, Object> t : store.table("apply_templates")) {
            // Template sort numbers run from 1 in table order.
            templates.put(str(t.get("id")), map("sort", String.valueOf(templates.size() + 1), "title", t.get("name"), "description", t.get("description")));
        }
        // The member's default_resume_id is used only if it is one of their resumes; otherwise the
        // first resume in store order is preselected.
        String def = resumes.containsKey(str(member.get("default_resume_id"))) ? str(member.get("default_resume_id")) : resumes.keySet().iterator().next();
        // Each option entry is a JSON string of a one-element list holding the id-to-value map for
        // that wheel.
        return map("result", true, "noData", false, "reData", map(req.get("js_id"), map("section", List.of("應徵資料"),
                "field", List.of(List.of(map("title", "應徵職務：", "type", "text", "required", "0"), map("title", "應徵履歷：", "type", "wheel", "required", "1"),
                        map("title", "自我推薦函：", "type", "wheel", "required", "0"), map("title", "應徵內容：", "type", "textarea", "required", "1", "holder", "請輸入應徵內容"))),
                "value", List.of(List.of(req.get("js_id"), def, "", "")), "text", List.of(List.of(job.get("job_name"), resumes.get(def), "選擇範本", "")),
                "option", List.of(List.of("", Json.write(List.of(resumes)), Json.write(List.of(templates)), "")))));
    }

    private Map<String, Object> apply(Request req, Map<String, Object> member) {
        if (member == null) return Reply.expired();
        if (req.params.containsKey("js_id")) {
            // The older apply (HuntingInviteDetail): js_id and content; it reads noData and msg.
            req.params.put("job_id", req.get("js_id"));
            req.params.put("description", req.get("content"));
            req.params.remove("js_id");
            Map<String, Object> out = apply(req, member);
            // The new-style success and message are turned into the result, noData and msg the
            // older screen reads.
            boolean ok = Reply.bool(out.get("success"));
            return map("result", ok, "noData", !ok, "msg", out.get("message"), "msg_tag", "");
        }
        Map<String, Object> job = store.find("jobs", "id", req.get("job_id"));
        // The checks run in order: the job exists, the resume is the member's own, the member has
        // not applied already. The first one that fails gives the reply, and nothing is inserted.
        if (job == null) return Reply.result(true, false, "此職缺已關閉");
        Map<String, Object> resume = store.find("resumes", "id", req.get("resume_id"));
        if (resume == null || !Store.same(resume.get("m_id"), member.get("m_id"))) return Reply.result(true, false, "請選擇履歷");
        if (JobSearchModule.applied(store, member.get("m_id"), job.get("id"))) return Reply.result(true, false, "您已應徵過此職缺");
        // New records start as 未讀, which oldList shows as 未被讀取, with the fixed time text 剛剛.
        store.insert("applies", map("m_id", member.get("m_id"), "job_id", job.get("id"), "resume_id", req.get("resume_id"), "record_status", "未讀",
                "applied_at", "剛剛", "title", req.get("title"), "content", req.get("description")));
        return Reply.result(true, true, "應徵成功");
    }

    private Map<String, Object> record(Request req, Map<String, Object> member) {
        if (member == null) return map("is_login", false, "message", "請重新登入");
        Map<String, Object> a = store.find("applies", "id", req.get("id"));
        // As with delete, another member's record is answered as not found.
        if (a == null || !Store.same(a.get("m_id"), member.get("m_id"))) return map("is_login", true, "message", "找不到應徵紀錄");
        Map<String, Object> job = store.find("jobs", "id", a.get("job_id"));
        Map<String, Object> resume = store.find("resumes", "id", a.get("resume_id"));
        String resumeName = resume == null ? "" : str(resume.get("resume_name"));
        // ver 2 returns the resume view of the record. resume_info_style is 3 when the resume no
        // longer exists.
        if ("2".equals(req.get("ver"))) {
            // resume_info_style: 1 the resume opens, 3 it was deleted.
            return map("is_login", true, "resume_info_style", resume == null ? "3" : "1", "resume_id", str(a.get("resume_id")), "job_id", str(a.get("job_id")), "name", member.get("name"),
                    "resume_name", resumeName, "photo_url", member.get("photo_url"), "work_start", resume == null ? "" : resume.get("work_start"),
                    "contact_email", member.get("email"), "contact_phone", member.get("mobile"), "apply_content", a.get("content"),
                    "cancel_reason", "", "cancel_title", "", "message", "");
        }
        // The viewable flags only reflect whether the job and resume still exist in the store. The
        // letter is always reported as not viewable.
        return map("is_login", true, "job_id", str(a.get("job_id")), "job_name", job == null ? "" : job.get("job_name"), "is_job_viewable", job != null,
                "company_id", job == null ? "" : str(job.get("company_id")), "company_name", job == null ? "" : job.get("company_name"), "is_company_viewable", job != null,
                "record_status", a.get("record_status"), "record_letter_id", "", "is_letter_viewable", false, "resume_id", str(a.get("resume_id")),
                "resume_name", resumeName, "is_resume_viewable", resume != null, "record_content", a.get("content"), "message", "");
    }
}
