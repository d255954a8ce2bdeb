package standin.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Fail;
import standin.Reply;
import standin.Req;
import standin.Store;

/** service/*: service categories (type 1 in nursing homes, 2 at home), services, consultation requests. */
public class Service {
    public List<Map<String, Object>> classification(Req r) {
        String type = r.get("type", "");
        return r.store.table("service_catalogs").stream()
                .filter(c -> type.isEmpty() || Store.same(c.get("type"), type))
                .sorted(Comparator.comparingLong(c -> Store.num(c.get("sort"))))
                .map(c -> {
                    Map<String, Object> m = Store.omit(c);
                    m.put("service_catalog_id", Store.text(c.get("service_catalog_id")));
                    return m;
                }).collect(Collectors.toList());
    }

    /**
     * {total, list}: the services of a category (hospice_sever_id), a nursing home (hospice_id) or a type (type_id),
     * of a care level (cate_id, 0 all), of homes in the province / city / county, carrying a hot tag (hot_tag_id) and
     * of a pension type (pension_type: the category's type, 1 nursing home, 2 at home).
     */
    public Map<String, Object> serviceList(Req r) {
        List<Map<String, Object>> all = r.store.table("services").stream()
                .filter(s -> r.get("hospice_sever_id", "").isEmpty() || Store.same(s.get("service_catalog_id"), r.get("hospice_sever_id")))
                .filter(s -> r.get("hospice_id", "").isEmpty() || Store.same(s.get("hospice_id"), r.get("hospice_id")))
                .filter(s -> r.get("type_id", "").isEmpty() || Store.same(s.get("type_id"), r.get("type_id")))
                .filter(s -> r.get("cate_id", "0").equals("0") || Store.same(s.get("care_level"), r.get("cate_id")))
                .filter(s -> inArea(r, r.store.find("hospices", "hospice_id", s.get("hospice_id"))))
                .filter(s -> r.get("hot_tag_id", "").isEmpty() || ((List<?>) s.get("hot_tag")).stream().anyMatch(t -> Store.same(((Map<?, ?>) t).get("id"), r.get("hot_tag_id"))))
                .filter(s -> r.get("pension_type", "").isEmpty() || Store.same(catalogType(r, s), r.get("pension_type")))
                .collect(Collectors.toList());
        return Store.row("total", all.size(), "list", r.page(all).stream().map(s -> item(r, s)).collect(Collectors.toList()));
    }

    /** A nursing-home room order (the new order screen posts here); see Hospice.submit. */
    public Map<String, Object> submitRoomOrder(Req r) {
        return Hospice.submit(r);
    }

    /** A service with ids as text and its nursing home's name and address. */
    public static Map<String, Object> item(Req r, Map<String, Object> s) {
        Map<String, Object> out = Store.omit(s);
        out.put("sever_id", Store.text(s.get("sever_id")));
        out.put("hospice_id", Store.text(s.get("hospice_id")));
        Map<String, Object> h = r.store.find("hospices", "hospice_id", s.get("hospice_id"));
        out.put("hospice_name", h == null ? "" : h.get("hos_name"));
        out.put("hos_address", h == null ? "" : h.get("hos_address"));
        return out;
    }

    /** Stores a request to be called back about services. */
    public Map<String, Object> consult(Req r) {
        Map<String, Object> u = r.user();
        return r.store.insert("consults", "consult_id", Store.row("full_name", r.need("full_name"), "contact", r.need("contact"),
                "user_id", u == null ? 0 : u.get("user_id"), "created_time", Store.now()));
    }

    /** The services the user collected (collects type 3), newest first. */
    public List<Map<String, Object>> mySever(Req r) {
        return Mine.collected(r, 3, "services", "sever_id", Service::item);
    }

    // ---- services in nursing homes and at home: providers, detail, favourites, orders ----

    static Object catalogType(Req r, Map<String, Object> s) {
        Map<String, Object> c = r.store.find("service_catalogs", "service_catalog_id", s.get("service_catalog_id"));
        return c == null ? null : c.get("type");
    }

    /** The home lies in the province, city and county the request names (each when sent). */
    static boolean inArea(Req r, Map<String, Object> h) {
        if (h == null) return false;
        for (String k : new String[]{"province_id", "city_id", "county_id"}) {
            if (!r.get(k, "").isEmpty() && !Store.same(h.get(k), r.get(k))) return false;
        }
        return true;
    }

    static Map<String, Object> service(Req r, String id) {
        Map<String, Object> s = r.store.find("services", "sever_id", id);
        if (s == null) throw new Fail(400, "服务不存在");
        return s;
    }

    /** The homes offering the service with their price and hours: its own home first, then its service_providers rows. */
    static List<Map<String, Object>> providers(Req r, Map<String, Object> s) {
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(Store.row("hospice_id", s.get("hospice_id"), "sever_money", s.get("sever_money"), "sever_time", s.get("sever_time")));
        out.addAll(r.store.where("service_providers", "sever_id", s.get("sever_id")));
        return out;
    }

    static Map<String, Object> provider(Req r, Map<String, Object> s, String hospiceId) {
        for (Map<String, Object> p : providers(r, s)) if (Store.same(p.get("hospice_id"), hospiceId)) return p;
        throw new Fail(400, "该机构不提供此服务");
    }

    /** A home as the provider lists show it, with the price there of the service (its lowest price without one). */
    static Map<String, Object> organization(Req r, Map<String, Object> h, Map<String, Object> p, Map<String, Object> s) {
        Map<String, Object> m = Hospice.item(r, h);
        m.put("sever_money", p == null ? h.get("price_lower") : p.get("sever_money"));
        m.put("unit", s == null ? "月" : s.get("unit"));
        m.put("latitude", Store.text(h.get("latitude")));
        m.put("longitude", Store.text(h.get("longitude")));
        m.put("sever_grade", h.get("grade"));
        m.put("hos_img_pc", "");
        m.put("select", false);
        Map<String, Object> g = r.store.find("gov_grades", "id", h.get("gov_grade_id"));
        m.put("gov_grade", g == null ? "" : g.get("gov_grade"));
        return m;
    }

    private static List<Map<String, Object>> nearest(List<Map<String, Object>> list) {
        list.sort(Comparator.comparingLong(m -> Store.num(m.get("meter"))));
        return list;
    }

    /** The nursing-home labels (the tags of the home picker), paged. */
    public List<Map<String, Object>> institutional_label(Req r) {
        return r.page(r.store.table("hospice_labels")).stream().map(l -> Store.pick(l, "label_id", "label_name")).collect(Collectors.toList());
    }

    /**
     * {total, list}: the homes offering services of the category (hospice_sever_id), with the label activity_type_id
     * when sent, nearest first, each with its lowest price in the category.
     */
    public Map<String, Object> ClassificationOrganization(Req r) {
        Map<String, Map<String, Object>> cheapest = new LinkedHashMap<>();
        Map<String, Map<String, Object>> ofService = new LinkedHashMap<>();
        for (Map<String, Object> s : r.store.where("services", "service_catalog_id", r.need("hospice_sever_id"))) {
            for (Map<String, Object> p : providers(r, s)) {
                String hid = Store.text(p.get("hospice_id"));
                if (!cheapest.containsKey(hid) || Store.dec(p.get("sever_money")) < Store.dec(cheapest.get(hid).get("sever_money"))) {
                    cheapest.put(hid, p);
                    ofService.put(hid, s);
                }
            }
        }
        String label = r.get("activity_type_id", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String hid : cheapest.keySet()) {
            Map<String, Object> h = r.store.find("hospices", "hospice_id", hid);
            if (h == null || Store.num(h.get("is_status")) != 1) continue;
            if (!label.isEmpty() && !Arrays.asList(Store.text(h.get("label_ids")).split(",")).contains(label)) continue;
            list.add(organization(r, h, cheapest.get(hid), ofService.get(hid)));
        }
        return Store.row("total", list.size(), "list", r.page(nearest(list)));
    }

    private static List<Map<String, Object>> offering(Req r, boolean area) {
        Map<String, Object> s = service(r, r.need("sever_id"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : providers(r, s)) {
            Map<String, Object> h = r.store.find("hospices", "hospice_id", p.get("hospice_id"));
            if (h != null && Store.num(h.get("is_status")) == 1 && (!area || inArea(r, h))) list.add(organization(r, h, p, s));
        }
        return nearest(list);
    }

    /** {total, list}: the homes offering the service (sever_id) in the province / city / county sent, nearest first. */
    public Map<String, Object> list_service_institutions(Req r) {
        List<Map<String, Object>> list = offering(r, true);
        return Store.row("total", list.size(), "list", r.page(list));
    }

    /** The homes offering the service anywhere, nearest first, paged (shown when none is in the area). */
    public List<Map<String, Object>> recommendation_agency(Req r) {
        return r.page(offering(r, false));
    }

    /** {total, list}: the four nursing homes nearest the location, of the city when sent. */
    public Map<String, Object> getfourMechanism(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> h : r.store.table("hospices")) {
            if (Store.num(h.get("is_status")) == 1 && (r.get("city_id", "").isEmpty() || Store.same(h.get("city_id"), r.get("city_id")))) {
                list.add(organization(r, h, null, null));
            }
        }
        List<Map<String, Object>> four = nearest(list).subList(0, Math.min(4, list.size()));
        return Store.row("total", four.size(), "list", new ArrayList<>(four));
    }

    /** Reserves the service at the home (paid there); one open reservation per user, service and home. */
    public Map<String, Object> bookNow(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> s = service(r, r.need("sever_id"));
        Map<String, Object> h = Hospice.home(r, r.need("hospice_id"));
        provider(r, s, r.get("hospice_id"));
        for (Map<String, Object> b : r.store.where("sever_bookings", "user_id", u.get("user_id"))) {
            if (Store.same(b.get("sever_id"), s.get("sever_id")) && Store.same(b.get("hospice_id"), h.get("hospice_id"))) throw new Fail(400, "您已预约过该服务");
        }
        return r.store.insert("sever_bookings", "booking_id", Store.row("user_id", u.get("user_id"), "sever_id", s.get("sever_id"),
                "hospice_id", h.get("hospice_id"), "created_time", Store.now()));
    }

    /** The service's hours, the home's address and the price there. */
    public Map<String, Object> CalculateServicePrice(Req r) {
        Map<String, Object> s = service(r, r.need("sever_id"));
        Map<String, Object> p = provider(r, s, r.get("hospice_id", Store.text(s.get("hospice_id"))));
        Map<String, Object> h = Hospice.home(r, Store.text(p.get("hospice_id")));
        return Store.row("sever_time", p.get("sever_time") == null ? s.get("sever_time") : p.get("sever_time"), "address_info", h.get("hos_address"),
                "sever_money", p.get("sever_money"));
    }

    static Map<String, Object> collected(Req r, Object userId, Object severId) {
        for (Map<String, Object> c : r.store.where("collects", "user_id", userId)) {
            if (Store.num(c.get("type")) == 3 && Store.same(c.get("relation_id"), severId)) return c;
        }
        return null;
    }

    /**
     * The service in full at a home (hospice_id, its own home without one): price and hours there, the home, its
     * images, whether the user (user_id or token) collected it, the three latest reviews and their number.
     */
    public Map<String, Object> serviceDetails(Req r) {
        Map<String, Object> s = service(r, r.need("sever_id"));
        Map<String, Object> p = provider(r, s, r.get("hospice_id", Store.text(s.get("hospice_id"))));
        Map<String, Object> h = Hospice.home(r, Store.text(p.get("hospice_id")));
        Map<String, Object> m = item(r, s);
        m.remove("service_catalog_id");
        m.put("hospice_id", Store.text(h.get("hospice_id")));
        m.put("hos_name", h.get("hos_name"));
        m.put("hospice_address", h.get("hos_address"));
        m.put("contactPhoneNo", h.get("hos_moblie"));
        m.put("longitude", h.get("longitude"));
        m.put("latitude", h.get("latitude"));
        m.put("sever_money", p.get("sever_money"));
        m.put("sever_time", p.get("sever_time") == null ? s.get("sever_time") : p.get("sever_time"));
        m.put("cate_id", Store.text(s.get("care_level")));
        m.put("sever_type", Store.text(catalogType(r, s)));
        m.put("banner_imgurl", Store.text(s.get("sever_img")).split(",")[0]);
        m.put("service_imgurl", s.get("sever_img"));
        m.put("hot_tags", ((List<?>) s.get("hot_tag")).stream().map(t -> Store.text(((Map<?, ?>) t).get("name"))).collect(Collectors.joining(",")));
        Map<String, Object> u = r.user() != null ? r.user() : r.store.find("users", "user_id", r.get("user_id", "-"));
        m.put("if_collect", u != null && collected(r, u.get("user_id"), s.get("sever_id")) != null);
        List<Map<String, Object>> comments = r.store.where("sever_comments", "sever_id", s.get("sever_id"));
        comments.sort(Comparator.comparingLong(c -> -Store.num(c.get("created_time"))));
        m.put("evaluate_amount", comments.size());
        m.put("evaluate", comments.stream().limit(3).map(c -> Hospice.comment(r, c)).collect(Collectors.toList()));
        return m;
    }

    /** Collects the service for the user (user_id, or the token's), or takes it out of the favourites (msg 收藏成功 / 取消收藏). */
    public Reply collectSever(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> s = service(r, r.need("sever_id"));
        Map<String, Object> c = collected(r, u.get("user_id"), s.get("sever_id"));
        if (c != null) {
            r.store.table("collects").remove(c);
            return Hospice.ok("取消收藏", null);
        }
        r.store.insert("collects", "collect_id", Store.row("user_id", u.get("user_id"), "type", 3, "relation_id", s.get("sever_id"), "created_time", Store.now()));
        return Hospice.ok("收藏成功", null);
    }

    /**
     * An order awaiting payment for `amount` units of the service at the home (the price is the home's), for the person
     * of order_user_info ([{name, phone, adress, remark}]). Answers the order_sn.
     */
    public String serviceOrder(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> s = service(r, r.need("sever_id"));
        Map<String, Object> p = provider(r, s, r.need("hospice_id"));
        Map<String, Object> h = Hospice.home(r, r.get("hospice_id"));
        long amount = r.num("amount", 0);
        if (amount < 1) throw new Fail(400, "请选择购买数量");
        Object people = standin.Json.parse(r.get("order_user_info", "[]"));
        if (!(people instanceof List) || ((List<?>) people).isEmpty()) throw new Fail(400, "请填写预约人信息");
        Map<?, ?> person = (Map<?, ?>) ((List<?>) people).get(0);
        if (Store.text(person.get("name")).isEmpty()) throw new Fail(400, "怎么称呼您");
        if (!Store.text(person.get("phone")).matches("1\\d{10}")) throw new Fail(400, "请输入正确的联系方式");
        return order(r, u, s, h, p, amount, people);
    }

    static String order(Req r, Map<String, Object> u, Map<String, Object> s, Map<String, Object> h, Map<String, Object> p, long amount, Object people) {
        double price = Store.dec(p.get("sever_money"));
        long now = Store.now();
        Map<String, Object> o = r.store.insert("sever_orders", "sever_order_id", Store.row("user_id", u.get("user_id"), "sever_id", s.get("sever_id"),
                "hospice_id", h.get("hospice_id"), "sever_name", s.get("sever_name"), "sever_img", s.get("sever_img"), "sever_price", Hospice.money(price),
                "sever_unit", s.get("unit"), "sever_amount", amount, "total_money", Hospice.money(price * amount), "actual_money", "0.00",
                "coupon_money", "0.00", "order_status", 0, "refund", 0, "refund_money", "0.00", "verify_code", new ArrayList<>(),
                "order_user", people, "pay_type", 0, "pay_time", "", "is_evaluate", false, "sever_time", p.get("sever_time") == null ? s.get("sever_time") : p.get("sever_time"),
                "created_time", now, "confirm_time", 0, "order_end_time", now + 1800));
        o.put("order_sn", String.format("S%d%06d", now / 86400, Store.num(o.get("sever_order_id"))));
        return Store.text(o.get("order_sn"));
    }

    /**
     * Takes the money of an order: pay_type 1 from the balance with the pay password, 5 with points (a point a yuan);
     * null once paid. Alipay (2) and WeChat (3, 8) get the request their SDK stand-ins take; the order stays unpaid.
     */
    static Object charge(Req r, Map<String, Object> u, String sn, String amount) {
        long type = r.num("pay_type", 0);
        if (type == 2) return Store.row("alipay", "app_id=standin&biz_content=" + sn + "&total_amount=" + amount);
        if (type == 3 || type == 8) {
            return Store.row("app_request", Store.row("appid", "standin", "partnerid", "standin", "prepayid", "wx" + sn, "noncestr", sn,
                    "timestamp", String.valueOf(Store.now()), "package", "Sign=WXPay", "sign", "standin"));
        }
        double due = Store.dec(amount);
        if (type == 1) {
            if (!Store.same(u.get("pay_pwd"), r.get("pay_pwd", ""))) throw new Fail(400, "支付密码错误");
            if (Store.dec(u.get("balance")) < due) throw new Fail(400, "余额不足");
            u.put("balance", Hospice.money(Store.dec(u.get("balance")) - due));
        } else if (type == 5) {
            if (Store.dec(u.get("score")) < due) throw new Fail(400, "积分不足");
            u.put("score", String.valueOf(Math.round(Store.dec(u.get("score")) - due)));
        } else {
            throw new Fail(400, "不支持的支付方式");
        }
        return null;
    }

    /** Gives money back the way it was paid (balance or points). */
    static void refund(Map<String, Object> u, long payType, double amount) {
        if (payType == 1) u.put("balance", Hospice.money(Store.dec(u.get("balance")) + amount));
        else if (payType == 5) u.put("score", String.valueOf(Math.round(Store.dec(u.get("score")) + amount)));
    }

    static Map<String, Object> severOrder(Req r, Map<String, Object> u) {
        Map<String, Object> o = r.store.find("sever_orders", "order_sn", r.need("order_sn"));
        if (o == null || !Store.same(o.get("user_id"), u.get("user_id"))) throw new Fail(400, "订单不存在");
        return o;
    }

    /** Pays a service order awaiting payment (see charge); the paid order gets a verification code per unit. */
    public Object paySever(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> o = severOrder(r, u);
        if (Store.num(o.get("order_status")) != 0) throw new Fail(400, "订单状态错误");
        // the promotion applies to balance payments
        String due = Hospice.money(Goods.due(r, r.num("pay_type", 0), Store.dec(o.get("total_money")), 0));
        Object request = charge(r, u, Store.text(o.get("order_sn")), due);
        if (request != null) return request;
        List<Map<String, Object>> codes = new ArrayList<>();
        for (int i = 0; i < Store.num(o.get("sever_amount")); i++) {
            codes.add(Store.row("verify_code", String.format("%08d", (Store.num(o.get("sever_order_id")) * 7919 + i * 104729 + Store.now()) % 100000000),
                    "code_status", 1, "count_time", 0));
        }
        o.put("verify_code", codes);
        o.put("order_status", 1);
        o.put("actual_money", due);
        o.put("pay_type", r.num("pay_type", 0));
        o.put("pay_time", String.valueOf(Store.now()));
        return Store.row("order_sn", o.get("order_sn"), "actual_money", due);
    }

    /** A review (s_grade 1..10, s_message) of the service of a paid order of the user (sever_order_id), once. */
    public Map<String, Object> reviewSever(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> o = r.store.find("sever_orders", "sever_order_id", r.need("sever_order_id"));
        if (o == null || !Store.same(o.get("user_id"), u.get("user_id"))) throw new Fail(400, "订单不存在");
        long st = Store.num(o.get("order_status"));
        if (st != 1 && st != 4 && st != 5) throw new Fail(400, "该订单不能评价");
        if (Boolean.TRUE.equals(o.get("is_evaluate"))) throw new Fail(400, "您已评价过该订单");
        long grade = r.num("s_grade", 0);
        if (grade < 1 || grade > 10) throw new Fail(400, "请打分");
        o.put("is_evaluate", true);
        return r.store.insert("sever_comments", "comment_id", Store.row("sever_id", o.get("sever_id"), "user_id", u.get("user_id"),
                "order_id", o.get("sever_order_id"), "s_grade", grade, "s_message", r.need("s_message"), "hospice_replay", "", "created_time", Store.now()));
    }
}
