package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;
import static stubserver.Reply.str;

/**
 * other/checkMenuUpdate as the older app asks it (GetMenuListChk, when Leading or Index starts): the menu files the
 * older search form's pickers and the results' advanced filters (SearchResult's drawer: features, identity, grade, each
 * code with its title and sort) read, made from the current menu. Job categories get the older numeric codes (7 digits
 * a category, 10 a job under it), which the older search sends back; current() turns them into the menu's codes. A
 * file goes out when the app lacks it or holds another version (or when it is asked for alone, "only"). Locations
 * go out in the search form's area picker's shape (LocSel_multi_new): cities get the fixed city codes in the
 * pickers' order, a city's "001" is its whole area (全區) and its districts follow from "002". The picker reads
 * every code it lists, so the codes the menu has no city for go out untitled and empty. The part-time form's MRT,
 * business district and school pickers (Maptree) read maptree_01 to 03, made from the menu's mrt, district and school
 * lists in the same way: their groups (lines, areas) get the picker's fixed codes in its order, untitled past the
 * menu's, and each group's entries (stations, districts, schools) the numbers that follow its code, inside the range
 * the picker counts a group's picks by.
 */
final class OldMenu {
    /** The older file names, the current menu's lists they are made from, and how each is laid out. */
    private static final String[][] FILES = {{"job", "job_type", "tree"}, {"location", "location", "tree"}, {"education", "education", "array"},
            {"vacation", "vacation", "array"}, {"period", "work_period", "object"}, {"postday", "job_update", "object"},
            {"job_feature", "job_feature", "titled"}, {"identity_status", "identity", "titled"}, {"grade", "grade", "titled"},
            {"maptree_01", "mrt", "maptree"}, {"maptree_02", "district", "maptree"}, {"maptree_03", "school", "maptree"}};
    private static final String JOB_PREFIX = "1001";
    /** The older pickers' city codes, in their listing order (JobTypeSel.locationProcess). */
    private static final String[] CITIES = {"3001001", "3001002", "3001003", "3001025", "3001004", "3001019", "3001005",
            "3001010", "3001015", "3001012", "3001017", "3001016", "3001009", "3001006", "3001026", "3001013", "3001014",
            "3001020", "3001018", "3001022", "3001021", "3001023", "3001024"};
    /** Maptree's MRT lines (area_keys_mrt), in its order, with the first station number of each (MyBaseAdapterParttime_0.mrt_start). */
    private static final String[] MRT_LINES = {"507", "506", "508", "502", "505", "511", "504", "512", "501", "681", "689", "503", "509", "510", "515", "513", "514"};
    private static final int[] MRT_FIRST = {592, 579, 597, 540, 574, 605, 565, 621, 516, 682, 690, 562, 601, 603, 668, 630, 654};
    private static final int[] MRT_LAST = {596, 591, 600, 561, 578, 620, 573, 629, 539, 688, 697, 564, 602, 604, 680, 653, 667};
    /** Maptree's business district areas (area_keys_circle) and school areas (area_keys), in its order. */
    private static final String[] DISTRICT_AREAS = {"1001", "1026", "1031", "1036", "1164", "1152", "1040", "1098", "1127", "1103", "1137", "1082",
            "1063", "1110", "1118", "1122", "1132", "1147", "1157", "1159", "1161", "1162", "1163"};
    private static final String[] SCHOOL_AREAS = {"1501", "1529", "1548", "1561", "1568", "1673", "1571", "1626", "1632", "1655", "1664", "1609",
            "1589", "1637", "1641", "1646", "1659", "1667", "1677", "1682", "1680", "1684", "1685"};

    /** The area picker's other codes (LocSel_multi_new.area_keys): a 7-digit one sits in its 4-digit area's "list". */
    private static final String[] AREAS = {"3002", "3002004", "3002006", "3002007", "3002010", "3003", "3004", "3005", "3006", "3007", "3008"};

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
            if (f[2].equals("maptree")) {
                out.put(f[0], maptree(f[0], list));
                continue;
            }
            Map<String, Object> top = new LinkedHashMap<>(), sub = new LinkedHashMap<>();
            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> entry = list.get(i);
                if (f[2].equals("tree")) {
                    boolean location = f[0].equals("location");
                    if (location && i >= CITIES.length) break;
                    String code = location ? CITIES[i] : JOB_PREFIX + String.format("%03d", i + 1);
                    top.put(code, map("title", entry.get("text"), "sort", String.valueOf(i + 1)));
                    Map<String, Object> items = new LinkedHashMap<>();
                    if (location) items.put(code + "001", map("title", "全區", "sort", "1"));
                    List<Map<String, Object>> children = (List<Map<String, Object>>) entry.getOrDefault("list", List.of());
                    int first = location ? 2 : 1;
                    for (int j = 0; j < children.size(); j++) {
                        items.put(code + String.format("%03d", j + first), map("title", children.get(j).get("text"), "sort", String.valueOf(j + first)));
                    }
                    sub.put(code, items);
                } else {
                    top.put(str(entry.get("value")), f[2].equals("titled") ? map("title", entry.get("text"), "sort", String.valueOf(i + 1)) : entry.get("text"));
                }
            }
            if (f[0].equals("location")) untitled(top, sub, list.size());
            out.put(f[0], f[2].equals("tree") ? List.of(top, sub) : f[2].equals("object") ? top : List.of(top));
        }
        if (req.get("only").isEmpty()) out.put("version", version);
        return out;
    }

    /**
     * A Maptree file: [groups, entries]. Every group code the picker lists is there (titled from the menu in order,
     * untitled past it); the entries of a titled group sit under its code, numbered from the group's first number.
     */
    @SuppressWarnings("unchecked")
    private static List<Object> maptree(String name, List<Map<String, Object>> list) {
        boolean mrt = name.equals("maptree_01");
        String[] groups = mrt ? MRT_LINES : name.equals("maptree_02") ? DISTRICT_AREAS : SCHOOL_AREAS;
        Map<String, Object> top = new LinkedHashMap<>(), sub = new LinkedHashMap<>();
        for (int i = 0; i < groups.length; i++) {
            Map<String, Object> group = i < list.size() ? list.get(i) : Map.of();
            top.put(groups[i], map("title", str(group.get("text")), "sort", String.valueOf(i + 1)));
            if (i >= list.size()) continue;
            int first = mrt ? MRT_FIRST[i] : Integer.parseInt(groups[i]) + 1, last = mrt ? MRT_LAST[i] : Integer.MAX_VALUE;
            Map<String, Object> entries = new LinkedHashMap<>();
            List<Map<String, Object>> children = (List<Map<String, Object>>) group.getOrDefault("list", List.of());
            for (int j = 0; j < children.size() && first + j <= last; j++) {
                entries.put(String.valueOf(first + j), map("title", children.get(j).get("text"), "sort", String.valueOf(j + 1)));
            }
            sub.put(groups[i], entries);
        }
        return List.of(top, sub);
    }

    /** The picker's codes past the menu's cities, untitled, each with an empty list of districts. */
    @SuppressWarnings("unchecked")
    private static void untitled(Map<String, Object> top, Map<String, Object> sub, int cities) {
        for (int i = cities; i < CITIES.length; i++) {
            top.put(CITIES[i], map("title", "", "sort", String.valueOf(i + 1)));
            sub.put(CITIES[i], map());
        }
        for (String code : AREAS) {
            Map<String, Object> area = code.length() == 4 ? map("title", "", "sort", "0", "list", map())
                    : (Map<String, Object>) ((Map<String, Object>) top.get(code.substring(0, 4))).get("list");
            if (code.length() == 4) top.put(code, area);
            else area.put(code, map("title", "", "sort", "0"));
            sub.put(code, map());
        }
    }

    /** The current menu's job codes for the older ones sent (a category, or a category with "000", stands for its jobs); others stay. */
    static List<String> current(Map<String, Object> menu, List<String> wanted) {
        return current(menu, wanted, false);
    }

    /** The current menu's location codes for the older ones sent (a city, or a city with "001", stands for its districts); others stay. */
    static List<String> currentLocations(Map<String, Object> menu, List<String> wanted) {
        return current(menu, wanted, true);
    }

    @SuppressWarnings("unchecked")
    private static List<String> current(Map<String, Object> menu, List<String> wanted, boolean location) {
        List<Map<String, Object>> list = (List<Map<String, Object>>) menu.getOrDefault(location ? "location" : "job_type", List.of());
        List<String> out = new ArrayList<>();
        for (String w : wanted) {
            String code = w.length() == 10 && w.endsWith(location ? "001" : "000") ? w.substring(0, 7) : w;
            int i = !code.matches("\\d{7}(\\d{3})?") ? -1 : location ? List.of(CITIES).indexOf(code.substring(0, 7))
                    : code.startsWith(JOB_PREFIX) ? Integer.parseInt(code.substring(4, 7)) - 1 : -1;
            if (i < 0 || i >= list.size()) {
                out.add(w);
                continue;
            }
            List<Map<String, Object>> children = (List<Map<String, Object>>) list.get(i).getOrDefault("list", List.of());
            int j = code.length() == 10 ? Integer.parseInt(code.substring(7)) - (location ? 2 : 1) : -1;
            if (j >= children.size() || code.length() == 10 && j < 0) out.add(w);
            else if (j >= 0) out.add(str(children.get(j).get("value")));
            else for (Map<String, Object> c : children) out.add(str(c.get("value")));
        }
        return out;
    }
}
