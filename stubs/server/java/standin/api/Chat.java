package standin.api;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Req;
import standin.Store;

/** chat/*: the customer service staff the app opens a chat with. */
public class Chat {
    public List<Map<String, Object>> custom(Req r) {
        return r.store.table("customs").stream().filter(c -> Store.same(c.get("online"), "1")).map(c -> {
            Map<String, Object> m = Store.omit(c);
            for (String k : new String[]{"custom_id", "custom_cate_id", "admin_id"}) m.put(k, Store.text(c.get(k)));
            return m;
        }).collect(Collectors.toList());
    }
}
