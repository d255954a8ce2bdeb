package standin.api;

import java.util.Map;
import standin.Req;
import standin.Store;

/** User/* (and user/*): the signed-in user's counts and member card. */
public class User {
    public Map<String, Object> getUserCollect(Req r) {
        return Store.row("collect", r.store.where("collects", "user_id", r.needUser().get("user_id")).size());
    }

    public Map<String, Object> getFootprintCount(Req r) {
        return Store.row("footPrintCount", r.store.where("footprints", "user_id", r.needUser().get("user_id")).size());
    }

    /** The member card: balance, card number (Virtual), status, points, whether a pay password is set. */
    public Map<String, Object> get_my_card(Req r) {
        Map<String, Object> u = r.needUser();
        return Store.row("Balance", u.get("balance"), "Virtual", u.get("card_no"), "CardStatus", u.get("card_status"),
                "ROW_NUMBER", 1, "score", u.get("score"), "password", Store.text(u.get("pay_pwd")).isEmpty() ? "0" : "1");
    }
}
