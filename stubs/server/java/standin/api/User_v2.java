package standin.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Fail;
import standin.Req;
import standin.Store;

/** user_v2/*: the profile form (name, sex, birthday, signature, whether others may see the profile). */
public class User_v2 {
    public Map<String, Object> edit_info(Req r) {
        Map<String, Object> u = r.needUser();
        String name = r.need("username").trim();
        if (name.isEmpty()) throw new Fail(400, "请输入昵称");
        String sex = r.get("sex", "");
        if (!sex.isEmpty() && !sex.equals("0") && !sex.equals("1") && !sex.equals("2")) throw new Fail(400, "性别错误");
        String birthday = r.get("birthday", "");
        if (!birthday.isEmpty() && Store.num(birthday) > Store.now()) throw new Fail(400, "请选择正确的生日");
        u.put("username", name);
        if (!sex.isEmpty() && !sex.equals("0")) u.put("sex", Store.num(sex));
        if (!birthday.isEmpty()) u.put("birthday", birthday);
        if (r.get("sign") != null) u.put("sign", r.get("sign"));
        if (!r.get("is_show", "").isEmpty()) u.put("is_show", Store.num(r.get("is_show")));
        return User.info(u);
    }

    // ---- p7: the friend circle's people: profiles, follows (user_follows), friends (friends: status 0 asked,
    // 1 friends), remarks (user_remarks) and chats (user_chats: type 1 text, 2 picture url, 3 voice url + time) ----

    static Map<String, Object> other(Req r, String id) {
        Map<String, Object> u = r.store.find("users", "user_id", id);
        if (u == null) throw new Fail(400, "用户不存在");
        return u;
    }

    static long count(Req r, String key, Object id) {
        return r.store.where("user_follows", key, id).size();
    }

    /** A user's profile as another sees it: counts, whether each follows the other, their latest collected post and whom they follow. */
    public Map<String, Object> get_user_info(Req r) {
        Map<String, Object> u = other(r, r.need("user_id"));
        Map<String, Object> me = r.user();
        Object my = me == null ? null : me.get("user_id");
        Map<String, Object> remark = my == null ? null : r.store.where("user_remarks", "user_id", my).stream()
                .filter(x -> Store.same(x.get("to_id"), u.get("user_id"))).findFirst().orElse(null);
        Map<String, Object> info = Store.row("username", u.get("username"), "avatar", u.get("avatar"), "remarks", remark == null ? "" : remark.get("remarks"),
                "follow_num", String.valueOf(count(r, "user_id", u.get("user_id"))), "fans", String.valueOf(count(r, "follow_id", u.get("user_id"))),
                "sign", Store.text(u.get("sign")), "sex", Store.num(u.get("sex")), "age", Store.num(u.get("age")), "city_name", Store.text(u.get("city_name")));
        List<Map<String, Object>> collects = r.store.where("forum_collects", "user_id", u.get("user_id"));
        collects.sort(Comparator.comparingLong(x -> -Store.num(x.get("created_time"))));
        Map<String, Object> latest = new LinkedHashMap<>();
        for (Map<String, Object> c : collects) {
            Map<String, Object> f = r.store.find("forums", "forum_id", c.get("forum_id"));
            if (f == null) continue;
            latest = Friend.show(r, f, me);
            latest.put("forum_id", Store.num(f.get("forum_id")));
            break;
        }
        List<Map<String, Object>> follows = r.store.where("user_follows", "user_id", u.get("user_id")).stream()
                .map(f -> Store.row("user_id", Store.text(f.get("follow_id")), "avatar", Friend.user(r, f.get("follow_id")).get("avatar")))
                .collect(Collectors.toList());
        return Store.row("is_follow", Friend.follows(r, my, u.get("user_id")) ? 1 : 0, "is_fens", Friend.follows(r, u.get("user_id"), my) ? 1 : 0,
                "is_show", u.get("is_show") == null || Store.num(u.get("is_show")) > 0 || Store.same(my, u.get("user_id")) ? 1 : 0,
                "info", info, "forum_collect", latest, "user_follow", follows);
    }

    /** Follows the user (type 1) or stops following (type 2). */
    public Map<String, Object> follow(Req r) {
        Map<String, Object> me = r.needUser();
        Map<String, Object> u = other(r, r.need("user_id"));
        if (Store.same(me.get("user_id"), u.get("user_id"))) throw new Fail(400, "不能关注自己");
        r.store.table("user_follows").removeIf(f -> Store.same(f.get("user_id"), me.get("user_id")) && Store.same(f.get("follow_id"), u.get("user_id")));
        if (r.num("type", 1) == 1) r.store.insert("user_follows", null, Store.row("user_id", me.get("user_id"), "follow_id", u.get("user_id"), "created_time", Store.now()));
        return Store.row("is_follow", r.num("type", 1) == 1 ? 1 : 0);
    }

    static List<Map<String, Object>> people(Req r, String key, String otherKey) {
        Map<String, Object> me = r.user();
        String who = r.get("user_id", "").isEmpty() && me != null ? Store.text(me.get("user_id")) : r.need("user_id");
        List<Map<String, Object>> l = r.store.where("user_follows", key, who);
        l.sort(Comparator.comparingLong(f -> -Store.num(f.get("created_time"))));
        return r.page(l).stream().map(f -> {
            Map<String, Object> w = Friend.user(r, f.get(otherKey));
            return Store.row("user_id", Store.text(w.get("user_id")), "username", w.get("username"), "avatar", w.get("avatar"),
                    "is_follow", Friend.follows(r, me == null ? null : me.get("user_id"), w.get("user_id")) ? 1 : 0);
        }).collect(Collectors.toList());
    }

    /** Whom the user follows, newest first, and whether the asking user follows each. */
    public List<Map<String, Object>> user_follow(Req r) {
        return people(r, "user_id", "follow_id");
    }

    /** The user's fans, newest first, and whether the asking user follows each. */
    public List<Map<String, Object>> to_user_follow(Req r) {
        return people(r, "follow_id", "user_id");
    }

    static Map<String, Object> friendship(Req r, Object a, Object b) {
        for (Map<String, Object> f : r.store.table("friends")) {
            if ((Store.same(f.get("user_id"), a) && Store.same(f.get("to_id"), b)) || (Store.same(f.get("user_id"), b) && Store.same(f.get("to_id"), a))) return f;
        }
        return null;
    }

    /** Asks the user to be friends (friends status 0 until they agree). */
    public Map<String, Object> add_friend(Req r) {
        Map<String, Object> me = r.needUser();
        Map<String, Object> u = other(r, r.need("user_id"));
        if (Store.same(me.get("user_id"), u.get("user_id"))) throw new Fail(400, "不能添加自己为好友");
        Map<String, Object> f = friendship(r, me.get("user_id"), u.get("user_id"));
        if (f != null) throw new Fail(400, Store.num(f.get("status")) == 1 ? "你们已经是好友" : "已发送好友申请");
        r.store.insert("friends", "friend_id", Store.row("user_id", me.get("user_id"), "to_id", u.get("user_id"), "status", 0, "remarks", "", "created_time", Store.now()));
        return Store.row("status", 0);
    }

    /** The asking user's own name for another user (empty clears it). */
    public Map<String, Object> remarksFriend(Req r) {
        Map<String, Object> me = r.needUser();
        Map<String, Object> u = other(r, r.need("user_id"));
        String name = r.get("remarks", "").trim();
        if (name.length() > 10) throw new Fail(400, "备注不能超过10个字");
        r.store.table("user_remarks").removeIf(x -> Store.same(x.get("user_id"), me.get("user_id")) && Store.same(x.get("to_id"), u.get("user_id")));
        if (!name.isEmpty()) r.store.insert("user_remarks", null, Store.row("user_id", me.get("user_id"), "to_id", u.get("user_id"), "remarks", name));
        return Store.row("remarks", name);
    }

    static Map<String, Object> message(Req r, Map<String, Object> m, Object my) {
        Map<String, Object> v = Store.omit(m, "is_read");
        v.put("user_chat_id", Store.text(m.get("user_chat_id")));
        v.put("to_id", Store.text(m.get("to_id")));
        Object peer = Store.same(m.get("from_id"), my) ? m.get("to_id") : m.get("from_id");
        v.put("user_avatar", Friend.user(r, my).get("avatar"));
        v.put("friend_avatar", Friend.user(r, peer).get("avatar"));
        return v;
    }

    static boolean between(Map<String, Object> m, Object a, Object b) {
        return (Store.same(m.get("from_id"), a) && Store.same(m.get("to_id"), b)) || (Store.same(m.get("from_id"), b) && Store.same(m.get("to_id"), a));
    }

    /**
     * Sends a message to the user; the chat server (Easemob) carries it on to them as a text message whose ext says
     * send_type 66 and what the message is (kept in em_messages: to, from, ext).
     */
    public Map<String, Object> chat(Req r) {
        Map<String, Object> me = r.needUser();
        Map<String, Object> u = other(r, r.need("user_id"));
        long type = r.num("type", 1);
        String content = r.get("content", ""), url = r.get("url", "");
        if (type == 1 && content.trim().isEmpty()) throw new Fail(400, "发送内容不能为空");
        if (type != 1 && url.isEmpty()) throw new Fail(400, "发送内容不能为空");
        Map<String, Object> m = r.store.insert("user_chats", "user_chat_id", Store.row("from_id", Store.num(me.get("user_id")), "to_id", u.get("user_id"),
                "type", type, "content", type == 1 ? content : "", "url", type == 1 ? "" : url, "time", r.num("time", 0), "is_read", 0, "created_time", Store.now()));
        r.store.insert("em_messages", null, Store.row("to", u.get("hx_username"), "from", me.get("hx_username"), "message", type == 1 ? content : "[消息]",
                "ext", Store.row("send_type", "66", "type", String.valueOf(type), "content", m.get("content"), "url", m.get("url"), "from_id", Store.text(me.get("user_id")),
                        "to_id", Store.text(u.get("user_id")), "time", Store.text(m.get("time")), "friend_avatar", me.get("avatar")), "created_time", Store.now()));
        return message(r, m, me.get("user_id"));
    }

    /** One page of the messages with the user, newest first. */
    public List<Map<String, Object>> get_chat_list(Req r) {
        Object my = r.needUser().get("user_id");
        String peer = other(r, r.need("user_id")).get("user_id").toString();
        List<Map<String, Object>> l = r.store.table("user_chats").stream().filter(m -> between(m, my, peer))
                .sorted(Comparator.comparingLong(m -> -Store.num(m.get("user_chat_id")))).collect(Collectors.toList());
        return r.page(l).stream().map(m -> message(r, m, my)).collect(Collectors.toList());
    }

    /** Marks the messages from from_id to the asking user read. */
    public Map<String, Object> is_read(Req r) {
        Object my = r.needUser().get("user_id");
        String from = r.need("from_id");
        int n = 0;
        for (Map<String, Object> m : r.store.where("user_chats", "to_id", my)) {
            if (Store.same(m.get("from_id"), from) && Store.num(m.get("is_read")) == 0) {
                m.put("is_read", 1);
                n++;
            }
        }
        return Store.row("read", n);
    }

    /** The asking user's chats, one per person (chat_win_id is theirs), latest first, with the last message and unread count. */
    public List<Map<String, Object>> get_chat_win(Req r) {
        Object my = r.needUser().get("user_id");
        Map<String, Map<String, Object>> last = new LinkedHashMap<>();
        for (Map<String, Object> m : r.store.table("user_chats")) {
            Object peer = Store.same(m.get("from_id"), my) ? m.get("to_id") : Store.same(m.get("to_id"), my) ? m.get("from_id") : null;
            if (peer == null || deleted(r, my, peer) >= Store.num(m.get("user_chat_id"))) continue;
            last.put(Store.text(peer), m);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : last.entrySet()) {
            Map<String, Object> m = e.getValue(), w = Friend.user(r, e.getKey());
            long unread = r.store.where("user_chats", "to_id", my).stream()
                    .filter(x -> Store.same(x.get("from_id"), e.getKey()) && Store.num(x.get("is_read")) == 0).count();
            long type = Store.num(m.get("type"));
            out.add(Store.row("chat_win_id", e.getKey(), "user_id", e.getKey(), "username", w.get("username"), "avatar", w.get("avatar"),
                    "content", type == 2 ? "[图片]" : type == 3 ? "[语音]" : m.get("content"), "chat_time", Friend.time(m.get("created_time")),
                    "unread_num", unread, "last", Store.num(m.get("user_chat_id"))));
        }
        out.sort(Comparator.comparingLong(x -> -Store.num(x.get("last"))));
        out.forEach(x -> x.remove("last"));
        return r.page(out);
    }

    /** The last message id of a chat the user deleted from their list (a later message brings the chat back). */
    static long deleted(Req r, Object my, Object peer) {
        return r.store.where("chat_win_dels", "user_id", my).stream().filter(d -> Store.same(d.get("peer_id"), peer))
                .mapToLong(d -> Store.num(d.get("last_id"))).max().orElse(0);
    }

    public Map<String, Object> del_chat_win(Req r) {
        Object my = r.needUser().get("user_id");
        String peer = r.need("chat_win_id");
        long lastId = r.store.table("user_chats").stream().filter(m -> between(m, my, peer)).mapToLong(m -> Store.num(m.get("user_chat_id"))).max().orElse(0);
        if (lastId == 0) throw new Fail(400, "会话不存在");
        r.store.insert("chat_win_dels", null, Store.row("user_id", my, "peer_id", peer, "last_id", lastId));
        return Store.row("chat_win_id", peer);
    }
}
