package standin.api;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import standin.Fail;
import standin.Req;
import standin.Store;

/**
 * Login/*: SMS codes. The app sends the phone RSA-encrypted under a key whose private half is not ours, so the code
 * is issued and logged without decrypting it (table sms_codes: code, mobile as sent, created_time); a code is
 * good for 10 minutes and once.
 */
public class Login {
    public String sendMessage(Req r) {
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        r.store.insert("sms_codes", "sms_id", Store.row("code", code, "mobile", r.need("mobile"), "used", 0, "created_time", Store.now()));
        System.err.println("stand-in: SMS code " + code);
        return "";
    }

    /** Uses up the code the user typed, or fails the way the app's forms show it. */
    static void useCode(Req r, String verify) {
        if (verify == null || verify.isEmpty()) throw new Fail(400, "请输入验证码");
        List<Map<String, Object>> codes = r.store.where("sms_codes", "code", verify);
        for (Map<String, Object> c : codes) {
            if (Store.num(c.get("used")) == 0 && Store.now() - Store.num(c.get("created_time")) <= 600) {
                c.put("used", 1);
                return;
            }
        }
        throw new Fail(400, "验证码错误");
    }
}
