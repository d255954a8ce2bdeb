package standin.api;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Fail;
import standin.Req;
import standin.Store;

/**
 * friend/*: the friend circle (老友圈). Posts (forums) sit in a second-level type of forum_types (parent_id the first
 * level); forum_likes, forum_collects and forum_evaluates (comments, parent_id the comment answered) hang off them;
 * user_follows says who follows whom (user_id follows follow_id). The forum (forum/*) shows the same posts.
 */
public class Friend {
    static String time(Object seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Store.num(seconds) * 1000));
    }

    static Map<String, Object> user(Req r, Object id) {
        Map<String, Object> u = r.store.find("users", "user_id", id);
        return u == null ? Store.row("user_id", id, "username", "", "avatar", "") : u;
    }

    static boolean has(Req r, String table, String key, Object id, Object userId) {
        return userId != null && r.store.where(table, key, id).stream().anyMatch(x -> Store.same(x.get("user_id"), userId));
    }

    static boolean follows(Req r, Object userId, Object followId) {
        return userId != null && r.store.where("user_follows", "user_id", userId).stream().anyMatch(f -> Store.same(f.get("follow_id"), followId));
    }

    static Map<String, Object> post(Req r, Object id) {
        Map<String, Object> f = r.store.find("forums", "forum_id", id);
        if (f == null) throw new Fail(300, "该帖子已删除");
        return f;
    }

    /** The likers of a post, newest first: [{user_id, avatar}]. */
    static List<Map<String, Object>> likers(Req r, Object forumId) {
        List<Map<String, Object>> l = r.store.where("forum_likes", "forum_id", forumId);
        l.sort(Comparator.comparingLong(x -> -Store.num(x.get("created_time"))));
        return l.stream().map(x -> Store.row("user_id", Store.text(x.get("user_id")), "avatar", user(r, x.get("user_id")).get("avatar")))
                .collect(Collectors.toList());
    }

    /** A post as the lists and the detail show it, for the user asking (me may be null). */
    static Map<String, Object> show(Req r, Map<String, Object> f, Map<String, Object> me) {
        Map<String, Object> a = user(r, f.get("user_id"));
        Map<String, Object> t = r.store.find("forum_types", "forum_type_id", f.get("forum_type_id"));
        Object my = me == null ? null : me.get("user_id");
        List<Map<String, Object>> replies = r.store.where("forum_evaluates", "forum_id", f.get("forum_id"));
        Map<String, Object> v = Store.pick(f, "forum_name", "forum_body", "forum_img", "video", "video_img", "address", "is_recommend");
        v.put("forum_id", Store.text(f.get("forum_id")));
        v.put("user_id", Store.text(f.get("user_id")));
        v.put("username", a.get("username"));
        v.put("avatar", a.get("avatar"));
        v.put("created_time", time(f.get("created_time")));
        v.put("f_type_name", t == null ? "" : t.get("f_type_name"));
        v.put("read_amount", Store.text(f.get("read_amount")));
        v.put("reply_amount", String.valueOf(replies.size()));
        List<Map<String, Object>> likers = likers(r, f.get("forum_id"));
        v.put("like_amount", likers.size());
        v.put("collect_list", likers);
        v.put("is_like", has(r, "forum_likes", "forum_id", f.get("forum_id"), my) ? 1 : 0);
        v.put("is_collect", has(r, "forum_collects", "forum_id", f.get("forum_id"), my) ? 1 : 0);
        v.put("is_follow", follows(r, my, f.get("user_id")) ? 1 : 0);
        // The latest comment; an empty one (time 0) when there is none, as the lists expect one always.
        Map<String, Object> e = replies.isEmpty() ? Store.row("user_id", 0, "f_message", "", "created_time", 0) : replies.get(replies.size() - 1);
        v.put("evaluate", Store.row("evaluate_username", replies.isEmpty() ? "" : user(r, e.get("user_id")).get("username"), "f_message", e.get("f_message"),
                "created_time", Store.num(e.get("created_time"))));
        return v;
    }

    static List<Map<String, Object>> show(Req r, List<Map<String, Object>> posts) {
        Map<String, Object> me = r.user();
        return r.page(posts).stream().map(f -> show(r, f, me)).collect(Collectors.toList());
    }

    static long likes(Req r, Map<String, Object> f) {
        return r.store.where("forum_likes", "forum_id", f.get("forum_id")).size();
    }

    /** The first-level types with their second-level ones (son), how many posts and reads each holds. */
    static List<Map<String, Object>> types(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> top = r.store.where("forum_types", "parent_id", 0);
        top.sort(Comparator.comparingLong(t -> Store.num(t.get("sort"))));
        for (Map<String, Object> t : top) {
            List<Map<String, Object>> son = sons(r, t.get("forum_type_id"));
            List<Map<String, Object>> posts = r.store.table("forums").stream()
                    .filter(f -> son.stream().anyMatch(s -> Store.same(s.get("forum_type_id"), f.get("forum_type_id")))).collect(Collectors.toList());
            out.add(Store.row("forum_type_id", Store.text(t.get("forum_type_id")), "f_type_name", t.get("f_type_name"), "type_img", t.get("type_img"),
                    "forum_num", String.valueOf(posts.size()), "read_num", String.valueOf(posts.stream().mapToLong(f -> Store.num(f.get("read_amount"))).sum()),
                    "son", son));
        }
        return out;
    }

    static List<Map<String, Object>> sons(Req r, Object parent) {
        List<Map<String, Object>> l = r.store.where("forum_types", "parent_id", parent);
        l.sort(Comparator.comparingLong(t -> Store.num(t.get("sort"))));
        return l.stream().map(s -> Store.row("forum_type_id", Store.text(s.get("forum_type_id")), "f_type_name", s.get("f_type_name")))
                .collect(Collectors.toList());
    }

    /**
     * Posts: of one author (user_id), of a first-level type or board (one_id, or forum_type_id when it names one) or a
     * second-level one (two_id, or forum_type_id); order 1 most liked first, otherwise newest first.
     */
    static List<Map<String, Object>> posts(Req r) {
        String author = r.get("user_id", ""), one = r.get("one_id", ""), two = r.get("two_id", ""), type = r.get("forum_type_id", "");
        Map<String, Object> t = type.isEmpty() ? null : r.store.find("forum_types", "forum_type_id", type);
        if (t != null && Store.num(t.get("parent_id")) == 0) one = type;
        else if (t != null) two = type;
        String o = one, w = two;
        List<Map<String, Object>> l = r.store.table("forums").stream()
                .filter(f -> author.isEmpty() || Store.same(f.get("user_id"), author))
                .filter(f -> w.isEmpty() || Store.same(f.get("forum_type_id"), w))
                .filter(f -> o.isEmpty() || Store.same(parent(r, f), o) || Store.same(f.get("forum_type_id"), o))
                .sorted(Comparator.comparingLong(f -> -Store.num(f.get("created_time"))))
                .collect(Collectors.toList());
        if (r.num("order", 0) == 1) l.sort(Comparator.comparingLong(f -> -likes(r, f)));
        return l;
    }

    static Object parent(Req r, Map<String, Object> f) {
        Map<String, Object> t = r.store.find("forum_types", "forum_type_id", f.get("forum_type_id"));
        return t == null ? null : t.get("parent_id");
    }

    /** A new post in a second-level type (or, from the forum, a board): text, pictures (comma-separated urls) or a video, and a place. */
    static Map<String, Object> send(Req r, boolean board) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> t = r.store.find("forum_types", "forum_type_id", r.get("forum_type_id", ""));
        if (t == null || (!board && Store.num(t.get("parent_id")) == 0)) throw new Fail(400, "请选择分类");
        String body = r.get("forum_body", "").trim(), img = r.get("forum_img", ""), video = r.get("video", "");
        if (body.isEmpty() && img.isEmpty() && video.isEmpty()) throw new Fail(400, "请输入内容");
        if (img.split(",").length > 9) throw new Fail(400, "最多上传9张图片");
        Map<String, Object> f = r.store.insert("forums", "forum_id", Store.row("user_id", u.get("user_id"), "forum_type_id", t.get("forum_type_id"),
                "forum_name", r.get("forum_name", ""), "forum_body", body, "forum_img", img, "video", video, "video_img", r.get("video_img", ""),
                "address", r.get("address", ""), "lat", r.get("lat", ""), "lon", r.get("lon", ""), "read_amount", 0, "is_recommend", 0,
                "created_time", Store.now()));
        return Store.row("forum_id", Store.text(f.get("forum_id")));
    }

    /**
     * The old friend circle's red dot: how many posts the people the user follows made since the user last read the
     * circle (the user's friend_read_time, none before), as the number text the caller parses.
     */
    public String get_red(Req r) {
        Map<String, Object> me = r.needUser();
        long since = Store.num(me.get("friend_read_time"));
        return String.valueOf(r.store.table("forums").stream()
                .filter(f -> follows(r, me.get("user_id"), f.get("user_id")) && Store.num(f.get("created_time")) > since).count());
    }

    /** The user has read the circle now: get_red counts from here on. */
    public String read(Req r) {
        r.needUser().put("friend_read_time", Store.now());
        return "";
    }

    public List<Map<String, Object>> get_type(Req r) {
        return types(r);
    }

    public List<Map<String, Object>> getSonType(Req r) {
        return sons(r, r.need("forum_type_id"));
    }

    public List<Map<String, Object>> get_forum(Req r) {
        return show(r, posts(r));
    }

    public Map<String, Object> send_forum(Req r) {
        return send(r, false);
    }

    public Map<String, Object> get_forum_info(Req r) {
        return Store.row("forum", show(r, post(r, r.need("forum_id")), r.user()));
    }

    /** The comments of a post, oldest first, each with its floor and the comment it answers. */
    public List<Map<String, Object>> get_forum_evaluate(Req r) {
        List<Map<String, Object>> all = r.store.where("forum_evaluates", "forum_id", post(r, r.need("forum_id")).get("forum_id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            Map<String, Object> e = all.get(i), w = user(r, e.get("user_id"));
            Map<String, Object> p = r.store.find("forum_evaluates", "f_evaluate_id", e.get("parent_id"));
            out.add(Store.row("f_evaluate_id", Store.text(e.get("f_evaluate_id")), "user_id", Store.text(e.get("user_id")), "username", w.get("username"),
                    "avatar", w.get("avatar"), "created_time", time(e.get("created_time")), "floor", String.valueOf(i + 1), "f_message", e.get("f_message"),
                    "parent_username", p == null ? "" : user(r, p.get("user_id")).get("username"), "parent_content", p == null ? "" : p.get("f_message")));
        }
        return r.page(out);
    }

    /** Collects a post (type 1) or takes it out (type 2). */
    public Map<String, Object> follow(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> f = post(r, r.need("forum_id"));
        r.store.table("forum_collects").removeIf(c -> Store.same(c.get("forum_id"), f.get("forum_id")) && Store.same(c.get("user_id"), u.get("user_id")));
        if (r.num("type", 1) == 1) r.store.insert("forum_collects", null, Store.row("forum_id", f.get("forum_id"), "user_id", u.get("user_id"), "created_time", Store.now()));
        return Store.row("is_collect", r.num("type", 1) == 1 ? 1 : 0);
    }

    /** Who liked a post, newest first, and whether the asking user follows each. */
    public List<Map<String, Object>> like_list(Req r) {
        Map<String, Object> me = r.user();
        List<Map<String, Object>> l = likers(r, post(r, r.need("forum_id")).get("forum_id")).stream().map(x -> {
            Map<String, Object> w = user(r, x.get("user_id"));
            return Store.row("user_id", x.get("user_id"), "username", w.get("username"), "avatar", w.get("avatar"),
                    "is_follow", follows(r, me == null ? null : me.get("user_id"), x.get("user_id")) ? 1 : 0);
        }).collect(Collectors.toList());
        return r.page(l);
    }

    /** The posts a user collected (user_id, else the asking user's), newest collection first: {list}. */
    public Map<String, Object> my_collect_forum(Req r) {
        Object who = r.get("user_id", "").isEmpty() ? r.needUser().get("user_id") : r.get("user_id");
        List<Map<String, Object>> c = r.store.where("forum_collects", "user_id", who);
        c.sort(Comparator.comparingLong(x -> -Store.num(x.get("created_time"))));
        return Store.row("list", show(r, c.stream().map(x -> r.store.find("forums", "forum_id", x.get("forum_id"))).filter(f -> f != null).collect(Collectors.toList())));
    }

    /** The posts of the users the asking user follows, newest first: {list}. */
    public Map<String, Object> follow_user_forum(Req r) {
        Object me = r.needUser().get("user_id");
        return Store.row("list", show(r, r.store.table("forums").stream().filter(f -> follows(r, me, f.get("user_id")))
                .sorted(Comparator.comparingLong(f -> -Store.num(f.get("created_time")))).collect(Collectors.toList())));
    }

    /** The community page's list: every activity, newest first, as activity/get_activity gives them. */
    public List<Map<String, Object>> community(Req r) {
        return new Activity().get_activity(r);
    }
}
