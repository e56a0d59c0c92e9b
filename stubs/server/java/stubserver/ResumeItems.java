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
 * required fields and keeps a new or changed entry, deleteStudentChief drops one), and the student
 * competition and club entries and the education entries (the same four actions on StudentCompetition, StudentCommunity,
 * Education), the work experiences (getExperienceEditIndex lists them with the past works, getExperienceEdit,
 * saveExperience, deleteExperience) and the past works (getPastWorkEdit, savePastWork, deletePastWork). Entries are
 * kept on the resume under their kind; a refused save answers a message per field.
 */
final class ResumeItems {
    private ResumeItems() {
    }

    /** One kind of entry: its list key, id field and saved fields; required fields with their messages. */
    private static final class Kind {
        final String key, idField;
        final String[] fields;
        final Map<String, Object> required;

        Kind(String key, String idField, String[] fields, Map<String, Object> required) {
            this.key = key;
            this.idField = idField;
            this.fields = fields;
            this.required = required;
        }
    }

    private static final Kind CHIEF = new Kind("student_chief", "chief_id",
            new String[]{"school", "title", "during_start", "during_end", "content"},
            map("school", "請輸入就讀學校", "title", "請輸入要職名稱"));
    private static final Kind COMMUNITY = new Kind("student_community", "community_id",
            new String[]{"school", "community", "title", "during_start", "during_end", "content"},
            map("school", "請輸入就讀學校", "community", "請輸入社團名稱"));
    private static final Kind EDUCATION = new Kind("educations", "education_id",
            new String[]{"school", "level", "department", "department_type", "during_start", "during_end", "status"},
            map("school", "請輸入學校名稱", "level", "請選擇學歷"));
    private static final Kind COMPETITION = new Kind("student_competition", "competition_id",
            new String[]{"school", "competition", "level", "date", "content"},
            map("school", "請輸入就讀學校", "competition", "請輸入競賽名稱", "date", "請選擇競賽日期"));

    private static final Kind WORK = new Kind("experiences", "experience_id",
            new String[]{"company", "scale", "industry", "job_type", "job_grade", "job_name", "manage_num", "during_start", "during_end",
                    "monthly_salary", "is_hidden_salary", "annual_salary", "content"},
            map("company", "請輸入公司名稱", "industry", "請選擇產業類別", "job_type", "請選擇職務類別", "job_name", "請輸入職務名稱",
                    "manage_num", "請選擇管理人數", "monthly_salary", "請輸入月薪"));
    private static final Kind PAST_WORK = new Kind("past_works", "past_work_id", new String[]{"job_type", "job_years"},
            map("job_type", "請選擇職務類別", "job_years", "請選擇工作年資"));

    /** The answer to an item action, or null when the action is not one of them. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> handle(String action, Request req, Map<String, Object> resume, Map<String, Object> menu) {
        Kind kind = action.endsWith("StudentChiefEditIndex") || action.endsWith("StudentChiefEdit") || action.endsWith("StudentChief") ? CHIEF
                : action.endsWith("StudentCompetitionEditIndex") || action.endsWith("StudentCompetitionEdit") || action.endsWith("StudentCompetition") ? COMPETITION
                : action.endsWith("StudentCommunityEditIndex") || action.endsWith("StudentCommunityEdit") || action.endsWith("StudentCommunity") ? COMMUNITY
                : action.endsWith("EducationEditIndex") || action.endsWith("EducationEdit") || action.endsWith("Education") ? EDUCATION
                : action.endsWith("ExperienceEditIndex") || action.endsWith("ExperienceEdit") || action.endsWith("Experience") ? WORK
                : action.endsWith("PastWorkEdit") || action.endsWith("PastWork") ? PAST_WORK
                : null;
        if (kind == null || !(action.startsWith("get") || action.startsWith("save") || action.startsWith("delete"))) return null;
        if (resume == null) return map("is_login", true, "success", false, "message_data", map("content", "找不到履歷"));
        List<Map<String, Object>> entries = entries(resume, kind.key);
        String id = req.get(kind.idField);
        if (action.endsWith("EditIndex") && kind == WORK) {
            Map<String, Object> pastWorks = list(PAST_WORK, resume);
            // A past work's row shows the labels of its job type and years (the menu's job_type and experience); a value
            // the menu lacks (the older past job page keeps its years as text) is shown as kept.
            for (Object row : (List<Object>) pastWorks.get("data")) {
                ((Map<String, Object>) row).replaceAll((f, code) -> {
                    List<String> names = ResumeConditionPages.names((List<Object>) menu.get(f.equals("job_type") ? f : "experience"), str(code));
                    return f.equals("id") || names.isEmpty() ? code : String.join("、", names);
                });
            }
            return map("is_login", true, "data", map("have_experience", map("text", "有工作經驗", "value", !entries.isEmpty()),
                    kind.key, list(kind, resume), "past_works", pastWorks));
        }
        if (action.endsWith("EditIndex")) return map("is_login", true, "data", map(kind.key, list(kind, resume)));
        if (action.startsWith("get")) {
            Map<String, Object> e = find(entries, id);
            if (e == null) return map("is_login", true, "data", map());
            Map<String, Object> data = new LinkedHashMap<>();
            for (String f : kind.fields) data.put(f, text(e.get(f)));
            if (kind != COMPETITION && kind != PAST_WORK) data.put("during", map("start", data.remove("during_start"), "end", data.remove("during_end")));
            return map("is_login", true, "data", data);
        }
        if (action.startsWith("delete")) {
            Map<String, Object> e = find(entries, id);
            if (e == null) return map("is_login", true, "success", false, "message_data", map("content", "找不到此筆資料"));
            entries.remove(e);
            return map("is_login", true, "success", true, "message_data", map("content", "已刪除"));
        }
        Map<String, Object> messages = new LinkedHashMap<>();
        for (String f : kind.fields) messages.put(f, "");
        for (Map.Entry<String, Object> r : kind.required.entrySet()) {
            if (req.get(r.getKey()).isBlank()) messages.put(r.getKey(), r.getValue());
        }
        if (kind != COMPETITION && kind != PAST_WORK) {
            messages.remove("during_start");
            messages.remove("during_end");
            String start = req.get("during_start"), end = req.get("during_end");
            // A work experience without an end is the current job.
            messages.put("during", start.isEmpty() || (end.isEmpty() && kind != WORK) ? "請選擇擔任期間" : !end.isEmpty() && start.compareTo(end) > 0 ? "結束時間不可早於開始時間" : "");
        }
        if (req.get("content").length() > 500) messages.put("content", "內容不可超過500字");
        if (kind == PAST_WORK) messages.put("work_year", messages.remove("job_years"));
        if (messages.values().stream().anyMatch(m -> !str(m).isEmpty())) {
            return map("is_login", true, "success", false, "messages", messages, "message_data", map("content", ""));
        }
        Map<String, Object> e;
        if (id.isEmpty() || id.equals("0")) {
            e = new LinkedHashMap<>();
            e.put("id", String.valueOf(nextId(entries)));
            entries.add(e);
        } else {
            e = find(entries, id);
            if (e == null) return map("is_login", true, "success", false, "messages", messages, "message_data", map("content", "找不到此筆資料"));
        }
        for (String f : kind.fields) e.put(f, req.get(f));
        Map<String, Object> saved = map("is_login", true, "success", true, "messages", messages, "message_data", map("content", "已儲存"));
        if (kind == WORK || kind == PAST_WORK) saved.put("message_style", "1");
        return saved;
    }

    /** The resume's work experiences as the edit home shows them. */
    static Map<String, Object> experiences(Map<String, Object> resume) {
        Map<String, Object> rows = list(WORK, resume);
        rows.put("is_fill", !entries(resume, WORK.key).isEmpty());
        return rows;
    }

    /** The education entries as the lists (and the edit home) show them: total and rows. */
    static Map<String, Object> educations(Map<String, Object> resume) {
        return list(EDUCATION, resume);
    }

    private static Map<String, Object> list(Kind kind, Map<String, Object> resume) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> e : entries(resume, kind.key)) rows.add(row(kind, e));
        return map("total", rows.size(), "data", rows);
    }

    /** An entry as the list shows it. */
    private static Map<String, Object> row(Kind kind, Map<String, Object> e) {
        int id = Integer.parseInt(str(e.get("id")));
        if (kind == CHIEF) {
            return map("id", id, "title", e.get("title"), "school_name", e.get("school"), "during", e.get("during_start") + "~" + e.get("during_end"));
        }
        if (kind == COMMUNITY) {
            return map("id", id, "name", e.get("community"), "title", e.get("title"), "school_name", e.get("school"), "during", e.get("during_start") + "~" + e.get("during_end"));
        }
        if (kind == EDUCATION) {
            return map("id", id, "status", e.get("status"), "school", e.get("school"), "department", e.get("department"),
                    "during", e.get("during_start") + "~" + e.get("during_end"), "warning_title", str(e.get("warning_title")), "warning_text", str(e.get("warning_text")));
        }
        if (kind == WORK) {
            return map("id", id, "job_type", e.get("job_type"), "company", e.get("company"), "job", e.get("job_name"),
                    "during", e.get("during_start") + "~" + e.get("during_end"), "warning_title", "", "warning_text", "");
        }
        if (kind == PAST_WORK) return map("id", String.valueOf(id), "job_type", e.get("job_type"), "job_years", e.get("job_years"));
        return map("id", id, "name", e.get("competition"), "level", e.get("level"), "school_name", e.get("school"), "competition_date", e.get("date"));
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
