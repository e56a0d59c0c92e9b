package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Builders for the reply shapes the app's response classes read (is_login, success, message, total, data). */
public final class Reply {
    private Reply() {
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * The common reply: is_login, success and message. An empty message is left out: the app reads
     * any message it is sent as a notice or an error.
     */
    public static Map<String, Object> result(boolean isLogin, boolean success, String message) {
        return message == null || message.isEmpty() ? map("is_login", isLogin, "success", success)
                : map("is_login", isLogin, "success", success, "message", message);
    }

    /** The reply to a member-only call made without a live session. */
    public static Map<String, Object> expired() {
        return result(false, false, "請重新登入");
    }

    /** One page (1-based) of rows. */
    public static <T> List<T> page(List<T> rows, Request req) {
        int page = Math.max(1, req.getInt("page", 1));
        int per = Math.max(1, req.getInt("per_page", 20));
        int from = Math.min(rows.size(), (page - 1) * per);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + per)));
    }

    public static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    public static int num(Object o) {
        return (int) Store.asLong(o);
    }

    public static boolean bool(Object o) {
        return Boolean.TRUE.equals(o) || "1".equals(str(o)) || "true".equals(str(o));
    }

    /** A copy of the row holding only the given keys. */
    public static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, row.get(k));
        return m;
    }

    /** The comma-separated values of a filter field, blanks dropped. */
    public static List<String> values(String field) {
        List<String> out = new ArrayList<>();
        for (String v : field.split(",")) if (!v.isBlank()) out.add(v.trim());
        return out;
    }
}
