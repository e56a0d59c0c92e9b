package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/**
 * other/checkMenuUpdate as the older app asks it (GetMenuListChk, when Leading or Index starts): the menu files the
 * older search form's pickers read, made from the current menu. Job categories get the older numeric codes (7 digits
 * a category, 10 a job under it), which the older search sends back; current() turns them into the menu's codes. A
 * file goes out when the app lacks it or holds another version (or when it is asked for alone, "only"). The area
 * picker lists fixed city codes that the menu doesn't have, so no location file is sent.
 */
final class OldMenu {
    /** The older file names, the current menu's lists they are made from, and how each is laid out. */
    private static final String[][] FILES = {{"job", "job_type", "tree"}, {"education", "education", "array"},
            {"vacation", "vacation", "array"}, {"period", "work_period", "object"}, {"postday", "job_update", "object"}};
    private static final String JOB_PREFIX = "1001";

    private OldMenu() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> files(Map<String, Object> menu, Request req) {
        Map<String, Object> versions = (Map<String, Object>) menu.getOrDefault("menu_version", map());
        Map<String, Object> out = new LinkedHashMap<>();
        Map<String, Object> version = new LinkedHashMap<>();
        for (String[] f : FILES) {
            String v = str(versions.get(f[1])), cap = Character.toUpperCase(f[0].charAt(0)) + f[0].substring(1);
            version.put(f[0], v);
            boolean wanted = req.get("only").isEmpty() ? !req.get("isFile" + cap).equals("1") || !req.get("version" + cap).equals(v) : req.get("only").equals(f[0]);
            if (!wanted) continue;
            List<Map<String, Object>> list = (List<Map<String, Object>>) menu.getOrDefault(f[1], List.of());
            Map<String, Object> top = new LinkedHashMap<>(), sub = new LinkedHashMap<>();
            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> entry = list.get(i);
                if (f[2].equals("tree")) {
                    String code = JOB_PREFIX + String.format("%03d", i + 1);
                    top.put(code, map("title", entry.get("text"), "sort", String.valueOf(i + 1)));
                    Map<String, Object> items = new LinkedHashMap<>();
                    List<Map<String, Object>> children = (List<Map<String, Object>>) entry.getOrDefault("list", List.of());
                    for (int j = 0; j < children.size(); j++) {
                        items.put(code + String.format("%03d", j + 1), map("title", children.get(j).get("text"), "sort", String.valueOf(j + 1)));
                    }
                    sub.put(code, items);
                } else {
                    top.put(str(entry.get("value")), entry.get("text"));
                }
            }
            out.put(f[0], f[2].equals("tree") ? List.of(top, sub) : f[2].equals("array") ? List.of(top) : top);
        }
        if (req.get("only").isEmpty()) out.put("version", version);
        return out;
    }

    /** The current menu's job codes for the older ones sent (a category, or a category with "000", stands for its jobs); others stay. */
    @SuppressWarnings("unchecked")
    static List<String> current(Map<String, Object> menu, List<String> wanted) {
        List<Map<String, Object>> list = (List<Map<String, Object>>) menu.getOrDefault("job_type", List.of());
        List<String> out = new ArrayList<>();
        for (String w : wanted) {
            String code = w.length() == 10 && w.endsWith("000") ? w.substring(0, 7) : w;
            int i = code.matches(JOB_PREFIX + "\\d{3}(\\d{3})?") ? Integer.parseInt(code.substring(4, 7)) - 1 : -1;
            if (i < 0 || i >= list.size()) {
                out.add(w);
                continue;
            }
            List<Map<String, Object>> children = (List<Map<String, Object>>) list.get(i).getOrDefault("list", List.of());
            int j = code.length() == 10 ? Integer.parseInt(code.substring(7)) - 1 : -1;
            if (j >= children.size()) out.add(w);
            else if (j >= 0) out.add(str(children.get(j).get("value")));
            else for (Map<String, Object> c : children) out.add(str(c.get("value")));
        }
        return out;
    }
}
