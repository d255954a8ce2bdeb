package standin.api;

import java.util.Map;
import java.util.stream.Collectors;
import standin.Reply;
import standin.Req;
import standin.Store;

/** server/*: content a nursing home publishes. */
public class Server {
    /** The life guarantee items of home hid, as a bare JSON array (the detail screen reads no envelope here). */
    public Reply getHospiceLifeList(Req r) {
        return Reply.json(200, r.store.where("hospice_lives", "hid", r.need("hid")).stream().map(Store::omit).collect(Collectors.toList()));
    }
}
