package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.result;

/** module=other: the app-start calls (menu, version check), unread counts, reports, blocking companies, feedback. */
public final class OtherModule implements Module {
    private final Store store;

    public OtherModule(Store store) {
        this.store = store;
    }

    @Override
    public Map<String, Object> handle(String action, Request req) {
        Map<String, Object> member = req.member();
        switch (action) {
            case "checkMenuUpdate":
                return OldMenu.files(store.settings("menu"), req);
            case "checkMenu":
            case "getSearchJSON":
                return new LinkedHashMap<>(store.settings("menu"));
            case "checkVersion":
                return checkVersion(req, member);
            case "getUnreadNum": {
                if (member == null) return map("is_login", false, "message", "請重新登入", "letter_unread_num", 0, "visit_unread_num", 0, "talk_unread_num", 0);
                int letters = 0, visits = 0, talks = 0;
                for (Map<String, Object> n : store.findAll("notifications", "m_id", member.get("m_id"))) {
                    if (Reply.bool(n.get("is_readed"))) continue;
                    if ("letter".equals(n.get("kind"))) letters++;
                    else visits++;
                }
                for (Map<String, Object> g : store.findAll("groups", "m_id", member.get("m_id"))) talks += Reply.num(g.get("unread_num"));
                return map("is_login", true, "message", "", "letter_unread_num", letters, "visit_unread_num", visits, "talk_unread_num", talks);
            }
            case "pushReceiveCount":
                return map("result", true);
            case "clickCount":
            case "appDownloadCount":
                return map("result", "ok", "success", true);
            case "getReportJobKinds":
                // The kinds a report can name (ReportKind's values; 0 is "other").
                return map("kinds", List.of(map("id", 1, "text", "職缺已徵到人仍在刊登"), map("id", 2, "text", "虛假不當廣告"),
                        map("id", 3, "text", "條件和實際約定不符"), map("id", 4, "text", "職務說明錯誤"), map("id", 5, "text", "工作地點錯誤"), map("id", 0, "text", "其他")));
            case "reportJob": {
                if (member == null) return Reply.expired();
                if (store.find("jobs", "id", req.get("js_id")) == null) return result(true, false, "找不到職缺");
                if (req.get("content").isBlank() && req.get("kind").isBlank()) return result(true, false, "請選擇檢舉原因");
                store.insert("reports", map("m_id", member.get("m_id"), "job_id", req.get("js_id"), "kind", req.get("kind"), "content", req.get("content")));
                return result(true, true, "已收到您的檢舉");
            }
            case "blockCompany":
            case "unblockCompany": {
                if (member == null) return Reply.expired();
                if (store.find("companies", "id", req.get("company_id")) == null) return result(true, false, "找不到公司");
                String key = member.get("m_id") + ":" + req.get("company_id");
                store.remove("blocked", "key", key);
                if (action.equals("blockCompany")) store.insert("blocked", map("key", key));
                return result(true, true, action.equals("blockCompany") ? "已封鎖" : "已解除封鎖");
            }
            case "contactUs":
            case "goFeedback": {
                Map<String, Object> errors = new LinkedHashMap<>();
                // The older feedback screen sends msg and contact and reads msg.
                String content = req.params.containsKey("msg") ? req.get("msg") : req.get("content");
                if (content.isBlank()) errors.put("content", "請填寫內容");
                if (action.equals("contactUs") && req.get("contact_data").isBlank()) errors.put("contact_data", "請填寫聯絡方式");
                if (!errors.isEmpty()) return map("is_login", member != null, "success", false, "message", "資料不完整", "messages", errors);
                store.insert("feedback", map("m_id", member == null ? "" : member.get("m_id"), "content", content, "contact_data", req.get("contact_data") + req.get("contact")));
                Map<String, Object> out = result(member != null, true, "感謝您的意見");
                out.put("msg", "感謝您的意見");
                return out;
            }
            case "getMbtiResult": {
                if (member == null) return Reply.expired();
                Map<String, Object> out = new LinkedHashMap<>(store.settings("mbti"));
                out.put("is_login", true);
                return out;
            }
            case "members_provision": {
                // The member agrees to the changed terms; the older home asks again (show_members_provision) until then.
                if (member == null) return Reply.expired();
                member.put("provision_agreed", true);
                return result(true, true, "已同意條款");
            }
            case "getAllCollect": {
                // The older home's saved jobs and companies, the stars of the older lists: result, noData and the ids as text.
                if (member == null) return map("result", false, "msg", "請重新登入");
                List<Object> jobs = new ArrayList<>(), companies = new ArrayList<>();
                for (Map<String, Object> c : store.findAll("collects", "m_id", member.get("m_id"))) jobs.add(Reply.str(c.get("job_id")));
                for (Map<String, Object> f : store.findAll("follows", "m_id", member.get("m_id"))) companies.add(Reply.str(f.get("company_id")));
                return map("result", true, "noData", jobs.isEmpty() && companies.isEmpty(), "job_collect_id", jobs, "comp_collect_id", companies);
            }
            case "getIndexItem": {
                // The older home screen (Index): a guest gets the not-logged-in notice it leaves be; a member the badge counts.
                if (member == null) return map("result", false, "msg", "您尚未登入");
                Object mId = member.get("m_id");
                return map("result", true, "noData", false, "def_resume", member.get("default_resume_id"), "news_name", "最新消息", "is_active", "no",
                        "show_members_provision", Boolean.FALSE.equals(member.get("provision_agreed")) ? "1" : "0",
                        "resumeVisitList_count", String.valueOf(store.findAll("visits", "m_id", mId).size()),
                        "resumeMatchList_count", String.valueOf(store.findAll("matches", "m_id", mId).size()),
                        "resumeInvite_count", String.valueOf(store.findAll("notifications", "m_id", mId).stream().filter(n -> "letter".equals(n.get("kind")) && !Reply.bool(n.get("is_readed"))).count()),
                        "onlineContact_count", String.valueOf(store.findAll("contacts", "m_id", mId).size()),
                        "resumeDefault_count", store.findAll("resumes", "m_id", mId).isEmpty() ? "0" : "1");
            }
            default:
                return null;
        }
    }

    private Map<String, Object> checkVersion(Request req, Map<String, Object> member) {
        Map<String, Object> v = store.settings("version");
        boolean outdated = req.getInt("app_vercode", 0) < Reply.num(v.get("latest_code"));
        Map<String, Object> out = map("title", v.get("title"), "sub_title", v.get("sub_title"), "description", v.get("description"),
                "is_updated", outdated, "is_forced", outdated && Reply.bool(v.get("is_forced")), "is_login", member != null,
                "is_new_provision", false);
        List<Object> collects = new ArrayList<>(), follows = new ArrayList<>(), applies = new ArrayList<>();
        if (member != null) {
            for (String k : new String[]{"default_resume_id", "default_resume_name", "name", "email", "mobile", "photo_url", "push_settings"}) out.put(k, member.get(k));
            for (Map<String, Object> c : store.findAll("collects", "m_id", member.get("m_id"))) collects.add(Reply.num(c.get("job_id")));
            for (Map<String, Object> f : store.findAll("follows", "m_id", member.get("m_id"))) follows.add(Reply.num(f.get("company_id")));
            for (Map<String, Object> a : store.findAll("applies", "m_id", member.get("m_id"))) applies.add(Reply.num(a.get("job_id")));
        }
        out.put("collect_job_ids", collects);
        out.put("follow_company_ids", follows);
        out.put("apply_job_ids", applies);
        if (!req.get("dev_ver_code").isEmpty()) {
            // The older home screen (Index) sends dev_ver_code and reads these names instead.
            boolean behind = req.getInt("dev_ver_code", 0) < Reply.num(v.get("latest_code"));
            out.put("isCode", !behind);
            out.put("isName", !behind);
            out.put("isUpdate", behind && Reply.bool(v.get("is_forced")));
            out.put("msg_title", v.get("sub_title"));
            // The changes one a line, numbered as the older home lists them ("1.效能改善").
            String[] changes = Reply.str(v.get("description")).split("\n");
            for (int i = 0; i < changes.length; i++) changes[i] = (i + 1) + "." + changes[i];
            out.put("msg", String.join("\n", changes));
            out.put("currVerName", v.get("latest_name"));
            out.put("new_version_text", "最新版本：" + Reply.str(v.get("latest_name")));
            out.put("update_ui", "0");
            out.put("maintenance", "NO");
        }
        return out;
    }
}
