/*
 * Serves the older university endpoints over the in-memory store: college lookup and listing,
 * course types built into a two-level tree, course lists filtered by a predicate and sorted by
 * watch count, nursing trainings with enroll and favourite rows, and the user's watched lessons,
 * trainings and paid college orders. Several course endpoints only forward to a shared
 * University_v2 instance. get_course_hour turns each course_hour_id in the delegated list into
 * text, and course_comment first checks that the score lies in (0, 10]. Ids and counts are turned
 * into text before they are returned, and most lists pass through r.page.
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
 * university/*: the older university API (colleges, nursing courses and trainings, the user's university), on the
 * same tables as university_v2.
 */
public class University {
    private final University_v2 v2 = new University_v2();

    // ---- colleges ----

    /** A college by college_id, the first one when none is named. */
    public Map<String, Object> university_info(Req r) {
        String id = r.get("college_id", "");
        Map<String, Object> c = id.isEmpty() ? r.store.table("colleges").stream().findFirst().orElse(null)
                : r.store.find("colleges", "college_id", id);
        if (c == null) throw new Fail(400, "院校不存在");
        Map<String, Object> m = Store.omit(c, "college_address_id", "city", "class_times");
        m.put("college_id", Store.text(c.get("college_id")));
        return m;
    }

    public List<Map<String, Object>> university_list(Req r) {
        return r.page(r.store.table("colleges")).stream().map(c -> {
            Map<String, Object> m = Store.pick(c, "college_name", "college_img", "city", "college_intro", "college_address");
            m.put("college_id", Store.text(c.get("college_id")));
            m.put("college_money", University_v2.money(Store.dec(c.get("college_money"))));
            return m;
        }).collect(Collectors.toList());
    }

    // ---- courses ----

    /** Course types of type_cate (1 courses, 2 nursing), each top type with its sub-types in son. */
    public List<Map<String, Object>> get_course_type(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> all = r.store.where("university_course_types", "type_cate", r.get("type_cate", "1"));
        all.sort(Comparator.comparingLong(t -> Store.num(t.get("sort"))));
        for (Map<String, Object> t : all) {
            if (Store.num(t.get("parent_id")) != 0) continue;
            Map<String, Object> m = text(t);
            List<Map<String, Object>> son = new ArrayList<>();
            for (Map<String, Object> s : all) if (Store.same(s.get("parent_id"), t.get("course_type_id"))) son.add(text(s));
            m.put("son", son);
            out.add(m);
        }
        return out;
    }

    private static Map<String, Object> text(Map<String, Object> row) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        row.forEach((k, v) -> m.put(k, v instanceof String || k.equals("created_time") ? v : Store.text(v)));
        return m;
    }

    private static Map<String, Object> brief(Req r, Map<String, Object> c) {
        return Store.row("course_id", Store.text(c.get("course_id")), "course_name", c.get("course_name"), "course_img", c.get("course_img"),
                "course_hour", String.valueOf(University_v2.hours(r, c).size()), "watch_number", Store.text(c.get("watch_number")),
                "course_status", Store.text(c.get("course_status")));
    }

    private List<Map<String, Object>> courses(Req r, java.util.function.Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> list = r.store.table("university_courses").stream().filter(keep).collect(Collectors.toList());
        list.sort(Comparator.comparingLong((Map<String, Object> c) -> Store.num(c.get("watch_number"))).reversed());
        return r.page(list).stream().map(c -> brief(r, c)).collect(Collectors.toList());
    }

    public List<Map<String, Object>> get_recommend_course(Req r) {
        return courses(r, c -> Store.num(c.get("is_recommend")) == 1);
    }

    /** The courses of a sub-type (course_type_two). */
    public List<Map<String, Object>> get_course(Req r) {
        String type = r.need("course_type_two");
        return courses(r, c -> Store.same(c.get("course_type_id"), type));
    }

    public List<Map<String, Object>> search_course(Req r) {
        String name = r.get("course_name", "").trim();
        if (name.isEmpty()) throw new Fail(400, "请输入课程名称");
        return courses(r, c -> Store.text(c.get("course_name")).contains(name));
    }

    public List<Map<String, Object>> get_teacher(Req r) {
        return v2.get_teacher(r);
    }

    public Map<String, Object> get_course_info(Req r) {
        return v2.get_course_info(r);
    }

    /** The lessons of a course as a plain list. */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> get_course_hour(Req r) {
        List<Map<String, Object>> list = (List<Map<String, Object>>) v2.get_course_hour(r).get("list");
        for (Map<String, Object> h : list) h.put("course_hour_id", Store.text(h.get("course_hour_id")));
        return list;
    }

    public List<Map<String, Object>> get_course_comment(Req r) {
        return v2.get_course_comment(r);
    }

    /** A rating (score out of 10) with a comment. */
    public String course_comment(Req r) {
        double score = Store.dec(r.get("score"));
        if (score <= 0 || score > 10) throw new Fail(400, "请选择评分");
        return v2.course_comment(r);
    }

    public String course_num_add(Req r) {
        return v2.course_num_add(r);
    }

    public String add_course_watch(Req r) {
        return v2.add_course_watch(r);
    }

    /** The lessons the user watched (type 1 rows of the user's university). */
    public List<Map<String, Object>> get_course_watch(Req r) {
        Map<String, Object> u = r.needUser();
        List<Map<String, Object>> list = r.store.where("university_course_watches", "user_id", u.get("user_id"));
        list.sort(Comparator.comparingLong((Map<String, Object> w) -> Store.num(w.get("created_time"))).reversed());
        return r.page(list).stream().map(w -> {
            Map<String, Object> c = r.store.find("university_courses", "course_id", w.get("course_id"));
            Map<String, Object> h = r.store.find("university_course_hours", "course_hour_id", w.get("course_hour_id"));
            return Store.row("type", 1, "course_id", Store.text(c.get("course_id")), "course_name", c.get("course_name"),
                    "course_img", c.get("course_img"), "course_watch_id", Store.text(w.get("course_watch_id")),
                    "hour_title", h.get("hour_title"), "hour_description", h.get("hour_description"), "watch_time", w.get("watch_time"));
        }).collect(Collectors.toList());
    }

    public String del_course_watch(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> w = r.store.find("university_course_watches", "course_watch_id", r.need("course_watch_id"));
        if (w == null || !Store.same(w.get("user_id"), u.get("user_id"))) throw new Fail(400, "记录不存在");
        r.store.table("university_course_watches").remove(w);
        return "删除成功";
    }

    // ---- nursing trainings ----

    public List<Map<String, Object>> get_train(Req r) {
        String cate = r.get("cate_two", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : r.store.table("trains")) if (cate.isEmpty() || List.of(cate.split(",")).contains(Store.text(t.get("cate_two")))) list.add(t);
        list.sort(Comparator.comparingLong((Map<String, Object> t) -> Store.num(t.get("created_time"))).reversed());
        return r.page(list).stream().map(University::trainBrief).collect(Collectors.toList());
    }

    private static Map<String, Object> trainBrief(Map<String, Object> t) {
        Map<String, Object> m = Store.pick(t, "train_name", "train_img", "province", "city", "county", "address");
        m.put("train_id", Store.text(t.get("train_id")));
        return m;
    }

    private static Map<String, Object> train(Req r) {
        Map<String, Object> t = r.store.find("trains", "train_id", r.need("train_id"));
        if (t == null) throw new Fail(400, "培训不存在");
        return t;
    }

    private static Map<String, Object> mine(Req r, String table, Map<String, Object> u, Object trainId) {
        for (Map<String, Object> e : r.store.where(table, "user_id", u.get("user_id"))) if (Store.same(e.get("train_id"), trainId)) return e;
        return null;
    }

    public Map<String, Object> train_info(Req r) {
        Map<String, Object> t = train(r);
        Map<String, Object> u = r.user();
        Map<String, Object> m = Store.omit(t, "train_id", "cate_two", "created_time");
        m.put("is_collect", u != null && mine(r, "train_collects", u, t.get("train_id")) != null ? 1 : 0);
        m.put("is_enroll", u != null && mine(r, "train_enrolls", u, t.get("train_id")) != null ? 1 : 0);
        return m;
    }

    public String train_enroll(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> t = train(r);
        if (Store.num(t.get("status")) == 2) throw new Fail(400, "活动已结束");
        if (mine(r, "train_enrolls", u, t.get("train_id")) != null) throw new Fail(400, "您已报名");
        r.store.insert("train_enrolls", "enroll_id", Store.row("user_id", u.get("user_id"), "train_id", t.get("train_id"), "created_time", Store.now()));
        return "报名成功";
    }

    /** type 1 collects the training, 2 takes it out. */
    public String train_collect(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> t = train(r);
        Map<String, Object> k = mine(r, "train_collects", u, t.get("train_id"));
        if ("2".equals(r.need("type"))) {
            if (k == null) throw new Fail(400, "未收藏");
            r.store.table("train_collects").remove(k);
            return "取消收藏成功";
        }
        if (k != null) throw new Fail(400, "已收藏");
        r.store.insert("train_collects", "collect_id", Store.row("user_id", u.get("user_id"), "train_id", t.get("train_id"), "created_time", Store.now()));
        return "收藏成功";
    }

    /** The trainings the user enrolled in (type 2 rows of the user's university). */
    public List<Map<String, Object>> get_my_train(Req r) {
        Map<String, Object> u = r.needUser();
        List<Map<String, Object>> list = r.store.where("train_enrolls", "user_id", u.get("user_id"));
        return r.page(list).stream().map(e -> {
            Map<String, Object> m = trainBrief(r.store.find("trains", "train_id", e.get("train_id")));
            m.put("type", 2);
            return m;
        }).collect(Collectors.toList());
    }

    /** The colleges the user enrolled elders in (type 3 rows; paid orders). */
    public List<Map<String, Object>> get_my_university(Req r) {
        Map<String, Object> u = r.needUser();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : r.store.where("college_orders", "user_id", u.get("user_id"))) if (Store.num(o.get("status")) == 1) list.add(o);
        return r.page(list).stream().map(o -> {
            Map<String, Object> c = r.store.find("colleges", "college_id", o.get("college_id"));
            return Store.row("type", 3, "college_order_id", Store.text(o.get("college_order_id")), "college_name", c.get("college_name"),
                    "college_img", c.get("college_img"), "college_money", o.get("pay_money"),
                    "college_address", Store.text(c.get("college_address")).split(",")[0], "order_status", 1);
        }).collect(Collectors.toList());
    }
}
