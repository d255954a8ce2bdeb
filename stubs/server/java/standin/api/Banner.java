package standin.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import standin.Fail;
import standin.Req;
import standin.Store;

/**
 * banner/*: the ad and banner images of each place in the app (type 1 home ad, 13 nursing-home tab, ...), and the
 * platform's pushed news (push_messages: msg_id, banner_type, relation_id goods ids, ...) that the app opens.
 */
public class Banner {
    public List<Map<String, Object>> get_banner(Req r) {
        List<Map<String, Object>> list = r.store.where("banners", "type", r.get("type", "1"));
        list.sort(Comparator.comparingLong(b -> Store.num(b.get("sort"))));
        return list;
    }

    /** Banner/bannerDetail: the goods of a pushed message (msg_id) whose relation_id names several goods. */
    public Map<String, Object> bannerDetail(Req r) {
        Map<String, Object> m = r.store.find("push_messages", "msg_id", r.need("msg_id"));
        if (m == null) throw new Fail(400, "内容不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : Store.text(m.get("relation_id")).split(",")) {
            Map<String, Object> g = r.store.find("goods", "goods_id", id.trim());
            if (g != null) list.add(Goods.item(r, g));
        }
        return Store.row("title", m.get("title"), "description", m.get("msg_content"), "created_time", m.get("created_time"),
                "goodsList", list);
    }

    /** banner/get_num: how many of the pushed messages the signed-in user has not read yet (message_reads: user_id, msg_id). */
    public String get_num(Req r) {
        Object user = r.needUser().get("user_id");
        long read = r.store.where("message_reads", "user_id", user).stream().map(m -> Store.text(m.get("msg_id"))).distinct()
                .filter(id -> r.store.find("push_messages", "msg_id", id) != null).count();
        return String.valueOf(r.store.table("push_messages").size() - read);
    }
}
