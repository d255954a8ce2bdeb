package standin.api;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import standin.Fail;
import standin.Req;
import standin.Store;

/**
 * Login/*: password login, registration and password reset against the users table, WeChat sign-in by a stored
 * wx_id, and SMS codes. The app sends the phone RSA-encrypted under a key whose private half is not ours, so the code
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

    /** Phone + password. Each login hands out a new access token, so a session elsewhere ends (303 there). */
    public Map<String, Object> pwdLogin(Req r) {
        Map<String, Object> u = r.store.find("users", "mobile", r.need("mobile"));
        if (u == null) throw new Fail(400, "该手机号未注册");
        if (!Store.same(u.get("password"), r.get("password", ""))) throw new Fail(400, "账号或密码错误");
        return session(u, r);
    }

    /** A new account: the phone must be free, the code one that was issued, a referrer (optional) a stored user. */
    public String register(Req r) {
        String mobile = r.need("mobile"), password = r.need("password");
        if (r.store.find("users", "mobile", mobile) != null) throw new Fail(400, "该手机号已注册");
        if (password.length() < 6 || password.length() > 20) throw new Fail(400, "请输入6-20位密码");
        Map<String, Object> referrer = referrer(r);
        useCode(r, r.get("verify"));
        newUser(r, mobile, "用户" + mobile.substring(Math.max(0, mobile.length() - 4)), "", 0, referrer).put("password", password);
        return "";
    }

    /** Sets a new password for the phone's account once the code is good. */
    public String forgetPwd(Req r) {
        Map<String, Object> u = r.store.find("users", "mobile", r.need("mobile"));
        if (u == null) throw new Fail(400, "该手机号未注册");
        String password = r.need("password");
        if (!password.equals(r.get("re_password"))) throw new Fail(400, "两次密码不一致");
        useCode(r, r.get("verify"));
        u.put("password", password);
        return "";
    }

    /** WeChat sign-in by the account's stored wx_id; 450 when no account is bound to it yet (the app then asks for a phone). */
    public Map<String, Object> wxLogin(Req r) {
        Map<String, Object> u = r.store.find("users", "wx_id", r.need("wx_id"));
        if (u == null) throw new Fail(450, "请绑定手机号");
        return session(u, r);
    }

    /** Binds the WeChat id to the phone's account, making the account when the phone is new. */
    public Map<String, Object> wxRegister(Req r) {
        String wx = r.need("wx_id"), mobile = r.need("mobile");
        Map<String, Object> referrer = referrer(r);
        useCode(r, r.get("verify"));
        Map<String, Object> u = r.store.find("users", "mobile", mobile);
        if (u == null) {
            u = newUser(r, mobile, r.get("wx_name", "微信用户"), r.get("avatar", ""), r.num("sex", 0), referrer);
            u.put("password", "");
        }
        u.put("wx_id", wx);
        return session(u, r);
    }

    private static Map<String, Object> referrer(Req r) {
        String invite = r.get("invite_user", "");
        if (invite.isEmpty()) return null;
        Map<String, Object> u = r.store.find("users", "mobile", invite);
        if (u == null) throw new Fail(400, "推荐人不存在");
        return u;
    }

    private static Map<String, Object> newUser(Req r, String mobile, String name, String avatar, long sex, Map<String, Object> referrer) {
        return r.store.insert("users", "user_id", Store.row("mobile", mobile, "username", name, "avatar", avatar, "sex", sex,
                "is_bind", "0", "hx_username", "u" + mobile, "hx_pwd", "hx" + Long.toHexString(ThreadLocalRandom.current().nextLong() & 0xffffffL),
                "pay_pwd", "", "balance", "0.00", "card_no", "", "card_status", 0, "score", "0", "ginkgo", 0,
                "invite_user", referrer == null ? "" : referrer.get("user_id"), "device", r.get("device", ""), "created_time", Store.now()));
    }

    /** Starts a session: a new token (the one before it is no longer held) and the user as the app stores it. */
    private static Map<String, Object> session(Map<String, Object> u, Req r) {
        u.put("access_token", "token-" + u.get("mobile") + "-" + Long.toHexString(ThreadLocalRandom.current().nextLong()));
        u.put("device", r.get("device", ""));
        return User.info(u);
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
