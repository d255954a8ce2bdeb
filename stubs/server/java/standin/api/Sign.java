package standin.api;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import standin.Fail;
import standin.Req;
import standin.Store;

/** sign/*: the daily check-in, which earns ginkgo leaves (config sign_ginkgo). */
public class Sign {
    static Map<String, Object> today(Req r, Map<String, Object> user) {
        for (Map<String, Object> s : r.store.where("signs", "user_id", user.get("user_id"))) {
            if (LocalDate.now().toString().equals(s.get("date"))) return s;
        }
        return null;
    }

    public Map<String, Object> sign(Req r) {
        Map<String, Object> u = r.needUser();
        if (today(r, u) != null) throw new Fail(300, "今天已经签到过了");
        Map<String, Object> c = r.store.find("configs", "name", "sign_ginkgo");
        long reward = c == null ? 1 : Store.num(c.get("value"));
        r.store.insert("signs", "sign_id", Store.row("user_id", u.get("user_id"), "date", LocalDate.now().toString(),
                "ginkgo", reward, "created_time", Store.now()));
        u.put("ginkgo", Store.num(u.get("ginkgo")) + reward);
        return week(r, u, reward);
    }

    /** The week's check-ins (day 1 Monday .. 7 Sunday) with the leaves each earned. */
    static Map<String, Object> week(Req r, Map<String, Object> u, long reward) {
        LocalDate monday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() - 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> s : r.store.where("signs", "user_id", u.get("user_id"))) {
            LocalDate d = LocalDate.parse((String) s.get("date"));
            if (!d.isBefore(monday) && d.isBefore(monday.plusDays(7))) {
                list.add(Store.row("day", d.getDayOfWeek().getValue(), "ginkgo", s.get("ginkgo"), "date", s.get("date")));
            }
        }
        return Store.row("ginkgo", u.get("ginkgo"), "ginkgo_num", reward, "list", list);
    }
}
