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

    /**
     * Banner/newsList: the signed-in user's notification messages (user_messages: id, user_id, type 1 客服 2 商品 3 通知
     * 4 订单 7 声音社区, msg_title, msg_content, ext ...), newest first, page by page.
     */
    public List<Map<String, Object>> newsList(Req r) {
        List<Map<String, Object>> list = r.store.where("user_messages", "user_id", r.needUser().get("user_id"));
        list.sort(Comparator.comparingLong((Map<String, Object> m) -> Store.num(m.get("created_time"))).reversed());
        return r.page(list);
    }

    /** Banner/messageDetail: one message by message_id, which is now read. */
    public Map<String, Object> messageDetail(Req r) {
        Map<String, Object> m = r.store.find("user_messages", "id", r.need("message_id"));
        if (m == null) throw new Fail(400, "消息不存在");
        m.put("is_read", 1);
        return m;
    }

    /**
     * Banner/delMessage: with the user's token, deletes all of the user's messages; the old message list sends the id
     * of one message in the same field instead, and that message alone is deleted.
     */
    public String delMessage(Req r) {
        Map<String, Object> u = r.user();
        if (u != null) {
            r.store.delete("user_messages", "user_id", u.get("user_id"));
        } else if (!r.store.delete("user_messages", "id", r.token())) {
            throw new Fail(303, "登录已失效，请重新登录");
        }
        return "";
    }
}
