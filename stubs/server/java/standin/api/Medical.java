package standin.api;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Fail;
import standin.Req;
import standin.Store;

/**
 * Medical/*: the doctors' titles, inquiries (inquiries: inquiry_status 0 unpaid, 1 waiting for the doctor, 2 in
 * consultation, 3 finished) and the questions users ask.
 */
public class Medical {
    public List<Map<String, Object>> doctorTitle(Req r) {
        return r.store.table("doctor_titles").stream().map(t -> Store.row("title_id", Store.text(t.get("title_id")), "title_name", t.get("title_name")))
                .collect(Collectors.toList());
    }

    /** Opens an inquiry with a doctor at the doctor's price, unpaid; answers its order number. */
    public String consultDoctor(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> d = r.store.find("doctors", "doctor_id", r.need("doctor_id"));
        if (d == null) throw new Fail(400, "医生不存在");
        for (String k : new String[]{"sex", "age", "ques_title", "details"}) if (r.get(k, "").trim().isEmpty()) throw new Fail(400, "请完善问诊信息");
        Map<String, Object> q = r.store.insert("inquiries", "inquiry_id", Store.row("user_id", u.get("user_id"), "doctor_id", d.get("doctor_id"),
                "consultant", u.get("username"), "sex", r.get("sex"), "age", r.get("age"), "ques_title", r.get("ques_title").trim(),
                "details", r.get("details").trim(), "infect_img", r.get("infect_img", "").replaceAll(",+$", ""),
                "medical_record", r.get("medical_record", ""), "check_report", r.get("check_report", ""), "inquiry_status", 0,
                "price", d.get("price"), "actual_money", "0.00", "discount", "0.00", "pay_type", "", "pay_time", 0,
                "created_time", Store.now(), "end_time", 0, "prescription", "", "prescription_no", "", "prescription_time", 0, "is_read", 1));
        q.put("order_sn", "WZ" + Store.now() + String.format("%04d", Store.num(q.get("inquiry_id"))));
        return Store.text(q.get("order_sn"));
    }

    /**
     * Pays an inquiry: balance (1, with the promotion) or points (5) now, after which the doctor has a day to
     * accept it; Alipay (2) and WeChat (3) get their request and the inquiry stays unpaid.
     */
    public Object payRoomOrder(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> q = r.store.find("inquiries", "order_sn", r.need("order_sn"));
        if (q == null || !Store.same(q.get("user_id"), u.get("user_id"))) throw new Fail(400, "订单不存在");
        if (Store.num(q.get("inquiry_status")) != 0) throw new Fail(400, "订单已支付");
        long type = r.num("pay_type", 0);
        double price = Store.dec(q.get("price"));
        if (type == 2) return Goods.alipay(Store.text(q.get("order_sn")), Goods.money(price));
        if (type == 3) return Goods.wechat(Store.text(q.get("order_sn")));
        long d = type == 1 ? Goods.discount(r) : 0;
        double pay = Double.parseDouble(Goods.money(d > 0 ? price * d / 100 : price));
        Goods.charge(r, u, type, pay);
        q.put("inquiry_status", 1);
        q.put("pay_type", String.valueOf(type));
        q.put("pay_time", Store.now());
        q.put("end_time", Store.now() + 86400);
        q.put("actual_money", Goods.money(pay));
        q.put("discount", Goods.money(price - pay));
        return "支付成功";
    }

    /** The user's paid inquiries, newest first. */
    public List<Map<String, Object>> inquiryList(Req r) {
        Map<String, Object> u = r.needUser();
        List<Map<String, Object>> list = r.store.where("inquiries", "user_id", u.get("user_id")).stream()
                .filter(q -> Store.num(q.get("inquiry_status")) > 0)
                .sorted(Comparator.comparingLong((Map<String, Object> q) -> -Store.num(q.get("created_time")))).collect(Collectors.toList());
        return r.page(list).stream().map(q -> {
            Map<String, Object> d = r.store.find("doctors", "doctor_id", q.get("doctor_id"));
            long unread = r.store.where("inquiry_chats", "inquiry_id", q.get("inquiry_id")).stream()
                    .filter(c -> Store.num(c.get("send")) == 2 && Store.num(c.get("id")) > Store.num(q.get("read_chat_id"))).count();
            return Store.row("inquiry_id", Store.text(q.get("inquiry_id")), "order_sn", q.get("order_sn"), "inquiry_status", q.get("inquiry_status"),
                    "doctor_name", d.get("doctor_name"), "doctor_avatar", d.get("head_img"), "sex", q.get("sex"), "age", q.get("age"),
                    "ques_title", q.get("ques_title"), "details", q.get("details"), "infect_img", q.get("infect_img"),
                    "created_time", q.get("created_time"), "is_read", unread > 0 ? 0 : 1, "price", Store.dec(q.get("price")));
        }).collect(Collectors.toList());
    }

    /** A question to the doctors, with pictures (urls joined by commas); it waits for an answer. */
    public String askQuestion(Req r) {
        Map<String, Object> u = r.needUser();
        String text = r.get("question_desc", "").trim();
        if (text.isEmpty()) throw new Fail(400, "请输入问题描述");
        r.store.insert("health_questions", "question_id", Store.row("user_id", u.get("user_id"), "sex", r.num("sex", 0), "age", r.get("age", ""),
                "question_desc", text, "question_img", r.get("question_img", "").replaceAll(",+$", ""), "department_id", 0, "parent_id", 0,
                "question_status", 1, "read_amount", 0, "created_time", Store.now()));
        return "提问成功";
    }
}
