/*
 * Answers module=resume calls. The member comes from the request, or else from mid together with a
 * live login_key or chkKey. The resume comes from resume_id or id, or is the member's first, and
 * is dropped if it belongs to someone else. Each call is offered in turn to the older centre,
 * older parts, item editors, pages, older pages, condition pages and older work-experience pages,
 * then to the ver 4 calls, then to the switch below. In that switch, unknown save-like actions
 * keep every non-routing parameter on the resume's parts, and unknown get or del actions fall back
 * to getResumeData or delItem.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/**
 * module=resume: the member's resumes. Lists, creating, the open/closed setting, and saving and reading back the
 * fields of each part (resumePartN/getResumeData keep whatever fields the screen sends, per resume), and the older
 * editors' item forms (resumeAdvView by title, resumeSave by type and "|"-joined value, forms in the seed's resume_forms).
 */
public final class ResumeModule implements Module {
    private static final java.util.Set<String> ROUTING = java.util.Set.of("module", "action", "ver", "m_id", "mid", "login_key", "chkKey", "os_type", "device_id", "flag");
    private final Store store;

    public ResumeModule(Store store) {
        this.store = store;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> handle(String action, Request req) {
        Map<String, Object> member = req.member();
        if (member == null && !req.get("mid").isEmpty()) {
            Map<String, Object> m = store.find("members", "m_id", Request.memberId(req.get("mid")));
            String key = req.get("login_key").isEmpty() ? req.get("chkKey") : req.get("login_key");
            if (m != null && Request.liveKey(m, key)) member = m;
        }
        if (member == null) return map("is_login", false, "success", false, "result", "0", "msg", "請重新登入", "message", "請重新登入");
        Object mId = member.get("m_id");
        String id = req.get("resume_id").isEmpty() ? req.get("id") : req.get("resume_id");
        Map<String, Object> resume = id.isEmpty() ? first(mId) : store.find("resumes", "id", id);
        if (resume != null && !Store.same(resume.get("m_id"), mId)) resume = null;
        Map<String, Object> oldCentre = OldResumeCentre.handle(store, action, req, member, resume);
        if (oldCentre != null) return oldCentre;
        Map<String, Object> oldPart = OldResumeParts.handle(action, req, resume);
        if (oldPart != null) return oldPart;
        Map<String, Object> itemReply = ResumeItems.handle(action, req, resume, store.settings("menu"));
        if (itemReply != null) return itemReply;
        Map<String, Object> pageReply = ResumePages.handle(action, req, resume, member);
        if (pageReply != null) return pageReply;
        Map<String, Object> oldPageReply = OldResumePages.handle(action, req, resume);
        if (oldPageReply != null) return oldPageReply;
        Map<String, Object> conditionReply = ResumeConditionPages.handle(store, action, req, resume);
        if (conditionReply != null) return conditionReply;
        Map<String, Object> workExpReply = OldWorkExpPages.handle(action, req, resume);
        if (workExpReply != null) return workExpReply;
        if (req.get("ver").equals("4")) {
            Map<String, Object> out = current(action, member, resume, req);
            if (out != null) return out;
        }
        switch (action) {
            case "resumeList":
            case "getResumeIndex":
            case "getResumeCenter": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> r : store.findAll("resumes", "m_id", mId)) rows.add(Reply.pick(r, "id", "resume_name", "score", "score_feedback", "is_open"));
                return map("is_login", true, "success", true, "total", rows.size(), "data", rows, "default_resume_id", member.get("default_resume_id"), "message", "");
            }
            case "resumeCreate": {
                String name = req.get("resume_name").trim();
                if (name.isEmpty()) name = "履歷" + (store.findAll("resumes", "m_id", mId).size() + 1);
                Map<String, Object> r = store.insert("resumes", map("m_id", mId, "resume_name", name, "score", "0", "score_feedback", "", "is_open", "1",
                        "status", "1", "type", "1", "name", member.get("name"), "work_start", "", "parts", new LinkedHashMap<>()));
                r.put("id", str(r.get("id")));
                if (str(member.get("default_resume_id")).isEmpty()) {
                    member.put("default_resume_id", r.get("id"));
                    member.put("default_resume_name", name);
                }
                Map<String, Object> out = Reply.result(true, true, "已建立");
                out.put("resume_id", r.get("id"));
                return out;
            }
            case "resumeRename": {
                if (resume == null) return Reply.result(true, false, "找不到履歷");
                String name = req.get("resume_name").trim();
                if (name.isEmpty()) return Reply.result(true, false, "請輸入履歷名稱");
                resume.put("resume_name", name);
                if (Store.same(member.get("default_resume_id"), resume.get("id"))) member.put("default_resume_name", name);
                Map<String, Object> out = Reply.result(true, true, "已更新");
                out.put("message_style", "1");
                out.put("message_data", map("content", "已更新履歷名稱", "style", "1", "title", ""));
                return out;
            }
            case "closeResume": {
                // The close-resume survey: a known reason closes the member's resumes to companies and keeps the answers.
                if (!List.of("1", "2", "3").contains(req.get("reason"))) {
                    return map("is_login", true, "success", false, "message_data", map("content", "請選擇關閉履歷的原因", "style", "1", "title", ""));
                }
                current("getResumeSetting", member, resume, req);
                ((Map<String, Object>) member.get("resume_setting")).put("resume_is_open", false);
                for (Map<String, Object> r : store.findAll("resumes", "m_id", mId)) r.put("is_open", "0");
                store.insert("close_resume_surveys", map("m_id", mId, "reason", req.get("reason"), "days", req.get("days"), "company_id", req.get("company_id"),
                        "message", req.get("message"), "other_method", req.get("other_method"), "other_method_description", req.get("other_method_description")));
                return map("is_login", true, "success", true, "message_data", map("content", "已關閉履歷，感謝您的回饋", "style", "1", "title", ""));
            }
            case "iseeu518":
                // The older resume settings' reason for closing the resume (c_518 已找到工作, c_no 暫時不找工作, c_others 其他原因),
                // kept as the close-resume survey keeps its answers; the screen shows msg.
                store.insert("close_resume_surveys", map("m_id", mId, "reason", req.get("c_518").equals("1") ? "1" : req.get("c_no").equals("1") ? "2" : "3",
                        "days", req.get("day_count"), "message", req.get("msg")));
                return map("result", true, "msg", "感謝您的回饋");
            case "getAttachmentEditIndex": {
                // The resume's attachments (title, file name, path and links), as the attachment list shows them.
                if (resume == null) return Reply.result(true, false, "找不到履歷");
                List<Object> files = resume.get("attachments") == null ? new ArrayList<>() : (List<Object>) resume.get("attachments");
                return map("is_login", true, "success", true, "data", map("attachments", map("total", files.size(), "data", files)));
            }
            case "getResumePhotoInfo":
            case "uploadPhotoBear":
            case "deletePhotoBear": {
                // The member's headshot: a new photo (the "file" part) or none; with none the page asks for the perfect frame and its tips.
                if (action.equals("uploadPhotoBear")) {
                    if (!req.files.containsKey("file")) return Reply.result(true, false, "沒有收到檔案");
                    // No image is kept here: the photo address is only built from the member id
                    // and the value of the "file" part.
                    member.put("photo_url", "https://img.example/" + mId + "/headshot" + req.files.get("file") + ".jpg");
                }
                if (action.equals("deletePhotoBear")) member.put("photo_url", "");
                String photo = str(member.get("photo_url"));
                Map<String, Object> out = Reply.result(true, true, action.equals("getResumePhotoInfo") ? "" : "已更新");
                out.put("message_style", "1");
                out.put("data", map("photo_url", photo, "preference", photo.isEmpty()
                        ? map("style", "perfect", "title", "完美大頭照", "tips", List.of("正面、五官清楚", "背景單純", "近三個月內的照片"))
                        : map("style", "normal", "title", "我的大頭照", "tips", List.of())));
                return out;
            }
            case "uploadAttachment": {
                // A file under the name the page gives (file_name): an attachment of that name is replaced, else one is added.
                if (resume == null) return Reply.result(true, false, "找不到履歷");
                if (!req.files.containsKey("file")) return Reply.result(true, false, "沒有收到檔案");
                String title = req.get("file_name").trim();
                if (title.isEmpty()) return Reply.result(true, false, "請輸入附件名稱");
                String name = req.fileNames.getOrDefault("file", "file");
                List<Object> files = (List<Object>) resume.computeIfAbsent("attachments", k -> new ArrayList<>());
                files.removeIf(f -> title.equals(((Map<?, ?>) f).get("title")));
                String path = "files/" + mId + "/" + name;
                // Only the title, file name and built path and address are kept for the
                // attachment, not the uploaded bytes.
                files.add(map("title", title, "name", name, "file_path", path, "image_url", "", "file_url", "https://files.example/" + mId + "/" + name));
                Map<String, Object> out = Reply.result(true, true, "已上傳");
                out.put("file_url", "https://files.example/" + mId + "/" + name);
                out.put("file_name", name);
                return out;
            }
            case "saveIntro": {
                // The long-text input: the description is kept under the field it edits (an introduction, a description).
                if (resume == null) return Reply.result(true, false, "找不到履歷");
                String field = req.get("field");
                if (field.isEmpty()) return Reply.result(true, false, "欄位錯誤");
                ((Map<String, Object>) resume.get("parts")).put(field, req.get("description"));
                Map<String, Object> out = Reply.result(true, true, "");
                out.put("message_style", "1");
                out.put("message_data", map("content", "已儲存", "style", "1", "title", ""));
                return out;
            }
            case "saveLanguageBear":
            case "saveVehicle": {
                // The language page's levels (JSON in "language") or the vehicle page's licences and vehicles (comma-joined).
                if (resume == null) return Reply.result(true, false, "找不到履歷");
                Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
                if (action.equals("saveVehicle")) {
                    parts.put("vehicle_licenses", Reply.values(req.get("license")));
                    parts.put("vehicles", Reply.values(req.get("vehicle")));
                } else {
                    Object language;
                    try {
                        language = Json.parse(req.get("language"));
                    } catch (RuntimeException e) {
                        language = null;
                    }
                    if (!(language instanceof Map)) return Reply.result(true, false, "語言資料錯誤");
                    parts.put("language", language);
                }
                Map<String, Object> out = Reply.result(true, true, "");
                out.put("message_data", map("content", "儲存成功", "style", "1", "title", ""));
                return out;
            }
            case "getResumeSetting":
            case "resumeSettingChange": {
                if (resume == null) return map("result", "0", "msg", "找不到履歷", "noData", "1", "type", req.get("type"), "status", "");
                if (action.equals("resumeSettingChange")) {
                    String status = req.get("status");
                    // "2" is off, as the older setting screens send it.
                    if (!List.of("0", "1", "2", "true", "false").contains(status)) {
                        return map("result", "0", "msg", "狀態錯誤", "noData", "0", "type", req.get("type"), "status", str(resume.get("is_open")));
                    }
                    resume.put("is_open", status.equals("1") || status.equals("true") ? "1" : "0");
                    if (!req.get("type").isEmpty()) resume.put("type", req.get("type"));
                }
                return map("result", "1", "msg", action.equals("resumeSettingChange") ? "設定已更新" : "", "noData", "0",
                        "type", str(resume.get("type")), "status", action.equals("resumeSettingChange") ? "1" : str(resume.get("is_open")));
            }
            case "resumeAdvView":
                if (form(req.get("title")) != null) return advView(resume, req);
                return handle("getResumeData", req);
            case "resumeSave":
                if (resume != null && req.get("diff_param").equals("contact")) {
                    // The older contact page (Resume.ResumeEdit) sends its fields under their names.
                    if (!req.get("ceil_phone").isEmpty() && !req.get("ceil_phone").matches("09\\d{8}")) return map("result", false, "noData", false, "errmsg", "手機格式錯誤");
                    Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
                    for (String f : new String[]{"ceil_phone", "email", "contact_time"}) if (req.params.containsKey(f)) parts.put(f, req.get(f).trim());
                    return map("result", true, "noData", false, "msg", "儲存成功");
                }
                return oldSave(resume, req);
            case "getResumeData":
            case "getResumeAddData":
            case "getResumeOtherFieldView": {
                if (resume == null) return Reply.result(true, false, "找不到履歷");
                Map<String, Object> out = Reply.result(true, true, "");
                out.putAll(Reply.pick(resume, "id", "resume_name", "name", "is_open", "work_start"));
                out.put("email", member.get("email"));
                out.put("mobile", member.get("mobile"));
                out.put("mobile_verified", member.get("mobile_verified"));
                out.put("data", resume.get("parts"));
                out.putAll((Map<String, Object>) resume.get("parts"));
                return out;
            }
            case "getResumeInfo": {
                // The review page's resume as a company sees it (ResumeInfoData): the profile its page kept, else the
                // member's, with the first school, the latest job and the wanted job.
                if (resume == null) return map("is_login", true, "message", "找不到履歷");
                Map<String, Object> profile = (Map<String, Object>) resume.getOrDefault("profile", member);
                Map<String, Object> hope = (Map<String, Object>) resume.getOrDefault("hope_job", Map.of());
                List<Map<String, Object>> schools = (List<Map<String, Object>>) resume.getOrDefault("educations", List.of());
                List<Map<String, Object>> jobs = (List<Map<String, Object>>) resume.getOrDefault("experiences", List.of());
                return map("is_login", true, "message", "", "data", map("name", str(profile.get("name")),
                        "gender", Map.of("1", "男", "2", "女").getOrDefault(str(member.get("gender")), ""), "age", str(member.get("age")).isEmpty() ? "" : member.get("age") + "歲",
                        "contact_location", str(profile.get("location")), "mobile", str(profile.get("mobile")), "email", str(profile.get("email")),
                        "education", schools.isEmpty() ? "" : str(schools.get(0).get("school")) + " " + str(schools.get(0).get("department")),
                        "latest_job", jobs.isEmpty() ? "" : str(jobs.get(0).get("company")) + " " + str(jobs.get(0).get("job_name")),
                        "job_name", str(hope.get("job_name")), "work_start", str(resume.get("work_start")),
                        "job_location", String.join("、", ResumeConditionPages.names((List<Object>) store.settings("menu").get("location"), str(hope.get("location")))),
                        "hope_payment", str(hope.get("salary_min")).isEmpty() ? "" : str(hope.get("salary_min")) + "~" + str(hope.get("salary_max"))));
            }
            case "resumeDel":
            case "delItem": {
                if (resume == null) return Reply.result(true, false, "找不到履歷");
                Object removed = ((Map<String, Object>) resume.get("parts")).remove(req.get("item"));
                return Reply.result(true, removed != null, removed != null ? "已刪除" : "找不到項目");
            }
            case "uploadPhoto":
            case "uploadWorks": {
                if (req.files.isEmpty()) return Reply.result(true, false, "沒有收到檔案");
                // No file is kept here: the address is built from the member id and the first file
                // part's key, and uploadWorks stores nothing at all.
                String url = "https://img.example/" + mId + "/" + req.files.keySet().iterator().next();
                if (action.equals("uploadPhoto")) member.put("photo_url", url);
                Map<String, Object> out = Reply.result(true, true, "上傳成功");
                out.put("url", url);
                out.put("photo_path", url);
                return out;
            }
            case "editEmail":
            case "editMobile": {
                String field = action.equals("editEmail") ? "email" : "mobile";
                String value = req.get(field);
                boolean ok = field.equals("email") ? value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : value.matches("09\\d{8}");
                if (!ok) return Reply.result(true, false, "格式錯誤");
                member.put(field, value);
                return Reply.result(true, true, "已更新");
            }
            case "getResumeSkillView":
            case "getSkillExpertise": {
                // The older centre's skill page (ResumeSkillExpertise, opened by the centre with its section's getResumeSkillView): skills and licences (menu codes, shown by name), the skill
                // note as its own part (diff_param skill_note), then the language and works items opened in their own editors.
                if (resume == null) return map("result", false, "noData", true, "msg", "找不到履歷");
                Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
                Map<String, Object> note = map("field_name", "skill_note", "title", "專長說明", "text", str(parts.get("skill_note")), "value", str(parts.get("skill_note")));
                List<Object> content = new ArrayList<>();
                if (req.get("diff_param").equals("skill_note")) {
                    content.add(map("title", "專長說明", "resume_data", List.of(note)));
                } else {
                    List<Object> rows = new ArrayList<>();
                    for (String[] f : new String[][]{{"skills", "專長", "skill"}, {"license_chooseStr", "證照", "license"}}) {
                        List<String> names = new ArrayList<>();
                        for (String code : Reply.values(str(parts.get(f[0])))) names.add(menuName((List<Object>) store.settings("menu").get(f[2]), code));
                        rows.add(map("field_name", f[0], "title", f[1], "text", String.join(",", names), "value", str(parts.get(f[0]))));
                    }
                    content.add(map("title", "專長技能", "edit_api", "", "resume_data", rows));
                    content.add(map("title", "專長說明", "edit_api", "getSkillExpertise:skill_note", "resume_data", List.of(note)));
                    content.add(map("title", "語言能力", "edit_api", "lang:0", "resume_data", List.of()));
                    content.add(map("title", "個人作品", "edit_api", "uploadWorks", "resume_data", List.of()));
                }
                String part = req.get("diff_param").equals("skill_note") ? "skill_note" : "skill";
                return map("result", true, "noData", false, "msg", "", "reData", map("save_api", "saveSkillExpertise:" + part, "add_api", "lang:0", "resume_content", content));
            }
            case "saveSkillExpertise": {
                if (resume == null) return Reply.result(true, false, "找不到履歷");
                Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
                for (String f : req.get("diff_param").equals("skill_note") ? new String[]{"skill_note"} : new String[]{"skills", "license_chooseStr"}) {
                    if (req.params.containsKey(f)) parts.put(f, req.get(f).trim());
                }
                return Reply.result(true, true, "已儲存");
            }
            case "getResumeContactView": {
                // The older resume centre's contact page: mobile and e-mail (with their verification state and
                // action), home phone (edited on its own page) and contact time, as fields of one part.
                if (resume == null) return map("result", false, "noData", true, "reData", map());
                Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
                String phone = parts.containsKey("ceil_phone") ? str(parts.get("ceil_phone")) : str(resume.get("contact_phone"));
                String email = parts.containsKey("email") ? str(parts.get("email")) : str(resume.get("contact_email"));
                boolean phoneVerified = Reply.bool(member.get("mobile_verified")) && phone.equals(str(member.get("mobile")));
                String area = str(parts.get("home_phone_area")), number = str(parts.get("home_phone"));
                List<Object> rows = new ArrayList<>();
                rows.add(map("field_name", "ceil_phone", "title", "手機", "value", phone, "text", phone,
                        "menu_default", phoneVerified ? "1" : "2", "verify_api", "sendMobileVerifyCode"));
                rows.add(map("field_name", "email", "title", "E-mail", "value", email, "text", email,
                        "menu_default", "2", "verify_api", "sendEmailVerifyLetter"));
                rows.add(map("field_name", "home_phone", "title", "市話", "value", number,
                        "text", area.isEmpty() ? number : area + "-" + number, "view_api", "getHomePhone:homePhone"));
                rows.add(map("field_name", "contact_time", "title", "聯絡時間", "value", str(parts.get("contact_time")),
                        "text", str(parts.get("contact_time")), "field_type", "input"));
                return map("result", true, "noData", false, "reData", map("save_api", "saveContact:contact",
                        "resume_content", List.of(map("title", "聯絡資訊", "edit_api", "getResumeContactView", "resume_data", rows))));
            }
            case "lang":
            case "dialect": {
                // The older resume centre's language (or dialect) item: its rows with their options; diff_param
                // "0" is a new item, n the n-th of that kind kept in the resume.
                if (resume == null) return map("result", false, "noData", true, "msg", "找不到履歷");
                Map<String, Object> item = languageItem(resume, action, req.get("diff_param"));
                List<Object> rows = new ArrayList<>();
                for (String f : action.equals("lang") ? new String[]{"type", "listen", "speak", "read", "write"} : new String[]{"type", "level"}) {
                    Map<String, String> options = f.equals("type") ? (action.equals("lang") ? LANGUAGES : DIALECTS) : LEVELS;
                    Map<String, Object> menu = new LinkedHashMap<>();
                    int sort = 0;
                    for (Map.Entry<String, String> o : options.entrySet()) menu.put(o.getKey(), map("title", o.getValue(), "sort", ++sort));
                    String value = item == null ? "" : str(item.get(action + "_" + f));
                    rows.add(map("field_name", action + "_" + f, "title", f.equals("type") ? "語言" : "程度", "value", value,
                            "text", options.containsKey(value) ? options.get(value) : "", "menu_option", List.of(menu)));
                }
                String diff = action + "_" + req.get("diff_param");
                return map("result", true, "noData", false, "msg", "", "reData", map("save_api", "saveLanguage:" + diff,
                        "del_api", "delLanguage:" + diff, "add_api", action + ":0", "resume_content", List.of(map("resume_data", rows))));
            }
            case "saveLanguage":
            case "delLanguage": {
                if (resume == null) return Reply.result(true, false, "找不到履歷");
                String[] diff = req.get("diff_param").split("_", 2);
                if (diff.length < 2) return Reply.result(true, false, "缺少項目");
                Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
                List<Object> items = (List<Object>) parts.computeIfAbsent("languages", k -> new ArrayList<>());
                Map<String, Object> old = languageItem(resume, diff[0], diff[1]);
                if (action.equals("delLanguage")) {
                    if (old == null) return Reply.result(true, false, "找不到項目");
                    items.remove(old);
                    return Reply.result(true, true, "已刪除");
                }
                if (req.get(diff[0] + "_type").isEmpty()) return Reply.result(true, false, "請選擇語言");
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("kind", diff[0]);
                for (Map.Entry<String, String> e : req.params.entrySet()) if (e.getKey().startsWith(diff[0] + "_")) item.put(e.getKey(), e.getValue());
                if (old == null) items.add(item); else items.set(items.indexOf(old), item);
                return Reply.result(true, true, "已儲存");
            }
            case "getResumeBiographyView": {
                // The older resume centre's biography: its parts (Chinese, English), each with its text and edit action.
                if (resume == null) return map("result", false, "noData", true, "reData", map());
                Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
                List<Object> content = new ArrayList<>();
                for (String[] part : BIOGRAPHY) {
                    content.add(map("title", part[1], "edit_api", "getBiographyEdit:" + part[0], "resume_data",
                            List.of(map("field_name", part[0], "title", part[1], "text", str(parts.get(part[0])), "value", str(parts.get(part[0]))))));
                }
                return map("result", true, "noData", false, "reData", map("save_api", "", "resume_content", content));
            }
            case "getBiographyEdit": {
                if (resume == null) return map("result", false, "noData", true, "msg", "找不到履歷");
                String part = req.get("diff_param");
                String title = "";
                for (String[] p : BIOGRAPHY) if (p[0].equals(part)) title = p[1];
                if (title.isEmpty()) return map("result", false, "noData", true, "msg", "找不到項目");
                Object text = ((Map<String, Object>) resume.get("parts")).get(part);
                return map("result", true, "noData", false, "msg", "", "reData", map("save_api", "saveBiography:" + part,
                        "resume_content", List.of(map("resume_data", List.of(map("field_name", part, "title", title, "value", str(text), "text", str(text), "field_type", "textarea"))))));
            }
            case "saveBiography": {
                if (resume == null) return map("result", false, "noData", true, "errmsg", "找不到履歷");
                // The older page (Resume.ResumeEditViewView) sends the text under the part's field name.
                String content = (req.params.containsKey("content") ? req.get("content") : req.get(req.get("diff_param"))).trim();
                if (content.isEmpty()) return map("result", false, "noData", false, "errmsg", "請填寫自傳");
                ((Map<String, Object>) resume.get("parts")).put(req.get("diff_param"), content);
                return map("result", true, "noData", false, "msg", "儲存成功", "id", resume.get("id"));
            }
            case "sendMobileVerifyCode": {
                String mobile = req.get("mobile");
                if (!mobile.matches("09\\d{8}")) return Reply.result(true, false, "手機號碼格式錯誤");
                // No text message is sent here: a fixed code is stored for the number, replacing
                // any earlier one, and nothing else happens.
                store.remove("verify_codes", "mobile", mobile);
                store.insert("verify_codes", map("mobile", mobile, "m_id", mId, "code", "123456"));
                return Reply.result(true, true, "驗證碼已發送");
            }
            case "sendEmailVerifyLetter": {
                // The letter's code is kept per address, as sendVerifyCode keeps a phone's.
                String email = req.get("email");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return map("is_login", true, "success", false, "message_data", map("content", "電子郵件格式錯誤"));
                }
                // No letter is sent here: a fixed code is stored for the address, replacing any
                // earlier one.
                store.remove("verify_codes", "email", email);
                store.insert("verify_codes", map("email", email, "m_id", mId, "code", "123456"));
                return map("is_login", true, "success", true, "message_data", map("content", "驗證信已寄出"));
            }
            case "getMobileVerifyResult":
                return map("is_login", true, "success", true, "is_verified", Reply.bool(member.get("mobile_verified")), "message", "");
            // All five actions give the same print reply here. The skip, display-count and key
            // actions keep nothing. The code is the member id plus 30000000, zero-padded to eight
            // digits, so member 42 gets 30000042; the print-by time is one week after the call.
            case "resumeTipSkip":
            case "resumeTipDisplayCount":
            case "setResumeKey":
            case "getCloudPrint":
            case "getIbonDownLoad":
                // The older ResumeIbon: result, noData and reData with the kiosk code and the day it can be printed until.
                return map("result", true, "noData", false, "msg", "", "reData", map("0", map("code", String.format("%08d", 30000000 + Store.asLong(mId)),
                        "print", new java.text.SimpleDateFormat("yyyy/M/dd a hh:mm:ss", java.util.Locale.TAIWAN).format(new java.util.Date(System.currentTimeMillis() + 7L * 86400000)))));
            case "resumePart1":
            case "resumePart2":
            case "resumePart7":
                if (formOfType("part" + action.charAt(10)) != null) return partForm(resume, member, formOfType("part" + action.charAt(10)));
                return save(resume, req);
            case "getRecommendedSkills":
            case "getFixJobCategory":
                return map("is_login", true, "success", true, "data", store.settings("menu").get(action.equals("getFixJobCategory") ? "job_type" : "skill"), "message", "");
            default:
                // The resume centre names its read, save and delete actions per field (getHomePhone, saveProfileInfo,
                // deleteWorkItem…, some handed out by the server): they read back, keep or drop fields of the resume.
                if (action.startsWith("resume") || action.startsWith("save") || action.startsWith("edit") || action.startsWith("add")) return save(resume, req);
                if (action.startsWith("get")) return handle("getResumeData", req);
                if (action.startsWith("del")) return handle("delItem", req);
                return null;
        }
    }

    /**
     * The current resume centre's calls (ver 4): the resume grid (getResumeCenter), the member's
     * resume setting (getResumeSetting, kept on the member with its defaults) and the preview's
     * check key, an address carrying the resume's key (getResumeKey), the edit home's parts of a resume
     * (getResumeEditIndex), what it can still add (getBonusItems), and the companies the member hides
     * from (getHiddenCompanyList, addHiddenCompany). Null for the actions the other branches answer.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> current(String action, Map<String, Object> member, Map<String, Object> resume, Request req) {
        Object mId = member.get("m_id");
        switch (action) {
            case "getResumeCenter": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> r : store.findAll("resumes", "m_id", mId)) {
                    rows.add(map("id", Reply.num(r.get("id")), "is_default", Store.same(member.get("default_resume_id"), r.get("id")),
                            "name", r.get("resume_name"), "star", Math.min(5, Reply.num(r.get("score")) / 20), "update_date", str(r.get("update_date"))));
                }
                return map("is_login", true, "status_code", "200", "message", "",
                        "data", map("has_default", !str(member.get("default_resume_id")).isEmpty(), "resume_is_open", resume != null && Reply.bool(resume.get("is_open")), "resumes", rows));
            }
            case "getCreateResumeData": {
                // The new-resume page: the resumes a new one may copy, and a name for it.
                List<Object> menu = new ArrayList<>();
                for (Map<String, Object> r : store.findAll("resumes", "m_id", mId)) menu.add(map("id", Reply.num(r.get("id")), "name", r.get("resume_name")));
                return map("is_login", true, "status_code", "200", "message", "", "data", map("resume_menu", menu, "resume_name", "履歷" + (menu.size() + 1)));
            }
            case "createResume": {
                // A new resume of that name; with copy_resume_id, one of the member's resumes is copied into it.
                Map<String, Object> source = store.find("resumes", "id", req.get("copy_resume_id"));
                Map<String, Object> out = handle("resumeCreate", req);
                Map<String, Object> created = store.find("resumes", "id", out.get("resume_id"));
                if (source != null && Store.same(source.get("m_id"), mId)) {
                    Map<String, Object> copy = (Map<String, Object>) Json.parse(Json.write(source));
                    copy.keySet().removeAll(List.of("id", "resume_name"));
                    created.putAll(copy);
                }
                out.put("message_style", "1");
                out.put("message_data", map("content", "已新增履歷", "style", "1", "title", ""));
                return out;
            }
            case "getResumeSetting":
                return map("is_login", true, "data", member.computeIfAbsent("resume_setting", k -> map(
                        "resume_is_open", true, "match_is_open", true, "recommend_is_open", true, "have_mbti_switch", true,
                        "show_mbti_is_open", false, "mbti_result", str(member.get("mbti_result")),
                        "hidden_industry_1_is_open", false, "hidden_industry_2_is_open", false, "hidden_industry_3_is_open", false,
                        "hidden_industry_4_is_open", false, "hidden_industry_5_is_open", false)));
            case "getResumeKey": {
                if (resume == null) return map("is_login", true, "success", false, "message", "找不到履歷");
                // The key is computed from the resume id and the hashCode of the resume's name, so
                // the same resume gets a new key after a rename and the same key on every call
                // otherwise.
                String key = "rk" + resume.get("id") + "x" + Integer.toHexString(str(resume.get("resume_name")).hashCode());
                resume.put("resume_key", key);
                return map("is_login", true, "success", true, "status_code", "200", "message", "",
                        "data", map("resume_check_key", "https://www.example/resume/preview?key=" + key,
                                "ibon_can_use", true, "ibon_alert_title", "", "ibon_alert_content", "",
                                "famiport_can_use", true, "famiport_alert_title", "", "famiport_alert_content", ""));
            }
            case "getCloudPrint": {
                // The print screen's call: the older centre's print job, its code as pincode and its last day as deadline.
                Object job = OldResumeCentre.print(store, req, mId);
                if (job instanceof String) return map("is_login", true, "success", false, "message_style", "1", "message_data", map("content", job, "style", "1", "title", ""));
                Object code = ((Map<String, Object>) job).get("code");
                return map("is_login", true, "success", true, "status_code", "200", "message", "", "data",
                        map("pincode", code, "deadline", ((Map<String, Object>) job).get("print"), "qrcode", "https://print.example/qr/" + code));
            }
            case "getResumeEditIndex": {
                // The edit home's view of one resume: what each part holds (the fields its pages saved).
                if (resume == null) return map("is_login", true, "message", "找不到履歷");
                Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
                List<Object> files = resume.get("attachments") == null ? new ArrayList<>() : (List<Object>) resume.get("attachments");
                return map("is_login", true, "data", map("is_open", Reply.bool(resume.get("is_open")),
                        "is_default", Store.same(member.get("default_resume_id"), resume.get("id")), "resume_name", resume.get("resume_name"),
                        "photo_url", str(resume.get("photo_url")).isEmpty() ? str(member.get("photo_url")) : str(resume.get("photo_url")), "name", str(resume.get("name")), "profile_info", str(parts.get("profile_info")),
                        "educations", ResumeItems.educations(resume), "hope_job", str(parts.get("hope_job")), "work_start", str(resume.get("work_start")),
                        "chinese_intro", str(parts.get("resumeIntro")), "english_intro", str(parts.get("english_intro")),
                        "attachments", files, "resume_score", Reply.num(resume.get("score")), "experiences", ResumeItems.experiences(resume)));
            }
            case "getBonusItems": {
                // What the resume can still add: each part its pages have not filled yet.
                if (resume == null) return map("is_login", true, "message", "找不到履歷");
                Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
                List<Object> files = resume.get("attachments") == null ? new ArrayList<>() : (List<Object>) resume.get("attachments");
                return map("is_login", true, "data", map("add_chinese_intro", str(parts.get("resumeIntro")).isEmpty(),
                        "add_english_intro", str(parts.get("english_intro")).isEmpty(), "add_vehicle", !parts.containsKey("vehicles"),
                        "add_language", !parts.containsKey("languages") && !parts.containsKey("language"), "add_expertise", !parts.containsKey("expertises"),
                        "add_license", !parts.containsKey("licenses"), "add_other_expertise", !parts.containsKey("other_expertise"),
                        "add_student_chief", !parts.containsKey("student_chief"), "add_student_community", !parts.containsKey("student_community"),
                        "add_student_competition", !parts.containsKey("student_competition"), "add_attachment", files.isEmpty()));
            }
            case "getHiddenCompanyList": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> h : store.findAll("hidden_companies", "m_id", mId)) rows.add(map("text", h.get("company_name"), "value", Reply.num(h.get("company_id"))));
                return map("is_login", true, "data", rows);
            }
            case "hideCompAction": {
                // The older list page's delete (diff_param search-hid_com_one): the company (value) is shown again.
                if (!req.get("diff_param").equals("search-hid_com_one")) return null;
                Map<String, Object> gone = null;
                for (Map<String, Object> h : store.findAll("hidden_companies", "m_id", mId)) {
                    if (Store.same(h.get("company_id"), req.get("value"))) gone = h;
                }
                if (gone == null) return map("is_login", true, "success", false, "message_style", "1", "message_data", map("content", "找不到此公司", "style", "1", "title", ""));
                store.table("hidden_companies").remove(gone);
                return map("is_login", true, "success", true, "message_style", "1", "message_data", map("content", "已刪除隱藏公司", "style", "1", "title", ""));
            }
            case "addHiddenCompany": {
                // A company is hidden once per member; its name is the one the search showed.
                String companyId = req.get("company_id");
                if (companyId.isEmpty() || store.find("companies", "id", companyId) == null) {
                    return map("is_login", true, "success", false, "message_style", "1", "message_data", map("content", "找不到此公司", "style", "1", "title", ""));
                }
                for (Map<String, Object> h : store.findAll("hidden_companies", "m_id", mId)) {
                    if (Store.same(h.get("company_id"), companyId)) {
                        return map("is_login", true, "success", false, "message_style", "1", "message_data", map("content", "已隱藏此公司", "style", "1", "title", ""));
                    }
                }
                store.insert("hidden_companies", map("m_id", mId, "company_id", companyId, "company_name", req.get("company_name")));
                return map("is_login", true, "success", true, "message_style", "1", "message_data", map("content", "已新增隱藏公司", "style", "1", "title", ""));
            }
            default:
                return null;
        }
    }

    private Map<String, Object> first(Object mId) {
        List<Map<String, Object>> all = store.findAll("resumes", "m_id", mId);
        return all.isEmpty() ? null : all.get(0);
    }

    /** The older editor's form of an item ("新增在學職務" / "編輯在學職務" name the form "在學職務"), from the seed's resume_forms. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> form(String title) {
        String name = title.replace(":", "").replace("：", "");
        if (name.startsWith("新增") || name.startsWith("編輯")) name = name.substring(2);
        return (Map<String, Object>) store.settings("resume_forms").get(name);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> formOfType(String type) {
        for (Object f : store.settings("resume_forms").values()) {
            if (Store.same(((Map<String, Object>) f).get("type"), type)) return (Map<String, Object>) f;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> resume) {
        return (List<Map<String, Object>>) resume.computeIfAbsent("items", k -> new ArrayList<>());
    }

    private static Map<String, Object> item(Map<String, Object> resume, Object type, String itemId) {
        for (Map<String, Object> it : items(resume)) {
            if (Store.same(it.get("id"), itemId) && Store.same(it.get("type"), type)) return it;
        }
        return null;
    }

    /**
     * The older editor's form (resumeAdvView with a title): reData holds one entry whose section, field (each a JSON
     * string), value, text and option arrays hold one row per section, one cell per field. An item_id fills in that
     * item's values; a new item starts empty, its periods at this month. A wheel of fixed options shows its picked label.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> advView(Map<String, Object> resume, Request req) {
        if (resume == null) return map("result", false, "noData", true, "errmsg", "找不到履歷", "reData", null);
        Map<String, Object> form = form(req.get("title"));
        String itemId = req.get("item_id");
        Map<String, Object> item = itemId.isEmpty() ? null : item(resume, form.get("type"), itemId);
        if (!itemId.isEmpty() && item == null) return map("result", false, "noData", true, "errmsg", "找不到項目", "reData", null);
        List<Object> values = item == null ? List.of() : (List<Object>) item.get("value");
        java.time.YearMonth now = java.time.YearMonth.now();
        List<Object> fields = new ArrayList<>(), value = new ArrayList<>(), text = new ArrayList<>(), option = new ArrayList<>();
        int i = 0;
        for (Object o : (List<Object>) form.get("fields")) {
            Map<String, Object> f = (Map<String, Object>) o;
            boolean period = "wheel".equals(f.get("type")) && "2".equals(str(f.get("component")));
            Map<String, Object> options = (Map<String, Object>) f.get("options");
            String v = i < values.size() ? str(values.get(i)) : period ? now.getYear() + "-" + now.getMonthValue() : "";
            fields.add(Json.write(f));
            value.add(v);
            text.add(period ? periodText(v) : options != null ? str(options.get(v)) : v);
            option.add(period ? periodOptions(now.getYear()) : options != null ? List.of(Json.write(options)) : new ArrayList<>());
            i++;
        }
        Map<String, Object> entry = map("section", form.get("section"), "field", List.of(fields), "value", List.of(value),
                "text", List.of(text), "option", List.of(option));
        return map("result", true, "noData", false, "msg", "", "reData", map(item == null ? "0" : str(item.get("id")), entry));
    }

    /**
     * A part editor's form (ResumeAll_edit_7_new, ResumeAll_edit_7, ResumeAll_edit_2) as ResumeManger lays it out: a group per section
     * (a field's "group", the first when none), each field's value kept on the resume's parts, else the member's (gender, mobile,
     * email …), and the form's remarks.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> partForm(Map<String, Object> resume, Map<String, Object> member, Map<String, Object> form) {
        if (resume == null) return map("result", false, "noData", true, "msg", "找不到履歷");
        Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
        List<Object> fields = new ArrayList<>(), value = new ArrayList<>(), none = new ArrayList<>();
        for (Object s : (List<Object>) form.get("section")) for (List<Object> l : List.of(fields, value, none)) l.add(new ArrayList<>());
        for (Object f : (List<Object>) form.get("fields")) {
            String name = str(((Map<String, Object>) f).get("name"));
            int group = Integer.parseInt(str(((Map<String, Object>) f).getOrDefault("group", "0")));
            ((List<Object>) fields.get(group)).add(f);
            ((List<Object>) value.get(group)).add(str(parts.getOrDefault(name, member.get(name))));
            ((List<Object>) none.get(group)).add(new ArrayList<>());
        }
        return map("result", true, "noData", false, "msg", "", "reData", map(str(form.get("type")), map("section", form.get("section"), "field", fields,
                "value", value, "text", value, "menu", none, "option", none, "confirm", none, "remarks", form.getOrDefault("remarks", List.of(List.of())))));
    }

    /** "2015-9" (or "2015-09") as the picker shows it: 民國104年9月. */
    private static String periodText(String v) {
        String[] ym = v.split("-");
        try {
            return "民國" + (Integer.parseInt(ym[0]) - 1911) + "年" + Integer.parseInt(ym[1]) + "月";
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** A period picker's wheels: years (民國 labels keyed by their number, the last 30 years) and months 1 to 12. */
    private static List<Object> periodOptions(int year) {
        Map<String, Object> years = new LinkedHashMap<>(), months = new LinkedHashMap<>();
        for (int y = year - 1911 - 29; y <= year - 1911; y++) years.put(String.valueOf(y), "民國" + y);
        for (int m = 1; m <= 12; m++) months.put(String.valueOf(m), m + "月");
        return List.of(years, months);
    }

    /**
     * The older editors' save (resumeSave with type and value, the fields joined by "|"): an item of a known form is
     * checked for its required fields and kept under its item_id (a new id without one); other types keep the value
     * under their name (ch_words, en_words …).
     */
    private Map<String, Object> oldSave(Map<String, Object> resume, Request req) {
        if (resume == null) return map("result", false, "noData", false, "errmsg", "找不到履歷");
        String type = req.get("type");
        if (type.isEmpty()) return map("result", false, "noData", false, "errmsg", "缺少儲存項目");
        Map<String, Object> form = formOfType(type);
        if (form != null && type.startsWith("part")) {
            // A part editor sends each field under its name.
            @SuppressWarnings("unchecked")
            Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
            for (Object o : (List<?>) form.get("fields")) {
                Map<?, ?> f = (Map<?, ?>) o;
                if ("1".equals(str(f.get("required"))) && req.get(str(f.get("name"))).isBlank()) return map("result", false, "noData", false, "errmsg", str(f.get("title")) + "為必填");
            }
            for (Object o : (List<?>) form.get("fields")) parts.put(str(((Map<?, ?>) o).get("name")), req.get(str(((Map<?, ?>) o).get("name"))));
            return map("result", true, "noData", false, "msg", "儲存成功");
        }
        if (form == null) {
            @SuppressWarnings("unchecked")
            Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
            parts.put(type, req.get("value"));
            return map("result", true, "noData", false, "msg", "儲存成功");
        }
        List<Object> values = new ArrayList<>(List.of((Object[]) req.get("value").split("\\|", -1)));
        @SuppressWarnings("unchecked")
        List<Object> fields = (List<Object>) form.get("fields");
        for (int i = 0; i < fields.size(); i++) {
            @SuppressWarnings("unchecked")
            Map<String, Object> f = (Map<String, Object>) fields.get(i);
            if ("1".equals(str(f.get("required"))) && (i >= values.size() || str(values.get(i)).isBlank())) {
                return map("result", false, "noData", false, "errmsg", str(f.get("title")).replace("：", "") + "為必填");
            }
        }
        String itemId = req.get("item_id");
        Map<String, Object> item;
        if (itemId.isEmpty()) {
            long max = 0;
            for (Map<String, Object> it : items(resume)) max = Math.max(max, Store.asLong(it.get("id")));
            item = map("id", String.valueOf(max + 1), "type", type);
            items(resume).add(item);
        } else {
            item = item(resume, type, itemId);
            if (item == null) return map("result", false, "noData", false, "errmsg", "找不到項目");
        }
        item.put("value", values);
        return map("result", true, "noData", false, "msg", "儲存成功", "item_id", item.get("id"));
    }

    /** resumePartN, resumeEdit, resumeAction…: keeps the fields sent on the resume, to be read back by getResumeData. */
    @SuppressWarnings("unchecked")
    /** The biography's parts: field and title. */
    static final String[][] BIOGRAPHY = {{"bio_zh", "中文自傳"}, {"bio_en", "英文自傳"}};
    static final Map<String, String> LANGUAGES = new java.util.TreeMap<>(Map.of("1", "英文", "2", "日文", "3", "韓文"));
    static final Map<String, String> DIALECTS = new java.util.TreeMap<>(Map.of("1", "台語", "2", "客家語"));
    static final Map<String, String> LEVELS = new java.util.TreeMap<>(Map.of("1", "略懂", "2", "中等", "3", "精通"));

    /** The n-th (from 1) kept language item of a kind ("lang" or "dialect"), or null (0, or none such). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> languageItem(Map<String, Object> resume, String kind, String n) {
        Object kept = ((Map<String, Object>) resume.get("parts")).get("languages");
        if (!(kept instanceof List) || !n.matches("\\d+")) return null;
        int index = Integer.parseInt(n);
        for (Object o : (List<Object>) kept) {
            Map<String, Object> item = (Map<String, Object>) o;
            if (kind.equals(item.get("kind")) && --index == 0) return item;
        }
        return null;
    }

    private Map<String, Object> save(Map<String, Object> resume, Request req) {
        if (resume == null) return Reply.result(true, false, "找不到履歷");
        Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
        int saved = 0;
        for (Map.Entry<String, String> e : req.params.entrySet()) {
            if (ROUTING.contains(e.getKey()) || e.getKey().equals("id") || e.getKey().equals("resume_id")) continue;
            parts.put(e.getKey(), e.getValue());
            saved++;
        }
        if (parts.containsKey("resume_name")) resume.put("resume_name", parts.get("resume_name"));
        // The score here only counts the kept parts: 40 plus 5 per part, capped at 100. For
        // example, 3 parts give 55, and 12 or more give 100.
        resume.put("score", String.valueOf(Math.min(100, 40 + parts.size() * 5)));
        Map<String, Object> out = Reply.result(true, true, saved == 0 ? "沒有變更" : "已儲存");
        out.put("resume_id", resume.get("id"));
        return out;
    }

    /** The name of a menu entry (at any depth) by its code; the code itself when the menu lacks it. */
    @SuppressWarnings("unchecked")
    static String menuName(List<Object> entries, String code) {
        for (Object o : entries == null ? List.of() : entries) {
            Map<String, Object> e = (Map<String, Object>) o;
            if (code.equals(str(e.get("value")))) return str(e.get("text"));
            String found = menuName((List<Object>) e.get("list"), code);
            if (!found.equals(code)) return found;
        }
        return code;
    }
}
