package standin.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import standin.Fail;
import standin.Json;
import standin.Reply;
import standin.Req;
import standin.Store;

/** Hospice/*: nursing homes, the areas that have them, their labels and service types. */
public class Hospice {
    /**
     * The user's nursing-home cards (card_orders type 1) that can pay a room of home hospice_id and room type
     * room_type_id: cards naming no homes or room types take any, expired or used-up cards are left out.
     */
    public List<Map<String, Object>> myCardList(Req r) {
        return Goods.cards(r, r.needUser(), 1, "hospice_ids", r.get("hospice_id", ""), "room_type_ids", r.get("room_type_id", ""));
    }

    /** The provinces, cities or counties (by idKey) in which some nursing home lies, in table order. */
    private static List<Map<String, Object>> withHomes(Req r, String table, String idKey, String parentKey, String parent) {
        Set<String> ids = new LinkedHashSet<>();
        for (Map<String, Object> h : r.store.table("hospices")) ids.add(Store.text(h.get(idKey)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : r.store.table(table)) {
            if (ids.contains(Store.text(a.get(idKey))) && (parent == null || Store.same(a.get(parentKey), parent))) {
                Map<String, Object> m = Store.omit(a, "hot");
                m.put(idKey, Store.text(a.get(idKey)));
                out.add(m);
            }
        }
        return out;
    }

    public List<Map<String, Object>> getHospiceProvince(Req r) {
        return withHomes(r, "provinces", "province_id", null, null);
    }

    public List<Map<String, Object>> getHospiceCity(Req r) {
        return withHomes(r, "cities", "city_id", "province_id", r.need("province_id"));
    }

    public List<Map<String, Object>> getHospicesCounty(Req r) {
        return withHomes(r, "counties", "county_id", "city_id", r.need("city_id"));
    }

    public List<Map<String, Object>> hospiceLabel(Req r) {
        return r.store.table("hospice_labels").stream().map(Store::omit).collect(Collectors.toList());
    }

    public List<Map<String, Object>> severType(Req r) {
        List<Map<String, Object>> list = r.store.table("sever_types").stream().map(Store::omit).collect(Collectors.toList());
        list.sort(Comparator.comparingLong(t -> Store.num(t.get("sort"))));
        return list;
    }

    private static boolean hasAll(Object have, String want) {
        List<String> h = Arrays.asList(Store.text(have).split(","));
        for (String w : want.split(",")) if (!w.trim().isEmpty() && !h.contains(w.trim())) return false;
        return true;
    }

    /**
     * Filtered by name, area, price range, room type, supports, labels (ids, all must match) and government grade;
     * ordered by distance (meter=1 with latitude/longitude), grade or price; paged.
     */
    public List<Map<String, Object>> getHospiceList(Req r) {
        String name = r.get("hos_name", ""), room = r.get("room_type", "");
        long lower = r.num("price_lower", 0), upper = r.num("price_upper", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> h : r.store.table("hospices")) {
            if (!Store.text(h.get("hos_name")).contains(name)) continue;
            boolean keep = true;
            for (String k : new String[]{"province_id", "city_id", "county_id"}) {
                if (!r.get(k, "").isEmpty() && !Store.same(h.get(k), r.get(k))) keep = false;
            }
            if (!r.get("gov_grade_id", "").isEmpty() && !Arrays.asList(r.get("gov_grade_id").split(",")).contains(Store.text(h.get("gov_grade_id")))) keep = false;
            if (lower > 0 && Store.num(h.get("price_upper")) < lower) keep = false;
            if (upper > 0 && Store.num(h.get("price_lower")) > upper) keep = false;
            if (!room.isEmpty() && r.store.where("rooms", "hospice_id", h.get("hospice_id")).stream()
                    .noneMatch(t -> Store.same(t.get("type_name"), room))) keep = false;
            if (!hasAll(h.get("support_ids"), r.get("support", "")) || !hasAll(h.get("label_ids"), r.get("label", ""))) keep = false;
            if (keep) list.add(item(r, h));
        }
        if (r.num("meter", 0) == 1 && !r.get("latitude", "").isEmpty()) {
            list.sort(Comparator.comparingLong(h -> Store.num(h.get("meter"))));
        } else if (r.get("grade_order") != null) {
            list.sort(Comparator.comparingDouble(h -> -Store.dec(h.get("grade"))));
        } else if (r.get("high_to_low") != null) {
            list.sort(Comparator.comparingLong(h -> -Store.num(h.get("price_lower"))));
        } else if (r.get("low_to_high") != null) {
            list.sort(Comparator.comparingLong(h -> Store.num(h.get("price_lower"))));
        }
        for (Map<String, Object> h : list) h.put("count", list.size());
        return r.page(list);
    }

    /**
     * A nursing home as the lists show it: ids as text, label names from its label ids, and meter, its distance
     * in metres from the latitude/longitude sent ("0" without them).
     */
    public static Map<String, Object> item(Req r, Map<String, Object> h) {
        Map<String, Object> out = Store.pick(h, "hospice_id", "hos_name", "hos_img", "grade", "grade_label", "grade_number", "province_id",
                "city_id", "county_id", "hos_address", "address_info", "price_lower", "price_upper", "hos_moblie");
        for (String k : new String[]{"hospice_id", "province_id", "city_id", "county_id"}) out.put(k, Store.text(h.get(k)));
        List<String> names = new ArrayList<>();
        for (String id : Store.text(h.get("label_ids")).split(",")) {
            Map<String, Object> l = r.store.find("hospice_labels", "label_id", id.trim());
            if (l != null) names.add(Store.text(l.get("label_name")));
        }
        out.put("label", String.join(",", names));
        double lat = Store.dec(r.get("latitude")), lon = Store.dec(r.get("longitude"));
        out.put("meter", lat == 0 && lon == 0 ? "0" : String.valueOf(metres(lat, lon, Store.dec(h.get("latitude")), Store.dec(h.get("longitude")))));
        return out;
    }

    static long metres(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    /** The envelope with a success message of its own (the app reads msg on some successes). */
    static Reply ok(String msg, Object data) {
        return Reply.json(200, Store.row("code", 200, "errcode", 200, "message", msg, "msg", msg, "return_time", Store.now(), "data", data));
    }

    static Map<String, Object> home(Req r, String id) {
        Map<String, Object> h = r.store.find("hospices", "hospice_id", id);
        if (h == null) throw new Fail(400, "机构不存在");
        if (Store.num(h.get("is_status")) != 1) throw new Fail(504, "该机构已经被禁用");
        return h;
    }

    private static List<Map<String, Object>> byIds(Req r, String table, String key, Object ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : Store.text(ids).split(",")) {
            Map<String, Object> row = r.store.find(table, key, id.trim());
            if (row != null) out.add(Store.omit(row, "hot"));
        }
        return out;
    }

    /** Beds of a room type that orders (paid or awaiting payment, not cancelled or refunded) hold on some day of [start, end). */
    static long taken(Req r, Object typeId, long start, long end) {
        long n = 0;
        for (Map<String, Object> o : r.store.where("room_orders", "room_type_id", typeId)) {
            long st = Store.num(o.get("order_status"));
            if ((st == 0 || st == 1 || st == 2) && Store.num(o.get("refund")) != 2
                    && Store.num(o.get("start_time")) < end && Store.num(o.get("end_time")) > start) n += Store.num(o.get("people_number"));
        }
        return n;
    }

    /** A room type as the app reads it: amount = beds free from start to end, support = the support icons. */
    static Map<String, Object> room(Req r, Map<String, Object> t, long start, long end) {
        Map<String, Object> out = Store.omit(t, "beds", "support_ids");
        for (String k : new String[]{"type_id", "hospice_id"}) out.put(k, Store.text(t.get(k)));
        out.put("amount", Math.max(0, Store.num(t.get("beds")) - taken(r, t.get("type_id"), start, end)));
        List<String> icons = new ArrayList<>();
        for (Map<String, Object> sup : byIds(r, "hospice_supports", "support_id", t.get("support_ids"))) icons.add(Store.text(sup.get("support_img")));
        out.put("support", String.join(",", icons));
        return out;
    }

    private static long today() {
        return java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    /**
     * One nursing home in full: its labels, supports, room types (free beds from today to tomorrow), services,
     * government grade name, and is_collect for the user_id sent with a valid token.
     */
    public Map<String, Object> getOneHospice(Req r) {
        Map<String, Object> h = home(r, r.need("hospice_id"));
        Map<String, Object> out = Store.omit(h, "label_ids", "support_ids", "gov_grade_id", "is_status");
        out.putAll(item(r, h));
        out.put("label_info", byIds(r, "hospice_labels", "label_id", h.get("label_ids")));
        out.put("support_info", byIds(r, "hospice_supports", "support_id", h.get("support_ids")));
        out.put("support_count", ((List<?>) out.get("support_info")).size());
        List<Map<String, Object>> rooms = new ArrayList<>();
        long free = 0;
        for (Map<String, Object> t : r.store.where("rooms", "hospice_id", h.get("hospice_id"))) {
            Map<String, Object> m = room(r, t, today(), today() + 86400);
            free += Store.num(m.get("amount"));
            rooms.add(m);
        }
        out.put("room_info", rooms);
        out.put("room_amount", free);
        List<Map<String, Object>> severs = new ArrayList<>();
        for (Map<String, Object> sv : r.store.where("services", "hospice_id", h.get("hospice_id"))) severs.add(Service.item(r, sv));
        out.put("sever_info", severs);
        out.put("sever_count", severs.size());
        out.put("should_konow_info", new ArrayList<>());
        Map<String, Object> g = r.store.find("gov_grades", "id", h.get("gov_grade_id"));
        out.put("gov_grade_info", g == null ? "" : g.get("gov_grade"));
        out.put("gov_grade", Store.num(h.get("gov_grade_id")));
        out.put("gov_id", Store.num(h.get("gov_grade_id")));
        Map<String, Object> u = r.user();
        out.put("is_collect", u != null && Store.same(u.get("user_id"), r.get("user_id")) && collect(r, u, h.get("hospice_id")) != null);
        return out;
    }

    public Map<String, Object> hospiceIntro(Req r) {
        return Store.pick(home(r, r.need("hospice_id")), "hospice_id", "hos_name", "hos_introduce", "introduce_img", "hos_honor");
    }

    /** {room, cardList}: the home's room types with the beds free for every day from start_time to end_time. */
    public Map<String, Object> chooseRoom(Req r) {
        Map<String, Object> h = home(r, r.need("hospice_id"));
        long start = r.num("start_time", today()), end = Math.max(r.num("end_time", start + 86400), start + 86400);
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (Map<String, Object> t : r.store.where("rooms", "hospice_id", h.get("hospice_id"))) rooms.add(room(r, t, start, end));
        if (rooms.isEmpty()) throw new Fail(504, "该机构暂无房间");
        return Store.row("room", rooms, "cardList", new ArrayList<>());
    }

    public Map<String, Object> roomDetails(Req r) {
        Map<String, Object> t = r.store.find("rooms", "type_id", r.need("type_id"));
        if (t == null) throw new Fail(400, "房间不存在");
        Map<String, Object> out = room(r, t, today(), today() + 86400);
        Map<String, Object> h = r.store.find("hospices", "hospice_id", t.get("hospice_id"));
        out.put("price_lower", h.get("price_lower"));
        out.put("price_upper", h.get("price_upper"));
        out.put("support_info", byIds(r, "hospice_supports", "support_id", t.get("support_ids")));
        return out;
    }

    public List<Map<String, Object>> hospiceSupport(Req r) {
        return r.store.table("hospice_supports").stream().map(Store::omit).collect(Collectors.toList());
    }

    public List<Map<String, Object>> hospiceHotLabel(Req r) {
        return r.store.where("hospice_labels", "hot", 1).stream().map(l -> Store.pick(l, "label_id", "label_name")).collect(Collectors.toList());
    }

    /** The government grades that homes of the province (all homes without one) hold. */
    public List<Map<String, Object>> getGovGrade(Req r) {
        Set<String> held = new LinkedHashSet<>();
        for (Map<String, Object> h : r.store.table("hospices")) {
            if (r.get("province_id", "").isEmpty() || Store.same(h.get("province_id"), r.get("province_id"))) held.add(Store.text(h.get("gov_grade_id")));
        }
        return r.store.table("gov_grades").stream().filter(g -> held.contains(Store.text(g.get("id"))))
                .map(g -> Store.row("id", Store.text(g.get("id")), "gov_grade", g.get("gov_grade"))).collect(Collectors.toList());
    }

    static Map<String, Object> collect(Req r, Map<String, Object> u, Object hospiceId) {
        for (Map<String, Object> c : r.store.where("collects", "user_id", u.get("user_id"))) {
            if (Store.num(c.get("type")) == 1 && Store.same(c.get("relation_id"), hospiceId)) return c;
        }
        return null;
    }

    /** Favourites the home for the signed-in user, or takes it out of the favourites when it is in them. */
    public Reply collectHospice(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> h = home(r, r.need("hospice_id"));
        Map<String, Object> c = collect(r, u, h.get("hospice_id"));
        if (c != null) {
            r.store.table("collects").remove(c);
            return ok("取消收藏", null);
        }
        r.store.insert("collects", "collect_id", Store.row("user_id", u.get("user_id"), "type", 1, "relation_id", h.get("hospice_id"), "created_time", Store.now()));
        return ok("收藏成功", null);
    }

    /** A free visit booking: the visitors, their phone and name (the form sends the name as userame). */
    public Map<String, Object> reserveVisit(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> h = home(r, r.need("hospice_id"));
        String phone = r.get("phone", Store.text(u.get("mobile")));
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
        return r.store.insert("visits", "visit_id", Store.row("user_id", u.get("user_id"), "hospice_id", h.get("hospice_id"),
                "visit_number", r.num("visit_number", 1), "phone", phone, "username", r.get("userame", Store.text(u.get("username"))),
                "status", 0, "created_time", Store.now()));
    }

    static Map<String, Object> comment(Req r, Map<String, Object> c) {
        Map<String, Object> u = r.store.find("users", "user_id", c.get("user_id"));
        return Store.row("username", u == null ? "" : u.get("username"), "avatar", u == null ? "" : u.get("avatar"), "s_message", c.get("s_message"),
                "s_grade", c.get("s_grade"), "hospice_replay", c.get("hospice_replay"), "created_time", c.get("created_time"));
    }

    /** The home's comments, newest first, paged. */
    public List<Map<String, Object>> roomEvaluate(Req r) {
        List<Map<String, Object>> all = r.store.where("hospice_comments", "hospice_id", r.need("hospice_id"));
        all.sort(Comparator.comparingLong(c -> -Store.num(c.get("created_time"))));
        return r.page(all).stream().map(c -> comment(r, c)).collect(Collectors.toList());
    }

    /** A service's comments (sever_comments, written by service/reviewSever), newest first, paged. */
    public List<Map<String, Object>> getSeverEvaluate(Req r) {
        List<Map<String, Object>> all = r.store.where("sever_comments", "sever_id", r.need("sever_id"));
        all.sort(Comparator.comparingLong(c -> -Store.num(c.get("created_time"))));
        return r.page(all).stream().map(c -> comment(r, c)).collect(Collectors.toList());
    }

    /** Merchants within 3 km of the home, nearest first, paged. */
    public List<Map<String, Object>> aroundMerchant(Req r) {
        Map<String, Object> h = home(r, r.need("hospice_id"));
        double lat = Store.dec(h.get("latitude")), lon = Store.dec(h.get("longitude"));
        List<Map<String, Object>> near = new ArrayList<>();
        for (Map<String, Object> m : r.store.table("merchants")) {
            long d = metres(lat, lon, Store.dec(m.get("latitude")), Store.dec(m.get("longitude")));
            if (d <= 3000) {
                Map<String, Object> out = Store.omit(m);
                out.put("merchant_id", Store.text(m.get("merchant_id")));
                out.put("meter", d);
                near.add(out);
            }
        }
        near.sort(Comparator.comparingLong(m -> Store.num(m.get("meter"))));
        return r.page(near);
    }

    /** The home's services, of a service type (sever_type) and care level (cate_id, 0 all), paged. */
    public List<Map<String, Object>> getHospiceSever(Req r) {
        String type = r.get("sever_type", ""), level = r.get("cate_id", "0");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> sv : r.store.where("services", "hospice_id", home(r, r.need("hospice_id")).get("hospice_id"))) {
            if ((type.isEmpty() || Store.same(sv.get("type_id"), type)) && (level.equals("0") || Store.same(sv.get("care_level"), level))) out.add(Service.item(r, sv));
        }
        return r.page(out);
    }

    // ---- room orders ----

    /**
     * Makes a room order awaiting payment from the form the order screen sends: the price is the stand-in's, from the
     * room's price per person and day (less the home's best discount for that many days), the chosen services
     * (sever_info [{sever_id, amount}]) and the home's insurance per resident. Answers {order_sn}.
     */
    static Map<String, Object> submit(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> h = home(r, r.need("hospice_id"));
        Map<String, Object> t = r.store.find("rooms", "type_id", r.need("room_id"));
        if (t == null || !Store.same(t.get("hospice_id"), h.get("hospice_id"))) throw new Fail(400, "房间不存在");
        long start = r.num("start_time", 0), end = r.num("end_time", 0), days = (end - start + 86399) / 86400;
        if (days < 1) throw new Fail(400, "请选择入住时间");
        Object people = Json.parse(r.get("room_user", "[]"));
        List<?> residents = people instanceof List ? (List<?>) people : new ArrayList<>();
        if (residents.isEmpty()) throw new Fail(400, "请填写入住老人信息");
        if (r.get("order_user", "").isEmpty() || r.get("order_mobile", "").isEmpty()) throw new Fail(400, "请填写预约人信息");
        if (Store.num(t.get("beds")) - taken(r, t.get("type_id"), start, end) < residents.size()) throw new Fail(400, "空余房间不足");
        double roomTotal = residents.size() * days * Store.dec(t.get("room_price")), rate = 10;
        for (Object d : (List<?>) h.getOrDefault("discount", new ArrayList<>())) {
            Map<?, ?> dm = (Map<?, ?>) d;
            if (days >= Store.num(dm.get("condition"))) rate = Math.min(rate, Store.dec(dm.get("discount")));
        }
        roomTotal = roomTotal * rate / 10;
        double severMoney = 0;
        List<Map<String, Object>> severs = new ArrayList<>();
        Object si = Json.parse(r.get("sever_info", "[]"));
        for (Object o : si instanceof List ? (List<?>) si : new ArrayList<>()) {
            Map<?, ?> m = (Map<?, ?>) o;
            Map<String, Object> sv = r.store.find("services", "sever_id", m.get("sever_id"));
            long amount = Store.num(m.get("amount"));
            if (sv == null || amount < 1) continue;
            severMoney += amount * Store.dec(sv.get("sever_money"));
            severs.add(Store.row("sever_id", sv.get("sever_id"), "sever_name", sv.get("sever_name"), "sever_money", sv.get("sever_money"), "amount", amount));
        }
        double insurance = residents.size() * Store.dec(h.get("insurance_money")), total = roomTotal + severMoney + insurance;
        Map<String, Object> o = r.store.insert("room_orders", "room_order_id", Store.row("user_id", u.get("user_id"), "hospice_id", h.get("hospice_id"),
                "room_type_id", t.get("type_id"), "start_time", start, "end_time", end, "days", days, "people_number", residents.size(),
                "room_user", residents, "order_user", r.get("order_user"), "relation", r.get("relation", ""), "order_mobile", r.get("order_mobile"),
                "room_price", t.get("room_price"), "room_total_price", money(roomTotal), "sever_info", severs, "sever_money", money(severMoney),
                "insurance", money(insurance), "total_money", money(total), "actual_money", money(total), "order_status", 0, "refund", 0,
                "refund_money", "0.00", "pay_type", 0, "pay_time", "", "is_evaluate", false, "created_time", Store.now()));
        long id = Store.num(o.get("room_order_id"));
        o.put("order_number", String.format("R%d%06d", start / 86400, id));
        o.put("verify_code", String.format("%06d", (id * 7919 + start) % 1000000));
        return Store.row("order_sn", o.get("order_number"));
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** The legacy room order screen posts here. */
    public Map<String, Object> submitRoomOrder(Req r) {
        return submit(r);
    }

    static Map<String, Object> order(Req r, Map<String, Object> u) {
        Map<String, Object> o = r.store.find("room_orders", "order_number", r.need("order_sn"));
        if (o == null || !Store.same(o.get("user_id"), u.get("user_id"))) throw new Fail(400, "订单不存在");
        return o;
    }

    /** An order as the order screens read it, with its home and room type names. */
    static Map<String, Object> orderView(Req r, Map<String, Object> o) {
        Map<String, Object> out = Store.omit(o);
        Map<String, Object> h = r.store.find("hospices", "hospice_id", o.get("hospice_id"));
        Map<String, Object> t = r.store.find("rooms", "type_id", o.get("room_type_id"));
        out.put("hospice_id", Store.text(o.get("hospice_id")));
        out.put("hospice_name", h.get("hos_name"));
        out.put("hospice_img", Store.text(h.get("hos_img")).split(",")[0]);
        out.put("latitude", h.get("latitude"));
        out.put("longitude", h.get("longitude"));
        out.put("insurance_name", h.get("insurance_name"));
        out.put("room_type", t == null ? "" : t.get("type_name"));
        out.put("overtime", 0);
        out.put("card_money", 0);
        out.put("card_days", 0);
        return out;
    }

    public Map<String, Object> getOrderInfo(Req r) {
        return orderView(r, order(r, r.needUser()));
    }

    /** Cancels an order that is not paid yet. */
    public Map<String, Object> userCancelOrder(Req r) {
        Map<String, Object> o = order(r, r.needUser());
        if (Store.num(o.get("order_status")) != 0) throw new Fail(400, "订单已支付，不能取消");
        o.put("order_status", -1);
        return Store.row("order_sn", o.get("order_number"));
    }

    /**
     * Asks for the refund of a paid order before the stay ends: the money paid for the days not yet begun is marked
     * as being refunded (all of it before check-in).
     */
    public Reply refundRoom(Req r) {
        Map<String, Object> o = order(r, r.needUser());
        long st = Store.num(o.get("order_status")), start = Store.num(o.get("start_time")), days = Math.max(1, Store.num(o.get("days")));
        if ((st != 1 && st != 2) || Store.num(o.get("refund")) != 0) throw new Fail(400, "该订单不能退订");
        if (Store.num(o.get("end_time")) <= Store.now()) throw new Fail(400, "入住已结束，不能退订");
        long used = Math.max(0, Math.min(days, (Store.now() - start + 86399) / 86400));
        o.put("refund", 1);
        o.put("refund_money", money(Store.dec(o.get("actual_money")) * (days - used) / days));
        o.put("refund_time", Store.now());
        return ok("退订申请已提交", Store.row("order_sn", o.get("order_number")));
    }

    /** A paid order's rating: stored as a comment of the home; the order counts as rated. */
    public Map<String, Object> reviewHospice(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> o = r.store.find("room_orders", "room_order_id", r.need("order_id"));
        if (o == null || !Store.same(o.get("user_id"), u.get("user_id"))) throw new Fail(400, "订单不存在");
        if (Store.num(o.get("order_status")) <= 0) throw new Fail(400, "订单未支付，不能评价");
        if (Boolean.TRUE.equals(o.get("is_evaluate"))) throw new Fail(400, "您已评价过该订单");
        long grade = r.num("s_grade", 0);
        if (grade < 1 || grade > 10) throw new Fail(400, "请打分");
        o.put("is_evaluate", true);
        return r.store.insert("hospice_comments", "comment_id", Store.row("hospice_id", o.get("hospice_id"), "user_id", u.get("user_id"),
                "order_id", o.get("room_order_id"), "s_grade", grade, "s_message", r.need("s_message"), "hospice_replay", "", "created_time", Store.now()));
    }

    /**
     * Pays an order awaiting payment: pay_type 1 from the balance with the pay password, 5 with points (one point a
     * yuan); Alipay (2) and WeChat (3) get the request their SDK stand-ins take, and the order stays unpaid.
     */
    public Map<String, Object> payRoomOrder(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> o = order(r, u);
        if (Store.num(o.get("order_status")) != 0) throw new Fail(400, "订单状态错误");
        long type = r.num("pay_type", 0);
        // a member card pays room days (at most persons x days); the promotion is on the rest but insurance
        Map<String, Object> card = Goods.card(r, u, 1);
        long cardDays = card == null ? 0 : Math.min(Store.num(card.get("surplus_days")), Store.num(o.get("people_number")) * Store.num(o.get("days")));
        double insurance = Store.dec(o.get("insurance"));
        double due = Goods.due(r, type, Store.dec(o.get("actual_money")) - insurance - cardDays * Store.dec(o.get("room_price")), insurance);
        if (type == 2) return Store.row("alipay", "app_id=standin&biz_content=" + o.get("order_number") + "&total_amount=" + money(due));
        if (type == 3) {
            return Store.row("app_request", Store.row("appid", "standin", "partnerid", "standin", "prepayid", "wx" + o.get("order_number"),
                    "noncestr", String.valueOf(o.get("room_order_id")), "timestamp", String.valueOf(Store.now()), "package", "Sign=WXPay", "sign", "standin"));
        }
        if (type == 1) {
            if (!Store.same(u.get("pay_pwd"), r.get("pay_pwd", ""))) throw new Fail(400, "支付密码错误");
            if (Store.dec(u.get("balance")) < due) throw new Fail(400, "余额不足");
            u.put("balance", money(Store.dec(u.get("balance")) - due));
        } else if (type == 5) {
            if (Store.dec(u.get("score")) < due) throw new Fail(400, "积分不足");
            u.put("score", String.valueOf(Math.round(Store.dec(u.get("score")) - due)));
        } else {
            throw new Fail(400, "不支持的支付方式");
        }
        if (card != null) card.put("surplus_days", String.valueOf(Store.num(card.get("surplus_days")) - cardDays));
        o.put("actual_money", money(due));
        o.put("order_status", 1);
        o.put("pay_type", type);
        o.put("pay_time", String.valueOf(Store.now()));
        return Store.row("order_sn", o.get("order_number"), "actual_money", o.get("actual_money"));
    }

    // ---- service filters and service orders ----

    /** The homes that offer services, as the institution filter lists them. */
    public List<Map<String, Object>> getSeverHospiceType(Req r) {
        Set<String> ids = new LinkedHashSet<>();
        for (Map<String, Object> s : r.store.table("services")) ids.add(Store.text(s.get("hospice_id")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> h : r.store.table("hospices")) {
            if (ids.contains(Store.text(h.get("hospice_id"))) && Store.num(h.get("is_status")) == 1) {
                Map<String, Object> m = item(r, h);
                m.put("count", r.store.where("services", "hospice_id", h.get("hospice_id")).size());
                out.add(m);
            }
        }
        return out;
    }

    /** Provinces with their cities and counties (the area picker), each level as far as some home lies in it. */
    public List<Map<String, Object>> threeLevelLink(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : withHomes(r, "provinces", "province_id", null, null)) {
            List<Map<String, Object>> cities = new ArrayList<>();
            for (Map<String, Object> c : withHomes(r, "cities", "city_id", "province_id", Store.text(p.get("province_id")))) {
                List<Map<String, Object>> counties = withHomes(r, "counties", "county_id", "city_id", Store.text(c.get("city_id"))).stream()
                        .map(k -> Store.pick(k, "county_id", "county")).collect(Collectors.toList());
                cities.add(Store.row("city_id", c.get("city_id"), "city", c.get("city"), "county", counties));
            }
            out.add(Store.row("province_id", p.get("province_id"), "province", p.get("province"), "city", cities));
        }
        return out;
    }

    /** The hot tags services carry. */
    public List<Map<String, Object>> getHotTags(Req r) {
        return r.store.table("hot_tags").stream().map(t -> Store.row("id", Store.text(t.get("id")), "name", t.get("name"))).collect(Collectors.toList());
    }

    /** The legacy service categories: the service types with their pictures. */
    public List<Map<String, Object>> severCategory(Req r) {
        return severType(r).stream().map(t -> Store.row("type_id", Store.text(t.get("type_id")), "type_name", t.get("type_name"), "ad_img", t.get("imgurl")))
                .collect(Collectors.toList());
    }

    /** The article of a service type. */
    public Map<String, Object> getSeverEssay(Req r) {
        Map<String, Object> e = r.store.find("sever_essays", "type_id", r.need("type_id"));
        if (e == null) throw new Fail(504, "暂无内容");
        return Store.row("content", e.get("content"));
    }

    /** The legacy order form: sever_info [{sever_id, amount}] (the first service) at its own home. Answers the order_sn. */
    public String submitSeverOrder(Req r) {
        Map<String, Object> u = r.needUser();
        Object info = Json.parse(r.get("sever_info", "[]"));
        if (!(info instanceof List) || ((List<?>) info).isEmpty()) throw new Fail(400, "请选择服务");
        Map<?, ?> first = (Map<?, ?>) ((List<?>) info).get(0);
        Map<String, Object> s = Service.service(r, Store.text(first.get("sever_id")));
        long amount = Store.num(first.get("amount"));
        if (amount < 1) throw new Fail(400, "请选择购买数量");
        Map<String, Object> h = home(r, Store.text(s.get("hospice_id")));
        return Service.order(r, u, s, h, Service.provider(r, s, Store.text(h.get("hospice_id"))), amount, Json.parse(r.get("order_user_info", "[]")));
    }

    /** A service order as the detail screen reads it (the home's address, phone and place; code counts). */
    public Map<String, Object> getSeverOrder(Req r) {
        Map<String, Object> o = Service.severOrder(r, r.needUser());
        Map<String, Object> m = Store.omit(o);
        Map<String, Object> h = r.store.find("hospices", "hospice_id", o.get("hospice_id"));
        m.put("sever_order_id", Store.text(o.get("sever_order_id")));
        m.put("sever_id", Store.text(o.get("sever_id")));
        m.put("hospice_address", h.get("hos_address"));
        m.put("sever_address", h.get("hos_address"));
        m.put("hospice_mobile", h.get("hos_moblie"));
        m.put("longitude", h.get("longitude"));
        m.put("latitude", h.get("latitude"));
        m.put("amount", Store.text(o.get("sever_amount")));
        m.put("order_money", o.get("total_money"));
        List<?> codes = (List<?>) o.get("verify_code");
        m.put("all_count", codes.size());
        m.put("residue_count", codes.stream().filter(c -> Store.num(((Map<?, ?>) c).get("code_status")) == 1).count());
        m.put("order_now_time", Store.now());
        return m;
    }

    /** Cancels a service order awaiting payment. */
    public Map<String, Object> userCancelSever(Req r) {
        Map<String, Object> o = Service.severOrder(r, r.needUser());
        if (Store.num(o.get("order_status")) != 0) throw new Fail(400, "订单已支付，不能取消");
        o.put("order_status", -1);
        return Store.row("order_sn", o.get("order_sn"));
    }

    /** Asks for the refund of the unused units of a paid service order: the order is being refunded (退款中). */
    public Map<String, Object> refundSever(Req r) {
        Map<String, Object> o = Service.severOrder(r, r.needUser());
        long st = Store.num(o.get("order_status"));
        long unused = ((List<?>) o.get("verify_code")).stream().filter(c -> Store.num(((Map<?, ?>) c).get("code_status")) == 1).count();
        if ((st != 1 && st != 4) || unused == 0) throw new Fail(400, "该订单不能退订");
        o.put("order_status", 2);
        o.put("refund", 1);
        o.put("refund_money", money(Store.dec(o.get("actual_money")) * unused / Store.num(o.get("sever_amount"))));
        return Store.row("order_sn", o.get("order_sn"), "refund_money", o.get("refund_money"));
    }

    /** The introduction (HTML, as intro) of a government grade, for the grade a home's detail page shows (gov_id). */
    public Map<String, Object> get_gov_intro(Req r) {
        Map<String, Object> g = r.store.find("gov_grades", "id", r.need("gov_id"));
        if (g == null) throw new Fail(400, "评级不存在");
        return Store.pick(g, "gov_grade", "intro");
    }
}
