/*
 * Backs the newer university endpoints on the same store tables: reading course types, courses,
 * lessons, comments, lecturers, students and news; recording visits, favourites, comments and
 * watch positions; and creating and paying course orders. Watch access goes through mayWatch,
 * which allows a lesson when it is marked free or its course price is 0, and otherwise needs a
 * signed-in user with an unexpired university_vips row or a status-1 order for the course.
 * submit_course_order inserts an order with status 0. pay then either takes card balance (after
 * the Goods.discount promotion and the pay-password checks) or points and sets the order's status
 * to 1, or returns an Alipay or WeChat request (pay_type 3 or 8) and leaves the order unpaid. The
 * package-visible helpers hours and money are also used by University.
 */
package standin.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Fail;
import standin.Req;
import standin.Store;

/**
 * university_v2/*: the university's courses (types, lists, search, detail, lessons, comments, favourites, watch
 * history), buying a course, and the lecturers, students and news of the hub. A lesson may be watched when it is
 * free, its course costs nothing, the user is a university VIP or has bought the course.
 */
public class University_v2 {

    // ---- reading ----

    /**
     * The course types (type_cate 1) that courses are filed under (those with no sub-types), whose name holds search;
     * type 3 only those with a free course, 4 with a paid one, 2 the most bought first.
     */
    public List<Map<String, Object>> get_course_type(Req r) {
        List<Map<String, Object>> list = r.store.where("university_course_types", "type_cate", 1);
        list.removeIf(t -> !r.store.where("university_course_types", "parent_id", t.get("course_type_id")).isEmpty());
        list.removeIf(t -> !Store.text(t.get("type_name")).contains(r.get("search", "")));
        String type = r.get("type", "1");
        if (type.equals("3") || type.equals("4")) {
            list.removeIf(t -> r.store.where("university_courses", "course_type_id", t.get("course_type_id")).stream()
                    .noneMatch(c -> (Store.dec(c.get("price")) == 0) == type.equals("3")));
        }
        list.sort(Comparator.comparingLong(t -> Store.num(t.get("sort"))));
        if (type.equals("2")) list.sort(Comparator.comparingLong((Map<String, Object> t) -> sold(r, t)).reversed());
        return list.stream().map(t -> Store.omit(t, "parent_id")).collect(Collectors.toList());
    }

    private static long sold(Req r, Map<String, Object> type) {
        return r.store.table("university_course_orders").stream().filter(o -> Store.num(o.get("status")) == 1).filter(o -> {
            Map<String, Object> c = r.store.find("university_courses", "course_id", o.get("course_id"));
            return c != null && Store.same(c.get("course_type_id"), type.get("course_type_id"));
        }).count();
    }

    /** Courses by type (0 or none: all), recommended only (is_recommend 1), or whose name holds search. */
    public List<Map<String, Object>> get_course_list(Req r) {
        String type = r.get("course_type_id", "0"), search = r.get("search", "");
        boolean recommend = "1".equals(r.get("is_recommend"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : r.store.table("university_courses")) {
            if (Store.num(c.get("course_cate")) != 1) continue;
            if (!type.equals("0") && !Store.same(c.get("course_type_id"), type)) continue;
            if (recommend && Store.num(c.get("is_recommend")) != 1) continue;
            if (!Store.text(c.get("course_name")).contains(search)) continue;
            list.add(c);
        }
        list.sort(Comparator.comparingLong((Map<String, Object> c) -> Store.num(c.get("created_time"))).reversed());
        return r.page(list).stream().map(c -> item(r, c)).collect(Collectors.toList());
    }

    static Map<String, Object> item(Req r, Map<String, Object> c) {
        Map<String, Object> m = Store.omit(c, "download", "course_cate", "course_status", "pleasure_rate");
        for (String k : new String[]{"course_id", "lecturer_id", "course_type_id", "watch_number", "is_recommend", "course_label_id"}) {
            m.put(k, Store.text(c.get(k)));
        }
        Map<String, Object> l = r.store.find("university_lecturers", "lecturer_id", c.get("lecturer_id"));
        m.put("lecturer_name", l == null ? "" : l.get("lecturer_name"));
        m.put("video_count", String.valueOf(r.store.where("university_course_hours", "course_id", c.get("course_id")).size()));
        return m;
    }

    static Map<String, Object> course(Req r, String id) {
        Map<String, Object> c = r.store.find("university_courses", "course_id", id);
        if (c == null) throw new Fail(400, "课程不存在");
        return c;
    }

    /** The course with its lecturer, counts and what the signed-in user has: favourite, VIP, bought. */
    public Map<String, Object> get_course_info(Req r) {
        Map<String, Object> c = course(r, r.need("course_id"));
        Map<String, Object> u = r.user();
        Map<String, Object> m = Store.omit(c, "label_name", "course_status");
        m.put("course_hour", String.valueOf(hours(r, c).size()));
        m.put("course_comment_num", String.valueOf(r.store.where("university_course_comments", "course_id", c.get("course_id")).size()));
        double sum = 0;
        List<Map<String, Object>> comments = r.store.where("university_course_comments", "course_id", c.get("course_id"));
        for (Map<String, Object> k : comments) sum += Store.dec(k.get("score"));
        m.put("average", comments.isEmpty() ? 0 : Math.round(sum / comments.size() * 10) / 10.0);
        Map<String, Object> l = r.store.find("university_lecturers", "lecturer_id", c.get("lecturer_id"));
        if (l != null) {
            for (String k : new String[]{"lecturer_name", "lecturer_img", "lecturer_label", "lecturer_introduce"}) m.put(k, Store.text(l.get(k)));
            List<Map<String, Object>> taught = r.store.where("university_courses", "lecturer_id", l.get("lecturer_id"));
            m.put("lecturer_course_num", String.valueOf(taught.size()));
            m.put("lecturer_watch_number", String.valueOf(taught.stream().mapToLong(t -> Store.num(t.get("watch_number"))).sum()));
        }
        m.put("is_collect", u != null && collect(r, u, c.get("course_id")) != null ? 1 : 0);
        m.put("vip", u != null && isVip(r, u) ? 1 : 0);
        m.put("is_buy", u != null && bought(r, u, c.get("course_id")) ? 1 : 0);
        return m;
    }

    static List<Map<String, Object>> hours(Req r, Map<String, Object> c) {
        List<Map<String, Object>> list = r.store.where("university_course_hours", "course_id", c.get("course_id"));
        list.sort(Comparator.comparingLong(h -> Store.num(h.get("sort"))));
        return list;
    }

    /** The lessons of a course, a page at a time, each saying whether the user may watch it. */
    public Map<String, Object> get_course_hour(Req r) {
        Map<String, Object> c = course(r, r.need("course_id"));
        Map<String, Object> u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> h : r.page(hours(r, c))) {
            Map<String, Object> m = Store.omit(h, "sort");
            m.put("can_watch", mayWatch(r, u, c, h) ? 1 : 0);
            list.add(m);
        }
        return Store.row("list", list, "count", hours(r, c).size());
    }

    /** 200 when the user may (still) watch or download the lesson at video_path, else 300 saying why not. */
    public String get_hour_info(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> c = course(r, r.need("course_id"));
        Map<String, Object> h = null;
        for (Map<String, Object> x : hours(r, c)) if (Store.same(x.get("video_path"), r.need("video_path"))) h = x;
        if (h == null) throw new Fail(300, "该视频已下架");
        if (!mayWatch(r, u, c, h)) throw new Fail(300, "您还没购买此课程或者成为Vip,不能观看视频");
        return Store.text(h.get("course_hour_id"));
    }

    static boolean mayWatch(Req r, Map<String, Object> u, Map<String, Object> c, Map<String, Object> h) {
        if (Store.num(h.get("free")) == 1 || Store.dec(c.get("price")) == 0) return true;
        return u != null && (isVip(r, u) || bought(r, u, c.get("course_id")));
    }

    public List<Map<String, Object>> get_course_comment(Req r) {
        Map<String, Object> c = course(r, r.need("course_id"));
        List<Map<String, Object>> list = r.store.where("university_course_comments", "course_id", c.get("course_id"));
        list.sort(Comparator.comparingLong((Map<String, Object> k) -> Store.num(k.get("created_time"))).reversed());
        return r.page(list).stream().map(k -> comment(r, k)).collect(Collectors.toList());
    }

    static Map<String, Object> comment(Req r, Map<String, Object> k) {
        Map<String, Object> u = r.store.find("users", "user_id", k.get("user_id"));
        return Store.row("username", u == null ? "" : u.get("username"), "avatar", u == null ? "" : u.get("avatar"),
                "mobile", u == null ? "" : u.get("mobile"), "content", k.get("content"), "score", Math.round(Store.dec(k.get("score"))),
                "created_time", Store.text(k.get("created_time")));
    }

    public List<Map<String, Object>> get_teacher(Req r) {
        List<Map<String, Object>> list = r.store.where("university_lecturers", "type", r.get("type", "1"));
        list.sort(Comparator.comparingLong((Map<String, Object> l) -> Store.num(l.get("is_recommend"))).reversed());
        return r.page(list).stream().map(l -> {
            Map<String, Object> m = Store.omit(l, "type");
            m.put("lecturer_id", Store.text(l.get("lecturer_id")));
            m.put("is_recommend", Store.text(l.get("is_recommend")));
            return m;
        }).collect(Collectors.toList());
    }

    /** The students' stories (the hub's "推荐" tab and the showcase). */
    public List<Map<String, Object>> student(Req r) {
        List<Map<String, Object>> list = r.store.where("university_students", "type", r.get("type", "1"));
        list.sort(Comparator.comparingLong((Map<String, Object> s) -> Store.num(s.get("created_time"))).reversed());
        return r.page(list).stream().map(s -> Store.omit(s, "type")).collect(Collectors.toList());
    }

    public List<Map<String, Object>> get_news(Req r) {
        List<Map<String, Object>> list = new ArrayList<>(r.store.table("university_news"));
        list.sort(Comparator.comparingLong((Map<String, Object> n) -> Store.num(n.get("created_time"))).reversed());
        return r.page(list).stream().map(n -> Store.omit(n, "news_id")).collect(Collectors.toList());
    }

    // ---- what the user does ----

    /** One more visit of the course. */
    public String course_num_add(Req r) {
        Map<String, Object> c = course(r, r.need("course_id"));
        c.put("watch_number", Store.num(c.get("watch_number")) + 1);
        return Store.text(c.get("watch_number"));
    }

    static Map<String, Object> collect(Req r, Map<String, Object> u, Object courseId) {
        for (Map<String, Object> k : r.store.where("university_course_collects", "user_id", u.get("user_id"))) {
            if (Store.same(k.get("course_id"), courseId)) return k;
        }
        return null;
    }

    /** type 1 adds the course to the user's favourites, 2 takes it out. */
    public String course_collect(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> c = course(r, r.need("course_id"));
        Map<String, Object> k = collect(r, u, c.get("course_id"));
        if ("2".equals(r.need("type"))) {
            if (k == null) throw new Fail(400, "未收藏该课程");
            r.store.table("university_course_collects").remove(k);
            return "取消收藏成功";
        }
        if (k != null) throw new Fail(400, "已收藏该课程");
        r.store.insert("university_course_collects", "collect_id", Store.row("user_id", u.get("user_id"),
                "course_id", c.get("course_id"), "created_time", Store.now()));
        return "收藏成功";
    }

    public String course_comment(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> c = course(r, r.need("course_id"));
        String content = r.get("content", "").trim();
        if (content.isEmpty()) throw new Fail(400, "请输入评论内容");
        r.store.insert("university_course_comments", "comment_id", Store.row("course_id", c.get("course_id"),
                "user_id", u.get("user_id"), "content", content, "score", r.get("score", "10"), "created_time", Store.now()));
        return "评论成功";
    }

    /** Where the user stopped in a lesson (watch_time in ms); one record per lesson, the latest kept. */
    public String add_course_watch(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> h = r.store.find("university_course_hours", "course_hour_id", r.need("course_hour_id"));
        if (h == null) throw new Fail(400, "课时不存在");
        Map<String, Object> w = null;
        for (Map<String, Object> x : r.store.where("university_course_watches", "user_id", u.get("user_id"))) {
            if (Store.same(x.get("course_hour_id"), h.get("course_hour_id"))) w = x;
        }
        if (w == null) {
            w = r.store.insert("university_course_watches", "course_watch_id", Store.row("user_id", u.get("user_id"),
                    "course_id", h.get("course_id"), "course_hour_id", h.get("course_hour_id")));
        }
        w.put("watch_time", Math.max(0, r.num("watch_time", 0)));
        w.put("created_time", Store.now());
        return "记录成功";
    }

    static Map<String, Object> myCourse(Req r, Object courseId) {
        Map<String, Object> c = r.store.find("university_courses", "course_id", courseId);
        return Store.row("course_id", c.get("course_id"), "course_name", c.get("course_name"), "course_img", c.get("course_img"),
                "count", r.store.where("university_course_hours", "course_id", courseId).size());
    }

    /** The courses the user watched, the latest first, each with the lesson and time where the user stopped. */
    public List<Map<String, Object>> get_course_watch(Req r) {
        Map<String, Object> u = r.needUser();
        List<Map<String, Object>> watches = r.store.where("university_course_watches", "user_id", u.get("user_id"));
        watches.sort(Comparator.comparingLong((Map<String, Object> w) -> Store.num(w.get("created_time"))).reversed()
                .thenComparing(Comparator.comparingLong((Map<String, Object> w) -> Store.num(w.get("course_watch_id"))).reversed()));
        List<Map<String, Object>> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Map<String, Object> w : watches) {
            if (seen.contains(Store.text(w.get("course_id")))) continue;
            seen.add(Store.text(w.get("course_id")));
            Map<String, Object> h = r.store.find("university_course_hours", "course_hour_id", w.get("course_hour_id"));
            Map<String, Object> m = myCourse(r, w.get("course_id"));
            m.put("course_watch", Store.row("course_hour_id", w.get("course_hour_id"), "watch_time", w.get("watch_time"),
                    "hour_title", h.get("hour_title"), "hour_description", h.get("hour_description")));
            out.add(m);
        }
        return r.page(out);
    }

    public List<Map<String, Object>> course_collect_list(Req r) {
        Map<String, Object> u = r.needUser();
        List<Map<String, Object>> list = r.store.where("university_course_collects", "user_id", u.get("user_id"));
        list.sort(Comparator.comparingLong((Map<String, Object> k) -> Store.num(k.get("collect_id"))).reversed());
        return r.page(list).stream().map(k -> myCourse(r, k.get("course_id"))).collect(Collectors.toList());
    }

    public List<Map<String, Object>> course_order_list(Req r) {
        Map<String, Object> u = r.needUser();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : r.store.where("university_course_orders", "user_id", u.get("user_id"))) {
            if (Store.num(o.get("status")) == 1) list.add(o);
        }
        list.sort(Comparator.comparingLong((Map<String, Object> o) -> Store.num(o.get("course_order_id"))).reversed());
        return r.page(list).stream().map(o -> myCourse(r, o.get("course_id"))).collect(Collectors.toList());
    }

    // ---- buying a course ----

    static boolean bought(Req r, Map<String, Object> u, Object courseId) {
        for (Map<String, Object> o : r.store.where("university_course_orders", "user_id", u.get("user_id"))) {
            if (Store.same(o.get("course_id"), courseId) && Store.num(o.get("status")) == 1) return true;
        }
        return false;
    }

    static boolean isVip(Req r, Map<String, Object> u) {
        Map<String, Object> v = r.store.find("university_vips", "user_id", u.get("user_id"));
        return v != null && Store.num(v.get("end_time")) > Store.now();
    }

    /** An unpaid order for the course at its stored price; data is the order number. */
    public String submit_course_order(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> c = course(r, r.need("course_id"));
        if (Store.dec(c.get("price")) == 0) throw new Fail(400, "免费课程无需购买");
        if (bought(r, u, c.get("course_id"))) throw new Fail(400, "您已购买该课程");
        String no = "KC" + Store.now() + u.get("user_id") + (r.store.table("university_course_orders").size() + 1);
        r.store.insert("university_course_orders", "course_order_id", Store.row("order_no", no, "user_id", u.get("user_id"),
                "course_id", c.get("course_id"), "money", c.get("price"), "status", 0, "created_time", Store.now()));
        return no;
    }

    /** Pays a course order: balance (1) or points (4) are taken now, Alipay (2) / WeChat (3) get their request. */
    public Object pay_course_order(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> o = r.store.find("university_course_orders", "order_no", r.need("order_no"));
        if (o == null || !Store.same(o.get("user_id"), u.get("user_id"))) throw new Fail(400, "订单不存在");
        if (Store.num(o.get("status")) == 1) throw new Fail(400, "订单已支付");
        return pay(r, u, o, "order_no", 4);
    }

    /**
     * Pays an order row (money, status) by pay_type: 1 the all-in-one card with the pay password (the running
     * promotion's discount applies), pointsType points (a point a yuan); 2 / 3 give what the Alipay / WeChat SDKs
     * take and the order stays unpaid.
     */
    static Object pay(Req r, Map<String, Object> u, Map<String, Object> o, String noKey, long pointsType) {
        long type = r.num("pay_type", -1);
        String no = Store.text(o.get(noKey));
        double amount = Store.dec(o.get("money"));
        if (type == 2) return Store.row("alipay", "app_id=standin&out_trade_no=" + no + "&total_amount=" + money(amount));
        if (type == 3 || type == 8) {
            return Store.row("app_request", Store.row("appid", "standin", "partnerid", "standin", "prepayid", "wx" + no,
                    "noncestr", no, "timestamp", String.valueOf(Store.now()), "package", "Sign=WXPay", "sign", "standin"));
        }
        if (type == 1) {
            long d = Goods.discount(r);
            if (d > 0) amount = amount * d / 100;
            amount = Double.parseDouble(money(amount));
            if (Store.num(u.get("is_bind")) != 1) throw new Fail(400, "暂未开通一卡通，请用其他方式支付");
            if (Store.text(u.get("pay_pwd")).isEmpty()) throw new Fail(400, "请设置支付密码");
            if (!Store.same(u.get("pay_pwd"), r.get("pay_pwd", ""))) throw new Fail(400, "支付密码错误");
            if (Store.dec(u.get("balance")) < amount) throw new Fail(400, "余额不足");
            u.put("balance", money(Store.dec(u.get("balance")) - amount));
        } else if (type == pointsType) {
            if (Store.dec(u.get("score")) < amount) throw new Fail(400, "积分不足");
            u.put("score", String.valueOf(Math.round(Store.dec(u.get("score")) - Math.ceil(amount))));
        } else {
            throw new Fail(400, "不支持的支付方式");
        }
        o.put("status", 1);
        o.put("pay_type", type);
        o.put("pay_money", money(amount));
        o.put("pay_time", Store.now());
        return Store.row(noKey, no, "pay_money", money(amount));
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }
}
