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

    // ---- p9: the chat of an inquiry with its doctor (inquiry_chats: send 1 the user, 2 the doctor) and of a family
    // circle (circle_chats); type 1 text, 2 picture url, 3 voice url + time, 4 red packet ----

    static Map<String, Object> inquiry(Req r, Map<String, Object> u, String id) {
        Map<String, Object> q = r.store.find("inquiries", "inquiry_id", id);
        if (q == null || !Store.same(q.get("user_id"), u.get("user_id"))) throw new Fail(400, "问诊不存在");
        return q;
    }

    static Map<String, Object> inquiryMessage(Req r, Map<String, Object> m) {
        Map<String, Object> q = r.store.find("inquiries", "inquiry_id", m.get("inquiry_id"));
        Map<String, Object> u = r.store.find("users", "user_id", q.get("user_id"));
        Map<String, Object> d = r.store.find("doctors", "doctor_id", q.get("doctor_id"));
        Map<String, Object> out = Store.omit(m);
        out.put("id", Store.text(m.get("id")));
        out.put("inquiry_id", Store.text(m.get("inquiry_id")));
        out.put("user_id", Store.text(m.get("user_id")));
        out.put("username", u.get("username"));
        out.put("user_avatar", u.get("avatar"));
        out.put("doctor_avatar", d.get("head_img"));
        return out;
    }

    static <T> List<T> newestFirst(Req r, List<T> oldestFirst) {
        List<T> l = new java.util.ArrayList<>(oldestFirst);
        java.util.Collections.reverse(l);
        return r.page(l);
    }

    /** One page of an inquiry's messages, newest first. */
    public List<Map<String, Object>> chatRecord(Req r) {
        Map<String, Object> q = inquiry(r, r.needUser(), r.need("inquiry_id"));
        return newestFirst(r, r.store.where("inquiry_chats", "inquiry_id", q.get("inquiry_id"))).stream()
                .map(m -> inquiryMessage(r, m)).collect(Collectors.toList());
    }

    static Map<String, Object> message(Req r, String table, Map<String, Object> owner, Map<String, Object> u, String ownerKey) {
        String type = r.get("type", "1");
        String content = r.get("content", "");
        if ("1".equals(type) && content.trim().isEmpty()) throw new Fail(400, "发送内容不能为空");
        if (!"1".equals(type) && r.get("url", "").isEmpty()) throw new Fail(400, "发送内容不能为空");
        return r.store.insert(table, "id", Store.row(ownerKey, owner.get(ownerKey), "user_id", u.get("user_id"), "send", 1,
                "type", Store.num(type), "content", "1".equals(type) ? content : "", "url", r.get("url", ""), "time", r.get("time", ""), "created_time", Store.now()));
    }

    /** The user's message to the doctor, while the inquiry is paid and not finished. */
    public Map<String, Object> userToDoctor(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> q = inquiry(r, u, r.need("inquiry_id"));
        long status = Store.num(q.get("inquiry_status"));
        if (status != 1 && status != 2) throw new Fail(400, "当前问诊不能发送消息");
        return inquiryMessage(r, message(r, "inquiry_chats", q, u, "inquiry_id"));
    }

    /**
     * A red packet for the doctor of an inquiry: kept unpaid (red_moneys) with the pay request for Alipay (2) or
     * WeChat (3); the packet shows in the chat once paid.
     */
    public Object send_money(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> q = inquiry(r, u, r.need("inquiry_id"));
        double money = Store.dec(r.get("money", "0"));
        if (money <= 0) throw new Fail(400, "请输入红包金额");
        long type = r.num("pay_type", 0);
        if (type != 2 && type != 3) throw new Fail(400, "不支持的支付方式");
        Map<String, Object> red = r.store.insert("red_moneys", "red_money_id", Store.row("inquiry_id", q.get("inquiry_id"), "user_id", u.get("user_id"),
                "money", Goods.money(money), "pay_type", type, "red_status", 0, "paid", 0, "created_time", Store.now()));
        String sn = "HB" + Store.now() + red.get("red_money_id");
        red.put("order_sn", sn);
        return type == 2 ? Goods.alipay(sn, Goods.money(money)) : Goods.wechat(sn);
    }

    /**
     * Marks as read what the other side sent: type 2 an inquiry's doctor messages (the app sends no token here),
     * 1 a family circle's messages for the signed-in user.
     */
    public String read_msg(Req r) {
        String id = r.need("type_id");
        if ("1".equals(r.get("type"))) {
            Map<String, Object> m = Watchphone.membership(r, id, r.needUser().get("user_id"));
            List<Map<String, Object>> all = r.store.where("circle_chats", "circle_id", id);
            if (m != null && !all.isEmpty()) m.put("read_chat_id", all.get(all.size() - 1).get("id"));
        } else {
            Map<String, Object> q = r.store.find("inquiries", "inquiry_id", id);
            if (q == null) throw new Fail(400, "问诊不存在");
            List<Map<String, Object>> all = r.store.where("inquiry_chats", "inquiry_id", id);
            if (!all.isEmpty()) q.put("read_chat_id", all.get(all.size() - 1).get("id"));
        }
        return "";
    }

    static Map<String, Object> circleMember(Req r, Map<String, Object> u, String circleId) {
        Map<String, Object> m = Watchphone.membership(r, circleId, u.get("user_id"));
        if (m == null) throw new Fail(400, "您不在该家庭圈中");
        return m;
    }

    static Map<String, Object> circleMessage(Req r, Map<String, Object> m) {
        Map<String, Object> u = r.store.find("users", "user_id", m.get("user_id"));
        Map<String, Object> out = Store.omit(m);
        out.put("id", Store.text(m.get("id")));
        out.put("circle_id", Store.text(m.get("circle_id")));
        out.put("user_id", Store.text(m.get("user_id")));
        out.put("username", u.get("username"));
        out.put("user_avatar", u.get("avatar"));
        return out;
    }

    /** One page of a family circle's messages, newest first; reading them marks them read. */
    public List<Map<String, Object>> groupRecord(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> m = circleMember(r, u, r.need("circle_id"));
        List<Map<String, Object>> all = r.store.where("circle_chats", "circle_id", r.get("circle_id"));
        if (!all.isEmpty()) m.put("read_chat_id", all.get(all.size() - 1).get("id"));
        return newestFirst(r, all).stream().map(x -> circleMessage(r, x)).collect(Collectors.toList());
    }

    public Map<String, Object> sendToCircle(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> m = circleMember(r, u, r.need("circle_id"));
        Map<String, Object> msg = message(r, "circle_chats", Store.row("circle_id", m.get("circle_id")), u, "circle_id");
        m.put("read_chat_id", msg.get("id"));
        return circleMessage(r, msg);
    }

    /** Whether the user has read all of a circle's messages (is_read 1) or not (0). */
    public Map<String, Object> get_circle_red(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> m = circleMember(r, u, r.need("circle_id"));
        boolean unread = r.store.where("circle_chats", "circle_id", r.get("circle_id")).stream()
                .anyMatch(x -> Store.num(x.get("id")) > Store.num(m.get("read_chat_id")) && !Store.same(x.get("user_id"), u.get("user_id")));
        return Store.row("is_read", unread ? 0 : 1);
    }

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
