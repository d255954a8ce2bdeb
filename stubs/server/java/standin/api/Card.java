package standin.api;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Fail;
import standin.Req;
import standin.Store;

/**
 * Card/*: service VIP cards (vip_cards: type 1 nursing-home card with total_days, 2 at-home card with total_money).
 * Buying one makes a card_orders row (pay_time 0 until paid) that is paid from the account balance (pay_type 1, pay password),
 * at the promotion, with points (5), or by Alipay (2) / WeChat (3), which the stand-in leaves unpaid; a paid order is the user's card.
 */
public class Card {
    static List<Map<String, Object>> cards(Req r, String type) {
        return r.page(r.store.table("vip_cards").stream().filter(c -> type == null || Store.same(c.get("type"), type))
                .map(c -> {
                    Map<String, Object> m = Store.omit(c);
                    m.put("card_id", Store.text(c.get("card_id")));
                    return m;
                }).collect(Collectors.toList()));
    }

    public List<Map<String, Object>> allCardList(Req r) {
        return cards(r, null);
    }

    public List<Map<String, Object>> cardHospiceList(Req r) {
        return cards(r, "1");
    }

    public List<Map<String, Object>> cardHouse(Req r) {
        return cards(r, "2");
    }

    static Map<String, Object> card(Req r, String type) {
        Map<String, Object> c = r.store.find("vip_cards", "card_id", r.need("card_id"));
        if (c == null || !Store.same(c.get("type"), type)) throw new Fail(400, "会员卡不存在");
        Map<String, Object> m = Store.omit(c);
        m.put("card_id", Store.text(c.get("card_id")));
        return m;
    }

    public Map<String, Object> hospiceCardDetail(Req r) {
        return card(r, "1");
    }

    public Map<String, Object> houseCardDetail(Req r) {
        return card(r, "2");
    }

    /** Orders a card; the answer is the order number. */
    public String submitCard(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> c = r.store.find("vip_cards", "card_id", r.need("card_id"));
        if (c == null) throw new Fail(400, "会员卡不存在");
        String sn = "VC" + System.nanoTime();
        r.store.insert("card_orders", "card_order_id", Store.row("order_sn", sn, "user_id", u.get("user_id"), "owner_id", u.get("user_id"), "card_id", c.get("card_id"),
                "type", c.get("type"), "card_name", c.get("card_name"), "card_img", c.get("card_img"), "price", c.get("price"),
                "validity_days", c.get("validity_days"), "pay_time", 0, "created_time", Store.now()));
        return sn;
    }

    public Map<String, Object> payCardOrder(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> o = r.store.find("card_orders", "order_sn", r.need("order_sn"));
        if (o == null || !Store.same(o.get("user_id"), u.get("user_id"))) throw new Fail(400, "订单不存在");
        if (Store.num(o.get("pay_time")) > 0) throw new Fail(400, "订单已支付");
        double price = Store.dec(o.get("price"));
        String payType = r.need("pay_type");
        o.put("pay_type", payType);
        switch (payType) {
            case "1": {
                if (Store.text(u.get("pay_pwd")).isEmpty()) throw new Fail(400, "请设置支付密码");
                if (!Store.same(u.get("pay_pwd"), r.get("pay_pwd", ""))) throw new Fail(408, "支付密码错误");
                long d = Goods.discount(r);
                double balance = Store.dec(u.get("balance")), pay = Double.parseDouble(Goods.money(d > 0 ? price * d / 100 : price));
                if (balance < pay) throw new Fail(407, "余额不足");
                u.put("balance", User_v3.money(balance - pay));
                User_v3.record(r, u, 1, 0, pay, "购买" + o.get("card_name"), Store.text(o.get("order_sn")), 1);
                return paid(r, o);
            }
            case "5": {
                double score = Store.dec(u.get("score"));
                if (score < price) throw new Fail(400, "积分不足");
                u.put("score", User.strip(score - price));
                r.store.insert("score_logs", "score_log_id", Store.row("user_id", u.get("user_id"), "type", 3, "type_intro", "购买" + o.get("card_name"),
                        "score", User.strip(price), "status", 0, "pay_type", 5, "created_time", Store.now()));
                paid(r, o);
                return Store.row("order_sn", o.get("order_sn"));
            }
            // Neither this Alipay branch nor the WeChat branch below calls paid, so the order
            // keeps pay_time 0. Both return pay requests built from fixed app id and sign values,
            // unlike real Alipay or WeChat Pay app requests, which must carry a valid merchant
            // signature before the payment app accepts them.
            case "2":
                return Store.row("alipay", "app_id=stand-in&biz_content={\"out_trade_no\":\"" + o.get("order_sn") + "\",\"total_amount\":\""
                        + User_v3.money(price) + "\",\"subject\":\"" + o.get("card_name") + "\"}&method=alipay.trade.app.pay");
            case "3":
                return Store.row("app_request", Store.row("appid", "WECHAT_APP_ID_PLACEHOLDER", "partnerid", "stand-in", "prepayid", o.get("order_sn"),
                        "noncestr", Long.toHexString(System.nanoTime()), "timestamp", String.valueOf(Store.now()), "sign", "stand-in"));
            default:
                throw new Fail(400, "支付方式错误");
        }
    }

    static Map<String, Object> paid(Req r, Map<String, Object> o) {
        Map<String, Object> c = r.store.find("vip_cards", "card_id", o.get("card_id"));
        o.put("pay_time", Store.now());
        o.put("card_number", "VIP" + (100000 + Store.num(o.get("card_order_id"))));
        o.put("end_time", Store.now() + Store.num(c.get("validity_days")) * 86400);
        o.put("surplus_days", Store.text(c.get("total_days")));
        o.put("surplus_money", Store.text(c.get("total_money")));
        return Store.row("order_sn", o.get("order_sn"));
    }

    /** The user's paid cards, newest first. */
    public List<Map<String, Object>> usersCard(Req r) {
        Map<String, Object> u = r.needUser();
        return r.page(r.store.where("card_orders", "user_id", u.get("user_id")).stream().filter(o -> Store.num(o.get("pay_time")) > 0)
                .sorted(Comparator.comparingLong(o -> -Store.num(o.get("pay_time"))))
                .map(o -> {
                    Map<String, Object> m = Store.omit(o);
                    m.put("card_order_id", Store.text(o.get("card_order_id")));
                    if (Store.num(o.get("type")) == 2) m.put("surplus_days", Store.text(o.get("surplus_money"))); // the list reads a money card's money left here
                    return m;
                }).collect(Collectors.toList()));
    }

    /** How many of the user's cards are still valid. */
    public long myCardNumber(Req r) {
        Map<String, Object> u = r.needUser();
        return r.store.where("card_orders", "user_id", u.get("user_id")).stream()
                .filter(o -> Store.num(o.get("pay_time")) > 0 && Store.num(o.get("end_time")) > Store.now()).count();
    }
}
