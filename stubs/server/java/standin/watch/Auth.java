package standin.watch;

import java.util.Map;
import standin.Req;
import standin.Store;

/** The watch cloud's api/auth/login: the app's service account signs in before it commands a watch. */
public class Auth {
    public Map<String, Object> login(Req r) {
        boolean ok = !r.get("username", "").isEmpty() && !r.get("password", "").isEmpty();
        return Store.row("success", ok);
    }
}
