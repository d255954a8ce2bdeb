package standin.api;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Fail;
import standin.Req;
import standin.Store;

/** chat/*: the customer service staff the app opens a chat with, and the user's messages to them. */
public class Chat {
    public List<Map<String, Object>> custom(Req r) {
        return r.store.table("customs").stream().filter(c -> Store.same(c.get("online"), "1")).map(c -> {
            Map<String, Object> m = Store.omit(c);
            for (String k : new String[]{"custom_id", "custom_cate_id", "admin_id"}) m.put(k, Store.text(c.get(k)));
            return m;
        }).collect(Collectors.toList());
    }

    /** Chat/userToCustomer: the signed-in user's message to an agent, kept in custom_chats. */
    public Map<String, Object> userToCustomer(Req r) {
        Map<String, Object> u = r.needUser();
        String customId = r.need("custom_id");
        if (r.store.find("customs", "custom_id", customId) == null) throw new Fail(400, "客服不存在");
        String content = r.need("content");
        return Store.omit(r.store.insert("custom_chats", "id", Store.row("user_id", u.get("user_id"), "custom_id", customId,
                "type", r.get("type", "1"), "content", content, "send", 1, "created_time", Store.now())));
    }
}
