package standin.api;

import java.util.Map;
import standin.Fail;
import standin.Req;
import standin.Store;

/** university_v3/*: the goods type the university hub shows as cultural tourism (setting cultural_tourism_type). */
public class University_v3 {
    public Map<String, Object> culturalTourism(Req r) {
        Map<String, Object> c = r.store.find("configs", "name", "cultural_tourism_type");
        Map<String, Object> t = c == null ? null : r.store.find("goods_types", "type_id", c.get("value"));
        if (t == null) throw new Fail(400, "暂无数据");
        return t;
    }
}
