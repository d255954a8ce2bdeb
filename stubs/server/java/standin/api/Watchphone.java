package standin.api;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Fail;
import standin.Req;
import standin.Store;

/**
 * Watchphone/*: family circles (health_circles, health_circle_members), the watches bound into them (watch_devices)
 * and what the watches measured (watch_readings: kind step|heart|bp|sleep|location, day relative to today, time of
 * day). A circle member sees the devices of his circles; the circle's admin renames, invites, removes and dissolves.
 */
public class Watchphone {

    // ---- circles ----

    static List<Map<String, Object>> memberships(Req r, Object userId) {
        return r.store.where("health_circle_members", "user_id", userId);
    }

    static Map<String, Object> membership(Req r, Object circleId, Object userId) {
        return memberships(r, userId).stream().filter(m -> Store.same(m.get("circle_id"), circleId)).findFirst().orElse(null);
    }

    /** The circle the user belongs to, else Fail; admin asks that he runs it. */
    static Map<String, Object> circle(Req r, Map<String, Object> u, boolean admin) {
        Map<String, Object> c = r.store.find("health_circles", "circle_id", r.need("circle_id"));
        Map<String, Object> m = c == null ? null : membership(r, c.get("circle_id"), u.get("user_id"));
        if (m == null) throw new Fail(400, "家庭圈不存在");
        if (admin && Store.num(m.get("is_admin")) != 1) throw new Fail(400, "只有管理员可以操作");
        return c;
    }

    /** The circle's people then its watches, as FamilyMemberItem rows (a watch's member id in circleDetail: "dev" + dev_id). */
    static List<Map<String, Object>> members(Req r, Object circleId, boolean devicesOnly) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (!devicesOnly) {
            for (Map<String, Object> m : r.store.where("health_circle_members", "circle_id", circleId)) {
                Map<String, Object> u = r.store.find("users", "user_id", m.get("user_id"));
                out.add(Store.row("user_id", Store.text(m.get("user_id")), "username", u.get("username"), "avatar", u.get("avatar"),
                        "circle_id", Store.text(circleId), "device_id", "", "imei", "", "is_device", false, "is_admin", Store.num(m.get("is_admin")) == 1));
            }
        }
        for (Map<String, Object> d : r.store.where("watch_devices", "circle_id", circleId)) {
            // a watch counts as its binder's: he may edit the wearer's profile
            out.add(Store.row("user_id", Store.text(d.get("user_id")), "username", d.get("nickname"), "avatar", d.get("avatar"),
                    "circle_id", Store.text(circleId), "device_id", Store.text(d.get("dev_id")), "imei", d.get("imei"), "is_device", true, "is_admin", false));
        }
        return out;
    }

    /** The user's circles with their members (is_device 1: only the circles' watches), newest chat first. */
    public List<Map<String, Object>> myCircle(Req r) {
        Map<String, Object> u = r.needUser();
        boolean devices = "1".equals(r.get("is_device"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : memberships(r, u.get("user_id"))) {
            Map<String, Object> c = r.store.find("health_circles", "circle_id", m.get("circle_id"));
            List<Map<String, Object>> chats = r.store.where("circle_chats", "circle_id", c.get("circle_id"));
            Map<String, Object> last = chats.isEmpty() ? null : chats.get(chats.size() - 1);
            long read = Store.num(m.get("read_chat_id"));
            out.add(Store.row("circle_id", Store.text(c.get("circle_id")), "circle_name", c.get("circle_name"),
                    "is_admin", Store.num(m.get("is_admin")) == 1, "invite_code", c.get("invite_code"), "member", members(r, c.get("circle_id"), devices),
                    "last_chat", last == null ? "" : last.get("content"), "last_chat_time", last == null ? 0 : last.get("created_time"),
                    "unread_num", chats.stream().filter(x -> Store.num(x.get("id")) > read && !Store.same(x.get("user_id"), u.get("user_id"))).count()));
        }
        return out;
    }

    /** The avatars of everyone in the user's circles, one comma-separated string. */
    public Map<String, Object> myCircleCustomer(Req r) {
        Map<String, Object> u = r.needUser();
        List<String> avatars = new ArrayList<>();
        for (Map<String, Object> m : memberships(r, u.get("user_id"))) {
            for (Map<String, Object> x : members(r, m.get("circle_id"), false)) {
                String a = Store.text(x.get("avatar"));
                if (!avatars.contains(a)) avatars.add(a);
            }
        }
        return Store.row("avatar", String.join(",", avatars));
    }

    public Map<String, Object> circleDetail(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> c = circle(r, u, false);
        List<Map<String, Object>> member = members(r, c.get("circle_id"), false).stream().map(x -> Store.row("is_device", (Boolean) x.get("is_device") ? 1 : 0,
                "username", x.get("username"), "avatar", x.get("avatar"), "user_id", (Boolean) x.get("is_device") ? "dev" + x.get("device_id") : x.get("user_id"), "is_admin", (Boolean) x.get("is_admin") ? 1 : 0,
                "circle_id", x.get("circle_id"))).collect(Collectors.toList());
        return Store.row("member", member, "circle", Store.row("name", c.get("circle_name"), "invite_code", c.get("invite_code"),
                "is_admin", Store.num(membership(r, c.get("circle_id"), u.get("user_id")).get("is_admin"))));
    }

    public Map<String, Object> createFamily(Req r) {
        Map<String, Object> u = r.needUser();
        String name = r.get("name", "").trim();
        if (name.isEmpty()) throw new Fail(400, "请输入家庭圈名称");
        Map<String, Object> c = r.store.insert("health_circles", "circle_id", Store.row("circle_name", name, "created_time", Store.now()));
        c.put("invite_code", "JT" + (1000 + Store.num(c.get("circle_id"))) + (Store.now() % 100));
        r.store.insert("health_circle_members", "id", Store.row("circle_id", c.get("circle_id"), "user_id", u.get("user_id"), "is_admin", 1));
        return Store.row("circle_id", Store.text(c.get("circle_id")), "invite_code", c.get("invite_code"));
    }

    public String alertCircleName(Req r) {
        Map<String, Object> c = circle(r, r.needUser(), true);
        String name = r.get("name", "").trim();
        if (name.isEmpty()) throw new Fail(400, "请输入家庭圈名称");
        c.put("circle_name", name);
        return "";
    }

    public String joinCircle(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> c = r.store.find("health_circles", "invite_code", r.get("invite_code", "").trim());
        if (c == null) throw new Fail(400, "邀请码不存在");
        if (membership(r, c.get("circle_id"), u.get("user_id")) != null) throw new Fail(400, "您已在该家庭圈中");
        r.store.insert("health_circle_members", "id", Store.row("circle_id", c.get("circle_id"), "user_id", u.get("user_id"), "is_admin", 0));
        return "";
    }

    /** The admin adds the registered user of that mobile. */
    public String inviteJoin(Req r) {
        Map<String, Object> c = circle(r, r.needUser(), true);
        Map<String, Object> who = r.store.find("users", "mobile", r.need("mobile"));
        if (who == null) throw new Fail(400, "该手机号未注册");
        if (membership(r, c.get("circle_id"), who.get("user_id")) != null) throw new Fail(400, "该用户已在家庭圈中");
        r.store.insert("health_circle_members", "id", Store.row("circle_id", c.get("circle_id"), "user_id", who.get("user_id"), "is_admin", 0));
        return "";
    }

    /** The admin takes a person (member_id a user id) or a watch ("dev" + dev_id) out of the circle. */
    public String shiftOutMember(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> c = circle(r, u, true);
        String id = r.need("member_id");
        if (id.startsWith("dev")) {
            Map<String, Object> d = r.store.find("watch_devices", "dev_id", id.substring(3));
            if (d == null || !Store.same(d.get("circle_id"), c.get("circle_id"))) throw new Fail(400, "成员不存在");
            r.store.delete("watch_devices", "dev_id", d.get("dev_id"));
            return "";
        }
        if (Store.same(id, u.get("user_id"))) throw new Fail(400, "不能移除自己");
        Map<String, Object> m = membership(r, c.get("circle_id"), id);
        if (m == null) throw new Fail(400, "成员不存在");
        r.store.table("health_circle_members").remove(m);
        return "";
    }

    public String exitCircle(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> c = circle(r, u, false);
        Map<String, Object> m = membership(r, c.get("circle_id"), u.get("user_id"));
        if (Store.num(m.get("is_admin")) == 1) throw new Fail(400, "管理员不能退出，请解散家庭圈");
        r.store.table("health_circle_members").remove(m);
        return "";
    }

    /** Dissolves the circle: its members leave and its watches are unbound. */
    public String delCircle(Req r) {
        Map<String, Object> c = circle(r, r.needUser(), true);
        r.store.delete("health_circle_members", "circle_id", c.get("circle_id"));
        r.store.delete("watch_devices", "circle_id", c.get("circle_id"));
        r.store.delete("health_circles", "circle_id", c.get("circle_id"));
        return "";
    }

    // ---- devices ----

    /** A watch the user may see: bound into one of his circles. */
    static Map<String, Object> device(Req r, Map<String, Object> u, String key, String value) {
        Map<String, Object> d = r.store.find("watch_devices", key, value);
        if (d == null || membership(r, d.get("circle_id"), u.get("user_id")) == null) throw new Fail(400, "设备不存在");
        return d;
    }

    static int sex(String s) {
        return "男".equals(s) || "1".equals(s) ? 1 : 2;
    }

    /** Binds the watch of that IMEI (known to the watch cloud, not bound yet) into the circle, for the wearer given. */
    public String bindDevice(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> c = circle(r, u, false);
        String imei = r.get("imei", "").trim();
        if (r.store.find("watches", "imei", imei) == null) throw new Fail(400, "绑定码无效");
        if (r.store.find("watch_devices", "imei", imei) != null) throw new Fail(400, "该设备已被绑定");
        String nickname = r.get("nickname", "").trim();
        if (nickname.isEmpty()) throw new Fail(400, "请输入昵称");
        r.store.insert("watch_devices", "dev_id", Store.row("imei", imei, "circle_id", c.get("circle_id"), "user_id", u.get("user_id"),
                "nickname", nickname, "avatar", r.get("avatar", ""), "sex", sex(r.get("sex", "")), "age", r.get("age", ""),
                "sim_num", "", "device_type", "S3", "device_version", "V1.2.0", "created_time", Store.now()));
        return "";
    }

    public String alertDevice(Req r) {
        Map<String, Object> d = device(r, r.needUser(), "dev_id", r.need("dev_id"));
        String nickname = r.get("nickname", "").trim();
        if (nickname.isEmpty()) throw new Fail(400, "请输入昵称");
        d.put("nickname", nickname);
        d.put("avatar", r.get("avatar", Store.text(d.get("avatar"))));
        d.put("sex", sex(r.get("sex", "")));
        d.put("age", r.get("age", Store.text(d.get("age"))));
        return "";
    }

    static Map<String, Object> deviceRow(Map<String, Object> d) {
        Map<String, Object> m = Store.omit(d, "circle_id", "created_time");
        m.put("dev_id", Store.text(d.get("dev_id")));
        m.put("user_id", Store.text(d.get("user_id")));
        return m;
    }

    public Map<String, Object> deviceInfo(Req r) {
        return deviceRow(device(r, r.needUser(), "dev_id", r.need("dev_id")));
    }

    /** A person of one of the user's circles. */
    public Map<String, Object> userInfo(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> who = r.store.find("users", "user_id", r.need("user_id"));
        boolean shared = who != null && memberships(r, who.get("user_id")).stream().anyMatch(m -> membership(r, m.get("circle_id"), u.get("user_id")) != null);
        if (!shared) throw new Fail(400, "用户不存在");
        return Store.row("username", who.get("username"), "avatar", who.get("avatar"), "sex", Store.num(who.get("sex")));
    }

    /** Sets the watch's SIM number (the cloud's sim_phone too, which the dashboard dials). */
    public String setSIM(Req r) {
        Map<String, Object> d = device(r, r.needUser(), "dev_id", r.need("dev_id"));
        String sim = r.get("sim_num", "").trim();
        if (!sim.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号码");
        d.put("sim_num", sim);
        Map<String, Object> w = r.store.find("watches", "imei", d.get("imei"));
        if (w != null) w.put("sim_phone", sim);
        return "";
    }

    /** The watches the user bound. */
    public List<Map<String, Object>> myDevice(Req r) {
        Map<String, Object> u = r.needUser();
        return r.store.where("watch_devices", "user_id", u.get("user_id")).stream().map(Watchphone::deviceRow).collect(Collectors.toList());
    }

    /** Unbinds a watch: the one who bound it or the circle's admin. */
    public String unbindDevice(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> d = device(r, u, "dev_id", r.need("device_id"));
        if (!Store.same(d.get("user_id"), u.get("user_id")) && Store.num(membership(r, d.get("circle_id"), u.get("user_id")).get("is_admin")) != 1) {
            throw new Fail(400, "无权解绑该设备");
        }
        r.store.delete("watch_devices", "dev_id", d.get("dev_id"));
        return "";
    }

    /** The wearer of a bound watch (no token: the dashboard asks it by IMEI). */
    public Map<String, Object> bindUserInfo(Req r) {
        Map<String, Object> d = r.store.find("watch_devices", "imei", r.need("imei"));
        if (d == null) throw new Fail(504, "设备未绑定");
        return Store.row("username", d.get("nickname"), "avatar", d.get("avatar"));
    }

    // ---- readings ----

    static final String DAY = "yyyy-MM-dd", TIME = "yyyy-MM-dd HH:mm:ss";

    /** When a reading was taken: today plus its day offset, at its time of day. */
    static Date when(Map<String, Object> x) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, (int) Store.num(x.get("day")));
        try {
            return new SimpleDateFormat(TIME).parse(new SimpleDateFormat(DAY).format(c.getTime()) + " " + x.get("time"));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    static String at(Map<String, Object> x) {
        return new SimpleDateFormat(TIME).format(when(x));
    }

    /** The readings of a kind taken between from and to (ms, to excluded), oldest first; one dated later than now is not taken yet. */
    static List<Map<String, Object>> readings(Req r, String imei, String kind, long from, long to) {
        return r.store.where("watch_readings", "imei", imei).stream().filter(x -> Store.same(x.get("kind"), kind))
                .filter(x -> when(x).getTime() >= from && when(x).getTime() < to && !when(x).after(new Date()))
                .sorted(Comparator.comparing(Watchphone::when)).collect(Collectors.toList());
    }

    static long dayStart(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static final long D = 86_400_000L;

    static Map<String, Object> sleep(Map<String, Object> s) {
        double depth = Store.dec(s.get("depth_hour")), middle = Store.dec(s.get("middle_hour")), shallow = Store.dec(s.get("shallow_hour"));
        List<Map<String, Object>> states = new ArrayList<>();
        long end = when(s).getTime();
        for (Object o : (List<?>) s.get("sleep")) {
            @SuppressWarnings("unchecked") Map<String, Object> st = (Map<String, Object>) o;
            // a state after the end's hour belongs to the night before
            Map<String, Object> t = Store.row("day", Store.num(s.get("day")) - (Store.text(st.get("time")).compareTo(Store.text(s.get("time"))) > 0 ? 1 : 0), "time", st.get("time"));
            states.add(Store.row("state", st.get("state"), "time", at(t)));
        }
        return Store.row("depth_hour", depth, "middle_hour", middle, "shallow_hour", shallow, "sleep_hour", String.valueOf(depth + middle + shallow),
                "time_end", new SimpleDateFormat(TIME).format(end), "sleep", states);
    }

    /** The day's figures: steps so far, the last heart rate and blood pressure, the night's sleep. */
    static Map<String, Object> day(Req r, String imei, long dayStart) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Map<String, Object>> steps = readings(r, imei, "step", dayStart, dayStart + D);
        if (!steps.isEmpty()) m.put("step", Store.row("value", Store.text(steps.get(steps.size() - 1).get("value"))));
        List<Map<String, Object>> sleep = readings(r, imei, "sleep", dayStart, dayStart + D);
        if (!sleep.isEmpty()) {
            Map<String, Object> s = sleep(sleep.get(0));
            m.put("sleep", Store.row("sleep_hour", s.get("sleep_hour"), "depth_hour", Store.text(s.get("depth_hour")),
                    "middle_hour", Store.text(s.get("middle_hour")), "shallow_hour", Store.text(s.get("shallow_hour"))));
        }
        List<Map<String, Object>> heart = readings(r, imei, "heart", dayStart, dayStart + D);
        if (!heart.isEmpty()) {
            Map<String, Object> h = heart.get(heart.size() - 1);
            m.put("heart", Store.row("heartrate", Store.text(h.get("heartrate")), "time_begin", at(h)));
        }
        List<Map<String, Object>> bp = readings(r, imei, "bp", dayStart, dayStart + D);
        if (!bp.isEmpty()) {
            Map<String, Object> b = bp.get(bp.size() - 1);
            m.put("bp", Store.row("sbp", Store.text(b.get("sbp")), "dbp", Store.text(b.get("dbp")), "time_begin", at(b)));
        }
        m.put("imei", imei);
        return m;
    }

    /** The dashboard of one of the user's watches (imei, else the first): where it is, today's figures, its battery. */
    public Map<String, Object> healthIndex(Req r) {
        Map<String, Object> u = r.needUser();
        String imei = r.get("imei", "");
        Map<String, Object> d = null;
        for (Map<String, Object> m : memberships(r, u.get("user_id"))) {
            for (Map<String, Object> x : r.store.where("watch_devices", "circle_id", m.get("circle_id"))) {
                if (d == null && (imei.isEmpty() || Store.same(x.get("imei"), imei))) d = x;
            }
        }
        if (d == null) throw new Fail(504, "您还没有绑定设备");
        String i = Store.text(d.get("imei"));
        Map<String, Object> m = day(r, i, dayStart(System.currentTimeMillis()));
        List<Map<String, Object>> places = readings(r, i, "location", 0, Long.MAX_VALUE);
        if (!places.isEmpty()) {
            Map<String, Object> p = places.get(places.size() - 1);
            m.put("location", Store.row("lat", p.get("lat"), "lon", p.get("lon"), "address", p.get("address"), "created_time", String.valueOf(when(p).getTime() / 1000)));
        }
        Map<String, Object> w = r.store.find("watches", "imei", i);
        m.put("remaining_power", Store.row("remaining_power", w == null ? 0 : Store.num(w.get("remaining_power"))));
        return m;
    }

    /** The figures of the day datetime (seconds) falls in. */
    public Map<String, Object> healthRecord(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> d = device(r, u, "imei", r.need("imei"));
        return day(r, Store.text(d.get("imei")), dayStart(r.num("datetime", Store.now()) * 1000));
    }

    /**
     * One kind of reading (method 1 steps, 2 heart rate, 3 sleep, 4 blood pressure, 5 places) of the day of datetime
     * (type 1) or of the days start_time..end_time (type 2, seconds): steps by hour, or the day's last count a day;
     * heart rates and places newest first; blood pressures oldest first; a night's sleep a day.
     */
    public List<Map<String, Object>> healthData(Req r) {
        String imei = r.need("imei");
        if (r.store.find("watch_devices", "imei", imei) == null) throw new Fail(504, "设备未绑定");
        long method = r.num("method", 1);
        boolean week = r.num("type", 1) == 2;
        long from, to;
        if (week) {
            from = dayStart(r.num("start_time", Store.now()) * 1000);
            to = dayStart(r.num("end_time", Store.now()) * 1000) + D;
        } else {
            from = dayStart(r.num("datetime", Store.now()) * 1000);
            to = from + D;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        if (method == 1) {
            List<Map<String, Object>> steps = readings(r, imei, "step", from, to);
            for (int k = 0; k < steps.size(); k++) {
                Map<String, Object> s = steps.get(k);
                boolean lastOfDay = k + 1 == steps.size() || !Store.same(steps.get(k + 1).get("day"), s.get("day"));
                if (!week || lastOfDay) out.add(Store.row("value", Store.num(s.get("value")), "time_begin", at(s)));
            }
        } else if (method == 2) {
            for (Map<String, Object> h : readings(r, imei, "heart", from, to)) out.add(0, Store.row("heartrate", Store.num(h.get("heartrate")), "time_begin", at(h)));
        } else if (method == 3) {
            for (Map<String, Object> s : readings(r, imei, "sleep", from, to)) out.add(sleep(s));
        } else if (method == 4) {
            for (Map<String, Object> b : readings(r, imei, "bp", from, to)) out.add(Store.row("sbp", Store.num(b.get("sbp")), "dbp", Store.num(b.get("dbp")), "time_begin", at(b)));
        } else {
            for (Map<String, Object> p : readings(r, imei, "location", from, to)) {
                out.add(0, Store.row("lat", p.get("lat"), "lon", p.get("lon"), "address", p.get("address"), "created_time", when(p).getTime() / 1000));
            }
        }
        return out;
    }
}
