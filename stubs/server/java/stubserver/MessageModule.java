/*
 * Handles chat actions against the Store tables groups, messages, skill_messages and
 * member_quick_messages, with the member read once from the request before the switch. A group is
 * one member's room about one job. openGroup finds it through groupOf or inserts it, which is how
 * sendMessage opens a room, and how chat opens one for an applied job. chat returns up to per_page
 * messages counting back from the newest, skipping ids at or above last_message_id except when
 * polling, and marks the whole room read. Group changes go only to rooms whose m_id matches the
 * member's.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/** module=message: the online-inquiry chat groups (by filter and keyword, pinned first; pinning and unpinning one), a chat's messages (paged back from last_message_id), the room's poll (its latest page, read), sending, deleting a group, marking groups read or deleting them (group_ids), the member's quick messages, skill chat messages. */
public final class MessageModule implements Module {
    private final Store store;

    public MessageModule(Store store) {
        this.store = store;
    }

    @Override
    public Map<String, Object> handle(String action, Request req) {
        Map<String, Object> member = req.member();
        switch (action) {
            case "getMessageGroups":
                return groups(req, member);
            case "getMessages":
                return chat(req, member, false);
            case "getNewMessages":
                return chat(req, member, true);
            case "sendMessage": {
                if (member == null) return Reply.expired();
                if (req.get("content").isBlank()) return Reply.result(true, false, "請輸入訊息");
                Map<String, Object> job = store.find("jobs", "id", req.get("job_id"));
                if (job == null) return Reply.result(true, false, "此職缺已關閉");
                Map<String, Object> group = openGroup(member, job);
                group.put("is_deleted", false);
                Map<String, Object> msg = store.insert("messages", map("group_id", group.get("id"), "from", "member", "text", req.get("content"), "time", "剛剛", "read", true));
                Map<String, Object> out = Reply.result(true, true, "");
                out.put("data", content(msg));
                return out;
            }
            case "readGroupMessages":
            case "deleteGroups": {
                if (member == null) return Reply.expired();
                for (String id : req.get("group_ids").split(",")) {
                    Map<String, Object> group = store.find("groups", "id", id);
                    if (group == null || !Store.same(group.get("m_id"), member.get("m_id"))) continue;
                    if (action.equals("deleteGroups")) group.put("is_deleted", true); else group.put("unread_num", 0);
                }
                return Reply.result(true, true, "");
            }
            case "getSkillMessages": {
                if (member == null) return map("is_login", false, "status", false, "is_show_post_card", false, "data", List.of());
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> m : store.findAll("skill_messages", "post_id", req.get("post_id"))) {
                    boolean mine = Store.same(m.get("sender_id"), member.get("m_id")) && Store.same(m.get("receiver_id"), req.get("receiver_id"));
                    boolean theirs = Store.same(m.get("sender_id"), req.get("receiver_id")) && Store.same(m.get("receiver_id"), member.get("m_id"));
                    if (mine || theirs) rows.add(0, m);
                }
                return map("is_login", true, "status", true, "total", rows.size(), "post_id", req.get("post_id"), "is_show_post_card", false, "data", rows);
            }
            case "sendSkillMessage": {
                if (member == null) return map("is_login", false, "status", false);
                if (req.get("message").isBlank()) return map("is_login", true, "status", false);
                Map<String, Object> m = store.insert("skill_messages", map("post_id", req.get("post_id"), "sender_id", str(member.get("m_id")),
                        "receiver_id", req.get("receiver_id"), "message", req.get("message"), "type", "1", "sent_time", "剛剛", "is_read", "0"));
                m.put("id", str(m.get("id")));
                return map("is_login", true, "status", true, "message_id", m.get("id"), "sent_at", "剛剛");
            }
            case "getQuickMessages":
                if (member == null) return map("is_login", false, "data", List.of());
                return map("is_login", true, "data", store.findAll("member_quick_messages", "m_id", member.get("m_id")));
            case "saveQuickMessage": {
                if (member == null) return Reply.expired();
                if (req.get("description").isBlank()) return Reply.result(true, false, "請輸入訊息內容");
                Map<String, Object> row = req.get("id").isEmpty() ? null : store.find("member_quick_messages", "id", req.get("id"));
                if (row == null || !Store.same(row.get("m_id"), member.get("m_id"))) {
                    row = store.insert("member_quick_messages", map("m_id", member.get("m_id"), "is_default", ""));
                    row.put("id", str(row.get("id")));
                }
                row.put("title", req.get("title"));
                row.put("description", req.get("description"));
                return Reply.result(true, true, "已儲存");
            }
            case "deleteQuickMessage": {
                if (member == null) return Reply.expired();
                Map<String, Object> row = store.find("member_quick_messages", "id", req.get("id"));
                if (row == null || !Store.same(row.get("m_id"), member.get("m_id"))) return Reply.result(true, false, "找不到快速訊息");
                store.table("member_quick_messages").remove(row);
                return Reply.result(true, true, "已刪除");
            }
            case "addSticky":
            case "removeSticky": {
                if (member == null) return map("is_login", false, "success", false);
                Map<String, Object> group = store.find("groups", "id", req.get("group_id"));
                if (group == null || !Store.same(group.get("m_id"), member.get("m_id")))
                    return map("is_login", true, "success", false, "message_data", map("content", "找不到對話", "style", "", "title", ""));
                group.put("is_sticky", action.equals("addSticky"));
                return map("is_login", true, "success", true, "message_data", map("content", "", "style", "", "title", ""));
            }
            case "deleteGroup": {
                if (member == null) return Reply.expired();
                Map<String, Object> group = groupOf(member, req.get("job_id"));
                if (group == null) return Reply.result(true, false, "找不到對話");
                group.put("is_deleted", true);
                return Reply.result(true, true, "已刪除");
            }
            default:
                return null;
        }
    }

    /** The room's quick tags: the common ones, then the texts of the member's own quick messages. */
    private List<Object> quickTags(Map<String, Object> member) {
        List<Object> tags = new ArrayList<>(store.table("quick_messages"));
        for (Map<String, Object> q : store.findAll("member_quick_messages", "m_id", member.get("m_id"))) tags.add(q.get("description"));
        return tags;
    }

    /** The member's room about the job, opened when there is none. */
    private Map<String, Object> openGroup(Map<String, Object> member, Map<String, Object> job) {
        Map<String, Object> group = groupOf(member, str(job.get("id")));
        if (group == null) {
            group = store.insert("groups", map("m_id", member.get("m_id"), "job_id", str(job.get("id")), "company_id", str(job.get("company_id")), "unread_num", 0, "is_deleted", false));
            group.put("id", str(group.get("id")));
        }
        return group;
    }

    private Map<String, Object> groupOf(Map<String, Object> member, String jobId) {
        for (Map<String, Object> g : store.findAll("groups", "m_id", member.get("m_id"))) if (Store.same(g.get("job_id"), jobId)) return g;
        return null;
    }

    private Map<String, Object> groups(Request req, Map<String, Object> member) {
        List<Object> filters = List.of(map("value", "all", "text", "全部"), map("value", "unread", "text", "未讀"));
        if (member == null) return map("filter_types", filters, "is_login", false, "total", 0, "data", List.of(), "message", "請重新登入", "isGuide", false);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : store.findAll("groups", "m_id", member.get("m_id"))) {
            if (Reply.bool(g.get("is_deleted"))) continue;
            if ("unread".equals(req.get("filter_type")) && Reply.num(g.get("unread_num")) == 0) continue;
            if (!req.get("keyword").isEmpty() && !matches(g, req.get("keyword"))) continue;
            rows.add(g);
        }
        // Pinned rooms come first.
        rows.sort((a, b) -> Boolean.compare(Reply.bool(b.get("is_sticky")), Reply.bool(a.get("is_sticky"))));
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> g : Reply.page(rows, req)) {
            Map<String, Object> job = store.find("jobs", "id", g.get("job_id"));
            List<Map<String, Object>> msgs = store.findAll("messages", "group_id", g.get("id"));
            Map<String, Object> last = msgs.isEmpty() ? map() : msgs.get(msgs.size() - 1);
            data.add(map("id", str(g.get("id")), "job_id", str(g.get("job_id")), "is_company_delete", job == null,
                    "job_name", job == null ? "" : job.get("job_name"), "company_name", job == null ? "" : job.get("company_name"),
                    "last_talk_content", str(last.get("text")), "last_talk_at", str(last.get("time")), "unread_num", Reply.num(g.get("unread_num")),
                    "tag_text", ""));
        }
        return map("filter_types", filters, "is_login", true, "total", rows.size(), "data", data, "message", "", "isGuide", false);
    }

    /** A room matches a keyword in its job's name, its company's name or one of its messages. */
    private boolean matches(Map<String, Object> group, String keyword) {
        Map<String, Object> job = store.find("jobs", "id", group.get("job_id"));
        if (job != null && (str(job.get("job_name")).contains(keyword) || str(job.get("company_name")).contains(keyword))) return true;
        for (Map<String, Object> m : store.findAll("messages", "group_id", group.get("id"))) if (str(m.get("text")).contains(keyword)) return true;
        return false;
    }

    private Map<String, Object> chat(Request req, Map<String, Object> member, boolean onlyNew) {
        if (member == null) return map("is_login", false, "message", "請重新登入", "data", List.of(), "total", 0);
        Map<String, Object> group = store.find("groups", "id", req.get("id"));
        if (group == null && !req.get("job_id").isEmpty()) group = groupOf(member, req.get("job_id"));
        // An application opens its room: the member's first inquiry about an applied job finds it.
        Map<String, Object> applied = store.find("jobs", "id", req.get("job_id"));
        if (group == null && applied != null && JobSearchModule.applied(store, member.get("m_id"), applied.get("id"))) group = openGroup(member, applied);
        if (group == null || !Store.same(group.get("m_id"), member.get("m_id"))) return map("is_login", true, "message", "找不到對話", "data", List.of(), "total", 0);
        Map<String, Object> job = store.find("jobs", "id", group.get("job_id"));
        List<Map<String, Object>> msgs = store.findAll("messages", "group_id", group.get("id"));
        List<Object> contents = new ArrayList<>();
        long before = Store.asLong(req.get("last_message_id"));
        int per = req.getInt("per_page", 20);
        for (int i = msgs.size() - 1; i >= 0 && contents.size() < per; i--) {
            Map<String, Object> m = msgs.get(i);
            // The room's poll (getNewMessages) answers its latest page, which the room shows in place of its list.
            if (!onlyNew && before > 0 && Store.asLong(m.get("id")) >= before) continue;
            contents.add(0, content(m));
        }
        for (Map<String, Object> m : msgs) m.put("read", true);
        group.put("unread_num", 0);
        Map<String, Object> out = map("is_login", true, "auto_refresh_seconds", 3, "is_blocked", false, "job_id", str(group.get("job_id")),
                "tip_message_text", "", "tip_message_style", "", "view_job_toast", "", "view_company_toast", "", "apply_toast", "", "bottom_textview_style", "1", "job_name", job == null ? "" : job.get("job_name"), "job_salary", job == null ? "" : job.get("job_salary"),
                "company_id", str(group.get("company_id")), "company_name", job == null ? "" : job.get("company_name"),
                "resume_id", member.get("default_resume_id"), "last_apply_id", "", "last_interview_id", "", "unread_num", 0,
                "is_job_delete", job == null, "quick_messages", quickTags(member),
                "message_id", msgs.isEmpty() ? "" : str(msgs.get(0).get("id")), "total", msgs.size(), "data", contents,
                "is_interview_replied", false, "message", "");
        return out;
    }

    /** One message as the chat room reads it: an ordinary inquiry (content_type 1) sent by the member (1) or the company (2), the company's interview invitation (2) or the member's application (4), each card titled by the message's text. */
    private Map<String, Object> content(Map<String, Object> m) {
        Map<String, Object> iv = store.find("interviews", "id", m.get("interview_id"));
        Map<String, Object> apply = store.find("applies", "id", m.get("apply_id"));
        Map<String, Object> who = apply == null ? null : store.find("members", "m_id", apply.get("m_id"));
        Map<String, Object> resume = apply == null ? null : store.find("resumes", "id", apply.get("resume_id"));
        return map("is_title", "0", "text", m.get("text"), "value", m.get("from"), "id", str(m.get("id")), "time", m.get("time"),
                "content", m.get("text"), "content_type", iv != null ? "2" : apply != null ? "4" : "1", "send_by_who", "member".equals(m.get("from")) ? "1" : "2",
                "send_time", m.get("time"), "read_status", Reply.bool(m.get("read")) ? "2" : "1", "send_status", "1",
                "interview_data", iv == null ? null : map("interview_id", str(iv.get("id")), "title", m.get("text"), "interview_time", iv.get("interview_time"),
                        "interview_address", iv.get("interview_address"), "interview_remark", iv.get("interview_remark"), "bottom_button_style", InterviewModule.buttons(iv)),
                // The application as its page (activeApply getApplyRecord) serves it; resume_info_style 1 the resume opens, 3 it was deleted.
                "apply_data", apply == null ? null : map("apply_id", str(apply.get("id")), "title", m.get("text"), "resume_id", str(apply.get("resume_id")), "name", who.get("name"),
                        "resume_name", resume == null ? "" : resume.get("resume_name"), "photo_url", who.get("photo_url"), "work_start", resume == null ? "" : resume.get("work_start"),
                        "content", apply.get("content"), "resume_info_style", resume == null ? "3" : "1"));
    }
}
