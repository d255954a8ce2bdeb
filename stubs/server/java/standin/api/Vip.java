package standin.api;

import java.util.Map;
import standin.Fail;
import standin.Req;
import standin.Store;

/** vip/*: the university VIP (every course free to watch for a year), bought at the price of the "vip" setting. */
public class Vip {
    /** An unpaid VIP order at the configured price; data is the order number. */
    public String submit_order(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> c = r.store.find("configs", "name", "vip");
        if (c == null) throw new Fail(400, "暂未开放会员购买");
        String no = "VIP" + Store.now() + u.get("user_id") + (r.store.table("vip_orders").size() + 1);
        r.store.insert("vip_orders", "vip_order_id", Store.row("order_no", no, "user_id", u.get("user_id"),
                "money", University_v2.money(Store.dec(c.get("value"))), "status", 0, "created_time", Store.now()));
        return no;
    }

    /** Pays a VIP order (as a course order: balance 1, points 4, Alipay 2, WeChat 3); once paid, a year is added. */
    public Object pay_order(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> o = r.store.find("vip_orders", "order_no", r.need("order_no"));
        if (o == null || !Store.same(o.get("user_id"), u.get("user_id"))) throw new Fail(400, "订单不存在");
        if (Store.num(o.get("status")) == 1) throw new Fail(400, "订单已支付");
        Object out = University_v2.pay(r, u, o, "order_no", 4);
        if (Store.num(o.get("status")) == 1) {
            Map<String, Object> v = r.store.find("university_vips", "user_id", u.get("user_id"));
            if (v == null) v = r.store.insert("university_vips", null, Store.row("user_id", u.get("user_id"), "end_time", 0));
            v.put("end_time", Math.max(Store.now(), Store.num(v.get("end_time"))) + 365L * 24 * 3600);
        }
        return out;
    }
}
