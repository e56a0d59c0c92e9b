package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/**
 * module=resume, the older resume centre's education page: getResumeEduView reads an education entry (diff_param
 * its id, "0" a new one) as the page's rows with their options, saveResumeEdu checks and keeps the rows sent. The
 * entries are the resume's educations, the ones the current version's education list shows. getResumeOtherFieldView with a
 * diff_param reads the profile's other items: "other" lists them (each its edit action, value "1" once one of its
 * fields is kept), an item code its form, the fields read back from the resume's parts (the save action keeps them).
 * getResumeBasicView is the basic data page's rows (name, gender, birthday, marriage, military, contact location, the
 * highest education, whose edit page is the education page, and the driver licences, picked on the licence menu
 * from the menu's vehicle_license), kept in the parts by the save action it names; with
 * diff_param "highest_academic" it is that one row, read again once its education is saved.
 */
final class OldResumePages {
    private OldResumePages() {
    }

    private static final String[] LEVELS = {"高中", "專科", "大學", "碩士", "博士"};
    private static final String[] STATUSES = {"畢業", "肄業", "就學中"};

    /** The profile's other items: code, title, then field name, title, edit type and options ("" none) quadruples. */
    private static final String[][] OTHER_ITEMS = {
            {"other-a", "婚姻與兵役", "marriage_add", "婚姻狀態", "select", "未婚,已婚", "military_add", "兵役狀態", "select", "役畢,免役,未役"},
            {"other-b", "駕照與交通工具", "driver_licenses", "持有駕照", "menu", "", "own_vehicles", "自備車輛", "menu", ""},
            {"4-b", "個人作品", "works_note", "作品說明", "input", ""}};

    @SuppressWarnings("unchecked")
    private static Map<String, Object> otherItems(String item, Map<String, Object> resume) {
        Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
        List<Object> rows = new ArrayList<>();
        for (String[] other : OTHER_ITEMS) {
            if (item.equals("other")) {
                boolean kept = false;
                for (int i = 2; i < other.length; i += 4) kept |= !str(parts.get(other[i])).isEmpty();
                rows.add(row(other[0], other[1], kept ? "1" : "", "", "item", null));
                ((Map<String, Object>) rows.get(rows.size() - 1)).put("view_api", "getResumeOtherFieldView:" + other[0]);
            } else if (other[0].equals(item)) {
                for (int i = 2; i < other.length; i += 4) {
                    String value = str(parts.get(other[i])), text = str(parts.get(other[i] + "_text"));
                    rows.add(row(other[i], other[i + 1], value, text.isEmpty() ? value : text, other[i + 2], other[i + 3].isEmpty() ? null : options(other[i + 3].split(","))));
                }
            }
        }
        if (rows.isEmpty()) return map("result", false, "noData", true, "msg", "找不到項目");
        return map("result", true, "noData", false, "msg", "", "reData", map("save_api", item.equals("other") ? "" : "saveResumeOtherField:" + item,
                "resume_content", List.of(map("resume_data", rows))));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> basic(String field, Map<String, Object> resume, List<Object> licenceMenu) {
        Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
        Map<String, Object> years = new LinkedHashMap<>();
        for (int y = 1950; y <= 2010; y++) years.put(String.valueOf(y), String.valueOf(y));
        String[][] fields = {{"name", "姓名", "input", ""}, {"gender", "性別", "select", "男,女"}, {"birthday", "出生日期", "date", ""},
                {"marriage", "婚姻狀態", "select", "未婚,已婚"}, {"military", "兵役狀態", "select", "役畢,免役,未役,服役中"},
                {"contact_location", "聯絡地址", "menu", ""}};
        List<Object> rows = new ArrayList<>();
        for (String[] f : fields) {
            String value = str(parts.getOrDefault(f[0], f[0].equals("name") ? resume.get("name") : "")), text = str(parts.get(f[0] + "_text"));
            rows.add(row(f[0], f[1], value, text.isEmpty() ? value : text, f[2], f[0].equals("birthday") ? years : f[3].isEmpty() ? null : options(f[3].split(","))));
        }
        List<Map<String, Object>> entries = (List<Map<String, Object>>) resume.getOrDefault("educations", List.of());
        Map<String, Object> last = entries.isEmpty() ? map() : entries.get(entries.size() - 1);
        Map<String, Object> academic = row("highest_academic", "最高學歷", str(last.get("id")),
                last.isEmpty() ? "" : str(last.get("school")) + " " + str(last.get("level")), "education", null);
        academic.put("view_api", "getResumeEduView:" + (last.isEmpty() ? "0" : str(last.get("id"))));
        academic.put("reload_api", "getResumeBasicView:highest_academic");
        rows.add(academic);
        if (field.equals("highest_academic")) return map("result", true, "noData", false, "msg", "", "reData", academic);
        // The licence menu's one group: its title, then its entries by code.
        Map<String, Object> licences = new LinkedHashMap<>();
        for (Object o : licenceMenu) licences.put(str(((Map<String, Object>) o).get("value")), map("title", ((Map<String, Object>) o).get("text")));
        Map<String, Object> driver = row("driver_licenses", "持有駕照", str(parts.get("driver_licenses")), str(parts.get("driver_licenses_text")), "menu", null);
        driver.put("menu_option", List.of(map("license", map("title", "駕照")), map("license", licences)));
        rows.add(driver);
        return map("result", true, "noData", false, "msg", "", "reData", map("save_api", "saveResumeBasic:basic",
                "resume_content", List.of(map("title", "基本資料", "resume_data", rows))));
    }

    /** The answer to a page action, or null when the action is not one of them. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> handle(String action, Request req, Map<String, Object> resume) {
        if (action.equals("getResumeBasicView")) {
            return resume == null ? map("result", false, "noData", true, "msg", "找不到履歷") : basic(req.get("diff_param"), resume, (List<Object>) req.store.settings("menu").get("vehicle_license"));
        }
        if (action.equals("getResumeOtherFieldView") && !req.get("diff_param").isEmpty()) {
            return resume == null ? map("result", false, "noData", true, "msg", "找不到履歷") : otherItems(req.get("diff_param"), resume);
        }
        if (!action.equals("getResumeEduView") && !action.equals("saveResumeEdu")) return null;
        if (resume == null) return map("is_login", true, "success", false, "result", false, "noData", true, "msg", "找不到履歷", "message", "找不到履歷");
        List<Map<String, Object>> entries = (List<Map<String, Object>>) resume.computeIfAbsent("educations", k -> new ArrayList<>());
        String id = req.get("diff_param");
        Map<String, Object> e = null;
        for (Map<String, Object> entry : entries) if (Store.same(entry.get("id"), id)) e = entry;
        if (action.equals("getResumeEduView")) {
            Map<String, Object> years = new LinkedHashMap<>();
            for (int y = 95; y <= 115; y++) years.put(String.valueOf(y), String.valueOf(y));
            Map<String, Object> shown = e == null ? map() : e;
            List<Object> rows = new ArrayList<>();
            rows.add(row("school", "學校名稱", str(shown.get("school")), str(shown.get("school")), "input", null));
            rows.add(row("education_level", "教育程度", str(shown.get("level")), str(shown.get("level")), "select", options(LEVELS)));
            rows.add(row("department", "科系", str(shown.get("department_type")), str(shown.get("department")), "search", null));
            for (String f : new String[]{"during_start", "during_end"}) {
                String value = str(shown.get(f));
                rows.add(row(f, f.equals("during_start") ? "就學期間(起)" : "就學期間(迄)", value, value.replace("-", "/"), "date", years));
            }
            rows.add(row("education_status", "就學狀態", str(shown.get("status")), str(shown.get("status")), "select", options(STATUSES)));
            return map("result", true, "noData", false, "msg", "", "reData", map("save_api", "saveResumeEdu:" + (e == null ? "0" : id),
                    "add_api", "getResumeEduView:0", "resume_content", List.of(map("resume_data", rows))));
        }
        String message = req.get("school").isBlank() ? "請輸入學校名稱" : req.get("education_level").isBlank() ? "請選擇教育程度"
                : !req.get("during_end").isEmpty() && req.get("during_start").compareTo(req.get("during_end")) > 0 ? "結束時間不可早於開始時間" : "";
        if (!message.isEmpty()) return map("is_login", true, "success", false, "message", message);
        if (e == null) {
            long next = 0;
            for (Map<String, Object> entry : entries) next = Math.max(next, Store.asLong(entry.get("id")));
            e = new LinkedHashMap<>();
            e.put("id", String.valueOf(next + 1));
            entries.add(e);
        }
        e.put("school", req.get("school"));
        e.put("level", req.get("education_level"));
        e.put("department", req.get("department_text"));
        e.put("department_type", req.get("department"));
        e.put("during_start", req.get("during_start"));
        e.put("during_end", req.get("during_end"));
        e.put("status", req.get("education_status"));
        return map("is_login", true, "success", true, "message", "已儲存");
    }

    private static Map<String, Object> row(String field, String title, String value, String text, String editType, Map<String, Object> menu) {
        return map("field_name", field, "title", title, "value", value, "text", text, "edit_type", editType,
                "menu_option", menu == null ? List.of() : List.of(menu));
    }

    private static Map<String, Object> options(String[] titles) {
        Map<String, Object> menu = new LinkedHashMap<>();
        for (int i = 0; i < titles.length; i++) menu.put(titles[i], map("title", titles[i], "sort", i + 1));
        return menu;
    }
}
