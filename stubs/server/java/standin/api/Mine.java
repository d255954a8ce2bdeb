package standin.api;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.stream.Collectors;
import standin.Req;
import standin.Store;

/**
 * Mine/*: the user's favourites and orders. Table collects: user_id, type, relation_id, created_time, where type is
 * 1 article (activities), 2 goods, 3 service, 4 nursing home, 5 merchant (the fType numbers of the footprints).
 */
public class Mine {
    /** The rows of one kind the user collected, newest first, each shown by the given function; rows since deleted are left out. */
    static List<Map<String, Object>> collected(Req r, int type, String table, String idKey,
                                               BiFunction<Req, Map<String, Object>, Map<String, Object>> show) {
        Map<String, Object> u = r.needUser();
        List<Map<String, Object>> list = r.store.where("collects", "user_id", u.get("user_id")).stream()
                .filter(c -> Store.same(c.get("type"), type))
                .sorted(Comparator.comparingLong(c -> -Store.num(c.get("created_time"))))
                .map(c -> r.store.find(table, idKey, c.get("relation_id")))
                .filter(e -> e != null).map(e -> show.apply(r, e)).collect(Collectors.toList());
        return r.page(list);
    }

    public List<Map<String, Object>> myHospice(Req r) {
        return collected(r, 4, "hospices", "hospice_id", Hospice::item);
    }

    public List<Map<String, Object>> myGoods(Req r) {
        return collected(r, 2, "goods", "goods_id", (q, g) -> {
            Map<String, Object> m = Store.omit(g);
            Map<String, Object> s = q.store.find("merchants", "merchant_id", g.get("merchant_id"));
            m.putIfAbsent("merchant_name", s == null ? "" : s.get("merchant_name"));
            return m;
        });
    }

    public List<Map<String, Object>> myMerchant(Req r) {
        return collected(r, 5, "merchants", "merchant_id", (q, m) -> Store.omit(m));
    }

    /** The cart, grouped by shop (the mall's; see Goods). */
    public List<Map<String, Object>> getUserCar(Req r) {
        return Goods.userCar(r);
    }

    /** The mall orders of one tab (see Goods). */
    public List<Map<String, Object>> getUserGoodsOrder(Req r) {
        return Goods.userOrders(r);
    }

    /** The user's nursing-home room orders, newest first, paged. */
    public List<Map<String, Object>> roomOrder(Req r) {
        List<Map<String, Object>> all = r.store.where("room_orders", "user_id", r.needUser().get("user_id"));
        all.sort(Comparator.comparingLong(o -> -Store.num(o.get("room_order_id"))));
        return r.page(all).stream().map(o -> {
            Map<String, Object> v = Hospice.orderView(r, o);
            v.put("room_order_id", Store.text(o.get("room_order_id")));
            return v;
        }).collect(Collectors.toList());
    }

    /** The user's service orders, newest first, paged. */
    public List<Map<String, Object>> severOrder(Req r) {
        List<Map<String, Object>> all = r.store.where("sever_orders", "user_id", r.needUser().get("user_id"));
        all.sort(Comparator.comparingLong(o -> -Store.num(o.get("sever_order_id"))));
        return r.page(all).stream().map(o -> {
            Map<String, Object> v = Store.pick(o, "order_status", "sever_name", "sever_img", "sever_price", "sever_unit", "sever_amount", "order_sn");
            v.put("sever_order_id", Store.text(o.get("sever_order_id")));
            v.put("count", String.valueOf(all.size()));
            return v;
        }).collect(Collectors.toList());
    }

    /** The user's at-home orders, newest first, paged. */
    public List<Map<String, Object>> houseOrder(Req r) {
        List<Map<String, Object>> all = r.store.where("house_orders", "user_id", r.needUser().get("user_id"));
        all.sort(Comparator.comparingLong(o -> -Store.num(o.get("order_id"))));
        return r.page(all).stream().map(o -> {
            Map<String, Object> v = Store.pick(o, "house_sever_type", "house_sever_img", "status", "sever_number", "house_sever_price", "order_sn", "sever_hour");
            v.put("order_id", Store.text(o.get("order_id")));
            v.put("count", String.valueOf(all.size()));
            return v;
        }).collect(Collectors.toList());
    }
}
