package standin.api;

import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Fail;
import standin.Reply;
import standin.Req;
import standin.Store;

/** User/* (and user/*): the signed-in user's counts, member card, profile, addresses, phone, pay password, feedback, footprints. */
public class User {
    /** How many favourites the user keeps; a visitor (no token) keeps none. */
    public Map<String, Object> getUserCollect(Req r) {
        if (r.token().isEmpty()) return Store.row("collect", 0);
        return Store.row("collect", r.store.where("collects", "user_id", r.needUser().get("user_id")).size());
    }

    public Map<String, Object> getFootprintCount(Req r) {
        return Store.row("footPrintCount", r.store.where("footprints", "user_id", r.needUser().get("user_id")).size());
    }

    /**
     * The member card: balance, card number (Virtual), status, points, whether a pay password is set. A visitor (no
     * token) has no card: the same fields with no balance, which the Mine tab shows as "0".
     */
    public Map<String, Object> get_my_card(Req r) {
        if (r.token().isEmpty()) return Store.row("Balance", null, "Virtual", null, "CardStatus", 0, "ROW_NUMBER", 0, "score", null, "password", "0");
        Map<String, Object> u = whose(r);
        return Store.row("Balance", u.get("balance"), "Virtual", u.get("card_no"), "CardStatus", u.get("card_status"),
                "ROW_NUMBER", 1, "score", u.get("score"), "password", Store.text(u.get("pay_pwd")).isEmpty() ? "0" : "1");
    }

    /** Whose account is asked for: the family member user_id names, else the signed-in user. */
    static Map<String, Object> whose(Req r) {
        Map<String, Object> me = r.needUser();
        String id = r.get("user_id", "");
        return id.isEmpty() ? me : r.store.find("users", "user_id", id);
    }

    // ---- profile ----

    /** The user as the app stores it (every key goes to SPUtils): no password; pay_pwd only says whether one is set. */
    public static Map<String, Object> info(Map<String, Object> u) {
        Map<String, Object> m = Store.omit(u, "password");
        for (String k : new String[]{"birthday", "sign"}) m.putIfAbsent(k, "");
        m.putIfAbsent("is_show", 0);
        String pwd = Store.text(u.get("pay_pwd"));
        m.put("pay_pwd", pwd.isEmpty() ? "" : md5(pwd));
        m.put("user_id", Store.text(u.get("user_id")));
        return m;
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public Map<String, Object> getUserInfo(Req r) {
        return info(r.needUser());
    }

    /** Name, sex, birthday (epoch seconds): only the fields sent change. */
    public Map<String, Object> editUserInfo(Req r) {
        Map<String, Object> u = r.needUser();
        for (String k : new String[]{"username", "sex", "birthday"}) if (!r.get(k, "").isEmpty()) u.put(k, r.get(k));
        return info(u);
    }

    /** The new avatar (multipart part "files") is kept under an uploads URL that the stand-in serves. */
    public Map<String, Object> alterAvatar(Req r) {
        Map<String, Object> u = r.needUser();
        Req.Part f = r.files.get("files");
        if (f == null || f.bytes.length == 0) throw new Fail(400, "请选择头像");
        String url = "https://admin.eldercare.example/uploads/avatar/" + u.get("user_id") + "_" + System.nanoTime() + ".jpg";
        r.store.insert("uploads", "upload_id", Store.row("url", url, "size", f.bytes.length, "user_id", u.get("user_id"), "created_time", Store.now()));
        u.put("avatar", url);
        return Store.row("avatar", url);
    }

    // ---- delivery addresses ----

    static Map<String, Object> address(Req r, Map<String, Object> a) {
        Map<String, Object> m = Store.omit(a, "user_id");
        m.put("address_id", Store.text(a.get("address_id")));
        m.put("is_default", Store.num(a.get("is_default")) == 1);
        m.put("address_info", region(r, a) + Store.text(a.get("address")));
        return m;
    }

    /** Province, city and county names of a row holding their ids. */
    static String region(Req r, Map<String, Object> a) {
        Map<String, Object> p = r.store.find("provinces", "province_id", a.get("province_id"));
        Map<String, Object> c = r.store.find("cities", "city_id", a.get("city_id"));
        Map<String, Object> k = r.store.find("counties", "county_id", a.get("county_id"));
        return (p == null ? "" : Store.text(p.get("province"))) + (c == null ? "" : Store.text(c.get("city")))
                + (k == null ? "" : Store.text(k.get("county")));
    }

    /** The user's addresses, the default first. */
    public List<Map<String, Object>> getAddress(Req r) {
        Map<String, Object> u = r.needUser();
        return r.store.where("addresses", "user_id", u.get("user_id")).stream()
                .sorted(Comparator.comparingLong(a -> -Store.num(a.get("is_default"))))
                .map(a -> address(r, a)).collect(Collectors.toList());
    }

    private static Map<String, Object> ownAddress(Req r, Map<String, Object> u) {
        Map<String, Object> a = r.store.find("addresses", "address_id", r.need("address_id"));
        if (a == null || !Store.same(a.get("user_id"), u.get("user_id"))) throw new Fail(400, "地址不存在");
        return a;
    }

    private static void makeDefault(Req r, Map<String, Object> u, Map<String, Object> a) {
        for (Map<String, Object> o : r.store.where("addresses", "user_id", u.get("user_id"))) o.put("is_default", o == a ? 1 : 0);
    }

    /** A new address; the user's first one becomes the default. */
    public Map<String, Object> addUserAddress(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> a = Store.row("user_id", u.get("user_id"), "user_name", r.need("user_name"), "mobile", r.need("mobile"),
                "province_id", r.need("province_id"), "city_id", r.need("city_id"), "county_id", r.need("county_id"),
                "address", r.need("address"), "is_default", 0, "created_time", Store.now());
        if (!Store.text(a.get("mobile")).matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        boolean first = r.store.where("addresses", "user_id", u.get("user_id")).isEmpty();
        r.store.insert("addresses", "address_id", a);
        if (first) makeDefault(r, u, a);
        return address(r, a);
    }

    /** Changes the fields sent; is_default 1 makes it the default. */
    public Map<String, Object> editUserAddress(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> a = ownAddress(r, u);
        for (String k : new String[]{"user_name", "mobile", "province_id", "city_id", "county_id", "address"}) {
            if (!r.get(k, "").isEmpty()) a.put(k, r.get(k));
        }
        if ("1".equals(r.get("is_default"))) makeDefault(r, u, a);
        else if ("0".equals(r.get("is_default"))) a.put("is_default", 0);
        return address(r, a);
    }

    /** Deletes an address; when it was the default, the newest remaining one takes its place. */
    public String deleteUserAddress(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> a = ownAddress(r, u);
        r.store.table("addresses").remove(a);
        List<Map<String, Object>> rest = r.store.where("addresses", "user_id", u.get("user_id"));
        if (Store.num(a.get("is_default")) == 1 && !rest.isEmpty()) {
            makeDefault(r, u, rest.stream().max(Comparator.comparingLong(o -> Store.num(o.get("address_id")))).get());
        }
        return "";
    }

    public String setDefaultAddress(Req r) {
        Map<String, Object> u = r.needUser();
        makeDefault(r, u, ownAddress(r, u));
        return "";
    }

    // ---- bound phone and pay password ----

    /** Step 1 of changing the phone: the current number and a code sent to it. */
    public String verifyOldMobile(Req r) {
        Map<String, Object> u = r.needUser();
        if (!Store.same(u.get("mobile"), r.need("old_mobile"))) throw new Fail(400, "原手机号不正确");
        Login.useCode(r, r.get("verify"));
        u.put("mobile_verified", Store.now());
        return "";
    }

    /** Step 2: the new number with a code sent to it, within 10 minutes of step 1. */
    public Map<String, Object> editBindMobile(Req r) {
        Map<String, Object> u = r.needUser();
        String mobile = r.need("mobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        if (Store.now() - Store.num(u.get("mobile_verified")) > 600) throw new Fail(400, "请先验证原手机号");
        Map<String, Object> other = r.store.find("users", "mobile", mobile);
        if (other != null && other != u) throw new Fail(400, "该手机号已被绑定");
        Login.useCode(r, r.get("verify"));
        u.put("mobile", mobile);
        u.remove("mobile_verified");
        return Store.row("mobile", mobile);
    }

    /** Sets the 6-digit payment password, confirmed by a code sent to the user's own phone. */
    public String setPayPassword(Req r) {
        Map<String, Object> u = r.needUser();
        if (!Store.same(u.get("mobile"), r.need("mobile"))) throw new Fail(400, "手机号与绑定手机号不一致");
        String pwd = r.need("pay_pwd");
        if (!pwd.equals(r.get("re_pay_pwd"))) throw new Fail(400, "两次密码不一致");
        if (!pwd.matches("\\d{6}")) throw new Fail(400, "请输入6位数字支付密码");
        Login.useCode(r, r.get("verify"));
        u.put("pay_pwd", pwd);
        return "";
    }

    // ---- feedback and the dean's mailbox ----

    public String userFeedback(Req r) {
        Map<String, Object> u = r.needUser();
        String content = r.need("content").trim();
        if (content.isEmpty()) throw new Fail(400, "意见不能为空");
        r.store.insert("feedbacks", "feedback_id", Store.row("user_id", u.get("user_id"), "content", content, "created_time", Store.now()));
        return "";
    }

    public List<Map<String, Object>> getTopicList(Req r) {
        return r.store.table("letter_topics").stream().map(Store::omit).collect(Collectors.toList());
    }

    /** A letter to the dean: title, content, topic id, nursing home id (resthome) and the uploaded picture URLs (imglist). */
    public Map<String, Object> userfeedbacknew(Req r) {
        Map<String, Object> u = r.needUser();
        String title = r.need("title"), content = r.need("content");
        if (content.length() < 3) throw new Fail(400, "内容不能少于3个字");
        String pics = java.util.Arrays.stream(r.get("imglist", "").split(",")).map(String::trim)
                .filter(p -> !p.isEmpty() && !p.equals("null")).collect(Collectors.joining(","));
        Map<String, Object> t = r.store.find("letter_topics", "id", r.get("topic", ""));
        Map<String, Object> h = r.store.find("hospices", "hospice_id", r.get("resthome", ""));
        return r.store.insert("letters", "id", Store.row("user_id", u.get("user_id"), "title", title, "content", content,
                "topic_id", r.get("topic", ""), "topic", t == null ? "其他" : t.get("title"),
                "hospice_id", r.get("resthome", ""), "hos_name", h == null ? "其他" : h.get("hos_name"),
                "imglist", pics, "reply", "", "status", 0, "created_time", Store.now()));
    }

    /** The user's letters, newest first, as a table page {total, rows} (the screen reads the body itself, no envelope). */
    public Reply getFeedBack(Req r) {
        Map<String, Object> u = r.needUser();
        List<Map<String, Object>> rows = r.store.where("letters", "user_id", u.get("user_id")).stream()
                .sorted(Comparator.comparingLong(l -> -Store.num(l.get("created_time"))))
                .map(l -> Store.row("id", l.get("id"), "title", l.get("title"), "content", l.get("content"),
                        "topic", l.get("topic"), "hos_name", l.get("hos_name"), "imglist", l.get("imglist"),
                        "create_time", Instant.ofEpochSecond(Store.num(l.get("created_time"))).atZone(ZoneId.systemDefault())
                                .toLocalDateTime().toString().replace('T', ' ').substring(0, 16),
                        "status_txt", Store.num(l.get("status")) == 0 ? "待回复" : "已回复"))
                .collect(Collectors.toList());
        return Reply.json(200, Store.row("total", rows.size(), "rows", rows));
    }

    // ---- browsing footprints ----

    /** fType: 1 article (activities), 2 goods, 3 service, 4 nursing home; the table, id and name keys of each. */
    static final String[][] KINDS = {null, {"activities", "activity_id", "activity_name"}, {"goods", "goods_id", "goods_name"},
            {"services", "sever_id", "sever_name"}, {"hospices", "hospice_id", "hos_name"}};

    static String[] kind(Req r) {
        int t = (int) r.num("fType", 0);
        if (t < 1 || t > 4) throw new Fail(400, "类型错误");
        return KINDS[t];
    }

    /**
     * The detail screens send the thing's name (title), not its id: the footprint points at the row of that name. A
     * visitor (no token) browses and keeps no footprint; a token that matches no user is a stale login (303).
     */
    public String saveFootPrint(Req r) {
        if (r.token().isEmpty()) return "";
        Map<String, Object> u = r.needUser();
        String[] k = kind(r);
        Map<String, Object> e = r.store.find(k[0], k[2], r.need("title"));
        if (e == null) throw new Fail(400, "记录不存在");
        long type = r.num("fType", 0);
        String today = day(Store.now());
        r.store.table("footprints").removeIf(f -> Store.same(f.get("user_id"), u.get("user_id")) && Store.same(f.get("type"), type)
                && Store.same(f.get("relation_id"), e.get(k[1])) && day(Store.num(f.get("created_time"))).equals(today));
        r.store.insert("footprints", "footprint_id", Store.row("user_id", u.get("user_id"), "type", type,
                "relation_id", e.get(k[1]), "created_time", Store.now()));
        return "";
    }

    static String day(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    /** The user's footprints of one kind, grouped by day (newest first), each with the row it points at. */
    public List<Map<String, Object>> getFootPrint(Req r) {
        Map<String, Object> u = r.needUser();
        String[] k = kind(r);
        long type = r.num("fType", 0);
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        r.store.where("footprints", "user_id", u.get("user_id")).stream().filter(f -> Store.same(f.get("type"), type))
                .sorted(Comparator.comparingLong(f -> -Store.num(f.get("created_time")))).forEach(f -> {
                    Map<String, Object> e = r.store.find(k[0], k[1], f.get("relation_id"));
                    if (e == null) return;
                    Map<String, Object> m = new LinkedHashMap<>(e);
                    if (k[0].equals("activities")) {
                        Map<String, Object> t = r.store.find("activity_types", "activity_type_id", e.get("activity_type_id"));
                        m.put("type_name", t == null ? "" : t.get("type_name"));
                        // the bean reads the place as numbers: an article without one sends none
                        m.entrySet().removeIf(x -> x.getKey().matches("latitude|longitude") && "".equals(x.getValue()));
                    }
                    if (k[0].equals("services")) {
                        Map<String, Object> h = r.store.find("hospices", "hospice_id", e.get("hospice_id"));
                        m.put("hospice_name", h == null ? "" : h.get("hos_name"));
                    }
                    String d = day(Store.num(f.get("created_time")));
                    m.put("id", f.get("footprint_id"));
                    m.put("user_id", u.get("user_id"));
                    m.put("type", type);
                    m.put("entity_id", f.get("relation_id"));
                    m.put("date", d);
                    m.put("create_at", Instant.ofEpochSecond(Store.num(f.get("created_time"))).atZone(ZoneId.systemDefault())
                            .toLocalDateTime().toString().replace('T', ' '));
                    m.put("is_delete", 0);
                    days.computeIfAbsent(d, x -> new ArrayList<>()).add(m);
                });
        List<Map<String, Object>> out = new ArrayList<>();
        days.forEach((d, list) -> out.add(Store.row("date", d, "data", list)));
        return out;
    }

    /** Clears the user's footprints of one kind. */
    public String delFootPrint(Req r) {
        Map<String, Object> u = r.needUser();
        kind(r);
        long type = r.num("fType", 0);
        r.store.table("footprints").removeIf(f -> Store.same(f.get("user_id"), u.get("user_id")) && Store.same(f.get("type"), type));
        return "";
    }

    // ---- points to card balance ----

    /** Turns points into card balance, one point a yuan (up to two decimals). */
    public Map<String, Object> score_to_balance(Req r) {
        Map<String, Object> u = r.needUser();
        User_v3.card(r, u);
        double score = Store.dec(r.need("score"));
        if (score <= 0 || Math.round(score * 100) != score * 100) throw new Fail(400, "请输入正确的积分数");
        if (score > Store.dec(u.get("score"))) throw new Fail(400, "积分不足");
        u.put("score", strip(Store.dec(u.get("score")) - score));
        u.put("balance", User_v3.money(Store.dec(u.get("balance")) + score));
        String sn = "RC" + System.nanoTime();
        User_v3.record(r, u, 2, 1, score, "积分充值", sn, 1);
        r.store.insert("score_logs", "score_log_id", Store.row("user_id", u.get("user_id"), "type", 1, "type_intro", "积分充值一卡通",
                "score", strip(score), "status", 0, "pay_type", 1, "created_time", Store.now()));
        return Store.row("score", u.get("score"), "balance", u.get("balance"));
    }

    static String strip(double v) {
        return new java.math.BigDecimal(User_v3.money(v)).stripTrailingZeros().toPlainString();
    }

    /**
     * Buys points with money (one point a yuan) for the user or, with user_id, a family member: records the unpaid
     * order and answers what the pay SDK needs (pay_type 2 Alipay order string, 3 WeChat app request); the points
     * come when the payment is confirmed.
     */
    public Map<String, Object> recharge_score(Req r) {
        Map<String, Object> u = r.needUser();
        double money = Store.dec(r.need("money"));
        if (money <= 0) throw new Fail(400, "请输入充值金额");
        Map<String, Object> to = r.get("user_id", "").isEmpty() ? u : r.store.find("users", "user_id", r.get("user_id"));
        if (to == null) throw new Fail(400, "用户不存在");
        String payType = r.need("pay_type"), sn = "SC" + System.nanoTime();
        if (!payType.equals("2") && !payType.equals("3")) throw new Fail(400, "支付方式错误");
        r.store.insert("score_orders", "score_order_id", Store.row("out_trade_no", sn, "user_id", u.get("user_id"), "to_user_id", to.get("user_id"),
                "money", User_v3.money(money), "score", strip(money), "pay_type", payType, "status", 0, "created_time", Store.now()));
        if (payType.equals("2")) {
            return Store.row("alipay", "app_id=stand-in&biz_content={\"out_trade_no\":\"" + sn + "\",\"total_amount\":\"" + User_v3.money(money)
                    + "\",\"subject\":\"积分充值\"}&method=alipay.trade.app.pay");
        }
        return Store.row("app_request", Store.row("appid", "WECHAT_APP_ID_PLACEHOLDER", "partnerid", "stand-in", "prepayid", sn,
                "noncestr", Long.toHexString(System.nanoTime()), "timestamp", String.valueOf(Store.now()), "sign", "stand-in"));
    }

    // ---- legacy wallet: bills, points, withdrawals, card records ----

    static String time(Object seconds) {
        return Instant.ofEpochSecond(Store.num(seconds)).atZone(ZoneId.systemDefault()).toLocalDateTime().toString().replace('T', ' ').substring(0, 16);
    }

    /**
     * The points log (score_logs: type 0 bought, 1 to card balance, 2 withdrawn, 3 spent, 4 given; status 1 in, 0 out),
     * newest first, of one type when type is sent.
     */
    public List<Map<String, Object>> score_list(Req r) {
        Map<String, Object> u = whose(r);
        String type = r.get("type", "");
        return r.page(r.store.where("score_logs", "user_id", u.get("user_id")).stream()
                .filter(l -> type.isEmpty() || Store.same(l.get("type"), type))
                .sorted(Comparator.comparingLong((Map<String, Object> l) -> -Store.num(l.get("created_time"))).thenComparing(l -> -Store.num(l.get("score_log_id"))))
                .map(l -> {
                    Map<String, Object> m = Store.omit(l, "user_id");
                    m.put("created_time", time(l.get("created_time")));
                    return m;
                }).collect(Collectors.toList()));
    }

    /** Withdraws points as money (one point a yuan) to an Alipay (2), WeChat (3) or bank (4) account; staff pay it out. */
    public String score_to_money(Req r) {
        Map<String, Object> u = r.needUser();
        double score = Store.dec(r.need("score"));
        String number = r.need("number"), name = r.need("username"), payType = r.need("pay_type");
        if (score <= 0) throw new Fail(400, "请输入提现金额");
        if (score > Store.dec(u.get("score"))) throw new Fail(400, "积分不足");
        u.put("score", strip(Store.dec(u.get("score")) - score));
        r.store.insert("withdrawals", "withdrawal_id", Store.row("user_id", u.get("user_id"), "score", strip(score), "pay_type", payType,
                "number", number, "username", name, "status", 0, "created_time", Store.now()));
        r.store.insert("score_logs", "score_log_id", Store.row("user_id", u.get("user_id"), "type", 2, "type_intro", "积分提现",
                "score", strip(score), "status", 0, "pay_type", Store.num(payType), "created_time", Store.now()));
        return "";
    }

    /** The account bill: card money (type 1) and points (type 2) together, newest first. */
    public List<Map<String, Object>> get_bill(Req r) {
        Map<String, Object> u = r.needUser();
        List<Object[]> all = new ArrayList<>();
        for (Map<String, Object> c : r.store.where("card_records", "user_id", u.get("user_id"))) {
            all.add(new Object[]{Store.num(c.get("transaction_time")), Store.row("type", 1, "status", c.get("increase"), "money", c.get("actual_amount"),
                    "intro", c.get("payment_type_name"), "pay_type", c.get("pay_type"), "created_time", time(c.get("transaction_time")))});
        }
        for (Map<String, Object> l : r.store.where("score_logs", "user_id", u.get("user_id"))) {
            all.add(new Object[]{Store.num(l.get("created_time")), Store.row("type", 2, "status", l.get("status"), "money", l.get("score"),
                    "intro", l.get("type_intro"), "pay_type", l.get("pay_type"), "created_time", time(l.get("created_time")))});
        }
        all.sort(Comparator.comparingLong(o -> -(Long) o[0]));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object[] o : all) {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o[1];
            out.add(m);
        }
        return r.page(out);
    }

    /** The card's money records in the card system's own form, money in (Increase 1) or out (0) when Increase is sent. */
    public List<Map<String, Object>> card_list(Req r) {
        Map<String, Object> u = r.needUser();
        String inc = r.get("Increase", "");
        List<Map<String, Object>> list = r.store.where("card_records", "user_id", u.get("user_id")).stream()
                .filter(c -> inc.isEmpty() || Store.same(c.get("increase"), inc))
                .sorted(Comparator.comparingLong(c -> -Store.num(c.get("transaction_time")))).collect(Collectors.toList());
        List<Map<String, Object>> out = new ArrayList<>();
        for (int k = 0; k < list.size(); k++) {
            Map<String, Object> c = list.get(k);
            out.add(Store.row("ROW_NUMBER", String.valueOf(k + 1), "TransactionTime", time(c.get("transaction_time")), "count", list.size(),
                    "Increase", c.get("increase"), "ActualTransactionAmount", c.get("actual_amount"), "TimeRangeTypeDesc", c.get("payment_type_name"),
                    "pay_type", c.get("pay_type")));
        }
        return r.page(out);
    }

    /**
     * The promotion running now (a discount in percent on card payments), under the names both callers read
     * (discount, and Discount with the card system's other fields); no data without one.
     */
    public Map<String, Object> get_promotion(Req r) {
        long now = Store.now();
        for (Map<String, Object> p : r.store.table("promotions")) {
            if (Store.num(p.get("start_time")) <= now && now < Store.num(p.get("end_time"))) {
                return Store.row("discount", Store.num(p.get("discount")), "PromotionID", Store.text(p.get("promotion_id")),
                        "PromotionName", p.get("title"), "Discount", Store.text(p.get("discount")),
                        "StartTime", Store.text(p.get("start_time")), "EndTime", Store.text(p.get("end_time")));
            }
        }
        return null;
    }
}
