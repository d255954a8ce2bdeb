package standin.api;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import standin.Fail;
import standin.Req;
import standin.Store;

/**
 * User_v3/*: the all-in-one card (一卡通). A user's card is the row of cards whose user_id is the user; its number is
 * mirrored in users.card_no, the balance lives in users.balance while the card is bound. card_records holds what the
 * card did (type 1 spending, 2 top-up; increase 1 money in, 0 money out). A merchant who scans the pay code makes a
 * merchant_orders row (status 0) and messages the user, who pays it here.
 */
public class User_v3 {
    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** The user's bound card that is in use, or a Fail that the card page shows. */
    static Map<String, Object> card(Req r, Map<String, Object> u) {
        if (!"1".equals(Store.text(u.get("is_bind")))) throw new Fail(400, "您还未绑定一卡通");
        Map<String, Object> c = r.store.find("cards", "card_no", u.get("card_no"));
        if (c == null || Store.num(c.get("status")) != 1) throw new Fail(400, "一卡通已冻结，请联系客服");
        return c;
    }

    static void record(Req r, Map<String, Object> u, int type, int increase, double amount, String name, String orderSn, int payType) {
        r.store.insert("card_records", "record_id", Store.row("user_id", u.get("user_id"), "type", type, "increase", increase,
                "actual_amount", money(amount), "payment_type_name", name, "trans_type", 1, "pay_type", payType,
                "order_sn", orderSn, "back_reason", "", "transaction_time", Store.now()));
    }

    public String cardStatus(Req r) {
        card(r, r.needUser());
        return "";
    }

    /** The card's records of one type (1 spending, 2 top-ups), newest first. */
    public List<Map<String, Object>> consumeRecord(Req r) {
        Map<String, Object> u = User.whose(r);
        String type = r.get("type", "1");
        List<Map<String, Object>> list = r.store.where("card_records", "user_id", u.get("user_id")).stream()
                .filter(c -> Store.same(c.get("type"), type))
                .sorted(Comparator.comparingLong((Map<String, Object> c) -> -Store.num(c.get("transaction_time"))).thenComparing(c -> -Store.num(c.get("record_id"))))
                .map(c -> Store.omit(c, "user_id")).collect(Collectors.toList());
        return r.page(list);
    }

    /** Binds a physical card: its number, the holder's phone and ID number must match the issued card. */
    public String bindCard(Req r) {
        Map<String, Object> u = r.needUser();
        if ("1".equals(Store.text(u.get("is_bind")))) throw new Fail(400, "您已绑定一卡通");
        Map<String, Object> c = r.store.find("cards", "card_no", r.need("card_no"));
        if (c == null || !Store.same(c.get("mobile"), r.need("phone")) || !Store.text(c.get("id_card")).equalsIgnoreCase(r.need("user_idcard"))) {
            throw new Fail(400, "卡号、手机号或身份证号不匹配");
        }
        if (Store.num(c.get("user_id")) != 0) throw new Fail(400, "该卡已被绑定");
        c.put("user_id", u.get("user_id"));
        u.put("is_bind", "1");
        u.put("card_no", c.get("card_no"));
        u.put("card_status", c.get("status"));
        u.put("balance", money(Store.dec(c.get("balance"))));
        return "";
    }

    /** Unbinds the card; its balance stays on the card. */
    public String unbindCard(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> c = r.store.find("cards", "card_no", u.get("card_no"));
        if (!"1".equals(Store.text(u.get("is_bind"))) || c == null) throw new Fail(400, "您还未绑定一卡通");
        c.put("balance", money(Store.dec(u.get("balance"))));
        c.put("user_id", 0);
        u.put("is_bind", "0");
        u.put("card_no", "");
        u.put("card_status", 0);
        u.put("balance", "0.00");
        return "";
    }

    /** The pay code a merchant scans: a one-off token for this user's card. */
    public String getQrContent(Req r) {
        Map<String, Object> u = r.needUser();
        card(r, u);
        String code = UUID.randomUUID().toString().replace("-", "");
        r.store.insert("pay_codes", "pay_code_id", Store.row("code", code, "user_id", u.get("user_id"), "created_time", Store.now()));
        return code;
    }

    static Map<String, Object> openOrder(Req r, Map<String, Object> u) {
        Map<String, Object> o = r.store.find("merchant_orders", "order_sn", r.need("order_sn"));
        if (o == null || !Store.same(o.get("user_id"), u.get("user_id"))) throw new Fail(400, "订单不存在");
        if (Store.num(o.get("status")) != 0) throw new Fail(400, "订单已失效");
        return o;
    }

    /** Pays a merchant's order from the card: 408 wrong pay password (when the order needs one), 407 balance too low. */
    public Map<String, Object> merchantPay(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> o = openOrder(r, u);
        card(r, u);
        if (Store.num(o.get("is_need")) != 0) {
            if (Store.text(u.get("pay_pwd")).isEmpty()) throw new Fail(409, "请先设置支付密码");
            if (!Store.same(u.get("pay_pwd"), r.get("pay_pwd", ""))) throw new Fail(408, "支付密码错误");
        }
        double amount = Store.dec(o.get("money")), balance = Store.dec(u.get("balance"));
        if (balance < amount) throw new Fail(407, "余额不足");
        u.put("balance", money(balance - amount));
        o.put("status", 1);
        o.put("pay_time", Store.now());
        record(r, u, 1, 0, amount, Store.text(o.get("merchant_name")), Store.text(o.get("order_sn")), 1);
        return Store.row("order_sn", o.get("order_sn"), "money", money(amount), "balance", u.get("balance"));
    }

    public String cancelPay(Req r) {
        Map<String, Object> o = openOrder(r, r.needUser());
        o.put("status", 2);
        return "";
    }

    /** A complaint about a merchant payment. */
    public String userComplain(Req r) {
        Map<String, Object> u = r.needUser();
        String content = r.need("content").trim();
        if (content.isEmpty()) throw new Fail(400, "请输入投诉内容");
        r.store.insert("complaints", "complaint_id", Store.row("user_id", u.get("user_id"), "content", content,
                "order_sn", r.get("order_sn", ""), "merchant_id", r.get("merchant_id", ""), "created_time", Store.now()));
        return "";
    }
}
