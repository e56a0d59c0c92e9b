package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/**
 * module=resume, the oldest centre's part pages (ResumeAll_edit_3 to _6, read by resumePart3 to resumePart6): each
 * page's rows in the form its screen lays out (reData holding one entry of sections, and per section its fields, values,
 * texts, options, menus and remarks). Part 3 lists the resume's work experiences (items of the 工作經驗 form) with the
 * page's hide setting and years of experience; part 4 the languages and dialects the page keeps, the other skills
 * (each edited in its 其他… form), the uploaded works and the recommenders (items of the 推薦人 form); part 5 the
 * Chinese and English biographies (ch_words, en_words, kept by their editor's save); part 6 the in-school positions,
 * clubs and competitions (items of their forms). The page's save (resumeSave, type part3 or part4) keeps the page's own
 * fields, uploadWorks keeps a work's file in a free slot of part 4, and delItem with an item's type and id drops the
 * item (or the work). Null for any other call.
 */
final class OldResumeParts {
    private OldResumeParts() {
    }

    private static final String[] YEARS = {"未填寫", "無工作經驗", "0-1年工作經驗", "1-2年工作經驗", "2-3年工作經驗", "3-4年工作經驗", "4-5年工作經驗",
            "5-6年工作經驗", "6-7年工作經驗", "7-8年工作經驗", "8-9年工作經驗", "9-10年工作經驗", "10年以上工作經驗"};
    private static final String[] ON_OFF = {"關閉", "開啟"};
    /** Part 6's sections: item type, title. */
    private static final String[][] STUDENT = {{"student_chief", "在學職務"}, {"student_community", "社團經驗"}, {"student_competition", "在學競賽"}};
    /** The page fields each part's save keeps. */
    private static final Map<String, String> SAVED = Map.of("part3", "hide_work|work_years",
            "part4", "other_computer|other_license|other_skill|language_\\d+|dialect_\\d+");

    /** One page being laid out: its sections, each a row list per array the screen reads. */
    private static final class Page {
        final List<Object> sections = new ArrayList<>(), fields = new ArrayList<>(), values = new ArrayList<>(), texts = new ArrayList<>(),
                options = new ArrayList<>(), menus = new ArrayList<>(), remarks = new ArrayList<>();

        void section(String title, String... remarks) {
            sections.add(title);
            for (List<Object> l : List.of(fields, values, texts, options, menus)) l.add(new ArrayList<>());
            List<Object> notes = new ArrayList<>();
            for (String r : remarks) notes.add(map("content", r));
            this.remarks.add(notes);
        }

        @SuppressWarnings("unchecked")
        void row(Map<String, Object> field, String value, String text, List<Object> option) {
            ((List<Object>) fields.get(fields.size() - 1)).add(field);
            ((List<Object>) values.get(values.size() - 1)).add(value);
            ((List<Object>) texts.get(texts.size() - 1)).add(text);
            ((List<Object>) options.get(options.size() - 1)).add(option);
            ((List<Object>) menus.get(menus.size() - 1)).add("");
        }

        Map<String, Object> reply(String part) {
            return map("result", true, "noData", false, "msg", "", "reData", map(part, map("section", sections, "field", fields, "value", values,
                    "text", texts, "option", options, "menu", menus, "remarks", remarks)));
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> handle(String action, Request req, Map<String, Object> resume) {
        String type = req.get("type");
        boolean page = action.matches("resumePart[3-6]") || action.equals("uploadWorks");
        if (!page && !(action.equals("resumeSave") && SAVED.containsKey(type)) && !(action.equals("delItem") && !req.get("item_id").isEmpty())) return null;
        if (resume == null) return map("result", false, "noData", true, "msg", "找不到履歷", "errmsg", "找不到履歷");
        Map<String, Object> parts = (Map<String, Object>) resume.get("parts");
        if (action.equals("resumeSave")) {
            for (Map.Entry<String, String> e : req.params.entrySet()) if (e.getKey().matches(SAVED.get(type))) parts.put(e.getKey(), e.getValue().trim());
            return map("result", true, "noData", false, "msg", "儲存成功");
        }
        if (action.equals("uploadWorks")) {
            // Part 4's works: the file goes in the first free of the two slots.
            String slot = str(parts.get("works_1")).isEmpty() ? "1" : str(parts.get("works_2")).isEmpty() ? "2" : "";
            if (req.files.isEmpty() || slot.isEmpty()) return map("result", false, "noData", true, "msg", slot.isEmpty() ? "個人作品最多只能有兩個" : "沒有收到檔案");
            String field = req.files.keySet().iterator().next(), name = req.fileNames.getOrDefault(field, field), url = "https://img.example/" + resume.get("m_id") + "/" + name;
            parts.put("works_" + slot, url);
            return map("result", true, "noData", false, "msg", "上傳成功", "id", slot, "works_name", name, "works_path", url);
        }
        if (action.equals("delItem") && type.equals("works")) {
            Object removed = parts.remove("works_" + req.get("item_id"));
            return map("result", removed != null, "noData", false, "msg", removed != null ? "已刪除" : "找不到作品", "id", req.get("item_id"));
        }
        if (action.equals("delItem")) {
            List<Map<String, Object>> items = items(resume, type);
            for (Map<String, Object> it : items) {
                if (!Store.same(it.get("id"), req.get("item_id"))) continue;
                ((List<Object>) resume.get("items")).remove(it);
                return map("result", true, "noData", false, "msg", "已刪除", "id", String.valueOf(items.indexOf(it) + 1));
            }
            return null;
        }
        Page p = new Page();
        switch (action.charAt(10)) {
            case '3': {
                List<Map<String, Object>> work = items(resume, "work_exp");
                p.section("工作經驗", "尚未填寫工作經驗，請點選新增工作經驗", "", "", "", "", "", "開啟後，您目前任職的公司將無法看到這份履歷");
                p.row(map("title", "新增工作經驗", "type", "view", "action", "add", "max", "5", "num", String.valueOf(work.size()), "required", "0"), "", "", List.of());
                for (int i = 0; i < 5; i++) itemRow(p, "work_exp", i < work.size() ? work.get(i) : null, 0, 5);
                String hide = str(parts.getOrDefault("hide_work", "0"));
                p.row(map("name", "hide_work", "title", "隱藏設定：", "type", "wheel", "component", "1", "required", "0"), hide, ON_OFF[hide.equals("1") ? 1 : 0], List.of((Object[]) ON_OFF));
                p.section("工作年資", "", "請選擇累計工作經驗");
                for (int i = 0; i < 5; i++) p.row(map("name", "", "title", ""), "", "", List.of());
                String years = str(parts.getOrDefault("work_years", "0"));
                p.row(map("name", "work_years", "title", "累計工作經驗：", "type", "wheel", "component", "1", "required", "0"), years,
                        YEARS[years.matches("\\d+") && Integer.parseInt(years) < YEARS.length ? Integer.parseInt(years) : 0], List.of((Object[]) YEARS));
                return p.reply("part3");
            }
            case '4': {
                p.section("語言能力");
                p.row(map("title", "語言種類：", "type", "view"), "", "", List.of());
                for (int i = 0; i < 17; i++) kept(p, parts, "lan_" + (i + 1), "language_" + i);
                p.row(map("title", "方言種類：", "type", "view"), "", "", List.of());
                for (int i = 0; i < 4; i++) kept(p, parts, "dia_" + (i + 1), "dialect_" + i);
                p.section("其他專長");
                String[][] others = {{"other_computer", "其他電腦專長："}, {"other_license", "其他證照資格："}, {"other_skill", "其他技能："}};
                for (String[] o : others) {
                    p.row(map("name", "", "title", ""), "", "", List.of());
                    String v = str(parts.get(o[0]));
                    p.row(map("name", o[0], "title", o[1], "type", "view", "required", "0"), v, v.isEmpty() ? "未填寫" : v, List.of());
                }
                p.section("個人作品", "", "", "最多可上傳兩個作品");
                p.row(map("title", "作品上傳", "type", "view", "action", "add", "max", "2", "required", "0"), "", "", List.of());
                for (int i = 1; i <= 2; i++) {
                    String url = str(parts.get("works_" + i));
                    p.row(map("name", "works_" + i, "title", "", "type", "upload", "action", "del", "item", String.valueOf(i), "required", "0"), url,
                            url.isEmpty() ? "" : url.substring(url.lastIndexOf('/') + 1), List.of());
                }
                List<Map<String, Object>> recommend = items(resume, "recommend");
                p.section("推薦人", "", "", "", "最多可邀請兩位推薦人");
                p.row(map("title", "新增推薦人", "type", "view", "action", "add", "max", "2", "required", "0"), "", "", List.of());
                for (int i = 0; i < 2; i++) itemRow(p, "recommend", i < recommend.size() ? recommend.get(i) : null, 0, 1);
                return p.reply("part4");
            }
            case '5':
                p.section("自傳");
                for (String[] bio : new String[][]{{"ch_words", "中文自傳："}, {"en_words", "英文自傳："}}) {
                    String v = str(parts.get(bio[0]));
                    p.row(map("id", bio[0], "title", bio[1], "type", "view"), v.isEmpty() ? "未填寫" : v, v.isEmpty() ? "未填寫" : v, List.of());
                }
                return p.reply("part5");
            default:
                for (String[] s : STUDENT) {
                    List<Map<String, Object>> kept = items(resume, s[0]);
                    p.section(s[1], "尚未填寫" + s[1] + "，請點選新增" + s[1]);
                    p.row(map("id", "", "title", "新增" + s[1], "type", "view", "action", "add"), "", "", List.of());
                    for (int i = 0; i < 3; i++) itemRow(p, s[0], i < kept.size() ? kept.get(i) : null, 0, 1);
                }
                return p.reply("part6");
        }
    }

    /** A kept item's row (its id as value and edit/delete id, two of its fields as text), or an empty slot. */
    @SuppressWarnings("unchecked")
    private static void itemRow(Page p, String type, Map<String, Object> item, int first, int second) {
        String id = item == null ? "" : str(item.get("id"));
        List<Object> v = item == null ? List.of() : (List<Object>) item.get("value");
        String text = v.size() > second ? (str(v.get(first)) + " " + str(v.get(second))).trim() : "";
        p.row(map("name", type, "title", "", "type", "view", "action", "del", "id", id, "item", id, "required", "0"), id, text, List.of());
    }

    /** A row of a value the page keeps under the save's name (language_0 …): shown as kept, empty when none. */
    private static void kept(Page p, Map<String, Object> parts, String name, String saved) {
        String v = str(parts.get(saved));
        p.row(map("name", name, "title", "", "type", "view", "action", "del", "item", name, "required", "0"), v, v, List.of());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> resume, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> it : (List<Map<String, Object>>) resume.computeIfAbsent("items", k -> new ArrayList<>())) {
            if (Store.same(it.get("type"), type)) out.add(it);
        }
        return out;
    }
}
