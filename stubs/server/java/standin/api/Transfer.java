package standin.api;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Fail;
import standin.Req;
import standin.Store;

/**
 * transfer/*: card-to-card transfers. A transfer takes the amount off the sender's card at once and waits (status 0)
 * until its handling fee (rate and cap from transfer_configs) is paid by Alipay or WeChat; then (status 1) the
 * recipient gets the amount. The sender may cancel while it waits (status 2, amount back). Fees over the cap go
 * through a large-transfer application that staff handle (large_transfers).
 */
public class Transfer {
    static Map<String, Object> config(Req r) {
        return r.store.table("transfer_configs").get(0);
    }

    public Map<String, Object> configure(Req r) {
        r.needUser();
        return Store.omit(config(r), "id");
    }

    /** The recipient: a user whose phone and bound card number match, not the sender. */
    static Map<String, Object> recipient(Req r, Map<String, Object> u) {
        String phone = r.need("phone"), cardNo = r.need("card_no");
        for (Map<String, Object> o : r.store.where("users", "mobile", phone)) {
            if (o != u && "1".equals(Store.text(o.get("is_bind"))) && Store.same(o.get("card_no"), cardNo)) return o;
        }
        throw new Fail(400, "收款人手机号与卡号不匹配");
    }

    public String verifier(Req r) {
        Map<String, Object> u = r.needUser();
        User_v3.card(r, u);
        recipient(r, u);
        return "";
    }

    /** 200 when the user has a payment password. */
    public String payment_password(Req r) {
        if (Store.text(r.needUser().get("pay_pwd")).isEmpty()) throw new Fail(400, "没有支付密码，请先设置！");
        return "";
    }

    static double fee(Req r, double amount) {
        double fee = Math.round(amount * Store.dec(config(r).get("transfer_rate"))) / 100.0;
        return Math.max(fee, 0.01);
    }

    /** The transfer as the card pages show it, seen by the user (type 1 sent, 2 received). */
    static Map<String, Object> view(Req r, Map<String, Object> t, Map<String, Object> u) {
        Map<String, Object> m = Store.omit(t, "from_user_id", "to_user_id");
        m.put("card_transfer_id", Store.text(t.get("card_transfer_id")));
        m.put("type", Store.same(t.get("from_user_id"), u.get("user_id")) ? 1 : 2);
        m.put("create_time", Store.text(t.get("create_time")));
        return m;
    }

    public Map<String, Object> transfer_accounts(Req r) {
        Map<String, Object> u = r.needUser();
        User_v3.card(r, u);
        Map<String, Object> to = recipient(r, u);
        double amount = Store.dec(r.need("amount"));
        Map<String, Object> c = config(r);
        if (amount < Store.dec(c.get("minimum_transfer_amount"))) throw new Fail(400, "最低转账金额不能低于" + c.get("minimum_transfer_amount") + "元");
        if (Store.text(u.get("pay_pwd")).isEmpty()) throw new Fail(400, "没有支付密码，请先设置！");
        if (!Store.same(u.get("pay_pwd"), r.get("pay_pwd", ""))) throw new Fail(408, "支付密码错误");
        double fee = fee(r, amount);
        if (fee >= Store.dec(c.get("handling_fee_cap"))) throw new Fail(400, "手续费超过" + c.get("handling_fee_cap") + "元，请申请大额转账");
        double balance = Store.dec(u.get("balance"));
        if (balance < amount) throw new Fail(407, "卡内余额不足");
        u.put("balance", User_v3.money(balance - amount));
        Map<String, Object> t = r.store.insert("card_transfers", "card_transfer_id", Store.row("order_sn", "TR" + System.nanoTime(),
                "from_user_id", u.get("user_id"), "to_user_id", to.get("user_id"), "mobile", u.get("mobile"), "phone", to.get("mobile"),
                "amount", User_v3.money(amount), "service_charge", User_v3.money(fee), "remarks", r.get("remarks", ""),
                "status", 0, "create_time", Store.now(), "pay_time", 0));
        return view(r, t, u);
    }

    /** An application for a transfer whose fee is over the cap; staff contact the user. */
    public Map<String, Object> large_amount_transfer(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> to = recipient(r, u);
        double amount = Store.dec(r.need("amount"));
        if (amount <= 0) throw new Fail(400, "请输入转账金额");
        return Store.omit(r.store.insert("large_transfers", "large_transfer_id", Store.row("user_id", u.get("user_id"),
                "to_user_id", to.get("user_id"), "phone", to.get("mobile"), "card_no", to.get("card_no"), "amount", User_v3.money(amount),
                "remarks", r.get("remarks", ""), "status", 0, "create_time", Store.now())), "user_id", "to_user_id");
    }

    static Map<String, Object> own(Req r, Map<String, Object> u, boolean senderOnly) {
        Map<String, Object> t = r.store.find("card_transfers", "card_transfer_id", r.need("card_transfer_id"));
        if (t == null || !(Store.same(t.get("from_user_id"), u.get("user_id"))
                || (!senderOnly && Store.same(t.get("to_user_id"), u.get("user_id")) && Store.num(t.get("status")) == 1))) {
            throw new Fail(400, "转账记录不存在");
        }
        return t;
    }

    /** Starts paying a waiting transfer's fee: pay_type 1 Alipay (order string), 2 WeChat (app request). */
    public Map<String, Object> handling_fee(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> t = r.store.find("card_transfers", "order_sn", r.need("order_sn"));
        if (t == null || !Store.same(t.get("from_user_id"), u.get("user_id"))) throw new Fail(400, "转账记录不存在");
        if (Store.num(t.get("status")) != 0) throw new Fail(400, "该转账无需支付手续费");
        String payType = r.need("pay_type");
        String sn = "FEE" + System.nanoTime();
        r.store.insert("fee_orders", "fee_order_id", Store.row("out_trade_no", sn, "order_sn", t.get("order_sn"), "user_id", u.get("user_id"),
                "money", t.get("service_charge"), "pay_type", payType, "status", 0, "created_time", Store.now()));
        if (payType.equals("1")) {
            return Store.row("alipay", "app_id=stand-in&biz_content={\"out_trade_no\":\"" + sn + "\",\"total_amount\":\"" + t.get("service_charge")
                    + "\",\"subject\":\"一卡通转账手续费\"}&method=alipay.trade.app.pay");
        }
        if (!payType.equals("2")) throw new Fail(400, "支付方式错误");
        return Store.row("app_request", Store.row("appid", "WECHAT_APP_ID_PLACEHOLDER", "partnerid", "stand-in", "prepayid", sn,
                "noncestr", Long.toHexString(System.nanoTime()), "timestamp", String.valueOf(Store.now()), "sign", "stand-in"));
    }

    public Map<String, Object> details(Req r) {
        Map<String, Object> u = r.needUser();
        return view(r, own(r, u, false), u);
    }

    /** Cancels a transfer still waiting for its fee; the amount goes back to the sender's card. */
    public String cancelTransfer(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> t = own(r, u, true);
        if (Store.num(t.get("status")) != 0) throw new Fail(400, "该转账不能取消");
        t.put("status", 2);
        u.put("balance", User_v3.money(Store.dec(u.get("balance")) + Store.dec(t.get("amount"))));
        return "";
    }

    /** Transfers the user sent, and completed ones the user received, newest first. */
    public List<Map<String, Object>> transfer_record(Req r) {
        Map<String, Object> u = r.needUser();
        List<Map<String, Object>> list = r.store.table("card_transfers").stream()
                .filter(t -> Store.same(t.get("from_user_id"), u.get("user_id"))
                        || (Store.same(t.get("to_user_id"), u.get("user_id")) && Store.num(t.get("status")) == 1))
                .sorted(Comparator.comparingLong((Map<String, Object> t) -> -Store.num(t.get("create_time"))).thenComparing(t -> -Store.num(t.get("card_transfer_id"))))
                .map(t -> view(r, t, u)).collect(Collectors.toList());
        return r.page(list);
    }
}
