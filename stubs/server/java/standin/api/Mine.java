package standin.api;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Req;
import standin.Store;

/** Mine/*: the signed-in user's orders. */
public class Mine {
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
}
