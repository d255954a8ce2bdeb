package standin.api;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Fail;
import standin.Req;
import standin.Store;

/**
 * chat/*: the customer service staff the app opens a chat with, the help centre's questions by type, and the
 * user's chat with one agent (custom_chats: send 1 from the user, 2 from the agent).
 */
public class Chat {
    public List<Map<String, Object>> custom(Req r) {
        return r.store.table("customs").stream().filter(c -> Store.same(c.get("online"), "1")).map(c -> {
            Map<String, Object> m = Store.omit(c);
            for (String k : new String[]{"custom_id", "custom_cate_id", "admin_id"}) m.put(k, Store.text(c.get(k)));
            return m;
        }).collect(Collectors.toList());
    }

    /** The platform hotline and its agent: the online agent of custom_cate_id (5, 其他, when not sent). */
    public Map<String, Object> get_mobile(Req r) {
        String cate = r.get("custom_cate_id", "5");
        return custom(r).stream().filter(c -> Store.same(c.get("custom_cate_id"), cate)).findFirst()
                .orElseThrow(() -> new Fail(400, "暂无在线客服"));
    }

    public List<Map<String, Object>> question_type(Req r) {
        return r.store.table("question_types").stream().sorted(Comparator.comparingLong(t -> Store.num(t.get("sort"))))
                .map(t -> Store.row("question_type_id", Store.text(t.get("question_type_id")), "type_name", t.get("type_name")))
                .collect(Collectors.toList());
    }

    /** One page of the questions of a type, in their order. */
    public Map<String, Object> get_question(Req r) {
        String type = r.need("question_type_id");
        List<Map<String, Object>> list = r.store.where("questions", "question_type_id", type);
        list.sort(Comparator.comparingLong(q -> Store.num(q.get("sort"))));
        return Store.row("list", r.page(list).stream().map(q -> Store.pick(q, "title", "content")).collect(Collectors.toList()));
    }

    /** The user's message to an agent (type 1 text, 2 picture url, 3 voice url + time); answers the stored message. */
    public Map<String, Object> userToCustomer(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> c = r.store.find("customs", "custom_id", r.need("custom_id"));
        if (c == null) throw new Fail(400, "客服不存在");
        String type = r.get("type", "1");
        String content = r.get("content", "");
        if ("1".equals(type) && content.trim().isEmpty()) throw new Fail(400, "发送内容不能为空");
        Map<String, Object> m = r.store.insert("custom_chats", "id", Store.row("user_id", u.get("user_id"),
                "custom_id", Store.text(c.get("custom_id")), "send", 1, "type", Store.num(type), "content", content,
                "url", r.get("url", ""), "time", r.get("time", ""), "created_time", Store.now()));
        return message(m);
    }

    /** The user's chat with one agent, newest first. */
    public List<Map<String, Object>> recordCustom(Req r) {
        Map<String, Object> u = r.needUser();
        String custom = r.need("custom_id");
        List<Map<String, Object>> list = r.store.where("custom_chats", "user_id", u.get("user_id")).stream()
                .filter(m -> Store.same(m.get("custom_id"), custom))
                .sorted(Comparator.comparingLong((Map<String, Object> m) -> -Store.num(m.get("created_time"))).thenComparing(m -> -Store.num(m.get("id"))))
                .collect(Collectors.toList());
        return r.page(list).stream().map(Chat::message).collect(Collectors.toList());
    }

    static Map<String, Object> message(Map<String, Object> m) {
        Map<String, Object> out = Store.omit(m, "user_id");
        out.put("id", Store.text(m.get("id")));
        return out;
    }
}
