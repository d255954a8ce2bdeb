package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's data: named tables of rows (JSON objects). A table is read on first use from the class-path file
 * server-data/&lt;table&gt;.json (stubs/server/data/&lt;table&gt;.json, a JSON array); a table without a file starts empty.
 * Values are compared as text, so 3, 3L and "3" match.
 */
public final class Store {
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            try (InputStream in = Store.class.getClassLoader().getResourceAsStream("server-data/" + name + ".json")) {
                if (in != null) {
                    ByteArrayOutputStream b = new ByteArrayOutputStream();
                    in.transferTo(b);
                    for (Object o : (List<Object>) Json.parse(b.toString(StandardCharsets.UTF_8))) {
                        t.add((Map<String, Object>) o);
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("server-data/" + name + ".json", e);
            }
            tables.put(name, t);
        }
        return t;
    }

    /** The first row whose key holds the value, or null. */
    public synchronized Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> r : table(table)) if (same(r.get(key), value)) return r;
        return null;
    }

    /** The rows whose key holds the value (a new list; the rows are the stored ones). */
    public synchronized List<Map<String, Object>> where(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table)) if (same(r.get(key), value)) out.add(r);
        return out;
    }

    /** Adds the row, giving it the next free number under idKey (unless it has one); returns the row. */
    public synchronized Map<String, Object> insert(String table, String idKey, Map<String, Object> row) {
        if (idKey != null && row.get(idKey) == null) {
            long max = 0;
            for (Map<String, Object> r : table(table)) max = Math.max(max, num(r.get(idKey)));
            row.put(idKey, max + 1);
        }
        table(table).add(row);
        return row;
    }

    public synchronized boolean delete(String table, String key, Object value) {
        return table(table).removeIf(r -> same(r.get(key), value));
    }

    /** Forgets every change: each table is read again from its file on next use. */
    public synchronized void reset() {
        tables.clear();
    }

    public static boolean same(Object a, Object b) {
        return a != null && b != null && text(a).equals(text(b));
    }

    public static String text(Object v) {
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v instanceof String ? (String) v : Json.write(v);
    }

    public static long num(Object v) {
        try {
            return v == null ? 0 : (long) Double.parseDouble(text(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double dec(Object v) {
        try {
            return v == null ? 0 : Double.parseDouble(text(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A row from key, value pairs. */
    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    /** A copy of the row holding only the named keys (absent keys are left out). */
    public static Map<String, Object> pick(Map<String, Object> r, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) if (r.containsKey(k)) m.put(k, r.get(k));
        return m;
    }

    /** A copy of the row without the named keys. */
    public static Map<String, Object> omit(Map<String, Object> r, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>(r);
        for (String k : keys) m.remove(k);
        return m;
    }

    /** Now, in Unix seconds (the form the data uses for times). */
    public static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
