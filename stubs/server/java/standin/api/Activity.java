package standin.api;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Fail;
import standin.Req;
import standin.Store;

/** activity/*: articles and events by type. */
public class Activity {
    /** The types, by sort; new=1 asks for the old community tab's sections (community_types). */
    public List<Map<String, Object>> get_type(Req r) {
        List<Map<String, Object>> list = r.store.table(r.get("new", "").equals("1") ? "community_types" : "activity_types").stream().map(Store::omit).collect(Collectors.toList());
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
        boolean joined = u != null && join(r, u, a) != null;
        out.put("is_join", joined ? 1 : 0);
        return out;
    }

    // ---- p7: event sign-ups (activity_joins: order_status 0 unpaid, 1 signed up, 2 cancel under review, 3 cancelled,
    // 4 refunded; money from the stored activity_money) ----

    static Map<String, Object> activity(Req r, Object id) {
        Map<String, Object> a = r.store.find("activities", "activity_id", id);
        if (a == null) throw new Fail(400, "活动不存在");
        return a;
    }

    /** The user's sign-up for the activity that still counts (not cancelled), or null. */
    static Map<String, Object> join(Req r, Map<String, Object> u, Map<String, Object> a) {
        Map<String, Object> last = null;
        for (Map<String, Object> j : r.store.where("activity_joins", "activity_id", a.get("activity_id"))) {
            if (Store.same(j.get("user_id"), u.get("user_id")) && Store.num(j.get("order_status")) != 3) last = j;
        }
        return last;
    }

    /** Signs up: a free activity is signed up at once (201 报名成功); a paid one gets an unpaid order to pay. */
    public Map<String, Object> join_activity(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> a = activity(r, r.need("activity_id"));
        if (Store.num(a.get("activity_status")) == 2) throw new Fail(400, "报名已结束");
        if (join(r, u, a) != null) throw new Fail(400, "您已报名该活动");
        long used = r.store.where("activity_joins", "activity_id", a.get("activity_id")).stream()
                .filter(j -> Store.num(j.get("order_status")) == 1).count();
        if (Store.num(a.get("total_people")) > 0 && used >= Store.num(a.get("total_people"))) throw new Fail(400, "报名人数已满");
        boolean free = Store.dec(a.get("activity_money")) == 0;
        Map<String, Object> j = r.store.insert("activity_joins", "activity_order_id", Store.row("activity_id", a.get("activity_id"),
                "user_id", u.get("user_id"), "order_num", "HD" + Store.now() + u.get("user_id") + a.get("activity_id"),
                "money", a.get("activity_money"), "order_status", free ? 1 : 0, "created_time", Store.now()));
        if (free) throw new Fail(201, "报名成功");
        return Store.row("activity_order_id", Store.text(j.get("activity_order_id")), "order_num", j.get("order_num"));
    }

    static Map<String, Object> order(Req r, Map<String, Object> u) {
        Map<String, Object> j = r.store.find("activity_joins", "order_num", r.need("order_num"));
        if (j == null || !Store.same(j.get("user_id"), u.get("user_id"))) throw new Fail(400, "订单不存在");
        return j;
    }

    /** Cancels a sign-up: a free or unpaid one at once (3), a paid one goes to review for its refund (2). */
    public Object cancel_activity(Req r) {
        Map<String, Object> j = order(r, r.needUser());
        long s = Store.num(j.get("order_status"));
        if (s != 0 && s != 1 && s != 4) throw new Fail(400, "当前状态不能取消");
        j.put("order_status", s == 1 && Store.dec(j.get("pay_money")) > 0 ? 2 : 3);
        j.put("cancel_time", Store.now());
        return Store.row("order_status", j.get("order_status"));
    }

    /**
     * Pays an unpaid sign-up: 1 the all-in-one card with the pay password at the running promotion, 5 points (a point
     * a yuan); 2 / 3 give what the Alipay / WeChat SDKs take and the order stays unpaid. The amount is the stored fee.
     */
    public Object pay_activity(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> j = order(r, u);
        if (Store.num(j.get("order_status")) != 0) throw new Fail(400, "订单已支付");
        long type = r.num("pay_type", 0);
        double fee = Store.dec(j.get("money"));
        if (type == 2) return Goods.alipay(Store.text(j.get("order_num")), Goods.money(fee));
        if (type == 3) return Goods.wechat(Store.text(j.get("order_num")));
        double amount = type == 1 ? Goods.due(r, 1, fee, 0) : fee;
        Goods.charge(r, u, type, amount);
        j.put("order_status", 1);
        j.put("pay_type", type);
        j.put("pay_money", Goods.money(amount));
        j.put("pay_time", Store.now());
        return Store.row("order_num", j.get("order_num"), "pay_money", j.get("pay_money"));
    }

    /** The user's sign-ups, newest first, each with its activity. */
    public List<Map<String, Object>> get_my_activity(Req r) {
        Map<String, Object> u = r.needUser();
        List<Map<String, Object>> all = r.store.where("activity_joins", "user_id", u.get("user_id"));
        all.sort(Comparator.comparingLong(j -> -Store.num(j.get("activity_order_id"))));
        return r.page(all).stream().map(j -> {
            Map<String, Object> v = item(r, activity(r, j.get("activity_id")));
            v.put("order_status", j.get("order_status"));
            v.put("order_num", j.get("order_num"));
            return v;
        }).collect(Collectors.toList());
    }
}
