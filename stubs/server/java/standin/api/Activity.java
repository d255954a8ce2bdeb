package standin.api;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Req;
import standin.Store;

/** activity/*: articles and events by type. */
public class Activity {
    public List<Map<String, Object>> get_type(Req r) {
        List<Map<String, Object>> list = r.store.table("activity_types").stream().map(Store::omit).collect(Collectors.toList());
        list.sort(Comparator.comparingLong(t -> Store.num(t.get("sort"))));
        return list;
    }

    /** Newest first; of one type when activity_type_id is sent, else all (the "推荐" tab). */
    public List<Map<String, Object>> get_activity(Req r) {
        String type = r.get("activity_type_id", "");
        List<Map<String, Object>> list = r.store.table("activities").stream()
                .filter(a -> type.isEmpty() || Store.same(a.get("activity_type_id"), type))
                .sorted(Comparator.comparingLong(a -> -Store.num(a.get("created_time"))))
                .collect(Collectors.toList());
        return r.page(list).stream().map(a -> item(r, a)).collect(Collectors.toList());
    }

    /** An activity as the lists show it: with its type's name and whether the user has joined it. */
    public static Map<String, Object> item(Req r, Map<String, Object> a) {
        Map<String, Object> out = Store.omit(a);
        Map<String, Object> t = r.store.find("activity_types", "activity_type_id", a.get("activity_type_id"));
        out.put("type_name", t == null ? "" : t.get("type_name"));
        Map<String, Object> u = r.user();
        boolean joined = u != null && r.store.where("activity_joins", "activity_id", a.get("activity_id")).stream()
                .anyMatch(j -> Store.same(j.get("user_id"), u.get("user_id")));
        out.put("is_join", joined ? 1 : 0);
        return out;
    }
}
