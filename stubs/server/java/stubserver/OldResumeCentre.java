/*
 * Answers the older resume centre's module=resume calls for the member and resume the caller
 * passes in, and returns null for any action it does not take, so another handler can try it. A
 * call without IMEI passes only when it carries chkKey and its action is in CHKKEY_ACTIONS or it
 * is the type 1 photo request. With no resume_id the member's default resume is used, or their
 * first one when the default is missing or not theirs. Section editor actions are looked up in
 * FORMS and built by form, whose values come from summary just as the centre's rows do. Changes
 * are written straight into the Store tables and the member map. Replies come from ok or refused,
 * and print turns the resume's print job id into an eight-digit pick-up code with a last day seven
 * days ahead.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/**
 * module=resume as the older resume centre posts it (AppPublic.ok_http: mid, chkKey, IMEI …; replies with result,
 * noData, msg and reData): the centre's resume list and current resume (getResumeIndex), the list's actions
 * (resumeAction: 1 default, 4 delete, 5 rename; 2, the oldest centre's 立即更新, updates the default resume), adding or copying a resume (getResumeAddData, resumeCreate), the
 * preview key (setResumeKey), the settings page (resumeList, getResumeSetting, resumeSettingChange) with its hidden companies (hideCompAction) and the section
 * editors (get…View forms, saveResumeForm), the photo pages and the mobile and e-mail checks (getResumeData type 1, 2/3, editMobile, editEmail) and the oldest
 * centre's summary (getResumeCenter, through ajax) and edit page (resumeEdit, with each section's stars). Null for any other call.
 */
final class OldResumeCentre {
    private OldResumeCentre() {
    }

    /** The section editors: view action, form key, title, then field name, title and must-fill ("1") triples. */
    private static final String[][] FORMS = {
            {"getResumeBasicView", "basic", "基本資料", "name", "姓名", "1", "english_name", "英文姓名", "0", "birthday", "生日", "0"},
            {"getResumeConditionView", "condition", "求職條件", "hope_job", "希望職稱", "1", "hope_salary", "希望待遇", "0"},
            {"getResumeExpView", "exp", "學經歷", "school", "學校", "1", "department", "科系", "0", "work_company", "公司", "0", "work_title", "職稱", "0"},
            {"getResumeSkillView", "skill", "專長", "skill_text", "專長", "1"},
            {"getResumeStudentView", "student", "在學相關", "club", "社團", "0", "club_post", "擔任職務", "0"},
            {"getResumeOtherFieldView", "other", "其他", "other_text", "其他說明", "0"}};
    private static final java.util.Set<String> CHKKEY_ACTIONS = java.util.Set.of("resumeList", "resumeEdit", "getResumeCenter", "getResumeIndex", "resumeAction",
            "saveResumeForm", "getResumeExpView", "getResumeStudentView");
    static final Map<String, String> MODES = new LinkedHashMap<>(Map.of("1", "一般履歷", "2", "學生履歷", "3", "簡易履歷", "4", "高階履歷"));

    /** A centre section's row: what the section's form kept, else what the section's own pages keep in the resume. */
    @SuppressWarnings("unchecked")
    private static String summary(Store store, Map<String, Object> resume, Map<String, Object> parts, String field) {
        if (!str(parts.get(field)).isEmpty()) return str(parts.get(field));
        Map<String, Object> hope = (Map<String, Object>) resume.getOrDefault("hope_job", Map.of());
        List<Map<String, Object>> educations = (List<Map<String, Object>>) resume.getOrDefault("educations", List.of());
        List<Map<String, Object>> experiences = (List<Map<String, Object>>) resume.getOrDefault("experiences", List.of());
        switch (field) {
            case "hope_job": return str(hope.get("job_name"));
            case "hope_salary": return str(hope.get("salary_min")).isEmpty() ? "" : str(hope.get("salary_min")) + "~" + str(hope.get("salary_max"));
            case "school": case "department": return educations.isEmpty() ? "" : str(educations.get(0).get(field));
            case "work_company": return experiences.isEmpty() ? "" : str(experiences.get(0).get("company"));
            case "work_title": return experiences.isEmpty() ? "" : str(experiences.get(0).get("job_name"));
            case "skill_text": {
                List<String> names = new ArrayList<>();
                for (String code : Reply.values(str(parts.get("skills")))) names.add(ResumeModule.menuName((List<Object>) store.settings("menu").get("skill"), code));
                return String.join(",", names);
            }
            default: return "";
        }
    }

    private static Map<String, Object> ok(String msg, Object reData) {
        return map("result", true, "noData", false, "msg", msg, "reData", reData == null ? map() : reData);
    }

    private static Map<String, Object> refused(String msg) {
        return map("result", true, "noData", true, "msg", msg);
    }

    /**
     * A print of one of the member's resumes at a store's kiosk (type ibon or famiport): the print job with its
     * pick-up code and last day, or the refusal's message.
     */
    static Object print(Store store, Request req, Object mId) {
        Map<String, Object> r = store.find("resumes", "id", req.get("resume_id"));
        if (r == null || !Store.same(r.get("m_id"), mId)) return "找不到履歷";
        if (!req.get("type").equals("ibon") && !req.get("type").equals("famiport")) return "不支援的列印方式";
        Map<String, Object> job = store.insert("print_jobs", map("m_id", mId, "resume_id", str(r.get("id")), "type", req.get("type")));
        job.putAll(map("code", String.format("%08d", 20000000 + Store.asLong(job.get("id"))), "print", java.time.LocalDate.now().plusDays(7).toString()));
        return job;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> handle(Store store, String action, Request req, Map<String, Object> member, Map<String, Object> resume) {
        // The oldest centre's editors post through ajax (no IMEI): their list and the edited resume.
        // The Kotlin centre (view.resumeCenter) posts its own form (mid, chkKey) for the centre, its actions and its section pages.
        // The oldest photo page (ResumePhoto2) asks for its photo through ajax as well (getResumeData type 1).
        boolean photoPage = action.equals("getResumeData") && req.get("action").equals(action) && req.get("type").equals("1");
        if (!req.params.containsKey("IMEI") && !(req.params.containsKey("chkKey") && (CHKKEY_ACTIONS.contains(action) || photoPage))) return null;
        Object mId = member.get("m_id");
        List<Map<String, Object>> mine = store.findAll("resumes", "m_id", mId);
        if (req.get("resume_id").isEmpty() && !mine.isEmpty()) {
            resume = store.find("resumes", "id", member.get("default_resume_id"));
            if (resume == null || !Store.same(resume.get("m_id"), mId)) resume = mine.get(0);
        }
        for (String[] form : FORMS) if (form[0].equals(action)) return form(store, form, resume);
        switch (action) {
            case "getResumeIndex": {
                if (resume == null) return map("result", true, "noData", true, "msg", "尚未建立履歷", "msg_tag", "90");
                Map<String, Object> list = new LinkedHashMap<>();
                int sort = 0;
                for (Map<String, Object> r : mine) {
                    list.put(str(r.get("id")), map("resume_name", r.get("resume_name"), "resume_default", isDefault(member, r) ? "1" : "0",
                            "resume_mode", mode(r), "is_draft", "false", "sort", String.valueOf(++sort), "resume_edit", "已編輯",
                            "preview_action", "enabled", "default_action", "enabled", "rename_action", "enabled", "delete_action", "enabled"));
                }
                Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
                List<Object> content = new ArrayList<>();
                content.add(map("title", "基本資料", "edit_api", req.params.containsKey("IMEI") ? "resumePart1" : "getResumeBasicView", "resume_data", List.of(
                        map("content", List.of(map("title", "姓名", "text", str(parts.getOrDefault("name", resume.get("name")))),
                                map("edit_api", "resumePhoto", "text", str(member.getOrDefault("photo_url", resume.get("photo_url")))))),
                        map("score", map("text", "履歷完整度", "value", str(resume.get("score"))), "comment", map("text", str(resume.get("score_feedback")))))));
                for (String[] form : FORMS) {
                    if (form[1].equals("basic")) continue;
                    if (form[1].equals("student") && !mode(resume).equals("2")) continue; // a student resume's part
                    List<Object> rows = new ArrayList<>();
                    for (int i = 3; i < form.length; i += 3) {
                        rows.add(map("title", form[i + 1], "content", List.of(map("text", summary(store, resume, parts, form[i])))));
                    }
                    content.add(map("title", form[2], "edit_api", form[0], "resume_data", rows));
                }
                return ok("", map("resume_list", list, "resume_content", content, "resume_name", resume.get("resume_name"),
                        "resume_mode", mode(resume), "resume_default", isDefault(member, resume) ? "1" : "0",
                        "resume_status", Reply.bool(resume.get("is_open")) ? "1" : "0", "resume_id", str(resume.get("id"))));
            }
            case "resumeAction": {
                // The oldest centre's 立即更新 (type 2) names no resume: it updates the member's default one.
                Map<String, Object> r = req.get("type").equals("2") && req.get("resume_id").isEmpty() ? resume : store.find("resumes", "id", req.get("resume_id"));
                if (r == null || !Store.same(r.get("m_id"), mId)) return refused("找不到履歷");
                switch (req.get("type")) {
                    case "2":
                        r.put("update_date", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                        return ok("更新履歷成功", null);
                    case "1":
                        member.put("default_resume_id", str(r.get("id")));
                        member.put("default_resume_name", r.get("resume_name"));
                        return ok("已設為預設履歷", null);
                    case "4":
                        if (mine.size() <= 1) return refused("至少需要一份履歷");
                        store.remove("resumes", "id", r.get("id"));
                        if (isDefault(member, r)) {
                            Map<String, Object> next = store.findAll("resumes", "m_id", mId).get(0);
                            member.put("default_resume_id", str(next.get("id")));
                            member.put("default_resume_name", next.get("resume_name"));
                        }
                        return ok("已刪除履歷", null);
                    case "5": {
                        String name = req.get("resume_new_name").trim();
                        if (name.isEmpty()) return refused("請輸入履歷名稱");
                        r.put("resume_name", name);
                        if (isDefault(member, r)) member.put("default_resume_name", name);
                        return ok("已更新履歷名稱", null);
                    }
                    default:
                        return refused("不支援的動作");
                }
            }
            case "getResumeAddData": {
                Map<String, Object> select = new LinkedHashMap<>(), modes = new LinkedHashMap<>();
                for (Map<String, Object> r : mine) select.put(str(r.get("id")), map("name", r.get("resume_name")));
                for (Map.Entry<String, String> m : MODES.entrySet()) modes.put(m.getKey(), map("name", m.getValue()));
                return ok("", map("0", map("default_resume", str(member.get("default_resume_id")), "default_mode", 1,
                        "resume_select", select, "resume_mode", modes)));
            }
            case "resumeCreate": {
                String name = req.get("resume_name").trim();
                if (name.isEmpty()) return refused("請輸入履歷名稱");
                if (mine.size() >= 6) return refused("履歷最多只能6份!");
                Map<String, Object> from = store.find("resumes", "id", req.get("resume_id"));
                boolean copy = from != null && Store.same(from.get("m_id"), mId);
                Map<String, Object> r = copy ? (Map<String, Object>) Json.parse(Json.write(from)) : map("is_open", "1", "name", member.get("name"), "parts", new LinkedHashMap<>());
                r.remove("id");
                r.putAll(map("m_id", mId, "resume_name", name, "mode", MODES.containsKey(req.get("resume_mode")) ? req.get("resume_mode") : "1"));
                store.insert("resumes", r).put("id", str(r.get("id")));
                return ok("已新增履歷", map("0", map("resume_id", r.get("id"))));
            }
            case "setResumeKey": {
                String key = "rk" + mId + "x" + Long.toHexString(System.nanoTime());
                member.put("resume_chkkey", key);
                return ok("", map("0", map("resume_chkkey", key, "ibon_print", "YES", "fami_print", "YES", "resume_version", "1")));
            }
            case "getCloudPrint": {
                Object job = print(store, req, mId);
                if (job instanceof String) return refused((String) job);
                Object code = ((Map<String, Object>) job).get("code");
                return ok("已上傳至" + req.get("type"), map("0", map("code", code, "print", ((Map<String, Object>) job).get("print"), "qrcode", "https://print.example/qr/" + code)));
            }
            case "resumeList": {
                Map<String, Object> list = new LinkedHashMap<>();
                for (Map<String, Object> r : mine) list.put(str(r.get("id")), map("resume_name", r.get("resume_name"), "resume_default", isDefault(member, r) ? "1" : "0",
                        "sort", String.valueOf(list.size() + 1), "resume_mode", mode(r), "score", str(r.get("score"))));
                return ok("", map(str(mId), list));
            }
            case "getResumeCenter": {
                // The oldest centre's rows, each a msg with its state (error "0" done): the default resume open or closed, its name,
                // last update, e-mail and mobile checks and photo; with no resume the name row asks for one and the others stay shut.
                Map<String, Object> def = store.find("resumes", "id", member.get("default_resume_id"));
                if (def == null && !mine.isEmpty()) def = mine.get(0);
                boolean open = def != null && Reply.bool(def.get("is_open")), mail = Reply.bool(member.get("email_verified"));
                boolean mobile = Reply.bool(member.get("mobile_verified")), photo = !str(member.get("photo_url")).isEmpty();
                return ok("", map(def == null ? "0" : str(def.get("id")), map(
                        "resume_status", def == null ? map("msg", "尚無履歷", "error", "1") : map("msg", open ? "履歷開放中" : "履歷已關閉", "value", open ? "1" : "0", "error", "0"),
                        "resume_name", map("msg", def == null ? "請先建立個人履歷" : str(def.get("resume_name"))),
                        "resume_update", map("msg", def == null || str(def.get("update_date")).isEmpty() ? "尚未更新" : str(def.get("update_date")), "error", "0"),
                        "verify_email_status", map("msg", mail ? "已認證" : "未認證", "error", mail ? "0" : "1"),
                        "verify_mobile_status", map("msg", mobile ? "已認證" : "未認證", "error", mobile ? "0" : "1"),
                        "photo_path", map("msg", photo ? "已上傳" : "未上傳", "error", photo ? "0" : "1"))));
            }
            case "resumeEdit": {
                if (resume == null) return refused("尚未建立履歷");
                Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
                Map<String, Object> row = map("resume_name", resume.get("resume_name"), "hope_job_name", str(parts.get("hope_job")), "resume_default",
                        isDefault(member, resume) ? "1" : "0", "resume_edit", parts.isEmpty() ? "尚未編輯" : "已編輯", "photo_path", str(member.get("photo_url")), "resume_mode", mode(resume));
                row.putAll(stars(store, member, resume));
                row.put("score", str(resume.get("score")));
                return ok("", map(str(resume.get("id")), row));
            }
            case "getResumeSetting": {
                Map<String, Object> def = store.find("resumes", "id", member.get("default_resume_id"));
                Map<String, Object> s = settings(member);
                List<Object> hidden = new ArrayList<>();
                for (Map<String, Object> h : store.findAll("hidden_companies", "m_id", mId)) {
                    hidden.add(map("text", h.get("company_name"), "value", str(h.get("company_id")), "del_api", "hideCompAction:del_" + h.get("company_id")));
                }
                Map<String, Object> row = def == null ? map("error", "請先預設一份履歷", "resume_name", "") : map("resume_name", def.get("resume_name"),
                        "resume_status", Reply.bool(def.get("is_open")) ? "1" : "0");
                row.put("hide_comp", map("add_api", "hideCompAction:search", "comp_list", hidden));
                for (String k : List.of("match_status", "hidden_industry_1", "hidden_industry_2", "hidden_industry_3")) row.put(k, s.get(k));
                return ok("", map(str(mId), row));
            }
            case "hideCompAction": {
                // The companies the member hides from (at most 6): search by name, add one, drop one (diff_param del_<company id>).
                String diff = req.get("diff_param");
                List<Map<String, Object>> hidden = store.findAll("hidden_companies", "m_id", mId);
                if (diff.equals("search")) {
                    List<Object> list = new ArrayList<>();
                    String keyword = req.get("keyword").trim();
                    for (Map<String, Object> c : store.table("companies")) {
                        if (!keyword.isEmpty() && str(c.get("company_name")).contains(keyword)) list.add(map("text", c.get("company_name"), "value", str(c.get("id"))));
                    }
                    // The search toasts any msg it gets: the companies found come without one.
                    return list.isEmpty() ? refused("查無相關公司") : map("result", true, "noData", false, "reData", map("list", list));
                }
                if (diff.equals("add")) {
                    Map<String, Object> c = store.find("companies", "id", req.get("comp_id"));
                    if (c == null) return refused("找不到此公司");
                    if (hidden.size() >= 6) return refused("隱藏公司最多6間");
                    for (Map<String, Object> h : hidden) if (Store.same(h.get("company_id"), c.get("id"))) return refused("已隱藏此公司");
                    store.insert("hidden_companies", map("m_id", mId, "company_id", c.get("id"), "company_name", c.get("company_name")));
                    return ok("已新增隱藏公司", null);
                }
                for (Map<String, Object> h : hidden) {
                    if (diff.equals("del_" + h.get("company_id"))) {
                        store.table("hidden_companies").remove(h);
                        return ok("已刪除隱藏公司", null);
                    }
                }
                return refused("找不到此公司");
            }
            case "resumeSettingChange": {
                String type = req.get("type"), status = req.get("status");
                if (!status.equals("1") && !status.equals("2")) return refused("狀態錯誤");
                if (type.equals("resume_status")) {
                    Map<String, Object> def = store.find("resumes", "id", member.get("default_resume_id"));
                    if (def == null) return refused("請先預設一份履歷");
                    def.put("is_open", status.equals("1") ? "1" : "0");
                } else if (settings(member).containsKey(type)) {
                    settings(member).put(type, status.equals("1") ? "1" : "0");
                } else {
                    return refused("設定項目錯誤");
                }
                return ok("設定已更新", null);
            }
            case "saveResumeForm": {
                if (resume == null) return refused("找不到履歷");
                for (String[] form : FORMS) {
                    if (!form[1].equals(req.get("diff_param"))) continue;
                    for (int i = 3; i < form.length; i += 3) {
                        if (form[i + 2].equals("1") && req.get(form[i]).isBlank()) return map("result", false, "noData", false, "errmsg", form[i + 1] + "為必填");
                    }
                    Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
                    for (int i = 3; i < form.length; i += 3) parts.put(form[i], req.get(form[i]).trim());
                    if (form[1].equals("basic")) resume.put("name", req.get("name").trim());
                    return ok("儲存成功", null);
                }
                return refused("找不到項目");
            }
            case "getResumeData": {
                // The photo page (type 1): the member's photo, none (noData) before one is uploaded.
                if (req.get("type").equals("1")) return str(member.get("photo_url")).isEmpty() ? refused("尚未上傳照片") : ok("", map(str(mId), map("resume_photo", member.get("photo_url"))));
                // The contact check pages (type 2 e-mail, 3 mobile): the member's address or number and whether it is verified.
                if (!req.get("type").equals("2") && !req.get("type").equals("3")) return null;
                return ok("", map(str(mId), map("mobile", str(member.get("mobile")), "verify_mobile_status", Reply.bool(member.get("mobile_verified")) ? "1" : "0",
                        "email", str(member.get("email")), "verify_email_status", Reply.bool(member.get("email_verified")) ? "1" : "0")));
            }
            case "editMobile":
            case "editEmail": {
                // type 1 changes the number (address), which then needs verifying again; 2 sends a code (letter);
                // 3 checks the mobile code sent.
                boolean mobile = action.equals("editMobile");
                String field = mobile ? "mobile" : "email", value = req.get(field).trim();
                if (!(mobile ? value.matches("09\\d{8}") : value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) return refused(mobile ? "手機格式錯誤" : "E-mail格式錯誤");
                switch (req.get("type")) {
                    case "1":
                        member.put(field, value);
                        member.put(field + "_verified", false);
                        return ok("已更新", map(str(mId), map(field, value)));
                    case "2":
                        store.remove("verify_codes", field, value);
                        store.insert("verify_codes", map(field, value, "m_id", mId, "code", "123456"));
                        return ok(mobile ? "驗證碼已發送" : "驗證信已寄出", null);
                    case "3": {
                        // The code is the one last sent for the member's number.
                        Map<String, Object> sent = store.find("verify_codes", field, member.get(field));
                        if (sent == null || !Store.same(sent.get("m_id"), mId) || !Store.same(sent.get("code"), req.get("code"))) return refused("驗證碼錯誤");
                        store.remove("verify_codes", field, member.get(field));
                        member.put(field + "_verified", true);
                        return ok("驗證成功", null);
                    }
                    default:
                        return refused("不支援的動作");
                }
            }
            default:
                return null;
        }
    }

    /** A section editor's form: one input row per field with what the resume holds, as the centre's row shows it. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> form(Store store, String[] form, Map<String, Object> resume) {
        if (resume == null) return refused("找不到履歷");
        Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
        List<Object> rows = new ArrayList<>();
        for (int i = 3; i < form.length; i += 3) {
            String v = form[i].equals("name") ? str(parts.getOrDefault("name", resume.get("name"))) : summary(store, resume, parts, form[i]);
            rows.add(map("field_name", form[i], "title", form[i + 1], "field_type", "input", "must_fill", form[i + 2], "value", v, "text", v));
        }
        return ok("", map("title", form[2], "save_api", "saveResumeForm:" + form[1], "resume_data", rows));
    }

    /**
     * The oldest edit page's stars, one per section on the page's scale (it shows star × 20, × 50 or × 100 percent): the share
     * of the section's entries the resume holds, rounded. Basic data and job conditions: their part forms' fields (the member's
     * own where the resume keeps none, as the forms show them); work experience: the experiences and the years; languages and
     * skills: languages, other skills, works and recommenders; biographies: Chinese and English; school: the in-school
     * positions, clubs and competitions.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> stars(Store store, Map<String, Object> member, Map<String, Object> resume) {
        Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
        List<Object> items = (List<Object>) resume.getOrDefault("items", List.of());
        java.util.function.Predicate<String> item = type -> items.stream().anyMatch(i -> type.equals(((Map<String, Object>) i).get("type")));
        java.util.function.Predicate<String> kept = pattern -> parts.entrySet().stream().anyMatch(e -> e.getKey().matches(pattern) && !str(e.getValue()).isBlank());
        Map<String, Object> out = new LinkedHashMap<>();
        String[] formParts = {"part1", "part2"};
        for (int n = 0; n < formParts.length; n++) {
            List<Boolean> fields = new ArrayList<>();
            for (Object f : store.settings("resume_forms").values()) {
                if (!formParts[n].equals(((Map<String, Object>) f).get("type"))) continue;
                for (Object field : (List<Object>) ((Map<String, Object>) f).get("fields")) {
                    String name = str(((Map<String, Object>) field).get("name"));
                    fields.add(!str(parts.getOrDefault(name, member.get(name))).isBlank());
                }
            }
            out.put("resume_star" + (n + 1), share(5, fields.toArray(new Boolean[0])));
        }
        out.put("resume_star3", share(5, item.test("work_exp"), !str(parts.getOrDefault("work_years", "0")).matches("0?")));
        out.put("resume_star4", share(2, kept.test("(language|dialect)_\\d+"), kept.test("other_(computer|license|skill)"), kept.test("works_\\d"), item.test("recommend")));
        out.put("resume_star5", share(1, kept.test("ch_words"), kept.test("en_words")));
        out.put("resume_star8", share(5, item.test("student_chief"), item.test("student_community"), item.test("student_competition")));
        return out;
    }

    /** Stars out of the scale for the entries held, rounded. */
    private static String share(int scale, Boolean... held) {
        long n = java.util.Arrays.stream(held).filter(b -> b).count();
        return String.valueOf(held.length == 0 ? 0 : Math.round(scale * n / (double) held.length));
    }

    private static boolean isDefault(Map<String, Object> member, Map<String, Object> r) {
        return Store.same(member.get("default_resume_id"), r.get("id"));
    }

    private static String mode(Map<String, Object> r) {
        return r.get("mode") == null ? "1" : str(r.get("mode"));
    }

    /** The member's older settings switches ("1" on): pairing letters and the hidden industries. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> settings(Map<String, Object> member) {
        return (Map<String, Object>) member.computeIfAbsent("old_resume_setting", k -> new LinkedHashMap<>(
                map("match_status", "1", "hidden_industry_1", "0", "hidden_industry_2", "0", "hidden_industry_3", "0")));
    }
}
