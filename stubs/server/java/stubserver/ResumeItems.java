package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/**
 * module=resume, the current version's item editors of a resume: the student leadership entries
 * (getStudentChiefEditIndex lists them, getStudentChiefEdit reads one, saveStudentChief checks the
 * required fields and keeps a new or changed entry, deleteStudentChief drops one). Entries are kept
 * on the resume under their kind; a refused save answers a message per field.
 */
final class ResumeItems {
    private ResumeItems() {
    }

    /** The answer to an item action, or null when the action is not one of them. */
    static Map<String, Object> handle(String action, Request req, Map<String, Object> resume) {
        switch (action) {
            case "getStudentChiefEditIndex":
            case "getStudentChiefEdit":
            case "saveStudentChief":
            case "deleteStudentChief":
                break;
            default:
                return null;
        }
        if (resume == null) return map("is_login", true, "success", false, "message_data", map("content", "找不到履歷"));
        List<Map<String, Object>> chiefs = entries(resume, "student_chief");
        String chiefId = req.get("chief_id");
        switch (action) {
            case "getStudentChiefEditIndex": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> c : chiefs) {
                    rows.add(map("id", Integer.parseInt(str(c.get("id"))), "title", c.get("title"), "school_name", c.get("school"),
                            "during", c.get("during_start") + "~" + c.get("during_end")));
                }
                return map("is_login", true, "data", map("student_chief", map("total", rows.size(), "data", rows)));
            }
            case "getStudentChiefEdit": {
                Map<String, Object> c = find(chiefs, chiefId);
                if (c == null) return map("is_login", true, "data", map());
                return map("is_login", true, "data", map("school", text(c.get("school")), "title", text(c.get("title")),
                        "during", map("start", text(c.get("during_start")), "end", text(c.get("during_end"))),
                        "content", text(c.get("content"))));
            }
            case "saveStudentChief": {
                Map<String, Object> messages = map("school", "", "title", "", "during", "", "content", "");
                if (req.get("school").isBlank()) messages.put("school", "請輸入就讀學校");
                if (req.get("title").isBlank()) messages.put("title", "請輸入要職名稱");
                String start = req.get("during_start"), end = req.get("during_end");
                if (start.isEmpty() || end.isEmpty()) messages.put("during", "請選擇擔任期間");
                else if (start.compareTo(end) > 0) messages.put("during", "結束時間不可早於開始時間");
                if (req.get("content").length() > 500) messages.put("content", "工作內容不可超過500字");
                boolean refused = messages.values().stream().anyMatch(m -> !str(m).isEmpty());
                if (refused) return map("is_login", true, "success", false, "messages", messages, "message_data", map("content", ""));
                Map<String, Object> c;
                if (chiefId.isEmpty() || chiefId.equals("0")) {
                    c = new LinkedHashMap<>();
                    c.put("id", String.valueOf(nextId(chiefs)));
                    chiefs.add(c);
                } else {
                    c = find(chiefs, chiefId);
                    if (c == null) return map("is_login", true, "success", false, "messages", messages, "message_data", map("content", "找不到此筆資料"));
                }
                for (String f : new String[]{"school", "title", "during_start", "during_end", "content"}) c.put(f, req.get(f));
                return map("is_login", true, "success", true, "messages", messages, "message_data", map("content", "已儲存"));
            }
            default: {
                Map<String, Object> c = find(chiefs, chiefId);
                if (c == null) return map("is_login", true, "success", false, "message_data", map("content", "找不到此筆資料"));
                chiefs.remove(c);
                return map("is_login", true, "success", true, "message_data", map("content", "已刪除"));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> entries(Map<String, Object> resume, String kind) {
        return (List<Map<String, Object>>) resume.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    private static Map<String, Object> find(List<Map<String, Object>> entries, String id) {
        for (Map<String, Object> e : entries) {
            if (Store.same(e.get("id"), id)) return e;
        }
        return null;
    }

    private static long nextId(List<Map<String, Object>> entries) {
        long max = 0;
        for (Map<String, Object> e : entries) max = Math.max(max, Store.asLong(e.get("id")));
        return max + 1;
    }

    /** A field as the edit screens read it: the value and its label (here the same). */
    private static Map<String, Object> text(Object value) {
        return map("text", str(value), "value", str(value));
    }
}
