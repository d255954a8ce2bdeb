/*
 * Serves a single article or event and the reader's actions on it, working on the shared Store
 * tables through the Activity helpers. Reading an item adds one to its stored count before the
 * answer is built, so the views it returns already include that call. Likes and collections
 * toggle: an existing row is removed, otherwise one is inserted, and the answer gives the new
 * state. Comments are stored with status 1. The comment list sorts by comment_id and the
 * recommendations sort by count, both highest first, before Req.page cuts out the page.
 */
package standin.api;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Fail;
import standin.Req;
import standin.Store;

/** activity_v2/*: the articles the user collected (collects type 1), newest first, each as {activity}. */
public class Activity_v2 {
    public List<Map<String, Object>> my_collection(Req r) {
        return Mine.collected(r, 1, "activities", "activity_id", (q, a) -> Store.row("activity", Activity.item(q, a)));
    }

    // ---- p7: an article or event with the reader's likes, collection and sign-up; comments; recommendations ----

    static boolean mine(Req r, String table, Map<String, Object> u, Object activityId) {
        return u != null && r.store.where(table, "activity_id", activityId).stream().anyMatch(x -> Store.same(x.get("user_id"), u.get("user_id")));
    }

    static Map<String, Object> collect(Req r, Map<String, Object> u, Object activityId) {
        for (Map<String, Object> c : r.store.where("collects", "user_id", u.get("user_id"))) {
            if (Store.same(c.get("type"), 1) && Store.same(c.get("relation_id"), activityId)) return c;
        }
        return null;
    }

    /** One article or event; each call counts one view. order_status -1 when the user has no sign-up. */
    public Map<String, Object> get_activity_info(Req r) {
        Map<String, Object> a = Activity.activity(r, r.need("activity_id"));
        a.put("count", Store.num(a.get("count")) + 1);
        Map<String, Object> u = r.user();
        Map<String, Object> v = Activity.item(r, a);
        v.remove("is_join");
        v.put("activity_id", Store.text(a.get("activity_id")));
        v.put("views", Store.text(a.get("count")));
        Map<String, Object> j = u == null ? null : Activity.join(r, u, a);
        v.put("order_status", j == null ? -1 : j.get("order_status"));
        v.put("order_num", j == null ? "" : j.get("order_num"));
        v.put("used_num", String.valueOf(r.store.where("activity_joins", "activity_id", a.get("activity_id")).stream()
                .filter(x -> Store.num(x.get("order_status")) == 1).count()));
        v.put("total_people", Store.text(a.get("total_people")));
        v.put("like_it", mine(r, "activity_likes", u, a.get("activity_id")) ? 1 : 0);
        v.put("whether_to_collect", u != null && collect(r, u, a.get("activity_id")) != null ? 1 : 0);
        return v;
    }

    /** Likes the article, or takes the like back. */
    public Map<String, Object> ativity_likes(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> a = Activity.activity(r, r.need("activity_id"));
        boolean had = r.store.table("activity_likes").removeIf(x -> Store.same(x.get("activity_id"), a.get("activity_id")) && Store.same(x.get("user_id"), u.get("user_id")));
        if (!had) r.store.insert("activity_likes", null, Store.row("activity_id", a.get("activity_id"), "user_id", u.get("user_id"), "created_time", Store.now()));
        return Store.row("like_it", had ? 0 : 1);
    }

    /** Collects the article (collects type 1, as 我的收藏 lists them), or takes it out. */
    public Map<String, Object> ativity_collection(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> a = Activity.activity(r, r.need("activity_id"));
        Map<String, Object> c = collect(r, u, a.get("activity_id"));
        if (c != null) r.store.table("collects").remove(c);
        else r.store.insert("collects", "collect_id", Store.row("user_id", u.get("user_id"), "type", 1, "relation_id", a.get("activity_id"), "created_time", Store.now()));
        return Store.row("whether_to_collect", c != null ? 0 : 1);
    }

    public Map<String, Object> comment(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> a = Activity.activity(r, r.need("activity_id"));
        String content = r.get("content", "").trim();
        if (content.isEmpty()) throw new Fail(400, "请输入评论内容");
        Map<String, Object> c = r.store.insert("activity_comments", "comment_id", Store.row("activity_id", a.get("activity_id"),
                "user_id", u.get("user_id"), "content", content, "status", 1, "created_time", Store.now()));
        return Store.row("comment_id", c.get("comment_id"));
    }

    /** The comments of an article, newest first: {total, list of {content, status, user {username, avatar}}}. */
    public Map<String, Object> comment_list(Req r) {
        List<Map<String, Object>> all = r.store.where("activity_comments", "activity_id", r.need("activity_id"));
        all.sort(Comparator.comparingLong(c -> -Store.num(c.get("comment_id"))));
        List<Map<String, Object>> list = r.page(all).stream().map(c -> {
            Map<String, Object> w = r.store.find("users", "user_id", c.get("user_id"));
            return Store.row("content", c.get("content"), "status", c.get("status"), "created_time", c.get("created_time"),
                    "user", Store.row("username", w == null ? "" : w.get("username"), "avatar", w == null ? "" : w.get("avatar")));
        }).collect(Collectors.toList());
        return Store.row("total", String.valueOf(all.size()), "list", list);
    }

    /** Other articles of the same type, most read first. */
    public List<Map<String, Object>> recommended_articles(Req r) {
        Map<String, Object> a = Activity.activity(r, r.need("activity_id"));
        List<Map<String, Object>> list = r.store.where("activities", "activity_type_id", a.get("activity_type_id")).stream()
                .filter(x -> !Store.same(x.get("activity_id"), a.get("activity_id")))
                .sorted(Comparator.comparingLong(x -> -Store.num(x.get("count"))))
                .map(x -> {
                    Map<String, Object> m = Store.pick(x, "activity_name", "activity_introduce", "activity_img", "intro", "created_time");
                    m.put("activity_id", Store.text(x.get("activity_id")));
                    return m;
                }).collect(Collectors.toList());
        return r.page(list);
    }
}
