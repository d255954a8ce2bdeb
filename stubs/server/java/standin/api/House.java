package standin.api;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Fail;
import standin.Json;
import standin.Reply;
import standin.Req;
import standin.Store;

/**
 * House/*: at-home care. Caregivers (house_users) have an hourly rate per service type (yi/ban/all_price for types
 * 1 一般家庭, 2 半护理, 3 全护理; "0.00" = not offered), the counties they serve (county_id, comma-separated), the
 * weekdays they rest (rest_week, 1 Monday .. 7 Sunday) and reviews (house_evaluates). The bookable lengths are
 * house_hours; a visit of h hours costs h x the rate. Work periods run from 08:00 to 20:00. Orders (house_orders):
 * status -1 cancelled, 0 awaiting payment, 1 paid (a verification code per visit), 3 refunded, 5 done.
 */
public class House {
    /** The user's at-home service cards (card_orders type 2) with money left that can pay service h_sever_id. */
    public List<Map<String, Object>> myCardList(Req r) {
        return Goods.cards(r, r.needUser(), 2, "h_sever_ids", r.get("h_sever_id", "-1").equals("-1") ? "" : r.get("h_sever_id"), "", "");
    }

    static final String[] RATES = {null, "yi_price", "ban_price", "all_price"};

    static double rate(Map<String, Object> p, Object type) {
        int t = (int) Store.num(type);
        return t >= 1 && t <= 3 ? Store.dec(p.get(RATES[t])) : 0;
    }

    static Map<String, Object> person(Req r, String id) {
        Map<String, Object> p = r.store.find("house_users", "house_user_id", id);
        if (p == null) throw new Fail(400, "服务人员不存在");
        return p;
    }

    /** The caregiver works in the city (id or name; empty = anywhere). */
    static boolean inCity(Req r, Map<String, Object> p, String city) {
        if (city == null || city.isEmpty() || Store.same(p.get("city_id"), city)) return true;
        Map<String, Object> c = r.store.find("cities", "city_id", p.get("city_id"));
        return c != null && Store.text(c.get("city")).startsWith(city.replace("市", ""));
    }

    static boolean serves(Map<String, Object> p, String county) {
        return county == null || county.isEmpty() || Arrays.asList(Store.text(p.get("county_id")).split(",")).contains(county);
    }

    /** A caregiver as the lists show it; price = the visit of `hour` hours of service `type` (when both are sent). */
    static Map<String, Object> item(Req r, Map<String, Object> p) {
        Map<String, Object> m = Store.pick(p, "house_user_id", "user_name", "head_img", "sever_amount", "score", "yi_price", "ban_price",
                "all_price", "county_id", "age", "sex");
        m.put("house_user_id", Store.text(p.get("house_user_id")));
        m.put("price", Hospice.money(rate(p, r.get("house_type")) * r.num("hour", 0)));
        m.put("start", Math.round(Store.dec(p.get("score")) / 2));
        return m;
    }

    static Map<String, Object> evaluate(Req r, Map<String, Object> e) {
        Map<String, Object> u = r.store.find("users", "user_id", e.get("user_id"));
        return Store.row("username", u == null ? "" : u.get("username"), "avatar", u == null ? "" : u.get("avatar"), "u_grade", e.get("u_grade"),
                "u_message", e.get("u_message"), "replay", e.get("replay"), "type", e.get("type"), "created_time", e.get("created_time"));
    }

    static List<Map<String, Object>> evaluates(Req r, Object houseUserId) {
        List<Map<String, Object>> all = houseUserId == null ? new ArrayList<>(r.store.table("house_evaluates"))
                : r.store.where("house_evaluates", "house_user_id", houseUserId);
        all.sort(Comparator.comparingLong(e -> -Store.num(e.get("created_time"))));
        return all;
    }

    static List<Map<String, Object>> best(Req r, String city) {
        return r.store.table("house_users").stream().filter(p -> inCity(r, p, city))
                .sorted(Comparator.comparingDouble(p -> -Store.dec(p.get("score")))).collect(Collectors.toList());
    }

    /** Caregivers of the city, best rated first, paged. */
    public List<Map<String, Object>> houseUserList(Req r) {
        return r.page(best(r, r.get("city", ""))).stream().map(p -> item(r, p)).collect(Collectors.toList());
    }

    /** The legacy at-home home page: its banners (type 3), the four best caregivers of the city and the latest reviews. */
    public Map<String, Object> houseSeverIndex(Req r) {
        List<Map<String, Object>> banners = r.store.where("banners", "type", 3).stream().map(Store::omit).collect(Collectors.toList());
        List<Map<String, Object>> users = best(r, r.get("city", "")).stream().limit(4).map(p -> item(r, p)).collect(Collectors.toList());
        List<Map<String, Object>> evaluate = evaluates(r, null).stream().limit(3).map(e -> evaluate(r, e)).collect(Collectors.toList());
        return Store.row("banner", banners, "user", users, "evaluate", evaluate);
    }

    /** A caregiver's profile with the three latest reviews and the number of reviews. */
    public Map<String, Object> houseUserInfo(Req r) {
        Map<String, Object> p = person(r, r.need("house_user_id"));
        Map<String, Object> m = Store.omit(p, "rest_week");
        m.put("house_user_id", Store.text(p.get("house_user_id")));
        m.put("city_id", Store.text(p.get("city_id")));
        List<Map<String, Object>> all = evaluates(r, p.get("house_user_id"));
        m.put("count", String.valueOf(all.size()));
        m.put("evaluate", all.stream().limit(3).map(e -> evaluate(r, e)).collect(Collectors.toList()));
        return m;
    }

    /** A caregiver's reviews, newest first, paged. */
    public List<Map<String, Object>> getAllEvaluate(Req r) {
        return r.page(evaluates(r, person(r, r.need("house_user_id")).get("house_user_id"))).stream().map(e -> evaluate(r, e)).collect(Collectors.toList());
    }

    /** All reviews, newest first, paged. */
    public List<Map<String, Object>> allEvaluate(Req r) {
        return r.page(evaluates(r, null)).stream().map(e -> evaluate(r, e)).collect(Collectors.toList());
    }

    /** The at-home service of a type (1..3). */
    public Map<String, Object> houseSever(Req r) {
        Map<String, Object> s = r.store.find("house_severs", "house_type", r.need("type_id"));
        if (s == null) throw new Fail(400, "服务不存在");
        return Store.omit(s);
    }

    /**
     * The bookable lengths with the price of a visit: of the caregiver (house_user_id) for the type, else the lowest
     * rate of the caregivers of the city and county offering the type (any type when none is sent).
     */
    public List<Map<String, Object>> getSeverHour(Req r) {
        String type = r.get("house_type", "");
        double low = 0;
        if (!r.get("house_user_id", "").isEmpty()) {
            low = rate(person(r, r.get("house_user_id")), type);
            if (low <= 0) throw new Fail(400, "该服务暂未开通");
        } else {
            for (Map<String, Object> p : r.store.table("house_users")) {
                if (!inCity(r, p, r.get("city_id", "")) || !serves(p, r.get("county_id", ""))) continue;
                for (int t = 1; t <= 3; t++) {
                    if (!type.isEmpty() && !type.equals(String.valueOf(t))) continue;
                    double v = rate(p, t);
                    if (v > 0 && (low == 0 || v < low)) low = v;
                }
            }
            if (low <= 0) throw new Fail(504, "该地区暂无服务人员");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> h : r.store.table("house_hours")) {
            out.add(Store.row("hour", Store.num(h.get("hour")), "price", Hospice.money(low * Store.num(h.get("hour")))));
        }
        return out;
    }

    /** Caregivers of the city and county offering the type, each priced for the hours, best rated first, paged. */
    public List<Map<String, Object>> getHouseUser(Req r) {
        String type = r.need("house_type");
        List<Map<String, Object>> all = best(r, r.get("city_id", "")).stream()
                .filter(p -> serves(p, r.get("county_id", "")) && rate(p, type) > 0).collect(Collectors.toList());
        return r.page(all).stream().map(p -> item(r, p)).collect(Collectors.toList());
    }

    static int minutes(String hhmm) {
        String[] s = hhmm.split(":");
        return Integer.parseInt(s[0].trim()) * 60 + Integer.parseInt(s[1].trim());
    }

    /** Periods [start, end) in minutes that orders (awaiting payment or paid) of the caregiver hold on the date. */
    static List<int[]> booked(Req r, Object houseUserId, String date) {
        List<int[]> out = new ArrayList<>();
        for (Map<String, Object> o : r.store.where("house_orders", "house_user_id", houseUserId)) {
            long st = Store.num(o.get("status"));
            if (st != 0 && st != 1) continue;
            for (Object t : (List<?>) o.get("sever_time")) {
                Map<?, ?> p = (Map<?, ?>) t;
                if (date.equals(p.get("date"))) out.add(new int[]{minutes(Store.text(p.get("start"))), minutes(Store.text(p.get("end")))});
            }
        }
        return out;
    }

    /** 0 free, 1 taken, 2 no booking that day (past day or the caregiver's rest day). */
    static int state(Req r, Map<String, Object> p, String date, int start, int end) {
        LocalDate d = LocalDate.parse(date);
        if (d.isBefore(LocalDate.now()) || Arrays.asList(Store.text(p.get("rest_week")).split(",")).contains(String.valueOf(d.getDayOfWeek().getValue()))) return 2;
        for (int[] b : booked(r, p.get("house_user_id"), date)) if (b[0] < end && b[1] > start) return 1;
        return 0;
    }

    static String hhmm(int m) {
        return String.format("%02d:%02d", m / 60, m % 60);
    }

    /** The caregiver's periods of `hour` hours on the date (datetime, yyyy-MM-dd) from 08:00 to 20:00, each with its state. */
    public List<Map<String, Object>> checkDate2(Req r) {
        Map<String, Object> p = person(r, r.need("house_user_id"));
        long hour = r.num("hour", 0);
        if (hour < 1) throw new Fail(400, "请选择服务时长");
        String date = r.need("datetime");
        List<Map<String, Object>> out = new ArrayList<>();
        for (int s = 8 * 60; s + hour * 60 <= 20 * 60; s += hour * 60) {
            out.add(Store.row("start", hhmm(s), "end", hhmm((int) (s + hour * 60)), "state", state(r, p, date, s, (int) (s + hour * 60))));
        }
        return out;
    }

    /**
     * An order awaiting payment: caregiver, service type (house_type) and its h_sever_id, hours, the visits (sever_time,
     * [{date, start, end}], each free and `hour` long) and the address (county served by the caregiver). The price is
     * the stand-in's: hours x the caregiver's rate per visit. Answers {order_sn, total_price}.
     */
    public Map<String, Object> submitHouseOrder(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> p = person(r, r.need("house_user_id"));
        String type = r.need("house_type");
        double rate = rate(p, type);
        if (rate <= 0) throw new Fail(400, "该服务暂未开通");
        long hour = r.num("hour", 0);
        if (r.store.find("house_hours", "hour", hour) == null) throw new Fail(400, "请选择服务时长");
        if (!serves(p, r.need("county_id"))) throw new Fail(400, "该服务人员不在您的服务区域");
        List<?> times = Json.parse(r.get("sever_time", "[]")) instanceof List ? (List<?>) Json.parse(r.get("sever_time", "[]")) : new ArrayList<>();
        if (times.isEmpty()) throw new Fail(400, "请选择服务时间");
        List<Map<String, Object>> visits = new ArrayList<>();
        for (Object t : times) {
            Map<?, ?> m = (Map<?, ?>) t;
            String date = Store.text(m.get("date"));
            int start = minutes(Store.text(m.get("start"))), end = minutes(Store.text(m.get("end")));
            if (end - start != hour * 60) throw new Fail(400, "服务时间与时长不符");
            if (state(r, p, date, start, end) != 0) throw new Fail(400, date + " " + hhmm(start) + "已被预约");
            visits.add(Store.row("date", date, "start", hhmm(start), "end", hhmm(end)));
        }
        Map<String, Object> sever = r.store.find("house_severs", "house_type", type);
        String unit = Hospice.money(rate * hour), total = Hospice.money(rate * hour * visits.size());
        long now = Store.now();
        Map<String, Object> o = r.store.insert("house_orders", "order_id", Store.row("user_id", u.get("user_id"),
                "house_user_id", p.get("house_user_id"), "house_user_name", p.get("user_name"), "house_sever_id", r.num("h_sever_id", 0),
                "house_sever_type", Store.num(type), "house_sever_img", sever == null ? "" : sever.get("sever_img"), "sever_hour", String.valueOf(hour),
                "house_sever_price", unit, "sever_number", visits.size(), "total_price", total, "actual_money", "0.00", "status", 0,
                "sever_time", visits, "address_info", r.get("address_info", ""), "mobile", r.get("mobile", ""), "county_id", r.get("county_id"),
                "remarks", r.get("remarks", ""), "code", new ArrayList<>(), "used_count", 0, "pay_type", 0, "is_review", false,
                "refund_money", "0.00", "refund_time", 0, "created_time", now, "confirm_time", 0, "order_end_time", now + 1800));
        o.put("order_sn", String.format("H%d%06d", now / 86400, Store.num(o.get("order_id"))));
        return Store.row("order_sn", o.get("order_sn"), "total_price", total);
    }

    static Map<String, Object> order(Req r, Map<String, Object> u) {
        Map<String, Object> o = r.store.find("house_orders", "order_sn", r.need("order_sn"));
        if (o == null || !Store.same(o.get("user_id"), u.get("user_id"))) throw new Fail(400, "订单不存在");
        return o;
    }

    /** An order as the detail screen reads it. */
    public Map<String, Object> houseSeverInfo(Req r) {
        Map<String, Object> o = order(r, r.needUser());
        Map<String, Object> m = Store.omit(o, "user_id", "mobile", "county_id", "house_sever_type", "house_sever_img");
        m.put("order_id", Store.text(o.get("order_id")));
        m.put("house_user_id", Store.text(o.get("house_user_id")));
        m.put("order_now_time", Store.now());
        return m;
    }

    /**
     * Pays an order awaiting payment: pay_type 1 from the balance with the pay password, 5 with points (a point a
     * yuan); Alipay (2) and WeChat (3) get the request their SDK stand-ins take and the order stays unpaid. A paid
     * order gets a verification code per visit.
     */
    public Object payHouseOrder(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> o = order(r, u);
        if (Store.num(o.get("status")) != 0) throw new Fail(400, "订单状态错误");
        // a member card pays up to its money left; the promotion applies to the rest paid from the balance
        Map<String, Object> card = Goods.card(r, u, 2);
        double cardMoney = card == null ? 0 : Math.min(Store.dec(card.get("surplus_money")), Store.dec(o.get("total_price")));
        String total = Hospice.money(Goods.due(r, r.num("pay_type", 0), Store.dec(o.get("total_price")) - cardMoney, 0));
        Object request = Store.dec(total) == 0 ? null : Service.charge(r, u, Store.text(o.get("order_sn")), total);
        if (request != null) return request;
        if (card != null) card.put("surplus_money", Hospice.money(Store.dec(card.get("surplus_money")) - cardMoney));
        List<Map<String, Object>> codes = new ArrayList<>();
        for (int i = 0; i < Store.num(o.get("sever_number")); i++) {
            codes.add(Store.row("verify_code", String.format("%08d", (Store.num(o.get("order_id")) * 7919 + i * 104729 + Store.now()) % 100000000), "status", 1));
        }
        o.put("code", codes);
        o.put("status", 1);
        o.put("actual_money", total);
        o.put("pay_type", r.num("pay_type", 0));
        o.put("confirm_time", Store.now());
        // nothing left to pay after the card: errcode 220, on which the pay screen counts the order as done
        if (Store.dec(total) == 0) throw new Fail(220, "已使用会员卡支付");
        return Store.row("order_sn", o.get("order_sn"), "actual_money", total);
    }

    /** Cancels an order awaiting payment. */
    public Reply userCancelOrder(Req r) {
        Map<String, Object> o = order(r, r.needUser());
        if (Store.num(o.get("status")) != 0) throw new Fail(400, "订单已支付，不能取消");
        o.put("status", -1);
        return Hospice.ok("取消成功", null);
    }

    /** 退订: the visits not used yet are refunded, their share of what was paid (to the balance or the points). */
    public Reply refundHouseOrder(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> o = order(r, u);
        if (Store.num(o.get("status")) != 1) throw new Fail(400, "该订单不能退订");
        long unused = 0;
        for (Object c : (List<?>) o.get("code")) {
            @SuppressWarnings("unchecked") Map<String, Object> code = (Map<String, Object>) c;
            if (Store.num(code.get("status")) == 1) {
                code.put("status", 3);
                unused++;
            }
        }
        if (unused == 0) throw new Fail(400, "服务已全部使用，不能退订");
        double back = Store.dec(o.get("actual_money")) * unused / Store.num(o.get("sever_number"));
        Service.refund(u, Store.num(o.get("pay_type")), back);
        o.put("refund_money", Hospice.money(back));
        o.put("refund_time", Store.now());
        o.put("status", 3);
        return Hospice.ok("退订成功", null);
    }

    /** A review of the caregiver of a done order of the user (u_grade 1..10), once; the caregiver's score becomes the mean. */
    public Map<String, Object> reviewHouseUser(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> o = r.store.find("house_orders", "order_id", r.need("order_id"));
        if (o == null || !Store.same(o.get("user_id"), u.get("user_id")) || !Store.same(o.get("house_user_id"), r.need("house_user_id"))) {
            throw new Fail(400, "订单不存在");
        }
        if (Store.num(o.get("status")) != 5) throw new Fail(400, "服务完成后才能评价");
        if (Boolean.TRUE.equals(o.get("is_review"))) throw new Fail(400, "您已评价过该订单");
        long grade = r.num("u_grade", 0);
        if (grade < 1 || grade > 10) throw new Fail(400, "请打分");
        Map<String, Object> e = r.store.insert("house_evaluates", "evaluate_id", Store.row("house_user_id", o.get("house_user_id"),
                "user_id", u.get("user_id"), "order_id", o.get("order_id"), "u_grade", grade, "u_message", r.need("u_message"),
                "replay", "", "type", o.get("house_sever_type"), "created_time", Store.now()));
        o.put("is_review", true);
        Map<String, Object> p = person(r, Store.text(o.get("house_user_id")));
        p.put("score", String.format("%.1f", evaluates(r, p.get("house_user_id")).stream().mapToLong(x -> Store.num(x.get("u_grade"))).average().orElse(grade)));
        return evaluate(r, e);
    }
}
