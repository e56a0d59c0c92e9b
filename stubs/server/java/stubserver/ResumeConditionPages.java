package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/**
 * module=resume, the older resume centre's wanted-job condition items: getResumeOtherAdd lists the items that can be
 * added (each with the action that opens it), getResumeOtherEdit reads one section (diff_param: 3-a … 3-e, or a
 * condition row's work_start, current_payment_view, hope_payment, job_desc_view) as rows with their options,
 * saveResumeOther checks and keeps the section's fields in the resume's wanted job (hope_job), and getJobDescExp
 * writes a sample job description from the job categories' names. getResumeConditionView lists the conditions page's
 * rows (pickers, option rows, the rows whose edit page reads a section and the disability row), getResumeSingleField one
 * of them again, and saveResumeCondition keeps the picked rows in hope_job. The disability page reads the resume's
 * disability items (getResumeHandicapped), keeps one item's level (setResumeHandicapped) and the items whose types the
 * conditions page still lists (saveResumeHandicapped).
 */
final class ResumeConditionPages {
    private ResumeConditionPages() {
    }

    private static final String[][] ITEMS = {{"3-a", "希望工作內容"}, {"3-b", "希望從事產業"}, {"3-c", "休假制度"},
            {"3-d", "期望薪資與目前薪資"}, {"3-e", "求職身分"}};
    private static final Map<String, String[]> SECTIONS = Map.of(
            "3-a", new String[]{"job_content"}, "3-b", new String[]{"industry_chooseStr"}, "3-c", new String[]{"vacation"},
            "3-d", new String[]{"pay_status", "min_hope_pay", "max_hope_pay", "now_pay", "current_pay"}, "3-e", new String[]{"job_status"},
            "job_desc_view", new String[]{"job_desc"}, "work_start", new String[]{"work_start_status", "work_start_date"},
            "current_payment_view", new String[]{"now_pay", "current_pay"}, "hope_payment", new String[]{"pay_status", "min_hope_pay", "max_hope_pay"});
    /** A form field's key in hope_job where the current version's wanted-job page keeps it too. */
    private static final Map<String, String> KEYS = Map.of("vacation", "vacation", "pay_status", "salary_type", "min_hope_pay", "salary_min",
            "max_hope_pay", "salary_max", "industry_chooseStr", "industry", "work_start_status", "work_start_type");
    private static final Map<String, String> TITLES = Map.of("job_content", "希望工作內容", "industry_chooseStr", "希望從事產業",
            "vacation", "休假制度", "pay_status", "期望薪資", "min_hope_pay", "最低", "max_hope_pay", "最高", "now_pay", "目前薪資",
            "current_pay", "目前月薪", "job_status", "求職身分", "job_desc", "工作內容");
    private static final Map<String, Map<String, String>> OPTIONS = Map.of(
            "vacation", options("1", "週休二日", "2", "排休", "3", "依公司規定"),
            "pay_status", options("1", "依公司規定", "2", "月薪", "3", "時薪"),
            "now_pay", options("7", "暫不提供", "1", "月薪", "2", "時薪"),
            "job_status", options("1", "一般求職者", "2", "應屆畢業生", "3", "二度就業", "4", "中高齡"),
            "work_start_status", options("1", "隨時", "2", "一週內", "3", "一個月內", "4", "預計日期"));
    /** The disability types and levels (an item is a type with its level, one item a type). */
    private static final Map<String, String> HANDICAP_TYPES = options("1", "視覺障礙", "2", "聽覺障礙", "3", "平衡機能障礙",
            "4", "聲音或語言機能障礙", "5", "上肢障礙", "6", "下肢障礙", "7", "軀幹障礙", "8", "自閉症", "9", "顏面損傷", "10", "慢性精神病", "11", "其他");
    private static final Map<String, String> HANDICAP_LEVELS = options("1", "輕度", "2", "中度", "3", "重度");

    /** The answer to a condition item action, or null when the action is not one of them. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> handle(Store store, String action, Request req, Map<String, Object> resume) {
        if (!List.of("getResumeOtherAdd", "getResumeOtherEdit", "saveResumeOther", "getJobDescExp", "getResumeConditionView",
                "getResumeSingleField", "saveResumeCondition", "getResumeHandicapped", "setResumeHandicapped", "saveResumeHandicapped").contains(action)) return null;
        Map<String, Object> menu = store.settings("menu");
        if (action.equals("getResumeConditionView") || action.equals("getResumeSingleField")) {
            if (resume == null) return map("result", "Fail", "noData", "yes", "msg", "找不到履歷");
            List<Object> rows = conditionRows(menu, (Map<String, Object>) resume.computeIfAbsent("hope_job", k -> new LinkedHashMap<>()));
            if (action.equals("getResumeConditionView")) return map("result", "Ok", "noData", "no", "msg", "", "reData",
                    map("save_api", "saveResumeCondition", "resume_content", List.of(map("title", "求職條件", "resume_data", rows))));
            for (Object row : rows) if (((Map<String, Object>) row).get("field_name").equals(req.get("diff_param"))) {
                return map("result", "Ok", "noData", "no", "msg", "", "reData", row);
            }
            return map("result", "Fail", "noData", "yes", "msg", "找不到項目");
        }
        if (action.equals("saveResumeCondition") && resume != null) {
            Map<String, Object> hope = (Map<String, Object>) resume.computeIfAbsent("hope_job", k -> new LinkedHashMap<>());
            for (String code : req.get("vacation").split(",")) {
                if (!code.isEmpty() && !OPTIONS.get("vacation").containsKey(code)) return map("result", "Fail", "noData", "no", "msg", "休假制度選項錯誤");
            }
            for (String[] f : CONDITION_KEYS) if (req.params.containsKey(f[0])) hope.put(f[1], req.get(f[0]).trim());
            return map("result", "Ok", "noData", "no", "msg", "儲存成功", "id", str(resume.get("id")));
        }
        if (action.equals("getJobDescExp")) {
            List<String> names = names((List<Object>) menu.get("job_type"), req.get("job_type"));
            return map("result", "Ok", "text", names.isEmpty() ? "" : "擔任" + String.join("、", names) + "，負責相關工作的規劃、執行與回報。");
        }
        if (resume == null) return map("result", "Fail", "noData", "yes", "msg", "找不到履歷");
        Map<String, Object> hope = (Map<String, Object>) resume.computeIfAbsent("hope_job", k -> new LinkedHashMap<>());
        if (action.endsWith("ResumeHandicapped")) return handicapped(action, req, (List<Map<String, Object>>) hope.computeIfAbsent("handicapped", k -> new ArrayList<>()));
        String section = req.get("diff_param");
        if (action.equals("getResumeOtherAdd")) {
            List<Object> rows = new ArrayList<>();
            for (String[] item : ITEMS) rows.add(map("edit_api", "getResumeOtherEdit:" + item[0], "text", item[1]));
            return map("result", "Ok", "noData", "no", "msg", "", "reData", map("title", "新增其他求職條件", "description", "",
                    "resume_content", List.of(map("resume_data", rows))));
        }
        String[] fields = SECTIONS.get(section);
        if (fields == null) return map("result", "Fail", "noData", "yes", "msg", "找不到項目");
        if (action.equals("getResumeOtherEdit")) {
            List<Object> rows = new ArrayList<>();
            for (String f : fields) {
                String value = str(hope.get(KEYS.getOrDefault(f, f)));
                Map<String, String> options = OPTIONS.get(f);
                String text = f.equals("industry_chooseStr") ? String.join("、", names((List<Object>) menu.get("industry"), value))
                        : options == null ? value : texts(options, value);
                Map<String, Object> row = map("field_name", f, "title", TITLES.getOrDefault(f, "可上班日"), "value", value, "text", text);
                if (options != null) {
                    Map<String, Object> menuOption = new LinkedHashMap<>();
                    int sort = 0;
                    for (Map.Entry<String, String> o : options.entrySet()) menuOption.put(o.getKey(), map("title", o.getValue(), "sort", ++sort));
                    row.put("menu_option", List.of(menuOption));
                }
                rows.add(row);
            }
            return map("result", "Ok", "noData", "no", "msg", "", "reData", map("title", TITLES.getOrDefault(fields[0], ""),
                    "save_api", "saveResumeOther:" + section, "resume_content", List.of(map("resume_data", rows))));
        }
        String message = "";
        for (String f : fields) {
            String value = req.get(f).trim();
            if ((f.equals("job_content") || f.equals("job_desc")) && value.isEmpty()) message = "請填寫" + TITLES.get(f);
            if (f.equals("job_status") && value.isEmpty()) message = "請選擇求職身分";
            if (OPTIONS.containsKey(f) && !value.isEmpty()) {
                for (String code : value.split(",")) if (!OPTIONS.get(f).containsKey(code)) message = TITLES.get(f) + "選項錯誤";
            }
            if (f.endsWith("_pay") && !f.equals("now_pay") && !value.matches("\\d*")) message = TITLES.get(f) + "請填數字";
        }
        List<String> sent = List.of(fields);
        long min = Store.asLong(req.get("min_hope_pay")), max = Store.asLong(req.get("max_hope_pay"));
        if (message.isEmpty() && sent.contains("max_hope_pay") && !req.get("max_hope_pay").isEmpty() && min > max) message = "最低薪資不可高於最高薪資";
        if (message.isEmpty() && sent.contains("work_start_date") && req.get("work_start_status").equals("4") && req.get("work_start_date").isEmpty()) {
            message = "請填寫可上班日";
        }
        if (!message.isEmpty()) return map("result", "Fail", "noData", "no", "msg", message, "id", "");
        for (String f : fields) hope.put(KEYS.getOrDefault(f, f), req.get(f).trim());
        return map("result", "Ok", "noData", "no", "msg", "儲存成功", "id", str(resume.get("id")));
    }

    /**
     * The disability page: its read gives a section of type and level rows (with their options) per item, one empty
     * section when there is none; a save keeps the level of its type (a new type adds an item); the conditions page's
     * save keeps the items whose types it lists.
     */
    private static Map<String, Object> handicapped(String action, Request req, List<Map<String, Object>> items) {
        if (action.equals("getResumeHandicapped")) {
            List<Object> sections = new ArrayList<>();
            for (Map<String, Object> item : items.isEmpty() ? List.of(map("type", "", "level", "")) : items) {
                sections.add(map("resume_data", List.of(handicapRow("type", "障礙類別", HANDICAP_TYPES, str(item.get("type"))),
                        handicapRow("level", "障礙等級", HANDICAP_LEVELS, str(item.get("level"))))));
            }
            return map("result", "Ok", "noData", "no", "msg", "", "reData",
                    map("add_api", "", "del_api", "saveResumeHandicapped", "save_api", "setResumeHandicapped", "resume_content", sections));
        }
        String type = req.get("type");
        if (action.equals("saveResumeHandicapped")) {
            List<String> kept = List.of(type.split(","));
            items.removeIf(item -> !kept.contains(str(item.get("type"))));
            return map("result", "Ok", "noData", "no", "msg", "已刪除", "id", "");
        }
        if (!HANDICAP_TYPES.containsKey(type)) return map("result", "Fail", "noData", "no", "msg", "請選擇障礙類別", "id", "");
        if (!HANDICAP_LEVELS.containsKey(req.get("level"))) return map("result", "Fail", "noData", "no", "msg", "請選擇障礙等級", "id", "");
        Map<String, Object> item = items.stream().filter(i -> type.equals(i.get("type"))).findFirst().orElse(null);
        if (item == null) items.add(item = map("type", type));
        item.put("level", req.get("level"));
        return map("result", "Ok", "noData", "no", "msg", "儲存成功", "id", type);
    }

    private static Map<String, Object> handicapRow(String field, String title, Map<String, String> options, String value) {
        Map<String, Object> menuOption = new LinkedHashMap<>();
        int sort = 0;
        for (Map.Entry<String, String> o : options.entrySet()) menuOption.put(o.getKey(), map("title", o.getValue(), "sort", ++sort));
        return map("field_name", field, "title", title, "value", value, "text", str(options.get(value)), "menu_option", List.of(menuOption));
    }

    /** The conditions page's picked rows and their keys in hope_job. */
    private static final String[][] CONDITION_KEYS = {{"job_chooseStr", "job_type"}, {"industry_chooseStr", "industry"},
            {"location_chooseStr", "location"}, {"vacation", "vacation"}, {"identity_status", "job_status"}};

    @SuppressWarnings("unchecked")
    private static List<Object> conditionRows(Map<String, Object> menu, Map<String, Object> hope) {
        List<Object> rows = new ArrayList<>();
        String jobType = str(hope.get("job_type")), industry = str(hope.get("industry")), vacation = str(hope.get("vacation"));
        rows.add(map("field_name", "job_chooseStr", "title", "希望職類", "value", jobType,
                "text", String.join("、", names((List<Object>) menu.get("job_type"), jobType))));
        rows.add(map("field_name", "industry_chooseStr", "title", "希望從事產業", "value", industry,
                "text", String.join("、", names((List<Object>) menu.get("industry"), industry))));
        rows.add(map("field_name", "location_chooseStr", "title", "希望上班地點", "value", str(hope.get("location")),
                "text", String.join("、", names((List<Object>) menu.get("location"), str(hope.get("location"))))));
        rows.add(map("field_name", "work_start", "title", "可上班時間", "view_api", "getResumeOtherEdit:work_start",
                "value", str(hope.get("work_start_type")), "text", texts(OPTIONS.get("work_start_status"), str(hope.get("work_start_type")))));
        String min = str(hope.get("salary_min")), max = str(hope.get("salary_max"));
        rows.add(map("field_name", "hope_payment", "title", "期望薪資", "view_api", "getResumeOtherEdit:hope_payment",
                "value", min + "," + max, "text", min.isEmpty() ? "依公司規定" : min + "~" + max + "元"));
        rows.add(map("field_name", "job_desc_view", "title", "工作內容", "view_api", "getResumeOtherEdit:job_desc_view",
                "value", str(hope.get("job_desc")), "text", str(hope.get("job_desc"))));
        for (String[] f : new String[][]{{"vacation", "vacation", "休假制度"}, {"identity_status", "job_status", "求職身分"}}) {
            String value = str(hope.get(f[1]));
            Map<String, Object> menuOption = new LinkedHashMap<>();
            int sort = 0;
            for (Map.Entry<String, String> o : OPTIONS.get(f[1]).entrySet()) menuOption.put(o.getKey(), map("title", o.getValue(), "sort", ++sort));
            rows.add(map("field_name", f[0], "title", f[2], "value", value, "text", texts(OPTIONS.get(f[1]), value), "menu_option", List.of(menuOption)));
        }
        List<String> types = new ArrayList<>(), items = new ArrayList<>();
        for (Map<String, Object> item : (List<Map<String, Object>>) hope.getOrDefault("handicapped", List.of())) {
            types.add(str(item.get("type")));
            items.add(HANDICAP_TYPES.get(str(item.get("type"))) + "（" + HANDICAP_LEVELS.get(str(item.get("level"))) + "）");
        }
        rows.add(map("field_name", "handicapped", "title", "身心障礙", "edit_type", "page", "view_api", "getResumeHandicapped:handicapped",
                "value", String.join(",", types), "text", String.join("、", items)));
        return rows;
    }

    private static Map<String, String> options(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private static String texts(Map<String, String> options, String value) {
        List<String> out = new ArrayList<>();
        for (String code : value.split(",")) if (options.containsKey(code)) out.add(options.get(code));
        return String.join("、", out);
    }

    /** The names in a menu tree (value, text, list of children) of the comma-separated codes. */
    @SuppressWarnings("unchecked")
    static List<String> names(List<Object> tree, String codes) {
        List<String> out = new ArrayList<>();
        if (tree == null) return out;
        List<String> wanted = List.of(codes.split(","));
        for (Object o : tree) {
            Map<String, Object> node = (Map<String, Object>) o;
            if (wanted.contains(str(node.get("value")))) out.add(str(node.get("text")));
            if (node.get("list") instanceof List) out.addAll(names((List<Object>) node.get("list"), codes));
        }
        return out;
    }
}
