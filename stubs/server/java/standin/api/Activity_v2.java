package standin.api;

import java.util.List;
import java.util.Map;
import standin.Req;
import standin.Store;

/** activity_v2/*: the articles the user collected (collects type 1), newest first, each as {activity}. */
public class Activity_v2 {
    public List<Map<String, Object>> my_collection(Req r) {
        return Mine.collected(r, 1, "activities", "activity_id", (q, a) -> Store.row("activity", Activity.item(q, a)));
    }
}
