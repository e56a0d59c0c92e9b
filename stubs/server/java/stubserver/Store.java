package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The in-memory store: named tables of rows (maps) and named settings objects, seeded from seed.json. */
public final class Store {
    private final String seed;
    private final Map<String, Object> data;

    @SuppressWarnings("unchecked")
    public Store(String seedJson) {
        this.seed = seedJson;
        this.data = (Map<String, Object>) Json.parse(seedJson);
    }

    /** Puts back what the seed holds, dropping every change made since. */
    @SuppressWarnings("unchecked")
    public synchronized void reset() {
        data.clear();
        data.putAll((Map<String, Object>) Json.parse(seed));
    }

    /** Reads the seed file: -Dstubserver.seed=path, else stubs/server/seed.json under the working folder or a parent. */
    public static Store load() throws IOException {
        String given = System.getProperty("stubserver.seed");
        Path path = given != null ? Paths.get(given) : null;
        for (Path dir = Paths.get("").toAbsolutePath(); path == null && dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/server/seed.json");
            if (Files.exists(p)) path = p;
        }
        if (path == null) {
            try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
                if (in == null) throw new IOException("seed.json not found (set -Dstubserver.seed)");
                return new Store(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return new Store(Files.readString(path, StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> settings(String name) {
        return (Map<String, Object>) data.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    public synchronized Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (same(row.get(key), value)) return row;
        }
        return null;
    }

    public synchronized List<Map<String, Object>> findAll(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (same(row.get(key), value)) out.add(row);
        }
        return out;
    }

    public synchronized boolean remove(String table, String key, Object value) {
        return table(table).removeIf(row -> same(row.get(key), value));
    }

    /** Adds a row with the next free numeric "id" (unless it has one) and returns it. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        if (!row.containsKey("id")) {
            long max = 0;
            for (Map<String, Object> r : table(table)) max = Math.max(max, asLong(r.get("id")));
            row.put("id", max + 1);
        }
        table(table).add(row);
        return row;
    }

    public static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    public static long asLong(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return Long.parseLong(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
