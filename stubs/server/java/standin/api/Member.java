package standin.api;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Fail;
import standin.Req;
import standin.Store;

/**
 * member/*: membership cards bought in the shop (memberships, of a membership_types kind), what they were used for
 * (membership_records: type 1 top-up, 2 spending), and the card rules (config membership_rules, HTML).
 */
public class Member {
    static Map<String, Object> card(Req r, Map<String, Object> m) {
        Map<String, Object> out = Store.omit(m, "user_id", "membership_type_id");
        out.put("id", Store.text(m.get("id")));
        Map<String, Object> t = r.store.find("membership_types", "id", m.get("membership_type_id"));
        out.put("membership_type", t == null ? Store.row("name", "", "background", "") : Store.omit(t, "id"));
        return out;
    }

    public List<Map<String, Object>> myMembershipCard(Req r) {
        Map<String, Object> u = r.needUser();
        return r.page(r.store.where("memberships", "user_id", u.get("user_id"))).stream().map(m -> card(r, m)).collect(Collectors.toList());
    }

    static Map<String, Object> own(Req r, Map<String, Object> u) {
        Map<String, Object> m = r.store.find("memberships", "id", r.need("membership_id"));
        if (m == null || !Store.same(m.get("user_id"), u.get("user_id"))) throw new Fail(400, "会员卡不存在");
        return m;
    }

    public Map<String, Object> membershipDetails(Req r) {
        return card(r, own(r, r.needUser()));
    }

    /** The card's records, newest first. */
    public List<Map<String, Object>> usageRecord(Req r) {
        Map<String, Object> m = own(r, r.needUser());
        return r.page(r.store.where("membership_records", "membership_id", m.get("id")).stream()
                .sorted(Comparator.comparingLong(x -> -Store.num(x.get("create_time"))))
                .map(x -> Store.omit(x, "membership_id")).collect(Collectors.toList()));
    }

    /** The rules of membership cards (HTML). */
    public String culturalTourism(Req r) {
        Map<String, Object> c = r.store.find("configs", "name", "membership_rules");
        return c == null ? "" : Store.text(c.get("value"));
    }
}
