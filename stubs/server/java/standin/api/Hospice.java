package standin.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import standin.Req;
import standin.Store;

/** Hospice/*: nursing homes, the areas that have them, their labels and service types. */
public class Hospice {
    /** The provinces, cities or counties (by idKey) in which some nursing home lies, in table order. */
    private static List<Map<String, Object>> withHomes(Req r, String table, String idKey, String parentKey, String parent) {
        Set<String> ids = new LinkedHashSet<>();
        for (Map<String, Object> h : r.store.table("hospices")) ids.add(Store.text(h.get(idKey)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : r.store.table(table)) {
            if (ids.contains(Store.text(a.get(idKey))) && (parent == null || Store.same(a.get(parentKey), parent))) {
                Map<String, Object> m = Store.omit(a, "hot");
                m.put(idKey, Store.text(a.get(idKey)));
                out.add(m);
            }
        }
        return out;
    }

    public List<Map<String, Object>> getHospiceProvince(Req r) {
        return withHomes(r, "provinces", "province_id", null, null);
    }

    public List<Map<String, Object>> getHospiceCity(Req r) {
        return withHomes(r, "cities", "city_id", "province_id", r.need("province_id"));
    }

    public List<Map<String, Object>> getHospicesCounty(Req r) {
        return withHomes(r, "counties", "county_id", "city_id", r.need("city_id"));
    }

    public List<Map<String, Object>> hospiceLabel(Req r) {
        return r.store.table("hospice_labels").stream().map(Store::omit).collect(Collectors.toList());
    }

    public List<Map<String, Object>> severType(Req r) {
        List<Map<String, Object>> list = r.store.table("sever_types").stream().map(Store::omit).collect(Collectors.toList());
        list.sort(Comparator.comparingLong(t -> Store.num(t.get("sort"))));
        return list;
    }

    private static boolean hasAll(Object have, String want) {
        List<String> h = Arrays.asList(Store.text(have).split(","));
        for (String w : want.split(",")) if (!w.trim().isEmpty() && !h.contains(w.trim())) return false;
        return true;
    }

    /**
     * Filtered by name, area, price range, room type, supports, labels (ids, all must match) and government grade;
     * ordered by distance (meter=1 with latitude/longitude), grade or price; paged.
     */
    public List<Map<String, Object>> getHospiceList(Req r) {
        String name = r.get("hos_name", ""), room = r.get("room_type", "");
        long lower = r.num("price_lower", 0), upper = r.num("price_upper", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> h : r.store.table("hospices")) {
            if (!Store.text(h.get("hos_name")).contains(name)) continue;
            boolean keep = true;
            for (String k : new String[]{"province_id", "city_id", "county_id", "gov_grade_id"}) {
                if (!r.get(k, "").isEmpty() && !Store.same(h.get(k), r.get(k))) keep = false;
            }
            if (lower > 0 && Store.num(h.get("price_upper")) < lower) keep = false;
            if (upper > 0 && Store.num(h.get("price_lower")) > upper) keep = false;
            if (!room.isEmpty() && !hasAll(h.get("room_types"), room)) keep = false;
            if (!hasAll(h.get("support_ids"), r.get("support", "")) || !hasAll(h.get("label_ids"), r.get("label", ""))) keep = false;
            if (keep) list.add(item(r, h));
        }
        if (r.num("meter", 0) == 1 && !r.get("latitude", "").isEmpty()) {
            list.sort(Comparator.comparingLong(h -> Store.num(h.get("meter"))));
        } else if (r.get("grade_order") != null) {
            list.sort(Comparator.comparingDouble(h -> -Store.dec(h.get("grade"))));
        } else if (r.get("high_to_low") != null) {
            list.sort(Comparator.comparingLong(h -> -Store.num(h.get("price_lower"))));
        } else if (r.get("low_to_high") != null) {
            list.sort(Comparator.comparingLong(h -> Store.num(h.get("price_lower"))));
        }
        return r.page(list);
    }

    /**
     * A nursing home as the lists show it: ids as text, label names from its label ids, and meter, its distance
     * in metres from the latitude/longitude sent ("0" without them).
     */
    public static Map<String, Object> item(Req r, Map<String, Object> h) {
        Map<String, Object> out = Store.omit(h, "label_ids", "support_ids", "latitude", "longitude", "gov_grade_id", "room_types");
        for (String k : new String[]{"hospice_id", "province_id", "city_id", "county_id"}) out.put(k, Store.text(h.get(k)));
        List<String> names = new ArrayList<>();
        for (String id : Store.text(h.get("label_ids")).split(",")) {
            Map<String, Object> l = r.store.find("hospice_labels", "label_id", id.trim());
            if (l != null) names.add(Store.text(l.get("label_name")));
        }
        out.put("label", String.join(",", names));
        double lat = Store.dec(r.get("latitude")), lon = Store.dec(r.get("longitude"));
        out.put("meter", lat == 0 && lon == 0 ? "0" : String.valueOf(metres(lat, lon, Store.dec(h.get("latitude")), Store.dec(h.get("longitude")))));
        return out;
    }

    static long metres(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }
}
