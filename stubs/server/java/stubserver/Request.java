package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One call to index.php: its form fields (query string, url-encoded or multipart body) and the caller's session. */
public final class Request {
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Names of uploaded file parts with their sizes in bytes. */
    public final Map<String, Integer> files = new LinkedHashMap<>();
    /** The bytes of each file part, by part name. */
    public final Map<String, byte[]> fileBytes = new LinkedHashMap<>();
    /** The file name each file part was sent with, by part name. */
    public final Map<String, String> fileNames = new LinkedHashMap<>();
    /** Every value of a multipart field sent more than once (links[]), in order. */
    public final Map<String, java.util.List<String>> lists = new LinkedHashMap<>();
    public final Store store;

    Request(Store store) {
        this.store = store;
    }

    public String get(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public int getInt(String name, int fallback) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The signed-in member when m_id and login_key (mid and chkKey) match a live session, else null (guest or expired login). */
    public Map<String, Object> member() {
        // The older screens send mid and chkKey instead.
        String mId = get("m_id").isEmpty() ? memberId(get("mid")) : get("m_id");
        String key = get("login_key").isEmpty() ? get("chkKey") : get("login_key");
        if (mId.isEmpty() || key.isEmpty()) return null;
        Map<String, Object> m = store.find("members", "m_id", mId);
        if (m == null || !liveKey(m, key)) return null;
        return m;
    }

    /** Whether key is the member's last sign-in's key or an earlier one's (a sign-in keeps the earlier keys, a logout ends them). */
    static boolean liveKey(Map<String, Object> member, String key) {
        return Store.same(member.get("login_key"), key) || ((java.util.List<?>) member.getOrDefault("login_keys", java.util.List.of())).contains(key);
    }

    /** A mid as the older login hands it out (the member id in Base64, as those screens decode it); the current screens send the id itself. */
    public static String memberId(String mid) {
        try {
            String id = new String(java.util.Base64.getDecoder().decode(mid), StandardCharsets.UTF_8);
            if (id.matches("\\d+")) return id;
        } catch (IllegalArgumentException e) {
            // not Base64: the id itself
        }
        return mid;
    }

    /** The member id as the older login hands it out. */
    public static String oldMid(Object mId) {
        return java.util.Base64.getEncoder().encodeToString(String.valueOf(mId).getBytes(StandardCharsets.UTF_8));
    }

    void parseUrlEncoded(String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    void parseMultipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        for (String part : all.split(java.util.regex.Pattern.quote(delim))) {
            if (part.startsWith("--") || part.isBlank()) continue;
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (head.contains("filename=")) {
                files.put(name.group(1), value.length());
                fileBytes.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
                java.util.regex.Matcher fileName = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (fileName.find()) fileNames.put(name.group(1), new String(fileName.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                String text = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                // A part sent as JSON (a Retrofit @Part String through Gson) holds a JSON string: its text is the value.
                if (head.toLowerCase().contains("application/json") && text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
                    Object decoded = Json.parse(text);
                    if (decoded instanceof String) text = (String) decoded;
                }
                params.put(name.group(1), text);
                lists.computeIfAbsent(name.group(1), k -> new java.util.ArrayList<>()).add(text);
            }
        }
    }
}
