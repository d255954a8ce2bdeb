/*
 * Issues a hash-based token after checking grant_type and the stored hx_pwd.
 */
package standin.easemob;

import java.util.Map;
import standin.Reply;
import standin.Req;
import standin.Store;

/** The chat server's login: POST /token {grant_type:"password", username, password} against users' hx_username/hx_pwd. */
public class Token {
    public Reply index(Req r) {
        Map<String, Object> u = r.store.find("users", "hx_username", r.get("username", ""));
        if (!"password".equals(r.get("grant_type")) || u == null || !Store.same(u.get("hx_pwd"), r.get("password", ""))) {
            return Reply.json(400, Store.row("error", "invalid_grant", "error_description", "invalid username or password"));
        }
        return Reply.json(200, Store.row("access_token", "em-" + Integer.toHexString((u.get("hx_username") + "/" + Store.now()).hashCode()),
                "expires_in", 5184000, "user", Store.row("username", u.get("hx_username"), "activated", true)));
    }
}
