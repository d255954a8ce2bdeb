package standin.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import standin.Fail;
import standin.Req;
import standin.Store;

/** common/*: settings by name, the hot cities, the daily check-in switch. */
public class Common {
    public Map<String, Object> get_config(Req r) {
        String id = r.get("config_id", "");
        Map<String, Object> c = id.isEmpty() || r.get("name") != null ? r.store.find("configs", "name", r.need("name"))
                : r.store.find("configs", "config_id", id);
        if (c == null) throw new Fail(400, "配置不存在");
        return Store.omit(c, "config_id");
    }

    public List<Map<String, Object>> getHostCityList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : r.store.where("cities", "hot", 1)) {
            Map<String, Object> p = r.store.find("provinces", "province_id", c.get("province_id"));
            out.add(Store.row("city_id", Store.text(c.get("city_id")), "city", c.get("city"), "type", 1,
                    "address", (p == null ? "" : p.get("province")) + " " + c.get("city")));
        }
        return out;
    }

    /** "0" while the user has not checked in today (the app then checks in by itself), else "1". */
    public String movable_switch(Req r) {
        return Sign.today(r, r.needUser()) == null ? "0" : "1";
    }

    /** A financial card (money_cards) for its detail page: name, price, years of use, HTML introduction. */
    public Map<String, Object> get_money_card_info(Req r) {
        Map<String, Object> c = r.store.find("money_cards", "money_card_id", r.need("money_card_id"));
        if (c == null) throw new Fail(400, "金融卡不存在");
        return Store.omit(c, "money_card_id");
    }

    /** common/version: 666 when the version the app sends (versionName, e.g. 1.7.9) is older than the latest release. */
    public String version(Req r) {
        Map<String, Object> c = r.store.find("configs", "name", "android_update_reminder");
        String latest = c == null ? "" : Store.text(c.get("value"));
        if (older(r.get("version", ""), latest)) throw new Fail(666, "发现新版本" + latest);
        return "";
    }

    static boolean older(String have, String latest) {
        String[] a = have.split("\\."), b = latest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length && a[i].matches("\\d+") ? Long.parseLong(a[i]) : 0;
            long y = i < b.length && b[i].matches("\\d+") ? Long.parseLong(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }
}
