package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/**
 * module=resume, the older resume centre's work experience pages, on the resume's work experiences (the ones the
 * current version's list shows): getResumeWorkExpView reads an entry (diff_param "work_exp-ID", ID 0 a new one) as
 * the page's rows with their options, saveResumeWorkExp checks and keeps the rows sent, delResumeWorkExp drops the
 * entry; getWorkExpItemView and saveWorkExpItem read and keep one part of a kept entry (diff_param
 * "job_content_view-ID": its job content, "job_pay-ID": its pay). getWorkExpOtherAdd lists an entry's other sections
 * (diff_param "2-ID"), each marked once filled; getWorkExpOtherEdit and saveWorkExpOther read and keep one section
 * (diff_param "2-a-ID" company scale and management, "2-c-ID" pay, "2-d-ID" job content), a section of ID 0 starting
 * a new entry whose id the save answers. getJobYearView, saveJobYear and delJobYear read, keep and drop a past job
 * (diff_param "past_work-ID", ID 0 a new one: a job category and its years), the resume's past works.
 */
final class OldWorkExpPages {
    private OldWorkExpPages() {
    }

    private static final String[] SCALES = {"1-30人", "31-100人", "101-500人", "500人以上"};
    private static final String[] WORK_TYPES = {"全職", "兼職", "派遣"};
    private static final String[] MANAGES = {"無管理責任", "1-5人", "6-10人", "11人以上"};
    private static final String[] STILL_THERE = {"已離職", "仍在職"};
    private static final String[] PAY_TYPES = {"月薪", "時薪"};
    private static final String[] YEARS = {"1年以下", "1-3年", "3-5年", "5-10年", "10年以上"};

    /** The answer to a page action, or null when the action is not one of them. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> handle(String action, Request req, Map<String, Object> resume) {
        if (action.equals("getJobYearView") || action.equals("saveJobYear") || action.equals("delJobYear")) return pastWork(action, req, resume);
        boolean item = action.equals("getWorkExpItemView") || action.equals("saveWorkExpItem");
        boolean other = action.equals("getWorkExpOtherAdd") || action.equals("getWorkExpOtherEdit") || action.equals("saveWorkExpOther");
        if (!item && !other && !action.equals("getResumeWorkExpView") && !action.equals("saveResumeWorkExp") && !action.equals("delResumeWorkExp")) return null;
        if (resume == null) return map("is_login", true, "success", false, "result", false, "noData", true, "msg", "找不到履歷", "message", "找不到履歷");
        List<Map<String, Object>> entries = (List<Map<String, Object>>) resume.computeIfAbsent("experiences", k -> new ArrayList<>());
        String param = req.get("diff_param");
        String id = param.substring(param.lastIndexOf('-') + 1);
        Map<String, Object> e = null;
        for (Map<String, Object> entry : entries) if (Store.same(entry.get("id"), id)) e = entry;
        if (item) return item(action, param, req, e);
        if (other) return other(action, param, req, entries, e);
        if (action.equals("delResumeWorkExp")) {
            if (e == null) return map("is_login", true, "success", false, "message", "找不到此筆資料");
            entries.remove(e);
            return map("is_login", true, "success", true, "message", "已刪除");
        }
        if (action.equals("getResumeWorkExpView")) {
            Map<String, Object> shown = e == null ? map() : e;
            Map<String, Object> years = new LinkedHashMap<>();
            for (int y = 95; y <= 115; y++) years.put(String.valueOf(y), String.valueOf(y));
            List<Object> rows = new ArrayList<>();
            rows.add(row("company_name", "公司名稱", str(shown.get("company")), str(shown.get("company")), "input", null));
            rows.add(row("company_scale", "公司規模", str(shown.get("scale")), str(shown.get("scale")), "select", options(SCALES)));
            rows.add(row("industry", "產業類別", str(shown.get("industry")), str(shown.get("industry_text")), "search", null));
            rows.add(row("job", "職務類別", str(shown.get("job_type")), str(shown.get("job_type_text")), "search", null));
            rows.add(row("job_name", "職務名稱", str(shown.get("job_name")), str(shown.get("job_name")), "input", null));
            rows.add(row("job_type", "工作性質", str(shown.get("work_type")), str(shown.get("work_type")), "select", options(WORK_TYPES)));
            rows.add(row("manage_response", "管理責任", str(shown.get("manage_num")), str(shown.get("manage_num")), "select", options(MANAGES)));
            for (String f : new String[]{"during_start", "during_end"}) {
                String value = str(shown.get(f));
                rows.add(row("job_period_" + f.substring(7), f.equals("during_start") ? "任職期間(起)" : "任職期間(迄)", value, value.replace("-", "/"), "date", years));
            }
            rows.add(row("still_there", "是否在職", str(shown.get("still_there")), str(shown.get("still_there")), "select", options(STILL_THERE)));
            if (e != null) {
                Map<String, Object> content = row("job_content_view", "工作內容", str(e.get("content")), str(e.get("content")), "edit", null);
                content.put("view_api", "getWorkExpItemView:job_content_view-" + id);
                rows.add(content);
                String pay = str(e.get("monthly_salary"));
                Map<String, Object> payRow = row("job_pay", "薪資待遇", pay, pay.isEmpty() ? "" : (str(e.get("pay_type")) + " " + pay).trim(), "edit", null);
                payRow.put("view_api", "getWorkExpItemView:job_pay-" + id);
                rows.add(payRow);
                rows.add(row("deleteWorkItem", "刪除此筆工作經歷", "", "", "delete", null));
            }
            return map("result", true, "noData", false, "msg", "", "reData", map("save_api", "saveResumeWorkExp:work_exp-" + (e == null ? "0" : id),
                    "del_api", e == null ? "" : "delResumeWorkExp:work_exp-" + id, "resume_content", List.of(map("resume_data", rows))));
        }
        String message = req.get("company_name").isBlank() ? "請輸入公司名稱" : req.get("job_name").isBlank() ? "請輸入職務名稱"
                : req.get("job_period_start").isEmpty() ? "請選擇任職期間"
                : !req.get("job_period_end").isEmpty() && req.get("job_period_start").compareTo(req.get("job_period_end")) > 0 ? "結束時間不可早於開始時間" : "";
        if (!message.isEmpty()) return map("is_login", true, "success", false, "message", message);
        if (e == null) {
            long next = 0;
            for (Map<String, Object> entry : entries) next = Math.max(next, Store.asLong(entry.get("id")));
            e = new LinkedHashMap<>();
            e.put("id", String.valueOf(next + 1));
            entries.add(e);
        }
        String[][] kept = {{"company", "company_name"}, {"scale", "company_scale"}, {"industry", "industry"}, {"industry_text", "industry_text"},
                {"job_type", "job"}, {"job_type_text", "job_text"}, {"job_name", "job_name"}, {"work_type", "job_type"},
                {"manage_num", "manage_response"}, {"during_start", "job_period_start"}, {"during_end", "job_period_end"}, {"still_there", "still_there"}};
        for (String[] k : kept) e.put(k[0], req.get(k[1]));
        return map("is_login", true, "success", true, "message", "已儲存", "id", e.get("id"));
    }

    /** One part of a kept entry: its job content, or its pay (type, monthly and yearly amounts, shown or hidden). */
    private static Map<String, Object> item(String action, String param, Request req, Map<String, Object> e) {
        if (e == null) return map("is_login", true, "success", false, "result", false, "noData", true, "msg", "請先儲存工作經歷", "message", "請先儲存工作經歷");
        boolean content = param.startsWith("job_content_view");
        if (action.equals("getWorkExpItemView")) {
            List<Object> rows = new ArrayList<>();
            if (content) rows.add(row("job_content", "工作內容", str(e.get("content")), str(e.get("content")), "input", null));
            else {
                rows.add(row("pay_type", "薪資類型", str(e.get("pay_type")), str(e.get("pay_type")), "select", options(PAY_TYPES)));
                rows.add(row("monthly_salary", "月薪", str(e.get("monthly_salary")), str(e.get("monthly_salary")), "input", null));
                rows.add(row("annual_salary", "年薪", str(e.get("annual_salary")), str(e.get("annual_salary")), "input", null));
                rows.add(row("is_hidden_salary", "不公開薪資", str(e.get("is_hidden_salary")), str(e.get("is_hidden_salary")), "switch", null));
            }
            return map("result", true, "noData", false, "msg", "", "reData", map("save_api", "saveWorkExpItem:" + param, "resume_content", List.of(map("resume_data", rows))));
        }
        if (content) {
            if (req.get("job_content").length() > 500) return map("is_login", true, "success", false, "message", "內容不可超過500字");
            e.put("content", req.get("job_content"));
        } else {
            if (!req.get("monthly_salary").matches("\\d+")) return map("is_login", true, "success", false, "message", "請輸入薪資");
            for (String f : new String[]{"pay_type", "monthly_salary", "annual_salary", "is_hidden_salary"}) e.put(f, req.get(f));
        }
        return map("is_login", true, "success", true, "message", "已儲存");
    }

    /** A past job: read as its two rows, kept (category and years required) or dropped. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> pastWork(String action, Request req, Map<String, Object> resume) {
        if (resume == null) return map("is_login", true, "success", false, "result", false, "noData", true, "msg", "找不到履歷", "message", "找不到履歷");
        List<Map<String, Object>> entries = (List<Map<String, Object>>) resume.computeIfAbsent("past_works", k -> new ArrayList<>());
        String param = req.get("diff_param");
        String id = param.substring(param.lastIndexOf('-') + 1);
        Map<String, Object> e = null;
        for (Map<String, Object> entry : entries) if (Store.same(entry.get("id"), id)) e = entry;
        if (action.equals("getJobYearView")) {
            Map<String, Object> shown = e == null ? map() : e;
            List<Object> rows = List.of(row("cum_job_name", "職務類別", str(shown.get("job_type")), str(shown.get("job_type_text")), "search", null),
                    row("cum_job_exp", "工作年資", str(shown.get("job_years")), str(shown.get("job_years")), "select", options(YEARS)));
            return map("result", true, "noData", false, "msg", "", "reData", map("save_api", "saveJobYear:" + param,
                    "edit_api", e == null ? "" : "delJobYear:" + param, "resume_content", List.of(map("resume_data", rows))));
        }
        if (action.equals("delJobYear")) {
            if (e == null) return map("is_login", true, "success", false, "message", "找不到此筆資料");
            entries.remove(e);
            return map("is_login", true, "success", true, "message", "已刪除");
        }
        String message = req.get("cum_job_name").isEmpty() ? "請選擇職務類別" : req.get("cum_job_exp").isEmpty() ? "請選擇工作年資" : "";
        if (!message.isEmpty()) return map("is_login", true, "success", false, "message", message);
        if (e == null) {
            long next = 0;
            for (Map<String, Object> entry : entries) next = Math.max(next, Store.asLong(entry.get("id")));
            e = new LinkedHashMap<>();
            e.put("id", String.valueOf(next + 1));
            entries.add(e);
        }
        e.put("job_type", req.get("cum_job_name"));
        e.put("job_type_text", req.get("cum_job_name_text"));
        e.put("job_years", req.get("cum_job_exp"));
        return map("is_login", true, "success", true, "message", "已儲存");
    }

    /** An entry's other sections: the list, and one section read or kept (a new entry for ID 0). */
    private static Map<String, Object> other(String action, String param, Request req, List<Map<String, Object>> entries, Map<String, Object> e) {
        String id = e == null ? "0" : str(e.get("id"));
        if (action.equals("getWorkExpOtherAdd")) {
            List<Object> rows = new ArrayList<>();
            String[][] sections = {{"a", "您的公司規模與管理責任", "scale"}, {"c", "您的任職薪資", "monthly_salary"}, {"d", "您的工作內容", "content"}};
            for (String[] section : sections) {
                Map<String, Object> row = row("section_" + section[0], section[1], "", "", "edit", null);
                row.put("view_api", "getWorkExpOtherEdit:2-" + section[0] + "-" + id);
                row.put("is_check", e != null && !str(e.get(section[2])).isEmpty());
                rows.add(row);
            }
            return map("result", true, "noData", false, "msg", "", "reData", map("resume_content", List.of(map("resume_data", rows))));
        }
        String section = param.substring(2, 3);
        String[][] fields = section.equals("a") ? new String[][]{{"company_scale", "scale"}, {"manage_response", "manage_num"}}
                : section.equals("c") ? new String[][]{{"monthly_salary", "monthly_salary"}, {"annual_salary", "annual_salary"}, {"is_hidden_salary", "is_hidden_salary"}}
                : new String[][]{{"job_content", "content"}};
        if (action.equals("getWorkExpOtherEdit")) {
            Map<String, Object> shown = e == null ? map() : e;
            List<Object> rows = new ArrayList<>();
            for (String[] f : fields) {
                String[] options = f[0].equals("company_scale") ? SCALES : f[0].equals("manage_response") ? MANAGES : null;
                rows.add(row(f[0], f[0], str(shown.get(f[1])), str(shown.get(f[1])), options == null ? "input" : "select", options == null ? null : options(options)));
            }
            return map("result", true, "noData", false, "msg", "", "reData", map("save_api", "saveWorkExpOther:" + param, "resume_content", List.of(map("resume_data", rows))));
        }
        if (section.equals("c") && !req.get("monthly_salary").matches("\\d+")) return map("is_login", true, "success", false, "message", "請輸入薪資");
        if (e == null) {
            long next = 0;
            for (Map<String, Object> entry : entries) next = Math.max(next, Store.asLong(entry.get("id")));
            e = new LinkedHashMap<>();
            e.put("id", String.valueOf(next + 1));
            entries.add(e);
        }
        for (String[] f : fields) e.put(f[1], req.get(f[0]));
        return map("is_login", true, "success", true, "message", "已儲存", "id", e.get("id"));
    }

    private static Map<String, Object> row(String field, String title, String value, String text, String editType, Map<String, Object> menu) {
        return map("field_name", field, "title", title, "value", value, "text", text, "edit_type", editType,
                "menu_option", menu == null ? List.of() : List.of(menu));
    }

    private static Map<String, Object> options(String[] titles) {
        Map<String, Object> menu = new LinkedHashMap<>();
        for (String title : titles) menu.put(title, map("title", title, "sort", menu.size() + 1));
        return menu;
    }
}
