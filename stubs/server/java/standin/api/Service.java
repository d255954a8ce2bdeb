package standin.api;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Req;
import standin.Store;

/** service/*: service categories (type 1 in nursing homes, 2 at home), services, consultation requests. */
public class Service {
    public List<Map<String, Object>> classification(Req r) {
        String type = r.get("type", "");
        return r.store.table("service_catalogs").stream()
                .filter(c -> type.isEmpty() || Store.same(c.get("type"), type))
                .sorted(Comparator.comparingLong(c -> Store.num(c.get("sort"))))
                .map(c -> {
                    Map<String, Object> m = Store.omit(c);
                    m.put("service_catalog_id", Store.text(c.get("service_catalog_id")));
                    return m;
                }).collect(Collectors.toList());
    }

    /** {total, list}: the services of a category (hospice_sever_id), a nursing home (hospice_id) or a type (type_id). */
    public Map<String, Object> serviceList(Req r) {
        List<Map<String, Object>> all = r.store.table("services").stream()
                .filter(s -> r.get("hospice_sever_id", "").isEmpty() || Store.same(s.get("service_catalog_id"), r.get("hospice_sever_id")))
                .filter(s -> r.get("hospice_id", "").isEmpty() || Store.same(s.get("hospice_id"), r.get("hospice_id")))
                .filter(s -> r.get("type_id", "").isEmpty() || Store.same(s.get("type_id"), r.get("type_id")))
                .collect(Collectors.toList());
        return Store.row("total", all.size(), "list", r.page(all).stream().map(s -> item(r, s)).collect(Collectors.toList()));
    }

    /** A nursing-home room order (the new order screen posts here); see Hospice.submit. */
    public Map<String, Object> submitRoomOrder(Req r) {
        return Hospice.submit(r);
    }

    /** A service with ids as text and its nursing home's name and address. */
    public static Map<String, Object> item(Req r, Map<String, Object> s) {
        Map<String, Object> out = Store.omit(s);
        out.put("sever_id", Store.text(s.get("sever_id")));
        out.put("hospice_id", Store.text(s.get("hospice_id")));
        Map<String, Object> h = r.store.find("hospices", "hospice_id", s.get("hospice_id"));
        out.put("hospice_name", h == null ? "" : h.get("hos_name"));
        out.put("hos_address", h == null ? "" : h.get("hos_address"));
        return out;
    }

    /** Stores a request to be called back about services. */
    public Map<String, Object> consult(Req r) {
        Map<String, Object> u = r.user();
        return r.store.insert("consults", "consult_id", Store.row("full_name", r.need("full_name"), "contact", r.need("contact"),
                "user_id", u == null ? 0 : u.get("user_id"), "created_time", Store.now()));
    }

    /** The services the user collected (collects type 3), newest first. */
    public List<Map<String, Object>> mySever(Req r) {
        return Mine.collected(r, 3, "services", "sever_id", Service::item);
    }
}
