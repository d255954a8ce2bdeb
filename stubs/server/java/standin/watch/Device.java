/*
 * Serves one stored watch per imei. With no command it returns the row without its counters, and
 * each command changes that row in place. Edit keeps each setting's existing type and skips list
 * fields. Slot commands find their entry by seqid and answer success false when the entry is
 * absent or the input fails their checks.
 */
package standin.watch;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import standin.Req;
import standin.Store;

/**
 * The watch cloud's api/device/{imei}[/command[/seq]]: the state of each watch (watches: settings, SOS numbers in 10
 * slots, reminders in 4, the safety fence) and the commands the app gives it. GET answers {success, obj}; a command
 * answers {success}. A watch the cloud does not know answers success false.
 */
public class Device {
    public Map<String, Object> any(Req r) {
        Map<String, Object> w = r.store.find("watches", "imei", r.action);
        if (w == null) return Store.row("success", false, "error", "device not found");
        String command = r.rest.isEmpty() ? "" : r.rest.get(0);
        String seq = r.rest.size() > 1 ? r.rest.get(1) : "";
        if (command.isEmpty()) {
            Map<String, Object> obj = Store.omit(w, "imei", "remaining_power", "restarts", "rings");
            return Store.row("success", true, "obj", obj);
        }
        switch (command) {
            case "restart":
                w.put("restarts", Store.num(w.get("restarts")) + 1);
                return ok(true);
            case "ring":
                w.put("rings", Store.num(w.get("rings")) + 1);
                return ok(true);
            case "edit":
                for (Map.Entry<String, String> e : r.params.entrySet()) {
                    if (!w.containsKey(e.getKey()) || w.get(e.getKey()) instanceof List) continue;
                    w.put(e.getKey(), value(w.get(e.getKey()), e.getValue()));
                }
                return ok(true);
            case "sos_numbers": {
                Map<String, Object> s = slot(w, "sos_numbers", seq);
                if (s == null) return ok(false);
                if ("1".equals(r.get("clear"))) {
                    s.put("num", "");
                    s.put("name", "");
                    s.put("dial_flag", false);
                } else {
                    if (!r.get("num", "").matches("\\d{3,20}")) return ok(false);
                    s.put("num", r.get("num"));
                    s.put("name", r.get("name", ""));
                    s.put("dial_flag", flag(r.get("dial_flag")));
                }
                return ok(true);
            }
            case "alerts": {
                Map<String, Object> a = slot(w, "alerts", seq);
                if (a == null) return ok(false);
                a.put("enable", flag(r.get("enable")));
                if (flag(r.get("enable"))) {
                    a.put("name", r.get("name", ""));
                    a.put("alert_type", r.num("alert_type", 0));
                    a.put("cycle", r.num("cycle", 0));
                    a.put("time", r.get("time", ""));
                }
                return ok(true);
            }
            case "fences": {
                Map<String, Object> f = slot(w, "fences", seq);
                if (f == null) return ok(false);
                List<Object> ring = new ArrayList<>();
                for (String p : r.get("safe_area", "").split(";")) {
                    String[] ll = p.split(",");
                    if (ll.length == 2) ring.add(List.of(Double.parseDouble(ll[0]), Double.parseDouble(ll[1])));
                }
                if (ring.size() < 3) return ok(false);
                f.put("enable", flag(r.get("enable")));
                f.put("name", r.get("name", ""));
                f.put("freq", r.num("freq", 1));
                f.put("time_begin", r.num("time_begin", 0));
                f.put("time_end", r.num("time_end", 0));
                Map<String, Object> area = new LinkedHashMap<>();
                area.put("type", "Polygon");
                area.put("coordinates", List.of(ring));
                f.put("safe_area", area);
                return ok(true);
            }
            default:
                return ok(false);
        }
    }

    private static Map<String, Object> ok(boolean success) {
        return Store.row("success", success);
    }

    private static boolean flag(String v) {
        return "1".equals(v) || "true".equalsIgnoreCase(v);
    }

    /** A setting in the type it already has. */
    private static Object value(Object old, String v) {
        if (old instanceof Boolean) return flag(v);
        if (old instanceof Number) return Store.num(v);
        return v;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> slot(Map<String, Object> w, String list, String seq) {
        for (Object o : (List<Object>) w.get(list)) {
            Map<String, Object> s = (Map<String, Object>) o;
            if (Store.same(s.get("seqid"), seq)) return s;
        }
        return null;
    }
}
