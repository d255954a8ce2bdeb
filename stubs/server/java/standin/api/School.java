package standin.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Fail;
import standin.Json;
import standin.Req;
import standin.Store;

/**
 * school/*: enrolling elders in a college (an order for one or more people at the college's yearly fee), paying
 * it, and the user's college orders.
 */
public class School {
    /** An unpaid order at the college of college_address_id for the people in old_man (a JSON list). */
    @SuppressWarnings("unchecked")
    public Map<String, Object> submit_order(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> college = r.store.find("colleges", "college_address_id", r.need("college_address_id"));
        if (college == null) throw new Fail(400, "上课地点不存在");
        Object people;
        try {
            people = Json.parse(r.need("old_man"));
        } catch (RuntimeException e) {
            throw new Fail(400, "老人信息有误");
        }
        if (!(people instanceof List) || ((List<?>) people).isEmpty()) throw new Fail(400, "请添加入学老人");
        List<Map<String, Object>> olds = new ArrayList<>();
        for (Object p : (List<Object>) people) {
            Map<String, Object> m = (Map<String, Object>) p;
            if (Store.text(m.get("name")).isEmpty() || Store.text(m.get("id_number")).isEmpty()) throw new Fail(400, "老人信息不完整");
            olds.add(Store.row("id", String.valueOf(olds.size() + 1), "name", m.get("name"), "id_number", m.get("id_number"),
                    "age", Store.text(m.get("age"))));
        }
        String user = r.need("reserve_user"), mobile = r.need("reserve_mobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号码");
        String no = "XY" + Store.now() + u.get("user_id") + (r.store.table("college_orders").size() + 1);
        double total = Store.dec(college.get("college_money")) * olds.size();
        r.store.insert("college_orders", "college_order_id", Store.row("order_number", no, "user_id", u.get("user_id"),
                "college_id", college.get("college_id"), "old_user", olds, "reserve_user", user, "reserve_mobile", mobile,
                "reserve_ralation", r.get("reserve_ralation", ""), "money", University_v2.money(total), "status", 0,
                "code", String.format("%06d", (no.hashCode() & 0x7fffffff) % 1000000), "use_code", new ArrayList<>(),
                "created_time", Store.now()));
        return Store.row("order_number", no, "order_money", University_v2.money(total));
    }

    /** Pays a college order: balance 1 (promotion discount), points 5, Alipay 2 / WeChat 3 (stay unpaid). */
    public Object pay_order(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> o = r.store.find("college_orders", "order_number", r.need("order_number"));
        if (o == null || !Store.same(o.get("user_id"), u.get("user_id"))) throw new Fail(400, "订单不存在");
        if (Store.num(o.get("status")) == 1) throw new Fail(400, "订单已支付");
        return University_v2.pay(r, u, o, "order_number", 5);
    }

    /** The user's paid college orders, the latest first. */
    public List<Map<String, Object>> order_list(Req r) {
        Map<String, Object> u = r.needUser();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : r.store.where("college_orders", "user_id", u.get("user_id"))) {
            if (Store.num(o.get("status")) == 1) list.add(o);
        }
        list.sort(Comparator.comparingLong((Map<String, Object> o) -> Store.num(o.get("college_order_id"))).reversed());
        return r.page(list).stream().map(o -> {
            Map<String, Object> c = r.store.find("colleges", "college_id", o.get("college_id"));
            return Store.row("college_order_id", o.get("college_order_id"), "college_type_name", c.get("college_name"),
                    "college_type_img", c.get("college_img"), "user_num", ((List<?>) o.get("old_user")).size(),
                    "college_money", University_v2.money(Store.dec(c.get("college_money"))));
        }).collect(Collectors.toList());
    }

    /** One of the user's orders, by college_order_id or order_number. */
    public Map<String, Object> get_order_info(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> o = r.get("college_order_id") != null ? r.store.find("college_orders", "college_order_id", r.get("college_order_id"))
                : r.store.find("college_orders", "order_number", r.need("order_number"));
        if (o == null || !Store.same(o.get("user_id"), u.get("user_id"))) throw new Fail(400, "订单不存在");
        Map<String, Object> c = r.store.find("colleges", "college_id", o.get("college_id"));
        Map<String, Object> m = Store.pick(o, "order_number", "code", "reserve_user", "reserve_mobile", "reserve_ralation",
                "old_user", "use_code", "created_time");
        m.put("college_img", c.get("college_img"));
        m.put("college_type_name", c.get("college_name"));
        m.put("college_type_address", Store.text(c.get("college_address")).split(",")[0]);
        m.put("college_address", c.get("college_address"));
        m.put("college_money", University_v2.money(Store.dec(c.get("college_money"))));
        m.put("order_money", o.get("money"));
        m.put("actual_money", Store.num(o.get("status")) == 1 ? o.get("pay_money") : o.get("money"));
        m.put("pay_type", Store.num(o.get("pay_type")));
        m.put("num", Store.num(c.get("class_times")));
        m.put("latitude", Store.text(c.get("latitude")));
        m.put("longitude", Store.text(c.get("longitude")));
        return m;
    }

    /** The colleges as the kinds of study one can enrol in: name, pictures, lowest yearly fee, intro and plan. */
    public List<Map<String, Object>> get_type(Req r) {
        return r.page(r.store.table("colleges")).stream().map(c -> Store.row("name", c.get("college_name"),
                "img", c.get("college_img"), "big_img", c.get("college_img"), "min_price", University_v2.money(Store.dec(c.get("college_money"))),
                "intro", c.get("college_introduce"), "plan", c.get("college_plan"))).collect(Collectors.toList());
    }
}
