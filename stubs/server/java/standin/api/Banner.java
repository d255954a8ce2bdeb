package standin.api;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import standin.Req;
import standin.Store;

/** banner/*: the ad and banner images of each place in the app (type 1 home ad, 13 nursing-home tab, ...). */
public class Banner {
    public List<Map<String, Object>> get_banner(Req r) {
        List<Map<String, Object>> list = r.store.where("banners", "type", r.get("type", "1"));
        list.sort(Comparator.comparingLong(b -> Store.num(b.get("sort"))));
        return list;
    }
}
