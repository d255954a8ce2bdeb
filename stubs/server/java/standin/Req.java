package standin;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as a handler sees it. params holds the query, the form, multipart or JSON body fields (top level,
 * as text) and ThinkPHP-style /key/value pairs after the action; files holds multipart file parts.
 */
public final class Req {
    public static final class Part {
        public final String filename, type;
        public final byte[] bytes;

        Part(String filename, String type, byte[] bytes) {
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }

    public final String method, host, path;
    /** Path pieces after the controller and action (for handlers that take ids in the path). */
    public final List<String> rest = new ArrayList<>();
    public String module = "", controller = "", action = "";
    public final Map<String, String> headers;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Part> files = new LinkedHashMap<>();
    /** Every multipart file part in order (several may share a name, as imgs[] does). */
    public final List<Part> parts = new ArrayList<>();
    /** The parsed JSON body, or null. */
    public Object json;
    public final byte[] body;
    public final Store store;

    Req(String method, String host, String target, Map<String, String> headers, byte[] body, Store store) {
        this.method = method;
        this.host = host;
        this.headers = headers;
        this.body = body;
        this.store = store;
        int q = target.indexOf('?');
        this.path = q < 0 ? target : target.substring(0, q);
        if (q >= 0) form(target.substring(q + 1));
        String type = headers.getOrDefault("content-type", "").toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            multipart(type.contains("boundary=") ? headers.get("content-type").replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1") : "");
        } else if (type.contains("json") || text.trim().startsWith("{") || text.trim().startsWith("[")) {
            if (!text.trim().isEmpty()) {
                json = Json.parse(text);
                if (json instanceof Map) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) params.put(String.valueOf(e.getKey()), Store.text(e.getValue()));
                }
            }
        } else if (body.length > 0) {
            form(text);
        }
    }

    private void form(String s) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8);
            params.put(k, e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
    }

    private void multipart(String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), filename = attr(head, "filename");
            String ctype = head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
            if (filename != null) {
                files.put(name, new Part(filename, ctype.equals(head) ? "" : ctype.trim(), content));
                parts.add(files.get(name));
            }
            else if (name != null) params.put(name, new String(content, StandardCharsets.UTF_8));
            at = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    public String get(String key) {
        return params.get(key);
    }

    public String get(String key, String otherwise) {
        String v = params.get(key);
        return v == null || v.isEmpty() ? otherwise : v;
    }

    public long num(String key, long otherwise) {
        String v = params.get(key);
        return v == null || v.trim().isEmpty() ? otherwise : Store.num(v.trim());
    }

    /** The value, or a Fail(400) naming the missing field. */
    public String need(String key) {
        String v = params.get(key);
        if (v == null || v.isEmpty()) throw new Fail(400, "缺少参数" + key);
        return v;
    }

    /** The access token the app sent (header access-token, or the body fields it also uses). */
    public String token() {
        String v = headers.get("access-token");
        for (String k : new String[]{"access-token", "access_token", "token"}) {
            if (v != null && !v.isEmpty()) return v;
            v = params.get(k);
        }
        return v == null ? "" : v;
    }

    /** The user row whose access_token the request carries, or null. */
    public Map<String, Object> user() {
        String t = token();
        return t.isEmpty() ? null : store.find("users", "access_token", t);
    }

    /** The signed-in user, or Fail(303), the code on which the app asks to log in again. */
    public Map<String, Object> needUser() {
        Map<String, Object> u = user();
        if (u == null) throw new Fail(303, "登录已失效，请重新登录");
        return u;
    }

    /** The page of the list that the page / limit fields ask for (page 1, 10 rows when absent). */
    public <T> List<T> page(List<T> all) {
        long page = Math.max(1, num("page", 1)), limit = Math.max(1, num("limit", 10));
        int from = (int) Math.min(all.size(), (page - 1) * limit);
        return new ArrayList<>(all.subList(from, (int) Math.min(all.size(), from + limit)));
    }

    @Override
    public String toString() {
        return method + " " + host + path + " " + params + (files.isEmpty() ? "" : " files " + files.keySet());
    }
}
