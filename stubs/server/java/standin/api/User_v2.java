package standin.api;

import java.util.Map;
import standin.Fail;
import standin.Req;
import standin.Store;

/** user_v2/*: the profile form (name, sex, birthday, signature, whether others may see the profile). */
public class User_v2 {
    public Map<String, Object> edit_info(Req r) {
        Map<String, Object> u = r.needUser();
        String name = r.need("username").trim();
        if (name.isEmpty()) throw new Fail(400, "请输入昵称");
        String sex = r.get("sex", "");
        if (!sex.isEmpty() && !sex.equals("0") && !sex.equals("1") && !sex.equals("2")) throw new Fail(400, "性别错误");
        String birthday = r.get("birthday", "");
        if (!birthday.isEmpty() && Store.num(birthday) > Store.now()) throw new Fail(400, "请选择正确的生日");
        u.put("username", name);
        if (!sex.isEmpty() && !sex.equals("0")) u.put("sex", Store.num(sex));
        if (!birthday.isEmpty()) u.put("birthday", birthday);
        if (r.get("sign") != null) u.put("sign", r.get("sign"));
        if (!r.get("is_show", "").isEmpty()) u.put("is_show", Store.num(r.get("is_show")));
        return User.info(u);
    }
}
