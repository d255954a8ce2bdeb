/*
 * Serves the mall's calls over the store's tables: goods and shop lists, search, the cart, order
 * confirmation and submission, payment, cancellation, refund requests and ratings. An order goes
 * through three steps. wanted takes cart rows or a direct purchase. checkLines checks stock and
 * purchase limits. priced groups the lines by shop and adds freight. Submission then writes one
 * goods_orders row per shop under a shared parent_sn. Stock is taken at submission and put back on
 * cancel. Balance or points payment goes through charge and marks the orders paid. Alipay and
 * WeChat only return a request map and leave status 0.
 */
package standin.api;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Fail;
import standin.Json;
import standin.Reply;
import standin.Req;
import standin.Store;

/**
 * Goods/* (and goods/*): the mall. Tables: goods_types, goods (price, stock, freight per line, pick-up addresses,
 * purchase limit homebu 1 in total / 2 per day with restricted_quantity), goods_attributes + goods_children (specs:
 * a child's attribute_id is its attribute ids sorted and comma-joined), merchants, merchant_types, shop_banners
 * (place index/ad), hot_searches, carts, goods_orders (one row per shop; parent_sn joins the rows of one
 * submission; status 0 unpaid, 1 paid, 2 shipped, 3 received, 4 rated, 6 cancelled; refund 1 asked), counter
 * payments merchant_pays, goods_evaluates, merchant_evaluates. Favourites go to collects (type 2 goods, 5 merchant).
 */
public class Goods {

    // ---- helpers ----

    static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The answer envelope with a message of the handler's own (the app reads msg on some calls). */
    static Reply ok(String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("errcode", 200);
        m.put("message", msg);
        m.put("msg", msg);
        m.put("return_time", Store.now());
        m.put("data", data);
        return Reply.json(200, m);
    }

    static Map<String, Object> goods(Req r, Object id) {
        Map<String, Object> g = r.store.find("goods", "goods_id", id);
        if (g == null) throw new Fail(400, "商品不存在");
        return g;
    }

    static Map<String, Object> merchant(Req r, Object id) {
        Map<String, Object> m = r.store.find("merchants", "merchant_id", id);
        if (m == null) throw new Fail(400, "商家不存在");
        return m;
    }

    static String firstImg(Object imgs) {
        return Store.text(imgs).split(",")[0];
    }

    static List<Map<String, Object>> children(Req r, Object goodsId) {
        return r.store.where("goods_children", "goods_id", goodsId);
    }

    /** The child (spec combination) of a goods, or null when the goods has none or none was chosen. */
    static Map<String, Object> child(Req r, Map<String, Object> g, String childId) {
        List<Map<String, Object>> cs = children(r, g.get("goods_id"));
        if (cs.isEmpty()) return null;
        for (Map<String, Object> c : cs) if (Store.same(c.get("child_id"), childId)) return c;
        throw new Fail(400, "请选择商品规格");
    }

    static double price(Map<String, Object> g, Map<String, Object> c) {
        return Store.dec(c == null ? g.get("goods_price") : c.get("sale_price"));
    }

    static long stock(Map<String, Object> g, Map<String, Object> c) {
        return Store.num(c == null ? g.get("stock") : c.get("child_stock"));
    }

    /** [{spec_name, attribute_name}] of a child. */
    static List<Map<String, Object>> attributes(Req r, Map<String, Object> c) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (c == null) return out;
        for (String id : Store.text(c.get("attribute_id")).split(",")) {
            Map<String, Object> a = r.store.find("goods_attributes", "attribute_id", id.trim());
            if (a != null) out.add(Store.row("spec_name", a.get("spec_name"), "attribute_name", a.get("attribute_name")));
        }
        return out;
    }

    static List<String> pickUp(Map<String, Object> g) {
        List<String> out = new ArrayList<>();
        for (String s : Store.text(g.get("pick_up_address")).split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    /** A goods as the lists show it; child_id/spec_id is its first spec in stock, for the quick add-to-cart. */
    static Map<String, Object> item(Req r, Map<String, Object> g) {
        Map<String, Object> m = Store.pick(g, "goods_id", "goods_name", "goods_price", "sub_title", "tags");
        Map<String, Object> s = r.store.find("merchants", "merchant_id", g.get("merchant_id"));
        m.put("goods_img", firstImg(g.get("goods_img")));
        m.put("goods_up_price", g.get("market_price"));
        m.put("merchant_id", Store.text(g.get("merchant_id")));
        m.put("merchant_name", s == null ? "" : s.get("merchant_name"));
        m.put("merchant_img", s == null ? "" : s.get("merchant_img"));
        m.put("sale_num", g.get("sales_volume"));
        m.put("volume", g.get("sales_volume"));
        long first = 0;
        for (Map<String, Object> c : children(r, g.get("goods_id"))) {
            if (Store.num(c.get("child_stock")) > 0) {
                first = Store.num(c.get("child_id"));
                break;
            }
        }
        m.put("child_id", first);
        m.put("spec_id", first);
        return m;
    }

    static boolean collected(Req r, Map<String, Object> u, int type, Object id) {
        if (u == null) return false;
        for (Map<String, Object> c : r.store.where("collects", "user_id", u.get("user_id"))) {
            if (Store.same(c.get("type"), type) && Store.same(c.get("relation_id"), id)) return true;
        }
        return false;
    }

    /** Adds or removes a favourite; true when it was added. */
    static boolean toggleCollect(Req r, Map<String, Object> u, int type, Object id) {
        for (Map<String, Object> c : r.store.where("collects", "user_id", u.get("user_id"))) {
            if (Store.same(c.get("type"), type) && Store.same(c.get("relation_id"), id)) {
                r.store.table("collects").remove(c);
                return false;
            }
        }
        r.store.insert("collects", "collect_id", Store.row("user_id", u.get("user_id"), "type", type,
                "relation_id", Store.num(id), "created_time", Store.now()));
        return true;
    }

    static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000L));
    }

    /** How many of a goods the user holds in orders that are not cancelled (today only for a per-day limit). */
    static long bought(Req r, Map<String, Object> u, Map<String, Object> g) {
        if (u == null) return 0;
        long n = 0;
        String today = day(Store.now());
        for (Map<String, Object> o : r.store.where("goods_orders", "user_id", u.get("user_id"))) {
            if (Store.num(o.get("status")) == 6) continue;
            if (Store.num(g.get("homebu")) == 2 && !day(Store.num(o.get("created_time"))).equals(today)) continue;
            for (Map<String, Object> l : lines(o)) if (Store.same(l.get("goods_id"), g.get("goods_id"))) n += Store.num(l.get("goods_num"));
        }
        return n;
    }

    /** Errcode 888 (the app shows it in the purchase-limit dialog) when num more would pass the goods' limit. */
    static void checkLimit(Req r, Map<String, Object> u, Map<String, Object> g, long num) {
        long limit = Store.num(g.get("restricted_quantity")), type = Store.num(g.get("homebu"));
        if (type == 0 || limit <= 0) return;
        if (bought(r, u, g) + num > limit) {
            throw new Fail(888, (type == 1 ? "该商品总共限购" : "该商品每人每天限购") + limit + "件");
        }
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> lines(Map<String, Object> o) {
        Object l = o.get("goods");
        return l instanceof List ? (List<Map<String, Object>>) l : new ArrayList<>();
    }

    // ---- mall home, lists, search ----

    static List<Map<String, Object>> banners(Req r, String place, String city) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : r.store.where("shop_banners", "place", place)) {
            String c = Store.text(b.get("city"));
            if (c.isEmpty() || city.isEmpty() || city.contains(c) || c.contains(city)) list.add(Store.omit(b, "place", "city", "sort"));
        }
        list.sort(Comparator.comparingLong(b -> Store.num(b.get("banner_id"))));
        return list;
    }

    /** Banners (those of every city and of the city sent), the ad, shop types and goods types. */
    public Map<String, Object> goodsIndex(Req r) {
        String city = r.get("city", "");
        List<Map<String, Object>> types = r.store.table("goods_types").stream().map(t -> Store.omit(t, "sort"))
                .collect(Collectors.toList());
        types.sort(Comparator.comparingLong(t -> Store.num(t.get("type_id"))));
        return Store.row("indexBanner", banners(r, "index", city), "advertising", banners(r, "ad", city),
                "merchantType", r.store.table("merchant_types"), "goodsType", types);
    }

    /** Goods filtered by shop, type (0 = all) and name, in shop order, paged. */
    public List<Map<String, Object>> getGoodsList(Req r) {
        String merchant = r.get("merchant_id", ""), type = r.get("type_id", "0"), name = r.get("goods_name", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : r.store.table("goods")) {
            if (!merchant.isEmpty() && !Store.same(g.get("merchant_id"), merchant)) continue;
            if (!type.equals("0") && !Store.same(g.get("type_id"), type)) continue;
            if (!Store.text(g.get("goods_name")).contains(name)) continue;
            list.add(g);
        }
        list.sort(Comparator.comparingLong(g -> Store.num(g.get("sort"))));
        return r.page(list).stream().map(g -> item(r, g)).collect(Collectors.toList());
    }

    /** The hot words of hot_type (3 courses, ...) where there are any, else the words that name no type. */
    public List<Map<String, Object>> hotSearch(Req r) {
        List<Map<String, Object>> list = r.store.where("hot_searches", "hot_type", r.get("hot_type", ""));
        if (list.isEmpty()) list = r.store.table("hot_searches").stream().filter(h -> h.get("hot_type") == null).collect(Collectors.toList());
        list.sort(Comparator.comparingLong(h -> Store.num(h.get("sort"))));
        return list;
    }

    /** Shops of a type (merchant_type_id) whose name holds merchant_name, nearest first when latitude/longitude are sent. */
    public List<Map<String, Object>> getMerchantList(Req r) {
        String name = r.get("merchant_name", ""), type = r.get("merchant_type_id", "");
        double lat = Store.dec(r.get("latitude")), lon = Store.dec(r.get("longitude"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : r.store.table("merchants")) {
            if (!Store.text(m.get("merchant_name")).contains(name)) continue;
            if (!type.isEmpty() && !Store.same(m.get("merchant_type_id"), type)) continue;
            Map<String, Object> v = Store.pick(m, "merchant_name", "merchant_img", "address_info");
            v.put("merchant_id", Store.text(m.get("merchant_id")));
            v.put("merchant_grade", grade(r, m));
            v.put("meter", lat == 0 && lon == 0 ? 0 : Hospice.metres(lat, lon, Store.dec(m.get("latitude")), Store.dec(m.get("longitude"))));
            list.add(v);
        }
        if (lat != 0 || lon != 0) list.sort(Comparator.comparingDouble(v -> Store.dec(v.get("meter"))));
        return r.page(list);
    }

    static String grade(Req r, Map<String, Object> m) {
        List<Map<String, Object>> es = r.store.where("merchant_evaluates", "merchant_id", m.get("merchant_id"));
        return es.isEmpty() ? "10.0" : String.format("%.1f", es.stream().mapToDouble(e -> Store.dec(e.get("m_grade"))).average().orElse(10));
    }

    /** The goods of a banner (banner_type 3 with several goods ids): from the mall's banners or the app's. */
    public Map<String, Object> bannerDetail(Req r) {
        String id = r.need("banner_id");
        Map<String, Object> b = r.store.find("shop_banners", "banner_id", id);
        if (b == null) b = r.store.find("banners", "banner_id", id);
        if (b == null) throw new Fail(400, "内容不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String gid : Store.text(b.get("goods_id")).split(",")) {
            Map<String, Object> g = r.store.find("goods", "goods_id", gid.trim());
            if (g != null) {
                Map<String, Object> v = item(r, g);
                v.put("goods_id", Store.text(g.get("goods_id")));
                list.add(v);
            }
        }
        return Store.row("title", b.get("title"), "description", b.get("description"), "created_time", b.get("created_time"),
                "goodsList", list);
    }

    // ---- goods detail, favourite ----

    static List<Map<String, Object>> goodsComments(Req r, Object goodsId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> e : r.store.where("goods_evaluates", "goods_id", goodsId)) {
            Map<String, Object> v = Store.omit(e, "order_id");
            Map<String, Object> u = r.store.find("users", "user_id", e.get("user_id"));
            v.put("username", u == null ? "" : u.get("username"));
            v.put("avatar", u == null ? "" : u.get("avatar"));
            v.put("user_id", Store.text(e.get("user_id")));
            list.add(v);
        }
        list.sort(Comparator.comparingLong(e -> -Store.num(e.get("created_time"))));
        return list;
    }

    public Map<String, Object> goodsDetails1(Req r) {
        Map<String, Object> g = goods(r, r.need("goods_id"));
        Map<String, Object> u = r.user();
        Map<String, Object> s = merchant(r, g.get("merchant_id"));
        Map<String, Object> d = Store.omit(g, "freight", "no_delivery_required", "pick_up_address", "is_card", "sort");
        List<Map<String, Object>> comments = goodsComments(r, g.get("goods_id"));
        d.put("merchant_id", Store.text(g.get("merchant_id")));
        d.put("type_id", Store.text(g.get("type_id")));
        d.put("merchant_name", s.get("merchant_name"));
        d.put("merchant_img", s.get("merchant_img"));
        d.put("merchant_introduce", s.get("merchant_address"));
        d.put("goods_up_price", g.get("market_price"));
        d.put("stock", Store.text(g.get("stock")));
        d.put("sales_volume", Store.text(g.get("sales_volume")));
        d.put("on_sale", "1");
        d.put("is_collect", collected(r, u, 2, g.get("goods_id")));
        d.put("quantity_purchased", bought(r, u, g));
        d.put("evaluate", comments.size() > 2 ? comments.subList(0, 2) : comments);
        d.put("evaluate_count", comments.size());
        d.put("grade_number", comments.size());
        d.put("goods_grade", comments.isEmpty() ? "10.0"
                : String.format("%.1f", comments.stream().mapToDouble(e -> Store.dec(e.get("g_grade"))).average().orElse(10)));
        Map<String, Object> t = r.store.find("goods_types", "type_id", g.get("type_id"));
        d.put("type_name", t == null ? "" : t.get("type_name"));
        return d;
    }

    /** {spec:[{spec_name, attributes}], child_goods:[{child_id, attribute_id, sale_price, child_stock, child_img}]}. */
    public Map<String, Object> goodsAttribute(Req r) {
        Map<String, Object> g = goods(r, r.need("goods_id"));
        Map<String, List<Map<String, Object>>> specs = new LinkedHashMap<>();
        for (Map<String, Object> a : r.store.where("goods_attributes", "goods_id", g.get("goods_id"))) {
            specs.computeIfAbsent(Store.text(a.get("spec_name")), k -> new ArrayList<>())
                    .add(Store.row("attribute_id", a.get("attribute_id"), "attribute_name", a.get("attribute_name"), "checked", false));
        }
        List<Map<String, Object>> spec = new ArrayList<>();
        specs.forEach((k, v) -> spec.add(Store.row("spec_name", k, "attributes", v)));
        List<Map<String, Object>> cs = children(r, g.get("goods_id")).stream().map(Store::omit).collect(Collectors.toList());
        return Store.row("spec", spec, "child_goods", cs);
    }

    public Reply collectGoods(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> g = goods(r, r.need("goods_id"));
        return ok(toggleCollect(r, u, 2, g.get("goods_id")) ? "收藏成功" : "取消收藏", "");
    }

    public List<Map<String, Object>> goodsEvaluate(Req r) {
        return goodsComments(r, goods(r, r.need("goods_id")).get("goods_id"));
    }

    // ---- cart ----

    public String getCarNum(Req r) {
        Map<String, Object> u = r.needUser();
        return String.valueOf(r.store.where("carts", "user_id", u.get("user_id")).stream().mapToLong(c -> Store.num(c.get("goods_num"))).sum());
    }

    /** Adds goods_num of a goods (spec child_id) to the cart, adding to the row of the same spec if there is one. */
    public Reply addGoodsCar(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> g = goods(r, r.need("goods_id"));
        String childId = r.get("child_id", "0").equals("0") ? "" : r.get("child_id", "");
        Map<String, Object> c = child(r, g, childId);
        long num = r.num("goods_num", 1);
        if (num < 1) throw new Fail(400, "数量错误");
        Map<String, Object> row = null;
        for (Map<String, Object> x : r.store.where("carts", "user_id", u.get("user_id"))) {
            if (Store.same(x.get("goods_id"), g.get("goods_id")) && Store.text(x.get("child_id")).equals(c == null ? "" : Store.text(c.get("child_id")))) row = x;
        }
        long total = num + (row == null ? 0 : Store.num(row.get("goods_num")));
        if (total > stock(g, c)) throw new Fail(400, "库存不足");
        if (row == null) {
            r.store.insert("carts", "car_id", Store.row("user_id", u.get("user_id"), "merchant_id", g.get("merchant_id"),
                    "goods_id", g.get("goods_id"), "child_id", c == null ? "" : Store.text(c.get("child_id")), "goods_num", num,
                    "created_time", Store.now()));
        } else {
            row.put("goods_num", total);
        }
        return ok("添加成功", "");
    }

    static Map<String, Object> cartLine(Req r, Map<String, Object> row, Map<String, Object> g, Map<String, Object> c, long num) {
        Map<String, Object> l = new LinkedHashMap<>();
        if (row != null) l.put("car_id", row.get("car_id"));
        l.put("goods_id", g.get("goods_id"));
        l.put("child_id", c == null ? "" : Store.text(c.get("child_id")));
        l.put("merchant_id", Store.text(g.get("merchant_id")));
        l.put("goods_name", g.get("goods_name"));
        l.put("goods_img", c == null ? firstImg(g.get("goods_img")) : c.get("child_img"));
        l.put("goods_image", l.get("goods_img"));
        l.put("goods_price", money(price(g, c)));
        l.put("goods_num", num);
        l.put("attribute", attributes(r, c));
        l.put("attribute_name", attributes(r, c));
        l.put("is_card", g.get("is_card"));
        l.put("no_delivery_required", g.get("no_delivery_required"));
        l.put("delivery_Method", Store.num(g.get("no_delivery_required")) == 1 ? 3 : 1);
        l.put("pick_up_address", pickUp(g));
        l.put("freight", Store.dec(g.get("freight")));
        return l;
    }

    /** The user's cart grouped by shop (Mine/getUserCar). */
    static List<Map<String, Object>> userCar(Req r) {
        Map<String, Object> u = r.needUser();
        Map<Object, Map<String, Object>> shops = new LinkedHashMap<>();
        List<Map<String, Object>> rows = r.store.where("carts", "user_id", u.get("user_id"));
        rows.sort(Comparator.comparingLong(x -> -Store.num(x.get("car_id"))));
        for (Map<String, Object> row : rows) {
            Map<String, Object> g = r.store.find("goods", "goods_id", row.get("goods_id"));
            if (g == null) continue;
            Map<String, Object> c = Store.text(row.get("child_id")).isEmpty() ? null : r.store.find("goods_children", "child_id", row.get("child_id"));
            Map<String, Object> shop = shops.computeIfAbsent(Store.text(g.get("merchant_id")), k -> {
                Map<String, Object> s = r.store.find("merchants", "merchant_id", g.get("merchant_id"));
                return Store.row("merchant_id", g.get("merchant_id"), "merchant_name", s == null ? "" : s.get("merchant_name"),
                        "data", new ArrayList<Map<String, Object>>());
            });
            @SuppressWarnings("unchecked") List<Map<String, Object>> data = (List<Map<String, Object>>) shop.get("data");
            data.add(cartLine(r, row, g, c, Store.num(row.get("goods_num"))));
        }
        return r.page(new ArrayList<>(shops.values()));
    }

    static Map<String, Object> ownCar(Req r, Map<String, Object> u, String id) {
        Map<String, Object> row = r.store.find("carts", "car_id", id);
        if (row == null || !Store.same(row.get("user_id"), u.get("user_id"))) throw new Fail(400, "购物车商品不存在");
        return row;
    }

    /** A new quantity for a cart row; 0 takes the row out. */
    public String alterCarNum(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> row = ownCar(r, u, r.need("car_id"));
        long num = r.num("goods_num", -1);
        if (num < 0) throw new Fail(400, "数量错误");
        if (num == 0) {
            r.store.table("carts").remove(row);
            return "";
        }
        Map<String, Object> g = goods(r, row.get("goods_id"));
        Map<String, Object> c = Store.text(row.get("child_id")).isEmpty() ? null : r.store.find("goods_children", "child_id", row.get("child_id"));
        if (num > stock(g, c)) throw new Fail(400, "库存不足");
        row.put("goods_num", num);
        return "";
    }

    /** Takes the rows car_id (comma-separated) out of the cart. */
    public Reply delCar(Req r) {
        Map<String, Object> u = r.needUser();
        int n = 0;
        for (String id : r.need("car_id").split(",")) {
            if (id.trim().isEmpty()) continue;
            r.store.table("carts").remove(ownCar(r, u, id.trim()));
            n++;
        }
        if (n == 0) throw new Fail(400, "请选择商品");
        return ok("删除成功", "");
    }

    // ---- order confirm and submit ----

    /** The lines the request names: cart rows car_id, or goods_id + goods_child_id + goods_num bought at once. */
    static List<Map<String, Object>> wanted(Req r, Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        String cars = r.get("car_id", "");
        if (!cars.isEmpty()) {
            for (String id : cars.split(",")) {
                if (id.trim().isEmpty()) continue;
                Map<String, Object> row = ownCar(r, u, id.trim());
                Map<String, Object> g = goods(r, row.get("goods_id"));
                Map<String, Object> c = Store.text(row.get("child_id")).isEmpty() ? null : r.store.find("goods_children", "child_id", row.get("child_id"));
                out.add(cartLine(r, row, g, c, Store.num(row.get("goods_num"))));
            }
        } else {
            Map<String, Object> g = goods(r, r.need("goods_id"));
            String childId = r.get("goods_child_id", "");
            Map<String, Object> c = child(r, g, childId);
            long num = r.num("goods_num", 1);
            if (num < 1) throw new Fail(400, "数量错误");
            out.add(cartLine(r, null, g, c, num));
        }
        if (out.isEmpty()) throw new Fail(400, "请选择商品");
        return out;
    }

    static Map<String, Object> address(Req r, Map<String, Object> u, String id) {
        if (id == null || id.isEmpty()) return null;
        Map<String, Object> a = r.store.find("addresses", "address_id", id);
        if (a == null || !Store.same(a.get("user_id"), u.get("user_id"))) throw new Fail(400, "收货地址不存在");
        return a;
    }

    /** Province, city and county names of an address. */
    static String region(Req r, Map<String, Object> a) {
        StringBuilder b = new StringBuilder();
        String[][] parts = {{"provinces", "province_id", "province"}, {"cities", "city_id", "city"}, {"counties", "county_id", "county"}};
        for (String[] p : parts) {
            Map<String, Object> x = r.store.find(p[0], p[1], a.get(p[1]));
            if (x != null) b.append(Store.text(x.get(p[2])));
        }
        return b.toString();
    }

    /** Freight of a shop's lines sent by express: each line's freight once, none from 99 yuan of goods up. */
    static double freight(List<Map<String, Object>> lines, double goodsAmount) {
        if (goodsAmount >= 99) return 0;
        double f = 0;
        for (Map<String, Object> l : lines) if (Store.num(l.get("delivery_Method")) == 1) f += Store.dec(l.get("freight"));
        return f;
    }

    /** The lines grouped by shop with goods total, freight and total, all from the stored prices. */
    static List<Map<String, Object>> priced(Req r, List<Map<String, Object>> lines) {
        Map<String, List<Map<String, Object>>> byShop = new LinkedHashMap<>();
        for (Map<String, Object> l : lines) byShop.computeIfAbsent(Store.text(l.get("merchant_id")), k -> new ArrayList<>()).add(l);
        List<Map<String, Object>> out = new ArrayList<>();
        byShop.forEach((mid, ls) -> {
            double goodsAmount = 0;
            for (Map<String, Object> l : ls) goodsAmount += Store.dec(l.get("goods_price")) * Store.num(l.get("goods_num"));
            double f = freight(ls, goodsAmount);
            // free delivery shows on the lines too (the order screen adds up line freights on a delivery change)
            if (f == 0) for (Map<String, Object> l : ls) l.put("freight", 0.0);
            Map<String, Object> s = r.store.find("merchants", "merchant_id", mid);
            out.add(Store.row("merchant_id", Store.num(mid), "merchant_name", s == null ? "" : s.get("merchant_name"),
                    "total_goods_price", money(goodsAmount), "freight", money(f), "total_money", money(goodsAmount + f), "data", ls));
        });
        return out;
    }

    static void checkLines(Req r, Map<String, Object> u, List<Map<String, Object>> lines) {
        Map<String, Long> perGoods = new LinkedHashMap<>();
        for (Map<String, Object> l : lines) {
            Map<String, Object> g = goods(r, l.get("goods_id"));
            Map<String, Object> c = Store.text(l.get("child_id")).isEmpty() ? null : r.store.find("goods_children", "child_id", l.get("child_id"));
            if (Store.num(l.get("goods_num")) > stock(g, c)) throw new Fail(400, g.get("goods_name") + "库存不足");
            perGoods.merge(Store.text(g.get("goods_id")), Store.num(l.get("goods_num")), Long::sum);
        }
        perGoods.forEach((gid, n) -> checkLimit(r, u, goods(r, gid), n));
    }

    public List<Map<String, Object>> affirmOrder1(Req r) {
        Map<String, Object> u = r.needUser();
        address(r, u, r.get("address_id", ""));
        List<Map<String, Object>> lines = wanted(r, u);
        checkLines(r, u, lines);
        return priced(r, lines);
    }

    /** The freight of goods_num of one goods sent by express (the order screen asks after a quantity change). */
    public String gettingFreight1(Req r) {
        Map<String, Object> g = goods(r, r.need("goods_id"));
        Map<String, Object> c = child(r, g, r.get("goods_child_id", ""));
        long num = Math.max(1, r.num("goods_num", 1));
        if (Store.num(g.get("no_delivery_required")) == 1) return "0";
        return money(freight(List.of(Store.row("delivery_Method", 1, "freight", g.get("freight"))), price(g, c) * num));
    }

    /**
     * Makes one order awaiting payment per shop from the lines, with the delivery each line was given
     * (no_delivery_required / pick_up_address: JSON maps keyed by car_id in cart mode, plain values when buying at
     * once), takes the stock and empties those cart rows. Express lines need an address.
     */
    public Map<String, Object> submitGoodsOrder1(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> a = address(r, u, r.get("address_id", ""));
        List<Map<String, Object>> lines = wanted(r, u);
        boolean cart = !r.get("car_id", "").isEmpty();
        Object noDelivery = cart ? Json.parse(r.get("no_delivery_required", "{}")) : r.get("no_delivery_required", "");
        Object pickUp = cart ? Json.parse(r.get("pick_up_address", "{}")) : r.get("pick_up_address", "");
        for (Map<String, Object> l : lines) {
            String key = Store.text(l.get("car_id"));
            String nd = cart ? Store.text(((Map<?, ?>) noDelivery).get(key)) : (String) noDelivery;
            String pu = cart ? Store.text(((Map<?, ?>) pickUp).get(key)) : (String) pickUp;
            if (Store.num(l.get("no_delivery_required")) == 1 || "1".equals(nd)) {
                l.put("delivery_Method", 3);
            } else if (!pu.isEmpty()) {
                if (!pickUp(goods(r, l.get("goods_id"))).containsAll(List.of(pu.split(",")))) throw new Fail(400, "自提地址错误");
                l.put("delivery_Method", 2);
                l.put("pick_up", pu);
            } else {
                l.put("delivery_Method", 1);
                if (a == null) throw new Fail(400, "请选择收货地址");
            }
        }
        checkLines(r, u, lines);
        long now = Store.now();
        String parent = "P" + now + String.format("%03d", r.store.table("goods_orders").size() + 1);
        List<String> children = new ArrayList<>();
        for (Map<String, Object> shop : priced(r, lines)) {
            @SuppressWarnings("unchecked") List<Map<String, Object>> ls = (List<Map<String, Object>>) shop.get("data");
            List<Map<String, Object>> goodsRows = new ArrayList<>();
            boolean allNoDelivery = true;
            String pick = "";
            for (Map<String, Object> l : ls) {
                Map<String, Object> g = goods(r, l.get("goods_id"));
                Map<String, Object> c = Store.text(l.get("child_id")).isEmpty() ? null : r.store.find("goods_children", "child_id", l.get("child_id"));
                if (c == null) g.put("stock", Store.num(g.get("stock")) - Store.num(l.get("goods_num")));
                else c.put("child_stock", Store.num(c.get("child_stock")) - Store.num(l.get("goods_num")));
                if (Store.num(l.get("delivery_Method")) != 3) allNoDelivery = false;
                if (l.get("pick_up") != null) pick = Store.text(l.get("pick_up"));
                goodsRows.add(Store.pick(l, "goods_id", "child_id", "goods_name", "goods_img", "goods_price", "goods_num", "attribute_name", "is_card", "delivery_Method"));
                if (l.get("car_id") != null) r.store.delete("carts", "car_id", l.get("car_id"));
            }
            String sn = "G" + now + String.format("%03d", r.store.table("goods_orders").size() + 1);
            children.add(sn);
            r.store.insert("goods_orders", "order_id", Store.row("order_sn", sn, "parent_sn", parent, "user_id", u.get("user_id"),
                    "merchant_id", shop.get("merchant_id"), "status", 0, "refund", 0, "refund_reason", 0, "pay_type", 0,
                    "consignee", a == null ? "" : a.get("user_name"), "phone", a == null ? "" : a.get("mobile"),
                    "address_info", a == null ? "" : region(r, a) + Store.text(a.get("address")),
                    "no_delivery_required", allNoDelivery ? 1 : 0, "pick_up_address", pick,
                    "goods_amount", shop.get("total_goods_price"), "postage", shop.get("freight"), "total_amount", shop.get("total_money"),
                    "amount", shop.get("total_money"), "remarks", r.get("remarks", ""), "deleted", 0, "created_time", now,
                    "pay_time", 0, "order_end_time", now + 1800, "goods", goodsRows, "logistics", null));
        }
        return Store.row("order_sn", parent, "order_child_sn", String.join(",", children));
    }

    // ---- my orders, delivery, ratings ----

    /** The user's (not deleted) orders: those of one submission (parent_sn) or the one with that order_sn. */
    static List<Map<String, Object>> orders(Req r, Map<String, Object> u, String sn) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : r.store.where("goods_orders", "user_id", u.get("user_id"))) {
            if (Store.num(o.get("deleted")) == 0 && (Store.same(o.get("order_sn"), sn) || Store.same(o.get("parent_sn"), sn))) out.add(o);
        }
        if (out.isEmpty()) throw new Fail(400, "订单不存在");
        return out;
    }

    static Map<String, Object> order(Req r, Map<String, Object> u, String sn) {
        for (Map<String, Object> o : orders(r, u, sn)) if (Store.same(o.get("order_sn"), sn)) return o;
        throw new Fail(400, "订单不存在");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> newestTrace(Map<String, Object> o) {
        Object lg = o.get("logistics");
        if (!(lg instanceof Map)) return null;
        List<Map<String, Object>> data = (List<Map<String, Object>>) ((Map<String, Object>) lg).get("data");
        return data == null || data.isEmpty() ? null : data.get(0);
    }

    /**
     * The user's orders (Mine/getUserGoodsOrder), newest first, by tab: status 0 unpaid, 2 to receive (paid or
     * shipped), 3 to rate, 4 done, 7 after-sale (refund asked); none = all.
     */
    static List<Map<String, Object>> userOrders(Req r) {
        Map<String, Object> u = r.needUser();
        String tab = r.get("status", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : r.store.where("goods_orders", "user_id", u.get("user_id"))) {
            if (Store.num(o.get("deleted")) == 1) continue;
            long st = Store.num(o.get("status")), refund = Store.num(o.get("refund"));
            boolean keep;
            switch (tab) {
                case "": keep = true; break;
                case "2": keep = (st == 1 || st == 2) && refund == 0; break;
                case "4": keep = st == 4 || st == 5; break;
                case "7": keep = refund != 0 || st == 7; break;
                default: keep = Store.same(st, tab);
            }
            if (keep) list.add(o);
        }
        list.sort(Comparator.comparingLong(o -> -Store.num(o.get("created_time"))));
        return r.page(list).stream().map(o -> {
            Map<String, Object> s = r.store.find("merchants", "merchant_id", o.get("merchant_id"));
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> l : lines(o)) {
                goods.add(Store.row("goods_name", l.get("goods_name"), "attribute_name", Json.write(l.get("attribute_name")),
                        "goods_price", l.get("goods_price"), "goods_num", Store.text(l.get("goods_num")), "goods_image", l.get("goods_img")));
            }
            return Store.row("order_sn", o.get("order_sn"), "merchant_name", s == null ? "" : s.get("merchant_name"),
                    "status", o.get("status"), "goods_details", goods);
        }).collect(Collectors.toList());
    }

    public Map<String, Object> goodsOrderInfo(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> o = order(r, u, r.need("order_sn"));
        Map<String, Object> s = r.store.find("merchants", "merchant_id", o.get("merchant_id"));
        Map<String, Object> d = Store.omit(o, "goods", "logistics", "parent_sn", "user_id", "deleted", "remarks", "refund_reason", "pay_time");
        d.put("order_id", Store.text(o.get("order_id")));
        d.put("merchant_name", s == null ? "" : s.get("merchant_name"));
        d.put("merchant_mobile", s == null ? "" : s.get("merchant_mobile"));
        d.put("order_now_time", Store.now());
        d.put("new_logistics", newestTrace(o));
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> l : lines(o)) {
            Map<String, Object> v = Store.omit(l);
            v.put("goods_image", l.get("goods_img"));
            v.put("attribute", l.get("attribute_name"));
            v.put("merchant_id", Store.text(o.get("merchant_id")));
            goods.add(v);
        }
        d.put("goods_info", goods);
        return d;
    }

    public Map<String, Object> getTransportInfo(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> o = order(r, u, r.need("order_sn"));
        if (newestTrace(o) == null) throw new Fail(400, "暂无物流信息");
        @SuppressWarnings("unchecked") Map<String, Object> lg = (Map<String, Object>) o.get("logistics");
        List<Map<String, Object>> ls = lines(o);
        return Store.row("logistics", lg.get("company"), "nu", lg.get("nu"), "goods_img", ls.isEmpty() ? "" : ls.get(0).get("goods_img"),
                "data", lg.get("data"));
    }

    /** Cancels an order awaiting payment; its goods go back in stock. */
    public Reply userCancelOrder(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> o = order(r, u, r.need("order_sn"));
        if (Store.num(o.get("status")) != 0) throw new Fail(400, "订单已支付，不能取消");
        for (Map<String, Object> l : lines(o)) {
            Map<String, Object> g = r.store.find("goods", "goods_id", l.get("goods_id"));
            Map<String, Object> c = Store.text(l.get("child_id")).isEmpty() ? null : r.store.find("goods_children", "child_id", l.get("child_id"));
            if (c != null) c.put("child_stock", Store.num(c.get("child_stock")) + Store.num(l.get("goods_num")));
            else if (g != null) g.put("stock", Store.num(g.get("stock")) + Store.num(l.get("goods_num")));
        }
        o.put("status", 6);
        return ok("订单已取消", "");
    }

    /** Deletes a finished or cancelled order from the user's list. */
    public Reply delOrder(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> o = order(r, u, r.need("order_sn"));
        long st = Store.num(o.get("status"));
        if (st != 4 && st != 5 && st != 6) throw new Fail(400, "订单未完成，不能删除");
        o.put("deleted", 1);
        return ok("删除成功", "");
    }

    /** Asks for a refund of a paid order (reason 1-4 as the dialog numbers them). */
    public String refundGoods(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> o = order(r, u, r.need("order_sn"));
        long st = Store.num(o.get("status"));
        if (st != 1 && st != 2) throw new Fail(400, "该订单不能申请退款");
        if (Store.num(o.get("refund")) != 0) throw new Fail(400, "已申请退款");
        long reason = r.num("reason", 0);
        if (reason < 1 || reason > 4) throw new Fail(400, "请选择退货原因");
        o.put("refund", 1);
        o.put("refund_reason", reason);
        return "";
    }

    /** Keeps the pictures (multipart, any field name) under uploads URLs; data is the URLs comma-joined. */
    public String uploadFiles(Req r) {
        if (r.parts.isEmpty()) throw new Fail(400, "请选择图片");
        List<String> urls = new ArrayList<>();
        for (Req.Part p : r.parts) {
            String url = "https://admin.shop.example/uploads/evaluate/" + System.nanoTime() + ".jpg";
            r.store.insert("uploads", "upload_id", Store.row("url", url, "size", p.bytes.length, "created_time", Store.now()));
            urls.add(url);
        }
        return String.join(",", urls);
    }

    /** Every value of a form field the request repeats (xUtils sends a JSON array field as one field per element). */
    static List<Object> all(Req r, String key) {
        List<Object> out = new ArrayList<>();
        String body = new String(r.body, java.nio.charset.StandardCharsets.UTF_8);
        if (!body.trim().startsWith("{") && !body.trim().startsWith("[")) {
            for (String kv : body.split("&")) {
                int e = kv.indexOf('=');
                if (e > 0 && java.net.URLDecoder.decode(kv.substring(0, e), java.nio.charset.StandardCharsets.UTF_8).equals(key)) {
                    out.add(Json.parse(java.net.URLDecoder.decode(kv.substring(e + 1), java.nio.charset.StandardCharsets.UTF_8)));
                }
            }
        }
        if (out.isEmpty() && r.get(key) != null) out.add(Json.parse(r.get(key)));
        List<Object> flat = new ArrayList<>();
        for (Object x : out) {
            if (x instanceof List) flat.addAll((List<?>) x);
            else flat.add(x);
        }
        return flat;
    }

    /**
     * Rates the goods of a received order: evaluateInfo, items {goods_id, access_token, g_grade (of 10), g_message,
     * eva_img, order_id}. Every goods of the order must be rated; the order then counts as rated.
     */
    public String evaluateGoods(Req r) {
        List<Object> info = all(r, "evaluateInfo");
        if (info.isEmpty()) throw new Fail(400, "评价内容错误");
        Map<String, Object> o = null;
        Map<String, Object> u = r.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object x : info) {
            if (!(x instanceof Map)) throw new Fail(400, "评价内容错误");
            @SuppressWarnings("unchecked") Map<String, Object> e = (Map<String, Object>) x;
            if (u == null) u = r.store.find("users", "access_token", e.get("access_token"));
            if (u == null) throw new Fail(303, "登录已失效，请重新登录");
            Map<String, Object> oo = r.store.find("goods_orders", "order_id", e.get("order_id"));
            if (oo == null || !Store.same(oo.get("user_id"), u.get("user_id"))) throw new Fail(400, "订单不存在");
            if (Store.num(oo.get("status")) != 3) throw new Fail(400, "该订单不能评价");
            o = oo;
            double grade = Store.dec(e.get("g_grade"));
            if (grade <= 0 || Store.text(e.get("g_message")).trim().isEmpty()) throw new Fail(400, "请填写评价");
            rows.add(Store.row("goods_id", Store.num(e.get("goods_id")), "user_id", u.get("user_id"), "order_id", oo.get("order_id"),
                    "g_grade", grade, "g_message", e.get("g_message"), "eva_img", Store.text(e.get("eva_img")).replaceAll(",$", ""),
                    "parent_id", 0, "created_time", Store.now()));
        }
        for (Map<String, Object> l : lines(o)) {
            if (rows.stream().noneMatch(e -> Store.same(e.get("goods_id"), l.get("goods_id")))) throw new Fail(400, "请评价全部商品");
        }
        for (Map<String, Object> e : rows) r.store.insert("goods_evaluates", "g_evaluate_id", e);
        o.put("status", 4);
        return "";
    }

    // ---- paying and shops ----

    static boolean names(Object list, String id) {
        String l = Store.text(list).trim();
        return l.isEmpty() || id.isEmpty() || java.util.Arrays.asList(l.split(",")).contains(id);
    }

    /**
     * The member cards the user bought and paid (card_orders with a pay_time; type 1 nursing-home room days, 2 at-home money)
     * that fit the two ids (a card's list naming none fits all), in force and not used up, newest first.
     */
    static List<Map<String, Object>> cards(Req r, Map<String, Object> u, int type, String key1, String id1, String key2, String id2) {
        long now = Store.now();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : r.store.where("card_orders", "user_id", u.get("user_id"))) {
            if (!Store.same(c.get("type"), type) || Store.num(c.get("pay_time")) <= 0 || Store.num(c.get("end_time")) < now) continue;
            if ((type == 1 ? Store.dec(c.get("surplus_days")) : Store.dec(c.get("surplus_money"))) <= 0) continue;
            if (!names(c.get(key1), id1) || !names(c.get(key2), id2)) continue;
            Map<String, Object> v = Store.omit(c, "hospice_ids", "room_type_ids", "h_sever_ids");
            v.put("card_order_id", Store.text(c.get("card_order_id")));
            out.add(v);
        }
        out.sort(Comparator.comparingLong(c -> -Store.num(c.get("pay_time"))));
        return out;
    }

    /** The platform promotion in force (discount in percent, 0 when none). */
    static long discount(Req r) {
        long now = Store.now();
        for (Map<String, Object> p : r.store.table("promotions")) {
            if (Store.num(p.get("start_time")) <= now && now < Store.num(p.get("end_time"))) return Store.num(p.get("discount"));
        }
        return 0;
    }

    /** A card of the user's (card_orders) that can pay now, or null when card_order_id is empty. */
    static Map<String, Object> card(Req r, Map<String, Object> u, int type) {
        String id = r.get("card_order_id", "");
        if (id.isEmpty()) return null;
        for (Map<String, Object> c : cards(r, u, type, "", "", "", "")) if (Store.same(c.get("card_order_id"), id)) {
            return r.store.find("card_orders", "card_order_id", id);
        }
        throw new Fail(400, "会员卡不可用");
    }

    /**
     * What the pay screen asks for an order: the part the promotion applies to, less what a member card pays,
     * taken at the promotion for a balance payment (pay_type 1), plus the part no deduction touches (insurance).
     */
    static double due(Req r, long type, double discountable, double rest) {
        long d = type == 1 ? discount(r) : 0;
        return Double.parseDouble(money(Math.max(0, d > 0 ? discountable * d / 100 : discountable) + rest));
    }

    /**
     * Alipay's app-payment order string carries a method, a JSON biz_content and a signature. This
     * one holds only a fixed app_id, the bare order number and the amount, with no signature.
     */
    static Object alipay(String sn, String amount) {
        return Store.row("alipay", "app_id=standin&biz_content=" + sn + "&total_amount=" + amount);
    }

    /**
     * WeChat Pay's app call needs a prepayid returned by its unified-order API and a signature
     * computed over these fields. Here appid, partnerid and sign are fixed values, and prepayid is
     * just the order number with a prefix.
     */
    static Object wechat(String sn) {
        return Store.row("app_request", Store.row("appid", "standin", "partnerid", "standin", "prepayid", "wx" + sn,
                "noncestr", sn, "timestamp", String.valueOf(Store.now()), "package", "Sign=WXPay", "sign", "standin"));
    }

    /**
     * Takes amount from the user's balance (pay_type 1, with the pay password; the user needs the all-in-one card)
     * or points (pay_type 5, a point a yuan).
     */
    static void charge(Req r, Map<String, Object> u, long type, double amount) {
        if (type == 1) {
            if (Store.num(u.get("is_bind")) != 1) throw new Fail(400, "暂未开通一卡通，请用其他方式支付");
            if (Store.text(u.get("pay_pwd")).isEmpty()) throw new Fail(400, "请设置支付密码");
            if (!Store.same(u.get("pay_pwd"), r.get("pay_pwd", ""))) throw new Fail(400, "支付密码错误");
            if (Store.dec(u.get("balance")) < amount) throw new Fail(400, "余额不足");
            u.put("balance", money(Store.dec(u.get("balance")) - amount));
        } else if (type == 5) {
            if (Store.dec(u.get("score")) < amount) throw new Fail(400, "积分不足");
            u.put("score", String.valueOf(Math.round(Store.dec(u.get("score")) - amount)));
        } else {
            throw new Fail(400, "不支持的支付方式");
        }
    }

    /**
     * Pays the unpaid orders of order_sn (a submission or one order). Balance payments get the promotion on the
     * goods (freight undiscounted); Alipay and WeChat get the request their SDKs take and the orders stay unpaid.
     */
    public Object payGoodsOrder(Req r) {
        Map<String, Object> u = r.needUser();
        String sn = r.need("order_sn");
        List<Map<String, Object>> due = orders(r, u, sn).stream().filter(o -> Store.num(o.get("status")) == 0).collect(Collectors.toList());
        if (due.isEmpty()) throw new Fail(400, "订单已支付");
        long now = Store.now();
        for (Map<String, Object> o : due) if (Store.num(o.get("order_end_time")) < now) throw new Fail(400, "订单已超时");
        long type = r.num("pay_type", 0);
        double total = due.stream().mapToDouble(o -> Store.dec(o.get("total_amount"))).sum();
        if (type == 2) return alipay(sn, money(total));
        if (type == 3 || type == 8) return wechat(sn);
        long d = type == 1 ? discount(r) : 0;
        double sum = 0;
        for (Map<String, Object> o : due) {
            double pay = d > 0 ? Store.dec(o.get("goods_amount")) * d / 100 + Store.dec(o.get("postage")) : Store.dec(o.get("total_amount"));
            o.put("amount", money(pay));
            sum += Double.parseDouble(money(pay));
        }
        charge(r, u, type, sum);
        for (Map<String, Object> o : due) {
            o.put("status", 1);
            o.put("pay_type", type);
            o.put("pay_time", now);
            o.put("order_end_time", now);
        }
        return Store.row("order_sn", sn, "amount", money(sum));
    }

    /** Pays money at a shop's counter (balance with the promotion, points; Alipay/WeChat stay unpaid). */
    public Object merchantPay(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> m = merchant(r, r.need("merchant_id"));
        double money = Store.dec(r.need("money"));
        if (money <= 0) throw new Fail(400, "请输入消费金额");
        long type = r.num("pay_type", 0);
        String sn = "M" + Store.now() + String.format("%03d", r.store.table("merchant_pays").size() + 1);
        Map<String, Object> row = r.store.insert("merchant_pays", "merchant_pay_id", Store.row("order_sn", sn, "user_id", u.get("user_id"),
                "merchant_id", m.get("merchant_id"), "money", money(money), "amount", money(money), "pay_type", type, "status", 0,
                "created_time", Store.now()));
        if (type == 2) return alipay(sn, money(money));
        if (type == 3 || type == 8) return wechat(sn);
        long d = type == 1 ? discount(r) : 0;
        double pay = Double.parseDouble(money(d > 0 ? money * d / 100 : money));
        try {
            charge(r, u, type, pay);
        } catch (Fail f) {
            r.store.table("merchant_pays").remove(row);
            throw f;
        }
        row.put("amount", money(pay));
        row.put("status", 1);
        return Store.row("order_sn", sn, "amount", money(pay));
    }

    /** A shop: its details, favourite state, its goods and its newest reviews. */
    public Map<String, Object> merchantDetails(Req r) {
        Map<String, Object> m = merchant(r, r.need("merchant_id"));
        Map<String, Object> d = Store.omit(m, "merchant_type_id", "city");
        d.put("merchant_id", Store.text(m.get("merchant_id")));
        d.put("latitude", Store.text(m.get("latitude")));
        d.put("longitude", Store.text(m.get("longitude")));
        d.put("merchant_grade", grade(r, m));
        d.put("is_collect", collected(r, r.user(), 5, m.get("merchant_id")));
        List<Map<String, Object>> goods = r.store.where("goods", "merchant_id", m.get("merchant_id"));
        goods.sort(Comparator.comparingLong(g -> Store.num(g.get("sort"))));
        d.put("goods_info", goods.stream().limit(6).map(g -> item(r, g)).collect(Collectors.toList()));
        List<Map<String, Object>> es = merchantComments(r, m.get("merchant_id"));
        d.put("evaluate", es.size() > 2 ? es.subList(0, 2) : es);
        return d;
    }

    public Reply collectMerchant(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> m = merchant(r, r.need("merchant_id"));
        return ok(toggleCollect(r, u, 5, m.get("merchant_id")) ? "收藏成功" : "取消收藏", "");
    }

    static List<Map<String, Object>> merchantComments(Req r, Object merchantId) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> all = r.store.where("merchant_evaluates", "merchant_id", merchantId);
        for (Map<String, Object> e : all) {
            Map<String, Object> v = Store.omit(e);
            Map<String, Object> u = r.store.find("users", "user_id", e.get("user_id"));
            v.put("username", u == null ? "" : u.get("username"));
            v.put("avatar", u == null ? "" : u.get("avatar"));
            v.put("user_id", Store.text(e.get("user_id")));
            v.put("count", all.size());
            list.add(v);
        }
        list.sort(Comparator.comparingLong(e -> -Store.num(e.get("created_time"))));
        return list;
    }

    public List<Map<String, Object>> merchantEvaluate(Req r) {
        return r.page(merchantComments(r, merchant(r, r.need("merchant_id")).get("merchant_id")));
    }

    /** Rates a shop (m_grade of 10, m_message) after paying there (at the counter or for an order). */
    public String evaluateMerchant(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> m = merchant(r, r.need("merchant_id"));
        double grade = Store.dec(r.get("m_grade"));
        if (grade <= 0) throw new Fail(400, "请打分");
        if (r.get("m_message", "").trim().isEmpty()) throw new Fail(400, "留下你的建议吧");
        boolean paid = r.store.where("merchant_pays", "user_id", u.get("user_id")).stream()
                .anyMatch(p -> Store.same(p.get("merchant_id"), m.get("merchant_id")) && Store.num(p.get("status")) == 1)
                || r.store.where("goods_orders", "user_id", u.get("user_id")).stream()
                .anyMatch(o -> Store.same(o.get("merchant_id"), m.get("merchant_id")) && Store.num(o.get("status")) >= 1 && Store.num(o.get("status")) <= 5);
        if (!paid) throw new Fail(400, "消费后才能评价");
        r.store.insert("merchant_evaluates", "m_evaluate_id", Store.row("merchant_id", m.get("merchant_id"), "user_id", u.get("user_id"),
                "m_grade", grade, "m_message", r.get("m_message"), "eva_img", "", "merchant_replay", "", "parent_id", 0, "created_time", Store.now()));
        return "";
    }

    // ---- the home tab's whole-app search and important news ----

    /**
     * Goods/indexSearch: what holds key_word, by type: 1 goods, 4 nursing homes, 5 courses, 6 services, 7 articles;
     * paged.
     */
    public List<Map<String, Object>> indexSearch(Req r) {
        String key = r.need("key_word").trim();
        List<Map<String, Object>> list = new ArrayList<>();
        switch (r.get("type", "")) {
            case "1":
                for (Map<String, Object> g : r.store.table("goods")) {
                    if (Store.text(g.get("goods_name")).contains(key)) list.add(item(r, g));
                }
                break;
            case "4":
                for (Map<String, Object> h : r.store.table("hospices")) {
                    if (Store.text(h.get("hos_name")).contains(key)) list.add(Hospice.item(r, h));
                }
                break;
            case "5":
                for (Map<String, Object> c : r.store.table("university_courses")) {
                    if (Store.text(c.get("course_name")).contains(key)) {
                        Map<String, Object> v = Store.omit(c, "course_introduce");
                        v.put("course_id", Store.text(c.get("course_id")));
                        list.add(v);
                    }
                }
                break;
            case "6":
                for (Map<String, Object> v : r.store.table("services")) {
                    if (Store.text(v.get("sever_name")).contains(key)) list.add(Service.item(r, v));
                }
                break;
            case "7":
                for (Map<String, Object> a : r.store.table("activities")) {
                    if (Store.text(a.get("activity_name")).contains(key)) {
                        Map<String, Object> v = Activity.item(r, a);
                        v.put("activity_id", Store.text(a.get("activity_id")));
                        list.add(v);
                    }
                }
                list.sort(Comparator.comparingLong(a -> -Store.num(a.get("created_time"))));
                break;
            default:
                throw new Fail(400, "搜索类型错误");
        }
        return r.page(list);
    }

    /** Goods/importantNews: 养老要闻, newest first, in the form of a banner (banner_type says what a tap opens). */
    public List<Map<String, Object>> importantNews(Req r) {
        List<Map<String, Object>> list = new ArrayList<>(r.store.table("important_news"));
        list.sort(Comparator.comparingLong(n -> -Store.num(n.get("created_time"))));
        return r.page(list);
    }

    /** Goods/zalroLinIndex: the legacy home page: the home banners, the first page of 养老要闻, the recommendations. */
    public Map<String, Object> zalroLinIndex(Req r) {
        List<Map<String, Object>> banners = r.store.where("banners", "type", 1);
        banners.sort(Comparator.comparingLong(b -> Store.num(b.get("sort"))));
        List<Map<String, Object>> recommend = new ArrayList<>(r.store.table("recommends"));
        recommend.sort(Comparator.comparingLong(c -> Store.num(c.get("sort"))));
        return Store.row("indexBanner", banners, "importantNews", importantNews(r), "recommend", recommend);
    }
}
