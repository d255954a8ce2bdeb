package standin.api;

import java.time.LocalDate;
import java.time.ZoneId;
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
 * sign/*: the daily check-in, which earns ginkgo leaves (config sign_ginkgo: one number, or seven comma-separated
 * ones for Monday..Sunday), and the gifts the leaves buy while the exchange period (config ginkgo_time) is open:
 * one gift per user and period. Every change of a user's leaves is logged in ginkgo_logs (status 1 earned, 0 spent).
 */
public class Sign {
    static Map<String, Object> today(Req r, Map<String, Object> user) {
        for (Map<String, Object> s : r.store.where("signs", "user_id", user.get("user_id"))) {
            if (LocalDate.now().toString().equals(s.get("date"))) return s;
        }
        return null;
    }

    /** The leaves each weekday's check-in earns, Monday first. */
    static List<Long> rewards(Req r) {
        Map<String, Object> c = r.store.find("configs", "name", "sign_ginkgo");
        String[] v = (c == null ? "1" : Store.text(c.get("value"))).split(",");
        List<Long> out = new ArrayList<>();
        for (int d = 0; d < 7; d++) out.add(Store.num(v[Math.min(d, v.length - 1)].trim()));
        return out;
    }

    public Map<String, Object> sign(Req r) {
        Map<String, Object> u = r.needUser();
        if (today(r, u) != null) throw new Fail(300, "今天已经签到过了");
        long reward = rewards(r).get(LocalDate.now().getDayOfWeek().getValue() - 1);
        r.store.insert("signs", "sign_id", Store.row("user_id", u.get("user_id"), "date", LocalDate.now().toString(),
                "ginkgo", reward, "created_time", Store.now()));
        log(r, u, 1, reward, "每日签到");
        return week(r, u);
    }

    static void log(Req r, Map<String, Object> u, int status, long ginkgo, String title) {
        u.put("ginkgo", Store.num(u.get("ginkgo")) + (status == 1 ? ginkgo : -ginkgo));
        r.store.insert("ginkgo_logs", "log_id", Store.row("user_id", u.get("user_id"), "status", status, "ginkgo", ginkgo,
                "title", title, "created_time", Store.now()));
    }

    /** The week's check-ins (day 1 Monday .. 7 Sunday) with the leaves each earned, the balance, and each day's reward. */
    static Map<String, Object> week(Req r, Map<String, Object> u) {
        LocalDate monday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() - 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> s : r.store.where("signs", "user_id", u.get("user_id"))) {
            LocalDate d = LocalDate.parse((String) s.get("date"));
            if (!d.isBefore(monday) && d.isBefore(monday.plusDays(7))) {
                list.add(Store.row("day", d.getDayOfWeek().getValue(), "ginkgo", Store.text(s.get("ginkgo")), "date", s.get("date")));
            }
        }
        List<Map<String, Object>> nums = rewards(r).stream().map(n -> Store.row("num", Store.text(n))).collect(Collectors.toList());
        return Store.row("ginkgo", Store.text(u.get("ginkgo")), "list", list, "ginkgo_num", nums);
    }

    public Map<String, Object> get_sign_week(Req r) {
        return week(r, r.needUser());
    }

    /** The exchange period config; Fail(300) when today is outside it. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> period(Req r) {
        Map<String, Object> c = r.store.find("configs", "name", "ginkgo_time");
        if (c == null) throw new Fail(300, "暂未开放兑换");
        Map<String, Object> v = (Map<String, Object>) Json.parse(Store.text(c.get("value")));
        String today = LocalDate.now().toString();
        if (today.compareTo(Store.text(v.get("start_time"))) < 0 || today.compareTo(Store.text(v.get("end_time"))) > 0) {
            throw new Fail(300, "不在兑换时间内");
        }
        return c;
    }

    /** The user's exchange in the open period, or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> exchanged(Req r, Map<String, Object> u, Map<String, Object> period) {
        Map<String, Object> v = (Map<String, Object>) Json.parse(Store.text(period.get("value")));
        for (Map<String, Object> o : r.store.where("sign_orders", "user_id", u.get("user_id"))) {
            String d = java.time.Instant.ofEpochSecond(Store.num(o.get("created_time"))).atZone(ZoneId.systemDefault()).toLocalDate().toString();
            if (d.compareTo(Store.text(v.get("start_time"))) >= 0 && d.compareTo(Store.text(v.get("end_time"))) <= 0) return o;
        }
        return null;
    }

    /** {goods, config}: the gifts (is_conver 1 while the user may still exchange in this period); 300 outside the period. */
    public Map<String, Object> get_goods(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> c = period(r);
        int can = exchanged(r, u, c) == null ? 1 : 0;
        List<Map<String, Object>> goods = r.page(r.store.table("sign_goods")).stream().map(g -> {
            Map<String, Object> m = Store.omit(g);
            m.put("goods_id", Store.text(g.get("goods_id")));
            m.put("ginkgo", Store.text(g.get("ginkgo")));
            m.put("is_conver", can);
            return m;
        }).collect(Collectors.toList());
        return Store.row("goods", goods, "config", Store.omit(c, "config_id"));
    }

    /** The user's leaf log, newest first: status 0 spent, 1 earned. */
    public List<Map<String, Object>> get_ginkgo_list(Req r) {
        Map<String, Object> u = r.needUser();
        String status = r.get("status", "0");
        List<Map<String, Object>> list = r.store.where("ginkgo_logs", "user_id", u.get("user_id")).stream()
                .filter(l -> Store.same(l.get("status"), status))
                .sorted(Comparator.comparingLong((Map<String, Object> l) -> -Store.num(l.get("created_time"))).thenComparing(l -> -Store.num(l.get("log_id"))))
                .map(l -> Store.omit(l, "user_id")).collect(Collectors.toList());
        return r.page(list);
    }

    /** Exchanges leaves for a gift sent to one of the user's addresses; the price is the stored one. */
    public Map<String, Object> buy_goods(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> c = period(r);
        Map<String, Object> g = r.store.find("sign_goods", "goods_id", r.need("goods_id"));
        if (g == null) throw new Fail(400, "礼品不存在");
        Map<String, Object> a = r.store.find("addresses", "address_id", r.need("address_id"));
        if (a == null || !Store.same(a.get("user_id"), u.get("user_id"))) throw new Fail(400, "请选择收货地址");
        if (exchanged(r, u, c) != null) throw new Fail(400, "您本期已兑换过礼品");
        if (Store.num(g.get("num")) <= 0) throw new Fail(400, "奖品数量不足");
        long price = Store.num(g.get("ginkgo"));
        if (Store.num(u.get("ginkgo")) < price) throw new Fail(400, "银杏叶不足");
        g.put("num", Store.num(g.get("num")) - 1);
        log(r, u, 0, price, "兑换" + g.get("name"));
        return r.store.insert("sign_orders", "order_id", Store.row("user_id", u.get("user_id"), "goods_id", g.get("goods_id"),
                "name", g.get("name"), "img", g.get("img"), "ginkgo", Store.text(price), "address_id", a.get("address_id"),
                "address_info", User.region(r, a) + Store.text(a.get("address")), "user_name", a.get("user_name"),
                "mobile", a.get("mobile"), "created_time", Store.now()));
    }

    /** The user's exchanges, newest first. */
    public List<Map<String, Object>> get_my_order(Req r) {
        Map<String, Object> u = r.needUser();
        List<Map<String, Object>> list = r.store.where("sign_orders", "user_id", u.get("user_id")).stream()
                .sorted(Comparator.comparingLong(o -> -Store.num(o.get("order_id"))))
                .map(o -> Store.omit(o, "user_id")).collect(Collectors.toList());
        return r.page(list);
    }
}
