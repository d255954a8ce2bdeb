package standin.api;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Fail;
import standin.Req;
import standin.Store;

/** forum/*: the community forum, over the friend circle's posts (see Friend): boards, posts, replies, views and likes. */
public class Forum {
    public List<Map<String, Object>> get_type(Req r) {
        return Friend.types(r);
    }

    /** The posts asked for, each with how many there are (forum_num) and their reads (read_num): the board's header. */
    public List<Map<String, Object>> get_forum(Req r) {
        List<Map<String, Object>> l = Friend.posts(r), out = Friend.show(r, l);
        String n = String.valueOf(l.size()), reads = String.valueOf(l.stream().mapToLong(f -> Store.num(f.get("read_amount"))).sum());
        out.forEach(v -> v.putAll(Store.row("forum_num", n, "read_num", reads)));
        return out;
    }

    public Map<String, Object> send_forum(Req r) {
        return Friend.send(r, true);
    }

    /** The asking user's own posts, newest first. */
    public List<Map<String, Object>> get_my_forum(Req r) {
        Object me = r.needUser().get("user_id");
        return Friend.show(r, r.store.where("forums", "user_id", me).stream()
                .sorted(Comparator.comparingLong(f -> -Store.num(f.get("created_time")))).collect(Collectors.toList()));
    }

    /** A comment on a post, or (parent_id) an answer to one of its comments. */
    public Map<String, Object> reply_forum(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> f = Friend.post(r, r.need("forum_id"));
        String msg = r.get("f_message", "").trim();
        if (msg.isEmpty()) throw new Fail(400, "请输入内容");
        String parent = r.get("parent_id", "");
        if (!parent.isEmpty() && r.store.where("forum_evaluates", "forum_id", f.get("forum_id")).stream()
                .noneMatch(e -> Store.same(e.get("f_evaluate_id"), parent))) throw new Fail(400, "评论不存在");
        Map<String, Object> e = r.store.insert("forum_evaluates", "f_evaluate_id", Store.row("forum_id", f.get("forum_id"), "user_id", u.get("user_id"),
                "parent_id", parent.isEmpty() ? 0 : Store.num(parent), "f_message", msg, "created_time", Store.now()));
        return Store.row("f_evaluate_id", Store.text(e.get("f_evaluate_id")));
    }

    /** type 1 counts a view; type 2 likes (status 1) or takes the like back (status 2) and gives the likers now. */
    public Object add_num(Req r) {
        Map<String, Object> f = Friend.post(r, r.need("forum_id"));
        if (r.num("type", 1) == 1) {
            f.put("read_amount", Store.num(f.get("read_amount")) + 1);
            return Store.row("read_amount", Store.text(f.get("read_amount")));
        }
        Map<String, Object> u = r.needUser();
        r.store.table("forum_likes").removeIf(l -> Store.same(l.get("forum_id"), f.get("forum_id")) && Store.same(l.get("user_id"), u.get("user_id")));
        if (r.num("status", 1) == 1) r.store.insert("forum_likes", null, Store.row("forum_id", f.get("forum_id"), "user_id", u.get("user_id"), "created_time", Store.now()));
        return Friend.likers(r, f.get("forum_id"));
    }
}
